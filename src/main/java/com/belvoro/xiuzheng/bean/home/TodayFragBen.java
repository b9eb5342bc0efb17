/*
 * Holds one home banner page: the picture path, which BannerHolder appends to MyUrl.baseImg for
 * display, and the id of that product.
 */
package com.belvoro.xiuzheng.bean.home;

/**
 * 首页轮播图的一页
 */
public class TodayFragBen {

    private String shopPicture;
    private int shopId;

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
