/*
 * Declares the HTTP endpoints the app calls through Retrofit, which builds the implementation at
 * runtime and resolves each path against its base URL. Most calls are JSON POSTs whose body is a
 * String, an entity or a map, with paging sent as URL query parameters. Replies are decoded into
 * ResponseEntity wrappers or returned as raw String or byte data. Upload methods send multipart
 * forms, and the download method takes its URL as an argument and streams the reply. No request is
 * sent until the returned Call is executed or enqueued.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Several paths are bound by more than one method, differing only in parameters or in how the
 * reply is decoded, and each such pair hits the same server endpoint. A Call can be executed only
 * once, so use clone() to repeat a request.
 */
public interface ApiService {

    /**
     * 获取所有车厢长度
     */
    @POST("system/content/mapToList/carLength.json")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<List<CarLengthEntity>>> getCarLengthList();

    /**
     * 获取所有车厢类型
     */
    @POST("system/content/mapToList/carShape.json")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<List<CarTypeEntity>>> getCarTypeList();


    /**
     * 获取经销商详情
     */
    @POST("enterprise/datail")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<CompanyListEntity>> getIssuerDetail(@Body String busId);

    /**
     * Posts with no body to a static content path; the reply is declared as a raw ResponseEntity,
     * so its payload gets no typed model.
     */
    @POST("system/content/get/point-transfer.json")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> getTransferPoint();

    /**
     * 车主跟随
     */
    @POST("enterprise/follow")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> followOwner(@Body String busId);

