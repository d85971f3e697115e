/*
 * Serializable record of one account transaction. It holds the formId and toId identifiers, a pay
 * number, and amounts as primitive doubles. It also has result text, remarks, timestamps, and
 * integer type, status, delete and pay-type codes that this class does not interpret.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class AccountListEntity implements Serializable {
    public String id;
    public String formId;
    public String toId;
    public String payNo;
    public double count;
    public double totalCount;
    public String results;
    public int type;
    public String remark;
    public String remark1;
    public String icon;
    public String createDt;
    public String updateDt;
    public int isDelete;
    public int status;
    public String userSources;
    public String blankId;
    public int payType;
}
