/*
 * Shows a list of saved delivery addresses for picking one, with one row per
 * TakelocationListBean.DataBean. The list is held by reference from the constructor, getItemCount
 * reports its size, and onBindViewHolder fills a recycled holder from the entry at the given
 * position. A tap on a row's container goes, with that position, to the listener set through
 * setOnItemClickListener, so the caller decides what choosing means.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.TakelocationListBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.List;

public class AddressChoiseAdapter extends RecyclerView.Adapter<AddressChoiseAdapter.ViewHolder> {
    private Context context;
    private List<TakelocationListBean.DataBean> list;

    public AddressChoiseAdapter(Context context, List<TakelocationListBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the parent, adds the row, while passing
        // the parent still applies the layout's params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_choise, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvAddressChoiceName.setText(list.get(position).getUserName());
        holder.tvAddressChoiceTel.setText(list.get(position).getUserTelephone());
        // The four address parts are joined with no separator, so province A, city B, district C
        // and detail D show as ABCD.
        holder.tvAddressChoiceAddress.setText(list.get(position).getUserProvince() + list.get(position).getUserCity() +
                list.get(position).getUserDistrict() + list.get(position).getUserDetailedAddress());

        int userIsType = list.get(position).getUserIsType();

        // Only a type of 0 hides the default tag, and any other value shows it. Both branches set
        // visibility because a reused holder keeps the previous row's state.
        if (userIsType == 0) {
            holder.tvAddressChoiceDefault.setVisibility(View.GONE);
        } else {
            holder.tvAddressChoiceDefault.setVisibility(View.VISIBLE);
        }

        holder.llayoutAddressMange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time and called without a check, so it must be set
                // before any row can be clicked.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_addressChoice_name)
        TextView tvAddressChoiceName;
        @BindView(R.id.tv_addressChoice_tel)
        TextView tvAddressChoiceTel;
        @BindView(R.id.tv_addressChoice_default)
        TextView tvAddressChoiceDefault;
        @BindView(R.id.tv_addressChoice_address)
        TextView tvAddressChoiceAddress;
        @BindView(R.id.llayout_addressMange)
        LinearLayout llayoutAddressMange;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
