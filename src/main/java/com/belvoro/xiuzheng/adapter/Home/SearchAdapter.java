/*
 * Feeds a RecyclerView with search result rows of ClassifyListBean, inflating search_list for each
 * one. onBindViewHolder sets the name, the price, and the earning text depending on the stored
 * userId and userType. It also sets a badge by product type, the sales count and the picture
 * loaded through GlideUtil. The share icon opens a SharePopupWindow with a ShareBean when
 * UtilBox.isLogin is true. A row tap is forwarded to the OnItemClickListener given to
 * setOnItemClickListener.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.belvoro.xiuzheng.bean.home.SearchRootBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.view.SharePopupWindow;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    PopupWindow mPopWindow;
    Context context;
    OnItemClickListener itemClickListener;
    /**
     * The caller's list is used directly, so counts and bound values follow whatever that list
     * holds when a row is bound.
     */
    List<SearchRootBean.SearchDataBean.ClassifyListBean> list;
    public SearchAdapter(Context context, List<SearchRootBean.SearchDataBean.ClassifyListBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params, but not attached, since
        // RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Logs the list size on every bind.
        Log.d("2224",list.size()+"");
        holder.searchNameText.setText(list.get(position).getShopName());
        // The "#0.00" pattern always gives two decimals and at least one integer digit, for
        // example 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        // Unlike the product list, no currency sign is added, so a price of 12 shows as "12.00".
        holder.searchPriceText.setText(""+df.format(list.get(position).getShopPrice()));
        // TextUtils.isEmpty treats a null userId the same as an empty one. Either way, and also
        // for userType "0", the earning text is hidden. Otherwise a price of 12 and earning 1.2
        // show as "12.00/" and "赚1.20".
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {

            holder.searchRedText.setVisibility(View.GONE);

        } else if (SharedPreferenceUtil.getStringData("userType").equals("0")) {

            holder.searchRedText.setVisibility(View.GONE);

        } else {
            holder.searchPriceText.setText(df.format(list.get(position).getShopPrice())+"/");
            holder.searchRedText.setText("赚"+df.format(list.get(position).getEarnTheAmount()));

        }
        // These are three independent checks. Type 2 hides the badge, 1 shows the sale image and 0
        // the preheating image. Any other type leaves the badge as a recycled row had it.
        if(list.get(position).getType()==2){
            holder.seachType.setVisibility(View.GONE);
        }if(list.get(position).getType()==1){
            holder.seachType.setVisibility(View.VISIBLE);

            holder.seachType.setImageResource(R.mipmap.sale);
        }if(list.get(position).getType()==0){
            holder.seachType.setVisibility(View.VISIBLE);

            holder.seachType.setImageResource(R.mipmap.preheating);
        }
        holder.searchShopSaleAmount.setText("销量:"+list.get(position).getSaleAmount());

        // The picture path is appended to MyUrl.baseImg. When it is null, no load is started for
        // this row and the picture a recycled row showed is cleared.
        if (list.get(position).getShopPicture()!= null) {
            GlideUtil.ShowImage(context, MyUrl.baseImg + list.get(position).getShopPicture(), holder.homeSearchImg);

        } else {
            Glide.clear(holder.homeSearchImg);
        }



        // The click reports the position captured at bind time to itemClickListener, which has no
        // null check, so it must be set before rows are tapped.
        holder.searchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.searchShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilBox.isLogin(context)) {

                    // The share link path is "/share?productId=" followed by the shop id. The
                    // item's picture, name, price and EWM value are passed with it.
                    ShareBean shareBean = new ShareBean(
                            "/share?productId=" + list.get(position).getShopId(),
                            list.get(position).getShopPicture(),
                            list.get(position).getShopName(),
                            list.get(position).getShopPrice(),
                            list.get(position).getEWM());

                    // The popup anchors on the tapped share icon and is not kept by the adapter.
                    new SharePopupWindow(holder.searchShare, context, shareBean);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the shared list's size at the moment RecyclerView asks.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor assigns every annotated field
     * through the generated binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_search_img)
        ImageView homeSearchImg;
        @BindView(R.id.search_name_text)
        TextView searchNameText;
        @BindView(R.id.search_price_text)
        TextView searchPriceText;
        @BindView(R.id.search_red_text)
        TextView searchRedText;
        @BindView(R.id.search_share)
        ImageView searchShare;
        @BindView(R.id.search_list)
        LinearLayout searchList;
        @BindView(R.id.seach_type)
        ImageView seachType;
        @BindView(R.id.search_shop_saleAmount)
        TextView searchShopSaleAmount;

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
                showShare();
            }
        });

        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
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
