/*
 * Shows the signed-in driver's profile menu, built from two sources: the cached UserSp singleton
 * and the profile that UserProfileFragmentPresenter fetches. bindView registers for EventBus,
 * shows the app version and paints the cached driver info. Each time the fragment becomes visible
 * it shows the cached balance, asks the presenter for the profile and repaints the driver info.
 * The presenter answers through responseGetUserProfile, which stores the reply in fields, writes
 * balance and isPayPwd back to UserSp and redraws through initUserData. Taps go through click,
 * which opens screens, posts tab switches on EventBus or starts the sign-in request answered by
 * responseUserSigned.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverInfoEvent;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.UserProfileFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.HelpActivity;
import com.ixtano.wuliu.activity.ui.activity.MyCarsActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.StartComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.user.KnowledgeListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MessageCenterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.PaymentSetPwdActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserRouteListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserShopOrderActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileFragmentView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * Acts as the IUserProfileFragmentView the presenter calls back, and as an EventBus subscriber
 * through onEvent between bindView and onDestroy.
 */
public class MainUserProfileFragment extends BaseFragment implements IUserProfileFragmentView {

    @BindView(R.id.profile_menu_user_icon)
    SimpleDraweeView ivUserIcon;

    @BindView(R.id.profile_menu_user_name)
    TextView tvUserName;

    @BindView(R.id.profile_menu_user_auth_status)
    TextView tvVerifyStatus;

    @BindView(R.id.profile_menu_user_balance)
    TextView tvBalance;

    @BindView(R.id.profile_menu_user_ordercount)
    TextView orderCount;

    @BindView(R.id.profile_menu_user_line)
    TextView routeLine;

    @BindView(R.id.car_invalided)
    TextView tvCarInvalided;

    @BindView(R.id.driver_invalid_str)
    TextView tvDriverInvalidStr;

    @BindView(R.id.profile_menu_user_signed_btn)
    ImageView btnSigned;

    @BindView(R.id.knowledge_btn)
    LinearLayout btnKnowledge;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Latest profile reply; both stay null until responseGetUserProfile gets a reply whose detail
     * is non-null, and initUserData skips the views they feed while null.
     */
    private UserEntity userEntity;
    private UserAccountEntity accountEntity;

