/*
 * Callbacks for the profile screen: the logout reply, the profile as fetched, the user after an
 * update, and the driver's info, each in its own call.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;

public interface IUserProfileView extends IBaseView {
    void responseLogout(ResponseEntity result);

    void responseGetUserProfile(UserDetailEntity userDetailEntity);

    void responseUpdateUserProfile(UserEntity result);

    void responseGetDriverInfo(DriverInfoEntity driverInfoEntity);
}
