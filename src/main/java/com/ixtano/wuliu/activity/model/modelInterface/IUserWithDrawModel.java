/*
 * Declares the withdrawal screen's two requests: the saved bank cards and the withdrawal itself.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

import retrofit2.Callback;

public interface IUserWithDrawModel extends BaseModel {
    /**
     * This list is unpaged; each card is a UserBankCardEntity, the type
     * UserBindBankModel.addBankCard returns.
     */
    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback);

    /**
     * params is text, and only the envelope comes back.
     */
    void withDraw(String params, Callback<ResponseEntity> callback);
}
