/*
 * Serializable check data of an order: receipt and sign values, the receipt contact's name, phone,
 * area code and name, and address. It also holds a list of receipt strings.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class OrderCheckEntity implements Serializable {
    public String id;
    public String receipt;
    public String sign;
    public String receiptContactName;
    public String receiptContactPhone;
    public String receiptContactAreaCode;
    public String receiptContactAreaName;
    public String receiptContactAddress;
    public List<String> receiptList;

}
