/*
 * Plain holder of an order's abnormality record, with every field, timestamps included, kept as a
 * string.
 */
package com.ixtano.wuliu.activity.db.entity;

public class AbnormalEntity {
    public String orderNo;
    public String orderType;
    public String orderReason;
    public String orderPhoto;
    public String status;
    public String createDt;
    public String updateDt;
}
