/*
 * Loads the user profile and calls the userSigned request through a UserProfileFragmentModel,
 * forwarding results to the attached IUserProfileFragmentView. When the profile call gets a body
 * with category "error" and code "40001", it shows a toast, logs out through UserSp and jumps to
 * the home screen without calling the view.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.UserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileFragmentView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragmentPresenter extends BasePresenter<IUserProfileFragmentView> {

    /**
     * Built when the field is initialised, so the presenter has no constructor.
     */
    private IUserProfileFragmentModel mIUserProfileFragmentModel = new UserProfileFragmentModel();

    public void getUserProfile() {
        mIUserProfileFragmentModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // The same check appears in OwnerDetailPresenter, but here a toast is shown
                    // before logout. The return leaves the view without a profile callback.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        ToastUtil.showToast("您的账户在其他设备商注销登录");
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    // results goes to the view unchecked; with a null body the view gets null
                    // instead.
                    mView.responseGetUserProfile(response.body().results);
                } else {
                    mView.responseGetUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetUserProfile(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Calls the model's userSigned request. The view receives the whole response wrapper carrying
     * a UserAccountEntity, or null on an empty body or failure.
     */
    public void userSigned() {
        mIUserProfileFragmentModel.userSigned(new Callback<ResponseEntity<UserAccountEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserAccountEntity>> call, Response<ResponseEntity<UserAccountEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUserSigned(response.body());
                } else {
                    mView.responseUserSigned(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserAccountEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUserSigned(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

}
