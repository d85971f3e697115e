/*
 * Drives the home screen by sending network requests through a HomeFragmentModel and passing each
 * result to the attached IHomeFragmentView. Every public method gives the model a Retrofit
 * Callback. When the callback fires it does nothing if mView is null; otherwise it forwards the
 * parsed body to one view method, or null when the body is missing or the call failed. The two
 * paged lists, orders and demand news, take an isRefresh flag that sends the result either to a
 * replace call (setAdapter, setAdapter2) or to an append call (loadMore, loadMore2), and failures
 * follow the same route. getDriverInfo also stores the driver record in UserSp.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.HomeFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.ui.viewInterface.IHomeFragmentView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> {

    /**
     * Performs the actual requests; it is created once in the constructor and used by every method
     * below.
     */
    private IHomeFragmentModel mIHomeFragmentModel;

    public HomeFragmentPresenter() {
        mIHomeFragmentModel = new HomeFragmentModel();
    }

    /**
     * Requests a page of home orders, passing currentSize and pageSize to the model unchanged.
     * isRefresh is final so the anonymous callback can read it after the request returns.
     */
    public void getOrderList(int currentSize, int pageSize, final boolean isRefresh) {
        mIHomeFragmentModel.getOrderList(currentSize, pageSize, new Callback<ResponseEntity<HomeOrderListEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<HomeOrderListEntity>> call, Response<ResponseEntity<HomeOrderListEntity>> response) {
                // Drops the result when no view is set, since every view call below would
                // otherwise fail on a null mView.
                if (mView == null) {
                    return;
                }

                // The whole ResponseEntity wrapper is passed, not its results field. A null body,
                // which Retrofit returns for non-2xx responses, is passed on as null rather than
                // skipped.
                if (isRefresh == true) {
                    if (response.body() != null) {
                        mView.setAdapter(response.body());
                    } else {
                        mView.setAdapter(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore(response.body());
                    } else {
                        mView.loadMore(null);
                    }
                }
            }

            // On a network or conversion failure the same refresh/load-more split is kept, so the
            // view method it would have received on success is still called, with null.
            @Override
            public void onFailure(Call<ResponseEntity<HomeOrderListEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }

                if (isRefresh == true) {
                    mView.setAdapter(null);
                } else {
                    mView.loadMore(null);
                }
            }
        });
    }

    /**
     * Fetches the route list; unlike the paged calls, only the results field is handed to the
     * view.
     */
    public void getRouteList() {
        mIHomeFragmentModel.getRouteList(new Callback<ResponseEntity<List<RouteListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<RouteListEntity>>> call, Response<ResponseEntity<List<RouteListEntity>>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    // results is forwarded without a null check, so the view must accept a null
                    // list even when the body exists.
                    mView.responseGetRouteList(response.body().results);
                } else {
                    mView.responseGetRouteList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<RouteListEntity>>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetRouteList(null);
            }
        });
    }

    /**
     * The full message-count wrapper goes to the view on success; an empty body or a failure sends
     * null.
     */
    public void getMessageCount() {
        mIHomeFragmentModel.getMessageCount(new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                if (mView == null) {
                    return;
                }

                if (response.body() != null) {
                    mView.responseGetMessageCount(response.body());
                } else {
                    mView.responseGetMessageCount(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetMessageCount(null);
            }
        });
    }

    /**
     * Fetches driver details, shows them on the view and then saves them through UserSp.
     */
    public void getDriverInfo() {
        mIHomeFragmentModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if(mView == null) {
                    return;
                }

                if (response.body() != null) {
                    // The view is updated before the save. Both use the same results object, so a
                    // null results is also passed to saveDriverEntity.
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    // This path and the failure path write nothing to UserSp.
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if(mView == null) {
                    return;
                }
                mView.responseGetDriverInfo(null);
            }
        });
    }

    /**
     * Loads the user's orders filtered by status.
     */
    public void getMyOrderList(final String status) {
        // status is inserted without quotes, so it must already be a JSON literal: status "1"
        // yields {"status":1}.
        String orderCondition = "{\"status\":" + status + "}";
        mIHomeFragmentModel.getUserOrderList(orderCondition,
                new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                        if (mView == null) {
                            return;
                        }

                        if (response.body() != null) {
                            // The requested status is sent back with the results; the null-body
                            // and failure paths send an empty string in its place.
                            mView.responseGetUserOrder(response.body().results, status);
                        } else {
                            mView.responseGetUserOrder(null, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                        if (mView == null) {
                            return;
                        }
                        mView.responseGetUserOrder(null, "");
                    }
                });
    }

    /**
     * Follows the same paging pattern as getOrderList for demand news, but targets setAdapter2 and
     * loadMore2.
     */
    public void getDemandNews(int currentSize, int pageSize, final boolean isRefresh) {
        mIHomeFragmentModel.getDemandNews(currentSize, pageSize, new Callback<ResponseEntity<HomeDemandNewsEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<HomeDemandNewsEntity>> call, Response<ResponseEntity<HomeDemandNewsEntity>> response) {
                if (mView == null) {
                    return;
                }

                if (isRefresh == true) {
                    if (response.body() != null) {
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
            public void onFailure(Call<ResponseEntity<HomeDemandNewsEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                if (isRefresh == true) {
                    mView.setAdapter2(null);
                } else {
                    mView.loadMore2(null);
                }
            }
        });
    }

    /**
     * Takes no arguments. The full response wrapper goes to responseUserDemand, or null on an
     * empty body or failure.
     */
    public void userDemandList() {
        mIHomeFragmentModel.userDemandList(new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseUserDemand(response.body());
                } else {
                    mView.responseUserDemand(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                if (mView == null) {
                    return;
                }

                mView.responseUserDemand(null);
            }
        });
    }
}
