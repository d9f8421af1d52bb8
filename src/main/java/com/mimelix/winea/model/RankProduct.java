/*
 * Holds products ranked by quantity sold, for both the plain and the A2 ranking: each row gives
 * the name, retail price, image, quantity and rank as text.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of A_Product_Order and A2_Product_Order: products ranked by quantity sold.
 */
public class RankProduct {

    /**
     * Null when the reply has no datas; rows stay in the reply's rank order.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One product.
     */
    public static class DatasBean {
        private String HJP_Name;
        /**
         * Retail price as numeric text.
         */
        private String HJP_LPrice;
        private String HJPI_Image;
        /**
         * Quantity sold as numeric text.
         */
        private String Firstcount;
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
         * Text such as "24", which parseDouble turns into 24.0; null text throws.
         */
        public String getFirstcount() {
            return Firstcount;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
