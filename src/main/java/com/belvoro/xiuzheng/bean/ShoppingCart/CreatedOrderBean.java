/*
 * Reads the order-creation response. Its data carries the new order's id as a String, and every
 * field is read-only.
 */
package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 生成订单: data.indentId 为订单号
 */
public class CreatedOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String indentId;

        public String getIndentId() {
            return indentId;
        }
    }
}
