package com.mimelix.winea.model;

/**
 * Reply of A_Customer_OrderList: one page of the user's sale history. pagecount is numeric text.
 */
public class SaleHistory extends OrderAll {
}
