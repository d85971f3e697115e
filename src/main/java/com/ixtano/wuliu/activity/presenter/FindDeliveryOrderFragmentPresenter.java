/*
 * Loads two paged lists for the order finding view, delivery orders and demand bulletins, from one
 * model using page, page size and a FindOrderFilterEntity filter. The isRefresh flag chosen by the
 * caller selects the view method: refresh replies go to setAdapter or setAdapter2, and all others
 * go to loadMore or loadMore2. Null bodies and transport failures are reported as null to
 * whichever of the pair isRefresh selects, and no reply reaches a detached view.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.model.FindDeliveryOrderFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IFindDeliveryOrderFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IFindDeliveryOrderFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindDeliveryOrderFragmentPresenter extends BasePresenter<IFindDeliveryOrderFragmentView> {
    /**
     * Assigned once in the constructor; both list requests share it.
     */
    private IFindDeliveryOrderFragmentModel mIFindDeliveryOrderFragmentModel;

    public FindDeliveryOrderFragmentPresenter() {
        this.mIFindDeliveryOrderFragmentModel = new FindDeliveryOrderFragmentModel();
    }

    /**
     * isRefresh is captured by the callback, so each reply is routed by the flag given when its
     * request started; for example, a refresh reply that arrives after a later load-more call
     * still goes to setAdapter.
     */
    public void getOrderList(int page, int pageSize, FindOrderFilterEntity params, final boolean isRefresh) {
        mIFindDeliveryOrderFragmentModel.getOrderList(page, pageSize, params, new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                if (mView == null) return;

                if (isRefresh) {
                    if (response.body() != null) {
                        // Orders give the view only results, the list wrapper, not the envelope.
                        mView.setAdapter(response.body().results);
                    } else {
                        mView.setAdapter(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore(response.body().results);
                    } else {
                        mView.loadMore(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                if (mView == null) return;

                // On failure the same flag picks the method, so the view learns of the error
                // through the method a success would have used.
                if (isRefresh) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    /**
     * Mirrors getOrderList for bulletins, with the same page, filter and isRefresh routing but the
     * setAdapter2 and loadMore2 pair.
     */
    public void getBulletinList(int page, int pageSize, FindOrderFilterEntity params, final boolean isRefresh) {
        mIFindDeliveryOrderFragmentModel.getBulletinList(page, pageSize, params, new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                if (mView == null) return;

                if (isRefresh) {
                    if (response.body() != null) {
                        // Bulletins hand the view the whole envelope rather than just results,
                        // unlike getOrderList.
                        mView.setAdapter2(response.body());
                    } else {
                        mView.setAdapter2(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore2(response.body());
                    } else {
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                if (mView == null) return;

                // As in getOrderList, a failed refresh sends null to setAdapter2 and a failed
                // further page sends null to loadMore2.
                if (isRefresh) {
                    mView.setAdapter2(null);
                } else {
                    mView.loadMore2(null);
                }
            }
        });
    }
}
