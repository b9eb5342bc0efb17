/*
 * Unlike most responses here, data is a plain String and not a nested object.
 */
package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 支付宝下单: data 为签好的订单信息串
 */
public class ZhiFuBaoBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
