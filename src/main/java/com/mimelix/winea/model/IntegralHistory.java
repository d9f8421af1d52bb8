/*
 * Holds a dealer's integral history: each record gives its type, date, source order code and
 * integral as text, and the integrals add up to the total earned.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_Integral_History: the integral a dealer earned. datas may be null when there is
 * none.
 */
public class IntegralHistory {

    /**
     * Test for null before looping, since a dealer with no records may get null instead of an
     * empty list.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One integral record.
     */
    public static class DatasBean {
        private String HJI_Type;
        private String Date;
        /**
         * The order code the integral came from.
         */
        private String Code;
        /**
         * Integral earned as numeric text; summed with parseDouble.
         */
        private String HJI_Integral;

        public String getHJI_Type() {
            return HJI_Type;
        }

        public String getDate() {
            return Date;
        }

        public String getCode() {
            return Code;
        }

        /**
         * "12.50" parses to 12.5, so two records of "12.50" and "7" sum to 19.5.
         */
        public String getHJI_Integral() {
            return HJI_Integral;
        }
    }
}
