/*
 * Hosts the four-tab main screen and turns bus events, presenter replies and permission results
 * into screen launches and prompts. bindView registers with EventBus, stores the push registration
 * id, sets up the pager and sends a request with code 30, whose reply in responseSuccess may offer
 * an app update. Event handlers store orderId, phone and type in fields and then call doAction,
 * which checks login and driver authentication first; isPause stops handlers from acting while the
 * activity is paused. onResume asks the presenter for driver info, and responseGetDriverInfo uses
 * driverInfoChange to decide whether to send the driver to verification screens.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverInfoEvent;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.eventbus.RequestPermissionEntity;
import com.ixtano.wuliu.activity.db.eventbus.WebViewEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.MainPresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.adapter.MainFragmentAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.ApkDownloadDialog;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.dialog.UpdateVersionDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IMainView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.widget.NoScrollViewPager;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity implements IMainView, MyCallBackListener {

    /**
     * Starts true so the first onResume fetches driver info and the first reply runs the routing
     * in responseGetDriverInfo. That method clears it at the end of each non-null reply, so later
     * replies route only when the saved authStatus differs from the new status.
     */
    private boolean driverInfoChange = true;

    /**
     * Request code for the camera request made from the scan consent dialog;
     * onRequestPermissionsResult opens the QR scanner when a grant comes back with this code.
     */
    public static final int MSG_RECEIVE_CODE = 1;

    @BindView(R.id.main_tab_btn1)
    ImageButton btnTab1;

    @BindView(R.id.main_tab_btn2)
    ImageButton btnTab2;

    @BindView(R.id.main_tab_btn3)
    ImageButton btnTab3;

    @BindView(R.id.main_tab_btn4)
    ImageButton btnTab4;

    @BindView(R.id.main_content_viewpager)
    NoScrollViewPager viewPager;

    MainFragmentAdapter fragmentAdapter;

    private int locTime = 0;

    /**
     * Forwarded as the "assignType" extra when the verify dialog opens a profile or verification
     * screen.
     */
    public int assignType;

    /**
     * Chosen action for doAction: 1 dials phone, 2 opens order detail with extra type 0, and 4
     * opens it with extra type 1. Any other value does nothing once the login and auth checks
     * pass.
     */
    public int type;

    /**
     * Set by the bus handlers just before they call doAction, which reads them.
     */
    public String orderId, phone;

    /**
     * Set in onPause and cleared in onResume; most bus handlers skip their work while it is true,
     * so a paused screen does not launch activities.
     */
    public boolean isPause;

    @Override
    public BasePresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        System.out.println(DateUtil.toDate("2023-07"));
        System.out.println(DateUtil.toDate("2023-07-08"));
        // Registration comes before anything that could post events and is undone in onDestroy;
        // greenrobot EventBus finds the onEventMainThread methods below by name and calls them on
        // the main thread.
        EventBus.getDefault().register(this);
        // Stores the push service's registration id in user prefs so other code can read it.
        UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
        UserSp.sharedInstance().saveToPreference();
        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        // Keeps the pages behind the four tab buttons alive instead of recreating them when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(fragmentAdapter);
        // Logged-out users land on page 1, the only page showPage allows without login.
        if (UserSp.sharedInstance().isUserLogin()) {
            showPage(0);
            // Until the location prompt is answered (it clears showLocationSetting), a logged-in start
            // runs the notification check that leads to it.
            if (UserSp.sharedInstance().showLocationSetting) {
                checkAppNotify();
            }
        } else {
            showPage(1);
        }
        // Request code 30 ties this call to the version check in responseSuccess, which compares
        // the reply's version field with the installed app version.
        CommonUtil.getService().getEnums("carLength").enqueue(new MyListCallback<>(30, this));
        // Resets the stored last-location time on each creation of this screen.
        UserSp.sharedInstance().latestLocationTime = 0;
        UserSp.sharedInstance().saveToPreference();
    }

    /**
     * Shows a prompt asking for the app's location permission to be set to always allow. Either
     * button clears showLocationSetting and saves it, so bindView does not start this prompt chain
     * again.
     */
    public void openLocationSettingsForApp(final Activity context) {
        new AlertDialog.Builder(this)
                .setMessage("应交通部要求，需上报实时位置至监管平台，请设置应用的【权限】-【位置信息】为【始终允许】！")
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            Intent intent = new Intent();
                            // NEW_TASK lets the settings screen start from the passed activity
                            // context without depending on this activity's task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // From API 9 the standard app-details settings action is used with a
                            // package: URI for this app.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                UserSp.sharedInstance().showLocationSetting = false;
                                UserSp.sharedInstance().saveToPreference();
                            } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                intent.setAction("android.intent.action.VIEW");
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                                UserSp.sharedInstance().showLocationSetting = false;
                                UserSp.sharedInstance().saveToPreference();
                            }
                            // Any exception, such as no activity matching the intent, is caught
                            // and only printed, so the dialog click cannot crash the app.
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("设置过了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UserSp.sharedInstance().showLocationSetting = false;
                        UserSp.sharedInstance().saveToPreference();
                    }
                })
                .show();
    }

    /**
     * First step of the chain: if notifications are off, a dialog sends the user to the
     * notification settings, and the chain resumes in onActivityResult with code 100. If they are
     * on, the background service starts and the location prompt follows at once.
     */
    private void checkAppNotify() {
        if (!isNotificationEnabledForApp(this)) {
            new AlertDialog.Builder(this)
                    .setMessage("请打开应用的通知权限，以便及时接收到消息")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openNotificationSettingsForApp(MainActivity.this);
                        }
                    })
                    .show();
        } else {
            MyApplication.getInstance().startService();
            openLocationSettingsForApp(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes from openNotificationListenSettings; once listener access is on, the
        // notification check is run again.
        if (requestCode == 200) {
            if (isNotificationListenerEnabled(this)) {
                checkAppNotify();
            }
        } else if (requestCode == 100) {
            if (isNotificationEnabledForApp(this)) {
                MyApplication.getInstance().startService();
                openLocationSettingsForApp(this);
            }
        }
    }

    /**
     * True when this package is in the system's set of enabled notification listeners.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        if (packageNames.contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Opens the notification-listener access screen with request code 200 so onActivityResult can
     * recheck access on return.
     */
    public static void openNotificationListenSettings(Activity mActivity) {
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            mActivity.startActivityForResult(intent, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the app-level notification switch through NotificationManagerCompat, which also works
     * on API levels before O.
     */
    public static boolean isNotificationEnabledForApp(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * For one device brand only a toast with manual steps is shown and no screen opens. From API
     * 26 (O) the app notification settings screen opens with request code 100; below that nothing
     * opens, so no result comes back.
     */
    public static void openNotificationSettingsForApp(Activity context) {
        try {
            if (getDeviceBrand().equalsIgnoreCase("SMARTISAN")) {
                ToastUtil.showToast("锤子手机请手动打开 设置--通知中心--开启IMFitPro通知开关");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                // The extra "app_package" and "app_uid" keys are sent alongside the standard
                // EXTRA_APP_PACKAGE.
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivityForResult(intent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Brand string from Build; openNotificationSettingsForApp compares it ignoring case.
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this hub and its
        // pages stay in memory.
        moveTaskToBack(true);
        overridePendingTransition(R.anim.page_in_from_bottom, R.anim.page_out_to_bottom);
    }

    @OnClick({R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4, R.id.main_tab_scan})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.main_tab_btn1:
            case R.id.main_tab_btn2:
            case R.id.main_tab_btn3:
            case R.id.main_tab_btn4:
                // Each tab button's tag in the layout must hold its page index as a number string;
                // a missing or non-numeric tag makes parseInt or toString throw.
                showPage(Integer.parseInt(view.getTag().toString()));
                break;
            case R.id.main_tab_scan:
                // The scan button does not switch pages; it starts the camera permission flow that
                // ends in the QR scanner.
                initPermission();
                break;
        }
    }

    /**
     * Page 1 is open to everyone; any other index requires login and otherwise opens the WeChat
     * login screen without changing the page. The selected tab's button is disabled so it shows as
     * current: showPage(2) while logged in disables btnTab3, enables the others and jumps to page
     * 2 without animation.
     */
    private void showPage(int index) {
        if (index == 1 || UserSp.sharedInstance().isUserLogin()) {
            btnTab1.setEnabled(index != 0);
            btnTab2.setEnabled(index != 1);
            btnTab3.setEnabled(index != 2);
            btnTab4.setEnabled(index != 3);
            viewPager.setCurrentItem(index, false);
        } else {
            startActivity(getIntent(WxLoginActivity.class));
        }
    }

    @Override
    public void responseGetDriverVerifyStatus(DriverInfoEntity entity) {
        // The entity is saved even when null; tracing starts only for a non-null entity whose
        // status is 1.
        UserSp.sharedInstance().saveDriverEntity(entity);
        if (entity != null && entity.status == 1) {
            initTraceStarted(entity.carNo);
        }
    }

    private void initTraceStarted(String carNo) {
        MyApplication.getInstance().startTrace(carNo);
    }

    /**
     * Shared end point for the bus handlers: a logged-out user is sent to login, a logged-in but
     * unauthenticated user gets the verify dialog, and only an authenticated user gets the action
     * chosen by type.
     */
    private void doAction() {
        if (UserSp.sharedInstance().isUserLogin()) {
            if (UserSp.sharedInstance().isAuth()) {
                if (type == 1) {
                    CommonUtil.callNumber(phone, mActivity);
                } else if (type == 2) {
                    Intent intent = getIntent(OrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (type == 4) {
                    Intent intent = getIntent(OrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            } else {
                // Passes the saved driver entity; showVerifyDialog shows nothing if that entity is
                // null.
                showVerifyDialog(UserSp.sharedInstance().driverInfoEntity);
            }
        } else {
            startActivity(getIntent(WxLoginActivity.class));
        }
    }

    @Override
    public void responseGetDriverInfo(final DriverInfoEntity companyEntity) {
        // A null reply only hides the loading dialog and leaves driverInfoChange unchanged, so the
        // next onResume fetches again.
        hideLoadingDialog();
        if (companyEntity != null) {
            UserSp.sharedInstance().saveDriverEntity(companyEntity);
            // An entity without an id is stored as authStatus -2, which the routing below treats
            // as no driver record. Any status change sets driverInfoChange so routing runs for
            // this reply. Example: saved authStatus 0 and a reply with status 1 and an id give
            // authStatus 1, a DriverInfoEvent, and routing into the status 1 branch.
            if (driverInfoChange || UserSp.sharedInstance().authStatus != companyEntity.status) {
                if (StringUtil.isNullOrEmpty(companyEntity.id)) {
                    UserSp.sharedInstance().authStatus = -2;
                } else {
                    UserSp.sharedInstance().authStatus = companyEntity.status;
                }
                UserSp.sharedInstance().saveToPreference();
                EventBus.getDefault().post(new DriverInfoEvent());
                driverInfoChange = true;
            }

            if (driverInfoChange) {
                // Below 1 means not yet verified: -2 opens the first verification screen with no
                // data, and other values open the detail screen prefilled with the returned
                // entity.
                if (UserSp.sharedInstance().authStatus < 1) {
                    if (UserSp.sharedInstance().authStatus == -2) {
                        startActivity(getIntent(VerifyDriverDetailActivity.class));
                    } else {
                        Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                        intent.putExtra("driver", companyEntity);
                        startActivity(intent);
                    }
                } else {
                    // For verified drivers a non-empty driverInvalidStr takes priority and names
                    // the item that needs updating; the profile-completion prompt appears only
                    // when it is empty, status is 1 and isComplement is 0.
                    if (!StringUtil.isNullOrEmpty(companyEntity.driverInvalidStr)) {
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示")
                                .setMessage("经检测您的【" + companyEntity.driverInvalidStr + "】，请及时进行更新！")
                                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                                        intent.putExtra("driver", companyEntity);
                                        startActivity(intent);
                                    }
                                }).create().show();
                    } else if (companyEntity.status == 1) {
                        if (companyEntity.isComplement == 0) {
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示")
                                    .setMessage("根据平台政策，您需要完善个人资料?")
                                    .setNegativeButton("暂不完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = getIntent(VerifyDriverDetail3Activity.class);
                                            intent.putExtra("driver", companyEntity);
                                            startActivity(intent);
                                        }
                                    }).create().show();

                        }
                    }
                }
            }
            // Tracing is started whenever the reply carries a plate number, even when routing was
            // skipped.
            if (!StringUtil.isNullOrEmpty(companyEntity.carNo)) {
                MyApplication.getInstance().startTrace(companyEntity.carNo);
            }
            // Cleared after every non-null reply so later onResume calls fetch only while the user
            // is not authenticated, and routing repeats only on a status change.
            driverInfoChange = false;
        }
    }

    @Override
    public void responseAreaStr(String areaStr) {
        if (!StringUtil.isNullOrEmpty(areaStr)) {
            // Writes the area data to area.txt under the app data path; empty or null input leaves
            // any existing file as it is.
            FileUtil.writeFile(FileUtil.getDataPath() + "area.txt", areaStr);
        }
    }

    /**
     * A null entity shows nothing. On confirm, an entity with no validate data goes to the first
     * verification screen; otherwise CommonUtil.verifyUserStatus chooses between the verification
     * screen and the user profile.
     */
    public void showVerifyDialog(final DriverInfoEntity driverInfoEntity) {
        if (driverInfoEntity != null) {
            ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(mActivity);
            dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                        Intent intent = getIntent(VerifyDriverDetailActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                        return;
                    }
                    Intent intent = null;
                    if (!(CommonUtil.verifyUserStatus(driverInfoEntity))) {
                        //实名认证验证未通过
                        intent = getIntent(VerifyDriverDetailActivity.class);
                    } else {
                        intent = getIntent(UserProfileActivity.class);
                    }
                    if (intent != null) {
                        // The extras are added only when the entity has an id, so the target
                        // screen can tell an existing driver record from a new one.
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("assignType", assignType);
                            intent.putExtra("driver", driverInfoEntity);
                        }
                        startActivity(intent);
                    }
                    // The dialog is closed after starting the screen on this path, matching the
                    // early-return path above.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Handled only when postName is empty and the screen is active; an order with no orderFormId
     * is opened as type 4, otherwise as type 2.
     */
    public void onEventMainThread(DeliveryOrderEntity entity) {
        if (StringUtil.isNullOrEmpty(entity.postName) && !isPause) {
            orderId = entity.id;
            if (StringUtil.isNullOrEmpty(entity.orderFormId)) {
                type = 4;
            } else {
                type = 2;
            }
            doAction();
        }
    }

    /**
     * Index 0 to 3 selects that tab and disables its button, and index 0 also passes subIndex to
     * the adapter's order page. Index 6 runs the scan permission flow without changing pages. Any
     * other index still re-enables every button and moves the pager to that index.
     */
    public void onEventMainThread(MainTabEntity entity) {
        btnTab1.setEnabled(true);
        btnTab2.setEnabled(true);
        btnTab3.setEnabled(true);
        btnTab4.setEnabled(true);
        if (entity.index == 0) {
            fragmentAdapter.setOrderIndex(entity.subIndex);
            btnTab1.setEnabled(false);
        } else if (entity.index == 1) {
            btnTab2.setEnabled(false);
        } else if (entity.index == 2) {
            btnTab3.setEnabled(false);
        } else if (entity.index == 3) {
            btnTab4.setEnabled(false);
        } else if (entity.index == 6) {
            initPermission();
        }
        if (entity.index != 6) {
            viewPager.setCurrentItem(entity.index, false);
        }
    }

    /**
     * Opens the bulletin as an order detail with extra type 1, through the same login and auth
     * checks as the other events.
     */
    public void onEventMainThread(DemandBulletinEntity bulletinEntity) {
        if (!isPause) {
            orderId = bulletinEntity.id;
            type = 4;
            doAction();
        }
    }

    /**
     * Stores the number and dials it through doAction, so unauthenticated users get the verify
     * dialog instead.
     */
    public void onEventMainThread(CallPhoneNumberEntity entity) {
        if (!isPause) {
            phone = entity.phoneNumber;
            type = 1;
            doAction();
        }
    }

    /**
     * Opens the given URL in the in-app web view with extra type 5, unless the screen is paused.
     */
    public void onEventMainThread(WebViewEntity webViewEntity) {
        if (!isPause) {
            Intent intent = getIntent(WebViewActivity.class);
            intent.putExtra("url", webViewEntity.url);
            intent.putExtra("type", 5);
            startActivity(intent);
        }
    }

    /**
     * Types 1, 2 and 3 request camera, call and storage permissions; other types only log.
     */
    public void onEventMainThread(RequestPermissionEntity entity) {
        Log.e("==========", entity.type + ":type");
        if (entity.type == 1) {
            initCameraPermission();
        } else if (entity.type == 2) {
            initCallPermission();
        } else if (entity.type == 3) {
            initWriteAndReadPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Driver info is refetched while driverInfoChange is set or while the user is not
        // authenticated, so returning from a verification screen reloads the status.
        if (driverInfoChange || !UserSp.sharedInstance().isAuth()) {
            ((MainPresenter) mPresenter).getDriverInfo();
        }
        isPause = false;
        // Clears all push notifications each time this screen comes to the front.
        JPushInterface.clearAllNotifications(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera request from the scan consent dialog, so a grant opens the scanner
        // at once. Requests made with codes 2, 6 and 7 match neither check and lead to no action
        // here.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(getIntent(CheckQRCodeActivity.class));
        }
        if (requestCode == 5 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Code 5 is the call permission request; a grant is stored in system prefs as
            // isCallRequest.
            SystemSp.sharedInstance().isCallRequest = true;
            SystemSp.sharedInstance().saveToPreference();
        }
    }

    /**
     * Requests camera access with code 2 only when it is not yet granted; a granted permission
     * makes this a no-op.
     */
    private void initCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    private void initCallPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 5);
        }
    }

    /**
     * Both requests are made only when write access is missing, with codes 6 and 7.
     */
    private void initWriteAndReadPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 7);
        }
    }

    /**
     * Camera already granted opens the scanner with extra type 1. Otherwise the consent dialog
     * appears only while cameraLimit is false; either answer sets it, so later taps show a toast
     * pointing to system settings instead. Only "agree" asks the system for the permission, with
     * code MSG_RECEIVE_CODE.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!UserSp.sharedInstance().cameraLimit) {
                new AlertDialog.Builder(this)
                        .setMessage("APP需要访问您的相机进行扫码接单，拒绝访问将不能扫码接单，但不影响使用其他功能")
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                UserSp.sharedInstance().cameraLimit = true;
                                UserSp.sharedInstance().saveToPreference();
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, MSG_RECEIVE_CODE);
                            }
                        })
                        .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserSp.sharedInstance().cameraLimit = true;
                                UserSp.sharedInstance().saveToPreference();
                            }
                        })
                        .show();
            } else {
                ToastUtil.showToast("您未同意打开相机权限，请去手机设置同意打开相机权限");
            }
        } else {
            Intent intent = getIntent(CheckQRCodeActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    /**
     * is_force is passed to the update dialog; confirming closes it and opens the APK download
     * dialog with the reply's download URL.
     */
    private void showUpdateVersionDialog(final ResponseEntity<String> entity) {
        UpdateVersionDialog dialog = new UpdateVersionDialog(this, entity.version.is_force);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
                showApkDownloadDialog(entity.version.download);
            }
        });
        dialog.show();
    }

    private void showApkDownloadDialog(String url) {
        ApkDownloadDialog dialog = new ApkDownloadDialog(this, url);
        dialog.show();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();
        // Code 30 is the request sent in bindView. Only string equality is compared, so any
        // version string different from the installed one, higher or lower, shows the update
        // dialog; a missing or empty version shows nothing.
        if (requestCode == 30) {
            if (entity.version != null && !StringUtil.isNullOrEmpty(entity.version.version)) {
                if (!CommonUtil.getVersion(this).equals(entity.version.version)) {
                    showUpdateVersionDialog(entity);
                }
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Only hides the loading indicator, so a failed request leaves no spinner and shows no
        // error message.
        hideLoadingDialog();
    }

}
