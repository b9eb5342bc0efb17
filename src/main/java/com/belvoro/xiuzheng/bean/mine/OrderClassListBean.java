/*
 * Maps the order list response to data.orderList. Each order carries its number, a status code,
 * its total as a string and its products. OrderDetailsBean's product class extends the product
 * class here, so the list and detail responses share one product shape.
 */
package com.belvoro.xiuzheng.bean.mine;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 订单列表: {resultCode, msg, data: {orderList: [OrderListBean]}}
 */
public class OrderClassListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * One order in the list; its number field is orderId here, while the detail response names
         * it orderReference.
         */
        public static class OrderListBean {

            /**
             * 订单号
             */
            private String orderId;
            /**
             * 1 待付款, 2 待发货, 3 待收货, 4 已完成
             */
            private int orderType;
            /**
             * 合计, 作为 "money" 字符串传给支付页
             */
            private String orderRental;
            /**
             * The getter returns null if the response omits the products; nothing here substitutes
             * an empty list.
             */
            private List<OrderShopListBean> orderShopList;

            public String getOrderId() {
                return orderId;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOrderRental() {
                return orderRental;
            }

            public List<OrderShopListBean> getOrderShopList() {
                return orderShopList;
            }

            /**
             * 订单里的一件商品 (订单详情也用它)
             */
            public static class OrderShopListBean {

                private int shopId;
                private String shopTitle;
                /**
                 * Price and earned amount are strings as sent, while the count is an int, so a
                 * line total needs parsing: "12.50" with shopNumber 3 gives 37.50.
                 */
                private String shopPrice;
                private String earnTheAmount;
                private int shopNumber;
                private String shopPictureUrl;

                public int getShopId() {
                    return shopId;
                }

                public String getShopTitle() {
                    return shopTitle;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public String getEarnTheAmount() {
                    return earnTheAmount;
                }

                public int getShopNumber() {
                    return shopNumber;
                }

                public String getShopPictureUrl() {
                    return shopPictureUrl;
                }
            }
        }
    }
}
