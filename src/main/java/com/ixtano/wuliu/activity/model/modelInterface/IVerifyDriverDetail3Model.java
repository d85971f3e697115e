/*
 * Declares the driver verification requests: two image uploads that each return a GalleryEntity,
 * and a commit request whose reply carries a UserMessageCountEntitiy, all answered asynchronously
 * through Retrofit callbacks.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;

import retrofit2.Callback;

public interface IVerifyDriverDetail3Model extends BaseModel {
    void uploadImage(String id, Callback<ResponseEntity<GalleryEntity>> responseCallback);

    void authUploadImage(String id, Callback<ResponseEntity<GalleryEntity>> responseCallback);

    void requestCommitVerify(String id, Callback<ResponseEntity<UserMessageCountEntitiy>> responseCallback);
}
