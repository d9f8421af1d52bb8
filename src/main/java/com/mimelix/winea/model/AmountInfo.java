/*
 * Holds the dealer's sales list; each row carries a product's name, image and rank, and its
 * quantity and unit price as text, so a row's value is quantity times price once both are parsed.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_SaleList: one row per product the dealer sold, in rank order.
 */
public class AmountInfo {

    /**
     * Null when the reply has no datas; rows keep the reply's order, which is the rank order.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One product's sales.
     */
    public static class DatasBean {
        private String HOS_Name;
        /**
         * Quantity sold as numeric text; summed with parseDouble.
         */
        private String HOS_Firstcount;
        /**
         * Unit price as numeric text; multiplied by the quantity.
         */
        private String HOS_Price;
        private String HJPI_Image;
        /**
         * The rank number shown as "NO." + orderid from the fourth row on.
         */
        private String orderid;

        public String getHOS_Name() {
            return HOS_Name;
        }

        public String getHOS_Firstcount() {
            return HOS_Firstcount;
        }

        /**
         * parseDouble of null throws a NullPointerException and of non-numeric text a
         * NumberFormatException, so the arithmetic relies on the reply sending numbers, e.g. "3"
         * and "160.5" give 481.5.
         */
        public String getHOS_Price() {
            return HOS_Price;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
