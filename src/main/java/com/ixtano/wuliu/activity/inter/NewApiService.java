/*
 * Declares the Retrofit endpoints the app calls for accounts, driver and vehicle verification,
 * orders, messages, bank cards, complaints, feedback, wallet payments and vehicle insurance.
 * Retrofit builds an implementation from these annotations. Each method only creates a Call, and
 * nothing is sent until the caller runs execute or enqueue on it. Most endpoints are POSTs with a
 * fixed JSON content type, with paging passed as pageNumber and pageSize query parameters and
 * filters in the body. Methods typed with ResponseEntity deliver a parsed envelope that
 * NewMyCallback can route by its code, while Call<String> methods hand back the body text for the
 * caller to parse.
 */
package com.ixtano.wuliu.activity.inter;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.CommentItemEntity;
import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.db.entity.ComplaintListEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.KnowledgeEntity;
import com.ixtano.wuliu.activity.db.entity.KnowledgeSummaryEntity;
import com.ixtano.wuliu.activity.db.entity.LatestMessageEntity;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.PDFUrlEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.entity.VehicleInsuranceEntity;
import com.ixtano.wuliu.activity.db.entity.WithDrawEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NewApiService {
    @Headers({"Content-Type: application/json"})
    @POST("account/login")
    Call<String> login(@Body LoginEntity jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/updatepsvc")
    Call<String> getChangePhoneVCode(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/updatephone")
    Call<String> changePhone(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("sms/send/code")
    Call<String> sendVCode(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/cancellation")
    Call<String> unRegist(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/PayPwdCheck")
    Call<String> checkPayPwd(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/update/payPwd")
    Call<String> updatePayPwd(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/vcode")
    Call<String> getVCode(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("user/wallet")
    Call<String> userWallet();

    /**
     * The filter travels as JSON text already built by the caller, while paging goes into the
     * query string. For example, pageNumber 2 and pageSize 20 give
     * order/mylist?pageNumber=2&pageSize=20.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/mylist")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getUserOrderList(@Body String jsonObjectRequest, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * This hits the same endpoint as getMessageCount below, but returns the raw text, so the
     * caller must parse the counts itself.
     */
    @Headers({"Content-Type: application/json"})
    @POST("message/count")
    Call<String> getMsgCount();

    @Headers({"Content-Type: application/json"})
    @POST("message/count")
    Call<ResponseEntity<UserMessageCountEntitiy>> getMessageCount();

    @Headers({"Content-Type: application/json"})
    @POST("message/latestNews")
    Call<ResponseEntity<LatestMessageEntity>> getLatestNews();


    @Headers({"Content-Type: application/json"})
    @POST("order/myKindsOrderNum")
    Call<String> getOrerCount();

    /**
     * This takes paging only, with no body, so every page request differs just in its query
     * string.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/news")
    Call<String> getNewsOrders(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * A GET whose four arguments all become query parameters. The reply is typed as a fastjson
     * JSONObject rather than the ResponseEntity envelope, so NewMyCallback cannot be used for it.
     */
    @GET("sns/oauth2/access_token")
    @Headers({"Content-Type: application/json"})
    Call<JSONObject> getWxToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Same shape as getWxToken, with the refresh token replacing the code and secret.
     */
    @GET("sns/oauth2/refresh_token")
    @Headers({"Content-Type: application/json"})
    Call<JSONObject> refreshWxToken(@Query("appid") String appid, @Query("grant_type") String grantType, @Query("refresh_token") String refreshToken);

    /**
     * The token string is sent as the entire body, and the reply comes back in the ResponseEntity
     * envelope with untyped JSONObject data.
     */
    @Headers({"Content-Type: application/json"})
    @POST("account/wxAppLogin")
    Call<ResponseEntity<JSONObject>> wxAppLogin(@Body String accessToken);

    @Headers({"Content-Type: application/json"})
    @POST("account/wxBind")
    Call<String> wxBind(@Body String jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("account/wxUnbind")
    Call<String> wxUnbind(@Body JSONObject jsonObjectRequest);


    //ORC
    @Multipart
    @POST("system/upload/file")
    Call<String> uploadImage2(@Part MultipartBody.Part file);

    /**
     * Both values are inserted as path segments and URL-encoded, because encoded is left false. A
     * path such as a/b.jpg is therefore sent as a%2Fb.jpg, giving
     * .../cardDiscernUrl/{pid}/a%2Fb.jpg/.do.
     */
    @GET("system/upload/cardDiscernUrl/{pid}/{path}/.do")
    @Headers({"Content-Type: application/json"})
    Call<String> orcImageUrl(@Path(value = "pid") String pid, @Path(value = "path") String path);

    @Multipart
    @POST("system/upload/cardDiscern")
    Call<String> orcImage(@Part(value = "pid") RequestBody pid, @Part() MultipartBody.Part file);

    //Auth

    @Headers({"Content-Type: application/json"})
    @POST("driver/auth")
    Call<String> requestAuth(@Body String json);

    /**
     * Like requestAuth and requestAuthDriver, this takes JSON already serialized to a String, so
     * the field names and format are decided at the call site.
     */
    @Headers({"Content-Type: application/json"})
    @POST("driver/authCar")
    Call<String> requestAuthCar(@Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("driver/authDriver")
    Call<String> requestAuthDriver(@Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("driver/update")
    Call<String> driverUpdate(@Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("driver/info")
    Call<String> getDriverInfo();

    /**
     * Posts to the same driver/info endpoint with the same signature as getDriverInfo, so the two
     * produce identical requests.
     */
    @Headers({"Content-Type: application/json"})
    @POST("driver/info")
    Call<String> getDriverDetail();


    //cards manger
    @Headers({"Content-Type: application/json"})
    @POST("member/bank/list")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();


    @Headers({"Content-Type: application/json"})
    @POST("member/bank/del")
    Call<String> deleteCard(@Body String jsonObjectRequest);


    //orders
    @Headers({"Content-Type: application/json"})
    @POST("bulletinOrder/list")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> getOrders(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity findfilter
    );

    /**
     * The ResponseEntity type has no type argument, so whatever payload the envelope carries
     * arrives untyped and the caller must cast or convert it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/acceptance")
    Call<ResponseEntity> orderAcceptance(@Body Map<String, String> jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("driver/deleteMyCar")
    Call<String> deleteCar(@Body JSONObject jsonObjectRequest);


    /**
     * {name} fills the file name before .json. For example, getVersion("x") posts to
     * system/content/object/x.json.
     */
    @Headers({"Content-Type: application/json"})
    @POST("system/content/object/{name}.json")
    Call<ResponseEntity> getVersion(@Path(value = "name") String name);

    @Headers({"Content-Type: application/json"})
    @POST("system/content/get/{name}.json")
    Call<String> getContentValue(@Path(value = "name") String name);

    /**
     * getCarLengthList and getCarTypeList below are fixed-name forms of this call.
     * getEnums("carLength") targets the same URL as getCarLengthList() and yields the same
     * List<CarTypeEntity> type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("system/content/mapToList/{name}.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getEnums(@Path(value = "name") String name);

    @Headers({"Content-Type: application/json"})
    @POST("longWay/public")
    Call<String> getStations(@Body JSONObject jsonObjectRequest);


    @Headers({"Content-Type: application/json"})
    @POST("system/content/mapToList/carLength.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getCarLengthList();

    @Headers({"Content-Type: application/json"})
    @POST("system/content/mapToList/carShape.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getCarTypeList();

    @Headers({"Content-Type: application/json"})
    @POST("driver/setDefaultCar")
    Call<String> setDefaultCar(@Body JSONObject jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("member/bank/setDefault")
    Call<String> setDefaultBank(@Body JSONObject jsonObjectRequest);

    //order
    @Headers({"Content-Type: application/json"})
    @POST("order/accept")
    Call<String> acceptOrder(@Body String jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("order/receive")
    Call<String> orderReceived(@Body Map<String, String> requestMap);

    @Headers({"Content-Type: application/json"})
    @POST("order/onceMoreOrder")
    Call<ResponseEntity<DeliveryOrderEntity>> orderOnceMore(@Body Map<String, String> requestMap);

    /**
     * Uses the same FindOrderFilterEntity body and paging as getOrders, but goes to order/list and
     * is typed with DeliveryOrderEntity items instead of DemandBulletinEntity.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/list")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity findfilter);

    @Headers({"Content-Type: application/json"})
    @POST("order/log/create")
    Call<ResponseEntity<BulletinOrderEntity>> orderLogCreate(@Body String jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> myOrderList(@Body String jsonObjectRequest, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * The reply is a list wrapper but no paging parameters are sent, so paging is left to the
     * server's defaults or the map's contents.
     */
    @Headers({"Content-Type: application/json"})
    @POST("driver/mycars")
    Call<ResponseEntity<ResponseListEntity<DriverCarEntity>>> getDriverCars(@Body Map<String, String> jsonObjectRequest);

    @Headers({"Content-Type: application/json"})
    @POST("driver/getDriverKnowledgeSummary")
    Call<ResponseEntity<KnowledgeSummaryEntity>> getDriverKnowledgeSummary();

    @Headers({"Content-Type: application/json"})
    @POST("driver/getDriverKnowledge")
    Call<ResponseEntity<ResponseListEntity<KnowledgeEntity>>> getKnowledgeList(@Body String jsonObjectRequest, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);


    @Headers({"Content-Type: application/json"})
    @POST("message/list")
    Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> getNotificationList(@Body String jsonObjectRequest, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers({"Content-Type: application/json"})
    @POST("order/abnormal/addOrderAbnormal")
    Call<String> addOrderAbnormal(@Body JSONObject jsonObjectRequest);

    /**
     * This sends paging only, with no body, and reads the withdrawal history as a paged list of
     * AccountListEntity.
     */
    @Headers({"Content-Type: application/json"})
    @POST("account/myWithdraw")
    Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> myWithdraw(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET
    @Streaming
    Call<ResponseBody> downloadLPDFUrl(@Url String path);

    /**
     * Same streaming download as downloadLPDFUrl, taking a different caller-supplied URL.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadLatestFeature(@Url String path);

    @Headers({"Content-Type: application/json"})
    @POST("order/sdkConfig")
    Call<ResponseEntity<JSONObject>> sdkLocation(@Body Map<String, String> requestMap);

    //evaluate
    @Headers({"Content-Type: application/json"})
    @POST("evaluate/add")
    Call<ResponseEntity<ComplaintItemEntity>> evaluateAdd(@Body Map<String, String> requestMap);


    /**
     * evaluateList and evaluatePublishList share paging and item type and differ only in the
     * endpoint they post to.
     */
    @Headers({"Content-Type: application/json"})
    @POST("evaluate/list")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluateList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers({"Content-Type: application/json"})
    @POST("evaluate/publishList")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluatePublishList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    // complains
    @Headers({"Content-Type: application/json"})
    @POST("complaint/add")
    Call<ResponseEntity> complaintAdd(@Body Map<String, String> requestMap);

    /**
     * complaintCoverList and complaintHistory take identical paging and item types and differ only
     * in the endpoint.
     */
    @Headers({"Content-Type: application/json"})
    @POST("complaint/cover_list")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintCoverList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers({"Content-Type: application/json"})
    @POST("complaint/history_list")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintHistory(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Returns a plain List inside the envelope rather than a paged ResponseListEntity, so no
     * paging parameters apply. getFeedbackTypeList reuses the same ComplaintListEntity item type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("complaint/type_list")
    Call<ResponseEntity<List<ComplaintListEntity>>> getComplaintList();

    @Headers({"Content-Type: application/json"})
    @POST("complaint/info")
    Call<ResponseEntity<ComplaintItemEntity>> complaintInfo(@Body Map<String, String> requestMap);

    // feedback
    @Headers({"Content-Type: application/json"})
    @POST("system/feedback/type_list")
    Call<ResponseEntity<List<ComplaintListEntity>>> getFeedbackTypeList();

    /**
     * Unlike the other paged lists, this takes no pageNumber or pageSize query parameters, so any
     * paging must travel inside the JSONObject body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("system/feedback/history_list")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackHistory(@Body JSONObject requestMap);

    /**
     * The detail call is typed as a list wrapper of FeedbackHistoryListEntity, the same type the
     * history list returns.
     */
    @Headers({"Content-Type: application/json"})
    @POST("system/feedback_reply/info")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackDetail(@Body Map<String, String> requestMap);

    /**
     * ResponseEntity<Object> leaves the payload untyped, so callers typically check only the code
     * and message.
     */
    @Headers({"Content-Type: application/json"})
    @POST("system/feedback/continue")
    Call<ResponseEntity<Object>> continueFeedback(@Body Map<String, String> requestMap);

    //<editor-fold desc="wallet">

    @Headers({"Content-Type: application/json"})
    @POST("pay/order/send/deposit")
    Call<String> orderSendDeposit(@Body Map<String, String> requestMap);

    @Headers("Content-Type: application/json")
    @POST("pay/order/accept/deposit")
    Call<String> orderAcceptDeposit(@Body Map<String, String> jsonObjectRequest);

    @Headers("Content-Type: application/json")
    @POST("order/electronicContract")
    Call<ResponseEntity<PDFUrlEntity>> electronicContract(@Body Map<String, String> jsonObjectRequest);

    @Headers("Content-Type: application/json")
    @POST("order/signOrderAgreement")
    Call<ResponseEntity<Object>> orderAgreement(@Body Map<String, String> jsonObjectRequest);

    /**
     * withDraw returns a typed WithDrawEntity, while confirmWithdraw after it returns a raw
     * envelope with an untyped payload.
     */
    @Headers({"Content-Type: application/json"})
    @POST("pay/withdraw")
    Call<ResponseEntity<WithDrawEntity>> withDraw(@Body Map<String, String> requestMap);

    //withdrawal card info
    @Headers({"Content-Type: application/json"})
    @POST("pay/confirmWithdraw")
    Call<ResponseEntity> confirmWithdraw(@Body Map<String, String> requestMap);

    //</editor-fold>

    //<editor-fold desc="vehicle insurance">
    @Headers({"Content-Type: application/json"})
    @POST("car/insurance/list")
    Call<ResponseEntity<ResponseListEntity<VehicleInsuranceEntity>>> getVehicleInsurance(@Body Map<String, String> params, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * addVehicleInsurance and deleteVehicleInsurance both send a fastjson JSONObject body and
     * return raw text for the caller to parse.
     */
    @Headers({"Content-Type: application/json"})
    @POST("car/insurance/addInsurance")
    Call<String> addVehicleInsurance(@Body JSONObject requestMap);

    @Headers({"Content-Type: application/json"})
    @POST("car/insurance/delete")
    Call<String> deleteVehicleInsurance(@Body JSONObject requestMap);
    //</editor-fold>
}
