/*
 * Lists the goods of one order, one item_commodity_details row per entry, with picture, title,
 * price and quantity. The picture address is MyUrl.baseImg followed by the stored picture path,
 * and GlideUtil loads it into the row's image view. A tap on a row's container is passed with the
 * row position to the listener given to setOnItemClickListener, which must be set before rows are
 * tapped.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.OrderDetailsBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {

    /**
     * Goods entries of the order, kept by reference; getItemCount reports its current size.
     */
    private List<OrderDetailsBean.DataBean.OrderListBean.OrderShopListBean> list;
    private Context context;

    OnItemClickListener itemClickListener;

    public OrderDetailsAdapter(Context context, List<OrderDetailsBean.DataBean.OrderListBean.OrderShopListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commodity_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The full address is the base prefix with the entry's path appended, so a path "a.jpg"
        // becomes baseImg + "a.jpg".
        GlideUtil.ShowImage(context, MyUrl.baseImg + list.get(position).getShopPictureUrl(), holder.itemIvOrderDetailsCommodityPic);
        holder.itemTvOrderDetailsCommodityName.setText(list.get(position).getShopTitle());
        // Price gets a "¥ " prefix, so 12.5 shows as "¥ 12.5".
        holder.itemTvOrderDetailsCommodityPrice.setText("¥ " + list.get(position).getShopPrice());
        // Joining with "" turns the value into a String, so setText never treats a number as a
        // string resource id.
        holder.itemTvOrderDetailsCommodityNum.setText("" + list.get(position).getShopNumber());

        // Only the row container is clickable here; the image and text views have no listener of
        // their own.
        holder.itemRlayoutOrderDetailsCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured when this row was bound.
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

    /**
     * Views of one goods row, filled by ButterKnife.bind through
     * OrderDetailsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_orderDetailsCommodity_pic)
        ImageView itemIvOrderDetailsCommodityPic;
        @BindView(R.id.item_tv_orderDetailsCommodity_name)
        TextView itemTvOrderDetailsCommodityName;
        @BindView(R.id.item_tv_orderDetailsCommodity_price)
        TextView itemTvOrderDetailsCommodityPrice;
        @BindView(R.id.item_tv_orderDetailsCommodity_num)
        TextView itemTvOrderDetailsCommodityNum;
        @BindView(R.id.item_rlayout_orderDetailsCommodity)
        RelativeLayout itemRlayoutOrderDetailsCommodity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
