package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One entry of a server dictionary (car shapes, lengths, sort rules, cargo types...): fieldName is
 * shown, fieldValue is sent back.
 */
public class CarTypeEntity implements Serializable {
    public String fieldName;
    public String fieldValue;
    public boolean checked;

    /**
     * Marks this entry checked when its fieldValue equals value. Throws NullPointerException if
     * fieldValue is null.
     */
    public void setChecked(String value) {
        checked = fieldValue.equals(value);
    }
}
