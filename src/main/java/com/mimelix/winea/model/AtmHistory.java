/*
 * Holds the withdrawal history: one entry per withdrawal with its type, date and integral as text,
 * where the integrals add up to the total withdrawn.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_Atm_History: a dealer's withdrawals. datas may be null when there are none.
 */
public class AtmHistory {

    /**
     * Check for null before iterating, since a history with no withdrawals may arrive as null
     * rather than an empty list.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One withdrawal.
     */
    public static class DatasBean {
        private String HJA_Type;
        private String HJA_Date;
        /**
         * Integral withdrawn as numeric text; summed with parseDouble.
         */
        private String HJA_Integral;

        public String getHJA_Type() {
            return HJA_Type;
        }

        public String getHJA_Date() {
            return HJA_Date;
        }

        public String getHJA_Integral() {
            return HJA_Integral;
        }
    }
}
