/*
 * Holds the offered versions next to the fields inherited from GsonResult. data and both DataBean
 * fields have no setters, so they are only read here and stay null unless something else fills
 * them.
 */
package com.mimelix.winea.model;

import java.util.List;

/**
 * Reply of Update. info is "有更新" when a newer version exists; then the first entry of data
 * describes it.
 */
public class UpData extends GsonResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The newer version.
     */
    public static class DataBean {
        /**
         * The version name offered, e.g. "1.1".
         */
        private String V_Number;
        /**
         * Address of the installable package.
         */
        private String Download;

        public String getV_Number() {
            return V_Number;
        }

        public String getDownload() {
            return Download;
        }
    }
}
