/*
 * Shows product rows from a list of TodayBean in a RecyclerView, using the today_list layout.
 * onBindViewHolder writes the price, name and picture. It also shows two overlay images when the
 * sale amount is zero, and an earnings label whose visibility depends on the stored userId and
 * userType. Row taps and share taps go to two separate listeners, registered through
 * setOnItemClickListener and setOnShareItemClickListener. The field bean is shared state: every
 * bind overwrites it, and the popup's link button reads it later. The popup code dims the Activity
 * window while the popup is shown and restores it on dismissal.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.TodayBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.PublicStaticData;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.ViewHolder> {
    private Context context;
    private List<TodayBean> list;

    //Item的点击事件
    OnItemClickListener itemClickListener;
    /**
     * Holds the row most recently bound, not a fixed item. After scrolling, it refers to whichever
     * row RecyclerView bound last.
     */
    TodayBean bean;
    //Item的分享点击
    OnItemClickListener itemOnShareClicklistener;

    public TodayAdapter(Context context, List<TodayBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.today_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bean = list.get(position);
        // The plain price is always written first, so the two hidden-label cases never keep a
        // trailing slash left by a recycled row.
        holder.homeTodayTextPrice.setText("¥" + PublicStaticData.ddf.format(bean.getShopPrice()));
        // There are three cases. If no userId is stored, or userType is "0", the label is hidden
        // with INVISIBLE, which keeps its space. Otherwise the price gets a trailing "/" and the
        // label shows the earnings with "#0.00". For example, earnings of 2 give a label ending in
        // 2.00, and 0.5 gives 0.50.
        if (SharedPreferenceUtil.getStringData("userId").equals("")) {
            holder.homeTodayTextZhuan.setVisibility(View.INVISIBLE);
        } else if ("0".equals(SharedPreferenceUtil.getStringData("userType"))) {//userType为0时不显示赚取金额
            holder.homeTodayTextZhuan.setVisibility(View.INVISIBLE);
        } else {
            holder.homeTodayTextPrice.setText("¥" + PublicStaticData.ddf.format(bean.getShopPrice()) + "/");
            holder.homeTodayTextZhuan.setVisibility(View.VISIBLE);
            holder.homeTodayTextZhuan.setText("赚" + new DecimalFormat("#0.00").format(bean.getEarnTheAmount()));
        }
        // A sale amount of exactly zero shows both overlay images. Any other value, including a
        // negative one, hides both with GONE.
        if (list.get(position).getSaleAmount() == 0) {
            holder.hasGoneIv.setVisibility(View.VISIBLE);
            holder.hasGoneIvBg.setVisibility(View.VISIBLE);
        } else {
            holder.hasGoneIv.setVisibility(View.GONE);
            holder.hasGoneIvBg.setVisibility(View.GONE);
        }
        holder.todayTextName.setText(bean.getShopName());
        GlideUtil.ShowImage(context, MyUrl.baseImg + bean.getShopPicture(), holder.todayListImg2);
        // Both listeners capture the bind-time position but read their listener field only at
        // click time. Each setter must therefore have been called before the matching tap.
        holder.shareBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnShareClicklistener.onItemClick(v, position);
            }
        });

        holder.liebiaoTodayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击监听
                itemClickListener.onItemClick(v, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //设置点击
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //分享点击
    public void setOnShareItemClickListener(OnItemClickListener itemClickListener) {
        // Kept separate from the row listener, because the share tap and the row tap are attached
        // to different views and report to different handlers.
        this.itemOnShareClicklistener = itemClickListener;
    }

    //绑定
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills these package-private fields through
         * TodayAdapter$ViewHolder_ViewBinding. Every bound view, including both overlays and
         * shareBox, must exist in today_list.
         */
        @BindView(R.id.today_list_img2)
        ImageView todayListImg2;
        @BindView(R.id.hasGoneIv)
        ImageView hasGoneIv;
        @BindView(R.id.hasGoneIvBg)
        ImageView hasGoneIvBg;

        @BindView(R.id.today_text_name)
        TextView todayTextName;
        @BindView(R.id.home_today_text_price)
        TextView homeTodayTextPrice;
        @BindView(R.id.home_today_text_zhuan)
        TextView homeTodayTextZhuan;
        @BindView(R.id.home_today_img_share)
        ImageView homeTodayImgShare;

        @BindView(R.id.liebiao_today_layout)
        LinearLayout liebiaoTodayLayout;
        @BindView(R.id.shareBox)
        FrameLayout shareBox;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs once per inflated row, so later binds reuse the already-found views.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The popup most recently built by showPopupWindow. returnTop and every popup button dismiss
     * this instance.
     */
    private PopupWindow mPopWindow;

    //弹出PopupWindow
    private void showPopupWindow() {
        //创建一个PopupWindow对象
        //参数1：contentView:PopupWindow中显示的布局
        //参数2，3：指PopupWindow的宽和高
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_popuwindow, null);
        // Each call builds a fresh focusable popup that wraps its content in both dimensions, and
        // it replaces any earlier one held in mPopWindow.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 Background
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可否点击外部取消
        mPopWindow.setOutsideTouchable(true);
        //设置视图
        mPopWindow.setContentView(contentView);
        LinearLayout shopShare = (LinearLayout) contentView.findViewById(R.id.shop_share);
        LinearLayout shopLink = (LinearLayout) contentView.findViewById(R.id.shop_link);
        LinearLayout shopErweima = (LinearLayout) contentView.findViewById(R.id.shop_erweima);
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);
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
                // Reads bean at tap time, so the share URL in the toast comes from whichever row
                // onBindViewHolder handled last.
                Toast.makeText(context, "分享链接" + bean.getShareUrl(), Toast.LENGTH_SHORT).show();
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
        //设置显示位置
        View rootview = ((Activity) context).getWindow().getDecorView();
        // The context must be an Activity, because its decor view anchors the popup at the bottom
        // edge with zero offsets.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        //设置popupWindow外部阴影
        Window window = ((Activity) context).getWindow();
        // Setting the window alpha to 0.5 dims the Activity behind the popup while the popup is
        // open.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
        // Puts the alpha back to 1.0 on every dismissal, whether it comes from a button or an
        // outside tap. Each handler therefore only needs to call dismiss.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = ((Activity) context).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1.0f;
                window.setAttributes(params);
            }
        });
    }

    //关闭弹窗
    private void returnTop() {
        // Dismisses only the popup now held in mPopWindow, which also triggers the opacity reset.
        mPopWindow.dismiss();
    }


    //分享
    private void showShare() {
        // Opens the ShareSDK share sheet with fixed literal content. Neither the rows nor bean
        // supply any of it.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("getName");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // text是分享文本
        oks.setText("getContent");
        // url是分享的链接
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
