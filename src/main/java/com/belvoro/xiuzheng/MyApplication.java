/*
 * Keeps one instance for the whole process, together with a payment type, an order id and a
 * shop-list type. Screens set these values and other screens read them later, so they need not be
 * passed in intents.
 */
package com.belvoro.xiuzheng;

import android.app.Application;

/**
 * 应用入口: 保存全局实例和支付、商品列表的当前状态
 */
public class MyApplication extends Application {

    private static MyApplication app;
    private String payType;
    private String payOrder;
    private String allShopType;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this runs, so callers must not use it before the application
        // is created.
        app = this;
    }

    public static MyApplication getApp() {
        return app;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    /** 支付宝、微信的结果由 PayZhiFu 按它处理: "1" 订单, "2" 商家入驻 */
    public String getPayType() {
        return payType;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setAllShopType(String allShopType) {
        this.allShopType = allShopType;
    }
}
