package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IHomeFragmentModel;
import com.ixtano.wuliu.activity.model.modelInterface.IMainModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The home tab's requests and the lists behind its counters. A new Retrofit client per request, as
 * in the other models.
 */
public class HomeFragmentModel implements IHomeFragmentModel {
    /**
     * The home tab's "my waybills" shows the first page of this size.
     */
    private static final int HOME_ORDER_ROWS = 100;
    /**
     * Page size of the cargo-source list, as on the home tab.
     */
    private static final int DEMAND_ROWS = 20;

    /**
     * The home feed (order/news) read as cargo-source news. ApiService declares order/news only
     * with HomeOrderListEntity as the results type, so the demand-news reading of the same feed
     * is declared here.
     */
    interface DemandNewsService {
        @POST("order/news")
        @Headers("Content-Type: application/json")
        Call<ResponseEntity<HomeDemandNewsEntity>> getDemandNews(@Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);
    }

    /**
     * driver/info is MainModel's request.
     */
    private final IMainModel mMainModel = new MainModel();

    private Retrofit retrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/driver/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
        // Must run before build(), or the header client never reaches the request.
        CommonUtil.addHeader(builder);
        return builder.build();
    }

    private ApiService service() {
        return retrofit().create(ApiService.class);
    }

    @Override
    public void getOrderList(int page, int rows, Callback<ResponseEntity<HomeOrderListEntity>> callback) {
        service().getNewsOrderList(page, rows).enqueue(callback);
    }

    @Override
    public void getDemandNews(int page, int rows, Callback<ResponseEntity<HomeDemandNewsEntity>> callback) {
        retrofit().create(DemandNewsService.class).getDemandNews(page, rows).enqueue(callback);
    }

    /**
     * The first page of open cargo sources (bulletinOrder/list) with no filter set.
     */
    @Override
    public void userDemandList(Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        retrofit().create(NewApiService.class).getOrders(1, DEMAND_ROWS, new FindOrderFilterEntity()).enqueue(callback);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        mMainModel.getDriverInfo(callback);
    }

    @Override
    public void getUserOrderList(String condition, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        getUserOrderList(condition, 1, HOME_ORDER_ROWS, callback);
    }

    /**
     * order/mylist. condition is the JSON body, e.g. {"status":1}.
     */
    @Override
    public void getUserOrderList(String condition, int page, int rows, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        service().getUserOrderList(condition, page, rows).enqueue(callback);
    }

    /**
     * order/historyData: the waybill count and total for one month.
     */
    @Override
    public void getCarryCount(String params, Callback<ResponseEntity<DeliveryOrderEntity>> callback) {
        service().getCarryCount(params).enqueue(callback);
    }

    @Override
    public void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback) {
        service().getRouteList().enqueue(callback);
    }

    /**
     * user/address/add. params is {"startAddress","endAddress"} with area codes.
     */
    @Override
    public void addRoute(String params, Callback<ResponseEntity> callback) {
        service().addRoute(params).enqueue(callback);
    }

    @Override
    public void getMessageCount(Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        service().getMessageCount().enqueue(callback);
    }

    /**
     * message/list. condition is the JSON body ("{}" for every category).
     */
    @Override
    public void getNotificationList(String condition, int page, int rows, Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>> callback) {
        service().getNotificationList(condition, page, rows).enqueue(callback);
    }
}
