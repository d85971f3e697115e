/*
 * Loads a publisher's company details and sends follow requests through an OwnerDetailModel,
 * forwarding results to the attached IOwnerDetailView. When the detail call gets a body with
 * category "error" and code "40001", it logs the user out through UserSp and jumps to the home
 * screen instead of updating the view.
 */
package com.ixtano.wuliu.activity.presenter;

import android.util.Log;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.OwnerDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IOwnerDetailModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IOwnerDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerDetailPresenter extends BasePresenter<IOwnerDetailView> {

    private IOwnerDetailModel mIOwnerDetailModel;

    public OwnerDetailPresenter() {
        mIOwnerDetailModel = new OwnerDetailModel();
    }

    /**
     * Fetches company details for issuerId; the view receives results, or null on an empty body or
     * failure.
     */
    public void getIssuserDetail(String issuerId) {
        mIOwnerDetailModel.getIssuerDetail(issuerId, new Callback<ResponseEntity<CompanyListEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyListEntity>> call, Response<ResponseEntity<CompanyListEntity>> response) {
                if (mView == null) return;
                if(response.body() != null) {
                    // category is tested first. Both fields must be non-null in any non-null body
                    // because equals is called on them.
                    if (response.body().category.equals("error") && response.body().code.equals("40001")) {
                        UserSp.sharedInstance().userLogout();
                        // Navigation uses the application instance rather than the view. The
                        // return then skips responseGetIssuerModel, so the view gets no result in
                        // this case.
                        CommonUtil.jumpToHome(MyApplication.getInstance(), 0);
                        return;
                    }
                    mView.responseGetIssuerModel(response.body().results);
                } else {
                    mView.responseGetIssuerModel(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyListEntity>> call, Throwable t) {
                if (mView == null) return;
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseGetIssuerModel(null);
            }
        });
    }

    /**
     * Sends a follow request for ownerId; the untyped ResponseEntity is passed whole, so the view
     * reads the outcome from it.
     */
    public void followOwner(String ownerId) {
        mIOwnerDetailModel.followOwner(ownerId, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseFollowOwner(response.body());
                } else {
                    mView.responseFollowOwner(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                // The failure message is logged before the view is told, with String.valueOf
                // guarding a null message.
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseFollowOwner(null);
            }
        });
    }
}
