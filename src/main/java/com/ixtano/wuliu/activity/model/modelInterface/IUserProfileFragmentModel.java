package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;

import java.util.Map;

import retrofit2.Callback;

/**
 * The "me" tab's requests: profile, daily sign-in, account totals, and what its menu sends
 * (feedback, complaint).
 */
public interface IUserProfileFragmentModel extends BaseModel {
    void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);

    void userSigned(Callback<ResponseEntity<UserAccountEntity>> callback);

    void getUserTotal(Callback<ResponseEntity<UserAccountEntity>> callback);

    void feedback(Map<String, String> params, Callback<ResponseEntity> callback);

    void complaint(Map<String, String> params, Callback<ResponseEntity> callback);
}
