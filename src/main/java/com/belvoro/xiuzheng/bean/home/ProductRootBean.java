/*
 * Wraps a product detail response, adding a read-only ProductDataBean to the shared status and
 * message.
 */
package com.belvoro.xiuzheng.bean.home;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 商品详情: {resultCode, msg, data: ProductDataBean}
 */
public class ProductRootBean extends BaseBean {

    private ProductDataBean data;

    public ProductDataBean getData() {
        return data;
    }
}
