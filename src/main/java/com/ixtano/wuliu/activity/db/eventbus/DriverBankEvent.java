/*
 * Event object carrying an integer type code together with a UserBankCardEntity; both fields are
 * public and mutable.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public class DriverBankEvent {
    public int type;
    public UserBankCardEntity bank;
    
    public DriverBankEvent(int type, UserBankCardEntity bank) {
        this.type = type;
        this.bank = bank;
    }
}
