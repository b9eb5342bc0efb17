/*
 * Caches each child view found by id in a SparseArray, so getView searches the item view only the
 * first time an id is requested.
 */
package com.belvoro.xiuzheng.utils;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * SunStartBaseAdapter 的通用 ViewHolder: 按 id 查找并缓存行里的控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // If T is the wrong type, the ClassCastException appears at the caller's assignment.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }
}
