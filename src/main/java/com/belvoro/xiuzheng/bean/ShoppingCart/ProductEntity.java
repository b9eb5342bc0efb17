/*
 * Mutable holder for one product line, with a getter and setter for each field, so a screen can
 * fill it step by step and then serialize it. childCheck records selection state next to the
 * product data.
 */
package com.belvoro.xiuzheng.bean.ShoppingCart;

/**
 * 购物车/立即购买的一行商品, 用 Gson 转成 json 传给确认订单页 (字段名即 json 的键)
 */
public class ProductEntity {

    /**
     * The selection flag is serialized with the other fields, so the receiving page gets it too.
     */
    private boolean childCheck;
    private double earnTheAmount;
    /**
     * The setter stores any int as given, including zero or a negative number.
     */
    private int productCount;
    /**
     * Kept as a String, while ShopingBean's shopId is an int, so copying a cart row in needs a
     * conversion.
     */
    private String productId;
    private String productImage;
    private String productName;
    /**
     * Prices and earnings are doubles, so they carry binary rounding when summed.
     */
    private double productPrice;
    /**
     * 购物车行 id, 立即购买时为 0
     */
    private int shoppingCartId;
    /**
     * "0" 预热, "1" 特卖, "" 普通
     */
    private String type;

    public boolean isChildCheck() {
        return childCheck;
    }

    public void setChildCheck(boolean childCheck) {
        this.childCheck = childCheck;
    }

    public double getEarnTheAmount() {
        return earnTheAmount;
    }

    public void setEarnTheAmount(double earnTheAmount) {
        this.earnTheAmount = earnTheAmount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
