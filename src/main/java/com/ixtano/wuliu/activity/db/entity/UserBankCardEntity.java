/*
 * Serializable bank card of a member with a local isSelect flag.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserBankCardEntity implements Serializable {
    public String id;
    public String memberId;
    public String cardName;
    public String cardNo;
    public String idCard;
    public String bankName;
    public String bankLogo;
    public boolean isSelect;

    public int bindStatus; // 绑定状态
    public String createDt;

    /**
     * Sets isSelect only when this card's cardNo equals the argument; it throws
     * NullPointerException when this card's cardNo is null.
     */
    public void setIsSelect(String cardNo){
        isSelect = this.cardNo.equals(cardNo);
    }
}
