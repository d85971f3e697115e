/*
 * Drives the account screens end to end under Robolectric against the test server that AppTestBase
 * provides. Each test starts a screen, types into fields and taps buttons. It then checks the
 * toast, the next screen's class, and the user record the server holds afterwards. Wrong input is
 * tried before right input, so each validation message is checked in the order the screen tests
 * it. Several tests end by logging in again to show that the server's state really changed.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.ResetPasswordActivity;
import com.ixtano.wuliu.activity.ui.activity.StartActivity;
import com.ixtano.wuliu.activity.ui.activity.UnbindWxActivity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.user.ChangePhoneActivity;
import com.ixtano.wuliu.activity.ui.activity.user.PaymentSetPwdActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPhoneActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUnregisterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUpdatePwdActivity;
import com.ixtano.wuliu.activity.ui.dialog.ApkDownloadDialog;
import com.ixtano.wuliu.activity.ui.dialog.UpdateVersionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Signing in and the account: jobs A3, A4, A6, A10–A16 of docs/jobs.md. */
public class AccountJobsTest extends AppTestBase {

    /** From the "me" tab: the profile screen. */
    private Activity profile(String phone) {
        Activity main = meTab(phone);
        click(main, R.id.profile_menu_delivery_order_btn);
        return follow(main);
    }

    /** Taps the send-code button; returns the code the server sent to the phone. */
    private String sendCode(Activity screen, String phone) {
        click(screen, R.id.login_send_vcode_btn);
        // A send must succeed here. The code is read back from the server, because the test cannot
        // receive the SMS.
        assertEquals("验证码已发送", toast());
        return server.smsCode(phone);
    }

    /**
     * This holds the guest checks shared by the logout, unbind, cancellation and expired-token
     * tests.
     */
    private void assertGuestHome(Activity main) {
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertFalse(main.findViewById(R.id.main_tab_btn2).isEnabled()); // page 1, the guest's tab
    }

