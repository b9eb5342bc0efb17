/*
 * Fills a grid from a list of second-level category beans. Each cell shows the bean's title and an
 * image loaded from the image server. The list is held by reference, so changes the owner makes
 * show after notifyDataSetChanged.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.ShopBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;

import java.util.List;

/**
 * 商品分类的二级分类网格: 图片加名称
 */
public class SecondClassifyAdapter extends BaseAdapter {

    Context context;
    /** ClassifyActivity 就地更新这个列表, 然后 notifyDataSetChanged */
    List<ShopBean.SecondLevelListBean> list;

    public SecondClassifyAdapter(Context context, List<ShopBean.SecondLevelListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when no recycled one is given. A reused cell gets its text and
        // image set again below, so it shows this position's bean.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_second_classify, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.second_classify_img);
        TextView name = (TextView) convertView.findViewById(R.id.second_classify_name);
        ShopBean.SecondLevelListBean bean = list.get(position);
        name.setText(bean.getSecondLevelTitle());
        // The bean's picture path is joined onto MyUrl.baseImg to form the address that is loaded.
        GlideUtil.ShowImage(context, MyUrl.baseImg + bean.getSecondLevelPictureUrl(), img);
        return convertView;
    }
}
