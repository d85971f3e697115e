/*
 * Shows a cancelable share sheet with buttons for sharing to a WeChat chat, sharing to WeChat
 * Moments, or cancelling. A share builds a web page message whose link carries the current user's
 * uid from UserSp, adds a fixed title, description and thumbnail, and sends it through the WeChat
 * open SDK. The flag passed to wechatShare picks the scene. If WeChat is not installed, a toast is
 * shown and nothing is sent.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseDialog {

    private String title, detail, url;

    /**
     * Public and static, so the handle from the most recent share stays reachable through the
     * class after the dialog closes. Each share overwrites it.
     */
    public static IWXAPI api;

    public ShareDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_share);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();

        // Binding attaches the click handlers for the three buttons.
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.share_wechat_btn, R.id.share_wechat_moments_btn, R.id.cancel_btn})
    public void click(final View view) {
        switch (view.getId()) {
            case R.id.share_wechat_btn:
                // Flag 0 selects the chat scene and flag 1 the timeline scene in wechatShare.
                wechatShare(0);
                break;
            case R.id.share_wechat_moments_btn:
                wechatShare(1);
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    private void wechatShare(int flag) {
        // A new API object is created on every share. The installed check runs before registerApp,
        // so nothing is registered when WeChat is missing.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("没有安装微信应用");
            return;
        }

        api.registerApp("YOUR_WECHAT_APP_ID");
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://mobile.example/static/driver/download.html?uid=" + UserSp.sharedInstance().uid;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例物流车主端";
        msg.description = "有车有货有生活";

        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.cmx);
        msg.setThumbImage(thumb);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction ID, so shares made at
        // different times get different IDs.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any flag other than 0 selects the timeline scene.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private void init() {

    }

}
