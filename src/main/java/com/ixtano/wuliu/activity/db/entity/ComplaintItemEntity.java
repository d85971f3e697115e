/*
 * Plain serializable holder for one complaint as the server sends it; all fields are public, and
 * the class has no logic.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One complaint (complaint/history_list, complaint/info).
 */
public class ComplaintItemEntity implements Serializable {
    public String id;
    public String orderId;
    public String complaintType;
    public String complaintContent;
    public String additionalImg;
    public String status;
    public String createDt;
}
