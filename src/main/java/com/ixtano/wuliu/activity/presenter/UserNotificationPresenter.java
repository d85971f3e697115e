package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.HomeFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserNotificationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's messages, paged, through the home tab's model (whose unread count opens this list).
 */
public class UserNotificationPresenter extends BasePresenter<IUserNotificationView> {

    private IHomeFragmentModel mIHomeFragmentModel;

    public UserNotificationPresenter() {
        mIHomeFragmentModel = new HomeFragmentModel();
    }

    /**
     * condition is the JSON body ("{}" for every category). Note the order: page size before page
     * number. isRefresh sends the page to setAdapter, otherwise to loadMore; null on an empty body
     * or a failure.
     */
    public void getNotificationList(String condition, int pageSize, int page, final boolean isRefresh) {
        mIHomeFragmentModel.getNotificationList(condition, page, pageSize, new Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Response<ResponseEntity<ResponseListEntity<NotificationEntity>>> response) {
                if (mView == null) return;
                ResponseListEntity<NotificationEntity> results = response.body() != null ? response.body().results : null;
                if (isRefresh) {
                    mView.setAdapter(results);
                } else {
                    mView.loadMore(results);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Throwable t) {
                if (mView == null) return;
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }
}
