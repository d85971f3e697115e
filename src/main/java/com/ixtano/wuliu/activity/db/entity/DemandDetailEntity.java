/*
 * Detail of a demand bulletin: settlement and loss texts, the bulletin itself, its company and the
 * list of bulletin orders under drivers.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DemandDetailEntity implements Serializable {
    public String amountOdd;
    public String loseWeight;
    public String settlementStandard;
    public String fixFeeRemark;
    public DemandBulletinEntity order;
    public CompanyEntity company;
    public List<BulletinOrderEntity> drivers;
}
