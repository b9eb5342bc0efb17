/*
 * Maps the merchant entry fee response, exposing data.prices as a double that reads 0.0 if the
 * response omits it.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

/**
 * 商家入驻费用: data.prices
 */
public class MerchantBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double prices;

        public double getPrices() {
            return prices;
        }
    }
}
