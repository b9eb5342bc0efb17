/*
 * Models one top-level (stair) section with a title, an int id and a list of second-level entries.
 * Each entry carries its own title, id and picture URL string. The outer and nested classes only
 * store and return values as given.
 */
package com.belvoro.xiuzheng.bean.home;

import java.util.List;

public class ShopBean {
    private String stairTitle;
    private List<SecondLevelListBean> secondLevelList;

    public String getStairTitle() {
        return stairTitle;
    }

    public void setStairTitle(String stairTitle) {
        this.stairTitle = stairTitle;
    }

    public int getStairId() {
        return stairId;
    }

    public void setStairId(int stairId) {
        this.stairId = stairId;
    }

    /**
     * Declared after its accessors, which Java allows; as an int it reads 0 until setStairId is
     * called.
     */
    private int stairId;

    public List<SecondLevelListBean> getSecondLevelList() {
        return secondLevelList;
    }

    public void setSecondLevelList(List<SecondLevelListBean> secondLevelList) {
        this.secondLevelList = secondLevelList;
    }

    /**
     * Static nested, so entries can be created without an enclosing ShopBean instance.
     */
    public static class SecondLevelListBean {
        private String secondLevelTitle;
        private int secondLevelId;
        private String secondLevelPictureUrl;

        public String getSecondLevelTitle() {
            return secondLevelTitle;
        }

        public void setSecondLevelTitle(String secondLevelTitle) {
            this.secondLevelTitle = secondLevelTitle;
        }

        public int getSecondLevelId() {
            return secondLevelId;
        }

        public void setSecondLevelId(int secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public String getSecondLevelPictureUrl() {
            return secondLevelPictureUrl;
        }

        public void setSecondLevelPictureUrl(String secondLevelPictureUrl) {
            this.secondLevelPictureUrl = secondLevelPictureUrl;
        }
    }
}
