/*
 * Collects a delivery receipt in steps that depend on one another. Each photo is picked, uploaded,
 * and its server id is stored on its image view's tag. The signature is drawn into a PNG and
 * uploaded only when commit passes validation, and the sign request is built only after that
 * upload returns an id. State shared across callbacks lives in isSigned (set by the pad listener),
 * bankCardId (set when a card is picked or is the only one) and the two tags, and requestSign and
 * commitSign read all of it. The loading dialog opened for the signature upload stays up through
 * the sign call and closes in responseSign or on an upload failure.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.BulletinSignPresenter;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailTipsActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinSignView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Electronic receipt of an order: receipt photo (request 200) and unload photo (300), loaded and
 * unloaded quantities, the payee card, a rating and comment, and the driver's signature, which is
 * uploaded first (tag 100) and then sent with the rest through BulletinSignPresenter.sign.
 * Opened with "orderId" and "bulletinId" (bulletin orders, plus "reOrder" from their detail) or
 * with the waybill as "order"; on success RESULT_OK goes back and the finish tips open.
 *
 * Not a subclass of UserSignActivity: its fields are package-private in another package and its
 * layout differs, so BulletinSignActivity_ViewBinding can only fill fields declared here.
 */
public class BulletinSignActivity extends BaseActivity implements IBulletinSignView {

