/*
 * Holds one product's full details in data: name, code, two prices, year, colour, net content,
 * alcohol, origin, pairing, note and image, all as text for display.
 */
package com.mimelix.winea.model;

/**
 * Reply of A_Product_Detail: one product in data.
 */
public class ProductDetail {

    /**
     * Null when the reply carries no data; check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The product.
     */
    public static class DataBean {
        private String HJP_Name;
        /**
         * A product code, separate from the HJP_ID used to ask for the product; this reply has no
         * id field.
         */
        private String HJP_Code;
        /**
         * Retail price as text.
         */
        private String HJP_LPrice;
        /**
         * Wholesale price as text.
         */
        private String HJP_CPrice;
        private String HJP_Year;
        private String HJP_Colours;
        private String HJP_NetContent;
        private String HJP_Alcohol;
        private String HJP_Origin;
        private String HJP_Collocation;
        private String HJP_Note;
        private String HJPI_Image;

        public String getHJP_Name() {
            return HJP_Name;
        }

        public String getHJP_Code() {
            return HJP_Code;
        }

        /**
         * Parse before arithmetic: parseDouble("298.00") gives 298.0, while null text throws.
         */
        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public String getHJP_CPrice() {
            return HJP_CPrice;
        }

        public String getHJP_Year() {
            return HJP_Year;
        }

        public String getHJP_Colours() {
            return HJP_Colours;
        }

        public String getHJP_NetContent() {
            return HJP_NetContent;
        }

        public String getHJP_Alcohol() {
            return HJP_Alcohol;
        }

        public String getHJP_Origin() {
            return HJP_Origin;
        }

        /**
         * HJP_Collocation is passed on as text; the class does not split or format it.
         */
        public String getHJP_Collocation() {
            return HJP_Collocation;
        }

        public String getHJP_Note() {
            return HJP_Note;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }
    }
}
