/*
 * Lists TodayBean items as rows showing the name, the price and the earn amount to two decimals,
 * plus a picture loaded through GlideUtil. A row's share icon first makes that row the current
 * bean and then opens a bottom popup of share choices. The link choice shows that bean's share
 * URL, and the product choice opens the OnekeyShare panel. A tap on the row body passes its
 * bind-time position to the listener given to setOnItemClickListener. The context must be an
 * Activity, because the popup code casts it to get the window's decor view.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.TodayBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class YesterdayAdapter extends RecyclerView.Adapter<YesterdayAdapter.ViewHolder> {

    private Context context;
    private List<TodayBean> list;
    /**
     * Reassigned on every bind and by a row's share button. The share link handler reads its
     * share URL.
     */
    TodayBean bean;
    /**
     * Recreated on each share tap; handlers and returnTop dismiss the most recent one.
     */
    private PopupWindow mPopWindow;
    /**
     * Null until setOnItemClickListener is called; row taps call it without a check.
     */
    OnItemClickListener itemClickListener;
    public YesterdayAdapter(Context context, List<TodayBean> list) {
        this.context = context;
        this.list = list;
    }



    /**
     * Passing the parent with false applies its layout params without attaching the row, which
     * RecyclerView does itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.home_yesterday_list, parent, false);

        // 实例化viewholder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        bean = list.get(position);
        if (list.size() == 0){
            Toast.makeText(context, "数据没空", Toast.LENGTH_SHORT).show();
        }else {
            holder.yesterdayTextName.setText(bean.getShopName());
            // "#.00" gives two decimals: 7 becomes "7.00", and 0.25 becomes ".25" with no leading
            // zero.
            holder.homeYesterdayTextPrice.setText(new DecimalFormat("#.00").format(bean.getShopPrice()));
            // Unlike the tomorrow list, the earn amount is shown for every user, e.g. "赚3.00".
            holder.homeYesterdayTextZhuan.setText("赚"+ new DecimalFormat("#.00").format(bean.getEarnTheAmount()));
            // The picture path is relative, like the tomorrow list's. A null picture starts no load
            // and clears a recycled row's picture.
            if (bean.getShopPicture() != null) {
                GlideUtil.ShowImage(context, MyUrl.baseImg + bean.getShopPicture(), holder.yesterdayListImg2);
            } else {
                Glide.clear(holder.yesterdayListImg2);
            }
        }

        // After several binds, bean points at the last row bound. Re-reading list.get(position)
        // here makes it the tapped row: with rows 0 to 5 bound, tapping row 2 sets bean to item 2.
        holder.homeYesterdayImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean = list.get(position);
                showPopupWindow();
            }
        });

        holder.liebiaoYesterdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row was bound and does not follow later list changes.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the caller's list, which the adapter holds by reference.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yesterday_list_img2)
        ImageView yesterdayListImg2;
        @BindView(R.id.yesterday_text_name)
        TextView yesterdayTextName;
        @BindView(R.id.home_yesterday_text_price)
        TextView homeYesterdayTextPrice;
        @BindView(R.id.home_yesterday_text_zhuan)
        TextView homeYesterdayTextZhuan;
        @BindView(R.id.home_yesterday_img_share)
        ImageView homeYesterdayImgShare;
        @BindView(R.id.liebiao_yesterday_layout)
        LinearLayout liebiaoYesterdayLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 暴露接口
     */
    public void setOnItemClickListener(OnItemClickListener itemClick) {
        this.itemClickListener = itemClick;
    }


    private void showPopupWindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_popuwindow, null);
        // Content-sized and focusable, so back closes it. Unlike the tomorrow list, it does not
        // dim the window behind it.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for setOutsideTouchable to close the popup on outside touches.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);

        LinearLayout shopShare = (LinearLayout) contentView.findViewById(R.id.shop_share);
        LinearLayout shopLink = (LinearLayout) contentView.findViewById(R.id.shop_link);
        LinearLayout shopErweima = (LinearLayout) contentView.findViewById(R.id.shop_erweima);
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);
        /**
         * 分享商品
         */
        shopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                // Closes the popup before opening the third-party share panel.
                showShare();
            }
        });

        /**
         * 分享链接
         */
        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL shown comes from bean, the row whose share button was tapped.
                Toast.makeText(context, "分享链接"+bean.getShareUrl(), Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });

        /**
         * 分享二维码
         */
        shopErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });

        /**
         * 返回
         */
        returnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTop();
            }
        });
        // The decor view is the anchor, so the popup appears at the bottom of the screen with zero
        // offsets.
        View rootview = ((Activity) context).getWindow().getDecorView();

        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 返回
     */

    private void returnTop() {
        // Only dismisses the popup; there is no window alpha to restore here.
        mPopWindow.dismiss();
    }

    /**
     * 第三方分享
     */
    private void showShare() {
        // Shares a fixed title, text, links and comment that do not depend on the selected bean.
        // SSO is disabled during authorization.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("getName");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // text是分享文本
        oks.setText("getContent");
        // url是分享链接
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
