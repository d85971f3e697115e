package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * The bank a card number belongs to, and that bank's logo.
 */
public class VerifyBankCardEntity implements Serializable {
    public String bank;
    public String logo;
}
