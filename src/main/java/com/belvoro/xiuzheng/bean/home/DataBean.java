/*
 * Groups the lists that make up one home payload: slide-show entries, today items, first-level
 * classes, classified items and stair sections, each with its own element type. Every field is
 * package-private and starts null. Each getter hands back the same list instance its setter
 * stored, so nothing is copied or checked.
 */
package com.belvoro.xiuzheng.bean.home;

import java.util.List;

public class DataBean {
    List<TodayFragBen> slideShowList;

    public List<TodayFragBen> getSlideShowList() {
        return slideShowList;
    }

    public void setSlideShowList(List<TodayFragBen> slideShowList) {
        this.slideShowList = slideShowList;
    }

    List<TodayBean> specialtyTodayList;

    public List<TodayBean> getSpecialtyTodayList() {
        return specialtyTodayList;
    }

    public void setSpecialtyTodayList(List<TodayBean> specialtyTodayList) {
        this.specialtyTodayList = specialtyTodayList;
    }

    List<HomeListBean> firstClassList;

    public List<HomeListBean> getFirstClassList() {
        return firstClassList;
    }

    public void setFirstClassList(List<HomeListBean> firstClassList) {
        this.firstClassList = firstClassList;
    }

    List<TomrrowBean> classifyList;

    public List<TomrrowBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<TomrrowBean> classifyList) {
        this.classifyList = classifyList;
    }
    /**
     * Holds ShopBean sections, each carrying its own nested list of second-level entries.
     */
    List<ShopBean> stairList;

    public List<ShopBean> getStairList() {
        return stairList;
    }

    public void setStairList(List<ShopBean> stairList) {
        this.stairList = stairList;
    }
}
