/*
 * Pages through the shippers the driver follows and lets the driver unfollow one, using two
 * models. List pages go either to setAdapter or to loadMore depending on the isRefresh flag the
 * caller passes, so the view chooses between replacing and appending. followOwner returns the raw
 * reply envelope, and updating the list afterwards is left to the view. Replies are dropped when
 * mView is null.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.OwnerDetailModel;
import com.ixtano.wuliu.activity.model.UserProfileModel;
import com.ixtano.wuliu.activity.model.modelInterface.IOwnerDetailModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserProfileModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserFollowOwnerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The shippers the driver follows. Unfollowing is the follow toggle OwnerDetailModel already
 * sends.
 */
public class UserFollowOwnerPresenter extends BasePresenter<IUserFollowOwnerView> {

    private IUserProfileModel mIUserProfileModel;
    private IOwnerDetailModel mIOwnerDetailModel;

    public UserFollowOwnerPresenter() {
        mIUserProfileModel = new UserProfileModel();
        mIOwnerDetailModel = new OwnerDetailModel();
    }

    /**
     * isRefresh sends the page to setAdapter (a new list), otherwise to loadMore; null on an empty
     * body or a failure.
     */
    public void getFollowOwnerList(int page, int pageSize, final boolean isRefresh) {
        // isRefresh is final so the anonymous callback can read it after this call returns. For
        // example, page 1 with isRefresh true replaces the list, while page 2 with false appends.
        mIUserProfileModel.getFollowOwnerList(page, pageSize, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null) return;
                // An empty body becomes null here, so both branches below handle it the same way.
                ResponseListEntity<CompanyEntity> results = response.body() != null ? response.body().results : null;
                if (isRefresh) {
                    mView.setAdapter(results);
                } else {
                    mView.loadMore(results);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                if (mView == null) return;
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    /**
     * params is {"ownerId":"<memberId>"}. The whole envelope goes to the view.
     */
    public void followOwner(String params) {
        // params goes out unchanged, and the reply envelope, not a parsed result, tells the view
        // whether the request worked.
        mIOwnerDetailModel.followOwner(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                mView.responseFollowOwner(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                if (mView == null) return;
                // A failure reaches the view as null, which is distinct from a reply whose code
                // reports an error.
                mView.responseFollowOwner(null);
            }
        });
    }
}
