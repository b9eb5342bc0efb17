/*
 * Maps the search response into classifyList items. Data and the list have getters only, so
 * callers can read them but cannot replace them.
 */
package com.belvoro.xiuzheng.bean.home;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 搜索: {resultCode, msg, data: {classifyList: [ClassifyListBean]}}
 */
public class SearchRootBean extends BaseBean {

    private SearchDataBean data;

    public SearchDataBean getData() {
        return data;
    }

    public static class SearchDataBean {

        /**
         * Stays null when the response has no classifyList key.
         */
        private List<ClassifyListBean> classifyList;

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        /**
         * 搜索结果项: 与 TomrrowBean 同形
         */
        public static class ClassifyListBean extends TomrrowBean {
        }
    }
}
