/*
 * Holds a dealer list shared by the full list and the search reply: each row carries the dealer's
 * id, account code, name, phone, image, company and invite code, all as text.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_List and Dealer_Query: one row per dealer.
 */
public class DealerName {

    /**
     * Null when the reply carries no datas, so check it before taking the size or a row.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One dealer.
     */
    public static class DatasBean {
        /**
         * Posted in a DealerIdEvent to open or edit the dealer.
         */
        private String HP_ID;
        private String HP_Code;
        private String HP_Name;
        private String HP_Tel;
        private String HP_Image;
        private String HP_Company;
        /**
         * Invite code; copied on long press.
         */
        private String HP_MCode;

        public String getHP_ID() {
            return HP_ID;
        }

        public String getHP_Code() {
            return HP_Code;
        }

        /**
         * Every getter returns its field as received, or null for a missing key; no trimming or
         * default value is applied.
         */
        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public String getHP_MCode() {
            return HP_MCode;
        }
    }
}
