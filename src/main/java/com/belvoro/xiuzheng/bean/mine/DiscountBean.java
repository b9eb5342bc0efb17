/*
 * Maps the coupon response to data.discountCouponList. Each entry takes every field and getter
 * from the CouponBean coupon entry and adds none of its own.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.CouponBean;

import java.util.List;

/**
 * 我的优惠券 / 兑换: 与 CouponBean 同一接口, 同形
 */
public class DiscountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<discountCouponListBean> discountCouponList;

        public List<discountCouponListBean> getDiscountCouponList() {
            return discountCouponList;
        }
    }

    /**
     * Empty subclass that gives this response its own element type while keeping the CouponBean
     * coupon shape, so changing that parent changes parsing here too.
     */
    public static class discountCouponListBean extends CouponBean.DataBean.DiscountCouponListBean {
    }
}
