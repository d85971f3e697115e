package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserNotificationView extends IBaseView {
    /**
     * A first page, replacing the list.
     */
    void setAdapter(ResponseListEntity<NotificationEntity> response);

    /**
     * A further page, appended.
     */
    void loadMore(ResponseListEntity<NotificationEntity> response);
}
