package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.model.BulletinConfirmModel;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinConfirmModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinConfirmView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a cargo source, as DemandDetailPresenter.orderConfirm does for the demand screen.
 */
public class BulletinConfirmPresenter extends BasePresenter<IBulletinConfirmView> {

    private IBulletinConfirmModel mIBulletinConfirmModel;

    public BulletinConfirmPresenter() {
        mIBulletinConfirmModel = new BulletinConfirmModel();
    }

    /**
     * The raw reply goes to the view, which reads the envelope and the new order's id; null on
     * an empty body or a failure.
     */
    public void orderConfirm(String params) {
        mIBulletinConfirmModel.orderConfirm(params, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView == null) return;
                mView.responseOrderConfirm(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderConfirm(null);
            }
        });
    }
}
