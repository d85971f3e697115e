/*
 * Verifies and adds a user bank card through a UserBindBankModel, passing each outcome to the
 * attached IUserBindBankCardView. Verification forwards only the results field, while adding
 * forwards the whole response wrapper. Both send null when the body is missing or the call fails,
 * and neither logs failures.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.model.UserBindBankModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindBankModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindBankCardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBindBankCardPresenter extends BasePresenter<IUserBindBankCardView> {

    private IUserBindBankModel mIUserBindBankModel;

    public UserBindBankCardPresenter() {
        mIUserBindBankModel = new UserBindBankModel();
    }

    /**
     * Sends bankCode to the model for verification; the view receives the VerifyBankCardEntity
     * from results.
     */
    public  void verifyBankCard(String bankCode) {
        mIUserBindBankModel.verifyBankCard(bankCode, new Callback<ResponseEntity<VerifyBankCardEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<VerifyBankCardEntity>> call, Response<ResponseEntity<VerifyBankCardEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // results is forwarded unchecked, so the view may see null even from a
                    // non-null body.
                    mView.responseVerifyBankCard(response.body().results);
                } else {
                    mView.responseVerifyBankCard(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<VerifyBankCardEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseVerifyBankCard(null);
            }
        });
    }

    /**
     * jsonString reaches the model untouched, so the caller builds the whole request body.
     */
    public void addBankCard(String jsonString) {
        mIUserBindBankModel.addBankCard(jsonString, new Callback<ResponseEntity<UserBankCardEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserBankCardEntity>> call, Response<ResponseEntity<UserBankCardEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseAddBankCard(response.body());
                } else {
                    mView.responseAddBankCard(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserBankCardEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseAddBankCard(null);
            }
        });
    }
}
