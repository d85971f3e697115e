/*
 * Serializable wrapper holding a single AccountFlowEntity in the field accflow.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class WithDrawEntity implements Serializable {
    public AccountFlowEntity accflow;
}
