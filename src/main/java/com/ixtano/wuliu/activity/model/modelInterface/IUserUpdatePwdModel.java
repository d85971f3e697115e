/*
 * Declares a password change and the SMS code request that goes with it.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;

import retrofit2.Callback;

public interface IUserUpdatePwdModel extends BaseModel {
    /**
     * The new password details travel in one UpdatePwdEntity.
     */
    void updatePwd(UpdatePwdEntity entity, Callback<ResponseEntity> callback);

    void sendVCode(String mobile, Callback<ResponseEntity<String>> callback);
}
