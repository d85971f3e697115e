package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * The parameters of a WeChat Pay app payment, as the server signed them.
 */
public class WechatPaymentEntity implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayId;
    public String noncestr;
    public long timestamp;
    public String sign;
}
