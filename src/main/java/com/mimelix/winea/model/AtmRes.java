package com.mimelix.winea.model;

/**
 * Reply of Dealer_ATM, read first for its status (the same text is then read as RebateInfo): only
 * isok ("true" on success) and info (the message to show) are read.
 */
public class AtmRes extends GsonResult {
}
