package com.mimelix.winea.model;

/**
 * Reply of A_Product_Update: only isok ("true" on success) and info (the message to show) are read.
 */
public class UpdateRes extends GsonResult {
}
