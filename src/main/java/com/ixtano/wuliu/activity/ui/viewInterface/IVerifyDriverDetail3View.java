/*
 * Declares two callbacks: an uploaded image result tagged with an index, and the response to the
 * commit request.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IVerifyDriverDetail3View extends IBaseView {
    void responseUploadImage(int index, GalleryEntity entity);


    void responseRequestCommit(ResponseEntity entity);
}
