/*
 * Immutable message holding a dealer hp_id, set in the constructor and only read afterwards.
 */
package com.mimelix.winea.event;

/**
 * 经销商的event
 */

public class DealerIdEvent {
    private String hp_id;

    public DealerIdEvent(String hp_id) {
        this.hp_id = hp_id;
    }

    public String getHp_id() {
        return hp_id;
    }
}
