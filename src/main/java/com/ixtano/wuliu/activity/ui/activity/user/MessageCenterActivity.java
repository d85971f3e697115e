package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.LatestMessageEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;

import de.greenrobot.event.EventBus;

/**
 * Shows the latest message of three kinds, each with an unread dot. Tapping a row opens
 * UserNotificationActivity with that kind's type.
 */
public class MessageCenterActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.v_dot1)
    View orderDot;
    @BindView(R.id.tv_content1)
    TextView tvOrder;
    @BindView(R.id.v_dot2)
    View chargeInDot;
    @BindView(R.id.tv_content2)
    TextView tvChargeIn;
    @BindView(R.id.v_dot3)
    View notifyDot;
    @BindView(R.id.tv_content3)
    TextView tvNotify;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in bindView. Unregistering here stops events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the dots and previews reflect the current counts.
        CommonUtil.getService().getLatestNews().enqueue(new NewMyCallback<LatestMessageEntity>(10, this));
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    //新消息来的时候
    public void onEvent(MessageEvent event) {
        // Any MessageEvent triggers the same reload as onResume, under request code 10.
        CommonUtil.getService().getLatestNews().enqueue(new NewMyCallback<LatestMessageEntity>(10, this));
    }

    @OnClick({
            R.id.btn_order_message,
            R.id.btn_chargein_message,
            R.id.btn_notify_message,
            R.id.btn_genius,
            R.id.back_btn
    })
    public void btnClicked(View view) {
        // i stays null for the back button, so only the message buttons and btn_genius start an
        // activity.
        Intent i = null;
        switch (view.getId()) {
            case R.id.btn_order_message:
                i = getIntent(UserNotificationActivity.class);
                // "m1", "m2" and "m3" are passed as the "type" extra for the order, charge-in and
                // notice rows.
                i.putExtra("type", "m1");
                break;
            case R.id.btn_chargein_message:
                i = getIntent(UserNotificationActivity.class);
                i.putExtra("type", "m2");
                break;
            case R.id.btn_notify_message:
                i = getIntent(UserNotificationActivity.class);
                i.putExtra("type", "m3");
                break;
            case R.id.btn_genius:
                i = getIntent(AboutActivity.class);
                break;
            case R.id.back_btn:
                finish();
                break;
        }

        if (null != i) {
            startActivity(i);
        }

    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Only request code 10 is issued by this screen.
        if(requestCode == 10){
            LatestMessageEntity latestMessage = (LatestMessageEntity) response.results;

            // A dot shows only for a count above zero. Zero or a negative count hides it.
            orderDot.setVisibility(latestMessage.orderMesNum > 0 ? View.VISIBLE : View.GONE);
            chargeInDot.setVisibility(latestMessage.inputMesNum > 0 ? View.VISIBLE : View.GONE);
            notifyDot.setVisibility(latestMessage.noticeMesNum > 0 ? View.VISIBLE : View.GONE);

            // When there is no latest message, the preview shows the placeholder "暂无消息".
            if(latestMessage.orderMes != null)
                tvOrder.setText(latestMessage.orderMes.content);
            else
                tvOrder.setText("暂无消息");

            if(latestMessage.inputMes != null)
                tvChargeIn.setText(latestMessage.inputMes.content);
            else
                tvChargeIn.setText("暂无消息");

            if(latestMessage.noticeMes != null)
                tvNotify.setText(latestMessage.noticeMes.content);
            else
                tvNotify.setText("暂无消息");
        }
    }

    /**
     * A failure leaves the previous dots and texts unchanged.
     */
    @Override
    public void responseFail(int requestCode, String code, String msg) {
    }
}
