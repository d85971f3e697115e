/*
 * Shows the user's wallet figures and routes taps on the wallet screen to other screens or to
 * tab-switch events. Each time the fragment is told it is visible, and whenever a withdraw_success
 * string arrives over EventBus, it requests userWallet() with a MyCallback tagged 10 and this
 * fragment as listener. responseSuccess then fills the text views, picks the trend arrows and
 * loads the recommendation image. The parsed balance is kept so the withdraw button can check it
 * and pass it on. EventBus registration happens in bindView and is undone in onDestroy, so
 * onEventMainThread only gets events between those two calls.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.StartComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MessageCenterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class MainWalletFragment extends BaseFragment implements MyCallBackListener {

    /**
     * Last balance parsed from a successful wallet response. It stays 0 until one arrives, so the
     * withdraw button refuses until the first load has finished.
     */
    double balance = 0;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_month_payed)
    TextView tvPayed;
    @BindView(R.id.tv_pending_pay)
    TextView tvPaying;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_recommand)
    TextView tvRecommand;
    @BindView(R.id.btn_recommand_gift)
    SimpleDraweeView ivRecommand;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.rl_bill_detail)
    RelativeLayout rlBillDetail;
    @BindView(R.id.rl_recommand_detail)
    RelativeLayout rlRecommandDetail;
    @BindView(R.id.rl_order_list)
    RelativeLayout rlOrderList;
    /**
     * True until the first visible call, so only that first request shows the loading dialog and
     * later refreshes update without it.
     */
    private boolean firstLoad = true;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The request is made again on every call with isVisible true, not just the first, so the
        // figures refresh each time the fragment comes back into view.
        if (isVisible) {
            if (firstLoad) {
                showLoadingDialog();
            }
            firstLoad = false;
            // Action id 10 is the value responseSuccess switches on. The same id is used for the
            // refresh in onEventMainThread, so all three places must change together.
            CommonUtil.getService().userWallet().enqueue(new MyCallback(10, this, JSONObject.class));
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wallet;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registering here is what lets onEventMainThread receive posted strings. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        refreshView();
    }

    private void refreshView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here means EventBus no longer keeps a reference to this fragment and stops
        // delivering events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for any posted String. This includes order_finish and
     * order_wait_pay, which this fragment posts itself and which are ignored here. Only the exact
     * text withdraw_success triggers a refetch, which updates both the label and the stored
     * balance.
     */
    public void onEventMainThread(String msg) {
        if (msg.equals("withdraw_success")) {
            CommonUtil.getService().userWallet().enqueue(new MyCallback(10, this, JSONObject.class));
        }
    }


    /**
     * Every listed id is routed here. Ids with no case below, such as ll_recommand and
     * rl_recommand_detail, leave intent null and do nothing.
     */
    @OnClick({R.id.btn_detail, R.id.btn_chargeout, R.id.start_complaint, R.id.news_center, R.id.ll_recommand, R.id.btn_recommand_gift, R.id.feedback, R.id.phone_call, R.id.ll_payed, R.id.ll_paying, R.id.rl_bill_detail, R.id.rl_bank_card, R.id.rl_order_list, R.id.rl_recommand_detail, R.id.rl_withdraw_list})
    public void btnClicked(View v) {
        // Cases that open a screen set intent, and the single startActivity at the end launches
        // it. Cases that must not launch that way leave intent null or reset it to null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_recommand_gift:
                intent = getIntent(InvitActivity.class);
                break;
            case R.id.feedback:
                intent = getIntent(FeedbackActivity.class);
                break;
            case R.id.phone_call:
                intent = getIntent(AboutActivity.class);
                break;
            case R.id.btn_detail:
            case R.id.rl_bill_detail:
                intent = getIntent(UserTotalListActivity.class);

                break;
            case R.id.btn_chargeout:
                // The withdraw screen opens only when the stored balance is at least 1. For
                // example, a balance of 0.5 shows a toast instead. The balance is handed to that
                // screen as the balance extra.
                if (balance >= 1) {
                    intent = getIntent(UserWithDrawActivity.class);
                    intent.putExtra("balance", balance);
                } else {
                    ToastUtil.showToast("提现金额不能小于1元");
                }


                break;
            case R.id.start_complaint:
                intent = getIntent(StartComplainActivity.class);
                break;
            case R.id.news_center:
                intent = getIntent(MessageCenterActivity.class);
                break;
            case R.id.rl_withdraw_list:
                intent = getIntent(UserWithDrawListActivity.class);
                intent.putExtra("type", 1);
                // This screen is opened for a result with request code 100 and type 1. Intent is
                // then nulled so that the shared startActivity call does not open it a second
                // time.
                startActivityForResult(intent, 100);
                intent = null;
                break;
            case R.id.rl_order_list:
                intent = null;
                // Posting MainTabEntity(0) goes to whatever EventBus subscriber handles tab
                // switches. No activity is started here.
                EventBus.getDefault().post(new MainTabEntity(0));
                break;
            case R.id.ll_payed:
                intent = null;
                EventBus.getDefault().post(new MainTabEntity(0));
                // The status string is posted after the tab event, so subscribers get the tab
                // switch first and then which subset to show: order_finish here, order_wait_pay
                // below.
                EventBus.getDefault().post("order_finish");
                break;
            case R.id.ll_paying:
                intent = null;
                EventBus.getDefault().post(new MainTabEntity(0));
                EventBus.getDefault().post("order_wait_pay");
                break;
            case R.id.rl_bank_card:
                intent = getIntent(UserBankCardListActivity.class);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void responseSuccess(int actionId, ResponseEntity entity) {
        // The dialog is hidden on every response, including responses after the first load when no
        // dialog was shown.
        hideLoadingDialog();

        switch (actionId) {
            case 10:
                JSONObject data = (JSONObject) entity.results;
                // Balance is read twice: as a double for the withdraw check, and as a string so
                // the label shows the server's text unchanged.
                balance = data.getDouble("balance");
                tvBalance.setText(data.getString("balance"));
                tvPayed.setText(data.getString("payed"));
                tvPaying.setText(data.getString("paying"));
                tvWeek.setText(data.getString("week"));
                tvRecommand.setText(data.getString("recommand"));
                // This arrow compares last week with this week. For example, lastWeek 120 against
                // week 100 gives the down arrow, 80 against 100 gives the up arrow, and equal
                // values give a transparent image that hides the arrow.
                double lastWeek = data.getDouble("lastWeek");
                double currentWeek = data.getDouble("week");
                if (lastWeek > currentWeek) {
                    ivArrow.setImageResource(R.drawable.wallet_week_arrow_down);
                } else if (lastWeek < currentWeek) {
                    ivArrow.setImageResource(R.drawable.wallet_week_arrow_up);
                } else {
                    ivArrow.setImageResource(R.drawable.background_transparent);
                }
                // The second row repeats the same three-way comparison for weekIn against
                // lastWeekIn, driving ivArrow2.
                tvWeek2.setText(data.getString("weekIn"));
                double lastWeek2 = data.getDouble("lastWeekIn");
                double currentWeek2 = data.getDouble("weekIn");
                if (lastWeek2 > currentWeek2) {
                    ivArrow2.setImageResource(R.drawable.wallet_week_arrow_down);
                } else if (lastWeek2 < currentWeek2) {
                    ivArrow2.setImageResource(R.drawable.wallet_week_arrow_up);
                } else {
                    ivArrow2.setImageResource(R.drawable.background_transparent);
                }
                FrescoUtil.loadUrl(data.getString("recommand_pic"), ivRecommand);
                break;
        }
    }

    @Override
    public void responseFail(int actionId, String errorCode, String result) {
        // On failure the dialog is hidden, but the previous figures and the stored balance stay as
        // they were.
        hideLoadingDialog();
    }
}
