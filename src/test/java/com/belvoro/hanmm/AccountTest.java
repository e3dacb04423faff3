/*
 * Drives the sign-up, login, phone binding and password recovery screens against the backend
 * server through the helpers of AppTest. Each step types into fields by id and clicks, and the
 * click helper waits for the HTTP calls and posted work to finish, so asserts read the toast, the
 * stored preferences, the server's records or the next started screen. Verification codes are read
 * from the server's codes map by phone number.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvoro.hanmm.activity.BindingPhoneActivity;
import com.belvoro.hanmm.activity.BoundPhoneActivity;
import com.belvoro.hanmm.activity.FindPwdActivity;
import com.belvoro.hanmm.activity.HangBanListActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.ModifyPasswordActivity;
import com.belvoro.hanmm.activity.RegisterActivity;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Fills and submits the login form; the returned screen has already handled the server's
     * answer, and callers check its toast or preferences.
     */
    static LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_pwd, password);
        click(login, R.id.login_tv_login);
        return login;
    }

    @Test
    public void signUpLogsTheNewUserIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.login_tv_register);
        // Fails unless the register button started RegisterActivity.
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.register_et_phone, "13700000009");
        click(register, R.id.register_tv_getYzm);
        // The code the server made for this phone on the code request.
        type(register, R.id.register_et_yanzhengma, server.codes.get("13700000009"));
        type(register, R.id.register_et_pwd, "newpass123");
        click(register, R.id.register_tv_register);

        assertNotNull(server.find("users", "UserAccount", "13700000009"));
        assertTrue(PublicStaticData.sharedPreferences.getBoolean("isLogin", false));
        // The login cookies are kept for the backend's URLs.
        assertTrue(CookieUtil.hasCookies(MyUrl.SetAttention));
        assertTrue(register.isFinishing());
    }

    @Test
    public void signUpChecksPhoneAndCode() {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        type(register, R.id.register_et_phone, "2380000");
        click(register, R.id.register_tv_getYzm);
        // A seven-digit number is refused before any request, and the empty codes map shows no
        // code was sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.codes.isEmpty());

        type(register, R.id.register_et_phone, "13700000009");
        type(register, R.id.register_et_yanzhengma, "000000");
        type(register, R.id.register_et_pwd, "newpass123");
        click(register, R.id.register_tv_register);
        // A wrong code is refused and no account is stored.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("users", "UserAccount", "13700000009"));
    }

    @Test
    public void customerLogsInToChatAndIsStored() {
        LoginActivity login = login("13800000001", "abc12345");
        assertTrue(PublicStaticData.sharedPreferences.getBoolean("isLogin", false));
        // The seed account for this phone has id 1.
        assertEquals(1, PublicStaticData.sharedPreferences.getInt("userID", 0));
        // The chat client is logged in under the phone number.
        assertEquals("13800000001", EMClient.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
    }

    @Test
    public void staffLandsOnTheirJobList() {
        LoginActivity login = login("13900000001", "abc12345");
        follow(login, HangBanListActivity.class);
        // This account is stored with type 3 and is sent to HangBanListActivity instead of being
        // closed.
        assertEquals(3, PublicStaticData.sharedPreferences.getInt("type", 0));
    }

    @Test
    public void loginRefusalsShowTheirMessages() {
        login("13800000001", "wrongpass1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(PublicStaticData.sharedPreferences.getBoolean("isLogin", false));

        LoginActivity login = login("", "abc12345");
        // An empty phone is refused with the input_phone string.
        assertEquals(login.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqLoginWithoutPhoneAsksToBindOne() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.login_iv_qq);
        // Waits again for calls the QQ login started before the next screen is checked.
        settle();
        BindingPhoneActivity binding = follow(login, BindingPhoneActivity.class);
        // The binding screen is started with type 3.
        assertEquals(3, binding.getIntent().getIntExtra("type", 0));
        type(binding, R.id.register_et_phone, "13700000009");
        click(binding, R.id.register_tv_getYzm);
        type(binding, R.id.register_et_yanzhengma, server.codes.get("13700000009"));
        type(binding, R.id.register_et_pwd, "bindpass12");
        click(binding, R.id.register_tv_register);
        assertTrue(binding.isFinishing());
        assertTrue(PublicStaticData.sharedPreferences.getBoolean("isLogin", false));

        // The bound account then logs in with the password set while binding.
        login("13700000009", "bindpass12");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneBoundWithoutPasswordIsRefusedAtLogin() {
        // QQ login first, then the phone is bound with no password, so a password login is
        // refused.
        click(open(LoginActivity.class, new Intent()), R.id.login_iv_qq);
        BoundPhoneActivity bind = open(BoundPhoneActivity.class, new Intent());
        type(bind, R.id.bound_phone_et_number, "13700000009");
        click(bind, R.id.bound_phone_tv_get_verification_code);
        type(bind, R.id.bound_phone_et_verification_code, server.codes.get("13700000009"));
        click(bind, R.id.bound_phone_tv_ok);
        login("13700000009", "abc12345");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoveredPasswordReplacesTheOldOne() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.login_tv_forget_pwd);
        FindPwdActivity find = follow(login, FindPwdActivity.class);
        type(find, R.id.findpwd_et_number, "13800000001");
        click(find, R.id.findpwd_tv_getYanzhengma);
        type(find, R.id.findpwd_et_yanzhengma, server.codes.get("13800000001"));
        click(find, R.id.findpwd_tv_next);
        ModifyPasswordActivity modify = follow(find, ModifyPasswordActivity.class);
        // On the recovery path the old-password field is hidden.
        assertFalse(modify.findViewById(R.id.modify_passwoid_edt_old).isShown());
        type(modify, R.id.modify_passwoid_edt_new, "fresh12345");
        type(modify, R.id.modify_passwoid_edt_queren, "fresh12345");
        click(modify, R.id.modify_passwoid_tv_finish);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The old password is refused and only the new one logs in.
        login("13800000001", "abc12345");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        login("13800000001", "fresh12345");
        assertTrue(PublicStaticData.sharedPreferences.getBoolean("isLogin", false));
    }
}
