/*
 * Serializable broker profile: ids, name, contact person and phone, and license number.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class BrokerEntity implements Serializable {
    public String id;
    public String memberId;
    public String name;
    public String contactName;
    public String contactPhone;
    public String licenseNo;
}
