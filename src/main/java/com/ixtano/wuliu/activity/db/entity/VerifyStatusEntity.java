package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Review result of one verification field: "1" passed, "0" under review, "-1" rejected.
 */
public class VerifyStatusEntity implements Serializable {
    public String status;
}
