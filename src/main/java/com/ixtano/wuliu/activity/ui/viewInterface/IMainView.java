package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;

/**
 * Null stands for no body or a failed request.
 */
public interface IMainView extends IBaseView {
    void responseGetDriverInfo(DriverInfoEntity entity);

    void responseGetDriverVerifyStatus(DriverInfoEntity entity);

    /**
     * The area tree as the server sent it, for caching as text.
     */
    void responseAreaStr(String areaStr);
}
