package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * The driver's account: balance and deposit (margin) in yuan, and the name and number of the
 * sub-account to transfer money to.
 */
public class UserAccountEntity implements Serializable {
    public double balance;
    public double margin;
    public String accountName;
    public String subAccount;
}
