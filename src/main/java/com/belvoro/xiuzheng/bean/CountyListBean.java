/*
 * Holds one county's id and name, the lowest level of the province, city and county picker. Its
 * picker text is the county name.
 */
package com.belvoro.xiuzheng.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 区/县, 选择器显示区县名
 */
public class CountyListBean implements IPickerViewData {

    private String countyid;
    private String countyname;

    public String getCountyid() {
        return countyid;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }

    public String getCountyname() {
        return countyname;
    }

    public void setCountyname(String countyname) {
        this.countyname = countyname;
    }

    @Override
    public String getPickerViewText() {
        return countyname;
    }
}
