/*
 * Fetches the driver's margin balance and a list of account records from two different models and
 * forwards each result to the view. The two requests are independent and may complete in either
 * order, so the view updates the balance and the list separately. Only the results part of each
 * reply is passed on, so the server's code and message never reach the view. Replies are dropped
 * when mView is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.model.UserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.UserTotalModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTotalModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDepositView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The margin (user/total) and its account records (account/list, the query UserTotalModel
 * already makes). Only results go on; null on an empty body or a failure.
 */
public class UserDepositPresenter extends BasePresenter<IUserDepositView> {

    /**
     * Serves the balance request.
     */
    private IUserProfileFragmentModel mIUserProfileFragmentModel;
    /**
     * Serves the account record list.
     */
    private IUserTotalModel mIUserTotalModel;

    public UserDepositPresenter() {
        mIUserProfileFragmentModel = new UserProfileFragmentModel();
        mIUserTotalModel = new UserTotalModel();
    }

    public void getUserTotal() {
        mIUserProfileFragmentModel.getUserTotal(new Callback<ResponseEntity<UserAccountEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserAccountEntity>> call, Response<ResponseEntity<UserAccountEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // results may be null even when a body is present, so the view treats null as
                    // no data in every case.
                    mView.responseGetUserTotal(response.body().results);
                } else {
                    mView.responseGetUserTotal(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserAccountEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetUserTotal(null);
            }
        });
    }

    /**
     * params is the JSON body, {"type":3} for the margin records.
     */
    public void getAccountList(String params) {
        // The presenter adds no paging or type of its own, so everything the query needs must be
        // in params.
        mIUserTotalModel.accountList(params, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseGetAccountList(response.body().results);
                } else {
                    mView.responseGetAccountList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable t) {
                if (mView == null) return;
                // A failure and an empty body look the same to the view.
                mView.responseGetAccountList(null);
            }
        });
    }
}
