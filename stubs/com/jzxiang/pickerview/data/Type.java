// Stand-in for com.jzxiang.pickerview.data.Type (TimePickerDialog library, not served by a registry):
// which fields the date picker offers.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY,
    YEAR_MONTH
}
