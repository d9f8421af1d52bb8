/*
 * Carries one id string from the screen that posts it to the screen that reads it; the id is fixed
 * once the event is built.
 */
package com.mimelix.winea.event;

/**
 * 商品或团队成员的id event
 * Posted sticky with a product's HJP_ID (GoodsActivity to GoodsDetailActivity) or a team member's
 * HP_ID (GroupActivity to TeamMemberCheckActivity; TeamMemberActivity also receives it).
 */
public class IdEvent {
    /**
     * Set once in the constructor; there is no setter.
     */
    private String id;

    public IdEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
