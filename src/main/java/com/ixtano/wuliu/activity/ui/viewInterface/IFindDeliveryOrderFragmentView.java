/*
 * Declares two pairs of list callbacks. setAdapter and loadMore take a ResponseListEntity, while
 * setAdapter2 and loadMore2 take a ResponseEntity, giving a first fill and a further load for each
 * kind.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IFindDeliveryOrderFragmentView extends IBaseView {

    void setAdapter(ResponseListEntity entity);

    void loadMore(ResponseListEntity entity);

    void setAdapter2(ResponseEntity entity);

    void loadMore2(ResponseEntity entity);
}
