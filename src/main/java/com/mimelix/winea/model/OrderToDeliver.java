package com.mimelix.winea.model;

/**
 * Reply of A_Order read by the delivery screen: datas holds the one order asked for.
 */
public class OrderToDeliver extends OrderDetail {
}
