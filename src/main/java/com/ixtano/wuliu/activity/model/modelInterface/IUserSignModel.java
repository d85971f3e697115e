/*
 * Declares the sign screen's two asynchronous requests, submitting the form as a string map and
 * uploading an image that returns a GalleryEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IUserSignModel extends BaseModel {
    void sign(Map<String, String> params, Callback<ResponseEntity> responseCallback);

    void uploadImage(String id, Callback<ResponseEntity<GalleryEntity>> responseCallback);
}
