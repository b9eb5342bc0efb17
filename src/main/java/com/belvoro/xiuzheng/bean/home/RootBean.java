/*
 * Carries home page responses in one shared DataBean type. Data has a setter, so a caller can
 * replace it.
 */
package com.belvoro.xiuzheng.bean.home;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 首页各接口的返回: {resultCode, msg, data: DataBean}, 每个接口只填自己的列表
 */
public class RootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
