/*
 * Shows earning records, one GainBean.DataBean.UserListBean per row, with its time, order amount
 * and gained amount. The list from the constructor is held by reference and sized by getItemCount.
 * Rows have no click handling, so the adapter only displays data.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.GainBean;

import java.util.List;

public class GainAdapter extends RecyclerView.Adapter<GainAdapter.ViewHolder> {
    private Context context;
    private List<GainBean.DataBean.UserListBean> list;

    public GainAdapter(Context context, List<GainBean.DataBean.UserListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gain, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The time text is shown exactly as getTimer returns it, with no formatting here.
        holder.itemGainTime.setText(list.get(position).getTimer());
        // Both amounts get a yen sign and a space, so an order of 100 with a gain of 5 shows as ¥
        // 100 and ¥ 5.
        holder.itemGainOrderMoney.setText("¥ " + list.get(position).getOrderAmount());
        holder.itemGainGainMoney.setText("¥ " + list.get(position).getAmountMoney());
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_gain_time)
        TextView itemGainTime;
        @BindView(R.id.item_gain_orderMoney)
        TextView itemGainOrderMoney;
        @BindView(R.id.item_gain_gainMoney)
        TextView itemGainGainMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
