/*
 * Binds the user to a company, searches companies by phone and reads the bound company's details.
 * Each request goes through a UserBindCompanyModel, and its result is sent to the attached
 * IUserBindCompanyView. Every callback ignores the result when mView is null, and sends null on an
 * empty body or a network failure; failures also log their message.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.UserBindCompanyModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindCompanyModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindCompanyView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBindCompanyPresenter extends BasePresenter<IUserBindCompanyView> {

    /**
     * Created when the field is initialised, so no constructor is needed; this one model serves
     * all three requests.
     */
    private IUserBindCompanyModel mIUserBindCompanyModel = new UserBindCompanyModel();

    /**
     * jsonString is the bind payload built by the caller; the whole ResponseEntity reaches the
     * view.
     */
    public void bindCompany(String jsonString) {
        mIUserBindCompanyModel.bindCompany(jsonString, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseBindCompany(response.body());
                } else {
                    mView.responseBindCompany(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                mView.responseBindCompany(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    public void searchCompany(String phone) {
        // phone is wrapped in quotes as a JSON string, so a phone of 123 builds {"phone":"123"}.
        String jsoncondition = "{\"phone\":\"" + phone + "\"}";
        mIUserBindCompanyModel.searchCompany(jsoncondition, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only results, the list wrapper, is passed on, so the view unpacks the
                    // ResponseListEntity itself.
                    mView.responseSearchCompany(response.body().results);
                } else {
                    mView.responseSearchCompany(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                if (mView == null) return;
                mView.responseSearchCompany(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Takes no argument, so which company is read is left to the model call; the view gets results
     * or null.
     */
    public void getBindCompanyDetail() {
        mIUserBindCompanyModel.getBindCompanyDetail(new Callback<ResponseEntity<CompanyEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyEntity>> call, Response<ResponseEntity<CompanyEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseGetBindCompanyDetail(response.body().results);
                } else {
                    mView.responseGetBindCompanyDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetBindCompanyDetail(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
