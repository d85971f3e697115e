/*
 * Covers the three login outcomes: a correct phone and password reach MainActivity and store a
 * token, a wrong password shows the server's message as a toast, and the code flow rejects a short
 * number, a missing secret and a wrong code before a real code logs the driver in.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void a5_loginWithPhoneAndPassword() {
        Activity home = loginAs("13800000001");
        assertEquals(MainActivity.class, home.getClass());
        assertEquals(false, UserSp.sharedInstance().Token.isEmpty());
    }

    @Test
    public void a5_wrongPasswordShowsServerMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user_phone, "13800000001");
        type(login, R.id.login_user_pwd, "wrong");
        click(login, R.id.commit_btn);
        assertEquals("手机号或密码错误", toast());
    }

    @Test
    public void a5_loginWithSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        // Ten digits, one short of a mobile number, is refused before any code is sent.
        type(login, R.id.login_user_phone, "1380000000");
        click(login, R.id.login_send_vcode_btn);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.login_user_phone, "13800000004");
        click(login, R.id.commit_btn);
        assertEquals("请输入密码或验证码", toast());
        click(login, R.id.login_send_vcode_btn);
        assertEquals("验证码已发送", toast());
        type(login, R.id.login_user_vcode, "00000");
        click(login, R.id.commit_btn);
        assertEquals("验证码错误或已过期", toast());
        // The valid code is read from the test server for that number.
        type(login, R.id.login_user_vcode, server.smsCode("13800000004"));
        click(login, R.id.commit_btn);
        assertEquals(MainActivity.class, follow(login).getClass());
        assertEquals("13800000004", UserSp.sharedInstance().UserPhone);
    }
}
