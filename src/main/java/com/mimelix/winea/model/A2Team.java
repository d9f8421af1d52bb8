/*
 * Holds one paged team-list response: status fields, a page count and rows of people with codes,
 * contact fields, counts and money totals. All values are Strings named exactly as the response
 * keys for name-based mapping, and the envelope is laid out the same as in A2OrderList and
 * BillInfo.
 */
package com.mimelix.winea.model;

import java.util.List;

public class A2Team {


    /**
     * isok : 1
     * info : success
     * data : {}
     * type : 0
     * pagecount : 2
     * datas : [{"HP_ID":"06787506-4d7b-4fbd-9797-b15331247099","HP_Code":"137xxxxxxxx","HP_Name":"","HP_Tel":"","HP_Image":"","Firstcount":"1","Money":"521.26","HP_FMcode":null,"orderid":"J17061607036"}]


     */

    private String isok;
    private String info;
    private Object data;
    private String type;
    private String pagecount;
    /**
     * Null until filled; the sample holds one row against a pagecount of "2", so pagecount is not
     * the row count here.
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
     * One row; HP_Name, HP_Tel and HP_Image are empty in the sample, so views need fallbacks.
     */
    public static class DatasBean {
        /**
         * HP_ID : 06787506-4d7b-4fbd-9797-b15331247099
         * HP_Code : 137xxxxxxxx
         * HP_Name :
         * HP_Tel :
         * HP_Image :
         * Firstcount : 1
         * Money : 521.26
         * HP_FMcode : null
         * orderid : J17061607036
         */

        private String HP_ID;
        private String HP_Code;
        private String HP_Name;
        private String HP_Tel;
        private String HP_Image;
        /**
         * A count kept as text, e.g. "1"; parse it before arithmetic.
         */
        private String Firstcount;
        /**
         * Two decimals here, e.g. "521.26", while BillInfo's Money carries three, so format after
         * parsing rather than by string length.
         */
        private String Money;
        /**
         * Null in the sample, so check it before calling methods on it.
         */
        private String HP_FMcode;
        /**
         * Lowercase key, unlike its neighbours; the field must keep this exact spelling to be
         * filled.
         */
        private String orderid;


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

        public String getFirstcount() {
            return Firstcount;
        }

        public void setFirstcount(String Firstcount) {
            this.Firstcount = Firstcount;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getHP_FMcode() {
            return HP_FMcode;
        }

        public void setHP_FMcode(String HP_FMcode) {
            this.HP_FMcode = HP_FMcode;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
