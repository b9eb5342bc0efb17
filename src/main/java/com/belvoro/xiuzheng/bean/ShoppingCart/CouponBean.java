/*
 * Maps the coupon-list response onto nested classes. The outer bean adds data to the shared
 * status, data wraps the list, and each DiscountCouponListBean is one coupon. No setters exist, so
 * values come only from the parser.
 */
package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 优惠券列表: {resultCode, msg, data: {discountCouponList: [DiscountCouponListBean]}}
 */
public class CouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DiscountCouponListBean> discountCouponList;

        public List<DiscountCouponListBean> getDiscountCouponList() {
            return discountCouponList;
        }

        public static class DiscountCouponListBean {

            private int cardId;
            /**
             * 可抵扣的金额
             */
            private double cardVolumeBalance;
            private String periodOfValidity;
            /**
             * Face value arrives as text, while the balance is a double, so only cardVolumeBalance
             * can be used in arithmetic.
             */
            private String faceValue;

            public int getCardId() {
                return cardId;
            }

            public double getCardVolumeBalance() {
                return cardVolumeBalance;
            }

            public String getPeriodOfValidity() {
                return periodOfValidity;
            }

            public String getFaceValue() {
                return faceValue;
            }
        }
    }
}
