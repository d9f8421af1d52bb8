package com.mimelix.winea.model;

/**
 * Reply of A_Product_SaveMoney and Dealer_Product_SaveMoney: only isok ("true" on success) and info
 * (the message to show) are read.
 */
public class SaveMoney extends GsonResult {
}
