/*
 * Shows second-level product rows from a list of ProductListBean, each with a sale-state badge,
 * name, price, image and sales count. How the price is shown depends on the login state and user
 * type read from SharedPreferenceUtil. The share icon opens a SharePopupWindow only for logged-in
 * users. Row taps go to the listener set through setOnItemClickListener.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class HomeBaoJianAdapter extends RecyclerView.Adapter<HomeBaoJianAdapter.ViewHolder>{

    OnItemClickListener itemClickListener;
    Context context;
    List<ProductListBean> secondLevelList;

    public HomeBaoJianAdapter(Context context , List<ProductListBean> secondLevelList){
        this.context = context;
        this.secondLevelList = secondLevelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_baojian_list , parent , false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Type 1 shows the sale badge and type 0 the preheating badge; both pad the name with
        // leading spaces to leave room for the badge. Type 2 hides the badge. Any other type sets
        // neither, so a recycled row keeps the previous item's name and badge.
        if (secondLevelList.get(position).getType() == 1){
            holder.shop_type_img3.setVisibility(View.VISIBLE);
            holder.shop_type_img3.setImageResource(R.mipmap.sale);
            holder.baojianNameText.setText("           " + secondLevelList.get(position).getShopName());
        }else if (secondLevelList.get(position).getType() == 0){
            holder.shop_type_img3.setVisibility(View.VISIBLE);
            holder.shop_type_img3.setImageResource(R.mipmap.preheating);
            holder.baojianNameText.setText("           " + secondLevelList.get(position).getShopName());
        }else if (secondLevelList.get(position).getType() == 2){
            holder.shop_type_img3.setVisibility(View.GONE);
            holder.baojianNameText.setText("" + secondLevelList.get(position).getShopName());
        }

        // With no stored userId, or with userType "0", the row shows only the price and hides the
        // earnings text. Any other user type appends "/" to the price and shows the earnings.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            holder.baojianPriceText.setText("¥" + secondLevelList.get(position).getShopPrice());
            holder.baojianRedText.setVisibility(View.GONE);
        } else {
            if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
                holder.baojianPriceText.setText("¥" + secondLevelList.get(position).getShopPrice());
                holder.baojianRedText.setVisibility(View.GONE);
            } else {
                holder.baojianRedText.setVisibility(View.VISIBLE);
                holder.baojianPriceText.setText("¥" + secondLevelList.get(position).getShopPrice() + "/");
                // The amount is formatted with at least one integer digit and exactly two
                // decimals; for example, 3.5 becomes 赚3.50 and 12 becomes 赚12.00.
                holder.baojianRedText.setText("赚" + new DecimalFormat("#0.00").format(secondLevelList.get(position).getEarnTheAmount()));
            }
        }
        // A null picture path skips the image load and clears whatever the ImageView showed
        // before.
        if (secondLevelList.get(position).getShopPicture() != null) {
            // The stored picture path is appended to MyUrl.baseImg to form the load address.
            GlideUtil.ShowImage(context, MyUrl.baseImg + secondLevelList.get(position).getShopPicture(), holder.homeSecondImg);
        } else {
            Glide.clear(holder.homeSecondImg);
        }
        // The sales count is shown after the 销量: label as given, with no formatting.
        holder.productNum.setText("销量:" + secondLevelList.get(position).getSaleAmount());

        holder.baojianShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UtilBox.isLogin decides whether to share; when it returns false, nothing is
                // shown here.
                if (UtilBox.isLogin(context)) {
                    // The share path embeds the shop id; for example, id 42 gives
                    // /share?productId=42. The bean also carries the item's picture, name, price
                    // and getEWM value.
                    ShareBean shareBean = new ShareBean("/share?productId=" + secondLevelList.get(position).getShopId(), secondLevelList.get(position).getShopPicture(), secondLevelList.get(position).getShopName(), secondLevelList.get(position).getShopPrice(), secondLevelList.get(position).getEWM());
                    new SharePopupWindow(holder.baojianShare, context, shareBean);
                }
            }
        });

        holder.baojianList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed at bind time, so rows must be re-bound after inserts or
                // removals for the index to match. The listener must be set before the first tap.
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list reference, so changes to that list show up once the
        // adapter is notified.
        return secondLevelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_num)
        TextView productNum;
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
        @BindView(R.id.shop_type_img3)
        ImageView shop_type_img3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
