package com.belvoro.xiuzheng.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * RecyclerView 的通用适配器: 子类给出行布局和绑定, 行点击交给 AdapterView.OnItemClickListener
 */
public abstract class SunStartBaseAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    /**
     * The caller's own list: it adds to it and calls notifyDataSetChanged, so it is kept, not
     * copied.
     */
    protected List<?> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    /** load: 是否带加载更多, 调用者都传 false, 这里没有加载更多的行 */
    public SunStartBaseAdapter(Context context, List<?> list, boolean load) {
        this.context = context;
        this.list = list;
    }

    /** 行布局 */
    public abstract int onCreateViewLayoutID(int viewType);

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // There is no AdapterView here, so the parent argument is null.
                    onItemClickListener.onItemClick(null, v, position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
