/*
 * Confirms receipt of the DeliveryOrderEntity passed in the "order" extra, using uploaded photos,
 * a star rating and an optional text. Each photo slot button checks storage and camera
 * permissions, then opens PictureSelector under request code 200, 300 or 400. onActivityResult
 * uploads the chosen file under the same code, and responseSuccess shows the image and stores the
 * returned id as that ImageView's tag. requestSign requires tags on slots 1 and 2, then commitNet
 * passes the ids, the rating and the text to UserSignPresenter, whose reply arrives in
 * responseSign. On success it posts "order_status_change" on EventBus, sets RESULT_OK and closes.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserSignPresenter;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserSignView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserSignActivity extends BaseActivity implements IUserSignView, MyCallBackListener {

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;

    @BindView(R.id.feedback_edittext)
    TextView etComplaint;

    @BindView(R.id.user_sign_review_driver_rating)
    RatingBar ratingBar;

    @BindView(R.id.user_sign_card1_btn)
    ImageButton btnCard1;
    @BindView(R.id.user_sign_card2_btn)
    ImageButton btnCard2;
    @BindView(R.id.user_sign_card3_btn)
    ImageButton btnCard3;
    @BindView(R.id.user_sign_card1_image_rellay)
    RelativeLayout rellayCard1;
    @BindView(R.id.user_sign_card2_image_rellay)
    RelativeLayout rellayCard2;
    @BindView(R.id.user_sign_card3_image_rellay)
    RelativeLayout rellayCard3;
    @BindView(R.id.user_sign_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.user_sign_card2_image)
    SimpleDraweeView ivCard2;
    @BindView(R.id.user_sign_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;

    /**
     * Read in getIntentValue; its id keys both the sign request and the location call made on
     * success.
     */
    private DeliveryOrderEntity order;
    /**
     * Number of visible photo slots, from 1 to 3; the add button reveals slot 2 and then slot 3,
     * and hides itself at 3.
     */
    private int cardCount = 1;
    private boolean isSigned = false;
    private List<String> cardUrlList;
    /**
     * Slot code (200, 300 or 400) kept while the permission dialog is open, because
     * onRequestPermissionsResult only receives 111 and must reopen the picker for the same slot.
     */
    private int pendingRequestCode;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.add_user_sign_card_btn)
    TextView btnAddCard;
    String unloadId;
    String unloadLiveId;

    @Override
    public BasePresenter getPresenter() {
        return new UserSignPresenter();
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");

    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        // Lets the ScrollView take focus before its children and on touch, so a tap outside the
        // text field pulls focus away from it; returning false leaves the touch to normal
        // scrolling.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        cardUrlList = new ArrayList<>();

        // Default of 5 stars, which commitNet sends as "5.0" through String.valueOf(float).
        ratingBar.setRating(5);

        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Set on the first stroke; onClear does not reset it.
                isSigned = true;
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
            }
        });

        cbAgree.setChecked(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_sign;
    }


    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_sign_card1_btn, R.id.user_sign_card2_btn,
            R.id.user_sign_card3_btn, R.id.add_user_sign_card_btn, R.id.rl_bank_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn://返回
                finish();
                break;
            case R.id.commit_btn:
                requestSign();
                break;
            case R.id.user_sign_card1_btn:
                showPicker(200);
                break;
            case R.id.user_sign_card2_btn:
                showPicker(300);
                break;
            case R.id.user_sign_card3_btn:
                showPicker(400);
                break;
            case R.id.add_user_sign_card_btn:
                // Each tap reveals one more slot: 1→2 shows slot 2, and 2→3 shows slot 3 and
                // removes the add button, so no tap can reach a fourth slot.
                if (cardCount == 1) {
                    cardCount = 2;
                    rellayCard2.setVisibility(View.VISIBLE);
                } else if (cardCount == 2) {
                    cardCount = 3;
                    rellayCard3.setVisibility(View.VISIBLE);
                    btnAddCard.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_bank_card:
                // Opens the bank-card list with extra type=1 and waits for a result under request
                // code 100.
                Intent intent = getIntent(UserBankCardListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    private void showPicker(int requestCode) {
        // All three permissions must be granted; if any one is missing, control falls to the
        // explanation dialog or the settings toast.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isGif(true)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        } else {
            // Both flags are set to true by a previous "同意" below, so permissions still missing
            // after that agreement get only a toast pointing to system settings, not another
            // dialog.
            if (UserSp.sharedInstance().pictureLimit && UserSp.sharedInstance().cameraLimit) {
                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
            } else {
                new AlertDialog.Builder(this).setMessage("APP需要访问您的相机和相册选择您要反馈的图片，拒绝访问将不能完成图片上传，但不影响使用其他功能")
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Saved before the system prompt, so if the user then denies it,
                                // the next tap goes straight to the settings toast.
                                UserSp.sharedInstance().pictureLimit = true;
                                UserSp.sharedInstance().cameraLimit = true;
                                UserSp.sharedInstance().saveToPreference();

                                String[] permissions = new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                };
                                //继续操作
                                pendingRequestCode = requestCode;
                                ActivityCompat.requestPermissions(
                                        UserSignActivity.this,
                                        permissions,
                                        111);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserSp.sharedInstance().pictureLimit = false;
                                UserSp.sharedInstance().cameraLimit = false;
                                UserSp.sharedInstance().saveToPreference();

                                ToastUtil.showToast("您未同意读取相册和打开相机权限，请去手机设置同意读取相册和打开相机权限");
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's code 111 counts, and an empty result array, which the platform
        // returns when the request is interrupted, is ignored.
        if (requestCode != 111 || grantResults.length == 0) {
            return;
        }
        // Any denied permission ends the handler silently; the picker reopens only when every
        // permission is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        showPicker(pendingRequestCode);
    }

    private void requestSign() {
        // Tags are set only by responseSuccess after an upload, so a null tag means that slot has
        // no uploaded image; slot 1 (receipt) and slot 2 (unload photo) are checked, slot 3 is
        // not.
        if (ivCard1.getTag() == null) {
            ToastUtil.showToast("请上传回执单照片");
            return;
        }

        if (ivCard2.getTag() == null) {
            ToastUtil.showToast("请上传卸货照片");
            return;
        }

        // The loading dialog shown here is hidden in responseSign.
        showLoadingDialog();
        commitNet();
    }

    public void commitNet() {
        String complaint = etComplaint.getText().toString();
        float ratingScore = ratingBar.getRating();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", order.id);
        // signPath is sent empty on this path; only the code-100 branch of responseUploadImage
        // fills it with an uploaded image id.
        params.put("signPath", "");
        // The float is converted to text, so a 4.5-star rating is sent as "4.5".
        params.put("eval_owner", String.valueOf(ratingScore));
        params.put("content", complaint);
        // 回执单
        if(ivCard1.getTag() != null){
            params.put("receiptPath", ivCard1.getTag().toString());
        }else {
            params.put("receiptPath", "");
        }
        //卸货照片
        if(ivCard2.getTag() != null){
            params.put("unloadPhotos", ivCard2.getTag().toString());
        }else {
            params.put("unloadPhotos", "");
        }
        ((UserSignPresenter) mPresenter).sign(params);
    }

    @Override
    public void responseSign(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // Only the code "10000" counts as success; any other code shows the server's message.
            if (response.code.equals("10000")) {
                CommonUtil.locationAction(order.id,3);
                // Other screens subscribed to this string can refresh the order state, and
                // RESULT_OK tells the caller that receipt was confirmed.
                EventBus.getDefault().post("order_status_change");
                ToastUtil.showToast("确认收货成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity image) {
        hideLoadingDialog();

        // A reply counts only when it has a non-empty image id; code 100 submits the sign request
        // with that id as signPath, and 200, 300 and 400 load the picture into the matching slot.
        if (image != null && !StringUtil.isNullOrEmpty(image.id)) {
            if (requestCode == 100) {
                float ratingScore = ratingBar.getRating();
                Map<String, String> params = new HashMap<>();
                params.put("orderId", order.id);
                params.put("signPath", image.id);
                params.put("eval_owner", String.valueOf(ratingScore));
                // 回执单
                if(ivCard1.getTag() != null){
                    params.put("receiptPath", ivCard1.getTag().toString());
                }else {
                    params.put("receiptPath", "");
                }
                //卸货照片
                if(ivCard2.getTag() != null){
                    params.put("unloadPhotos", ivCard2.getTag().toString());
                }else {
                    params.put("unloadPhotos", "");
                }
                ((UserSignPresenter) mPresenter).sign(params);
            } else if (requestCode == 200) {
                FrescoUtil.loadUrl(image.url, ivCard1);
                cardUrlList.add(image.id);
            } else if (requestCode == 300) {
                FrescoUtil.loadUrl(image.url, ivCard2);
                cardUrlList.add(image.id);
            } else if (requestCode == 400) {
                FrescoUtil.loadUrl(image.url, ivCard3);
                cardUrlList.add(image.id);
            }
        } else {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for slots 1, 2 and 3 (200, 300, 400) are uploaded here. The request code is
        // passed on to the upload callback so responseSuccess knows which slot to fill.
        if (resultCode == RESULT_OK && (requestCode == 200 || requestCode == 300 || requestCode == 400)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {

                // Only the first selection is used; SINGLE mode returns at most one item.
                String filePath = selectList.get(0).getPath();
                File file = null;
                // Paths containing ".gif" or ".GIF" upload the original file even when a
                // compressed copy exists; other compressed picks upload the compressed path.
                if (selectList.get(0).isCompressed() && !filePath.contains(".gif") && !filePath.contains(".GIF")) {
                    file = FileUtil.getFile(selectList.get(0).getCompressPath());
                } else {
                    file = FileUtil.getFile(filePath);
                }
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Sent as a multipart form field named "file", carrying the local file's name.
                MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), imageBody);

                CommonUtil.getService().uploadImage2(fileBody)
                        .enqueue(new MyCallback(requestCode, this, GalleryEntity.class));
            }
        }
    }


    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();

        // The cast to GalleryEntity holds because MyCallback was built with GalleryEntity.class;
        // hiding the slot's button means that slot cannot be picked again.
        if (requestCode == 200) {
            GalleryEntity image = (GalleryEntity) response.results;
            FrescoUtil.loadUrl(image.url, ivCard1);
            ivCard1.setTag(image.id);
            btnCard1.setVisibility(View.GONE);
        }
        if (requestCode == 300) {
            GalleryEntity image = (GalleryEntity) response.results;
            FrescoUtil.loadUrl(image.url, ivCard2);
            ivCard2.setTag(image.id);
            btnCard2.setVisibility(View.GONE);
        }
        if (requestCode == 400) {
            GalleryEntity image = (GalleryEntity) response.results;
            FrescoUtil.loadUrl(image.url, ivCard3);
            ivCard3.setTag(image.id);
            btnCard3.setVisibility(View.GONE);
        }


    }

    /**
     * A failed upload leaves the slot's tag null and its pick button visible, so requestSign keeps
     * rejecting the order until an upload succeeds.
     */
    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {

    }
}
