/*
 * Shows a list of strings as rows of the home_child_list layout, and each row's share icon opens a
 * share popup at the bottom of the host window. onBindViewHolder points the icon at
 * showPopupWindow, which creates a new popup, keeps it in mPopWindow and attaches four entry
 * handlers. The shop_share entry dismisses the popup and calls showShare to open the OnekeyShare
 * panel; shop_link and shop_erweima show a toast and dismiss, and return_shar dismisses through
 * returnTop. The Context given to the constructor must be an Activity, since the popup is shown
 * over its decor view.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvoro.xiuzheng.R;

import java.util.List;

public class HomeChildAdapter extends RecyclerView.Adapter<HomeChildAdapter.ViewHolder> {
    Context context;
    List<String> list;
    /**
     * Always the popup from the latest showPopupWindow call. Handlers look it up when tapped, so
     * they close the current popup rather than an earlier one.
     */
    private PopupWindow mPopWindow;

    public HomeChildAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_child_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.childNameText.setText(list.get(position));
        // Re-registered on each bind so a reused holder never keeps a listener from a previous
        // row. The position is not used, so each row opens an identical popup.
        holder.childImgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These initializers run once super(itemView) has returned, so itemView is available to
         * findViewById here.
         */
        TextView childNameText = itemView.findViewById(R.id.child_name_text);
        TextView childPriceText = itemView.findViewById(R.id.child_price_text);
        TextView childRedText = itemView.findViewById(R.id.child_red_text);
        ImageView childImgText = itemView.findViewById(R.id.child_share);

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void showPopupWindow() {
        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.share_popuwindow, null);

        // Passing true as the last argument makes the popup focusable, so the back key reaches it
        // while it is shown.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Giving the popup an empty drawable as background, along with setOutsideTouchable(true),
        // lets outside touches close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        LinearLayout shopShare = contentView
                .findViewById(R.id.shop_share);
        LinearLayout shopLink = contentView
                .findViewById(R.id.shop_link);
        LinearLayout shopErweima = contentView
                .findViewById(R.id.shop_erweima);
        LinearLayout returnShare = contentView
                .findViewById(R.id.return_shar);
        // Dismissing before starting the share keeps the popup from staying on screen under the
        // OnekeyShare panel.
        shopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                showShare();
            }
        });
        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });
        shopErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });
        returnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTop();
            }
        });
        // context must be an Activity or this cast throws ClassCastException. The popup is placed
        // at the bottom of that window with no offset.
        View rootview = ((Activity) context).getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void returnTop() {
        mPopWindow.dismiss();
    }

    /**
     * Title, text, links, comment and site are constant values, not the tapped row's data, so the
     * shared content is the same whichever row was used.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("getName");  //分享标题
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // text是分享文本

        oks.setText("getContent");
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("说说是什么");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // 启动分享GUI
        oks.show(context);
    }
}
