/*
 * Serializable holder of an id and two nullable Double amounts, count and totalCount.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class AccountFlowEntity implements Serializable {
    public String id;
    public Double totalCount;
    public Double count;
}
