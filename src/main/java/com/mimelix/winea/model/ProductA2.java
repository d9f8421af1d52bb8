/*
 * Holds the product list for an A2 user: each product gives its name, year, alcohol, image and
 * four prices as text, from retail and wholesale down to the second and third levels for that
 * user.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of A2_Dealer_ProductList: the products with the A2 user's price levels.
 */
public class ProductA2 {

    /**
     * Null when the reply has no datas; check it before looping.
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
         * Year and alcohol are kept as text and never parsed here.
         */
        private String HJP_Year;
        private String HJP_Alcohol;
        /**
         * Retail price as text.
         */
        private String HJP_LPrice;
        /**
         * Wholesale price as text.
         */
        private String HJP_CPrice;
        /**
         * Second-level (dealer) price as text.
         */
        private String HJPM_DPrice;
        /**
         * Third-level (sale) price as text.
         */
        private String HJPM_SPrice;
        private String HJPI_Image;

        public String getHJP_Name() {
            return HJP_Name;
        }

        public String getHJP_Year() {
            return HJP_Year;
        }

        public String getHJP_Alcohol() {
            return HJP_Alcohol;
        }

        /**
         * Each price is text, so parse it with parseDouble before comparing, e.g. "198.00" gives
         * 198.0.
         */
        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public String getHJP_CPrice() {
            return HJP_CPrice;
        }

        public String getHJPM_DPrice() {
            return HJPM_DPrice;
        }

        public String getHJPM_SPrice() {
            return HJPM_SPrice;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }
    }
}
