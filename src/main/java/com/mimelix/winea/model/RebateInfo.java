/*
 * Holds a dealer's integral totals in a one-entry list: rebate paid out, integral earned and
 * integral still available, all as text.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_Integral and of a successful Dealer_ATM: data is a list whose first entry holds
 * the dealer's integral totals.
 */
public class RebateInfo {

    /**
     * Read getData().get(0) only after checking that the list is non-null and non-empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A dealer's integral totals.
     */
    public static class DataBean {
        /**
         * 返利总额, total rebate paid out.
         */
        private String ZATM;
        /**
         * 返利积分, total integral earned.
         */
        private String ZIntegral;
        /**
         * 可返利积分, integral still available, numeric text; the upper bound of a withdrawal.
         */
        private String YIntegral;

        public String getZATM() {
            return ZATM;
        }

        public String getZIntegral() {
            return ZIntegral;
        }

        /**
         * With "500", a request of 600 is over the bound, because parseDouble gives 500.0 and 600
         * > 500.0.
         */
        public String getYIntegral() {
            return YIntegral;
        }
    }
}
