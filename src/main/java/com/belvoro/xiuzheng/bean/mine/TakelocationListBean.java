/*
 * Maps the address list response, whose data is a JSON array rather than an object. Each DataBean
 * is Serializable so it can travel in an Intent extra. Only userIsType has a setter, so code can
 * change the default flag on an instance while every other field stays as parsed.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表: {resultCode, msg, data: [DataBean]}
 */
public class TakelocationListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个收货地址, 编辑时放在 "Location" 里传给 AddressAddActivity
     */
    public static class DataBean implements Serializable {

        private int userAddreessId;
        private String userName;
        private String userTelephone;
        /**
         * Province, city and district each have a display name here and a separate string id
         * below; both sets are returned by getters.
         */
        private String userProvince;
        private String userCity;
        private String userDistrict;
        private String userDetailedAddress;
        private String userProvinceId;
        private String userCityId;
        private String userDistrictId;
        /**
         * 0 普通, 非 0 默认地址
         */
        private int userIsType;

        public int getUserAddreessId() {
            return userAddreessId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public String getUserProvince() {
            return userProvince;
        }

        public String getUserCity() {
            return userCity;
        }

        public String getUserDistrict() {
            return userDistrict;
        }

        public String getUserDetailedAddress() {
            return userDetailedAddress;
        }

        public String getUserProvinceId() {
            return userProvinceId;
        }

        public String getUserCityId() {
            return userCityId;
        }

        public String getUserDistrictId() {
            return userDistrictId;
        }

        public int getUserIsType() {
            return userIsType;
        }

        /**
         * Changes only this object; marking a new default does not clear the flag on any other
         * address, which is left to the caller.
         */
        public void setUserIsType(int userIsType) {
            this.userIsType = userIsType;
        }
    }
}
