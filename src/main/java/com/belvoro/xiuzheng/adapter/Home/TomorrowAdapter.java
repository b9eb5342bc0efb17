/*
 * Fills a RecyclerView with one row per TomrrowBean: the name, the sales count, the price to two
 * decimals, a picture loaded through GlideUtil, and an earn amount shown only to a signed-in user
 * whose stored userType is not "0". A tap on a row's share icon opens a bottom popup of share
 * choices and dims the activity window, and the product choice launches the OnekeyShare panel. A
 * tap on the row body passes its position to the listener given to setOnItemClickListener. The
 * context must be an Activity, because the popup code casts it to reach the window.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.TomrrowBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class TomorrowAdapter extends RecyclerView.Adapter<TomorrowAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced each time the popup opens; the choice handlers and returnTop dismiss whichever
     * popup was created last.
     */
    PopupWindow mPopWindow;
    List<TomrrowBean> list;
    /**
     * Overwritten by every onBindViewHolder call, so after a scroll it holds the last row bound
     * rather than any particular visible row.
     */
    TomrrowBean bean;
    /**
     * Stays null until setOnItemClickListener is called; row-body taps call it directly.
     */
    OnItemClickListener itemClickListener;

    public TomorrowAdapter(Context context, List<TomrrowBean> list) {
        this.context = context;
        this.list = list;
    }



    /**
     * Inflates with the parent so that its layout params apply, but passes false because
     * RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.tomrrow_list, parent, false);

        // 实例化viewholder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        bean = list.get(position);
        if (list.size() == 0){
            Toast.makeText(context, "数据没空", Toast.LENGTH_SHORT).show();
        }else{
            holder.tomorrowNameText.setText(bean.getShopName());
            holder.shopSaleAmount.setText("销量"+":"+bean.getSaleAmount());
            // "#.00" always prints two decimals but drops a leading zero: 12.5 becomes "12.50" and
            // 0.5 becomes ".50".
            holder.tomrrowPriceText.setText(new DecimalFormat("#.00").format(bean.getShopPrice()));
            // An empty or missing userId counts as signed out, and the earn text is hidden.
            String userId = SharedPreferenceUtil.getStringData("userId");
            if (TextUtils.isEmpty(userId)){
                // Every branch sets the visibility explicitly, because a recycled holder keeps the
                // visibility left by its previous row.
                holder.tomorrowRedText.setVisibility(View.GONE);
            }else {
                String userType = SharedPreferenceUtil.getStringData("userType");
                if (userType.equals("0")){
                    holder.tomorrowRedText.setVisibility(View.GONE);
                }else {
                    holder.tomorrowRedText.setVisibility(View.VISIBLE);
                    // For an earning user the price gets a trailing slash so that it reads with
                    // the earn text, e.g. "12.50/" followed by "赚3.00".
                    holder.tomrrowPriceText.setText(new DecimalFormat("#.00").format(bean.getShopPrice())+"/");
                    holder.tomorrowRedText.setText("赚"+ new DecimalFormat("#.00").format(bean.getEarnTheAmount()));
                }
            }
            // The stored picture is a path joined to MyUrl.baseImg. With a null path no load is
            // started and a recycled row's picture is cleared.
            if (bean.getShopPicture() != null) {
                GlideUtil.ShowImage(context, MyUrl.baseImg + bean.getShopPicture(), holder.homeTomrrowImg);
            } else {
                Glide.clear(holder.homeTomrrowImg);
            }
        }

        // Listeners are set again on every bind, so a recycled holder never keeps a previous row's
        // handlers. The share popup does not depend on the row.
        holder.tomorrowShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        holder.tomorrowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, not the holder's current
                // adapter position.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list object, so later changes to it show up only after
        // the caller notifies the adapter.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tomorrow_name_text)
        TextView tomorrowNameText;
        @BindView(R.id.tomrrow_price_text)
        TextView tomrrowPriceText;
        @BindView(R.id.tomorrow_red_text)
        TextView tomorrowRedText;
        @BindView(R.id.tomorrow_share)
        ImageView tomorrowShare;
        @BindView(R.id.tomorrow_list)
        LinearLayout tomorrowList;
        @BindView(R.id.home_tomrrow_img)
        ImageView homeTomrrowImg;
        @BindView(R.id.shop_saleAmount)
        TextView shopSaleAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


    private void showPopupWindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_popuwindow, null);
        // Builds a new popup on every call: full width, content height, and focusable, so it takes
        // key events such as back.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background lets setOutsideTouchable close the popup when the user touches
        // outside it.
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
                // The popup is dismissed before the share panel opens, so the window's dim is
                // restored first.
                showShare();
            }
        });

        /**
         * 分享链接
         */
        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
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

        // The activity's decor view serves as the anchor, so the popup sits at the screen bottom
        // with no offset.
        View rootview = ((Activity) context).getWindow().getDecorView();

        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
//设置背景半透明
        final Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // An alpha of 0.5 dims the whole activity window behind the popup while it is shown.
        params.alpha = 0.5f;
        window.setAttributes(params);
        // Restoring alpha in the dismiss listener covers every way the popup can close: a choice,
        // returnTop, back, or an outside touch.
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

    /**
     * 返回
     */

    private void returnTop() {
        // Dismissing here triggers the dismiss listener, which undims the window.
        mPopWindow.dismiss();
    }


    /**
     * 暴露接口
     */
    public void setOnItemClickListener(OnItemClickListener itemClick) {
        this.itemClickListener = itemClick;
    }


    /**
     * 第三方分享
     */
    private void showShare() {
        // The share content is fixed text and fixed links, not taken from any row. SSO is disabled
        // during authorization, and the panel is shown with the adapter's context.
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
