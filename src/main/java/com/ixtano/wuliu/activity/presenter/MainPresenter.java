package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.MainModel;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IMainView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's driver record and area tree. A reply that arrives after the screen is gone is
 * dropped; an empty body or a failure reaches the view as null.
 */
public class MainPresenter extends BasePresenter<IMainView> {

    private IMainModel mIMainModel;

    public MainPresenter() {
        mIMainModel = new MainModel();
    }

    public void getDriverInfo() {
        mIMainModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;
                // An error reply (a guest's, too) carries no results, so the view gets null.
                if (response.body() != null) {
                    mView.responseGetDriverInfo(response.body().results);
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetDriverInfo(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
