package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * What a guest meets: sign in with WeChat, or go on to the phone login. The WeChat answer (the
 * authorisation code) goes to the wxapi entry activity, not to this screen.
 */
public class WxLoginActivity extends BaseActivity {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public int getContentLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.back_btn, R.id.wx_login_btn, R.id.phone_login_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.wx_login_btn:
                wxLogin();
                break;
            case R.id.phone_login_btn:
                startActivity(getIntent(LoginActivity.class));
                finish();
                break;
        }
    }

    private void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Without WeChat on the phone nothing can be sent, so the user is pointed to the phone
        // login instead.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端，请使用手机号登录");
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}
