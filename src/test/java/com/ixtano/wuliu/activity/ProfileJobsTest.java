/*
 * Drives the driver's "me" tab and the about, help, settings and permission screens under
 * Robolectric, against the fake backend the base class holds (server, table, stored). Each test
 * logs in or opens the me tab for one of the seeded phone numbers and clicks through the real
 * activities. It takes the activity each click started and checks both the views and the backend
 * records the screens wrote. Settings are read from the UserSp and SystemSp singletons after
 * restartProcess(), so a value that only lived in memory fails. EventBus posts reach the app's own
 * handlers directly, without a UI trigger.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.eventbus.RequestPermissionEntity;
import com.ixtano.wuliu.activity.db.eventbus.WebViewEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.HelpActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OpenLocationServiceActivity;
import com.ixtano.wuliu.activity.ui.activity.SoundSettingActivity;
import com.ixtano.wuliu.activity.ui.activity.StartActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/** The "me" tab, the profile, settings and about: jobs A7–A9 and H1–H6 of docs/jobs.md. */
public class ProfileJobsTest extends AppTestBase {

    /**
     * Resource id the view's background drawable was created from, read through its Robolectric
     * shadow, so the badge icons can be told apart by id rather than by bitmap.
     */
    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * URL last handed to the screen's WebView (id webview), so a test can check which page a
     * screen chose to load.
     */
    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void a7_meTabShowsProfileAndOpensAvatar() {
        // The seeded users have no avatar, so one is set here; the same URL must come back as the
        // path extra of ZoomImageActivity at the end of the test.
        server.user("13800000001").put("avatar", "https://api.example/driver/system/upload/image/avatar1.do"); // seeds have none
        // A past expiry on car 1202 is what makes the car_invalided banner visible with the
        // expired-papers text.
        table("cars").get("1202").put("annulmentPeriodTo", "2020-01-01"); // one car's papers ran out
        Activity main = meTab("13800000001");
        assertEquals(View.VISIBLE, main.findViewById(R.id.car_invalided).getVisibility());
        assertEquals("车辆证件已过期，请及时更新", text(main, R.id.car_invalided));
        assertEquals("张师傅", text(main, R.id.profile_menu_user_name)); // user/detail's nick name, the last to arrive
        assertEquals("5280.50", text(main, R.id.profile_menu_user_balance));
        // Order and route counts are only checked to be positive. parseInt also fails the test if
        // the field holds anything but a number.
        assertTrue(Integer.parseInt(text(main, R.id.profile_menu_user_ordercount)) > 0);
        assertTrue(Integer.parseInt(text(main, R.id.profile_menu_user_line)) > 0);
        View badge = main.findViewById(R.id.profile_menu_user_auth_status);
        // A verified driver gets the success icon and a disabled badge; in
        // a7_verifyBadgeFollowsAuthStatus the badge under review stays enabled.
        assertEquals(R.drawable.auth_success_icon, backgroundRes(badge));
        assertFalse(badge.isEnabled());

        click(main, R.id.profile_menu_user_icon);
        Activity zoom = follow(main);
        assertEquals(ZoomImageActivity.class, zoom.getClass());
        assertEquals("https://api.example/driver/system/upload/image/avatar1.do", zoom.getIntent().getStringExtra("path"));
    }

    @Test
    public void a7_verifyBadgeFollowsAuthStatus() {
        // Driver 13800000002 is under review and 13800000003 rejected; only the badge icon
        // differs, and the badge under review stays clickable.
        View badge = meTab("13800000002").findViewById(R.id.profile_menu_user_auth_status);
        assertEquals(R.drawable.auth_ing_icon, backgroundRes(badge)); // under review
        assertTrue(badge.isEnabled());
        badge = meTab("13800000003").findViewById(R.id.profile_menu_user_auth_status);
        assertEquals(R.drawable.auth_fail_icon, backgroundRes(badge)); // rejected
    }

    @Test
    public void a8_dailyCheckInOncePerDay() {
        Activity first = meTab("13800000001");
        // Both screens are built before any check-in, so the second still shows an enabled button
        // and its click reaches the server.
        Activity second = meTab("13800000001"); // another screen that loaded before the check-in
        click(first, R.id.profile_menu_user_signed_btn);
        assertEquals("签到成功", toast());
        assertFalse(first.findViewById(R.id.profile_menu_user_signed_btn).isEnabled());
        // One successful check-in leaves this driver with 125 points on the server.
        assertEquals(125, server.user("13800000001").getIntValue("points"));

        click(second, R.id.profile_menu_user_signed_btn);
        // The second screen's click gets the already-checked-in toast, so the once-a-day rule
        // holds on the server and not only through the disabled button.
        assertEquals("今天已经签到过了", toast());
        // the server remembers it: a new start shows the button greyed
        assertFalse(meTab("13800000001").findViewById(R.id.profile_menu_user_signed_btn).isEnabled());
    }

