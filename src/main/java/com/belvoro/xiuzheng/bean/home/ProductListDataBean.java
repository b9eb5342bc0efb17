/*
 * Wraps a single list of ProductListBean entries, stored and returned as the same reference and
 * null until set.
 */
package com.belvoro.xiuzheng.bean.home;

import java.util.List;

public class ProductListDataBean {
    List<ProductListBean> classifyList;

    public List<ProductListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ProductListBean> classifyList) {
        this.classifyList = classifyList;
    }
}
