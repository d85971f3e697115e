/*
 * Selectable car-length option with a name, value, index and checked flag.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CarLengthEntity implements Serializable{
    public String fieldName;
    public String fieldValue;
    public int index;
    public boolean checked;
    /**
     * Sets checked only when fieldValue equals carLength exactly. A null argument yields false,
     * while a null fieldValue throws NullPointerException.
     */
    public void setChecked(String carLength){
        checked = fieldValue.equals(carLength);
    }
}
