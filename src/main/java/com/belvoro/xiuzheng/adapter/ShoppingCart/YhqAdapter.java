/*
 * Lists the coupons offered to the user in a RecyclerView, with one row for each
 * DiscountCouponListBean. Each row shows the card id, remaining balance, validity period and face
 * value. A tap on the row layout is passed, with its position, to the OnItemClickListener set
 * through setOnItemClickListener.
 */
package com.belvoro.xiuzheng.adapter.ShoppingCart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.ShoppingCart.CouponBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 优惠券弹出界面
 */

public class YhqAdapter extends RecyclerView.Adapter<YhqAdapter.ViewHolder> {

    private Context context;
    private List<CouponBean.DataBean.DiscountCouponListBean> list;


    public YhqAdapter(Context context, List<CouponBean.DataBean.DiscountCouponListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yhq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Appending "" makes the id a string, so setText never reads it as a resource id.
        holder.yhqCardNum.setText(list.get(position).getCardId() + "");

        // "##0.00" always keeps two decimals, so a balance of 50 shows as "50.00元".
        holder.cardPrice.setText(new DecimalFormat("##0.00").format(list.get(position).getCardVolumeBalance()) + "元");
        holder.yhqTimes.setText(list.get(position).getPeriodOfValidity());
        holder.yhqPrice.setText(list.get(position).getFaceValue() + "");

        // The listener field is read at tap time, so it can be set after binding but must be set
        // before the first tap, because the call has no null check.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Holds one coupon row's views, which ButterKnife.bind fills from the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shoppingCart_yhq_check)
        CheckBox shoppingCartYhqCheck;
        @BindView(R.id.yhq_cardNum)
        TextView yhqCardNum;
        @BindView(R.id.card_price)
        TextView cardPrice;
        @BindView(R.id.yhq_times)
        TextView yhqTimes;
        @BindView(R.id.yhq_price)
        TextView yhqPrice;
        @BindView(R.id.yhq_ll)
        LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
