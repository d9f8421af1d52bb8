/*
 * Immutable message carrying one order's ho_id, read back through getHo_id.
 */
package com.mimelix.winea.event;

/**
 * 订单详情
 */

public class OrderDetailsEvent {
    private String ho_id;

    public OrderDetailsEvent(String ho_id) {
        this.ho_id = ho_id;
    }

    public String getHo_id() {
        return ho_id;
    }
}
