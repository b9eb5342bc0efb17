/*
 * Shows a list of ProductListBean products as rows of the tomrrow_list layout, with name, type
 * icon, sales count, price, an earnings line for some users and a picture. onBindViewHolder reads
 * login state from SharedPreferenceUtil to choose the price format and whether the earnings line
 * shows. It hands share-icon taps to SharePopupWindow when UtilBox.isLogin allows, and forwards
 * row taps to the OnItemClickListener set through setOnItemClickListener. showPopupWindow builds a
 * bottom share popup that dims the Activity window while it is open, and showShare opens the
 * OnekeyShare panel.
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
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.bean.home.ProductListBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.view.SharePopupWindow;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class HomewProductFirstAdapter extends RecyclerView.Adapter<HomewProductFirstAdapter.ViewHolder> {
    Context context;
    List<ProductListBean> list;
    PopupWindow mPopWindow;
    OnItemClickListener itemClickListener;
    /**
     * Overwritten on every bind, so it holds the last-bound row rather than any particular one.
     * For that reason the click handlers read list.get(position) instead.
     */
    ProductListBean bean;

    public HomewProductFirstAdapter(Context context, List<ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tomrrow_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bean = list.get(position);
        // Type 1 shows the sale icon and type 0 the preheating icon, both with the name padded by
        // leading spaces; type 2 hides the icon and shows the bare name. Any other type runs no
        // branch, so the icon and name keep whatever a recycled holder showed before.
        if (list.get(position).getType() == 1) {
            holder.shop_type_img2.setVisibility(View.VISIBLE);
            holder.shop_type_img2.setImageResource(R.mipmap.sale);
            holder.tomorrowNameText.setText("                " + bean.getShopName());
        } else if (list.get(position).getType() == 0) {
            holder.shop_type_img2.setVisibility(View.VISIBLE);
            holder.shop_type_img2.setImageResource(R.mipmap.preheating);
            holder.tomorrowNameText.setText("                " + bean.getShopName());
        } else if (list.get(position).getType() == 2) {
            holder.shop_type_img2.setVisibility(View.GONE);
            holder.tomorrowNameText.setText("" + bean.getShopName());
        }
        holder.shopSaleAmount.setText("销量:" + bean.getSaleAmount());
        // "#0.00" keeps at least one integer digit and exactly two decimals with no grouping, so
        // 0.5 becomes "¥0.50" and 1234.5 becomes "¥1234.50".
        holder.tomrrowPriceText.setText("¥" + new DecimalFormat("#0.00").format(bean.getShopPrice()));
        // With no stored userId, or with userType "0", the earnings line is hidden and the price
        // stands alone. Otherwise the price gains a trailing "/" and the earnings line reads 赚
        // plus the formatted earn amount; for example, price 12 and earnings 1.5 show "¥12.00/"
        // and "赚1.50".
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            holder.tomorrowRedText.setVisibility(View.GONE);
        } else {
            if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
                holder.tomorrowRedText.setVisibility(View.GONE);
            } else {
                holder.tomrrowPriceText.setText("¥" + new DecimalFormat("#0.00").format(bean.getShopPrice()) + "/");
                holder.tomorrowRedText.setText("赚" + new DecimalFormat("#0.00").format(bean.getEarnTheAmount()));
            }
        }
        // With no picture the image view is cleared, so a recycled row drops its earlier image.
        if (bean.getShopPicture() != null) {
            GlideUtil.ShowImage(context, MyUrl.baseImg + bean.getShopPicture(), holder.homeTomrrowImg);
        } else {
            Glide.clear(holder.homeTomrrowImg);
        }
        holder.tomorrowShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless UtilBox.isLogin returns true. In that case a ShareBean
                // carries the share path "/share?productId=" plus the shop id (id 42 gives
                // "/share?productId=42"), along with the row's picture, name, price and getEWM
                // value, and SharePopupWindow is anchored to the tapped icon.
                if (UtilBox.isLogin(context)) {
                    ShareBean shareBean = new ShareBean("/share?productId=" + list.get(position).getShopId(), list.get(position).getShopPicture(),
                            list.get(position).getShopName(), list.get(position).getShopPrice(), list.get(position).getEWM());
                    new SharePopupWindow(holder.tomorrowShare, context, shareBean);
                }
            }
        });
        holder.tomorrowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before any row is tapped, because
                // the listener is invoked without a null check. It receives the tapped view and
                // the position captured at bind time.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills these fields by id; a missing id or a view of
         * another class throws when the holder is built.
         */
        @BindView(R.id.tomorrow_name_text)
        TextView tomorrowNameText;
        @BindView(R.id.tomrrow_price_text)
        TextView tomrrowPriceText;
        @BindView(R.id.tomorrow_red_text)
        TextView tomorrowRedText;
        @BindView(R.id.tomorrow_share)
        ImageView tomorrowShare;
        @BindView(R.id.shop_type_img2)
        ImageView shop_type_img2;
        @BindView(R.id.tomorrow_list)
        LinearLayout tomorrowList;
        @BindView(R.id.home_tomrrow_img)
        ImageView homeTomrrowImg;
        @BindView(R.id.shop_saleAmount)
        TextView shopSaleAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void showPopupWindow() {
        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.share_popuwindow, null);

        // MATCH_PARENT width makes the popup span the window, and the final true makes it
        // focusable.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //使用透明背景填充，才可响应外部touch
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        LinearLayout shopShare = contentView.findViewById(R.id.shop_share);
        LinearLayout shopLink = contentView.findViewById(R.id.shop_link);
        LinearLayout shopErweima = contentView.findViewById(R.id.shop_erweima);
        LinearLayout returnShare = contentView.findViewById(R.id.return_shar);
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
        // The cast requires context to be an Activity; the popup is pinned to the bottom of its
        // decor view.
        View rootview = ((Activity) context).getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        // Setting the window alpha to 0.5 dims the whole Activity while the popup shows. The
        // dismiss listener below sets it back to 1, so any dismissal, including an outside touch,
        // restores full opacity.
        final Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
        //添加pop窗口关闭事件
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Window window = ((Activity) context).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });

    }

    /**
     * Dismisses the popup currently held in mPopWindow, so showPopupWindow must have run first.
     */
    private void returnTop() {
        mPopWindow.dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * All values handed to OnekeyShare are fixed rather than taken from any product, and
     * show(context) opens the share panel.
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
