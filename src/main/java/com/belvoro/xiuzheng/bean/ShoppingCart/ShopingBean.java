/*
 * Maps the shopping cart response. Its data wraps shopCartList, and each ShopCartListBean is one
 * cart row. Every field is read-only and filled by the parser from the key that matches the field
 * name. A screen can copy each row into a ProductEntity, whose shoppingCartId and type mirror the
 * fields here.
 */
package com.belvoro.xiuzheng.bean.ShoppingCart;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 购物车列表: {resultCode, msg, data: {shopCartList: [ShopCartListBean]}}
 */
public class ShopingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShopCartListBean> shopCartList;

        public List<ShopCartListBean> getShopCartList() {
            return shopCartList;
        }

        public static class ShopCartListBean {

            /**
             * The cart row id is separate from shopId, and a ProductEntity made from this row
             * carries it as shoppingCartId.
             */
            private int shoppingCartId;
            private int shopId;
            private String shopTitle;
            /**
             * Price and earnings are doubles. An absent key leaves 0.0, and sums carry binary
             * rounding.
             */
            private double shopPrice;
            /**
             * The count is an int and reads 0 when the key is missing.
             */
            private int shopNumber;
            private String shopPictureUrl;
            /**
             * "0" 预热, "1" 特卖, "" 普通 (不能为 null)
             */
            private String type;
            private double earnTheAmount;

            public int getShoppingCartId() {
                return shoppingCartId;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public int getShopNumber() {
                return shopNumber;
            }

            public String getShopPictureUrl() {
                return shopPictureUrl;
            }

            public String getType() {
                return type;
            }

            public double getEarnTheAmount() {
                return earnTheAmount;
            }
        }
    }
}
