/*
 * Fetches account lists through UserTotalModel, either by keyword alone or by keyword with page
 * and size, and delivers the results field of the reply to IUserTotalListView.responseAccountList.
 * Both requests share that one view method, so the view cannot tell which call a list came from. A
 * null list stands for an empty body, an HTTP error or a failed call. Nothing is delivered once
 * mView is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserTotalModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTotalModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTotalListPresenter extends BasePresenter<IUserTotalListView> {
    private IUserTotalModel mIUserTotalModel;

    public UserTotalListPresenter() {
        this.mIUserTotalModel = new UserTotalModel();
    }

    public void accountList(String keyWord){
        mIUserTotalModel.accountList(keyWord, new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only the results field is passed on, not the surrounding ResponseEntity, so
                    // the view gets a ResponseListEntity or null.
                    mView.responseAccountList(response.body().results);
                } else {
                    mView.responseAccountList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseAccountList(null);
            }
        });
    }

    /**accountList，带page和size**/
    public void accountList1(String keyWord,int page,int size){
        // page and size go to the model unchanged; no range check is made here, so callers must
        // supply values the server accepts.
        mIUserTotalModel.accountList1(keyWord,page,size,new Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Response<ResponseEntity<ResponseListEntity<AccountListEntity>>> response) {
                if (mView == null) return;
                if (response.body( ) != null) {
                    mView.responseAccountList(response.body( ).results);
                } else {
                    mView.responseAccountList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseAccountList(null);
            }

        });
    }
}
