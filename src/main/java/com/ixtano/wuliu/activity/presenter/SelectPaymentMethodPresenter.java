/*
 * Asks the server to create a top-up payment on one of two payment channels and gives the view
 * what it needs to open that channel's payment SDK. The two methods are independent and use the
 * same model. The WeChat route returns a structured entity, while the Alipay route returns its pay
 * request as a single string. Replies are dropped when mView is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;
import com.ixtano.wuliu.activity.model.SelectPaymentMethodModel;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectPaymentMethodModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectPaymentMethodView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a top-up payment and hands the pay request to the view for the payment SDK. Only
 * results go on; an empty body or a failure gives null.
 */
public class SelectPaymentMethodPresenter extends BasePresenter<ISelectPaymentMethodView> {

    private ISelectPaymentMethodModel mISelectPaymentMethodModel;

    public SelectPaymentMethodPresenter() {
        mISelectPaymentMethodModel = new SelectPaymentMethodModel();
    }

    /**
     * params is the JSON body, e.g. {"type":"wx","price":"50","accountType":"3"}.
     */
    public void requestWechatPayment(String params) {
        // params is sent as is, and the presenter neither reads nor checks its fields.
        mISelectPaymentMethodModel.requestWechatPayment(params, new Callback<ResponseEntity<WechatPaymentEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<WechatPaymentEntity>> call, Response<ResponseEntity<WechatPaymentEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // results can itself be null when the envelope carries no data, so the view
                    // must check for null in either branch.
                    mView.responseWechat(response.body().results);
                } else {
                    mView.responseWechat(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<WechatPaymentEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseWechat(null);
            }
        });
    }

    public void requestAliPayment(String params) {
        // The callback is typed to a string result, so the server's result string reaches the view
        // without any parsing.
        mISelectPaymentMethodModel.requestAliPayment(params, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseAlipay(response.body().results);
                } else {
                    mView.responseAlipay(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null) return;
                // A failure is reported as null, exactly like an empty body.
                mView.responseAlipay(null);
            }
        });
    }
}
