/*
 * Lists the goods of one order, one OrderShopListBean per row, with picture, title, price,
 * quantity and, for one user type, an earning amount. On each bind it reads the stored user type
 * from SharedPreferenceUtil to decide whether the earning text shows. It loads the picture through
 * GlideUtil from MyUrl.baseImg plus the item's path. Taps on the row container are forwarded with
 * their position to the listener from setOnItemClickListener.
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
import com.belvoro.xiuzheng.bean.mine.OrderClassListBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private Context context;
    private List<OrderClassListBean.DataBean.OrderListBean.OrderShopListBean> list;

    public CommodityAdapter(Context context, List<OrderClassListBean.DataBean.OrderListBean.OrderShopListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvOrderCommodityName.setText(list.get(position).getShopTitle());
        // Price gets a yen sign and a space in front, so 12.5 shows as ¥ 12.5.
        holder.itemTvOrderCommodityPrice.setText("¥ " + list.get(position).getShopPrice());
        // Only a stored userType of exactly "1" shows the earning text, and every other value
        // hides it. Both branches are needed because holders are reused.
        if (SharedPreferenceUtil.getStringData("userType").equals("1")) {
            holder.itemTvOrderCommodityMakeMoney.setVisibility(View.VISIBLE);
            // The earning amount follows a slash and the word for earn, so an amount of 3 reads
            // /赚3 after the price text.
            holder.itemTvOrderCommodityMakeMoney.setText("/赚" + list.get(position).getEarnTheAmount());
        } else {
            holder.itemTvOrderCommodityMakeMoney.setVisibility(View.GONE);
        }
        // Concatenating with "" makes the quantity a String. A bare int passed to setText would be
        // taken as a string resource id.
        holder.itemTvOrderCommodityNum.setText("" + list.get(position).getShopNumber());
        // The item's image path is appended to the base image URL with nothing between them, so
        // any needed separator must already be in one of the two parts.
        GlideUtil.ShowImage(context,MyUrl.baseImg+list.get(position).getShopPictureUrl(),holder.itemIvOrderCommodityPic);
        holder.itemRlayoutOrderCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_orderCommodity_pic)
        ImageView itemIvOrderCommodityPic;
        @BindView(R.id.item_tv_orderCommodity_name)
        TextView itemTvOrderCommodityName;
        @BindView(R.id.item_tv_orderCommodity_price)
        TextView itemTvOrderCommodityPrice;
        @BindView(R.id.item_tv_orderCommodity_num)
        TextView itemTvOrderCommodityNum;
        @BindView(R.id.item_tv_orderCommodity_makeMoney)
        TextView itemTvOrderCommodityMakeMoney;
        @BindView(R.id.item_rlayout_orderCommodity)
        RelativeLayout itemRlayoutOrderCommodity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
