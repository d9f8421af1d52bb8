package com.mimelix.winea.model;

/**
 * Reply of A_Order_Button (delivering an order): only isok ("true" on success) and info (the
 * message to show) are read.
 */
public class ProductDeliver extends GsonResult {
}
