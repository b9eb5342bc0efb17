/*
 * Top level of the location picker. It holds a province's id, its name and its cities, and each
 * city holds its counties. The fields have getters only, so parsing is what fills them.
 */
package com.belvoro.xiuzheng.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省 (gaincity 的 provincelist 项), 选择器显示省名
 */
public class ProvinceListBean implements IPickerViewData {

    private String provinceid;
    private String provincename;
    private List<CityListBean> citylist;

    public String getProvinceid() {
        return provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    public List<CityListBean> getCitylist() {
        return citylist;
    }

    @Override
    public String getPickerViewText() {
        return provincename;
    }
}
