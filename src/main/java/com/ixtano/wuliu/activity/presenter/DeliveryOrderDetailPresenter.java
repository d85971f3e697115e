/*
 * Drives the delivery order detail view by issuing order, driver and location requests through two
 * models and forwarding each reply to the view. getOrderDetail receives the raw JSON string and
 * parses it twice with fastjson: first as an untyped ResponseEntity to read the status code, then,
 * only on success, as ResponseEntity<DeliveryOrderListEntity>. A code of "40001" clears the stored
 * user and returns to the home screen instead of notifying the view. getDriverInfo also caches the
 * fetched driver in UserSp. Null bodies and transport failures reach the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.DeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IDeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IDeliveryOrderDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryOrderDetailPresenter extends BasePresenter<IDeliveryOrderDetailView> {
    private IDeliveryOrderDetailModel mIDeliveryOrderDetailModel;
    /**
     * Used only by getDriverInfo; the order requests all go through mIDeliveryOrderDetailModel.
     */
    private IUserProfileModel mIUserProfileModel;

    public DeliveryOrderDetailPresenter() {
        mIDeliveryOrderDetailModel = new DeliveryOrderDetailModel();
        mIUserProfileModel = new UserProfileModel();
    }

    public void getOrderDetail(String id) {
        mIDeliveryOrderDetailModel.getOrderDetail(id, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    // The first parse reads only the envelope; the typed parse below runs only
                    // when code equals "10000".
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (!responseEntity.code.equals("10000")) {
                        // For code "40001" the stored user is cleared and the app jumps to the
                        // home screen with argument 0, and the view receives no callback at all.
                        if (responseEntity.code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        }
                        // Any other code besides "10000" reaches the view as the untyped envelope
                        // from the first parse, so the view must check code before reading
                        // results.
                        mView.responseGetOrderDetail(responseEntity);
                        return;
                    }

                    // The TypeReference keeps the generic argument at runtime, so fastjson builds
                    // results as a DeliveryOrderListEntity instead of a generic JSONObject.
                    ResponseEntity<DeliveryOrderListEntity> entity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DeliveryOrderListEntity>>(){});
                    mView.responseGetOrderDetail(entity);
                } else {
                    mView.responseGetOrderDetail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;

                mView.responseGetOrderDetail(null);
            }
        });
    }

    /**
     * code is not sent to the server; it is only echoed back with the reply so the view can tell
     * separate confirm calls apart.
     */
    public void orderConfirm(String id, final int code) {
        mIDeliveryOrderDetailModel.orderConfirm(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body(), code);
                } else {
                    mView.responseOrderConfirm(null, code);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;

                mView.responseOrderConfirm(null, code);
            }
        });
    }

    public void orderReceive(String id) {
        mIDeliveryOrderDetailModel.orderReceive(id, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    mView.responseOrderReceive(response.body());
                } else {
                    mView.responseOrderReceive(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;

                mView.responseOrderReceive(null);
            }
        });
    }

    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    // The view is notified before the driver is saved to UserSp, so anything
                    // responseGetDriverInfo reads from UserSp still holds the previous driver.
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
     * Neither callback touches mView, so this call works with no view attached and nothing is
     * reported back.
     */
    public void uploadLocation() {
        mIDeliveryOrderDetailModel.uploadLocation(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {

            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }
}
