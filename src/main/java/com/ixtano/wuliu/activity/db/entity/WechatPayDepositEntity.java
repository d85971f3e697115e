/*
 * Pairs an order id with its WechatPaymentEntity payment data.
 */
package com.ixtano.wuliu.activity.db.entity;

public class WechatPayDepositEntity {
    public String orderId;
    public WechatPaymentEntity payStr;
}
