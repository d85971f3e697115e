/*
 * Reads the driver's bound bank cards and submits a withdrawal request to the driver API. Both
 * methods build their own Retrofit client with the Scalars and then the Gson converter, pass the
 * builder to CommonUtil.addHeader, and enqueue one ApiService call whose result goes to the
 * caller's callback. Nothing is shared between them.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserWithDrawModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawModel implements IUserWithDrawModel{
    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        //查询司机绑定的银行卡信息
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> call = apiService.getBankCardList();
        call.enqueue(callback);
    }

    @Override
    public void withDraw(String amount, Callback<ResponseEntity> callback) {
        //提现申请
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);

        ApiService apiService = builder.build().create(ApiService.class);

        // amount is passed on as the caller's String unchanged, with no parsing or range check
        // here.
        Call<ResponseEntity> call = apiService.withDraw(amount);
        // The reply uses the raw ResponseEntity type, so its payload is bound to no class.
        call.enqueue(callback);
    }
}
