/*
 * Shows the signed-in user's profile and driver verification state, and sends taps to the screens
 * that edit them. On bind it registers with EventBus and asks the presenter for the user profile.
 * responseGetUserProfile stores the user, fills the basic fields and chains a driver-info request;
 * that response hides the loading dialog and paints the verification rows through initDriverData.
 * Screens started for a result report back through onActivityResult, which either re-fetches
 * driver info or sends a one-key JSON update whose success re-fetches the profile. A
 * RefreshCompanyDetailEntity of type 3 also reloads driver info, and onDestroy unregisters from
 * the bus.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserProfilePresenter;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Implements IUserProfileView so the presenter can deliver the response callbacks below. The
 * presenter is reached through mPresenter and cast to UserProfilePresenter at each call.
 */
public class UserProfileActivity extends BaseActivity implements IUserProfileView {

    /**
     * ButterKnife binds these views from activity_user_profile. The *_rellay rows start disabled
     * and are enabled only for a rejected verification item, so a disabled row does not fire
     * click.
     */
    @BindView(R.id.user_profile_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.user_profile_user_name)
    TextView tvUserName;
    @BindView(R.id.user_profile_user_idcard)
    TextView tvUserIdCard;
    @BindView(R.id.user_profile_driving_photo)
    TextView tvDrivingPhoto;
    @BindView(R.id.user_profile_car_no)
    TextView tvCarNo;
    @BindView(R.id.user_profile_driver_photo)
    TextView tvDriverPhoto;
    @BindView(R.id.user_profile_icon_status)
    TextView tvUserIconStatus;
    @BindView(R.id.user_profile_roadLicenseFile)
    TextView tvRoadLicenseFile;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.user_profile_driving_photo_rellay)
    RelativeLayout rellayDrivingPhoto;
    @BindView(R.id.user_profile_driver_photo_rellay)
    RelativeLayout rellayDriverPhoto;
    @BindView(R.id.user_profile_car_no_rellay)
    RelativeLayout rellayCarNo;
    @BindView(R.id.user_profile_user_name_rellay)
    RelativeLayout rellayUserName;
    @BindView(R.id.user_profile_user_idcard_rellay)
    RelativeLayout rellayUserIdCard;
    @BindView(R.id.user_profile_verify_rellay)
    RelativeLayout rellayUserVerify;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon_rellay)
    RelativeLayout rellayUserIcon;
    @BindView(R.id.user_profile_roadLicenseFile_rellay)
    RelativeLayout rellayRoadLicenseFile;
    /**
     * Container for the per-item verification rows, shown only when the driver record carries a
     * validate map.
     */
    @BindView(R.id.user_profile_verify_detail_rellay)
    LinearLayout rellayUserVerifyDetail;
    @BindView(R.id.user_driver_detail_linlay)
    LinearLayout linlayDriverDetail;
    @BindView(R.id.user_profile_area)
    TextView tvUserArea;

    /**
     * Profile from the last good responseGetUserProfile. It is null until then, and initUserData
     * skips filling while it is null.
     */
    private UserEntity userEntity;
    /**
     * Driver record from the last non-null responseGetDriverInfo. Edit screens receive it as the
     * "driver" extra, so a tap made before it arrives passes null.
     */
    private DriverInfoEntity driverInfoEntity;

    @Override
    public BasePresenter getPresenter() {
        // Returns a new UserProfilePresenter. The calls below reach it through mPresenter.
        return new UserProfilePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registered before any request so onEventMainThread can receive refresh events. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The dialog stays up across both the profile request and the chained driver-info request.
        // Only the driver-info response or a failure path hides it.
        showLoadingDialog();
        ((UserProfilePresenter) mPresenter).getUserProfile();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_profile;
    }

    /**
     * Fills the masked phone, nickname and area text. A null area writes an empty string instead
     * of leaving the old text. initDriverData may later overwrite tvUserName with the driver's
     * name.
     */
    private void initUserData() {
        if (userEntity != null) {
            tvUserPhone.setText(StringUtil.getMaskPhoneStr(userEntity.phone));
            tvUserName.setText(userEntity.niceName);
            tvUserArea.setText(userEntity.area == null ? "" : userEntity.area.fullAddress);
        }
    }

    /**
     * Calls initDefaultView first, so a re-fetch after an edit never keeps red text or enabled
     * rows from an earlier result. The avatar comes from the driver's avatarFile if it has one,
     * otherwise from the user's avatar. One of three cases then runs: status 1 shows the masked
     * ID, car number and name directly; otherwise a non-null validate map drives per-item status;
     * otherwise the verify entry row is shown.
     */
    private void initDriverData() {
        initDefaultView();
        if (driverInfoEntity != null) {
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.avatarFile)) {
                FrescoUtil.loadUrl(driverInfoEntity.avatarFile, ivUserIcon);
            } else if (!StringUtil.isNullOrEmpty(userEntity.avatar)) {
                FrescoUtil.loadUrl(userEntity.avatar, ivUserIcon);
            }
        }

        // Status 1 is the only value that skips the per-item block. rellayUserVerifyDetail then
        // stays hidden because initDefaultView set it GONE.
        if (driverInfoEntity != null && driverInfoEntity.status == 1) {
            tvUserIdCard.setText(StringUtil.getMaskIDCardStr(driverInfoEntity.idCard));
            tvCarNo.setText(driverInfoEntity.carNo);
            tvUserName.setText(driverInfoEntity.name);
        } else if (driverInfoEntity != null && driverInfoEntity.validate != null) {
            // Both containers are made visible here. initDefaultView resets only the first of
            // them.
            rellayUserVerifyDetail.setVisibility(View.VISIBLE);
            linlayDriverDetail.setVisibility(View.VISIBLE);
            // Each item below applies the same rule to its status string. "-1" shows the rejected
            // text in red_e1 and enables its row so a tap opens the edit screen. "0" shows the
            // in-review text and leaves the row disabled. Any other value shows the stored value
            // or a fixed text. An item whose validate entry is null keeps whatever text was
            // already on screen, because initDefaultView resets colours but not text.
            if (driverInfoEntity.validate.idCard != null) {
                if (driverInfoEntity.validate.idCard.status.equals("-1")) {
                    tvUserIdCard.setText("审核未通过");
                    tvUserIdCard.setTextColor(getResources().getColor(R.color.red_e1));
                    rellayUserIdCard.setEnabled(true);
                } else if (driverInfoEntity.validate.idCard.status.equals("0")) {
                    tvUserIdCard.setText("审核中");
                } else {
                    tvUserIdCard.setText(driverInfoEntity.idCard);
                }
            }

            if (driverInfoEntity.validate.carNo != null) {
                if (driverInfoEntity.validate.carNo.status.equals("-1")) {
                    tvCarNo.setText("审核未通过");
                    tvCarNo.setTextColor(getResources().getColor(R.color.red_e1));
                    rellayCarNo.setEnabled(true);
                } else if (driverInfoEntity.validate.carNo.status.equals("0")) {
                    tvCarNo.setText("审核中");
                } else {
                    tvCarNo.setText(driverInfoEntity.carNo);
                }
            }

            if (driverInfoEntity.validate.driverPhoto != null) {
                if (driverInfoEntity.validate.driverPhoto.status.equals("-1")) {
                    tvDriverPhoto.setText("审核未通过");
                    tvDriverPhoto.setTextColor(getResources().getColor(R.color.red_e1));
                    rellayDriverPhoto.setEnabled(true);
                } else if (driverInfoEntity.validate.driverPhoto.status.equals("0")) {
                    tvDriverPhoto.setText("审核中");
                } else {
                    // Photo items have no text value to display, so any status other than "-1" or
                    // "0" shows a fixed approved text.
                    tvDriverPhoto.setText("审核通过");
                }
            }

            if (driverInfoEntity.validate.drivingPhoto != null) {
                if (driverInfoEntity.validate.drivingPhoto.status.equals("-1")) {
                    tvDrivingPhoto.setText("审核未通过");
                    tvDrivingPhoto.setTextColor(getResources().getColor(R.color.red_e1));
                    rellayDrivingPhoto.setEnabled(true);
                } else if (driverInfoEntity.validate.drivingPhoto.status.equals("0")) {
                    tvDrivingPhoto.setText("审核中");
                } else {
                    tvDrivingPhoto.setText("审核通过");
                }
            }

            if (driverInfoEntity.validate.name != null) {
                if (driverInfoEntity.validate.name.status.equals("-1")) {
                    tvUserName.setText("审核未通过");
                    tvUserName.setTextColor(getResources().getColor(R.color.red_e1));
                    rellayUserName.setEnabled(true);
                } else if (driverInfoEntity.validate.name.status.equals("0")) {
                    tvUserName.setText("审核中");
                } else {
                    tvUserName.setText(driverInfoEntity.name);
                }
            }

            // The avatar status uses its own label, visible only for "-1" and "0" and GONE
            // otherwise. The row enabled on rejection is the icon row.
            if (driverInfoEntity.validate.avatarFile != null) {
                if (driverInfoEntity.validate.avatarFile.status.equals("-1")) {
                    tvUserIconStatus.setVisibility(View.VISIBLE);
                    rellayUserIcon.setEnabled(true);
                    tvUserIconStatus.setText("审核未通过");
                    tvUserIconStatus.setTextColor(getResources().getColor(R.color.red_e1));
                } else if (driverInfoEntity.validate.avatarFile.status.equals("0")) {
                    tvUserIconStatus.setVisibility(View.VISIBLE);
                    tvUserIconStatus.setText("审核中");
                } else {
                    tvUserIconStatus.setVisibility(View.GONE);
                }
            }

            if (driverInfoEntity.validate.roadLicenseFile != null) {
                if (driverInfoEntity.validate.roadLicenseFile.status.equals("-1")) {
                    tvRoadLicenseFile.setText("审核未通过");
                    tvRoadLicenseFile.setTextColor(getResources().getColor(R.color.red_e1));
                    rellayRoadLicenseFile.setEnabled(true);
                } else if (driverInfoEntity.validate.roadLicenseFile.status.equals("0")) {
                    tvRoadLicenseFile.setText("审核中");
                } else {
                    tvRoadLicenseFile.setText("审核通过");
                }
            }
        } else {
            // Reached when driverInfoEntity is null, or when its status is not 1 and it has no
            // validate map. In both cases only the verify row is shown.
            rellayUserVerify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Baseline applied before each driver render. It hides the detail block and the verify row,
     * disables every editable row and restores black text, undoing anything a rejected status set
     * on a previous call.
     */
    private void initDefaultView() {
        rellayUserVerifyDetail.setVisibility(View.GONE);
        rellayCarNo.setEnabled(false);
        rellayUserIdCard.setEnabled(false);
        rellayDriverPhoto.setEnabled(false);
        rellayDrivingPhoto.setEnabled(false);
        rellayUserIcon.setEnabled(false);
        rellayUserName.setEnabled(false);
        rellayRoadLicenseFile.setEnabled(false);

        rellayUserVerify.setVisibility(View.GONE);
        tvRoadLicenseFile.setTextColor(getResources().getColor(R.color.black));
        tvUserIconStatus.setTextColor(getResources().getColor(R.color.black));
        tvUserIdCard.setTextColor(getResources().getColor(R.color.black));
        tvDrivingPhoto.setTextColor(getResources().getColor(R.color.black));
        tvUserName.setTextColor(getResources().getColor(R.color.black));
        tvCarNo.setTextColor(getResources().getColor(R.color.black));
        tvDriverPhoto.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * One handler for every tappable item. Most edit rows open VerifyDriverDetailActivity with
     * type 2 and the current driver record under request code 100, so a RESULT_OK return
     * re-fetches driver info.
     */
    @OnClick({R.id.user_profile_change_phone, R.id.user_profile_update_paypwd,
            R.id.user_profile_car_no_rellay,
            R.id.delivery_order_detail_publish_issuer_icon_rellay,
            R.id.user_profile_driver_photo_rellay,
            R.id.user_profile_driving_photo_rellay,
            R.id.user_profile_roadLicenseFile_rellay,
            R.id.user_profile_user_idcard_rellay,
            R.id.user_profile_user_name_rellay,
            R.id.user_profile_update_pwd,
            R.id.user_profile_unregister,
            R.id.back_btn,
            R.id.user_profile_user_area_rellay,
            R.id.user_profile_area,
            R.id.logout_btn,
            R.id.user_profile_verify,
            R.id.user_profile_verify_btn,
            R.id.user_profile_privacy})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // The name, car number, both photo, road licence, ID card and icon rows all build this
            // same intent: type 2, the driver record, request code 100.
            case R.id.user_profile_user_name_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            // The phone screen receives the whole UserEntity as a Serializable plus type 0, under
            // request code 400. onActivityResult has no branch for 400, so closing that screen
            // triggers no reload.
            case R.id.user_profile_change_phone:
                intent = getIntent(UserPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", userEntity);
                intent.putExtras(bundle);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 400);
                break;
            case R.id.user_profile_car_no_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            case R.id.user_profile_driver_photo_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            case R.id.user_profile_driving_photo_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            case R.id.user_profile_roadLicenseFile_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            case R.id.user_profile_user_idcard_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            case R.id.delivery_order_detail_publish_issuer_icon_rellay:
                intent = getIntent(VerifyDriverDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            // These three screens are started without asking for a result, so nothing here
            // refreshes when they close.
            case R.id.user_profile_update_pwd:
                startActivity(getIntent(UserUpdatePwdActivity.class));
                break;
            case R.id.user_profile_update_paypwd:
                startActivity(getIntent(PaymentSetPwdActivity.class));
                break;
            case R.id.user_profile_unregister:
                startActivity(getIntent(UserUnregisterActivity.class));
                break;
            // finish() runs right after the logout request is sent, without waiting for
            // responseLogout.
            case R.id.logout_btn:
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).logout();
                finish();
                break;
            // Like the user_profile_verify item below, this opens VerifyDriverDetail1Activity with
            // only the driver extra, under code 100.
            case R.id.user_profile_user_area_rellay:
                intent = getIntent(VerifyDriverDetail1Activity.class);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            // With a validate map present, the handler stops with nothing started if
            // CommonUtil.verifyUserStatus returns true. Otherwise the id, type 2 and driver extras
            // are added only when the driver has a non-empty id. Without a validate map the screen
            // opens with no extras. Both paths use code 100.
            case R.id.user_profile_verify_btn:
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {
                    if (CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        return;
                    }
                    intent = getIntent(VerifyDriverDetailActivity.class);
                    if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        intent.putExtra("id", driverInfoEntity.id);
                        intent.putExtra("type", 2);
                        intent.putExtra("driver", driverInfoEntity);
                    }
                    startActivityForResult(intent, 100);
                    break;
                } else {
                    intent = getIntent(VerifyDriverDetailActivity.class);
                    startActivityForResult(intent, 100);
                }
                // Only the branch without a validate map reaches this return; the other branch
                // leaves through the break above.
                return;
            case R.id.user_profile_area:
                // the pick comes back under request code 300 and is saved with user/update
                startActivityForResult(getIntent(SelectAreaActivity.class), 300);
                break;
            case R.id.user_profile_verify:
                intent = getIntent(VerifyDriverDetail1Activity.class);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
            // Type 7 selects the web page. It is started under code 100, so a RESULT_OK from it
            // would also re-fetch driver info.
            case R.id.user_profile_privacy:
                intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 7);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * A null result shows a request-error toast. Category "info" and code "40001" take the same
     * path: clear the stored user, open LoginActivity, post a MainTabEntity, then finish. Any
     * other reply only toasts its message.
     */
    @Override
    public void responseLogout(ResponseEntity result) {
        hideLoadingDialog();
        if (result == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        if (result.category.equals("info")) {
            UserSp.sharedInstance().userLogout();
            startActivity(getIntent(LoginActivity.class));
            // The constructor argument and the index field are both set to 1 before the post.
            MainTabEntity entity = new MainTabEntity(1);
            entity.index = 1;
            EventBus.getDefault().post(entity);
            finish();
            return;

        } else if (result.code.equals("40001")) {
            UserSp.sharedInstance().userLogout();
            startActivity(getIntent(LoginActivity.class));
            MainTabEntity entity = new MainTabEntity(1);
            entity.index = 1;
            EventBus.getDefault().post(entity);
            finish();
            return;
        }
        ToastUtil.showToast(result.message);
    }

    /**
     * Success needs both the entity and its detail. The driver-info request goes out before the
     * fields are filled, and the dialog stays up until responseGetDriverInfo hides it. On failure
     * the dialog is hidden here and an error toast is shown.
     */
    @Override
    public void responseGetUserProfile(UserDetailEntity userDetailEntity) {
        if (userDetailEntity != null && userDetailEntity.detail != null) {
            ((UserProfilePresenter) mPresenter).getDriverInfo();
            this.userEntity = userDetailEntity.detail;
            initUserData();
        } else {
            hideLoadingDialog();
            ToastUtil.showToast("用户信息错误");
        }
    }

    /**
     * A non-null result re-fetches the whole profile, which in turn re-fetches driver info, so the
     * shown area comes from the server and not from the local pick. A null result only hides the
     * dialog.
     */
    @Override
    public void responseUpdateUserProfile(UserEntity result) {
        if (result != null) {
            ((UserProfilePresenter) mPresenter).getUserProfile();
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * Hides the dialog in both branches. A null record keeps the previous driverInfoEntity and
     * shows the verify row without calling initDefaultView.
     */
    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        hideLoadingDialog();
        if (driverInfoEntity != null) {
            this.driverInfoEntity = driverInfoEntity;
            initDriverData();
        } else {
            rellayUserVerify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the request code. 100 reloads driver info; 200 and 300 send a one-key JSON
     * update built from the returned extra. Results other than RESULT_OK are ignored for every
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).getDriverInfo();
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // A null or empty address sends nothing and never shows the dialog.
                String address = data.getStringExtra("address");
                if (!StringUtil.isNullOrEmpty(address)) {
                    showLoadingDialog();
                    // quote() escapes the user text so it stays a single JSON string value
                    ((UserProfilePresenter) mPresenter).updateUserProfile("{\"address\":" + JSONObject.quote(address) + "}");
                }
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                // For example, an area whose areaCode is 123 produces {"areaCode":"123"}. The code
                // goes between the quotes as it is, without the quote() escaping used for the
                // address.
                AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
                if (area != null) {
                    showLoadingDialog();
                    ((UserProfilePresenter) mPresenter).updateUserProfile("{\"areaCode\":\"" + area.areaCode + "\"}");
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted RefreshCompanyDetailEntity. Only type
     * 3 reloads driver info; other types are ignored.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity entity) {
        if (entity.type == 3) {
            showLoadingDialog();
            ((UserProfilePresenter) mPresenter).getDriverInfo();
        }
    }

    /**
     * Unregisters after super.onDestroy, pairing with the register in bindView so the bus drops
     * its reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
