package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The user's own record. A new Retrofit client per request, as in the other models.
 */
public class UserProfileModel implements IUserProfileModel {
    /**
     * driver/info is MainModel's request.
     */
    private final IMainModel mMainModel = new MainModel();

    private ApiService service() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
        // Must run before build(), or the header client never reaches the request.
        CommonUtil.addHeader(builder);
        return builder.build().create(ApiService.class);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        mMainModel.getDriverInfo(callback);
    }

    /**
     * user/update with {"address":...} or {"areaCode":...}.
     */
    @Override
    public void updateUserProfile(String params, Callback<ResponseEntity<UserEntity>> callback) {
        service().updateUserProfile(params).enqueue(callback);
    }

    /**
     * enterprise/follow/list, paged.
     */
    @Override
    public void getFollowOwnerList(int page, int rows, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        service().getUserFollowOwner(page, rows).enqueue(callback);
    }

    /**
     * account/logout ends the session on the server; the screen clears the local one.
     */
    @Override
    public void logout(Callback<ResponseEntity> callback) {
        service().logout().enqueue(callback);
    }
}
