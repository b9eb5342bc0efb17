/*
 * Feeds a RecyclerView with first-level shop categories, one row per ShopBean title, and
 * highlights one row. The host sets selectedPosition and then has the rows re-bound.
 * onBindViewHolder styles each row from selectedPosition, except before position 0 has been bound
 * once: until then it colours only row 0 and leaves the other rows untouched. Row clicks go to the
 * listener given through setOnItemClickListener.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.ShopBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.List;

/**
 * 商品分类的第一个列表的数据
 */
public class FirstClassifyAdapter extends RecyclerView.Adapter<FirstClassifyAdapter.ViewHolder> {

    Context context;
    List<ShopBean> list;
    OnItemClickListener itemClickListener;
    /**
     * Position of the highlighted first-level category; -1 means no row matches until
     * setSelectedPosition is called.
     */
    int selectedPosition = -1;
    /**
     * Becomes true once position 0 has been bound, after which all rows are styled by comparing
     * against selectedPosition.
     */
    boolean change = false;

    /**
     * Only stores the index. Rows change their look only when the caller notifies the adapter so
     * they are re-bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public FirstClassifyAdapter(Context context, List<ShopBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.first_classify_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.firstClassifyName.setText(list.get(position).getStairTitle());
        // On the first bind of position 0, that row gets the theme colour and a white background,
        // while selectedPosition is not yet consulted; selectLine is left as the layout sets it.
        if (!change) {
            if (position == 0) {
                holder.firstClassifyName.setTextColor(ContextCompat.getColor(context,R.color.themeColor));
                holder.listItem.setBackgroundColor(Color.parseColor("#ffffff"));
                change = true;
            }
        } else {
            // The selected row gets the line shown, theme-coloured text and a white background.
            // Every other row gets the line hidden and dark grey text on light grey. With
            // selectedPosition at -1, for example, all rows take the unselected look.
            if (selectedPosition == position) {
                holder.selectLine.setVisibility(View.VISIBLE);
                holder.firstClassifyName.setTextColor(ContextCompat.getColor(context,R.color.themeColor));
                holder.listItem.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.selectLine.setVisibility(View.GONE);
                holder.firstClassifyName.setTextColor(Color.parseColor("#333333"));
                holder.listItem.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }
        }
        // A new listener is set on each bind, replacing the one from an earlier binding of this
        // recycled view.
        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so rows must be re-bound after
                // inserts or removals for clicks to report the right index. setOnItemClickListener
                // must have been called before any row is tapped.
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
        @BindView(R.id.first_classify_name)
        TextView firstClassifyName;
        @BindView(R.id.selectLine)
        View selectLine;
        @BindView(R.id.list_item)
        LinearLayout listItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
