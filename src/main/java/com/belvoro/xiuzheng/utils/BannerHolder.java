/*
 * Supplies ConvenientBanner with one ImageView per page and loads each page's picture into it
 * through GlideUtil.
 */
package com.belvoro.xiuzheng.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.xiuzheng.bean.home.TodayFragBen;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 首页轮播图 (ConvenientBanner) 的一页: 一张商品图片
 */
public class BannerHolder implements Holder<TodayFragBen> {

    /**
     * Set in createView and reused by UpdateUI, so createView must run before UpdateUI on each
     * holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // Center crop fills the whole page and trims whichever sides overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, TodayFragBen data) {
        // 图片地址为 baseImg 加上商品图片的路径, 同 LunBoAdapter
        GlideUtil.ShowImage(context, MyUrl.baseImg + data.getShopPicture(), imageView);
    }
}
