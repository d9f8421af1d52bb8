package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_OrderList: one page of a dealer's orders. pagecount is numeric text.
 */
public class DealerOrderDetail {

    /**
     * Number of pages as text; parsed with Integer.parseInt.
     */
    private String pagecount;
    private List<DatasBean> datas;

    public String getPagecount() {
        return pagecount;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One order.
     */
    public static class DatasBean {
        private String HO_ID;
        private String HO_Code;
        private String HO_Date;
        private String HO_State;
        /**
         * A count as text, e.g. "3".
         */
        private String HO_Firstcount;
        /**
         * The order's amount as decimal text, e.g. "160.000".
         */
        private String HO_Ymoney;
        private String HP_Name;
        private String HP_Company;
        private List<DetailBean> Detail;

        public String getHO_ID() {
            return HO_ID;
        }

        public String getHO_Code() {
            return HO_Code;
        }

        public String getHO_Date() {
            return HO_Date;
        }

        public String getHO_State() {
            return HO_State;
        }

        public String getHO_Firstcount() {
            return HO_Firstcount;
        }

        public String getHO_Ymoney() {
            return HO_Ymoney;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        /**
         * One product line of the order; only its image is shown here.
         */
        public static class DetailBean {
            /**
             * Image address of the product, loaded by Glide.
             */
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
