/*
 * Holds one city for a cascading picker: its id, its name and its counties. The picker shows
 * cityname.
 */
package com.belvoro.xiuzheng.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 市, 选择器显示市名
 */
public class CityListBean implements IPickerViewData {

    private String cityid;
    private String cityname;
    private List<CountyListBean> countylist;

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    /**
     * There is no setter for countylist, so callers can read the county list but cannot replace
     * it; only the parser fills it.
     */
    public List<CountyListBean> getCountylist() {
        return countylist;
    }

    @Override
    public String getPickerViewText() {
        return cityname;
    }
}
