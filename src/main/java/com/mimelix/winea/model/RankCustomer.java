/*
 * Extends the status pair with customers ranked by quantity bought: each row gives the customer's
 * name, phone, image, quantity and rank, all as text.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of A_Customer_Order: customers ranked by quantity bought.
 */
public class RankCustomer extends GsonResult {

    /**
     * Null when the reply has no datas; the list keeps the reply's order.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One customer.
     */
    public static class DatasBean {
        private String HP_Name;
        private String HP_Tel;
        private String HP_Image;
        /**
         * Quantity bought as numeric text; summed with parseDouble.
         */
        private String Firstcount;
        /**
         * The rank shown from the fourth row on.
         */
        private String orderid;

        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        /**
         * parseDouble("12") gives 12.0, so rows of "12" and "3" sum to 15.0.
         */
        public String getFirstcount() {
            return Firstcount;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
