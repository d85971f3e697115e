/*
 * Serializable user profile: contact data, the nickname in niceName, birthday, identity card,
 * address and area. It also holds linked avatar and nickname, a gender code and the isPayPwd flag,
 * with all dates kept as strings.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
    public String id;
    public String phone;
    public String avatar;
    public String niceName;
    public String email;
    public String birthday;
    public String idCard;
    public String address;
    public String wxAvatar;
    public String wxNickName;
    public String createDt;
    public AreaTreeEntity area;
    public int gender;
    public int isPayPwd;

}
