/*
 * Holds a bill query response: status fields, a page count and rows pairing a person's profile
 * fields with a money amount. All values are Strings named exactly as the response keys, and the
 * envelope matches A2OrderList's, with data untyped and datas as the list.
 */
package com.mimelix.winea.model;

import java.util.List;

public class BillInfo {


    /**
     * isok : 1
     * info : success
     * data : {}
     * type : 2
     * pagecount : 0
     * datas : [{"HP_ID":"b753cba7-21a7-4f6c-94ab-88f0259ef869","HP_Code":"","HP_Name":"","HP_Tel":"","HP_Image":"image/user/role_031f3da7-5ad2-4bf9-9f2b-94ac8a88fd89.jpg","HP_Company":"","HP_MCode":null,"Money":"160.000"}]

     */

    private String isok;
    private String info;
    private Object data;
    /**
     * "2" in the sample where the other list models show "0"; compare it as a string.
     */
    private String type;
    /**
     * "0" in the sample while datas holds one row, so a zero page count does not mean the list is
     * empty.
     */
    private String pagecount;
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
     * One row; HP_Code, HP_Name, HP_Tel and HP_Company can arrive empty.
     */
    public static class DatasBean {
        /**
         * HP_ID : b753cba7-21a7-4f6c-94ab-88f0259ef869
         * HP_Code :
         * HP_Name :
         * HP_Tel :
         * HP_Image : image/user/role_031f3da7-5ad2-4bf9-9f2b-94ac8a88fd89.jpg
         * HP_Company :
         * HP_MCode : null
         * Money : 160.000
         */

        private String HP_ID;
        private String HP_Code;
        private String HP_Name;
        private String HP_Tel;
        /**
         * Relative path in the sample, so it must be joined to a server address before loading.
         */
        private String HP_Image;
        private String HP_Company;
        /**
         * Null in the sample, whereas DealerInfo's HP_MCode holds a value, so guard it before use.
         */
        private String HP_MCode;
        /**
         * Three decimals, e.g. "160.000"; new BigDecimal("160.000") keeps scale 3, so rescale
         * before display if fewer digits are wanted.
         */
        private String Money;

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

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }
    }
}
