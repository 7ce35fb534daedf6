/*
 * Tests LoginActivity. login types an account and password, taps commit and runs the looper;
 * logins counts requests to /broker/login.json in the server log. Empty or malformed input must be
 * refused without a request. A wrong password must show the server's message and store no token. A
 * good login must save the session in SpManager and open MainActivity.
 */
package com.telrimex.personalbroker.ui.loginview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.ui.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Login: refusals before sending, the server's refusals, and a stored session on success. */
public class CoreLoginTest extends AppTestBase {

    private LoginActivity login(String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.login_view_user_account)).setText(account);
        ((TextView) a.findViewById(R.id.login_view_user_password)).setText(password);
        a.findViewById(R.id.login_view_commit_btn).performClick();
        idle();
        return a;
    }

    private long logins() {
        // Counts only login requests, so other traffic during the test doesn't change the result.
        return server.state.log.stream().filter(l -> l.startsWith("/broker/login.json")).count();
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedWithoutSending() {
        long before = logins();
        login("", "123456");
        assertEquals("请输入帐号！", LatestToast.text());
        login(BROKER, "");
        assertEquals("请输入密码！", LatestToast.text());
        // Five digits fail the account format check.
        login("12345", "123456");
        assertEquals("帐号格式不正确！", LatestToast.text());
        idle();
        assertEquals(before, logins());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        login(BROKER, "654321");
        waitFor(() -> "密码错误".equals(LatestToast.text()));
        // The token stays empty, because a refused login saves nothing.
        assertEquals("", SpManager.getInstance().with(app).getString("authorization", ""));
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        LoginActivity a = login(COMPANY, "123456");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SpManager sp = SpManager.getInstance().with(app);
        assertEquals("201", sp.getString("merchant_id", ""));
        assertEquals(COMPANY, sp.getString("user_account", ""));
        // The saved values match the company account as the test server holds it: merchant 201,
        // category 2.
        assertEquals("auth-201", sp.getString("authorization", ""));
        assertEquals("2", sp.getString("category_id", ""));
        assertEquals("李经理", sp.getString("broker_name", ""));
        assertTrue(a.isFinishing());
    }
}
