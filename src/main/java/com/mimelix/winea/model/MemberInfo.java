/*
 * Holds one team member's details: name, sex, account phone, password, note and image, all as
 * text.
 */
package com.mimelix.winea.model;

/**
 * Reply of A2_Dealer_Team_Personal: one team member in data.
 */
public class MemberInfo {

    /**
     * Null when the reply has no data; check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The member.
     */
    public static class DataBean {
        private String HP_Name;
        private String HP_Sex;
        /**
         * The member's phone, which is the account.
         */
        private String HP_Code;
        private String HP_Password;
        private String HP_Note;
        private String HP_Image;

        /**
         * Getters return the fields as received, and a missing key gives null, not an empty
         * string.
         */
        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Sex() {
            return HP_Sex;
        }

        public String getHP_Code() {
            return HP_Code;
        }

        public String getHP_Password() {
            return HP_Password;
        }

        public String getHP_Note() {
            return HP_Note;
        }

        public String getHP_Image() {
            return HP_Image;
        }
    }
}
