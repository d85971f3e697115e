/*
 * Declares the requests about the user's own record.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;

import retrofit2.Callback;

/**
 * The user's own record: the driver record, address/area changes, the followed shippers, logout.
 */
public interface IUserProfileModel extends BaseModel {
    /**
     * UserProfileModel forwards this to MainModel.getDriverInfo instead of making its own request.
     */
    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    /**
     * The reply carries a UserEntity in the envelope.
     */
    void updateUserProfile(String params, Callback<ResponseEntity<UserEntity>> callback);

    /**
     * page and rows pass unchanged to the follow-list request.
     */
    void getFollowOwnerList(int page, int rows, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);

    /**
     * The callback gets only the envelope, with no typed result.
     */
    void logout(Callback<ResponseEntity> callback);
}
