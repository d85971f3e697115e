package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Filter sent as the body of the shop list request.
 */
public class ShopFilterEntity implements Serializable {
    public String keyword;
    public String type;
}
