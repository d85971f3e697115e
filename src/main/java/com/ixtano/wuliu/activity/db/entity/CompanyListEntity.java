/*
 * Pairs a company's detail, in the field spelled datail, with a page of its delivery orders.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CompanyListEntity implements Serializable{
    public CompanyEntity datail;
    public ResponseListEntity<DeliveryOrderEntity> orders;
}
