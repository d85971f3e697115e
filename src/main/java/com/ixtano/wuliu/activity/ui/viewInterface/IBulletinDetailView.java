package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IBulletinDetailView extends IBaseView {
    /**
     * null when the detail could not be had.
     */
    void responseOrderDetail(BulletinDetailEntity entity);

    void responseCancelOrder(ResponseEntity result);
}
