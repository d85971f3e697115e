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
}
