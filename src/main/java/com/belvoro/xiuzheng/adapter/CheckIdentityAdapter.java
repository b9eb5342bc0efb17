/*
 * Binds identity options from a list into single text rows for SunStartBaseAdapter, and marks the
 * chosen options through the TextView's selected state.
 */
package com.belvoro.xiuzheng.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.IdentityListBean;
import com.belvoro.xiuzheng.utils.SunStartBaseAdapter;
import com.belvoro.xiuzheng.utils.ViewHolder;

import java.util.List;

public class CheckIdentityAdapter extends SunStartBaseAdapter {
    public CheckIdentityAdapter(Context context, List<?> list, boolean Load) {
        super(context, list, Load);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_text;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tv = holder.getTextView(R.id.view_tv);
        // Each list element must be an IdentityListBean, or this cast throws ClassCastException.
        // Both branches set the selected state, so a recycled row never keeps the previous item's
        // state.
        IdentityListBean bean = (IdentityListBean) list.get(position);
        tv.setText(bean.getIdentityContent());
        if (bean.isCheck()) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }
}
