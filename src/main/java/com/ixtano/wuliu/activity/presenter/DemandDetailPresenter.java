/*
 * Backs the demand detail view with three models: detail and check requests through the demand
 * model, driver info through the profile model, and order confirmation through the bulletin
 * confirm model. getOrderDetail and checkDemand both receive raw JSON and parse it twice with
 * fastjson, treating the reply as a success when the envelope's category equals "info"; otherwise
 * a "40001" code logs the user out and jumps home without telling the view. orderConfirm forwards
 * the raw string untouched, leaving any parsing to the view. Null bodies and transport failures
 * reach the view as null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DemandDetailEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.BulletinConfirmModel;
import com.ixtano.wuliu.activity.model.DemandDetailModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinConfirmModel;
import com.ixtano.wuliu.activity.model.modelInterface.IDemandDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IDemandDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemandDetailPresenter extends BasePresenter<IDemandDetailView> {
    private IDemandDetailModel mIDemandDetailModel;
    private IUserProfileModel mIUserProfileModel;
    /**
     * Only orderConfirm uses this model.
     */
    private IBulletinConfirmModel mIBulletinConfirmModel;

    public DemandDetailPresenter() {
        mIDemandDetailModel = new DemandDetailModel();
        mIUserProfileModel = new UserProfileModel();
        mIBulletinConfirmModel = new BulletinConfirmModel();
    }

    public void getOrderDetail(String id) {
        mIDemandDetailModel.getOrderDetail(id, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    // Success is decided by category alone; code is read only after this test
                    // fails, and only to look for "40001".
                    if (!responseEntity.category.equals("info")) {
                        if (responseEntity.code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            // No view callback follows the logout, so a view waiting on this reply
                            // gets no answer.
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        }
                        // Non-"info" replies other than "40001" reach the view as the untyped
                        // envelope from the first parse.
                        mView.responseGetOrderDetail(responseEntity);
                        return;
                    }

                    // Second parse of the same string, now through a TypeReference so results is
                    // built as a DemandDetailEntity.
                    ResponseEntity<DemandDetailEntity> entity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DemandDetailEntity>>(){});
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
     * Same two-pass parse as getOrderDetail, but a success yields a DemandBulletinEntity, and
     * every outcome, including null, goes to responseCheckBulletin.
     */
    public void checkDemand(String id) {
        mIDemandDetailModel.checkDemand(id, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (!responseEntity.category.equals("info")) {
                        if (responseEntity.code.equals("40001")) {
                            UserSp.sharedInstance().userLogout();
                            CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                            return;
                        }
                        mView.responseCheckBulletin(responseEntity);
                        return;
                    }

                    ResponseEntity<DemandBulletinEntity> entity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<DemandBulletinEntity>>(){});
                    mView.responseCheckBulletin(entity);
                } else {
                    mView.responseCheckBulletin(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;

                mView.responseCheckBulletin(null);
            }
        });
    }

    public void getDriverInfo() {
        mIUserProfileModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    // The view sees the driver before UserSp is updated on the next line.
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
     * The model replies with a plain string that is passed on unparsed; no "40001" logout handling
     * happens here, unlike the two detail requests above.
     */
    public void orderConfirm(String id) {
        mIBulletinConfirmModel.orderConfirm(id, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;

                if (response.body() != null) {
                    mView.responseOrderConfirm(response.body());
                } else {
                    mView.responseOrderConfirm(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;

                mView.responseOrderConfirm(null);
            }
        });
    }
}
