package com.mimelix.winea.model;

/**
 * Reply of A_UpdatePassWord: only isok ("true" on success) and info (the message to show) are read.
 */
public class ModifyPswd extends GsonResult {
}
