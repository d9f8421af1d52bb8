/*
 * Holds a dealer's product list with an isok flag; each product gives its id, name, wholesale and
 * retail prices, image, and the dealer's own two prices. Those two are the only fields with
 * setters, so a row can keep the edited value until it is sent back.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_ProductList: a dealer's products with the dealer's own two prices, which the
 * screen edits in place.
 */
public class ProductInfo {

    private String isok;
    /**
     * Rows are changed through the setters, so this list also holds the edited prices.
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
        private String HJP_ID;
        private String HJP_Name;
        /**
         * Wholesale price as text.
         */
        private String HJP_CPrice;
        /**
         * Retail price as text.
         */
        private String HJP_LPrice;
        /**
         * Dealer price as text; edited in the row and sent as dmoney.
         */
        private String HJPM_DPrice;
        /**
         * Sale price as text; edited in the row and sent as smoney.
         */
        private String HJPM_SPrice;
        private String HJPI_Image;

        public String getHJP_ID() {
            return HJP_ID;
        }

        public String getHJP_Name() {
            return HJP_Name;
        }

        public String getHJP_CPrice() {
            return HJP_CPrice;
        }

        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public String getHJPM_DPrice() {
            return HJPM_DPrice;
        }

        /**
         * Stores the text as given, with no check: "12.5", "" and null are all kept, so validate
         * before calling.
         */
        public void setHJPM_DPrice(String HJPM_DPrice) {
            this.HJPM_DPrice = HJPM_DPrice;
        }

        public String getHJPM_SPrice() {
            return HJPM_SPrice;
        }

        public void setHJPM_SPrice(String HJPM_SPrice) {
            this.HJPM_SPrice = HJPM_SPrice;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }
    }
}
