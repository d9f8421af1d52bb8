/*
 * Carries one order id; oid is package-visible, not private.
 */
package com.mimelix.winea.event;

public class OrderDeliveredEvent {
    String oid;
    public OrderDeliveredEvent(String id){
        oid = id;
    }
    public String getOid(){
        return oid;
    }
}
