/*
 * Declares everything the implementing home view is handed: pages of order and demand-news
 * entities, driver info, a user order list, a message count, a demand response, and a route list.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;

import java.util.List;

public interface IHomeFragmentView extends IBaseView {

    /**
     * setAdapter and loadMore share one entity type, as do setAdapter2 and loadMore2. The first of
     * each pair receives an initial page and the second a further one.
     */
    void setAdapter(ResponseEntity<HomeOrderListEntity> entity);

    void loadMore(ResponseEntity<HomeOrderListEntity> entity);

    void setAdapter2(ResponseEntity<HomeDemandNewsEntity> entity);

    void loadMore2(ResponseEntity<HomeDemandNewsEntity> entity);

    void responseGetDriverInfo(DriverInfoEntity entity);

    /**
     * The status string travels with the list, so the implementer knows which status the list goes
     * with.
     */
    void responseGetUserOrder(ResponseListEntity entity, String status);

    void responseGetMessageCount(ResponseEntity<UserMessageCountEntitiy> entity);

    void responseUserDemand(ResponseEntity entity);

    void responseGetRouteList(List<RouteListEntity> entity);
}
