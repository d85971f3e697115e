package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Body of the change-password request: the phone, the SMS code sent to it and the new password.
 */
public class UpdatePwdEntity implements Serializable {
    public String phone;
    public String validateCode;
    public String password;
}
