package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindBankModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Bank card binding. Both bodies are JSON text built by the screen.
 */
public class UserBindBankModel implements IUserBindBankModel {
    private ApiService service() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Must run before build(), or the header client never reaches the request.
        CommonUtil.addHeader(builder);
        return builder.build().create(ApiService.class);
    }

    /**
     * system/bank/verify: looks up the bank of a card number ({"bank_card":"..."}).
     */
    @Override
    public void verifyBankCard(String params, Callback<ResponseEntity<VerifyBankCardEntity>> callback) {
        Call<ResponseEntity<VerifyBankCardEntity>> call = service().verifyBankCard(params);
        call.enqueue(callback);
    }

    /**
     * member/bank/save: the card as a UserBankCardEntity in JSON.
     */
    @Override
    public void addBankCard(String params, Callback<ResponseEntity<UserBankCardEntity>> callback) {
        Call<ResponseEntity<UserBankCardEntity>> call = service().addBankCard(params);
        call.enqueue(callback);
    }
}
