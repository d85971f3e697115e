/*
 * Per-car counters: count, dBankCardNum, and counts named conduct, pending and complete.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserMessageCountEntitiy implements Serializable {
    public String carId;
    public int count;
    public int dBankCardNum;
    public int conduct;
    public int pending;
    public int complete;
}
