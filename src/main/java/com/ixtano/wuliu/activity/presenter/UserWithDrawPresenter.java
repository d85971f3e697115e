/*
 * Sends the withdrawal screen's two requests, the bank card list and the withdrawal itself, to
 * UserWithDrawModel, and hands each reply to the view from a Retrofit callback. Every callback
 * first checks mView and drops the reply when it is null, so a reply that comes back after the
 * view is gone goes nowhere. The card list is unwrapped to its results, while the withdrawal goes
 * on as the whole envelope.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.model.UserWithDrawModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's bank cards and the withdrawal itself. An empty body or a failure reaches the view
 * as null.
 */
public class UserWithDrawPresenter extends BasePresenter<IUserWithDrawView> {

    /**
     * Built once in the constructor and used by both requests.
     */
    private IUserWithDrawModel mIUserWithDrawModel;

    public UserWithDrawPresenter() {
        mIUserWithDrawModel = new UserWithDrawModel();
    }

    public void getBankCardList() {
        mIUserWithDrawModel.getBankCardList(new Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Response<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> response) {
                if (mView == null) return;
                // Retrofit leaves body() null for an unsuccessful HTTP status as well as an empty
                // body, so the view gets the same null as on a network failure.
                if (response.body() != null) {
                    mView.responseGetCardList(response.body().results);
                } else {
                    mView.responseGetCardList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call, Throwable t) {
                // The null check runs before anything else, so a failure after the view is gone
                // does nothing.
                if (mView == null) return;
                mView.responseGetCardList(null);
            }
        });
    }

    /**
     * params is the JSON body, {"count","bankId"}. The whole envelope goes to the view.
     */
    public void withDraw(String params) {
        mIUserWithDrawModel.withDraw(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                // body() may be null here too (error status or empty body), so the view must treat
                // null the same way it treats a failure.
                mView.responseWithDraw(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseWithDraw(null);
            }
        });
    }
}
