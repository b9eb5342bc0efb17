/*
 * Describes a single product's detail data: title, price, earning amount, purchase limit, sale
 * timing, sales volume, text sections, a type code, an EWM string and a list of picture entries.
 * Fields are private and exposed only through getters and setters that store values as given, with
 * no range or null checks. Each picture is wrapped in its own ShopPictureUrlBean object rather
 * than held as a bare string.
 */
package com.belvoro.xiuzheng.bean.home;

import java.util.List;

public class ProductDataBean {
    private String shopTitle;
    /**
     * Money amounts are binary doubles, so a value such as 0.1 is not exact and sums can drift;
     * round when displaying or comparing them.
     */
    private double shopPrice;
    private double earnTheAmount;
    /**
     * Primitive ints default to 0 when no value is set, so a 0 here cannot be told apart from an
     * absent value.
     */
    private int limitToNumber;
    /**
     * Both time values are kept as text and are never parsed or compared in this class.
     */
    private String onSaleTime;
    private int salesVolume;
    private String timeDifference;
    private String productsIntroduction;
    private String specificationParameter;
    private String purchaseNotes;
    private int type;
    private String EWM;
    /**
     * Null until setShopPictureUrl runs, and the getter returns the stored list itself.
     */
    private List<ShopPictureUrlBean> shopPictureUrl;

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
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

    public int getLimitToNumber() {
        return limitToNumber;
    }

    public void setLimitToNumber(int limitToNumber) {
        this.limitToNumber = limitToNumber;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(String timeDifference) {
        this.timeDifference = timeDifference;
    }

    public String getProductsIntroduction() {
        return productsIntroduction;
    }

    public void setProductsIntroduction(String productsIntroduction) {
        this.productsIntroduction = productsIntroduction;
    }

    public String getSpecificationParameter() {
        return specificationParameter;
    }

    public void setSpecificationParameter(String specificationParameter) {
        this.specificationParameter = specificationParameter;
    }

    public String getPurchaseNotes() {
        return purchaseNotes;
    }

    public void setPurchaseNotes(String purchaseNotes) {
        this.purchaseNotes = purchaseNotes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEWM() {
        return EWM;
    }

    public void setEWM(String EWM) {
        this.EWM = EWM;
    }

    public List<ShopPictureUrlBean> getShopPictureUrl() {
        return shopPictureUrl;
    }

    public void setShopPictureUrl(List<ShopPictureUrlBean> shopPictureUrl) {
        this.shopPictureUrl = shopPictureUrl;
    }

    /**
     * Being static, it holds no reference to an outer ProductDataBean and can be created on its
     * own, one instance per picture string.
     */
    public static class ShopPictureUrlBean {
        private String shopPicture;

        public String getShopPicture() {
            return shopPicture;
        }

        public void setShopPicture(String shopPicture) {
            this.shopPicture = shopPicture;
        }
    }
}
