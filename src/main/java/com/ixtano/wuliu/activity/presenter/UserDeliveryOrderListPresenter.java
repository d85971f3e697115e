package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.HomeFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDeliveryListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My waybills by status, paged, and the totals of one month, through the home tab's model (whose
 * waybill counter opens this list).
 */
public class UserDeliveryOrderListPresenter extends BasePresenter<IUserDeliveryListView> {

    private IHomeFragmentModel mIHomeFragmentModel;

    public UserDeliveryOrderListPresenter() {
        mIHomeFragmentModel = new HomeFragmentModel();
    }

    /**
     * status is the JSON body, e.g. {"status":1}. isRefresh sends the page to setAdapter (a new
     * list), otherwise to loadMore; null on an empty body or a failure.
     */
    public void getOrderList(int page, int pageSize, final boolean isRefresh, String status) {
        mIHomeFragmentModel.getUserOrderList(status, page, pageSize, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                if (mView == null) return;
                ResponseListEntity<DeliveryOrderEntity> results = response.body() != null ? response.body().results : null;
                if (isRefresh) {
                    mView.setAdapter(results);
                } else {
                    mView.loadMore(results);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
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
     * date is a month, yyyy-MM; it is sent as {"date":"yyyy-MM"}.
     */
    public void getCarryCount(String date) {
        mIHomeFragmentModel.getCarryCount("{\"date\":\"" + date + "\"}", new Callback<ResponseEntity<DeliveryOrderEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DeliveryOrderEntity>> call, Response<ResponseEntity<DeliveryOrderEntity>> response) {
                if (mView == null) return;
                mView.responseGetCarryCount(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity<DeliveryOrderEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseGetCarryCount(null);
            }
        });
    }
}
