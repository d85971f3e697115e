/*
 * Declares one unpaged request that returns the area tree typed, unlike IMainModel.getAreaStr's
 * raw text.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ISelectAreaTreeModel extends BaseModel {
    void getAreaTree(Callback<ResponseEntity<AreaTreeEntity>> callback);
}
