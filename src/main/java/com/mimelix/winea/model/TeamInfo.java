/*
 * Holds a dealer's offline team: each member gives a name, phone, image and sales count, all as
 * text.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Dealer_TeamList: a dealer's offline team.
 */
public class TeamInfo {

    /**
     * Null when the reply has no datas; check it before looping.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One member.
     */
    public static class DatasBean {
        private String HP_Name;
        private String HP_Tel;
        private String HP_Image;
        /**
         * The member's sales count as text.
         */
        private String Firstcount;

        public String getHP_Name() {
            return HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        /**
         * Parse before summing: Integer.parseInt("7") gives 7, while null throws.
         */
        public String getFirstcount() {
            return Firstcount;
        }
    }
}
