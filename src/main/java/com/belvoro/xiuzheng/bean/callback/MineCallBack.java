/*
 * Immutable message carrying one int request code, fixed at construction.
 */
package com.belvoro.xiuzheng.bean.callback;

/**
 * 刷新"我的"页面: 1 重新加载, 2 退出登录
 */
public class MineCallBack {

    private int request;

    public MineCallBack(int request) {
        this.request = request;
    }

    public int getRequest() {
        return request;
    }
}
