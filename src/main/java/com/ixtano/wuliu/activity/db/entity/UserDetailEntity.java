/*
 * User page data: profile, account, address and order counts, and a signed flag.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserDetailEntity implements Serializable {
    public UserEntity detail;
    public UserAccountEntity account;
    public int addressCount;
    public int orderCount;
    public int isSigned;
}
