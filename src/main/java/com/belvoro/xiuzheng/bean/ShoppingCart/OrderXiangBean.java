/*
 * Maps the order confirmation response. Its data holds a delivery address split into name, phone,
 * province, city, district and detail, plus a total and one ShopMessageBean per product line.
 * Fields are private with getters only, so the Gson parser fills them by field name.
 */
package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 确认订单: 默认收货地址(没有时 userAddreessId 为 0), 合计和商品
 */
public class OrderXiangBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * With Gson, a missing key leaves an int at 0 and a double at 0.0, so an absent address id
         * and an absent total both read as 0.
         */
        private int userAddreessId;
        private String userName;
        private String userTelephone;
        private String userProvince;
        private String userCity;
        private String userDistrict;
        private String userDetailedAddress;
        /**
         * Money values are doubles, so they carry binary rounding and should be formatted for
         * display.
         */
        private double shopRental;
        /**
         * Stays null, not empty, when the response has no shopMessage key.
         */
        private List<ShopMessageBean> shopMessage;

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

        public double getShopRental() {
            return shopRental;
        }

        public List<ShopMessageBean> getShopMessage() {
            return shopMessage;
        }

        /**
         * One product line of the order, read-only. Its field names match the keys that Gson maps
         * by name.
         */
        public static class ShopMessageBean {

            private int shopId;
            private int shopNumber;
            private String shopPictureUrl;
            private String shopTitle;
            private double shopPrice;
            private double earnTheAmount;

            public int getShopId() {
                return shopId;
            }

            public int getShopNumber() {
                return shopNumber;
            }

            public String getShopPictureUrl() {
                return shopPictureUrl;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public double getEarnTheAmount() {
                return earnTheAmount;
            }
        }
    }
}
