/*
 * Maps the earnings response. data holds the total earned and total order amounts, plus userList
 * with one row per time label giving that row's order amount and earned amount. No setters exist,
 * so fields can only be filled reflectively, as a JSON parser does.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 我的赚取: 赚取金额, 订单金额和明细
 */
public class GainBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Totals stay as the strings sent, so summing or comparing them needs parsing first; for
         * example, "9.5" sorts after "10.0" as text.
         */
        private String amountMoney;
        private String orderAmount;
        private List<UserListBean> userList;

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            private String timer;
            private String orderAmount;
            private String amountMoney;

            public String getTimer() {
                return timer;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getAmountMoney() {
                return amountMoney;
            }
        }
    }
}
