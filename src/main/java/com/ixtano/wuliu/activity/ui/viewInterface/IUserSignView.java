package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IUserSignView extends IBaseView {
    void responseSign(ResponseEntity response);

    /**
     * requestCode is the tag given with the upload.
     */
    void responseUploadImage(int requestCode, GalleryEntity image);
}
