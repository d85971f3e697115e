/*
 * Callbacks for orders matched to a route: a list page for the adapter, and the driver's info.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IRouteMatchOrderView extends IBaseView {
    void setAdapter(ResponseListEntity entity);

    void responseGetDriverInfo(DriverInfoEntity entity);
}
