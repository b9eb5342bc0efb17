package com.belvoro.xiuzheng.bean.home;

/**
 * 商品列表项: 与 TomrrowBean 同形
 */
public class ProductListBean extends TomrrowBean {
}
