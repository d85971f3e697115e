/*
 * Lets a user move their balance to a bank card, behind a six-digit payment password. The screen
 * shows the balance passed in the intent and asks the presenter for the user's cards. It shows the
 * first card returned, or a dialog offering to add one if there are none. On commit, a user with a
 * payment password gets a digit-entry dialog whose handler sends the password to the server for
 * checking. A passing check (request code 40) leads to requestCommit, which validates the amount
 * and sends the withdrawal (request code 10); picking another card comes back through
 * onActivityResult under request code 100.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.WithDrawEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserWithDrawPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.AddBankCardDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UserWithDrawActivity extends BaseActivity implements IUserWithDrawView, MyCallBackListener {

    /**
     * Read from the launching intent's "balance" extra, 0 when absent; requestCommit rejects any
     * amount above it.
     */
    private double balance;
    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;

    @BindView(R.id.user_bank_name)
    TextView tvBankName;
    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;
    @BindView(R.id.user_withdraw_price)
    TextView tvPrice;

    /**
     * Card the withdrawal goes to: either the first card from the server list or the one returned
     * by the card list screen. requestCommit refuses to send while it is null.
     */
    private UserBankCardEntity userBankCardEntity;

    @Override
    public void getIntentValue() {
        balance = getIntent().getDoubleExtra("balance", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserWithDrawPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The amount field is filled with the whole balance, so a balance of 25.5 shows as 25.5
        // and is later sent as count "25.5".
        tvPrice.setText(String.valueOf(balance));
        // The loading dialog stays up until responseGetCardList hides it.
        showLoadingDialog();
        ((UserWithDrawPresenter) mPresenter).getBankCardList();
    }

    @Override
    public void responseGetCardList(ResponseListEntity<UserBankCardEntity> bankCardEntityResponseEntity) {
        hideLoadingDialog();
        // A missing reply, a missing row list and an empty row list are all treated alike: the
        // user is prompted to add a card.
        if (bankCardEntityResponseEntity != null && bankCardEntityResponseEntity.rows != null && bankCardEntityResponseEntity.rows.size() > 0) {
            // Only the first card is used; the user can switch cards through the bank card row.
            userBankCardEntity = bankCardEntityResponseEntity.rows.get(0);
            initBankCardData(userBankCardEntity);
        } else {
            showAddBankCardDialog();
        }
    }

    /**
     * Fills the card row. The logo is loaded only when a URL is present, so a card without one
     * keeps whatever image the view already shows.
     */
    private void initBankCardData(UserBankCardEntity userBankCardEntity) {
        if (!StringUtil.isNullOrEmpty(userBankCardEntity.bankLogo)) {
            FrescoUtil.loadUrl(userBankCardEntity.bankLogo, ivBankIcon);
        }
        tvBankName.setText(userBankCardEntity.bankName);
        // Only the last four characters of the card number are shown, so a number ending in 6789
        // reads 尾号6789 followed by the savings card suffix; cardNo needs at least four characters
        // here.
        tvCardNo.setText("尾号"+userBankCardEntity.cardNo.substring(userBankCardEntity.cardNo.length() - 4)+"   储蓄卡");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is shared by the card row, the add card dialog and the record list
        // button. Only a RESULT_OK reply is read, and its "bankcard" extra replaces the selected
        // card.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            UserBankCardEntity userBankCardEntity = (UserBankCardEntity) data.getSerializableExtra("bankcard");
            this.userBankCardEntity = userBankCardEntity;
            // A reply without the extra leaves the field null and the row unchanged, so
            // requestCommit will then ask for a card.
            if (this.userBankCardEntity != null) {
                initBankCardData(this.userBankCardEntity);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw;
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_withdraw_bankcard_rellay, R.id.withdraw_list_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // isPayPwd equal to 1 means a payment password exists. Any other value sends the
                // user to set one first, and no withdrawal is attempted.
                if (UserSp.sharedInstance().isPayPwd == 1) {
                    showPayPwdDialog();
                } else {
                    startActivity(getIntent(PaymentSetPwdActivity.class));
                }
                break;
            case R.id.user_withdraw_bankcard_rellay:
                // Type 1 goes to the card list, and the chosen card comes back under request code
                // 100 to onActivityResult.
                Intent intent = getIntent(UserBankCardListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.withdraw_list_btn:
                // Type 1 makes UserWithDrawListActivity load this user's withdrawal records page
                // by page.
                Intent intent1 = getIntent(UserWithDrawListActivity.class);
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 100);
                break;
        }
    }

    //请求转账
    private void requestCommit() {
        // Checks run in this order and stop at the first failure: empty amount, amount not above
        // zero, no card, amount above balance. With balance 100 and amount 150, only the last
        // check fails. Passing all four sends count and bankId.
        String price = tvPrice.getText().toString();
        if (StringUtil.isNullOrEmpty(price)) {
            ToastUtil.showToast("请输入转账金额");
            return;
        }
        if (Double.parseDouble(price) <= 0) {
            ToastUtil.showToast("转账金额不能为0");
            return;
        }
        if (userBankCardEntity == null) {
            ToastUtil.showToast("请选择提现银行卡");
            return;
        }
        if (Double.parseDouble(price) > balance) {
            ToastUtil.showToast("转账金额超出余额");
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("count", price);
        data.put("bankId", userBankCardEntity.id);
        showLoadingDialog();
        // The reply comes back through responseSuccess or responseFail with request code 10.
        CommonUtil.getService().withDraw(data).enqueue(new NewMyCallback(10, this));
    }

    /**
     * Shown when the user has no card; confirming opens the card list with the same type and
     * request code as the card row.
     */
    private void showAddBankCardDialog() {
        AddBankCardDialog addBankCardDialog = new AddBankCardDialog(mActivity);
        addBankCardDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(UserBankCardListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
            }
        });
        addBankCardDialog.show();
    }

    /**
     * Withdrawal reply delivered through the presenter. A category of "info" sets RESULT_OK and
     * closes the screen; any other category shows the server message.
     */
    @Override
    public void responseWithDraw(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求成功");
        } else {
            if (responseEntity.category.equals("info")) {
                ToastUtil.showToast("转账成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(responseEntity.message);
            }
        }
    }

    /**
     * Password dialog and its input. They are built on first use and reused on later commits;
     * etPwd is read by checkPassword and cleared by responseFail.
     */
    Dialog dialog;
    EditText etPwd;

    private void showPayPwdDialog() {
        // Building the view only once keeps a single TextWatcher on etPwd.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutUtil.inflate(this, R.layout.dialog_pay_oil);
            etPwd = view.findViewById(R.id.et_password);
            LinearLayout etContainer = view.findViewById(R.id.ll_container);
            etPwd.setCursorVisible(false);
            etPwd.requestFocus();
            etPwd.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // only the length is logged, never the entered password
                    Log.d("tag", s.length() + "/" + start);
                    // The first six children of the container act as digit boxes. Box i shows the
                    // i-th typed character and boxes past the text length are blanked, so typing
                    // 123 fills three boxes and clears the other three.
                    for (int i = 0; i < 6; i++) {
                        TextView textView = (TextView) etContainer.getChildAt(i);
                        if (i < s.length()) {
                            textView.setText(s.subSequence(i, i + 1));
                        } else {
                            textView.setText("");
                        }
                    }
                    // Each time the length reaches six, message 30 is posted and runs
                    // checkPassword 500 ms later. Deleting a digit and retyping it replaces a
                    // pending message.
                    if (s.length() == 6) {
                        handler.removeMessages(30);
                        handler.sendEmptyMessageDelayed(30, 500);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The dialog is stretched to the full screen width.
            lp.width = LayoutUtil.getSreenWidth(this); // 宽度
            dialogWindow.setAttributes(lp);
        }
        dialog.show();
        // Message 20 asks for the soft keyboard on etPwd 500 ms after the dialog is shown.
        handler.sendEmptyMessageDelayed(20, 500);
    }

    /**
     * Handler on the looper of the thread that builds the activity. Message 20 raises the keyboard
     * and message 30 starts the password check. These message codes are separate from the request
     * codes passed to the callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 20) {
                showKeybord(etPwd);
            }
            if (msg.what == 30) {
                checkPassword();
            }
        }
    };

    private void checkPassword() {
        JSONObject params = new JSONObject();
        // The typed characters are sent as payPwd. A match arrives at responseSuccess and a
        // mismatch at responseFail, both with request code 40.
        params.put("payPwd", etPwd.getText().toString());
        showLoadingDialog();
        CommonUtil.getService().checkPayPwd(params).enqueue(new MyCallback(40, this, String.class));
    }

    /**
     * Dispatches on request code. Code 40 is a passed password check and moves on to
     * requestCommit, which may still stop on a validation toast. Codes 10 and 20 are withdrawal
     * replies that count only when code is "10000"; then "withdraw_success" is posted on the
     * EventBus and the screen closes.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestCode == 40) {
            requestCommit();
        }
        if (requestCode == 10) {
            if (responseEntity.code.equals("10000")) {
                ToastUtil.showToast("提现成功");
                EventBus.getDefault().post("withdraw_success");
                finish();
            }
        }
        if (requestCode == 20) {
            if (responseEntity.code.equals("10000")) {
                ToastUtil.showToast("提现成功");
                EventBus.getDefault().post("withdraw_success");
                finish();
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        hideLoadingDialog();
        // A failed password check raises the keyboard again and clears the field, which blanks
        // every digit box through the watcher. Any other failure only shows the server message.
        if (requestCode == 40) {
            showKeybord(etPwd);
            etPwd.setText("");
            ToastUtil.showToast("提现密码错误！");
        } else {
            ToastUtil.showToast(message);
        }
    }

    public WithDrawEntity withDraw = new WithDrawEntity();
}
