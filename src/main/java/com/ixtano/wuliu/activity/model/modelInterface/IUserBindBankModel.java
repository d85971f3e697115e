/*
 * Declares the bank card binding requests, verifying a card and adding one, each taking a single
 * string and delivering a typed response entity through a Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;

import retrofit2.Callback;

public interface IUserBindBankModel extends BaseModel {
    void verifyBankCard(String id, Callback<ResponseEntity<VerifyBankCardEntity>> responseCallback);

    void addBankCard(String id, Callback<ResponseEntity<UserBankCardEntity>> responseCallback);
}
