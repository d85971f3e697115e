/*
 * Declares two callbacks for the implementing view: the user's detail entity, and a ResponseEntity
 * wrapping a UserAccountEntity for the user-signed request.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;

public interface IUserProfileFragmentView extends IBaseView {

    void responseGetUserProfile(UserDetailEntity entity);

    void responseUserSigned(ResponseEntity<UserAccountEntity> entity);
}
