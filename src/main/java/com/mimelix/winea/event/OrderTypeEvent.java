/*
 * Carries an order type string; unlike the other events it has a setter, so an instance can change
 * after it is handed on.
 */
package com.mimelix.winea.event;

public class OrderTypeEvent {
    private String orderType;

    public OrderTypeEvent(String type) {
        orderType = type;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


}
