package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One product of a shop.
 */
public class ShopProductEntity implements Serializable {
    public String id;
    public String shopId;
    public String productName;
    public double price;
}
