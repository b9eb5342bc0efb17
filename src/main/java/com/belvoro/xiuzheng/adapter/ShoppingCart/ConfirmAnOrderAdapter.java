/*
 * Shows the goods of an order being confirmed in a RecyclerView, with one row for each
 * ShopMessageBean in the list passed in. Rows are inflated from confirm_list, and ButterKnife
 * binds their views in the holder's constructor. onBindViewHolder then fills the image, title,
 * price and quantity for the position. The adapter keeps a reference to the caller's list rather
 * than a copy, so the caller must notify the adapter after changing that list.
 */
package com.belvoro.xiuzheng.adapter.ShoppingCart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.ShoppingCart.OrderXiangBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 确认订单界面
 */

public class ConfirmAnOrderAdapter extends RecyclerView.Adapter<ConfirmAnOrderAdapter.ViewHolder> {

    private Context context;
    private List<OrderXiangBean.DataBean.ShopMessageBean> list;

    public ConfirmAnOrderAdapter(Context context, List<OrderXiangBean.DataBean.ShopMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With parent given and attachToRoot false, the row takes its layout params from the
        // RecyclerView but is not added to it, because the RecyclerView adds rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.confirm_list, parent, false));
    }

    /**
     * The price line depends on the stored login state. With no userId, or a userType of "0", the
     * earn text is hidden and the price shows alone. Any other type shows "price/" followed by the
     * "赚" amount.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The picture path stored on the item is appended to the MyUrl.baseImg prefix to build the
        // image address.
        GlideUtil.ShowImage(context, MyUrl.baseImg + list.get(position).getShopPictureUrl(), holder.confirmImg);
        holder.confirmNameText.setText(list.get(position).getShopTitle());
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            holder.confirmRedText.setVisibility(View.GONE);
            // The pattern "#0.00" always shows two decimals and at least one integer digit, so
            // 12.5 becomes "¥12.50" and 0.5 becomes "¥0.50".
            holder.confirmPriceText.setText("¥" + new DecimalFormat("#0.00")
                    .format(list.get(position).getShopPrice()));
        } else {
            // userType is compared as text, so only the exact string "0" hides the earn amount.
            if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
                holder.confirmRedText.setVisibility(View.GONE);
                holder.confirmPriceText.setText("¥" + new DecimalFormat("#0.00")
                        .format(list.get(position).getShopPrice()));
            } else {
                holder.confirmRedText.setVisibility(View.VISIBLE);
                holder.confirmPriceText.setText("¥" + new DecimalFormat("#0.00")
                        .format(list.get(position).getShopPrice()) + "/");
                holder.confirmRedText.setText("赚" + new DecimalFormat("#0.00")
                        .format(list.get(position).getEarnTheAmount()));
            }
        }


        // Appending "" turns the count into a string, so setText never takes a number as a
        // resource id.
        holder.confirmNum.setText(list.get(position).getShopNumber() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm_list_img_hotgood)
        ImageView confirm_list_img_hotgood;
        @BindView(R.id.confirm_img)
        ImageView confirmImg;
        @BindView(R.id.confirm_name_text)
        TextView confirmNameText;
        @BindView(R.id.confirm_price_text)
        TextView confirmPriceText;
        @BindView(R.id.confirm_red_text)
        TextView confirmRedText;
        @BindView(R.id.confirm_num)
        TextView confirmNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
