/*
 * Holds one item from a classified list: picture and detail-picture strings, an int id, a name, a
 * price, an earning amount, a sale count, isShop and type ints and an EWM string. It mirrors
 * TodayBean's fields but has no share URL and no toString, so printing it shows only Object's
 * default class-and-hash form.
 */
package com.belvoro.xiuzheng.bean.home;

public class TomrrowBean {
    private String shopPicture;
    private int shopId;
    private String shopName;
    /**
     * Doubles, so a price like 19.99 is stored only approximately.
     */
    private double shopPrice;
    private double earnTheAmount;
    private int saleAmount;
    private int isShop;
    private String EWM;

    public String getShopPictureDetile() {
        return shopPictureDetile;
    }

    public void setShopPictureDetile(String shopPictureDetile) {
        this.shopPictureDetile = shopPictureDetile;
    }

    /**
     * Declared below its accessors, and where a field sits in the class body does not change how
     * they behave.
     */
    private String shopPictureDetile;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * An int code with no check on its range; it reads 0 when unset.
     */
    private int type;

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

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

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
}
