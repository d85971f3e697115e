package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.HomeFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IAddRouteView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds one of the driver's routes; the route list itself is loaded by the home tab's model.
 */
public class AddRoutePresenter extends BasePresenter<IAddRouteView> {

    private IHomeFragmentModel mIHomeFragmentModel;

    public AddRoutePresenter() {
        mIHomeFragmentModel = new HomeFragmentModel();
    }

    /**
     * params is {"startAddress","endAddress"} with area codes. The whole envelope goes to the
     * view, null on an empty body or a failure.
     */
    public void addRoute(String params) {
        mIHomeFragmentModel.addRoute(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                mView.responseAddRoute(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseAddRoute(null);
            }
        });
    }
}
