/*
 * Loads a page of orders for a route filter and fetches the driver record, each through its own
 * model, and forwards the results to the view. Every order page goes to setAdapter, with no
 * separate load-more path, so appending pages is left to the view. The driver record is also
 * written to UserSp when a body arrives, which is the one piece of state this presenter touches
 * outside the view. Callbacks drop replies when mView is null, and empty bodies and failures reach
 * the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.RouteMatchModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IRouteMatchModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IRouteMatchOrderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Orders matching one of the driver's routes, and the driver record checked before one is opened.
 */
public class RouteMatchOrderPresenter extends BasePresenter<IRouteMatchOrderView> {

    private IRouteMatchModel mIRouteMatchModel;
    private IUserProfileModel mIUserProfileModel;

    public RouteMatchOrderPresenter() {
        mIRouteMatchModel = new RouteMatchModel();
        mIUserProfileModel = new UserProfileModel();
    }

    public void getOrderList(int page, int pageSize, FindOrderFilterEntity filter) {
        // page, pageSize and the filter go to the model unchanged, and the presenter keeps no
        // paging position of its own.
        mIRouteMatchModel.getOrderList(page, pageSize, filter, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.setAdapter(response.body().results);
                } else {
                    mView.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                if (mView == null) return;
                // The view cannot tell a failure from an empty body, because both arrive as null.
                mView.setAdapter(null);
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
                    // This runs only when a body exists, so an empty body or a failure leaves
                    // whatever UserSp already holds.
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
}
