package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Detail of a bulletin (cargo source) order: the order itself, the loading and unloading
 * coordinates, the settlement texts, and reOrder (above 0 when the order may be taken again).
 */
public class BulletinDetailEntity implements Serializable {
    public BulletinOrderEntity order;
    public int reOrder;
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
    public String settlementStandard;
    public String fixFeeRemark;
    public String amountOdd;
    public String loseWeight;
}
