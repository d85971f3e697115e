/*
 * Screen callback for the reply to adding a route.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IAddRouteView extends IBaseView {
    void responseAddRoute(ResponseEntity response);
}
