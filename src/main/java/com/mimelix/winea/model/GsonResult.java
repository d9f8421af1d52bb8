/*
 * Carries the status pair shared by many replies; subclasses add their own data and inherit isok
 * and info.
 */
package com.mimelix.winea.model;

/**
 * Reply of Register_Password and Register_RecoveredPass, and the base of the other replies that
 * carry only isok ("true" on success) and info (the message to show).
 */
public class GsonResult {

    private String isok;
    private String info;

    public String getIsok() {
        return isok;
    }

    public String getInfo() {
        return info;
    }
}
