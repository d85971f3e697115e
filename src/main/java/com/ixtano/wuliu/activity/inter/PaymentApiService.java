package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Payment endpoints kept apart from ApiService. Only the balance-to-points conversion is called.
 */
public interface PaymentApiService {

    /**
     * 余额转积分. The body is the number of points as given.
     */
    @POST("pay/balance2Points")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> balance2Points(@Body String pointNum);
}
