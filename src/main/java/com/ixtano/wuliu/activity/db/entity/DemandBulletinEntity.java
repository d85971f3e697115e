/*
 * Serializable freight demand bulletin holding cargo type and weights, unit price, and loading and
 * unloading areas with addresses, times and tags. It also has contacts, the broker and member ids,
 * and integer flags for refresh, scanning, confirmation, use and home state. Weights and prices
 * are primitive doubles, so a missing value reads as 0.0.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DemandBulletinEntity implements Serializable {
    public String id;
    public String goodsName;
    public String goodsType;
    public String carLength;
    public String carShape;
    public double weight;
    public double unitPrice;
    public double sumWeight;
    public double residueWeight;
    public String remark;
    public String contactName;
    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    public AreaTreeEntity startArea;
    public String startAddress;
    public String startTime;
    public String startTag;
    public AreaTreeEntity endArea;
    public String endAddress;
    public String endTime;
    public String endTag;
    public String createDt;
    public int status;
    public String pastTime;

    public String brokerId;
    public String memberId;
    public String loadMethod;
    public String paymentMethod;
    public String loadTime;
    public String orderNo;
    public int isCommonly;
    public int isRefresh;
    public double volume;
    public int scanOnly;
    public int isConfirm;
    public int canConfirm;
    public String avatar;
    public long carryCount;
    public long orderCount;
    public String typeTitle;
    public String brokerName;
    public String brokerPhone;
    public int isUse;
    public int homeStatus;
    public int isDelete;
    /**
     * Route distance and duration are longs; this code does not fix their units.
     */
    public DistanceEntity distance;
}
