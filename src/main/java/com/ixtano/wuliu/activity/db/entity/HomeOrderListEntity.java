package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * A page of the latest orders (order/news), with the driver's counts of orders in progress and of
 * routes.
 */
public class HomeOrderListEntity implements Serializable {
    public ResponseListEntity<DeliveryOrderEntity> results;
    public int processCount;
    public int addressCount;
}
