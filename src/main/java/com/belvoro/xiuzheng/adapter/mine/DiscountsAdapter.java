/*
 * Binds coupon beans to RecyclerView rows that show face value, card id, deductible balance and
 * validity period. The list is held by reference, so the owner's clear and addAll calls appear
 * after a notify call. Row views are created in onCreateViewHolder, looked up once in ViewHolder,
 * and filled in onBindViewHolder.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.DiscountBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的优惠券列表: 面值, 卡号, 可抵扣金额, 有效期
 */
public class DiscountsAdapter extends RecyclerView.Adapter<DiscountsAdapter.ViewHolder> {

    private Context context;
    /** DiscountsActivity 就地 clear / addAll 这个列表 */
    private List<DiscountBean.discountCouponListBean> list;

    public DiscountsAdapter(Context context, List<DiscountBean.discountCouponListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discounts, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscountBean.discountCouponListBean bean = list.get(position);
        // Appending an empty string turns the value into a String. A bare int passed to setText
        // would be taken as a string resource id.
        holder.faceValue.setText(bean.getFaceValue() + "");
        holder.cardNum.setText(bean.getCardId() + "");
        // The pattern always prints two decimals and at least one integer digit, with no grouping.
        // For example, 5 becomes 5.00 and 1234.5 becomes 1234.50, and the yuan unit is then
        // appended. A new DecimalFormat is built on every bind.
        holder.balance.setText(new DecimalFormat("##0.00").format(bean.getCardVolumeBalance()) + "元");
        holder.validity.setText(bean.getPeriodOfValidity());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four TextViews, found once when the row is created, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView faceValue;
        TextView cardNum;
        TextView balance;
        TextView validity;

        public ViewHolder(View itemView) {
            super(itemView);
            faceValue = (TextView) itemView.findViewById(R.id.item_discounts_faceValue);
            cardNum = (TextView) itemView.findViewById(R.id.item_discounts_cardNum);
            balance = (TextView) itemView.findViewById(R.id.item_discounts_balance);
            validity = (TextView) itemView.findViewById(R.id.item_discounts_validity);
        }
    }
}
