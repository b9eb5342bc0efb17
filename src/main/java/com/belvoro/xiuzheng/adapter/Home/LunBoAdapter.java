/*
 * Supplies the home carousel with one page per TodayFragBen. Each page is an im_lunbotu view whose
 * image fills the frame with center crop and is loaded from MyUrl.baseImg plus the entry's shop
 * picture path.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.home.TodayFragBen;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;

import java.util.List;

/**
 * 首页轮播图适配器
 * */
public class LunBoAdapter extends StaticPagerAdapter {
    List<TodayFragBen> uriList;
    Context context;

    public LunBoAdapter(List<TodayFragBen> uriList, Context context) {
        this.context = context;
        this.uriList = uriList;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new view is inflated on every call. getCount follows the list size, so the list must
        // not shrink while the pager is showing it.
        View view = LayoutInflater.from(context).inflate(R.layout.im_lunbotu, null);
        ImageView iv = view.findViewById(R.id.imageView);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.ShowImage(context,MyUrl.baseImg+uriList.get(position).getShopPicture(),iv);
        return view;
    }

    @Override
    public int getCount() {
        return uriList.size();
    }
}
