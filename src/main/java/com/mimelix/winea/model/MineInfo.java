/*
 * Holds the signed-in user's profile reply: account code, name, phone, mail, company and image,
 * each as text.
 */
package com.mimelix.winea.model;

/**
 * Reply of A_My_Info: the signed-in user's profile in data.
 */
public class MineInfo {

    /**
     * Null when the reply lacks data, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The profile.
     */
    public static class DataBean {
        private String HP_Code;
        private String HP_Name;
        private String HP_Tel;
        private String HP_Mail;
        private String HP_Company;
        private String HP_Image;

        /**
         * Each getter returns its field unchanged, and a key the reply lacks reads as null.
         */
        public String getHP_Code() {
            return HP_Code;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public String getHP_Mail() {
            return HP_Mail;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public String getHP_Image() {
            return HP_Image;
        }
    }
}
