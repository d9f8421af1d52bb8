package com.mimelix.winea.model;

/**
 * Reply of Dealer_OrderList: one page of a dealer's orders. pagecount is numeric text.
 */
public class DealerOrderDetail extends OrderAll {
}
