/*
 * Pairs a first-level category title with its int id. Both are mutable and start as null and 0.
 */
package com.belvoro.xiuzheng.bean.home;

/**
 * 首页的一级分类标签
 */
public class HomeListBean {

    private String title;
    private int titleId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }
}
