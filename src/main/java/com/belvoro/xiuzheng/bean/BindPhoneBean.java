package com.belvoro.xiuzheng.bean;

/**
 * 绑定手机号: 与 RootBean2 同形, 读 data.userId / data.type
 */
public class BindPhoneBean extends RootBean2 {
}
