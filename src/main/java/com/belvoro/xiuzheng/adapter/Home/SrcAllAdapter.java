/*
 * Fills a RecyclerView with products from a list of ProductListBean, one srcall_list row per
 * entry. onCreateViewHolder inflates a row, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then writes the name, price, sales count, earnings text and
 * picture, and attaches two click handlers. A tap on the row goes to the listener set with
 * setOnItemClickListener. The share icon opens a popup at the bottom of the screen, and that
 * popup's first button starts a ShareSDK share sheet. The context both inflates views and serves
 * as the Activity whose window hosts the popup.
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
import com.belvoro.xiuzheng.bean.home.ProductListBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class SrcAllAdapter extends RecyclerView.Adapter<SrcAllAdapter.ViewHolder> {
    Context context;
    List<ProductListBean> productList;
    /**
     * Read when a row is tapped, not when it is bound. It can therefore be set after the adapter
     * is attached, but it has to be set before the first row tap.
     */
    OnItemClickListener itemClickListener;
    /**
     * Holds the popup most recently built by showPopupWindow. returnTop and the popup's button
     * handlers dismiss this instance.
     */
    PopupWindow mPopWindow;
    int tt = 1;

    public SrcAllAdapter(Context context, List<ProductListBean> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.srcall_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.srcallNameText.setText(productList.get(position).getShopName());
        // The pattern "#.00" always prints two decimals and rounds half-even. For example, 12.5
        // gives 12.50. Because no integer digit is required, 0.5 gives .50.
        holder.srcallPriceText.setText(new DecimalFormat("#.00").format(productList.get(position).getShopPrice()));
        // The earnings text is filled the same way in both branches. Only its visibility depends
        // on whether a userId is stored, and GONE also removes the space the text takes in the
        // row.
        if (SharedPreferenceUtil.getStringData("userId").equals("")) {
            holder.srcallRedText.setVisibility(View.GONE);
            holder.srcallRedText.setText("赚" + new DecimalFormat("#.00").format(productList.get(position).getEarnTheAmount()));
        } else {
            holder.srcallRedText.setVisibility(View.VISIBLE);
            holder.srcallRedText.setText("赚" + new DecimalFormat("#.00").format(productList.get(position).getEarnTheAmount()));
        }
        holder.productlistNum.setText("销量:" + String.valueOf(productList.get(position).getSaleAmount()));
        // The image is loaded only when a picture path exists. Otherwise the ImageView is cleared
        // of whatever a recycled row last showed.
        if (productList.get(position).getShopPicture() != null) {
            GlideUtil.ShowImage(context, MyUrl.baseImg + productList.get(position).getShopPicture(), holder.productlistImg);
        } else {
            Glide.clear(holder.productlistImg);
        }

        // Both listeners are replaced on every bind, so a recycled holder reports the position of
        // its current row. That position is captured as a final value at bind time.
        holder.srcallShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();

            }
        });
        holder.srcallList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //弹出PopupWindow
    private void showPopupWindow() {
        //创建一个PopupWindow对象
        //参数1：contentView:PopupWindow中显示的布局
        //参数2，3：指PopupWindow的宽和高
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_popuwindow, null);
        // Each call builds a new popup and replaces mPopWindow. The true argument makes the popup
        // focusable, so it takes input while it is shown.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 Background
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可否点击外部取消
        mPopWindow.setOutsideTouchable(true);
        //设置视图
        mPopWindow.setContentView(contentView);
        // All four ids must exist in share_popuwindow as LinearLayouts, because the casts and the
        // setOnClickListener calls below rely on them.
        LinearLayout shopShare = (LinearLayout) contentView.findViewById(R.id.shop_share);
        LinearLayout shopLink = (LinearLayout) contentView.findViewById(R.id.shop_link);
        LinearLayout shopErweima = (LinearLayout) contentView.findViewById(R.id.shop_erweima);
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);
        // Only this button goes on to open the share sheet, and it dismisses first. The link and
        // code buttons only show a toast and close the popup. The last button only closes it.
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
        //设置显示位置
        View rootview = ((Activity) context).getWindow().getDecorView();
        // The context must be an Activity, because its window's decor view anchors the popup.
        // Gravity.BOTTOM with zero offsets places the popup at the bottom edge.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    //关闭弹窗
    private void returnTop() {
        // Closes only the popup currently stored in mPopWindow.
        mPopWindow.dismiss();
    }

    /**
     * Opens the ShareSDK one-key share sheet with fixed literal text and links. Nothing from the
     * product rows is passed in.
     */
    private void showShare() {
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

    /**
     * The fields are package-private so that SrcAllAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign them. Every bound view must exist in srcall_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srcall_name_text)
        TextView srcallNameText;
        @BindView(R.id.srcall_price_text)
        TextView srcallPriceText;
        @BindView(R.id.srcall_red_text)
        TextView srcallRedText;
        @BindView(R.id.srcall_share)
        ImageView srcallShare;
        @BindView(R.id.srcall_list)
        LinearLayout srcallList;
        @BindView(R.id.shop_temai_img)
        ImageView shopTemaiImg;
        @BindView(R.id.productlist_img)
        ImageView productlistImg;
        @BindView(R.id.productlist_num)
        TextView productlistNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per inflated row, so onBindViewHolder can use the fields directly
            // on every rebind of a recycled holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
