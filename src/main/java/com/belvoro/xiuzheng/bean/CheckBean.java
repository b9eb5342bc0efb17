/*
 * Carries a single checked flag, which is false until setCheck is called.
 */
package com.belvoro.xiuzheng.bean;

/**
 * 列表项的选中状态(只在本地使用)
 */
public class CheckBean {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
