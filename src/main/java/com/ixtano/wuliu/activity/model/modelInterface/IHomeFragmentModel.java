/*
 * Declares the home tab's requests in callback style: each result comes back through a Retrofit
 * Callback, so callers act in onResponse or onFailure, not on a return value. HomeFragmentModel
 * implements it, and AddRoutePresenter reuses it only for addRoute.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;

import java.util.List;

import retrofit2.Callback;

/**
 * The home tab's requests, and the lists behind its counters: my waybills (with the monthly
 * count), my routes (and adding one), my messages.
 */
public interface IHomeFragmentModel extends BaseModel {
    /**
     * The reply is a single HomeOrderListEntity, not a ResponseListEntity, even though page and
     * rows are sent.
     */
    void getOrderList(int page, int rows, Callback<ResponseEntity<HomeOrderListEntity>> callback);

    void getDemandNews(int page, int rows, Callback<ResponseEntity<HomeDemandNewsEntity>> callback);

    /**
     * Takes no page or rows, unlike the lists around it.
     */
    void userDemandList(Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);

    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    /**
     * First page only, as the home tab shows it.
     */
    void getUserOrderList(String condition, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);

    /**
     * The paged form of the method above; condition is passed as given, next to page and rows.
     */
    void getUserOrderList(String condition, int page, int rows, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);

    void getCarryCount(String params, Callback<ResponseEntity<DeliveryOrderEntity>> callback);

    void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback);

    /**
     * AddRoutePresenter calls this with its route JSON and does not reload anything itself;
     * getRouteList is the separate read.
     */
    void addRoute(String params, Callback<ResponseEntity> callback);

    void getMessageCount(Callback<ResponseEntity<UserMessageCountEntitiy>> callback);

    /**
     * Takes the same condition, page and rows as the paged getUserOrderList.
     */
    void getNotificationList(String condition, int page, int rows, Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>> callback);
}
