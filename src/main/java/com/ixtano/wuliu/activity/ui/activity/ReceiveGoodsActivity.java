/*
 * Confirms receipt of goods for the delivery order passed in the intent. Images chosen in the
 * picker are uploaded at once. The returned gallery ids are kept as tags on the two preview
 * images, and the chosen bank card id is kept as the tag of the card number view. requestReceive
 * reads these tags to build the submission. Each network reply comes back through responseSuccess
 * or responseFail with a numeric code: 300 for the card list, 200 and 400 for the two uploads, and
 * 100 for the receipt. Submission first waits for a location fix, and without one the user is sent
 * to location settings, whose return retries the submission.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReceiveGoodsActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.user_sign_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.user_sign_card1_btn)
    ImageButton btnCard1;
    @BindView(R.id.user_live_card1_image)
    SimpleDraweeView liveImg;
    @BindView(R.id.user_live_card1_btn)
    ImageButton btnLive;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.bulletin_cover)
    RelativeLayout weightLayout;
    @BindView(R.id.load_weight)
    EditText etLoadWeight;
    @BindView(R.id.tv_load_unit)
    TextView tvLoadUnit;

    /**
     * Order read from the "order" extra; its id is sent with the receipt and its unit decides
     * whether the load-weight field shows. It stays null when the extra is absent.
     */
    private DeliveryOrderEntity order;

    @Override
    public int getContentLayout() {
        return R.layout.activity_receive_goods;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Fetches the user's bank cards under reply code 300. responseSuccess fills in the card
        // only when exactly one comes back; otherwise the user picks one from the list screen.
        CommonUtil.getService().getBankCardList().enqueue(new MyListCallback(300, ReceiveGoodsActivity.this));
        // The agreement box starts checked, so requestReceive's first check passes unless the user
        // clears it.
        cbAgree.setChecked(true);
        // The load-weight input shows only for orders whose unit is above zero, and its value is
        // sent only when non-empty.
        if (null != order && order.unit > 0) {
            weightLayout.setVisibility(View.VISIBLE);
        }
        if (null != order) {
            tvLoadUnit.setText("装货数量（" + CommonUtil.getUnitStr(order.unit) + "）");
        }
    }

    /**
     * The two image buttons pass different picker codes, 200 for the lading bill and 400 for the
     * loading photo, and these codes later route each upload result to the matching preview.
     */
    @OnClick({R.id.back_btn, R.id.user_sign_card1_btn, R.id.user_live_card1_btn, R.id.commit_btn, R.id.rl_bank_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_sign_card1_btn:
                showPicker(200);
                break;
            case R.id.user_live_card1_btn:
                showPicker(400);
                break;
            case R.id.commit_btn:
                requestReceive();
                break;
            case R.id.rl_bank_card:
                // Request code 100 brings the chosen card back through onActivityResult; type 1 is
                // passed through to the list screen.
                Intent bankListIntent = getIntent(UserBankCardListActivity.class);
                bankListIntent.putExtra("type", 1);
                startActivityForResult(bankListIntent, 100);
                break;
        }
    }

    /**
     * Request code for the picker that opens once the permission request is answered.
     */
    private int pickerRequestCode;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 111 is the request made from the picker dialog. showPicker runs again whatever the
        // user answered. If permissions are still missing, both flags are already true from the
        // agreement, so it shows the settings toast instead of asking again.
        if (requestCode == 111 && grantResults.length > 0) {
            showPicker(pickerRequestCode);
        }
    }

    /**
     * Opens a single-image picker with camera, crop and compression only when write, read and
     * camera permissions are all held. Otherwise it asks through a dialog, or, if the user agreed
     * before, only points them to system settings. requestCode is passed to the picker so the
     * picked image returns under 200 or 400.
     */
    private void showPicker(final int requestCode) {
        boolean writeGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (writeGranted && readGranted && cameraGranted) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(1)
                    .previewImage(true)
                    .isGif(true)
                    .isCamera(true)
                    .compress(true)
                    .enableCrop(true)
                    .forResult(requestCode);
        } else {
            // Both flags true means the user agreed in the dialog earlier yet the permissions are
            // still missing, so no new request is made.
            if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
            } else {
                new AlertDialog.Builder(this).setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能").setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserSp.sharedInstance().pictureLimit = true;
                        UserSp.sharedInstance().cameraLimit = true;
                        UserSp.sharedInstance().saveToPreference();
                        // requestPermissions returns at once; the picker opens once it is answered.
                        pickerRequestCode = requestCode;
                        ActivityCompat.requestPermissions(ReceiveGoodsActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the flags lets the dialog appear again on the next tap.
                        UserSp.sharedInstance().pictureLimit = false;
                        UserSp.sharedInstance().cameraLimit = false;
                        UserSp.sharedInstance().saveToPreference();
                        ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                    }
                }).show();
            }
        }
    }

    /**
     * Checks agreement and that both images have upload ids, then asks for a location fix before
     * sending. The loading dialog stays up until the fix arrives.
     */
    private void requestReceive() {
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请确认货物已接收");
            return;
        }
        // A null tag means no upload has succeeded yet for this image; responseSuccess sets the
        // tag.
        if (ivCard1.getTag() == null) {
            ToastUtil.showToast("请上传提货单");
            return;
        }
        if (liveImg.getTag() == null) {
            ToastUtil.showToast("请上传装货照片");
            return;
        }
        showLoadingDialog();
        MyApplication.getInstance().startBDLocation(true, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                hideLoadingDialog();
                // Submission goes ahead only when a location object is returned; its values are
                // not put into the request here.
                if (null != location) {
                    Map<String, String> paramsMap = new HashMap<>();
                    // Sent as an empty string when no card was loaded or chosen.
                    paramsMap.put("bankCard", tvCardNo.getTag() == null ? "" : tvCardNo.getTag().toString());
                    paramsMap.put("orderId", order.id);
                    if (ivCard1.getTag() != null) {
                        paramsMap.put("ladingPath", ivCard1.getTag().toString());
                    }
                    if (liveImg.getTag() != null) {
                        paramsMap.put("loadPhotos", liveImg.getTag().toString());
                    }
                    if (!StringUtil.isNullOrEmpty(etLoadWeight.getText().toString())) {
                        paramsMap.put("loadWeight", etLoadWeight.getText().toString());
                    }
                    // Reply code 100 triggers the success handling in responseSuccess.
                    CommonUtil.getService().orderReceived(paramsMap).enqueue(new MyCallback(100, ReceiveGoodsActivity.this, String.class));
                } else {
                    new AlertDialog.Builder(ReceiveGoodsActivity.this)
                            .setMessage("由于接货有距离限制，且无法获取当前位置，请检查位置信息设置！若还无法解决，请尝试退出应用并重新进入！")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Request code 1000 makes onActivityResult call requestReceive
                                    // again on return.
                                    startActivityForResult(intent, 1000);
                                }
                            }).setNegativeButton("知道了", null).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs whatever resultCode is, so any return from location settings retries the
        // submission.
        if (requestCode == 1000) {
            requestReceive();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Card chosen in the list screen; its id goes into the tag that requestReceive
                // sends as bankCard.
                UserBankCardEntity card = (UserBankCardEntity) data.getSerializableExtra("bankcard");
                if (null != card) {
                    tvCardName.setVisibility(View.VISIBLE);
                    tvCardNo.setText(card.cardNo);
                    tvCardName.setText("开户人：" + card.cardName);
                    tvCardNo.setTag(card.id);
                }
            } else if (requestCode != 1000) {
                List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
                if (pictureList.size() > 0) {
                    String path = pictureList.get(0).getPath();
                    // The compressed copy is used only when compression happened and the path
                    // contains neither .gif nor .GIF. For example, a compressed photo.jpg uploads
                    // its compress path, while anim.gif uploads the original path.
                    String file_path = (pictureList.get(0).isCompressed() && !path.contains(".gif") && !path.contains(".GIF")) ? pictureList.get(0).getCompressPath() : path;
                    showLoadingDialog();
                    File file = FileUtil.getFile(file_path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    // Reusing the picker code as the reply code sends the upload result to the 200
                    // or 400 branch of responseSuccess.
                    CommonUtil.getService().uploadImage2(body).enqueue(new MyCallback(requestCode, ReceiveGoodsActivity.this, GalleryEntity.class));
                }
            }
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        if (requestCode == 300) {
            // Only a single card is filled in; zero or several cards leave the tag null until the
            // user chooses.
            List rows = ((ResponseListEntity) response.results).rows;
            if (null != rows && rows.size() == 1) {
                tvCardName.setVisibility(View.VISIBLE);
                tvCardNo.setText(((UserBankCardEntity) rows.get(0)).cardNo);
                tvCardName.setText("开户人：" + ((UserBankCardEntity) rows.get(0)).cardName);
                tvCardNo.setTag(((UserBankCardEntity) rows.get(0)).id);
            }
        }
        if (requestCode == 200) {
            GalleryEntity m = (GalleryEntity) response.results;
            FrescoUtil.loadUrl(m.url, ivCard1);
            // The gallery id becomes the tag that requestReceive checks and sends as ladingPath;
            // the 400 branch does the same for loadPhotos.
            ivCard1.setTag(m.id);
        }
        if (requestCode == 400) {
            GalleryEntity m = (GalleryEntity) response.results;
            FrescoUtil.loadUrl(m.url, liveImg);
            liveImg.setTag(m.id);
        }
        if (requestCode == 100) {
            // After a successful receipt, reports the order action, posts the
            // "order_assigned_text" event on EventBus, and returns RESULT_OK to the caller.
            CommonUtil.locationAction(order.id, 1);
            ToastUtil.showToast("接货成功！！");
            EventBus.getDefault().post("order_assigned_text");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Every failed call, whatever its code, only shows the message and closes the loading
        // dialog; tags and fields keep their earlier values.
        ToastUtil.showToast(message);
        hideLoadingDialog();
    }
}
