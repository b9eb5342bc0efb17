/*
 * Maps the team response: data holds the member count, sales and profit totals, and userList with
 * one row per member giving avatar, name, phone and that member's own sales and profits. Values
 * are read through getters only.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 我的团队: 人数, 销售额, 利润和成员列表
 */
public class TeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Even the member count is a string, so using it as a number needs parsing, and a missing
         * value leaves it null rather than 0.
         */
        private String totalNumber;
        private String sales;
        private String profits;
        private List<UserListBean> userList;

        public String getTotalNumber() {
            return totalNumber;
        }

        public String getSales() {
            return sales;
        }

        public String getProfits() {
            return profits;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            private String userImage;
            private String username;
            private String telephone;
            private String sales;
            private String profits;

            public String getUserImage() {
                return userImage;
            }

            public String getUsername() {
                return username;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getSales() {
                return sales;
            }

            public String getProfits() {
                return profits;
            }
        }
    }
}