    /**
     * Counts copied from the profile reply, shown only when an account was also returned.
     */
    private int orderNumber;
    private int addressCount;
    /**
     * Sign-in flag: 0 leaves the sign button tappable, any other value shows it pressed and
     * disabled.
     */
    private int isSigned;
    private boolean isBindCompany;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance from the cache on each resume, so a value saved by initUserData
        // shows at once without a new request.
        tvBalance.setText(StringUtil.getFormattedDouble(UserSp.sharedInstance().balance,2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindView, so EventBus stops delivering DriverInfoEvent
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserProfileFragmentPresenter getPresenter() {
        // The click and result handlers cast mPresenter to this type, so the presenter must stay a
        // UserProfileFragmentPresenter.
        return new UserProfileFragmentPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag","我："+isVisible);
        // Work runs only on becoming visible; hiding the fragment changes nothing.
        if (isVisible) {
            tvBalance.setText(StringUtil.getFormattedDouble(UserSp.sharedInstance().balance,2));
            ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
            // Repaints from the cache right away; the fetched profile is applied later through
            // responseGetUserProfile.
            loadDriverInfo();
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Must happen before any DriverInfoEvent is posted, or that update is missed until the
        // fragment is next shown.
        EventBus.getDefault().register(this);
        tvVersion.setText(CommonUtil.getVersion(getContext()));

        // Paints cached driver data before any profile request has answered.
        loadDriverInfo();
    }

    /**
     * Copies the stored profile reply into the views and caches the balance for later screens.
     */
    private void initUserData() {

        // A null user keeps whatever name loadDriverInfo set; whichever of the two runs last
        // decides the name shown.
        if(userEntity != null){
            tvUserName.setText(userEntity.niceName);
        }

        // Balance, order count and route count are all skipped without an account, so stale counts
        // stay visible in that case.
        if (accountEntity != null) {

            // Saving the balance lets onResume and onFragmentVisibleChange show it before the next
            // reply arrives.
            UserSp.sharedInstance().balance = accountEntity.balance;
            UserSp.sharedInstance().saveToPreference();

            tvBalance.setText(StringUtil.getFormattedDouble(accountEntity.balance,2));
            orderCount.setText(String.valueOf(orderNumber));
            routeLine.setText(String.valueOf(addressCount));

        }

        // Sets the image and the enabled state together so a signed driver cannot send a second
        // sign-in request; for example isSigned 1 gives the pressed image and a disabled button.
        if(isSigned == 0){
            btnSigned.setImageResource(R.drawable.user_signed_btn);
            btnSigned.setEnabled(true);
        } else {
            btnSigned.setImageResource(R.drawable.user_signed_btn_pressed);
            btnSigned.setEnabled(false);
        }

    }

    /**
     * Every id here must also be wired in MainUserProfileFragment_ViewBinding, which routes each
     * tap to this method.
     */
    @OnClick({
            R.id.profile_menu_user_icon,
            R.id.profile_menu_user_auth_status,
            R.id.profile_menu_delivery_order_btn,
            R.id.profile_menu_shop_btn,
            R.id.profile_menu_notification_btn,
            R.id.profile_menu_help_btn,
            R.id.profile_menu_feedback_btn,
            R.id.profile_menu_about_btn,
            R.id.profile_menu_user_order_rellay,
            R.id.profile_menu_user_route_rellay,
            R.id.profile_menu_user_balance_rellay,
            R.id.set_pay_pwd,
            R.id.driver_invalid_str,
            R.id.profile_menu_mycar_btn,
            R.id.profile_menu_user_signed_btn,
            R.id.note_center,
            R.id.profile_menu_yundan_btn,
            R.id.complaint_btn,
            R.id.knowledge_btn
    })

    public void click(View v) {

        // Dispatches on the tapped view's id; ids not matched by a case do nothing.
        switch (v.getId()) {
            case R.id.profile_menu_user_icon:
                // Opens the zoom screen only when an avatar path exists; otherwise the tap is
                // ignored.
                if (userEntity != null && !StringUtil.isNullOrEmpty(userEntity.avatar)) {
                    Intent intent = getIntent(ZoomImageActivity.class);
                    intent.putExtra("path", userEntity.avatar);
                    startActivity(intent);
                }
                break;
            case R.id.driver_invalid_str:
            // Both the status badge and the invalid-driver note open the same verify screen.
            case R.id.profile_menu_user_auth_status: {
                Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                // Without a cached driver id the screen opens with no extras; with one it gets the
                // id, type 2 and the whole driver entity.
                if (UserSp.sharedInstance().driverInfoEntity != null && !StringUtil.isNullOrEmpty(UserSp.sharedInstance().driverInfoEntity.id)) {
                    intent.putExtra("id", UserSp.sharedInstance().driverInfoEntity.id);
                    intent.putExtra("type", 2);
                    intent.putExtra("driver", UserSp.sharedInstance().driverInfoEntity);
                }
                startActivity(intent);
                break;
            }
            case R.id.profile_menu_user_route_rellay:
                // Request code 600 is handled in onActivityResult, which reloads the profile when
                // the route list returns RESULT_OK.
                startActivityForResult(getIntent(UserRouteListActivity.class), 600);
                break;
            case R.id.profile_menu_delivery_order_btn:
                // Request code 100 falls into the no-op group in onActivityResult, so returning
                // from this screen reloads nothing.
                startActivityForResult(getIntent(UserProfileActivity.class), 100);
                break;
            case R.id.profile_menu_shop_btn:
                startActivity(getIntent(UserShopOrderActivity.class));
                break;
            case R.id.profile_menu_notification_btn:
                startActivity(getIntent(UserTotalListActivity.class));
                break;
            case R.id.profile_menu_help_btn:
                startActivity(getIntent(HelpActivity.class));
                break;
            case R.id.profile_menu_feedback_btn:
                startActivity(getIntent(FeedbackActivity.class));
                break;
            case R.id.profile_menu_about_btn:
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.profile_menu_user_order_rellay:
            case R.id.profile_menu_yundan_btn:
                // Both the order counter and this button post a MainTabEntity with index 0 for
                // whichever subscriber switches tabs.
                EventBus.getDefault().post(new MainTabEntity(0));
                break;
            case R.id.profile_menu_user_balance_rellay:
                // The balance row posts index 2 instead of opening a screen.
                EventBus.getDefault().post(new MainTabEntity(2));
                break;
            case R.id.set_pay_pwd:
                startActivity(getIntent(PaymentSetPwdActivity.class));
                break;
            case R.id.profile_menu_mycar_btn:
                startActivity(getIntent(MyCarsActivity.class));
                break;

            case R.id.note_center:
                startActivity(getIntent(MessageCenterActivity.class));
                break;

            case R.id.complaint_btn:
                startActivity(getIntent(StartComplainActivity.class));
                break;

            case R.id.profile_menu_user_signed_btn:

                // The loading dialog is closed in responseUserSigned, which must run on every
                // reply, including a null one.
                showLoadingDialog();
                ((UserProfileFragmentPresenter) mPresenter).userSigned();

                break;

            case R.id.knowledge_btn:
                startActivity(getIntent(KnowledgeListActivity.class));
                break;

        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity userProfileEntity) {

        // A reply with no detail is dropped whole, so the account and counts it carries are
        // ignored too.
        if(userProfileEntity != null && userProfileEntity.detail != null){
            userEntity = userProfileEntity.detail;
            accountEntity = userProfileEntity.account;
            isSigned = userProfileEntity.isSigned;
            addressCount = userProfileEntity.addressCount;
            orderNumber = userProfileEntity.orderCount;
            // The pay-password flag is cached in UserSp and saved so it outlasts this fragment.
            UserSp.sharedInstance().isPayPwd = userProfileEntity.detail.isPayPwd;
            UserSp.sharedInstance().saveToPreference();
            // Views are redrawn only after all fields are set, since initUserData reads them all.
            initUserData();
        }

    }

    @Override
    public void responseUserSigned(ResponseEntity<UserAccountEntity> entity) {
        hideLoadingDialog();
        // A null reply means the request failed: an error toast is shown and the button state is
        // left as it was.
        if(entity == null){
            ToastUtil.showToast("请求错误");
            return;
        }
        // A category of "info" counts as success; any other category shows the server's message
        // and leaves the button tappable.
        if(entity.category.equals("info")){
            ToastUtil.showToast("签到成功");
            isSigned = 1;
            btnSigned.setImageResource(R.drawable.user_signed_btn_pressed);
            btnSigned.setEnabled(false);
        }else{
            ToastUtil.showToast(entity.message);
        }


    }

    /**
     * Called by EventBus for each posted DriverInfoEvent, repainting from the updated UserSp
     * cache.
     */
    public void onEvent(DriverInfoEvent event) {
        loadDriverInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only codes 300 and 600 with RESULT_OK reload the profile; codes 100, 200 and 400 and any
        // other code change nothing.
        switch (requestCode) {
            case 100:
            case 200:
            case 400:
                break;
            case 300:
                if(resultCode == Activity.RESULT_OK){
                    ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
                }
                break;
            case 600:
                if(resultCode == Activity.RESULT_OK){
                    ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
                }
                break;
        }
    }

    /**
     * Shows a confirm dialog whose confirm button opens a verify or profile screen for the given
     * driver; a null driver shows nothing.
     */
    private void showVerifyDialog(final DriverInfoEntity driverInfoEntity) {
        if (driverInfoEntity != null) {
            ConfirmVerifyDialog confirmDialog = new ConfirmVerifyDialog(getActivity());
            confirmDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {

                    Intent intent = null;

                    // With no validate data the plain verify screen opens with no extras.
                    if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                        intent = getIntent(VerifyDriverDetailActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                        return;
                    }

                    // CommonUtil.verifyUserStatus picks the screen: false leads to the verify
                    // screen, true to the profile screen.
                    if (!CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        intent = getIntent(VerifyDriverDetailActivity.class);
                    } else {
                        intent = getIntent(UserProfileActivity.class);
                    }
                    if (intent != null) {
                        // Extras go only with a non-empty id, matching the auth-status click path.
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("driver", driverInfoEntity);
                        }
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Repaints the verify badge, invalid notes, name and avatar from the cached driver entity;
     * with no cached entity nothing changes.
     */
    private void loadDriverInfo() {
        if (UserSp.sharedInstance().driverInfoEntity != null) {
            // Re-enables the badge first, because status 1 disables it and a later status must
            // make it tappable again.
            tvVerifyStatus.setEnabled(true);
            // Status 1 gets the success background and a disabled badge; 2 and 0 share the
            // in-progress background; -1 gets the fail background; any other value gets the
            // nothing background.
            if (UserSp.sharedInstance().authStatus  == 1) {
                tvVerifyStatus.setBackgroundResource(R.drawable.auth_success_icon);
                tvVerifyStatus.setEnabled(false);
            } else if (UserSp.sharedInstance().authStatus  == 2) {
                tvVerifyStatus.setBackgroundResource(R.drawable.auth_ing_icon);
            } else if (UserSp.sharedInstance().authStatus  == -1) {
                tvVerifyStatus.setBackgroundResource(R.drawable.auth_fail_icon);
            } else if (UserSp.sharedInstance().authStatus  == 0) {
                tvVerifyStatus.setBackgroundResource(R.drawable.auth_ing_icon);
            } else
                tvVerifyStatus.setBackgroundResource(R.drawable.auth_nothing_icon);

            // The invalid-driver note is shown only when its text is non-empty, for example hidden
            // for an empty string.
            tvDriverInvalidStr.setVisibility(StringUtil.isNullOrEmpty(UserSp.sharedInstance().driverInfoEntity.driverInvalidStr) ? View.GONE : View.VISIBLE);
            tvDriverInvalidStr.setText(UserSp.sharedInstance().driverInfoEntity.driverInvalidStr);
            // The car note is shown only when carInvalided is exactly 1; any other value hides it.
            tvCarInvalided.setVisibility(UserSp.sharedInstance().driverInfoEntity.carInvalided == 1 ? View.VISIBLE : View.GONE);
            // Overrides the nickname set by initUserData if this runs later.
            tvUserName.setText(UserSp.sharedInstance().driverInfoEntity.name);
            //加载头像
            FrescoUtil.loadUrl(UserSp.sharedInstance().driverInfoEntity.avatarFile, ivUserIcon);
        }
    }
}
