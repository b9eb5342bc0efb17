/*
 * Shows a list of orders, one item_order row per order, each row holding a nested list of that
 * order's goods. onBindViewHolder fills the order number, a status label and action buttons chosen
 * by orderType, and the goods count and total, and it hides the divider on the first row. Every
 * tap (the row, either action button, or any goods item in the nested list) goes to the one
 * listener given to setOnItemClickListener with the outer order's position, so the caller tells
 * them apart by the clicked View. setOnItemClickListener must be called before rows can be tapped.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.OrderClassListBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Orders to show, kept by reference, so binding and getItemCount read whatever the caller's
     * list holds at that moment.
     */
    private List<OrderClassListBean.DataBean.OrderListBean> list;
    private Context context;

    /**
     * Receives every click from this adapter and from each nested goods adapter it creates.
     */
    OnItemClickListener itemClickListener;

    public OrderAdapter(Context context, List<OrderClassListBean.DataBean.OrderListBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvOrderStoreName.setText("订单号: " + list.get(position).getOrderId());


        // The first row has no divider above it, so positions 0, 1, 2 give GONE, VISIBLE, VISIBLE;
        // the else branch is needed because holders are reused between positions.
        if (position == 0) {
            holder.lineBox.setVisibility(View.GONE);
        } else {
            holder.lineBox.setVisibility(View.VISIBLE);

        }

        // Type 1 (awaiting payment) shows cancel and pay, 2 (awaiting shipment) hides the whole
        // button row, 3 (awaiting receipt) shows only confirm receipt, and 4 (completed) shows
        // only delete. Cases 1, 3 and 4 set the button row visible again because a reused holder
        // may come from a type 2 row.
        switch (list.get(position).getOrderType()) {
            case 1:
                holder.itemRlayoutOrderButton.setVisibility(View.VISIBLE);
                holder.itemTvOrderState.setText("待付款");
                holder.itemTvOrderCancel.setVisibility(View.VISIBLE);
                holder.itemTvOrderConfirm.setVisibility(View.VISIBLE);
                holder.itemTvOrderCancel.setText("取消订单");
                holder.itemTvOrderConfirm.setText("付款");
                break;
            case 2:
                holder.itemTvOrderState.setText("待发货");
                holder.itemRlayoutOrderButton.setVisibility(View.GONE);
                break;
            case 3:
                holder.itemRlayoutOrderButton.setVisibility(View.VISIBLE);
                holder.itemTvOrderState.setText("待收货");
                holder.itemTvOrderCancel.setVisibility(View.GONE);
                holder.itemTvOrderConfirm.setVisibility(View.VISIBLE);
                holder.itemTvOrderConfirm.setText("确认收货");
                break;
            case 4:
                holder.itemRlayoutOrderButton.setVisibility(View.VISIBLE);
                holder.itemTvOrderState.setText("已完成");
                holder.itemTvOrderCancel.setVisibility(View.GONE);
                holder.itemTvOrderConfirm.setVisibility(View.VISIBLE);
                holder.itemTvOrderConfirm.setText("删除");
                break;
        }

        // The count is the number of entries in the goods list, not a sum of their quantities; two
        // entries with a total of 58 give "共2件商品  合计: ¥58".
        int goodsNum = list.get(position).getOrderShopList().size();
        holder.itemTvOrderCoundAndtotal.setText("共" + goodsNum + "件商品  合计: ¥" + list.get(position).getOrderRental());

        // position is captured as final at bind time, and this same value is sent for row, cancel,
        // confirm and nested goods taps.
        holder.itemLlayoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.itemTvOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        // A new layout manager and nested adapter are made on every bind, so the inner list always
        // shows the goods of the order now at this position.
        holder.itemRvOrderCommodity.setLayoutManager(new LinearLayoutManager(context));
        CommodityAdapter commodityAdapter = new CommodityAdapter(context, list.get(position).getOrderShopList());
        holder.itemRvOrderCommodity.setAdapter(commodityAdapter);

        // The inner id is ignored; the tapped view is forwarded together with the outer order
        // position.
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                itemClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_order_store_name)
        TextView itemTvOrderStoreName;
        @BindView(R.id.item_tv_order_state)
        TextView itemTvOrderState;
        @BindView(R.id.item_llayout_order_store)
        LinearLayout itemLlayoutOrderStore;
        @BindView(R.id.item_rv_order_commodity)
        RecyclerView itemRvOrderCommodity;
        @BindView(R.id.item_tv_order_coundAndtotal)
        TextView itemTvOrderCoundAndtotal;
        @BindView(R.id.item_llayout_order)
        LinearLayout itemLlayoutOrder;
        @BindView(R.id.item_rlayout_order_count)
        RelativeLayout itemRlayoutOrderCount;
        @BindView(R.id.item_tv_order_cancel)
        TextView itemTvOrderCancel;
        @BindView(R.id.item_tv_order_confirm)
        TextView itemTvOrderConfirm;
        @BindView(R.id.item_rlayout_order_button)
        RelativeLayout itemRlayoutOrderButton;
        @BindView(R.id.lineBox)
        LinearLayout lineBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
