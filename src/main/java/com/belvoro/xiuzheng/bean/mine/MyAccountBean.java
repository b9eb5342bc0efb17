/*
 * Maps the account response: data carries the current balance, earned money and revenue royalty as
 * doubles, and financialDetails holds one row per entry with a title, a time string and an amount.
 * Unlike the other response beans in this package, every level here has setters, so an instance
 * can be built or changed in code as well as parsed.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 我的账户 (fastjson 解析): 余额, 货款, 收益提成和明细(type 0 提现, 1 收益)
 */
public class MyAccountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Money is kept as double, so display code should format it rather than print it raw; 0.1
         * + 0.2 prints as 0.30000000000000004.
         */
        private double currentBalance;
        private double earnMoney;
        private double revenueRoyalty;
        /**
         * The getter returns the field as is, so it is null when the response omits the list;
         * check before iterating.
         */
        private List<FinancialDetailsBean> financialDetails;

        public double getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(double currentBalance) {
            this.currentBalance = currentBalance;
        }

        public double getEarnMoney() {
            return earnMoney;
        }

        public void setEarnMoney(double earnMoney) {
            this.earnMoney = earnMoney;
        }

        public double getRevenueRoyalty() {
            return revenueRoyalty;
        }

        public void setRevenueRoyalty(double revenueRoyalty) {
            this.revenueRoyalty = revenueRoyalty;
        }

        public List<FinancialDetailsBean> getFinancialDetails() {
            return financialDetails;
        }

        public void setFinancialDetails(List<FinancialDetailsBean> financialDetails) {
            this.financialDetails = financialDetails;
        }

        /**
         * 明细的一行: 说明, 时间, 金额
         */
        public static class FinancialDetailsBean {

            private String title;
            private String time;
            private double money;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }
}
