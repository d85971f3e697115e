package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * Login and the two code requests. login answers with the raw body, so the presenter can read the
 * code before choosing the results type.
 */
public interface ILoginModel extends BaseModel {
    void login(LoginEntity loginEntity, Callback<String> callback);

    void sendVCode(String phone, Callback<ResponseEntity<String>> callback);

    void getVcode(String phone, Callback<ResponseEntity<Boolean>> callback);
}
