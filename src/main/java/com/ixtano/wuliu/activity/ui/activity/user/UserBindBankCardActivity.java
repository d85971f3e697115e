/*
 * Binds a bank card to the user's account, or edits one when `card` is set, by verifying the card
 * first and then submitting it. The card number is typed in or read back from OrcActivity's camera
 * scan, then sent to UserBindBankCardPresenter for verification. responseVerifyBankCard stores
 * that result in cardEntity, shows the bank name and enables commit. requestAddCard then checks
 * the inputs, combines the verified bank name and logo with the typed number and owner, and
 * submits them as JSON; responseAddBankCard hands the saved card back to the caller through the
 * "bankcard" result extra. When the owner name differs from the stored real name, an ID card
 * number is also required.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserBindBankCardPresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindBankCardView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * 绑定银行卡页面
 */
public class UserBindBankCardActivity extends BaseActivity implements IUserBindBankCardView {

    @BindView(R.id.user_bind_bank_number)
    EditText etCardNumber;
    @BindView(R.id.user_bind_bank_owner)
    EditText etCardOwner;
    @BindView(R.id.user_bind_bank_name)
    TextView tvBankName;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_idcard)
    RelativeLayout reIdCard;
    @BindView(R.id.user_bind_bank_owner_idcardNo)
    EditText etIdCard;
    @BindView(R.id.btn_genius)
    TextView btnGenius;

    /**
     * Result of the last successful bank verification; verifyBankCard resets it to null before
     * each request, so requestAddCard refuses to submit until a fresh answer arrives.
     */
    private VerifyBankCardEntity cardEntity;
    /**
     * When non-null, bindView fills the form from it and seeds cardEntity with its bank name and
     * logo, so an edit can be submitted without verifying again.
     */
    private UserBankCardEntity card;   //修改银行卡的时候，用户的银行卡信息

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bind_bank_card;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBindBankCardPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Edit mode: the fields are filled before the owner watcher below is attached, so these
        // initial setText calls do not trigger it.
        if(card != null) {
            tvBankName.setText(card.bankName);
            etCardNumber.setText(card.cardNo);
            etCardOwner.setText(card.cardName);
            // The ID card row is shown only when the card's owner is not the account's real name;
            // a card held in another person's name needs that person's ID number.
            if(!card.cardName.equals(UserSp.sharedInstance().RealName)) {
                reIdCard.setVisibility(View.VISIBLE);
                etIdCard.setText(card.idCard);
            } else {
                reIdCard.setVisibility(View.GONE);
                etIdCard.setText("");
            }

            tvTitle.setText("修改银行卡");
            btnCommit.setText("确认修改");

            // In edit mode, any change to the owner name re-enables commit, because cardEntity is
            // already seeded from the stored card a few lines below.
            etCardOwner.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    btnCommit.setEnabled(true);
                }
            });

            // Seeding cardEntity from the stored card lets requestAddCard pass its "not verified"
            // check without a new verification request.
            cardEntity = new VerifyBankCardEntity();
            cardEntity.bank = card.bankName;
            cardEntity.logo = card.bankLogo;
        } else {
            // Add mode: the owner defaults to the stored real name, and it is set before `watcher`
            // is attached so the prefill does not run it.
            if(UserSp.sharedInstance().RealName != null) {
                etCardOwner.setText(UserSp.sharedInstance().RealName);
            }
            etCardOwner.addTextChangedListener(watcher);

            String txtBindCard = getString(R.string.txt_bind_bank);
            SpannableString spanStr = new SpannableString(txtBindCard);
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = getIntent(AboutActivity.class);
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.blue_19));
                }
            };
            // The clickable span runs from length-6 up to but excluding length-1; for a
            // 20-character string that is indices 14 to 18, leaving the last character plain.
            // Tapping it opens AboutActivity.
            spanStr.setSpan(clickSpan, txtBindCard.length() - 6, txtBindCard.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            btnGenius.setText(spanStr);
            // LinkMovementMethod is what makes the ClickableSpan react to taps; without it the
            // text would only show the colour.
            btnGenius.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Commit starts disabled in both modes; responseVerifyBankCard enables it, and so does the
        // owner watcher in edit mode.
        btnCommit.setEnabled(false);

        etCardNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or a hardware Enter key-down triggers verification; returning false
                // leaves the event unconsumed, so the keyboard's default action still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    verifyBankCard();
                }
                return false;
            }
        });
    }

    /**
     * Add-mode owner watcher: a name that differs from UserSp's RealName shows the ID card row,
     * and so does any name while RealName is null. A matching name hides the row and clears the ID
     * field, so a stale number is not submitted.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(!etCardOwner.getText().toString().equals(UserSp.sharedInstance().RealName))
                reIdCard.setVisibility(View.VISIBLE);
            else {
                reIdCard.setVisibility(View.GONE);
                etIdCard.setText("");
            }
        }
    };

    /**
     * The view id picks the action: back closes, commit submits, and camera starts the scan
     * through the permission check.
     */
    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.btn_camera})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestAddCard();
                break;
            case R.id.btn_camera:
                initPermission();
                break;
        }
    }

    /**
     * With CAMERA granted, this opens OrcActivity in bank card mode with request code 100, which
     * onActivityResult matches. Without it, the permission is requested directly, unless a
     * rationale should be shown first; in that case explainDialog asks and requests only on
     * confirm.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (shouldRequest()){
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent intent = getIntent(OrcActivity.class);
            intent.putExtra("pid", OrcActivity.OrcBankCard);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Returns true when the rationale dialog was shown, telling initPermission not to request the
     * permission itself.
     */
    private boolean shouldRequest() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            explainDialog();
            return true;
        }
        return false;
    }

    private void explainDialog() {
        new AlertDialog.Builder(this).setMessage("应用需要获取您的相机权限,是否授权？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat.requestPermissions(UserBindBankCardActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled; the "result" extra is JSON whose
        // "CardNum" field, when present, replaces the number and starts verification straight
        // away.
        if (resultCode == RESULT_OK && requestCode == 100) {
            JSONObject object = JSONObject.parseObject(data.getStringExtra("result"));
            if (object.getString("CardNum") != null) {
                etCardNumber.setText(object.getString("CardNum"));
                verifyBankCard();
            }
        }
    }

    /**
     * The checks run in the order ID card (only when its row is visible), number, owner name,
     * verification; the first failure shows a toast and stops. The request combines the verified
     * bank name and logo with whatever text is currently in the number and owner fields.
     */
    private void requestAddCard() {
        String name = etCardOwner.getText().toString();
        String number = etCardNumber.getText().toString();
        String idCard = "";
        if(reIdCard.getVisibility() == View.VISIBLE) {
            idCard = etIdCard.getText().toString();
            if(StringUtil.isNullOrEmpty(idCard)) {
                ToastUtil.showToast("请填写该银行卡户主身份证号");
                return;
            }
        }
        if (StringUtil.isNullOrEmpty(number)) {
            ToastUtil.showToast("请填写银行卡号");
            return;
        }
        if (StringUtil.isNullOrEmpty(name)) {
            ToastUtil.showToast("请填写开户人姓名");
            return;
        }
        if (cardEntity == null) {
            ToastUtil.showToast("银行卡开户行未验证");
            return;
        }

        UserBankCardEntity card = new UserBankCardEntity();
        card.bankLogo = cardEntity.logo;
        card.bankName = cardEntity.bank;
        card.cardNo = number;
        card.cardName = name;
        if(idCard != null)
            card.idCard = idCard;


        // The loading dialog is hidden again in responseAddBankCard.
        showLoadingDialog();
        ((UserBindBankCardPresenter) mPresenter).addBankCard(JSON.toJSONString(card));
    }

    @Override
    public void responseAddBankCard(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            // Category "info" marks success, and the returned card goes back to the caller as the
            // "bankcard" extra with RESULT_OK. Any other category shows the server's message, and
            // a null entity shows a generic failure toast.
            if (entity.category.equals("info")) {
                Intent intent = new Intent();
                intent.putExtra("bankcard", (UserBankCardEntity)entity.results);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("添加失败");
        }
    }

    @Override
    public void responseVerifyBankCard(VerifyBankCardEntity cardEntity) {
        hideLoadingDialog();
        if (cardEntity != null) {
            this.cardEntity = cardEntity;
            tvBankName.setText(cardEntity.bank);
            btnCommit.setEnabled(true);
        } else {
            ToastUtil.showToast("银行卡号有误");
        }
    }

    /**
     * Blank or whitespace-only numbers are ignored, but the untrimmed text is what gets sent under
     * "bank_card".
     */
    private void verifyBankCard() {
        if (etCardNumber.getText().toString().trim().length() > 0) {
            cardEntity = null;
            showLoadingDialog();
            JSONObject param = new JSONObject();
            param.put("bank_card", etCardNumber.getText().toString());
            ((UserBindBankCardPresenter) mPresenter).verifyBankCard(param.toJSONString());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a touch goes down while the card number field has focus and CommonUtil says the
        // keyboard should hide, this clears focus and verifies a non-blank number. Clearing focus first
        // means the next touch does not verify again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v.getId() == R.id.user_bind_bank_number) {
                if (CommonUtil.isShouldHideKeyboard(v, ev)) {
                    v.clearFocus();
                    verifyBankCard();
                }
            }
        }
        // The event always continues to the normal dispatch, so the touch still reaches the view
        // it landed on.
        return super.dispatchTouchEvent(ev);
    }
}
