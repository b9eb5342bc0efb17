package com.belvoro.xiuzheng.bean;

/**
 * 登录/注册/个人资料等接口的返回: {resultCode, msg, data: DataBean2}
 */
public class RootBean2 extends BaseBean {

    private DataBean2 data;

    public DataBean2 getData() {
        return data;
    }
}
