/*
 * Bundles one delivery order with its abnormality reports, company, driver and car, check data and
 * broker.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryOrderListEntity implements Serializable {
    public DeliveryOrderEntity order;
    public List<AbnormalEntity> orderAbnormalDto;
    public CompanyEntity company;
    public DriverCarEntity driver;
    public OrderCheckEntity check;
    public BrokerEntity broker;
}
