/*
 * Holds the fields of a push's inner JSON: the target role, the order state and the order id,
 * which pick the screen and the order to open.
 */
package com.mimelix.winea.model;

/**
 * What a push is about, parsed from PushInfo.json.
 */
public class PushInfoState {

    /**
     * The role the push is addressed to, e.g. 文员.
     */
    private String TO;
    /**
     * The order state, used as the order list's type, e.g. 待发货.
     */
    private String ho_state;
    /**
     * The order's HO_ID, opened on the delivery screen.
     */
    private String hoid;

    public String getTO() {
        return TO;
    }

    public String getHo_state() {
        return ho_state;
    }

    public String getHoid() {
        return hoid;
    }
}
