/*
 * Shows a list of strings as home-screen product rows, putting each string in the name field and
 * routing row taps to an outside listener. Tapping a row's share icon builds a fresh popup at the
 * bottom of the screen with four options. Two options show a toast and dismiss, one dismisses and
 * opens the OnekeyShare sharing UI, and one only dismisses. The popup is kept in mPopWindow so the
 * option handlers and returnTop can close it.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.TodayBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder>{
    private Context context;
    private List<String> list;
    /**
     * Holds the most recently created popup; each showPopupWindow call overwrites it.
     */
    private PopupWindow mPopWindow;
    OnItemClickListener itemClickListener;
    TodayBean bean;
    public HomeAdapter(Context context, List<String> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_liebiao,parent,false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the name is filled in. The price, earnings and image views keep whatever the layout
        // or an earlier binding left in them.
        holder.yaoTextName.setText(list.get(position));

        holder.shareImgToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showPopupWindow();
            }
        });

        holder.liebiaoToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, and needs setOnItemClickListener to
                // have run before the first tap.
                itemClickListener.onItemClick(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.today_text_price)
        TextView todayTextPrice;
        @BindView(R.id.toady_text_zhuan)
        TextView toadyTextZhuan;
        @BindView(R.id.share_img_today)
        ImageView shareImgToday;
        @BindView(R.id.yao_text_name)
        TextView yaoTextName;
        @BindView(R.id.liebiao_today)
        LinearLayout liebiaoToday;
        @BindView(R.id.today_list_img)
        ImageView todayListImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * A new PopupWindow and content view are inflated on every call rather than reused.
     */
    private void showPopupWindow() {
        // 利用layoutInflater获得View
        View contentView =LayoutInflater.from(context).inflate(R.layout.share_popuwindow, null);
        // The final true makes the window focusable, so it receives input such as Back while it is
        // shown.
        mPopWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // Setting a background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        LinearLayout shop_share= (LinearLayout) contentView.findViewById(R.id.shop_share);
        LinearLayout shop_link= (LinearLayout) contentView.findViewById(R.id.shop_link);
        LinearLayout shop_erweima= (LinearLayout) contentView.findViewById(R.id.shop_erweima);
        LinearLayout return_shar= (LinearLayout) contentView.findViewById(R.id.return_shar);

        shop_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                showShare();
            }
        });
        shop_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link option reads the share URL from the bean field, not from the tapped
                // row.
                Toast.makeText(context, "分享链接"+bean.getShareUrl(), Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });
        shop_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });
        return_shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this option only closes the popup, with no toast.
                returnTop();
            }
        });
        // showAtLocation takes the window token from this view, so it is the activity's own.
        View rootview = ((Activity) context).getWindow().getDecorView();
        // context must be an Activity; any other Context makes the cast above throw
        // ClassCastException. Gravity.BOTTOM with zero offsets pins the popup to the bottom edge.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹窗
     */
    private void returnTop(){
        mPopWindow.dismiss();
    }
    /**
     * Opens the OnekeyShare UI with fixed title, text, comment and link values rather than data
     * from the tapped row.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("getName");
        // titleUrl
        oks.setTitleUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // text是分享文本
        oks.setText("getContent");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("说说是什么");
        oks.setSiteUrl( "http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");

        // 启动分享GUI
        oks.show(context);
    }
}
