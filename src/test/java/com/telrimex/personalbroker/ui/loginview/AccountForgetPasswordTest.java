/*
 * Tests the forgot-password page of PasswordActivity, opened on page 1 through EXTRA_TO_FRAGMENT
 * with a phone already typed. A reset uses the code the test server keeps in vcodes. It is checked
 * by logging in with both the old and the new password. A wrong code and a too-short password are
 * checked for their messages, and the short password also for sending nothing.
 */
package com.telrimex.personalbroker.ui.loginview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: code with countdown, reset, and the refusals. */
public class AccountForgetPasswordTest extends AppTestBase {

    private PasswordActivity open(String phone) {
        Intent intent = new Intent(app, PasswordActivity.class).putExtra(PasswordActivity.EXTRA_TO_FRAGMENT, 1);
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        idle();
        ((EditText) a.findViewById(R.id.forget_password_phone)).setText(phone);
        return a;
    }

    private void submit(PasswordActivity a, String code, String password) {
        ((EditText) a.findViewById(R.id.forget_password_phone_code)).setText(code);
        ((EditText) a.findViewById(R.id.forget_password)).setText(password);
        a.findViewById(R.id.forget_password_commit).performClick();
    }

    @Test
    public void codeCountsDownAndResetSetsThePassword() {
        String phone = "13700000011";
        JSONObject account = new JSONObject();
        account.put("phone", phone);
        account.put("password", "123456");
        // Uses its own account row, so changing the password leaves alone the accounts other tests
        // log in with.
        server.state.table("accounts").add(account);
        PasswordActivity a = open(phone);
        TextView codeBtn = a.findViewById(R.id.forget_password_phone_code_get);
        codeBtn.performClick();
        // While counting down, the button shows seconds and is selected and disabled, so no second
        // code can be requested.
        waitFor(() -> codeBtn.getText().toString().contains("秒"));
        assertTrue(codeBtn.isSelected());
        assertFalse(codeBtn.isEnabled());

        submit(a, server.state.vcodes.get(phone), "654321");
        waitFor(a::isFinishing);
        assertEquals("密码修改成功！", LatestToast.text());
        // The account object added above is read after the reset, so the server changed that row
        // in place.
        assertEquals("654321", account.getString("password"));
        assertFalse(logsIn(phone, "123456"));
        assertTrue(logsIn(phone, "654321"));
    }

    /** Logs in on the login screen; true when it opens home, false when it shows an error. */
    private boolean logsIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_view_user_account)).setText(phone);
        ((EditText) login.findViewById(R.id.login_view_user_password)).setText(password);
        // Clearing toasts first means any toast seen below belongs to this attempt. That is how a
        // refused login is told apart from one still running.
        ShadowToast.reset();
        login.findViewById(R.id.login_view_commit_btn).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login.isFinishing();
    }

    @Test
    public void wrongCodeShowsTheServerError() {
        PasswordActivity a = open(BROKER);
        submit(a, "000000", "654321");
        waitFor(() -> "验证码错误".equals(LatestToast.text()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void shortPasswordIsRefusedBeforeSending() {
        PasswordActivity a = open(BROKER);
        int requests = server.state.log.size();
        // A 3-character password fails the 6 to 18 length check before any request is sent.
        submit(a, "123456", "123");
        idle();
        assertEquals("密码长度需为6~18位！", LatestToast.text());
        assertEquals(requests, server.state.log.size());
    }
}
