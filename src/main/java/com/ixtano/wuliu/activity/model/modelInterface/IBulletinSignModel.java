/*
 * Declares the asynchronous requests behind the bulletin sign screen: submitting the sign form as
 * a string map, uploading an image, and fetching the user's bank card list, each answered through
 * a Retrofit callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IBulletinSignModel extends BaseModel {
    void sign(Map<String, String> params, Callback<ResponseEntity> responseCallback);

    void uploadImage(String id, Callback<ResponseEntity<GalleryEntity>> responseCallback);

    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> responseCallback);
}
