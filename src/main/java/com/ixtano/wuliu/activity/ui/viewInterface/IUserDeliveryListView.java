package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * Same paged-list callbacks as the goods tab (setAdapter / loadMore and their "2" forms), plus the
 * monthly totals.
 */
public interface IUserDeliveryListView extends IFindDeliveryOrderFragmentView {
    /**
     * results carries carryCount and totalPrice for the month asked.
     */
    void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> response);
}
