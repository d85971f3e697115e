package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserFollowOwnerView extends IBaseView {
    /**
     * A first page, replacing the list.
     */
    void setAdapter(ResponseListEntity response);

    /**
     * A further page, appended.
     */
    void loadMore(ResponseListEntity response);

    void responseFollowOwner(ResponseEntity response);
}
