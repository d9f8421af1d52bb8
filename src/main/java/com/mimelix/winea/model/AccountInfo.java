/*
 * Holds the account reply: data groups five totals as text, covering quantity, value, cost, rebate
 * and profit, shown as received.
 */
package com.mimelix.winea.model;

/**
 * Reply of A_My_Account: the account totals in data, each already formatted as text.
 */
public class AccountInfo {

    /**
     * Null if the reply has no data object, and reading a total through it would then throw a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Account totals.
     */
    public static class DataBean {
        /**
         * 总销量, total quantity sold.
         */
        private String ZXL;
        /**
         * 总成本, total cost.
         */
        private String ZCB;
        /**
         * 总返利, total rebate.
         */
        private String ZFL;
        /**
         * 总利润, total profit.
         */
        private String ZLR;
        /**
         * 总销售额, total sales value.
         */
        private String ZXE;

        /**
         * Nothing in this class assigns the totals, so a key the reply lacks reads as null.
         */
        public String getZXL() {
            return ZXL;
        }

        public String getZCB() {
            return ZCB;
        }

        public String getZFL() {
            return ZFL;
        }

        public String getZLR() {
            return ZLR;
        }

        public String getZXE() {
            return ZXE;
        }
    }
}
