package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 删除购物车商品: {resultCode, msg}
 */
public class DelShopCareBean extends BaseBean {
}
