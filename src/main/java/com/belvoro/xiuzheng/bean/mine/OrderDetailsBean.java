/*
 * Maps one order's detail: data.orderList is a single object here, not an array as in
 * OrderClassListBean. It carries the status, number, buyer contact and address, message, amounts,
 * times, payment method and the products. Every value but the status is a string, and fields are
 * read through getters only.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 订单详情: {resultCode, msg, data: {orderList: OrderListBean}} (orderList 是单个订单)
 */
public class OrderDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderListBean orderList;

        public OrderListBean getOrderList() {
            return orderList;
        }

        /**
         * A different class from the list screen's order: the number is orderReference rather than
         * orderId, and the amount sent to payment is sumofSalesPrice rather than orderRental.
         */
        public static class OrderListBean {

            /**
             * 1 待付款, 2 待发货, 3 待收货, 4 已完成
             */
            private int orderType;
            /**
             * 订单号
             */
            private String orderReference;
            /**
             * 实付款, 作为 "money" 字符串传给支付页
             */
            private String sumofSalesPrice;
            private String userName;
            private String userTelephone;
            private String userDetailedAddress;
            private String buyerMessage;
            /**
             * Order amount and coupon are strings as sent; any arithmetic across them and
             * sumofSalesPrice needs each parsed first.
             */
            private String orderAmount;
            private String discountCoupon;
            private String orderTime;
            private String timeOfPayment;
            private String paymentMethod;
            /**
             * Elements use this file's empty subclass, so each product has the same id, title,
             * price, earned amount, count and picture fields as in the order list.
             */
            private List<OrderShopListBean> orderShopList;

            public int getOrderType() {
                return orderType;
            }

            public String getOrderReference() {
                return orderReference;
            }

            public String getSumofSalesPrice() {
                return sumofSalesPrice;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserTelephone() {
                return userTelephone;
            }

            public String getUserDetailedAddress() {
                return userDetailedAddress;
            }

            public String getBuyerMessage() {
                return buyerMessage;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getDiscountCoupon() {
                return discountCoupon;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getTimeOfPayment() {
                return timeOfPayment;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public List<OrderShopListBean> getOrderShopList() {
                return orderShopList;
            }

            /**
             * 与订单列表的商品同形
             */
            public static class OrderShopListBean extends OrderClassListBean.DataBean.OrderListBean.OrderShopListBean {
            }
        }
    }
}
