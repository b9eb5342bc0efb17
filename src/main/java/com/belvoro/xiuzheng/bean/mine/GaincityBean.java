/*
 * Maps the province, city and county tree under data.provincelist. The three nested classes add no
 * fields; each extends the shared ProvinceListBean, CityListBean or CountyListBean so this
 * response gets its own types with the same shape.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.bean.CityListBean;
import com.belvoro.xiuzheng.bean.CountyListBean;
import com.belvoro.xiuzheng.bean.ProvinceListBean;

import java.util.List;

/**
 * 省市县: {resultCode, msg, data: {provincelist: [...]}}, 各级与 bean 包的 ProvinceListBean 等同形
 */
public class GaincityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProvincelistBean> provincelist;

        public List<ProvincelistBean> getProvincelist() {
            return provincelist;
        }

        public static class ProvincelistBean extends ProvinceListBean {

            /**
             * Nesting only scopes the class names; it adds no field that links a province to its
             * cities.
             */
            public static class CitylistBean extends CityListBean {

                public static class CountylistBean extends CountyListBean {
                }
            }
        }
    }
}
