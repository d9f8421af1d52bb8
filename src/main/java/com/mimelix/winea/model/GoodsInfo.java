/*
 * Holds a paged product-list response: status fields, a page count and rows of products with name,
 * alcohol, year, two prices and an image path. Every value is a String named exactly as its
 * response key, so numeric fields need parsing, and a renamed field can stay unset.
 */
package com.mimelix.winea.model;

import java.util.List;

public class GoodsInfo {

    /**
     * isok : 1
     * info : success
     * data : {}
     * type : 0
     * pagecount : 0
     * datas : [{"HJP_ID":"97e66d9a-f3ff-4cd8-9b9b-ab080a3a40c2","HJP_Code":"HJP20161238191","HJP_Name":"杏花村","HJP_Alcohol":"53","HJP_Year":"近十年","HJP_CPrice":"55","HJP_LPrice":"48","HJPI_Image":"image/test/productlist.png"}]
     */

    private String isok;
    private String info;
    private Object data;
    private String type;
    private String pagecount;
    /**
     * Null until filled; the sample shows one row with pagecount "0", so do not infer emptiness
     * from pagecount.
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

    public static class DatasBean {
        /**
         * HJP_ID : 97e66d9a-f3ff-4cd8-9b9b-ab080a3a40c2
         * HJP_Code : HJP20161238191
         * HJP_Name : 杏花村
         * HJP_Alcohol : 53
         * HJP_Year : 近十年
         * HJP_CPrice : 55
         * HJP_LPrice : 48
         * HJPI_Image : image/test/productlist.png
         */

        private String HJP_ID;
        private String HJP_Code;
        private String HJP_Name;
        /**
         * Bare number such as "53" with no percent sign, so add the unit for display and parse it
         * for comparison.
         */
        private String HJP_Alcohol;
        /**
         * Free text in the sample, not a numeric year, so Integer.parseInt would throw on it.
         */
        private String HJP_Year;
        /**
         * With HJP_LPrice, one of two prices, "55" and "48" in the sample; nothing here checks
         * their order or that either one parses.
         */
        private String HJP_CPrice;
        private String HJP_LPrice;
        /**
         * The key prefix is HJPI_, not HJP_, and the field must keep that spelling to be filled;
         * the value is a relative path.
         */
        private String HJPI_Image;

        public String getHJP_ID() {
            return HJP_ID;
        }

        public void setHJP_ID(String HJP_ID) {
            this.HJP_ID = HJP_ID;
        }

        public String getHJP_Code() {
            return HJP_Code;
        }

        public void setHJP_Code(String HJP_Code) {
            this.HJP_Code = HJP_Code;
        }

        public String getHJP_Name() {
            return HJP_Name;
        }

        public void setHJP_Name(String HJP_Name) {
            this.HJP_Name = HJP_Name;
        }

        public String getHJP_Alcohol() {
            return HJP_Alcohol;
        }

        public void setHJP_Alcohol(String HJP_Alcohol) {
            this.HJP_Alcohol = HJP_Alcohol;
        }

        public String getHJP_Year() {
            return HJP_Year;
        }

        public void setHJP_Year(String HJP_Year) {
            this.HJP_Year = HJP_Year;
        }

        public String getHJP_CPrice() {
            return HJP_CPrice;
        }

        public void setHJP_CPrice(String HJP_CPrice) {
            this.HJP_CPrice = HJP_CPrice;
        }

        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public void setHJP_LPrice(String HJP_LPrice) {
            this.HJP_LPrice = HJP_LPrice;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }

        public void setHJPI_Image(String HJPI_Image) {
            this.HJPI_Image = HJPI_Image;
        }
    }
}