    @Test
    public void a3_forcedUpdateDownloadsAndOpensInstaller() throws Exception {
        // The package is saved under the external storage directory, which is checked at the end,
        // so storage must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Version 1.0.1 with "1" gives a prompt that hides force_rellay and shows commit_btn; the
        // next test uses "0", where commit_btn is hidden instead.
        server.setAppVersion("1.0.1", "1");
        MainActivity main = start(MainActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof UpdateVersionDialog);
        assertEquals(View.GONE, prompt.findViewById(R.id.force_rellay).getVisibility());
        click(prompt.findViewById(R.id.commit_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ApkDownloadDialog);
        Intent install = null;
        // The download finishes off the main looper, so the loop idles and polls for the started
        // installer for up to 10 seconds. If none comes, install stays null and the next line
        // fails.
        for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; ) {
            idle();
            install = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file URI must come through the app's FileProvider with read permission granted, so
        // that the installer can open a file owned by this app.
        assertEquals("cn.com.jfitc.jfdriver.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(Environment.getExternalStorageDirectory(), "download/cmx_driver");
        // The server serves this text as the package, so matching content shows the bytes came
        // from the download.
        assertEquals("driver app 1.0.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void a3_sameVersionNothingOtherwiseOptionalPrompt() {
        // With the server's default version no update prompt appears.
        start(MainActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        server.setAppVersion("1.0.1", "0");
        start(MainActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof UpdateVersionDialog);
        assertEquals(View.GONE, prompt.findViewById(R.id.commit_btn).getVisibility());
        click(prompt.findViewById(R.id.cancel_btn));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void a4_wxLoginWithoutWeChatThenPhoneLogin() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tab_btn1);
        Activity wx = follow(main);
        assertEquals(WxLoginActivity.class, wx.getClass());
        click(wx, R.id.wx_login_btn);
        assertEquals("您还未安装微信客户端，请使用手机号登录", toast());
        click(wx, R.id.phone_login_btn);
        // The WeChat screen finishes itself when handing over to phone login.
        assertTrue(wx.isFinishing());
        Activity login = follow(wx);
        // 123456 is the starting password of the seeded accounts; a6, a13 and a15 rely on it too.
        type(login, R.id.login_user_phone, "13800000001");
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.commit_btn);
        assertEquals(MainActivity.class, follow(login).getClass());
        assertTrue(UserSp.sharedInstance().isUserLogin());
    }

    @Test
    public void a6_resetPasswordBySms() {
        LoginActivity login = start(LoginActivity.class);
        // Clearing the phone here leaves the reset screen's phone empty, so its empty-phone toast
        // can be checked first.
        type(login, R.id.login_user_phone, "");
        click(login, R.id.login_forget_pwd_btn);
        Activity reset = follow(login);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        click(reset, R.id.login_send_vcode_btn);
        assertEquals("请输入手机号码", toast());
        type(reset, R.id.login_user_phone, "13800000003");
        String code = sendCode(reset, "13800000003");
        click(reset, R.id.commit_btn);
        assertEquals("请输入验证码", toast());
        type(reset, R.id.login_user_vcode, "00000");
        click(reset, R.id.commit_btn);
        assertEquals("验证码错误或已过期", toast());
        type(reset, R.id.login_user_vcode, code);
        click(reset, R.id.commit_btn);
        assertEquals("密码重置成功,新密码会以短信形式发送到您的手机", toast());
        assertTrue(reset.isFinishing());
        // the new password (sent by SMS) logs in, the old one no longer does
        type(login, R.id.login_user_phone, "13800000003");
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.commit_btn);
        assertEquals("手机号或密码错误", toast());
        // The new password is taken from the server's record, since the SMS cannot be read.
        type(login, R.id.login_user_pwd, server.user("13800000003").getString("password"));
        click(login, R.id.commit_btn);
        assertEquals(MainActivity.class, follow(login).getClass());
    }

    @Test
    public void a10_logoutThenNextStartIsAGuest() {
        Activity profile = profile("13800000001");
        assertEquals(UserProfileActivity.class, profile.getClass());
        click(profile, R.id.logout_btn);
        assertEquals(LoginActivity.class, follow(profile).getClass());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        UserSp.sharedInstance().showPrivicy = false; // agreed on the first start
        // The start screen leads straight to the home screen, which must come up in guest mode.
        assertGuestHome(follow(start(StartActivity.class)));
    }

    @Test
    public void a11_changePhone() {
        Activity profile = profile("13800000001");
        click(profile, R.id.user_profile_change_phone);
        Activity phone = follow(profile);
        assertEquals(UserPhoneActivity.class, phone.getClass());
        // The stored phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(phone, R.id.tv_value));
        click(phone, R.id.commit_btn);
        Activity change = follow(phone);
        assertEquals(ChangePhoneActivity.class, change.getClass());
        type(change, R.id.login_user_phone, "13800000002");
        // A phone already held by another account is refused when a code is requested.
        click(change, R.id.login_send_vcode_btn);
        assertEquals("该手机号已被注册", toast());
        type(change, R.id.login_user_phone, "13900000011");
        click(change, R.id.commit_btn);
        assertEquals("请输入验证码！", toast());
        type(change, R.id.login_user_vcode, sendCode(change, "13900000011"));
        click(change, R.id.commit_btn);
        assertEquals("手机号修改成功", toast());
        // RESULT_OK goes back to the calling screen. The server drops the old phone's record, and
        // the local store keeps the new number.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertNull(server.user("13800000001"));
        assertEquals("13900000011", UserSp.sharedInstance().UserPhone);
        // Logging in with the new phone shows that the server moved the account.
        assertEquals(MainActivity.class, loginAs("13900000011").getClass());
    }

    @Test
    public void a12_unbindWeChat() {
        loginAs("13800000002");
        // nothing in the app opens the WeChat page of UserPhoneActivity (type 1): started as the host would
        UserEntity user = new UserEntity();
        user.phone = "13800000002";
        // This nickname is what the WeChat page shows as its value.
        user.wxNickName = "军哥";
        Intent intent = new Intent(MyApplication.getInstance(), UserPhoneActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("type", 1);
        Activity phone = start(UserPhoneActivity.class, intent);
        assertEquals("军哥", text(phone, R.id.tv_value));
        click(phone, R.id.commit_btn);
        Activity unbind = follow(phone);
        assertEquals(UnbindWxActivity.class, unbind.getClass());
        assertFalse(unbind.findViewById(R.id.commit_btn).isEnabled());
        click(unbind, R.id.commit_btn);
        assertEquals("请输入验证码！", toast());
        click(unbind, R.id.login_send_vcode_btn);
        // Requesting the unbind code first asks for confirmation in an alert, and the positive
        // button goes ahead.
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("验证码已发送", toast());
        type(unbind, R.id.login_user_vcode, server.smsCode("13800000002"));
        click(unbind, R.id.commit_btn);
        assertEquals("解绑成功！", toast());
        // Unbinding clears the nickname on the server and signs the user out, which lands on the
        // guest home.
        assertNull(server.user("13800000002").getString("wxNickName"));
        assertGuestHome(follow(unbind));
    }

    @Test
    public void a13_changeLoginPassword() {
        Activity profile = profile("13800000001");
        click(profile, R.id.user_profile_update_pwd);
        Activity pwd = follow(profile);
        assertEquals(UserUpdatePwdActivity.class, pwd.getClass());
        // The screen checks in order: a code is present, the new password has at least 6
        // characters, and the confirmation matches.
        click(pwd, R.id.commit_btn);
        assertEquals("请输入验证码！", toast());
        type(pwd, R.id.login_user_vcode, sendCode(pwd, "13800000001"));
        type(pwd, R.id.update_pwd_new, "6543");
        click(pwd, R.id.commit_btn);
        assertEquals("新密码至少6位", toast());
        type(pwd, R.id.update_pwd_new, "654321");
        type(pwd, R.id.update_pwd_confirm, "654320");
        click(pwd, R.id.commit_btn);
        assertEquals("两次密码不一致", toast());
        type(pwd, R.id.update_pwd_confirm, "654321");
        click(pwd, R.id.commit_btn);
        assertEquals("密码修改成功", toast());
        assertTrue(pwd.isFinishing());
        // On a fresh login screen the old 123456 is refused and 654321 works.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user_phone, "13800000001");
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.commit_btn);
        assertEquals("手机号或密码错误", toast());
        type(login, R.id.login_user_pwd, "654321");
        click(login, R.id.commit_btn);
        assertEquals(MainActivity.class, follow(login).getClass());
    }

    @Test
    public void a14_setPaymentPassword() {
        // The payment password is set from the me tab, not from the profile screen.
        Activity main = meTab("13800000002");
        click(main, R.id.set_pay_pwd);
        Activity pay = follow(main);
        assertEquals(PaymentSetPwdActivity.class, pay.getClass());
        // The format is checked first (six digits, so a letter fails), then the match, then the
        // code. The code is requested only after the passwords pass.
        type(pay, R.id.pay_pwd, "12345a");
        click(pay, R.id.commit_btn);
        assertEquals("请输入6位数字支付密码", toast());
        type(pay, R.id.pay_pwd, "246810");
        type(pay, R.id.pay_pwd_confirm, "246811");
        click(pay, R.id.commit_btn);
        assertEquals("两次密码不一致", toast());
        type(pay, R.id.pay_pwd_confirm, "246810");
        click(pay, R.id.commit_btn);
        assertEquals("请输入验证码！", toast());
        String code = sendCode(pay, "13800000002");
        type(pay, R.id.login_user_vcode, "00000");
        click(pay, R.id.commit_btn);
        assertEquals("验证码错误或已过期", toast());
        type(pay, R.id.login_user_vcode, code);
        click(pay, R.id.commit_btn);
        assertEquals("支付密码设置成功", toast());
        // The server stores the payment password as entered, and the local isPayPwd flag becomes
        // 1.
        assertEquals("246810", server.user("13800000002").getString("payPwd"));
        assertEquals(1, UserSp.sharedInstance().isPayPwd);
    }

    @Test
    public void a15_cancelAccount() {
        Activity profile = profile("13800000004");
        click(profile, R.id.user_profile_unregister);
        Activity unregister = follow(profile);
        assertEquals(UserUnregisterActivity.class, unregister.getClass());
        click(unregister, R.id.commit_btn);
        assertEquals("请输入验证码！", toast());
        type(unregister, R.id.login_user_vcode, sendCode(unregister, "13800000004"));
        click(unregister, R.id.commit_btn);
        // Cancellation asks for confirmation, and the positive button goes ahead.
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("账号已注销", toast());
        assertGuestHome(follow(unregister));
        assertNull(server.user("13800000004"));
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user_phone, "13800000004");
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.commit_btn);
        // Once cancelled, the phone is unknown, so password login points the user to code login
        // instead.
        assertEquals("该手机号未注册，请使用验证码登录", toast());
    }

    @Test
    public void a16_unknownTokenSendsHomeAsGuest() {
        Activity main = loginAs("13800000001");
        // The server drops this phone's sessions, so the request made when tab 4 is tapped carries
        // a token the server no longer knows.
        server.endSessions("13800000001");
        click(main, R.id.main_tab_btn4);
        assertEquals("您的账户在其他设备商注销登录", toast());
        assertGuestHome(follow(main));
    }
}