    /**
     * 获取关注的车主列表
     */
    @POST("enterprise/follow/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> getUserFollowOwner(@Query("pageNumber") int pageNumber,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 根据id获取运单详情
     */
    @POST("order/detail")
    @Headers("Content-Type: application/json")
    Call<String> getOrderDetail(@Body String orderId);

    /**
     * 登录
     */
    @POST("account/login")
    @Headers("Content-Type: application/json")
    Call<String> login(@Body LoginEntity body);

    /**
     * 退出登录
     */
    @POST("account/logout")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> logout();

    /**
     * 发送验证码
     */
    @POST("account/vcode")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<Boolean>> getVCode(@Body String phoneNumber);

    /**
     * 获取短信验证码
     *
     */
    @POST("sms/send/code")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<String>> sendVCode(@Body String info);

    /**
     * 更新登录密码
     */
    @POST("account/update/pwd")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> updatePwd(@Body UpdatePwdEntity body);

    /**
     * 重置密码
     */
    @POST("account/rest/pwd")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> resetPwd(@Body LoginEntity body);

    /**
     * 获取用户钱包信息
     */
    @POST("user/wallet")
    @Headers("Content-Type: application/json")
    Call<String> userWallet();

    /**
     * 用户签约
     */
    @POST("user/signed")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserAccountEntity>> userSigned();

    /**
     * 确认运单
     *
     */
    @POST("order/confirm")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> orderConfirm(@Body String orderId);

    /**
     * 接单
     *
     */
    @POST("order/receive")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> orderReceive(@Body String orderId);

    /**
     * Sends the caller-built String as the body and returns the reply as undecoded text, leaving
     * the parsing to the caller.
     */
    @POST("order/accept")
    @Headers("Content-Type: application/json")
    Call<String> acceptOrder(@Body String info);

    /**
     * Uses the same String body as acceptOrder but posts to the separate order/acceptance path,
     * and decodes the reply into a raw ResponseEntity.
     */
    @POST("order/acceptance")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> orderAcceptance(@Body String info);

    /**
     * 获取运单列表
     */
    @POST("order/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getOrderList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize, @Body FindOrderFilterEntity body);

    /**
     * 获取用户的运单列表
     */
    @POST("order/mylist")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getUserOrderList(
            @Body String body,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取最新的运单列表
     */
    @POST("order/news")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<HomeOrderListEntity>> getNewsOrderList(@Query("pageNumber") int pageNumber,
                                                               @Query("pageSize") int pageSize);

    /**
     * Same endpoint and paging queries as getNewsOrderList, but the body comes back as text; page
     * 1 of size 10 posts to order/news?pageNumber=1&pageSize=10.
     */
    @POST("order/news")
    @Headers("Content-Type: application/json")
    Call<String> getNewsOrders(@Query("pageNumber") int pageNumber,
                               @Query("pageSize") int pageSize);
    /**
     * 获取司机信息
     */
    @POST("driver/info")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<DriverInfoEntity>> getDriverInfo();

    /**
     * Second binding of driver/info that skips the DriverInfoEntity mapping and returns the raw
     * reply text.
     */
    @POST("driver/info")
    @Headers("Content-Type: application/json")
    Call<String> getDriverDetail();

    /**
     * 获取消息列表
     */
    @POST("message/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> getNotificationList(
            @Body String msgCategory,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取用户消息数
     */
    @POST("message/count")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserMessageCountEntitiy>> getMessageCount();

    /**
     * Text variant of getMessageCount on message/count, for callers that parse the count reply
     * themselves.
     */
    @POST("message/count")
    @Headers("Content-Type: application/json")
    Call<String> getMsgCount();

    /**
     * 获取用户账户余额
     */
    @POST("user/total")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserAccountEntity>> getUserTotal();

    /**
     * 获取账户明细
     */
    @POST("account/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> getAccountList(@Body String body);

    /**
     * Same account/list path as getAccountList, plus paging as URL queries; with pageNumber 2 and
     * pageSize 20 the request goes to account/list?pageNumber=2&pageSize=20, while getAccountList
     * sends no query parameters.
     */
    @POST("account/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> getAccountList1(@Body String body,
                                                                                @Query("pageNumber") int pageNumber,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 获取个人详情
     */
    @POST("user/detail")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserDetailEntity>> getUserProfile();

    /**
     * 更新个人信息
     */
    @POST("user/update")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserEntity>> updateUserProfile(@Body String body);

    /**
     * 获取当前绑定经销商
     */
    @POST("enterprise/myOwner")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<CompanyEntity>> getBindCompanyDetail();

    /**
     * 绑定归属方
     */
    @POST("driver/bind")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> bindCompany(@Body String body);

    /**
     * 搜索车主/公司
     */
    @POST("enterprise/search")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> searchCompany(@Body String body);

    /**
     * 新增银行卡并绑定
     */

    @POST("member/bank/save")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserBankCardEntity>> addBankCard(@Body String body);

    /**
     * 获取用户银行卡列表
     */
    @POST("member/bank/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    /**
     * 银行卡校验
     */
    @POST("system/bank/verify")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<VerifyBankCardEntity>> verifyBankCard(@Body String body);


    /**
     * 删除银行卡
     */
    @POST("member/bank/del")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserBankCardEntity>> deleteCard(@Body String body);

    /**
     * 提现
     */
    @POST("pay/withdraw")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> withDraw(@Body String info);

    /**
     * 获取用户下所有的地址
     */
    @POST("user/address/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<List<RouteListEntity>>> getRouteList();

    /**
     * 删除路线地址
     */
    @POST("user/address/remove")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> deleteRoute(@Body String info);

    /**
     * 设置路线地址为常用路线
     */
    @POST("user/address/setUsed")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> routeSetUsed(@Body String info);

    /**
     * 添加常用路线地址
     */
    @POST("user/address/add")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> addRoute(@Body String info);

    /**
     * 获取区域树
     */
    @POST("area/tree")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<AreaTreeEntity>> getAreaTree();

    /**
     * Text variant of getAreaTree on area/tree; the caller receives the tree reply unparsed.
     */
    @POST("area/tree")
    @Headers("Content-Type: application/json")
    Call<String> getAreaStr();

    /**
     * 司机认证
     */
    @POST("driver/auth")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserMessageCountEntitiy>> requestAuth(@Body String body);

    /**
     * 历史运单数据查询
     */
    @POST("order/historyData")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<DeliveryOrderEntity>> getCarryCount(@Body String info);

    /**
     * 上传图片
     */
    @Multipart
    @POST("system/upload/file")
    Call<ResponseEntity<GalleryEntity>> uploadImage(@Part("description") RequestBody description,
                                                    @Part MultipartBody.Part file
    );

    /**
     * Posts to a static content path and declares the decoded payload as a String rather than a
     * model.
     */
    @POST("system/content/get/shop_index_scroll.json")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<String>> getScrollviewImage();

    /**
     * 上传图片
     *
     */
    @Multipart
    @POST("system/upload/file")
    Call<String> uploadImage2(@Part MultipartBody.Part file);

    /**
     * 创建运单日志
     */
    @POST("order/log/create")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> orderLogCreate(@Body String info);

    /**
     * Shares order/receive with orderReceive but returns the reply as text; both take their body
     * as a String.
     */
    @POST("order/receive")
    @Headers("Content-Type: application/json")
    Call<String> orderReceived(@Body String info);

    /**
     * 通过微信/支付宝创建支付订单，获取支付串
     *
     */
    @POST("pay/create")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<WechatPaymentEntity>> wxPayCreate(@Body String body);

    /**
     * Same pay/create path as wxPayCreate; only the declared payload type differs, String here and
     * WechatPaymentEntity there, so the converter decodes the same endpoint's payload differently
     * for each call.
     */
    @POST("pay/create")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<String>> aliPayCreate(@Body String body);

    /**
     * Posts a caller-built String body to the send-deposit path and returns the reply text
     * unparsed.
     */
    @POST("pay/order/send/deposit")
    @Headers("Content-Type: application/json")
    Call<String> orderSendDeposit(@Body String info);

    /**
     * Same String-in, String-out shape as orderSendDeposit, but on the pay/order/accept/deposit
     * path.
     */
    @POST("pay/order/accept/deposit")
    @Headers("Content-Type: application/json")
    Call<String> orderAcceptDeposit(@Body String info);

    /**
     * 获取商店列表
     *
     */
    @POST("shop/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> getShopList(@Query("pageNumber") int pageNumber,
                                                                           @Query("pageSize") int pageSize, @Body ShopFilterEntity body, @Header("longitude") double Longitude,
                                                                           @Header("latitude") double Latitude);

    /**
     * 获取商品列表
     *
     */
    @POST("product/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> getProductList(@Body String body);

    /**
     * 支付二维码
     *
     */
    @POST("pay/receipt")
    @Headers("Content-Type: application/json")
    Call<byte[]> payReceipt(@Body String body);

    /**
     * 扫码支付
     */
    @POST("pay/scanPay")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> payTransfer(@Body String body);

    /**
     * 建议与反馈
     *
     */
    @POST("system/feedback/add")
    @Headers({
            "Content-Type: application/json"})
    Call<ResponseEntity> feedback(@Body Map<String, String> body);

    /**
     * 下载最新的APK
     *
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadLatestFeature(@Url String fileUrl);

    /**
     * 上传认证图片
     *
     */
    @Multipart
    @POST("system/upload/auth/file")
    Call<ResponseEntity<GalleryEntity>> authUploadImage(@Part("description") RequestBody description,
                                                        @Part MultipartBody.Part file
    );

}
