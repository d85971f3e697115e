package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One complaint or feedback type: fieldName is shown, fieldValue is sent; checked marks the
 * user's choice in the type list.
 */
public class ComplaintListEntity implements Serializable {
    public String fieldName;
    public String fieldValue;
    public boolean checked;
}
