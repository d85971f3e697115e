/*
 * Lets the user top up an account by Alipay or WeChat Pay. Intent type 1 shows a tab bar: the
 * first tab shows bank account details from the passed account and the second shows an amount
 * field; any other type hides the tab bar. Tapping a payment method checks the amount and asks the
 * presenter for an order, which answers through responseAlipay or responseWechat. Alipay's
 * blocking call runs on a worker thread and reports back through mHandler, finishing with
 * RESULT_OK on status 9000, while WeChat success is signalled by the static isWXPayment flag,
 * checked when the screen resumes.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.PayResult;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.SelectPaymentMethodPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectPaymentMethodView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class SelectPaymentMethodActivity extends BaseActivity implements ISelectPaymentMethodView {

    /**
     * Being static, the flag can be set without a reference to this activity. onResume reads and
     * clears it, so one success produces one result.
     */
    public static boolean isWXPayment;

    @BindView(R.id.select_payment_tab_linlay)
    LinearLayout linlayTab;
    @BindView(R.id.select_payment1_tab1)
    TextView btnTab1;
    @BindView(R.id.select_payment1_tab2)
    TextView btnTab2;
    @BindView(R.id.select_payment1_linlay)
    LinearLayout linlayPayment1;
    @BindView(R.id.select_payment1_bank_no)
    TextView tvBankNo;
    @BindView(R.id.select_payment1_bank_name)
    TextView tvBankName;
    @BindView(R.id.select_payment2_linlay)
    LinearLayout linlayPayment2;
    @BindView(R.id.select_payment2_price)
    EditText etPaymentPrice;

    /**
     * This value is sent to the server as accountType and also decides whether the tabs are shown.
     */
    private int type;
    private String paymentType;
    private UserAccountEntity accountEntity;

    IWXAPI api;

    @Override
    public BasePresenter getPresenter() {
        return new SelectPaymentMethodPresenter();
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        accountEntity = (UserAccountEntity) getIntent().getSerializableExtra("account");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        if (type == 1) {
            // A tab is marked as selected by disabling it and enabling the other one; tab 1 starts
            // selected.
            btnTab1.setEnabled(false);
            btnTab2.setEnabled(true);
            if (accountEntity != null) {
                tvBankName.setText("户名：" + accountEntity.accountName);
                tvBankNo.setText(accountEntity.subAccount);
            }
        } else {
            linlayTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before finishing keeps a later resume from reporting the same top-up
        // again.
        if (isWXPayment) {
            isWXPayment = false;
            ToastUtil.showToast("充值成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.back_btn, R.id.select_payment_method_alipay_rellay, R.id.select_payment_method_weixin_rellay,
            R.id.select_payment1_tab1, R.id.select_payment1_tab2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn://返回
                finish();
                break;
            // Each tab handler swaps which panel is visible and which tab is disabled.
            case R.id.select_payment1_tab1:
                btnTab1.setEnabled(false);
                btnTab2.setEnabled(true);
                linlayPayment1.setVisibility(View.VISIBLE);
                linlayPayment2.setVisibility(View.GONE);
                break;
            case R.id.select_payment1_tab2:
                btnTab1.setEnabled(true);
                btnTab2.setEnabled(false);
                linlayPayment1.setVisibility(View.GONE);
                linlayPayment2.setVisibility(View.VISIBLE);
                break;
            case R.id.select_payment_method_alipay_rellay://支付宝支付
                paymentType = "ali";
                requestCommit();
                break;
            case R.id.select_payment_method_weixin_rellay://微信支付
                paymentType = "wx";
                requestCommit();
                break;
        }
    }

    /**
     * 请求提交充值金额
     */
    private void requestCommit() {
        // The amount text is used exactly as typed; the only check here rejects empty input.
        String price = etPaymentPrice.getText().toString();

        if (StringUtil.isNullOrEmpty(paymentType)) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        if (StringUtil.isNullOrEmpty(price)) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        // The body is built by string concatenation. For example, price 50 with type 1 for WeChat
        // gives {"type":"wx","price":"50","accountType":"1"}.
        if (paymentType.equals("wx")) {
            showLoadingDialog();
            ((SelectPaymentMethodPresenter) mPresenter).requestWechatPayment("{\"type\":\"wx\",\"price\":\"" + price + "\",\"accountType\":\"" + type + "\"}");
        } else if (paymentType.equals("ali")) {
            showLoadingDialog();
            ((SelectPaymentMethodPresenter) mPresenter).requestAliPayment("{\"type\":\"ali\",\"price\":\"" + price + "\",\"accountType\":\"" + type + "\"}");
        }
    }

    /**
     * 支付宝回调
     *
     * @param orderInfo
     */
    @Override
    public void responseAlipay(final String orderInfo) {
        // payV2 blocks while the Alipay flow runs, so it runs on a new thread and posts its result
        // map to mHandler as message 1.
        hideLoadingDialog();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPaymentMethodActivity.this);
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

    /**
     * 支付宝支付结果处理
     */
    private Handler mHandler = new Handler() {
        // The handler is created with the no-argument constructor while the activity is being
        // built, so it is bound to the main looper and result handling and finish run on the UI
        // thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Any status other than 9000 leaves the screen open and shows no message.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("充值成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 微信支付回调
     *
     * @param entity
     */
    @Override
    public void responseWechat(WechatPaymentEntity entity) {
        hideLoadingDialog();
        // The API object is created and registered with the app id before the install check. If
        // WeChat is not installed, a toast is shown and no request is sent.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("没有安装微信应用");
            return;
        }
        // The fields are copied from the server's prepay response. The timestamp is turned into a
        // string, and packageValue is the fixed value the WeChat SDK expects for app payments.
        PayReq request = new PayReq();
        request.appId = entity.appid;
        request.partnerId = entity.partnerid;
        request.prepayId = entity.prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = entity.noncestr;
        request.timeStamp = entity.timestamp + "";
        request.sign = entity.sign;
        api.sendReq(request);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_payment_method;
    }
}
