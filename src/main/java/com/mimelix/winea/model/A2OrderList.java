/*
 * Holds one paged order-list response: status fields, a page count and a list of orders, each with
 * its own list of image detail rows. Every value, counts and money included, is a String, so
 * callers parse numbers themselves and must cope with empty strings or null. Field names copy the
 * response keys letter for letter, case and underscores included, which a name-based JSON mapper
 * relies on; renaming a field can leave it unset. Getters hand back the stored list itself, so
 * edits through them change this object.
 */
package com.mimelix.winea.model;

import java.util.List;

public class A2OrderList {


    /**
     * isok : 1
     * info : success
     * data : {}
     * type : 0
     * pagecount : 10
     * datas : [{"HO_ID":"97c5d607-b31c-4fa6-87cc-5d5eb6d76051","HO_Code":"201701040001","HO_Date":"01-04 11:10","HO_State":"0","HO_Ymoney":"0.000","HO_Firstcount":"0","HP_ID":"b753cba7-21a7-4f6c-94ab-88f0259ef869","HP_Name":"","HP_Company":"","HO_Type":"1","HO_Integral":"0.000","HO_FIntegral":"0","Detail":[{"img":"image/hjw/191b027c-6384-4e3b-9d7a-732a962c374a.png","HO_ID":"97c5d607-b31c-4fa6-87cc-5d5eb6d76051","HO_State":"0"}]}]
     */

    private String isok;
    /**
     * The sample pairs info "success" with isok "1"; isok is text, so test it with equals("1"),
     * not as a number.
     */
    private String info;
    /**
     * Typed Object because list responses send an empty object here; DealerInfo reverses this,
     * typing data and leaving datas as Object.
     */
    private Object data;
    private String type;
    /**
     * Page count as text, e.g. "10"; Integer.parseInt throws on null or an empty string, so check
     * first.
     */
    private String pagecount;
    /**
     * Stays null when the response has no datas key, since nothing here initializes it.
     */
    private List<DatasBean> datas;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One order row; the sample's HP_Name and HP_Company are empty, so display code needs a
     * fallback for them.
     */
    public static class DatasBean {
        /**
         * HO_ID : 97c5d607-b31c-4fa6-87cc-5d5eb6d76051
         * HO_Code : 201701040001
         * HO_Date : 01-04 11:10
         * HO_State : 0
         * HO_Ymoney : 0.000
         * HO_Firstcount : 0
         * HP_ID : b753cba7-21a7-4f6c-94ab-88f0259ef869
         * HP_Name :
         * HP_Company :
         * HO_Type : 1
         * HO_Integral : 0.000
         * HO_FIntegral : 0
         * Detail : [{"img":"image/hjw/191b027c-6384-4e3b-9d7a-732a962c374a.png","HO_ID":"97c5d607-b31c-4fa6-87cc-5d5eb6d76051","HO_State":"0"}]
         */

        private String HO_ID;
        private String HO_Code;
        /**
         * Preformatted display text with month, day and time but no year in the sample, so string
         * order is not time order across years.
         */
        private String HO_Date;
        private String HO_State;
        /**
         * Three decimals in the sample, e.g. "0.000", so comparing the raw string with "0" fails;
         * parse it first.
         */
        private String HO_Ymoney;
        private String HO_Firstcount;
        private String HP_ID;
        private String HP_Name;
        private String HP_Company;
        private String HO_Type;
        /**
         * HO_Integral arrives with three decimals and HO_FIntegral as a whole number in the
         * sample, so parse each with a type that fits.
         */
        private String HO_Integral;
        private String HO_FIntegral;
        /**
         * Capital D matches the response key; each entry repeats the parent's HO_ID and HO_State.
         */
        private List<DetailBean> Detail;

        public String getHO_ID() {
            return HO_ID;
        }

        public void setHO_ID(String HO_ID) {
            this.HO_ID = HO_ID;
        }

        public String getHO_Code() {
            return HO_Code;
        }

        public void setHO_Code(String HO_Code) {
            this.HO_Code = HO_Code;
        }

        public String getHO_Date() {
            return HO_Date;
        }

        public void setHO_Date(String HO_Date) {
            this.HO_Date = HO_Date;
        }

        public String getHO_State() {
            return HO_State;
        }

        public void setHO_State(String HO_State) {
            this.HO_State = HO_State;
        }

        public String getHO_Ymoney() {
            return HO_Ymoney;
        }

        public void setHO_Ymoney(String HO_Ymoney) {
            this.HO_Ymoney = HO_Ymoney;
        }

        public String getHO_Firstcount() {
            return HO_Firstcount;
        }

        public void setHO_Firstcount(String HO_Firstcount) {
            this.HO_Firstcount = HO_Firstcount;
        }

        public String getHP_ID() {
            return HP_ID;
        }

        public void setHP_ID(String HP_ID) {
            this.HP_ID = HP_ID;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public void setHP_Name(String HP_Name) {
            this.HP_Name = HP_Name;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public void setHP_Company(String HP_Company) {
            this.HP_Company = HP_Company;
        }

        public String getHO_Type() {
            return HO_Type;
        }

        public void setHO_Type(String HO_Type) {
            this.HO_Type = HO_Type;
        }

        public String getHO_Integral() {
            return HO_Integral;
        }

        public void setHO_Integral(String HO_Integral) {
            this.HO_Integral = HO_Integral;
        }

        public String getHO_FIntegral() {
            return HO_FIntegral;
        }

        public void setHO_FIntegral(String HO_FIntegral) {
            this.HO_FIntegral = HO_FIntegral;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> Detail) {
            this.Detail = Detail;
        }

        /**
         * One image entry per order; img is a relative path in the sample, so it must be joined to
         * a server address before loading.
         */
        public static class DetailBean {
            /**
             * img : image/hjw/191b027c-6384-4e3b-9d7a-732a962c374a.png
             * HO_ID : 97c5d607-b31c-4fa6-87cc-5d5eb6d76051
             * HO_State : 0
             */

            private String img;
            private String HO_ID;
            /**
             * Copies the order's state, but nothing here keeps the two in step when one of them
             * changes.
             */
            private String HO_State;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getHO_ID() {
                return HO_ID;
            }

            public void setHO_ID(String HO_ID) {
                this.HO_ID = HO_ID;
            }

            public String getHO_State() {
                return HO_State;
            }

            public void setHO_State(String HO_State) {
                this.HO_State = HO_State;
            }
        }
    }
}
