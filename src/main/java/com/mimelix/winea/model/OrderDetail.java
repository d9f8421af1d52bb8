/*
 * Extends the status pair with the single order asked for, wrapped in a list: datas holds that
 * order with its code, date, totals, payment, note, buyer, receiver and product lines, all as
 * text. A reader checks isok, then takes the first entry, then walks Detail for the lines.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of A_Order read by the order details screen: datas holds the one order asked for.
 */
public class OrderDetail extends GsonResult {

    /**
     * Read index 0 only after checking that the list is non-null and non-empty.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * The order, with receiver, payment and product lines.
     */
    public static class DatasBean {
        /**
         * Unlike OrderAll, this order has no HO_ID or HO_State field, so those keys are not kept
         * here.
         */
        private String HO_Code;
        private String HO_Date;
        /**
         * Total quantity as text.
         */
        private String HO_Firstcount;
        /**
         * Order amount as decimal text.
         */
        private String HO_Ymoney;
        /**
         * Payment method.
         */
        private String HO_FKType;
        /**
         * Payment reference.
         */
        private String HO_FKID;
        private String HO_Note;
        private String HP_Name;
        private String HP_Company;
        /**
         * Receiver's name.
         */
        private String HA_Username;
        /**
         * Receiver's phone.
         */
        private String HA_Usertel;
        /**
         * Delivery address.
         */
        private String HA_Address;
        /**
         * Null or empty when the order has no lines; each entry gives one product's name, price,
         * quantity, code and image.
         */
        private List<DetailBean> Detail;

        public String getHO_Code() {
            return HO_Code;
        }

        public String getHO_Date() {
            return HO_Date;
        }

        public String getHO_Firstcount() {
            return HO_Firstcount;
        }

        /**
         * Decimal text such as "160.000": new BigDecimal("160.000") keeps the three places, while
         * parseDouble gives 160.0.
         */
        public String getHO_Ymoney() {
            return HO_Ymoney;
        }

        public String getHO_FKType() {
            return HO_FKType;
        }

        public String getHO_FKID() {
            return HO_FKID;
        }

        public String getHO_Note() {
            return HO_Note;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public String getHA_Username() {
            return HA_Username;
        }

        public String getHA_Usertel() {
            return HA_Usertel;
        }

        public String getHA_Address() {
            return HA_Address;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        /**
         * One product line of the order.
         */
        public static class DetailBean {
            private String HOS_Name;
            /**
             * Unit price as text.
             */
            private String HOS_Price;
            /**
             * Quantity as text.
             */
            private String HOS_Firstcount;
            private String HOS_Code;
            /**
             * Image address of the product, loaded by Glide.
             */
            private String img;

            public String getHOS_Name() {
                return HOS_Name;
            }

            /**
             * Multiplying price by quantity gives the line's value, e.g. "80.000" and "2" give
             * 160.0 after parseDouble.
             */
            public String getHOS_Price() {
                return HOS_Price;
            }

            /**
             * Text, so parse it before any arithmetic: Integer.parseInt("2") gives 2, but "2.0"
             * would throw.
             */
            public String getHOS_Firstcount() {
                return HOS_Firstcount;
            }

            public String getHOS_Code() {
                return HOS_Code;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
