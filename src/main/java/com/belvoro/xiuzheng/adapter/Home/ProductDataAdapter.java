/*
 * Supplies a product image carousel with one page per entry of imageUrls, each an im_lunbotu view
 * loaded from MyUrl.baseImg plus that entry.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;

/**
 * 商品图片轮播适配器
 * */
public class ProductDataAdapter extends StaticPagerAdapter {
    String[] imageUrls;
    Context context;

    public ProductDataAdapter(String[] imageUrls, Context context) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_lunbotu, null);
        ImageView iv = view.findViewById(R.id.imageView);
        // A null entry still yields a page, but its image view is left empty and no load is
        // started.
        if(imageUrls[position]!=null){
            GlideUtil.ShowImage(context, MyUrl.baseImg+imageUrls[position],iv);
        }
        return view;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }
}
