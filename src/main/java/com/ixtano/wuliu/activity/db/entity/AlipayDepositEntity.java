/*
 * Holds the payment string and order id returned for an Alipay deposit.
 */
package com.ixtano.wuliu.activity.db.entity;

public class AlipayDepositEntity {
    public String payStr;
    public String orderId;
}
