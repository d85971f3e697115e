package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.model.modelInterface.IBulletinSignModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawModel;

import retrofit2.Callback;

/**
 * Signing for a bulletin order is the same request as UserSignModel's (sign and uploadImage come
 * from there); the bank card list is the one UserWithDrawModel already loads.
 */
public class BulletinSignModel extends UserSignModel implements IBulletinSignModel {
    private final IUserWithDrawModel mBankModel = new UserWithDrawModel();

    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        mBankModel.getBankCardList(callback);
    }
}