    @Test
    public void a9_profileShowsAccountAndDocuments() {
        Activity main = meTab("13800000001");
        click(main, R.id.profile_menu_delivery_order_btn);
        Activity profile = follow(main);
        assertEquals(UserProfileActivity.class, profile.getClass());
        // The phone number is shown masked, with its first three and last four digits kept.
        assertEquals("138****0001", text(profile, R.id.user_profile_user_phone));
        assertEquals("张伟", text(profile, R.id.user_profile_user_name));
        assertEquals("苏E12345", text(profile, R.id.user_profile_car_no));
        // The ID number keeps its leading digits, but its middle part (198503 here) must not
        // appear.
        assertTrue(text(profile, R.id.user_profile_user_idcard).startsWith("3205"));
        assertFalse(text(profile, R.id.user_profile_user_idcard).contains("198503"));

        // the area: picked, saved through user/update and shown again
        assertEquals("江苏省 苏州市 虎丘区", text(profile, R.id.user_profile_area));
        click(profile, R.id.user_profile_area);
        Activity areas = follow(profile);
        RecyclerView list = areas.findViewById(R.id.select_area_listview);
        // Province, city and district are tapped in turn in the same list, so each tap must load
        // the next level into it.
        tap(list, "江苏省");
        tap(list, "苏州市");
        tap(list, "吴中区");
        // Returning the picker's result makes the profile save it through user/update; the server
        // then holds the district's code 320506 and the label shows the new district.
        returnResult(areas, profile);
        assertEquals("320506", server.user("13800000001").getString("areaCode"));
        assertEquals("江苏省 苏州市 吴中区", text(profile, R.id.user_profile_area));
    }

    @Test
    public void a9_rejectedDocumentOpensItsForm() {
        Activity main = meTab("13800000003");
        click(main, R.id.profile_menu_delivery_order_btn);
        Activity profile = follow(main);
        // For the rejected driver the photo row shows the not-passed status and stays tappable,
        // while the name row, which passed, is disabled.
        assertEquals("审核未通过", text(profile, R.id.user_profile_driver_photo));
        assertEquals("王磊", text(profile, R.id.user_profile_user_name));
        assertFalse(profile.findViewById(R.id.user_profile_user_name_rellay).isEnabled());
        assertTrue(profile.findViewById(R.id.user_profile_driver_photo_rellay).isEnabled());
        click(profile, R.id.user_profile_driver_photo_rellay);
        Activity form = follow(profile);
        assertEquals(VerifyDriverDetailActivity.class, form.getClass());
        // The profile row opens the form with type 2; ScreensTest starts the same form with type 2
        // as well.
        assertEquals(2, form.getIntent().getIntExtra("type", 0));
        assertTrue(form.findViewById(R.id.commit_btn).isEnabled()); // the passed name stays locked
        // the photos of the earlier submission, some of them locked, still count
        for (String k : new String[]{"posidCardFile", "antiidCardFile", "driverPhoto", "drivingPhoto",
                "roadLicenseFile", "peopleAndCarPhoto", "avatarFile"}) {
            // Every photo field of driver record 1103 gets a URL, so a freshly opened form has the
            // earlier submission's photos. Its commit then gets past the photo checks and stops at
            // the missing ID number.
            stored("drivers", "1103").put(k, "https://resource.example/upload/image/" + k + ".do");
        }
        // The form is reached again from the main screen so it is built from the now-complete
        // record.
        click(main, R.id.profile_menu_delivery_order_btn);
        profile = follow(main);
        click(profile, R.id.user_profile_driver_photo_rellay);
        form = follow(profile);
        click(form, R.id.commit_btn);
        assertEquals("请输入身份证号", toast());
    }

    @Test
    public void h1_aboutOpensPrivacyAndAgreement() {
        Activity main = meTab("13800000001");
        click(main, R.id.profile_menu_about_btn);
        Activity about = follow(main);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("关于", text(about, R.id.title));
        // The about page is checked by file name only, through the WebView's last loaded URL.
        assertTrue(loadedUrl(about).endsWith("about.html"));

        click(about, R.id.yinsi);
        Activity privacy = follow(about);
        // The privacy link opens the web screen with type 7 and the agreement link with type 6;
        // each type picks its own title and page.
        assertEquals(7, privacy.getIntent().getIntExtra("type", 0));
        assertEquals("隐私政策", text(privacy, R.id.title));
        assertTrue(loadedUrl(privacy).endsWith("privacy.html"));
        click(about, R.id.xieyi);
        Activity agreement = follow(about);
        assertEquals(6, agreement.getIntent().getIntExtra("type", 0));
        assertEquals("用户协议", text(agreement, R.id.title));
        assertTrue(loadedUrl(agreement).endsWith("agreement.html"));
    }

