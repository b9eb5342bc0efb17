package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 商家入驻申请: {resultCode, msg}
 */
public class MerchantInputBean extends BaseBean {
}
