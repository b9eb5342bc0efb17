/*
 * Holds one item shown in a today list: a picture, an int id, a name, a price, an earning amount,
 * a share URL, a sale count, an isShop int and an EWM string. Getters and setters pass values
 * through unchanged, and toString prints every field on one line.
 */
package com.belvoro.xiuzheng.bean.home;

public class TodayBean {
    String shopPicture;
    int shopId;
    String shopName;
    double shopPrice;
    /**
     * Doubles hold fractional amounts only approximately, e.g. 0.1 + 0.2 prints as
     * 0.30000000000000004.
     */
    double earnTheAmount;
    String  shareUrl;
    int saleAmount;
    /**
     * Kept as an int rather than a boolean, so any value can be stored; it reads 0 when unset.
     */
    int isShop;
    private String EWM;

    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

    public String getEWM() {
        return EWM;
    }

    public void setEWM(String EWM) {
        this.EWM = EWM;
    }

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getEarnTheAmount() {
        return earnTheAmount;
    }

    public void setEarnTheAmount(double earnTheAmount) {
        this.earnTheAmount = earnTheAmount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    /**
     * String concatenation turns a null field into the text null, so an unset shopName prints as
     * shopName='null', the same as a name whose text is literally null.
     */
    @Override
    public String toString() {
        return "TodayBean{" +
                "shopPicture='" + shopPicture + '\'' +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                ", shopPrice=" + shopPrice +
                ", earnTheAmount=" + earnTheAmount +
                ", shareUrl='" + shareUrl + '\'' +
                ", saleAmount=" + saleAmount +
                ", isShop=" + isShop +
                ", EWM='" + EWM + '\'' +
                '}';
    }
}
