package com.mimelix.winea.model;

/**
 * Reply of Dealer_Add, Dealer_Update, A2_Dealer_TeamADD and A2_Dealer_TeamDel: only isok ("true" on
 * success) and info (the message to show) are read.
 */
public class AddDealer extends GsonResult {
}
