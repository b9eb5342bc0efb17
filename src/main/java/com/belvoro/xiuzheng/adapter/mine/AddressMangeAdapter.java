/*
 * Lists saved addresses for management, binding each TakelocationListBean.DataBean to a row with
 * name, phone, joined address and a default marker. onBindViewHolder styles the marker from the
 * entry's type. It routes clicks on the edit, delete and set-default containers to the single
 * listener from setOnItemClickListener. All three pass the same position, so the caller tells the
 * actions apart by the clicked view. The list is kept by reference, so changes to it show only
 * after the adapter is notified.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.TakelocationListBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.List;

public class AddressMangeAdapter extends RecyclerView.Adapter<AddressMangeAdapter.ViewHolder> {
    private Context context;
    private List<TakelocationListBean.DataBean>list;

    public AddressMangeAdapter(Context context, List<TakelocationListBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_mange, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvAddressMangeName.setText(list.get(position).getUserName());
        // Province, city, district and detailed address are concatenated with no separator between
        // them.
        holder.tvAddressMangeAddress.setText(list.get(position).getUserProvince()+list.get(position).getUserCity()+
                list.get(position).getUserDistrict()+list.get(position).getUserDetailedAddress());
        holder.tvAddressMangeTel.setText(list.get(position).getUserTelephone());

        int userIsType = list.get(position).getUserIsType();
        // Type 0 means not default: the icon is unselected, and the text reads "set as default" in
        // color_333. Any other value selects the icon and shows "default address" in the theme
        // colour. Each branch sets selection, colour and text, since a reused holder keeps the
        // last row's state.
        if (userIsType==0){
            holder.itemIvIsDefault.setSelected(false);
            holder.itemTvIsDefault.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            holder.itemTvIsDefault.setText("设为默认");
        }else {
            holder.itemTvIsDefault.setText("默认地址");
            holder.itemIvIsDefault.setSelected(true);
            holder.itemTvIsDefault.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
        }

        // Each handler captures this bind's position. The listener is called without a null check,
        // so it must be set before a click can arrive.
        holder.llayoutAddressMangeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.llayoutAddressMangeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        // Set-default does not change any data here. The caller must update the types in the list
        // and refresh the adapter for the marker to move.
        holder.llayoutAddressMangeSetdefault.setOnClickListener(new View.OnClickListener() {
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
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener =itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_addressMange_name)
        TextView tvAddressMangeName;
        @BindView(R.id.tv_addressMange_tel)
        TextView tvAddressMangeTel;
        @BindView(R.id.tv_addressMange_address)
        TextView tvAddressMangeAddress;
        @BindView(R.id.llayout_addressMange_setdefault)
        LinearLayout llayoutAddressMangeSetdefault;
        @BindView(R.id.llayout_addressMange_edit)
        LinearLayout llayoutAddressMangeEdit;
        @BindView(R.id.llayout_addressMange_delete)
        LinearLayout llayoutAddressMangeDelete;
        @BindView(R.id.item_iv_isDefault)
        ImageView itemIvIsDefault;
        @BindView(R.id.item_tv_isDefault)
        TextView itemTvIsDefault;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
