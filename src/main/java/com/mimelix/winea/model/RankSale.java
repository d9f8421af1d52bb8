/*
 * Holds products ranked by sales value, with an isok flag, for both the plain and the A2 ranking:
 * each row gives the name, retail price, image, value and rank as text.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of A_ProductMoney_Order and A2_ProductMoney_Order: products ranked by sales value.
 */
public class RankSale {

    private String isok;
    /**
     * Null when the reply has no datas; rows keep the reply's order.
     */
    private List<DatasBean> datas;

    public String getIsok() {
        return isok;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One product.
     */
    public static class DatasBean {
        private String HJP_Name;
        /**
         * Retail price as text.
         */
        private String HJP_LPrice;
        private String HJPI_Image;
        /**
         * Sales value as numeric text; summed with parseDouble.
         */
        private String Money;
        /**
         * The rank shown as "NO." + orderid from the fourth row on.
         */
        private String orderid;

        public String getHJP_Name() {
            return HJP_Name;
        }

        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }

        /**
         * For example, "1200.50" and "99.50" sum to 1300.0 after parseDouble.
         */
        public String getMoney() {
            return Money;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
