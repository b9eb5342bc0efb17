package com.belvoro.xiuzheng.bean.home;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 商品列表: {resultCode, msg, data: {classifyList: [ProductListBean]}}
 */
public class ProductListRootBean extends BaseBean {

    private ProductListDataBean data;

    public ProductListDataBean getData() {
        return data;
    }
}
