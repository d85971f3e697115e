/*
 * Lets the user pay an order deposit through WeChat Pay or Alipay. The intent extras set the mode:
 * type 0 pays the deposit of an existing order through orderSendDeposit, and any other type tops
 * up a deposit with the amount typed into the price field through orderAcceptDeposit. Each request
 * carries a callback code from 10 to 13, and responseSuccess uses that code to choose the response
 * type and the payment SDK. An Alipay result comes back from a worker thread to mHandler, while a
 * WeChat result is detected in onResume through the static isWXPayment flag.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AlipayDepositEntity;
import com.ixtano.wuliu.activity.db.entity.PayResult;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPayDepositEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.SelectPaymentMethodPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayDepositActivity extends BaseActivity implements MyCallBackListener {
    /**
     * 0 means paying the deposit of orderId, and any other value means a top-up, which needs an
     * amount in the price field.
     */
    private int type;
    int status;
    String orderId, deposit, driverPrice, carId;
    @BindView(R.id.select_payment2_price)
    EditText etPaymentPrice;
    static IWXAPI api;
    /**
     * Set in responseSuccess before the worker thread starts, and read by that thread to fill the
     * PayReq.
     */
    WechatPaymentEntity wechatPaymentEntity;
    /**
     * Checked and cleared in onResume, and while it is true the next resume reports success and
     * closes with RESULT_OK.
     */
    public static boolean isWXPayment;
    /**
     * Either "wx" or "ali", set by the button that was clicked, and requestCommit sends nothing
     * while it is null or empty.
     */
    private String paymentType;

    @Override
    public BasePresenter getPresenter() {
        return new SelectPaymentMethodPresenter();
    }

    @Override
    public void getIntentValue() {
        // A missing int extra defaults to 0, so an intent without "type" is treated as paying an
        // order deposit.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");
        carId = getIntent().getStringExtra("carId");
        deposit = getIntent().getStringExtra("deposit");
        status = getIntent().getIntExtra("status", 0);
        driverPrice = getIntent().getStringExtra("driverPrice");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Prefills the amount only when the extra is present, and an empty field later blocks a
        // top-up in requestCommit.
        if (getIntent().hasExtra("deposit"))
            etPaymentPrice.setText(getIntent().getStringExtra("deposit"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindView so onEventMainThread is no longer delivered once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before finishing so a second onResume cannot report success twice.
        if (isWXPayment) {
            isWXPayment = false;
            ToastUtil.showToast("支付成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.back_btn, R.id.select_payment_method_weixin_rellay, R.id.select_payment_method_alipay_rellay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.select_payment_method_weixin_rellay:
//                type 0 支付定订金  1 充值订金
                paymentType = "wx";
                requestCommit();
                break;
            case R.id.select_payment_method_alipay_rellay:
                paymentType = "ali";
                requestCommit();
                break;
        }
    }

    private void requestCommit() {
        // Read up front but checked only in the top-up branch, so a pay-order request ignores the
        // field.
        String deposit2 = etPaymentPrice.getText().toString();
        if (StringUtil.isNullOrEmpty(paymentType)) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", paymentType);
        params.put("carId", carId);
        // driverSetPrice is sent only when a driver price was passed in.
        if (!StringUtil.isNullOrEmpty(driverPrice)) {
            params.put("driverSetPrice", driverPrice);
        }
        // Codes 12 and 13 are WeChat and Alipay for paying an order, and 10 and 11 are for a
        // top-up; responseSuccess branches on the same numbers, so both places must stay in step.
        if (type == 0) {
            params.put("orderId", orderId);
            showLoadingDialog();
            if (paymentType.equals("wx")) {
                CommonUtil.getService().orderSendDeposit(params)
                        .enqueue(new MyCallback(12, PayDepositActivity.this, WechatPaymentEntity.class));
            } else if (paymentType.equals("ali")) {
                CommonUtil.getService().orderSendDeposit(params)
                        .enqueue(new MyCallback(13, PayDepositActivity.this, String.class));
            }
        } else {
            // Checked before the loading dialog appears, so an empty amount only shows a toast and
            // sends nothing.
            if (StringUtil.isNullOrEmpty(deposit2)) {
                ToastUtil.showToast("请输入充值金额");
                return;
            }
            showLoadingDialog();
            // The top-up endpoint takes the order id under orderFormId and the typed amount under
            // deposit.
            params.put("orderFormId", orderId);
            params.put("deposit", deposit2);
            if (paymentType.equals("wx")) {
                CommonUtil.getService().orderAcceptDeposit(params)
                        .enqueue(new MyCallback(10, PayDepositActivity.this, WechatPayDepositEntity.class));
            } else if (paymentType.equals("ali")) {
                CommonUtil.getService().orderAcceptDeposit(params)
                        .enqueue(new MyCallback(11, PayDepositActivity.this, AlipayDepositEntity.class));
            }
        }

    }

    /**
     * Built in a field initializer on the main thread, so handleMessage runs there and can show
     * toasts and start activities after the Alipay thread posts its result.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is the only message, posted by the Alipay runnable with the SDK's result map
                // as obj.
                case 1:
                    // 支付宝支付
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                        // On the top-up path orderId holds the id from the what 11 response,
                        // otherwise it holds the one from the intent.
                        Intent intent_order = getIntent(OrderDetailActivity.class);
                        intent_order.putExtra("orderId", orderId);
                        startActivity(intent_order);
                        setResult(RESULT_OK);
                        // Two string events are posted for EventBus listeners elsewhere before
                        // this screen finishes.
                        EventBus.getDefault().post("order_status_change");
                        EventBus.getDefault().post("order_start");
                        finish();
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    break;
            }
        }
    };

    public void onEventMainThread(String event) {
        // Closes this screen when order_deposit_success is posted on EventBus.
        if (event.equals("order_deposit_success")) {
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_deposite;
    }

    @Override
    public void responseSuccess(int what, final ResponseEntity response) {
        // The dialog is hidden before branching, so it closes for every callback code.
        hideLoadingDialog();
        if (what == 10 || what == 12) {
            if (what == 10) {
                // A top-up response wraps the WeChat parameters in payStr, while an order payment
                // returns them directly as results.
                wechatPaymentEntity = ((WechatPayDepositEntity) response.results).payStr;
            } else {
                wechatPaymentEntity = (WechatPaymentEntity) response.results;
            }
            // The request is built and sent on a new thread, and its outcome is read later through
            // isWXPayment in onResume rather than here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(PayDepositActivity.this, null);
                    msgApi.registerApp("WECHAT_APP_ID");
                    try {
                        PayReq request = new PayReq();
                        request.appId = wechatPaymentEntity.appid;
                        request.partnerId = wechatPaymentEntity.partnerid;
                        request.prepayId = wechatPaymentEntity.prepayId;
                        request.nonceStr = wechatPaymentEntity.noncestr;
                        // PayReq holds the timestamp as text, so the number is concatenated into a
                        // string.
                        request.timeStamp = wechatPaymentEntity.timestamp + "";
                        // A fixed package value, unlike the other fields, which come from the
                        // server response.
                        request.packageValue = "Sign=WXPay";
                        request.sign = wechatPaymentEntity.sign;
                        // A false return means the request was not handed to WeChat, so a failure
                        // toast is shown.
                        if (!msgApi.sendReq(request)) {
                            ToastUtil.showToast("支付失败");
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();

        }
        if (what == 11 || what == 13) {
            final String orderInfo;
            if (what == 11) {
                // A top-up replaces orderId with the id from the response, and the success branch
                // in mHandler then opens that order.
                orderId = ((AlipayDepositEntity) response.results).orderId;
                orderInfo = ((AlipayDepositEntity) response.results).payStr;
            } else {
                orderInfo = (String) response.results;
            }
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayDepositActivity.this);
                    // payV2 blocks until the payment flow ends, so it runs on payThread and hands
                    // the result map back through mHandler.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void responseFail(int what, String errorCode, String errorInfo) {
        // A failure only hides the dialog, so the user stays on this screen and can choose a
        // method again.
        hideLoadingDialog();
    }
}
