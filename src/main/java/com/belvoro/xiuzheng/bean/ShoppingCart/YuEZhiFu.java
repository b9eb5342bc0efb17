package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 余额支付: {resultCode, msg}
 */
public class YuEZhiFu extends BaseBean {
}