    @Test
    public void h2_webPagesFromMainAndPrivacyDialog() {
        Activity main = loginAs("13800000001");
        // A WebViewEntity posted on EventBus makes the main screen open WebViewActivity for that
        // URL with type 5; idle() lets the posted work run before follow().
        EventBus.getDefault().post(new WebViewEntity("https://resource.example/event/1.html"));
        idle();
        Activity page = follow(main);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals(5, page.getIntent().getIntExtra("type", 0));
        assertEquals("https://resource.example/event/1.html", loadedUrl(page));

        // showPrivicy set to true makes StartActivity show its privacy dialog again, so the links
        // inside it can be tested.
        UserSp.sharedInstance().showPrivicy = true;
        Activity start = start(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_weizhifu)).getText();
        // The dialog text carries clickable spans; the first one is the privacy link, fired by
        // calling onClick directly.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(dialog.findViewById(R.id.tv_weizhifu));
        Activity privacy = follow(start);
        assertEquals("隐私政策", text(privacy, R.id.title));
    }

    @Test
    public void h3_helpFromMeMenu() {
        Activity main = meTab("13800000001");
        click(main, R.id.profile_menu_help_btn);
        Activity help = follow(main);
        assertEquals(HelpActivity.class, help.getClass());
        assertEquals("帮助中心", text(help, R.id.title));
        assertTrue(loadedUrl(help).endsWith("help.html"));
    }

    @Test
    public void h4_soundSwitchPersists() throws Exception {
        // Sound starts switched on; a single click turns it off.
        SoundSettingActivity sound = start(SoundSettingActivity.class);
        Switch toggle = sound.findViewById(R.id.sound_setting_switchview);
        assertTrue(toggle.isChecked());
        click(toggle);
        // The singleton and a fresh screen are checked after restartProcess(), so the switch must
        // have reached preferences.
        restartProcess();
        assertFalse(SystemSp.sharedInstance().isSoundOpen);
        assertFalse(((Switch) start(SoundSettingActivity.class).findViewById(R.id.sound_setting_switchview)).isChecked());
    }

    @Test
    public void h5_locationSwitchPersistsAndStopsReporting() throws Exception {
        OpenLocationServiceActivity screen = start(OpenLocationServiceActivity.class);
        Switch toggle = screen.findViewById(R.id.open_location_switchview);
        assertTrue(toggle.isChecked());
        click(toggle);
        restartProcess();
        assertFalse(SystemSp.sharedInstance().isLocationOpened);
        assertFalse(((Switch) start(OpenLocationServiceActivity.class).findViewById(R.id.open_location_switchview)).isChecked());
        // a verified driver with a plate, who has answered the location prompt: the position reports stay off
        UserSp.sharedInstance().showLocationSetting = false;
        UserSp.sharedInstance().saveToPreference();
        loginAs("13800000001");
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedService());
    }

    @Test
    public void h6_cameraPromptDenialAndGrant() {
        Activity main = loginAs("13800000001");
        click(main, R.id.main_tab_scan);
        // The first scan tap shows an explanation dialog; only its positive button makes the
        // screen request CAMERA.
        assertTrue(alertMessage().startsWith("APP需要访问您的相机"));
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Removes the system prompt's intent from the queue, so the null check after the denial
        // sees only what the denial started.
        shadowOf(main).getNextStartedActivity(); // the system's permission prompt
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // The denial is delivered by hand with the recorded request code. Nothing may start, and
        // the next tap shows a toast pointing to the phone settings instead of asking again.
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.main_tab_scan);
        assertEquals("您未同意打开相机权限，请去手机设置同意打开相机权限", toast());

        // With CAMERA granted in the shadow, a GRANTED result opens the scanner at once, and a
        // later tap opens it again with type 1.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CheckQRCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.main_tab_scan);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", 0));
    }

    @Test
    public void h6_phoneLocationAndNotificationPrompts() throws Exception {
        NotificationManager notifications = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off before login so the notification prompt shows; they are turned on
        // again before the settings round trip below.
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity main = loginAs("13800000001");
        // the first start of a logged-in driver asks for notifications
        assertTrue(alertMessage().startsWith("请打开应用的通知权限"));
        shadowOf(notifications).setNotificationsEnabled(true);
        // RequestPermissionEntity(2) makes the main screen ask for CALL_PHONE. Granting it with
        // request code 5 sets isCallRequest, which must survive a restart.
        EventBus.getDefault().post(new RequestPermissionEntity(2));
        idle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(5, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        restartProcess();
        assertTrue(SystemSp.sharedInstance().isCallRequest);

        // back from the notification settings with notifications on: reporting starts, then the location prompt
        MainActivity.openNotificationSettingsForApp(main);
        // The intent of openNotificationSettingsForApp is caught here; sending RESULT_OK back with
        // notifications enabled starts SendLocationService and then the location prompt.
        Intent notify = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notify.getAction());
        // Services started earlier are cleared, so the next started service is the one started by
        // the return from settings.
        shadowOf(MyApplication.getInstance()).clearStartedServices();
        shadowOf(main).receiveResult(notify, Activity.RESULT_OK, null);
        idle();
        assertEquals("com.ixtano.wuliu.activity.app.service.SendLocationService",
                shadowOf(MyApplication.getInstance()).getNextStartedService().getComponent().getClassName());
        assertTrue(alertMessage().contains("【始终允许】"));
        // Accepting the always-allow prompt opens the app's details settings and clears
        // showLocationSetting, so the prompt is not shown again.
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(UserSp.sharedInstance().showLocationSetting);
    }
}
