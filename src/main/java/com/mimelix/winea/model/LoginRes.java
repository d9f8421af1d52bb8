/*
 * Extends the status pair with the signed-in user's profile: id, role, name, company, image and
 * invite code, all text, so the caller checks isok before reading data.
 */
package com.mimelix.winea.model;

/**
 * Reply of LoginA. data holds the signed-in user's profile, which LoginActivity stores under the
 * HP_* keys.
 */
public class LoginRes extends GsonResult {

    /**
     * May be null when the reply carries no data; read it only after isok is "true".
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The user's profile.
     */
    public static class DataBean {
        /**
         * Numeric text, e.g. "12"; LoginActivity stores it as an int.
         */
        private String HP_ID;
        /**
         * 管理员, 文员 or 大客户; picks the home layout.
         */
        private String HP_Role;
        private String HP_Name;
        private String HP_Company;
        /**
         * Avatar address, may be empty.
         */
        private String HP_Image;
        /**
         * The user's invite code.
         */
        private String HP_MCode;

        /**
         * Integer.parseInt("12") gives 12, while non-numeric or null text throws, so the stored
         * int relies on the server's format.
         */
        public String getHP_ID() {
            return HP_ID;
        }

        public String getHP_Role() {
            return HP_Role;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        public String getHP_MCode() {
            return HP_MCode;
        }
    }
}
