/*
 * Serializable company profile holding registration and license data, identity-card image files,
 * contact details and transport credentials. It also has order and carry counts and integer flags
 * for binding, following, use and evaluation. The counts are longs, so totals beyond the int range
 * still fit.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CompanyEntity implements Serializable {
    public String id;
    public String memberId;
    public String name;
    public String licenseNo;
    public String licenseFile;
    public String creditCode;
    public String businessScope;
    public String posidCardFile;
    public String antiidCardFile;
    public String avatarFile;
    public String address;
    public String contactName;
    public String contactPhone;
    public String idCard;
    public String remark;
    public int bindStatus;
    public String transNo;
    public String transLicense;
    public String createDt;
    public int status;
    public int isBind;
    public long orderCount;
    public int isFollow;
    public long carryCount;
    public int evaluation;
    public String creditLog;

    public String creditEvaDate;
    public String creditEvaLog;

    public int isUse;

}