    /**
     * Requested as a group: if any one of them is missing, all three are requested, and
     * onRequestPermissionsResult needs every result granted.
     */
    private static final String[] PICKER_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.user_sign_name_image1)
    SimpleDraweeView ivName1;
    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.user_sign_review_driver_rating)
    RatingBar ratingBar;
    @BindView(R.id.rl_bank_card)
    RelativeLayout bankCard;
    @BindView(R.id.user_sign_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.user_sign_card1_btn)
    ImageButton btnCard1;
    @BindView(R.id.user_sign_card2_image)
    SimpleDraweeView ivCard2;
    @BindView(R.id.user_sign_card2_btn)
    ImageButton btnCard2;
    @BindView(R.id.user_sign_card1_image_rellay)
    RelativeLayout rellayCard1;
    @BindView(R.id.user_sign_card2_image_rellay)
    RelativeLayout rellayCard2;
    @BindView(R.id.feedback_edittext)
    TextView etComplaint;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.arrow_go)
    ImageView gotoSelect;
    @BindView(R.id.select_card_name)
    TextView selectCardName;
    @BindView(R.id.select_bank_name)
    TextView selectBankName;
    @BindView(R.id.select_bank_icon)
    SimpleDraweeView selectBankIcon;
    @BindView(R.id.rl_bank_item)
    RelativeLayout selectBankInfo;
    @BindView(R.id.select_before_bank_info)
    RelativeLayout selectBeforeBankInfo;
    @BindView(R.id.tv_broker_shoukuan)
    TextView daishou;
    @BindView(R.id.tv_eva)
    TextView eva;
    @BindView(R.id.bulletin_cover)
    RelativeLayout bulletinCover;
    @BindView(R.id.tihuo)
    EditText tihuoText;
    @BindView(R.id.xiehuo)
    EditText xiehuoText;
    @BindView(R.id.tv_load_unit)
    TextView tvLoadUnit;
    @BindView(R.id.tv_unload_unit)
    TextView tvUnLoadUnit;

    /**
     * Set only when the caller passes a whole waybill as "order". It is null for bulletin orders,
     * and bindView's defaults (unit 1, no broker, card list fetched) follow from that null.
     */
    private DeliveryOrderEntity order;
    private String orderId;
    /**
     * Optional. commitSign sends it only when it is non-empty, and it is passed on to the tips
     * screen exactly as received.
     */
    private String bulletinId;
    /**
     * Used here only to forward to the tips screen; it defaults to 0.
     */
    private int reOrder;
    /**
     * Id of the payee card, or null while none is chosen.
     */
    private String bankCardId;
    /**
     * True from the first stroke until the pad is cleared. requestSign stops while it is false, so
     * an untouched pad is never saved as a signature.
     */
    private boolean isSigned = false;

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_sign;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BulletinSignPresenter();
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
        // A passed waybill takes priority: its id is used and any "orderId" extra is ignored.
        orderId = order != null ? order.id : getIntent().getStringExtra("orderId");
        bulletinId = getIntent().getStringExtra("bulletinId");
        reOrder = getIntent().getIntExtra("reOrder", 0);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Defaults: a five-star rating and a checked delivery confirmation. A driver who changes
        // nothing still passes the checkbox test and sends "5.0" as eval_owner.
        ratingBar.setRating(5);
        cbAgree.setChecked(true);
        // The flag is set in onStartSigning, not onSigned, so a single stroke counts; onClear
        // resets it.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned = true;
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
                isSigned = false;
            }
        });

        // Quantities are asked for bulletin orders (weighed in tons) and for waybills with a unit.
        int unit = order != null ? order.unit : 1;
        // Example: a waybill with unit 0 hides the quantity block. requestSign and commitSign both
        // test this visibility, so they then skip the quantity check and leave out loadWeight and
        // unloadWeight.
        bulletinCover.setVisibility(unit > 0 ? View.VISIBLE : View.GONE);
        tvLoadUnit.setText("装货数量（" + CommonUtil.getUnitStr(unit) + "）");
        tvUnLoadUnit.setText("卸货数量（" + CommonUtil.getUnitStr(unit) + "）");

        boolean broker = order != null && !StringUtil.isNullOrEmpty(order.brokerId);
        daishou.setVisibility(broker ? View.VISIBLE : View.GONE);
        eva.setText(broker ? "评价经纪人" : "评价货主");

        // A waybill whose payee card was fixed at loading keeps it; otherwise the driver's cards
        // are loaded and a single card is preselected.
        if (order != null && !StringUtil.isNullOrEmpty(order.cardNo)) {
            // logo is null here, so the bank icon is not loaded. bankCardId stays null, so
            // commitSign sends no bankCard. Hiding the arrow and disabling the row keep the card
            // list from opening.
            showCard(order.bankName, order.cardName, order.cardNo, null);
            gotoSelect.setVisibility(View.GONE);
            bankCard.setEnabled(false);
        } else {
            ((BulletinSignPresenter) mPresenter).getBankCardList();
        }
    }

    /**
     * Precondition: cardNo has at least four characters, because shorter values make substring
     * throw. Hides the placeholder row and shows the card row.
     */
    private void showCard(String bankName, String cardName, String cardNo, String logo) {
        selectBeforeBankInfo.setVisibility(View.GONE);
        selectBankInfo.setVisibility(View.VISIBLE);
        // Masked to the first and last four digits, as OrderDetailActivity shows a card.
        selectBankName.setText(bankName + "(" + cardNo.substring(0, 4) + "********" + cardNo.substring(cardNo.length() - 4) + ")");
        selectCardName.setText("开户人：" + cardName);
        if (!StringUtil.isNullOrEmpty(logo)) {
            FrescoUtil.loadUrl(logo, selectBankIcon);
        }
    }

    /**
     * bankCardId is set only here, so a card shown from the order through showCard alone is never
     * sent as bankCard.
     */
    private void selectCard(UserBankCardEntity card) {
        bankCardId = card.id;
        showCard(card.bankName, card.cardName, card.cardNo, card.bankLogo);
    }

    /**
     * Request code 100 here belongs to the card list. It is unrelated to upload tag 100, which
     * appears only in uploadImage and responseUploadImage.
     */
    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_sign_card1_btn, R.id.user_sign_card2_btn, R.id.rl_bank_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestSign();
                break;
            case R.id.user_sign_card1_btn:
                // The codes 200 and 300 pass unchanged through the permission request, the picker
                // result and the upload, and end up deciding whether ivCard1 or ivCard2 gets the
                // tag.
                showPicker(200);
                break;
            case R.id.user_sign_card2_btn:
                showPicker(300);
                break;
            case R.id.rl_bank_card:
                Intent intent = getIntent(UserBankCardListActivity.class);
                // onActivityResult handles the card list's answer under request code 100: a
                // RESULT_OK carrying a UserBankCardEntity under "bankcard".
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Opens the single-image picker under requestCode; missing permissions are asked for first
     * under the same code and the picker opens once they are granted.
     */
    private void showPicker(int requestCode) {
        // Returns after asking once, so in that case the picker opens only from the granted
        // callback.
        for (String permission : PICKER_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PICKER_PERMISSIONS, requestCode);
                return;
            }
        }
        // Single selection, with camera and compression enabled. The chosen item comes back in
        // onActivityResult under the same requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results are ANDed, so one denied permission refuses the whole request. When all are
        // granted, the picker reopens with the same code and fills the photo slot that asked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result (the request was interrupted) counts as refused, so no new request loops.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            showPicker(requestCode);
        } else {
            ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: agreement, receipt photo,
     * unload photo, quantities (only while their block is visible), then signature. Only when all
     * pass is the signature written and uploaded.
     */
    private void requestSign() {
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请确认货物已送达");
            return;
        }
        // A null tag means no upload for this slot has succeeded yet. A failed upload leaves any
        // earlier tag in place.
        if (ivCard1.getTag() == null) {
            ToastUtil.showToast("请上传回执单照片");
            return;
        }
        if (ivCard2.getTag() == null) {
            ToastUtil.showToast("请上传卸货照片");
            return;
        }
        if (bulletinCover.getVisibility() == View.VISIBLE
                && (StringUtil.isNullOrEmpty(tihuoText.getText().toString()) || StringUtil.isNullOrEmpty(xiehuoText.getText().toString()))) {
            ToastUtil.showToast("请输入装货数量和卸货数量");
            return;
        }
        if (!isSigned) {
            ToastUtil.showToast("请签名");
            return;
        }
        // If saving fails, no dialog has been shown yet, so there is nothing to hide.
        File file;
        try {
            file = saveSignature();
        } catch (IOException e) {
            ToastUtil.showToast("签名保存失败");
            return;
        }
        showLoadingDialog();
        ((BulletinSignPresenter) mPresenter).uploadImage(100, file.getAbsolutePath());
    }

    /**
     * Writes the pad's bitmap as a PNG to the app cache under a name with a millisecond timestamp,
     * closing the stream even if compress throws. Each commit attempt creates a new file.
     */
    private File saveSignature() throws IOException {
        Bitmap bitmap = mSignaturePad.getSignatureBitmap();
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Runs from responseUploadImage once the signature id exists. Every value is a string: the
     * rating as float text (5 stars gives "5.0"), the photos as the upload ids held in the tags,
     * and the quantities exactly as typed, without parsing. bulletinId, the quantities and
     * bankCard are added only when their condition holds, so otherwise the keys are absent rather
     * than empty.
     */
    private void commitSign(String signPath) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        if (!StringUtil.isNullOrEmpty(bulletinId)) {
            params.put("bulletinId", bulletinId);
        }
        params.put("signPath", signPath);
        params.put("receiptPath", ivCard1.getTag().toString());
        params.put("unloadPhotos", ivCard2.getTag().toString());
        params.put("eval_owner", String.valueOf(ratingBar.getRating()));
        params.put("content", etComplaint.getText().toString());
        if (bulletinCover.getVisibility() == View.VISIBLE) {
            params.put("loadWeight", tihuoText.getText().toString());
            params.put("unloadWeight", xiehuoText.getText().toString());
        }
        if (bankCardId != null) {
            params.put("bankCard", bankCardId);
        }
        ((BulletinSignPresenter) mPresenter).sign(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or card list returns here and leaves the previous photo or card
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            UserBankCardEntity card = (UserBankCardEntity) data.getSerializableExtra("bankcard");
            if (card != null) {
                selectCard(card);
            }
        } else if (requestCode == 200 || requestCode == 300) {
            // Only the first selected item is used; an empty list does nothing and shows no
            // dialog.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path = media.getPath();
                // The compressed copy is sent unless the picture is a GIF.
                if (media.isCompressed() && !path.contains(".gif") && !path.contains(".GIF")) {
                    path = media.getCompressPath();
                }
                showLoadingDialog();
                ((BulletinSignPresenter) mPresenter).uploadImage(requestCode, path);
            }
        }
    }

    @Override
    public void responseGetCardList(ResponseListEntity<UserBankCardEntity> entity) {
        // A card is preselected only when there is exactly one. With none or several, the
        // placeholder stays and bankCardId remains null until the driver picks one.
        if (entity != null && entity.rows != null && entity.rows.size() == 1) {
            selectCard(entity.rows.get(0));
        }
    }

    @Override
    public void responseUploadImage(int index, GalleryEntity entity) {
        // A failed upload hides the dialog whatever the index. For the signature (100) this also
        // abandons the commit, and the next commit saves and uploads a new signature file.
        if (entity == null || StringUtil.isNullOrEmpty(entity.id)) {
            hideLoadingDialog();
            ToastUtil.showToast("图片上传失败");
            return;
        }
        // The dialog stays open here because commitSign's sign call follows, and responseSign
        // closes it.
        if (index == 100) {
            FrescoUtil.loadUrl(entity.url, ivName1);
            commitSign(entity.id);
            return;
        }
        hideLoadingDialog();
        // The uploaded id on the view's tag is what requestSign checks and commitSign sends.
        if (index == 200) {
            FrescoUtil.loadUrl(entity.url, ivCard1);
            ivCard1.setTag(entity.id);
        } else if (index == 300) {
            FrescoUtil.loadUrl(entity.url, ivCard2);
            ivCard2.setTag(entity.id);
        }
    }

    @Override
    public void responseSign(ResponseEntity entity) {
        hideLoadingDialog();
        // Only the code "10000" counts as success. Any other code shows the server's message and
        // keeps the screen open for another try.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        if (!"10000".equals(entity.code)) {
            ToastUtil.showToast(entity.message);
            return;
        }
        // On success this calls locationAction with 3, posts "order_status_change" and a
        // RefreshMainEntity on the default EventBus, opens the tips screen with type 3 and the
        // order ids, then returns RESULT_OK to the caller and closes.
        CommonUtil.locationAction(orderId, 3);
        EventBus.getDefault().post("order_status_change");
        EventBus.getDefault().post(new RefreshMainEntity());
        ToastUtil.showToast("回单上传成功");
        Intent intent = getIntent(OrderDetailTipsActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("orderId", orderId);
        intent.putExtra("reOrder", reOrder);
        intent.putExtra("bulletinId", bulletinId);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }
}
