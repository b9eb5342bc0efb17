/*
 * Bundles the data a share view needs for one product. Every field is set through the constructor,
 * and only shareUrl can be changed afterward.
 */
package com.belvoro.xiuzheng.bean;

/**
 * 分享窗口用的商品信息
 */
public class ShareBean {

    private String shareUrl;
    /**
     * 可为逗号分隔的多张图片
     */
    private String shopPicture;
    private String shopName;
    private double shopPrice;
    /**
     * 二维码图片 (EWM)
     */
    private String qrcodeImage;

    /**
     * Arguments are stored as given with no checks, so a null string stays null.
     */
    public ShareBean(String shareUrl, String shopPicture, String shopName, double shopPrice, String qrcodeImage) {
        this.shareUrl = shareUrl;
        this.shopPicture = shopPicture;
        this.shopName = shopName;
        this.shopPrice = shopPrice;
        this.qrcodeImage = qrcodeImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public String getShopName() {
        return shopName;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public String getQrcodeImage() {
        return qrcodeImage;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field, with strings quoted; a null field prints as null.
        return "ShareBean{" +
                "shareUrl='" + shareUrl + '\'' +
                ", shopPicture='" + shopPicture + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopPrice=" + shopPrice +
                ", qrcodeImage='" + qrcodeImage + '\'' +
                '}';
    }
}
