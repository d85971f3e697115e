/*
 * Connects UserProfileActivity to its layout with ButterKnife. The constructor fills 20 activity
 * fields and puts debounced listeners on 18 views, each of which calls the activity's single click
 * method with the tapped view. Eight views are both a field and a click source, ten are only
 * clicked and twelve are only fields. The 18 clicked views are kept in this object solely so
 * unbind can remove their listeners; unbind, allowed once, nulls all 20 activity fields and then
 * detaches the listeners.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fills the profile rows, the avatar and the verification panels, and sends every row and button
 * to click. unbind reverses both.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the binding as released.
     */
    private UserProfileActivity target;

    /**
     * Each of these fields holds one clicked view so unbind can remove its listener; nothing else
     * in this class reads them.
     */
    private View userProfileChangePhoneView;
    private View userProfileUpdatePaypwdView;
    private View userProfileCarNoRellayView;
    private View deliveryOrderDetailPublishIssuerIconRellayView;
    private View userProfileDriverPhotoRellayView;
    private View userProfileDrivingPhotoRellayView;
    private View userProfileRoadLicenseFileRellayView;
    private View userProfileUserIdcardRellayView;
    private View userProfileUserNameRellayView;
    private View userProfileUpdatePwdView;
    private View userProfileUnregisterView;
    private View backBtnView;
    private View userProfileUserAreaRellayView;
    private View userProfileAreaView;
    private View logoutBtnView;
    private View userProfileVerifyView;
    private View userProfileVerifyBtnView;
    private View userProfilePrivacyView;

    /**
     * The window's decor view is the search root, so the activity's content view must be set
     * before this runs.
     */
    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes the required lookups throw
     * IllegalStateException, whose message names the field or method from the description string;
     * lookups done before the failing one stay assigned.
     */
    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        // Stored first so unbind can find the activity; the anonymous listeners below use the
        // final parameter instead of this field.
        this.target = target;

        View view;
        // Display-only views are fetched and cast in one step with findRequiredViewAsType; none of
        // them gets a listener.
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.user_profile_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_profile_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserIdCard = Utils.findRequiredViewAsType(source, R.id.user_profile_user_idcard, "field 'tvUserIdCard'", TextView.class);
        target.tvDrivingPhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_driving_photo, "field 'tvDrivingPhoto'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.user_profile_car_no, "field 'tvCarNo'", TextView.class);
        target.tvDriverPhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_driver_photo, "field 'tvDriverPhoto'", TextView.class);
        target.tvUserIconStatus = Utils.findRequiredViewAsType(source, R.id.user_profile_icon_status, "field 'tvUserIconStatus'", TextView.class);
        target.tvRoadLicenseFile = Utils.findRequiredViewAsType(source, R.id.user_profile_roadLicenseFile, "field 'tvRoadLicenseFile'", TextView.class);
        // ivUserIcon is bound to the id delivery_order_detail_publish_issuer_icon and must be a
        // SimpleDraweeView, the Fresco image view.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
        // Rows that are both a field and a click source are looked up once as plain views, cast
        // into the activity field with castView, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.user_profile_driving_photo_rellay, "field 'rellayDrivingPhoto' and method 'click'");
        target.rellayDrivingPhoto = Utils.castView(view, R.id.user_profile_driving_photo_rellay, "field 'rellayDrivingPhoto'", RelativeLayout.class);
        userProfileDrivingPhotoRellayView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // handling has been released on the main thread, so a quick double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the final constructor parameter, not the field, so the call keeps
                // working after this.target is cleared; that is why unbind must also remove each
                // listener.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_driver_photo_rellay, "field 'rellayDriverPhoto' and method 'click'");
        target.rellayDriverPhoto = Utils.castView(view, R.id.user_profile_driver_photo_rellay, "field 'rellayDriverPhoto'", RelativeLayout.class);
        userProfileDriverPhotoRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_car_no_rellay, "field 'rellayCarNo' and method 'click'");
        target.rellayCarNo = Utils.castView(view, R.id.user_profile_car_no_rellay, "field 'rellayCarNo'", RelativeLayout.class);
        userProfileCarNoRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Each rellay row bound here is a RelativeLayout; a layout that changes one of them to
        // another view class makes castView throw.
        view = Utils.findRequiredView(source, R.id.user_profile_user_name_rellay, "field 'rellayUserName' and method 'click'");
        target.rellayUserName = Utils.castView(view, R.id.user_profile_user_name_rellay, "field 'rellayUserName'", RelativeLayout.class);
        userProfileUserNameRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_user_idcard_rellay, "field 'rellayUserIdCard' and method 'click'");
        target.rellayUserIdCard = Utils.castView(view, R.id.user_profile_user_idcard_rellay, "field 'rellayUserIdCard'", RelativeLayout.class);
        userProfileUserIdcardRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // rellayUserVerify is bound without a listener; the verify views that are clicked are
        // user_profile_verify and user_profile_verify_btn further down.
        target.rellayUserVerify = Utils.findRequiredViewAsType(source, R.id.user_profile_verify_rellay, "field 'rellayUserVerify'", RelativeLayout.class);
        // The icon's rellay view is the click source; ivUserIcon itself gets no listener.
        view = Utils.findRequiredView(source, R.id.delivery_order_detail_publish_issuer_icon_rellay, "field 'rellayUserIcon' and method 'click'");
        target.rellayUserIcon = Utils.castView(view, R.id.delivery_order_detail_publish_issuer_icon_rellay, "field 'rellayUserIcon'", RelativeLayout.class);
        deliveryOrderDetailPublishIssuerIconRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_roadLicenseFile_rellay, "field 'rellayRoadLicenseFile' and method 'click'");
        target.rellayRoadLicenseFile = Utils.castView(view, R.id.user_profile_roadLicenseFile_rellay, "field 'rellayRoadLicenseFile'", RelativeLayout.class);
        userProfileRoadLicenseFileRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound as LinearLayout despite the rellay prefix; the view in the layout has to be a
        // LinearLayout or the lookup throws.
        target.rellayUserVerifyDetail = Utils.findRequiredViewAsType(source, R.id.user_profile_verify_detail_rellay, "field 'rellayUserVerifyDetail'", LinearLayout.class);
        target.linlayDriverDetail = Utils.findRequiredViewAsType(source, R.id.user_driver_detail_linlay, "field 'linlayDriverDetail'", LinearLayout.class);
        // From here on, most views passed to click are not stored in the activity, so click must
        // tell them apart by id.
        view = Utils.findRequiredView(source, R.id.user_profile_change_phone, "method 'click'");
        userProfileChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_update_paypwd, "method 'click'");
        userProfileUpdatePaypwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // update_pwd and update_paypwd are distinct ids with separate listeners, so click can
        // route them apart.
        view = Utils.findRequiredView(source, R.id.user_profile_update_pwd, "method 'click'");
        userProfileUpdatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_unregister, "method 'click'");
        userProfileUnregisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Both user_profile_user_area_rellay and user_profile_area are click sources, and
        // user_profile_area is also the tvUserArea field, so a tap on either reaches click.
        view = Utils.findRequiredView(source, R.id.user_profile_user_area_rellay, "method 'click'");
        userProfileUserAreaRellayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Because tvUserArea is the click source itself, its field and listener share one lookup,
        // as with the rows above.
        view = Utils.findRequiredView(source, R.id.user_profile_area, "field 'tvUserArea' and method 'click'");
        target.tvUserArea = Utils.castView(view, R.id.user_profile_area, "field 'tvUserArea'", TextView.class);
        userProfileAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // logout_btn and back_btn are looked up by ids without the user_profile prefix, so they
        // must exist in this same window's layout.
        view = Utils.findRequiredView(source, R.id.logout_btn, "method 'click'");
        logoutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // user_profile_verify and user_profile_verify_btn are separate click sources that both go
        // to the same click method.
        view = Utils.findRequiredView(source, R.id.user_profile_verify, "method 'click'");
        userProfileVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_verify_btn, "method 'click'");
        userProfileVerifyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The privacy view is the last one bound; all 18 listeners are in place only once the
        // constructor returns.
        view = Utils.findRequiredView(source, R.id.user_profile_privacy, "method 'click'");
        userProfilePrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the activity's fields can still be reached after this.target
        // is cleared.
        UserProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a second unbind fails on the check above instead of
        // running again.
        this.target = null;

        // After these resets, any code in the activity that touches a bound view must run before
        // unbind or check for null.
        target.tvUserPhone = null;
        target.tvUserName = null;
        target.tvUserIdCard = null;
        target.tvDrivingPhoto = null;
        target.tvCarNo = null;
        target.tvDriverPhoto = null;
        target.tvUserIconStatus = null;
        target.tvRoadLicenseFile = null;
        target.ivUserIcon = null;
        target.rellayDrivingPhoto = null;
        target.rellayDriverPhoto = null;
        target.rellayCarNo = null;
        target.rellayUserName = null;
        target.rellayUserIdCard = null;
        target.rellayUserVerify = null;
        target.rellayUserIcon = null;
        target.rellayRoadLicenseFile = null;
        target.rellayUserVerifyDetail = null;
        target.linlayDriverDetail = null;
        target.tvUserArea = null;

        // Listeners are removed in a different order from the constructor's; the order does not
        // matter since each view is detached independently.
        userProfileChangePhoneView.setOnClickListener(null);
        userProfileChangePhoneView = null;
        userProfileUpdatePaypwdView.setOnClickListener(null);
        userProfileUpdatePaypwdView = null;
        userProfileCarNoRellayView.setOnClickListener(null);
        userProfileCarNoRellayView = null;
        deliveryOrderDetailPublishIssuerIconRellayView.setOnClickListener(null);
        deliveryOrderDetailPublishIssuerIconRellayView = null;
        userProfileDriverPhotoRellayView.setOnClickListener(null);
        userProfileDriverPhotoRellayView = null;
        userProfileDrivingPhotoRellayView.setOnClickListener(null);
        userProfileDrivingPhotoRellayView = null;
        userProfileRoadLicenseFileRellayView.setOnClickListener(null);
        userProfileRoadLicenseFileRellayView = null;
        userProfileUserIdcardRellayView.setOnClickListener(null);
        userProfileUserIdcardRellayView = null;
        userProfileUserNameRellayView.setOnClickListener(null);
        userProfileUserNameRellayView = null;
        userProfileUpdatePwdView.setOnClickListener(null);
        userProfileUpdatePwdView = null;
        userProfileUnregisterView.setOnClickListener(null);
        userProfileUnregisterView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        userProfileUserAreaRellayView.setOnClickListener(null);
        userProfileUserAreaRellayView = null;
        userProfileAreaView.setOnClickListener(null);
        userProfileAreaView = null;
        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
        userProfileVerifyView.setOnClickListener(null);
        userProfileVerifyView = null;
        userProfileVerifyBtnView.setOnClickListener(null);
        userProfileVerifyBtnView = null;
        // Once the listeners are gone, none of the 18 views holds an anonymous listener that
        // captured the activity.
        userProfilePrivacyView.setOnClickListener(null);
        userProfilePrivacyView = null;
    }
}
