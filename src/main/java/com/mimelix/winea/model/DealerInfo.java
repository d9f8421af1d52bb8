/*
 * Holds a single-record response for one person's profile. Unlike the list models, data is a typed
 * DataBean and datas is an untyped Object, matching the sample where data holds the record and
 * datas is empty. All values are Strings named exactly as the response keys, so a name-based
 * mapper can fill them.
 */
package com.mimelix.winea.model;

public class DealerInfo {

    /**
     * isok : 1
     * info : success
     * data : {"HP_ID":"080ea4d7-c8a6-4a82-9e0f-aae26efacc25","HP_Code":"","HP_Name":"","HP_Tel":"","HP_Image":"image/user/role_031f3da7-5ad2-4bf9-9f2b-94ac8a88fd89.jpg","HP_Company":"","HP_MCode":"2f8a3420","HP_Note":"","HP_Date":"11-19 18:26","HP_Address":""}
     * datas : {}
     * type : 0
     * pagecount : 0
     */

    private String isok;
    /**
     * Pairs with isok as in the list models; compare isok with equals("1").
     */
    private String info;
    /**
     * Stays null when the response lacks data, so check it before reading fields.
     */
    private DataBean data;
    /**
     * Empty object in the sample; typed Object so any shape is accepted.
     */
    private Object datas;
    private String type;
    private String pagecount;

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPagecount() {
        return pagecount;
    }

    public void setPagecount(String pagecount) {
        this.pagecount = pagecount;
    }

    /**
     * The profile record; HP_Name, HP_Tel, HP_Company, HP_Note and HP_Address are empty in the
     * sample, so views need fallbacks.
     */
    public static class DataBean {
        /**
         * HP_ID : 080ea4d7-c8a6-4a82-9e0f-aae26efacc25
         * HP_Code :
         * HP_Name :
         * HP_Tel :
         * HP_Image : image/user/role_031f3da7-5ad2-4bf9-9f2b-94ac8a88fd89.jpg
         * HP_Company :
         * HP_MCode : 2f8a3420
         * HP_Note :
         * HP_Date : 11-19 18:26
         * HP_Address :
         */

        private String HP_ID;
        private String HP_Code;
        private String HP_Name;
        private String HP_Tel;
        /**
         * Relative image path in the sample, to be joined to a server address before loading.
         */
        private String HP_Image;
        private String HP_Company;
        /**
         * Holds a short code in the sample; BillInfo's field of the same name can be null.
         */
        private String HP_MCode;
        private String HP_Note;
        /**
         * Display text with month, day and time but no year, so it cannot be sorted or parsed into
         * a full date.
         */
        private String HP_Date;
        private String HP_Address;

        public String getHP_ID() {
            return HP_ID;
        }

        public void setHP_ID(String HP_ID) {
            this.HP_ID = HP_ID;
        }

        public String getHP_Code() {
            return HP_Code;
        }

        public void setHP_Code(String HP_Code) {
            this.HP_Code = HP_Code;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public void setHP_Name(String HP_Name) {
            this.HP_Name = HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public void setHP_Tel(String HP_Tel) {
            this.HP_Tel = HP_Tel;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        public void setHP_Image(String HP_Image) {
            this.HP_Image = HP_Image;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public void setHP_Company(String HP_Company) {
            this.HP_Company = HP_Company;
        }

        public String getHP_MCode() {
            return HP_MCode;
        }

        public void setHP_MCode(String HP_MCode) {
            this.HP_MCode = HP_MCode;
        }

        public String getHP_Note() {
            return HP_Note;
        }

        public void setHP_Note(String HP_Note) {
            this.HP_Note = HP_Note;
        }

        public String getHP_Date() {
            return HP_Date;
        }

        public void setHP_Date(String HP_Date) {
            this.HP_Date = HP_Date;
        }

        public String getHP_Address() {
            return HP_Address;
        }

        public void setHP_Address(String HP_Address) {
            this.HP_Address = HP_Address;
        }
    }
}
