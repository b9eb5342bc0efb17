/*
 * Feeds a RecyclerView with product rows built from a list of ProductListBean, one
 * home_baojian_list layout per item. onBindViewHolder fills the price, sales count, a type badge
 * and the picture for each row. It reads the stored userId and userType to decide whether an
 * earning amount is shown next to the price. A tap on the share icon builds a ShareBean and opens
 * a SharePopupWindow, but only when the user is logged in. A tap on the row is passed to the
 * OnItemClickListener set through setOnItemClickListener.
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

public class ProductListSecondAdapter extends RecyclerView.Adapter<ProductListSecondAdapter.ViewHolder> {
    Context context;
    private PopupWindow mPopWindow;
    /**
     * The caller's list itself, not a copy, so row count and bound data always reflect what that
     * list holds when RecyclerView asks.
     */
    List<ProductListBean> secondLevelList;
    /**
     * Called by every row click without a null check, so it has to be set before any row can be
     * tapped.
     */
    OnItemClickListener itemClickListener;

    public ProductListSecondAdapter(Context context, List<ProductListBean> secondLevelList) {
        this.context = context;
        this.secondLevelList = secondLevelList;
    }

    @Override
    public ProductListSecondAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its parent's layout params
        // while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_baojian_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The pattern always prints at least one integer digit and exactly two decimals, for
        // example 0.5 becomes "0.50" and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("#0.00");

        // The price is prefixed with the yuan/yen sign, so a shop price of 19.9 shows as "¥19.90".
        // The else branch below may rewrite it.
        holder.baojianPriceText.setText("\u00A5" + df.format(secondLevelList.get(position).getShopPrice()));
        holder.productNum.setText("销量:"+secondLevelList.get(position).getSaleAmount());


        // Type 1 shows the sale badge and type 0 the preheating badge, and both pad the name with
        // leading spaces. Type 2 hides the badge and shows the bare name. Any other type sets
        // neither badge nor name, so a recycled row keeps what it showed before.
        if (secondLevelList.get(position).getType() == 1) {
            holder.shop_type_img3.setVisibility(View.VISIBLE);
            holder.shop_type_img3.setImageResource(R.mipmap.sale);
            holder.baojianNameText.setText("           " + secondLevelList.get(position).getShopName());
        } else if (secondLevelList.get(position).getType() == 0) {
            holder.shop_type_img3.setVisibility(View.VISIBLE);
            holder.shop_type_img3.setImageResource(R.mipmap.preheating);
            holder.baojianNameText.setText("           " + secondLevelList.get(position).getShopName());

        }else if(secondLevelList.get(position).getType() == 2){
            holder.shop_type_img3.setVisibility(View.GONE);
            holder.baojianNameText.setText(secondLevelList.get(position).getShopName());

        }


        // With no stored userId, or with userType "0", the earning text is hidden. Otherwise the
        // price gains a trailing slash and the earning follows it. For example, price 10 and
        // earning 1.5 give "¥10.00/" and "赚1.50".
        if (SharedPreferenceUtil.getStringData("userId").equals("")) {
            holder.baojianRedText.setVisibility(View.GONE);
        } else if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
            holder.baojianRedText.setVisibility(View.GONE);
        } else {
            holder.baojianPriceText.setText("\u00A5"+df.format(secondLevelList.get(position).getShopPrice())+"/");
            holder.baojianRedText.setText("赚"+df.format(secondLevelList.get(position).getEarnTheAmount()));

        }

        // The picture path is appended to MyUrl.baseImg. When it is null, no load is started for
        // this row and the picture a recycled row showed is cleared.
        if (secondLevelList.get(position).getShopPicture()!= null) {
            GlideUtil.ShowImage(context, MyUrl.baseImg + secondLevelList.get(position).getShopPicture(), holder.homeSecondImg);
        } else {
            Glide.clear(holder.homeSecondImg);
        }

        //分享
        holder.baojianShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When UtilBox.isLogin returns false, the click does nothing further here.
                if (UtilBox.isLogin(context)) {

                    // The share link path is "/share?productId=" plus the shop id. The picture,
                    // name, price and EWM value of the same item go along with it.
                    ShareBean shareBean = new ShareBean(
                            "/share?productId=" + secondLevelList.get(position).getShopId(),
                            secondLevelList.get(position).getShopPicture(),
                            secondLevelList.get(position).getShopName(),
                            secondLevelList.get(position).getShopPrice(),
                            secondLevelList.get(position).getEWM());

                    // The popup is anchored to the tapped share icon. The adapter keeps no
                    // reference to it.
                    new SharePopupWindow(holder.baojianShare, context, shareBean);
                }


            }
        });
        //点击
        holder.baojianList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was last bound, not looked up
                // again at click time.
                itemClickListener.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is simply the current size of the shared list.
        return secondLevelList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    /**
     * Holds the views of one row. The ButterKnife.bind call in the constructor fills every
     * annotated field through the matching generated binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_second_img)
        ImageView homeSecondImg;
        @BindView(R.id.baojian_name_text)
        TextView baojianNameText;
        @BindView(R.id.baojian_price_text)
        TextView baojianPriceText;
        @BindView(R.id.baojian_red_text)
        TextView baojianRedText;
        @BindView(R.id.baojian_share)
        ImageView baojianShare;
        @BindView(R.id.baojian_list)
        LinearLayout baojianList;
        @BindView(R.id.product_num)
        TextView productNum;
        @BindView(R.id.shop_type_img3)
        ImageView shop_type_img3;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private void showPopupWindow() {

        //设置contentView
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_popuwindow, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//点击空白处时，隐藏掉pop窗口
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);

        LinearLayout shopShare = (LinearLayout) contentView.findViewById(R.id.shop_share);//分享
        LinearLayout shopLink = (LinearLayout) contentView.findViewById(R.id.shop_link);//复制
        LinearLayout shopErweima = (LinearLayout) contentView.findViewById(R.id.shop_erweima);//二维码
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);//返回


        shopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                showShare();
            }
        });

        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });

        shopErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });

        returnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnTop();
            }
        });


        // The activity's decor view gives showAtLocation its window token.
        View rootview = ((Activity) context).getWindow().getDecorView();

        //将PopupWindow展示在页面的下方
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void returnTop() {
        mPopWindow.dismiss();

    }

    //分享功能
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("getName");
        oks.setTitleUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        oks.setText("getContent");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("说说是什么");
        oks.setSiteUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
// 启动分享GUI
        oks.show(context);
    }


}
