/*
 * Sends a driver's offered price for an order to the server and returns the raw reply envelope to
 * the view, which decides between success and error. Replies are dropped when mView is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.SetOfferPriceModel;
import com.ixtano.wuliu.activity.model.modelInterface.ISetOfferPriceModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISetOfferPriceView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOfferPricePresenter extends BasePresenter<ISetOfferPriceView> {

    private ISetOfferPriceModel mISetOfferPriceModel;

    public SetOfferPricePresenter() {
        mISetOfferPriceModel = new SetOfferPriceModel();
    }

    /**
     * params is {"orderId","price","status":1}. The whole envelope goes to the view, which reads
     * its category and message.
     */
    public void orderConfirm(String params) {
        mISetOfferPriceModel.orderConfirm(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                // A non-2xx status leaves the body null, so the view gets null here just as it
                // does on a failure.
                mView.responseOrderConfirm(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseOrderConfirm(null);
            }
        });
    }
}
