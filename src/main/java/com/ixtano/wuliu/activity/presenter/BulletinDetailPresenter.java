package com.ixtano.wuliu.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.DeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IDeliveryOrderDetailModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A bulletin (cargo-source) waybill: its detail and its cancellation, through the waybill model
 * (order/detail, order/confirm).
 */
public class BulletinDetailPresenter extends BasePresenter<IBulletinDetailView> {

    private IDeliveryOrderDetailModel mIDeliveryOrderDetailModel;

    public BulletinDetailPresenter() {
        mIDeliveryOrderDetailModel = new DeliveryOrderDetailModel();
    }

    /**
     * params is {"orderId":"..."}. The reply is read untyped first; only code "10000" is typed as
     * BulletinDetailEntity. 40001 ends the session as in the other detail presenters; any other
     * reply reaches the view as null.
     */
    public void getOrderDetail(String params) {
        mIDeliveryOrderDetailModel.getOrderDetail(params, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;
                if (response.body() == null) {
                    mView.responseOrderDetail(null);
                    return;
                }
                ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                if (!"10000".equals(responseEntity.code)) {
                    if ("40001".equals(responseEntity.code)) {
                        UserSp.sharedInstance().userLogout();
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    mView.responseOrderDetail(null);
                    return;
                }
                ResponseEntity<BulletinDetailEntity> entity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<BulletinDetailEntity>>(){});
                mView.responseOrderDetail(entity.results);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderDetail(null);
            }
        });
    }

    /**
     * params is {"orderId","remark"}. Cancelling is order/confirm with status -1, the same request
     * that declines a waybill, so the status is added here and the remark carries the reason.
     */
    public void ownerCancelOrder(String params) {
        JSONObject body = JSON.parseObject(params);
        body.put("status", -1);
        mIDeliveryOrderDetailModel.orderConfirm(body.toJSONString(), new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                mView.responseCancelOrder(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseCancelOrder(null);
            }
        });
    }
}
