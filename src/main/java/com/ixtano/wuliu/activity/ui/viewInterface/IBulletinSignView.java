/*
 * Declares what the implementing view receives: a list of bank card entities, the response to a
 * sign request, and an uploaded image result.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public interface IBulletinSignView extends IBaseView {
    void responseGetCardList(ResponseListEntity<UserBankCardEntity> entity);

    void responseSign(ResponseEntity entity);

    /**
     * The index arrives alongside the GalleryEntity, so several uploads can report back through
     * this one method.
     */
    void responseUploadImage(int index, GalleryEntity entity);

}
