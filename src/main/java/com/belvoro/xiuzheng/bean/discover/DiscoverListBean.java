/*
 * Maps the discover feed response into three levels: the shared status, a DataBean holding
 * discoverList, and one DiscoverListData per post. Each post has its text, release time, labels,
 * images, hit count and a linked product's share details. Every level has a public getter and
 * setter for each field, which bean parsers such as fastjson use to write values.
 */
package com.belvoro.xiuzheng.bean.discover;

import com.belvoro.xiuzheng.bean.BaseBean;

import java.util.List;

/**
 * 发现列表 (fastjson 解析): {resultCode, msg, data: {discoverList: [DiscoverListData]}}
 */
public class DiscoverListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Lets the parser set data, and lets callers swap in a DataBean of their own.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null when the response has no discoverList key, so check it before iterating.
         */
        private List<DiscoverListData> discoverList;

        public List<DiscoverListData> getDiscoverList() {
            return discoverList;
        }

        public void setDiscoverList(List<DiscoverListData> discoverList) {
            this.discoverList = discoverList;
        }

        public static class DiscoverListData {

            /**
             * Both ints read 0 when their key is missing, so 0 cannot tell an absent id from a
             * real one.
             */
            private int id;
            private int shopId;
            private String headline;
            private String content;
            private String systematicName;
            /**
             * The release time is kept as the received String; nothing here parses it.
             */
            private String releaseTime;
            /**
             * 逗号分隔的标签名, 与 labelId 一一对应
             */
            private String label;
            /**
             * Splitting label and labelId on commas gives matching entries at each index. For
             * example, label a,b with labelId 3,7 pairs a with 3 and b with 7.
             */
            private String labelId;
            /**
             * 逗号分隔的图片相对路径
             */
            private String pictureUrl;
            /**
             * An int counter that is 0 when the key is absent.
             */
            private int hits;
            /**
             * These four fields, shareUrl, shopName, shopPrice and EWM, line up with ShareBean's
             * constructor arguments. EWM maps to qrcodeImage, so a post can become a ShareBean
             * field for field.
             */
            private String shareUrl;
            private String shopName;
            private double shopPrice;
            private String EWM;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getHeadline() {
                return headline;
            }

            public void setHeadline(String headline) {
                this.headline = headline;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSystematicName() {
                return systematicName;
            }

            public void setSystematicName(String systematicName) {
                this.systematicName = systematicName;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(double shopPrice) {
                this.shopPrice = shopPrice;
            }

            /**
             * The accessors keep the upper-case spelling. A parser matching keys through getEWM
             * and setEWM depends on it, so renaming the field or accessors can change which key
             * binds.
             */
            public String getEWM() {
                return EWM;
            }

            public void setEWM(String EWM) {
                this.EWM = EWM;
            }
        }
    }
}
