/*
 * Holds the A2 account reply: data groups five totals, all kept as text, so they can be shown as
 * received without parsing.
 */
package com.mimelix.winea.model;

/**
 * Reply of A2_My_Account: the A2 account totals in data, each already formatted as text.
 */
public class AccountA2Info {

    /**
     * Null if the reply has no data object, and a call such as getData().getZJF() would then throw
     * a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A2 account totals.
     */
    public static class DataBean {
        /**
         * 总积分, total integral.
         */
        private String ZJF;
        /**
         * 总返利, total rebate.
         */
        private String ZFL;
        /**
         * 已返利, rebate paid out.
         */
        private String FFL;
        /**
         * 总销量, total quantity sold.
         */
        private String ZXL;
        /**
         * 总销售额, total sales value.
         */
        private String ZXE;

        /**
         * Values come back unchanged; nothing here parses or checks them.
         */
        public String getZJF() {
            return ZJF;
        }

        public String getZFL() {
            return ZFL;
        }

        public String getFFL() {
            return FFL;
        }

        public String getZXL() {
            return ZXL;
        }

        public String getZXE() {
            return ZXE;
        }
    }
}
