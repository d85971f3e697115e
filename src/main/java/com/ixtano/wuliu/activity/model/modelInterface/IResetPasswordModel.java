package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IResetPasswordModel extends BaseModel {
    void sendVCode(String phone, Callback<ResponseEntity<String>> callback);

    /**
     * The phone and the SMS code travel in a LoginEntity.
     */
    void resetPassword(LoginEntity loginEntity, Callback<ResponseEntity> callback);
}
