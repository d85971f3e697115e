package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.UserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile screen: user detail (the "me" tab's request), driver record, address/area changes
 * and logout. Only results go on, except for logout; null on an empty body or a failure.
 */
public class UserProfilePresenter extends BasePresenter<IUserProfileView> {

    private IUserProfileModel mIUserProfileModel;
    private IUserProfileFragmentModel mIUserProfileFragmentModel;

    public UserProfilePresenter() {
        mIUserProfileModel = new UserProfileModel();
        mIUserProfileFragmentModel = new UserProfileFragmentModel();
    }

    public void getUserProfile() {
        mIUserProfileFragmentModel.getUserProfile(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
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

    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // As in the other presenters, the view gets the driver first, then it is
                    // cached in UserSp.
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetDriverInfo(null);
            }
        });
    }

    /**
     * params is {"address":...} or {"areaCode":...}.
     */
    public void updateUserProfile(String params) {
        mIUserProfileModel.updateUserProfile(params, new Callback<ResponseEntity<UserEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserEntity>> call, Response<ResponseEntity<UserEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseUpdateUserProfile(response.body().results);
                } else {
                    mView.responseUpdateUserProfile(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseUpdateUserProfile(null);
            }
        });
    }

    /**
     * The whole envelope goes to the view, which clears the session on category "info" or code
     * "40001". The screen closes as soon as it asks, so when the reply finds it gone, the same
     * replies clear the session here and go home, as the presenters do on "40001".
     */
    public void logout() {
        mIUserProfileModel.logout(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView != null) {
                    mView.responseLogout(response.body());
                    return;
                }
                ResponseEntity entity = response.body();
                if (entity != null && ("info".equals(entity.category) || "40001".equals(entity.code))) {
                    UserSp.sharedInstance().userLogout();
                    CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseLogout(null);
            }
        });
    }
}
