/*
 * Shows a grid of images from relative paths, loading each from the image server. A tap on an
 * image is reported, with its index, to an optional listener. The paths are copied once, at
 * construction, so later edits to the caller's list have no effect.
 */
package com.belvoro.xiuzheng.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现列表里的图片网格, 最多九张
 */
public class ImageListGvAdapter extends BaseAdapter {

    /**
     * This is the cap on how many images the grid can show.
     */
    private static final int MAX = 9;
    private Context context;
    private List<String> images;
    private OnItemClickListener onItemClickListener;

    /**
     * images: 图片的相对路径. 调用者每行都清空并重用同一个列表, 所以这里复制一份
     */
    public ImageListGvAdapter(Context context, List<String> images) {
        this.context = context;
        // subList keeps the first MAX paths at most. For example, 12 paths keep indices 0 to 8, 4
        // paths stay 4, and an empty list gives an empty grid.
        this.images = new ArrayList<>(images.subList(0, Math.min(images.size(), MAX)));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_list_gv, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.image_list_gv_img);
        GlideUtil.ShowImage(context, MyUrl.baseImg + images.get(position), img);
        // A new listener is set on each bind and replaces one left on a recycled cell, so a tap
        // reports this bind's position. The field is read at tap time, so a listener set later
        // still receives taps.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
