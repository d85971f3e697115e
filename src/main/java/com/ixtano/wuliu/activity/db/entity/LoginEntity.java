/*
 * Serializable login payload and result: phone, password or validation code, API key and security
 * value, avatar and real name. It also has openId, unionId, wxAvatar and wxNickname, a refresh
 * token and recommender details.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class LoginEntity implements Serializable {
    public String uid;
    public String phone;
    public String password;
    public String validateCode;
    public String avatar;
    public String apiKey;
    public String apiSecurity;
    public String realName;
    public String bindType;

    public String openId;
    public String wxAvatar;
    public String wxNickname;
    public String unionId;
    public String refreshToken;
    public String recommanderNo; //推荐者编号
    public String recommendPhone;
}
