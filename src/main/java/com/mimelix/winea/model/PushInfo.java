/*
 * Holds the extras of an opened push; its single field is JSON text that is parsed in a second
 * step.
 */
package com.mimelix.winea.model;

/**
 * The extras of an opened push notification (JPushInterface.EXTRA_EXTRA). json is itself JSON text,
 * read again as PushInfoState.
 */
public class PushInfo {

    /**
     * JSON text of a PushInfoState.
     */
    private String json;

    public String getJson() {
        return json;
    }
}
