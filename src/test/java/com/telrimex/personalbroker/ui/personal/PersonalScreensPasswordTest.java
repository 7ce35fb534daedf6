/*
 * Changes the logged-in account's password through the modify-password mode of
 * PersonalPublicActivity. The test requests a code and shows that a wrong code leaves the stored
 * password at 123456. It then submits the real code, which it reads from the stub server's vcodes
 * map once the request arrives, and confirms that a fresh login with the new password reaches the
 * home screen.
 */
package com.telrimex.personalbroker.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class PersonalScreensPasswordTest extends PersonalScreensTestBase {

    private static final String PHONE = "13800000055";

    @Test
    public void changesPasswordWithTheCodeAndRefusesAWrongOne() {
        loginAs(PHONE);
        PersonalPublicActivity a = open(PersonalPublicActivity.MODE_MODIFY_PASSWORD);
        assertEquals(PHONE, text(a, R.id.forget_password_phone));
        assertFalse(a.findViewById(R.id.forget_password_phone).isEnabled());

        click(a, R.id.forget_password_phone_code_get);
        waitFor(() -> server.state.vcodes.containsKey(PHONE));
        String code = server.state.vcodes.get(PHONE);
        // Picks whichever of two codes differs from the real one, so the first attempt is always
        // wrong.
        type(a, R.id.forget_password_phone_code, code.equals("111111") ? "222222" : "111111");
        type(a, R.id.forget_password, "654321");
        click(a, R.id.forget_password_commit);
        waitFor(() -> "验证码错误".equals(LatestToast.text()));
        assertEquals("123456", server.state.first("accounts", r -> PHONE.equals(r.getString("phone"))).getString("password"));

        // Only the code is retyped, because the new password is still in its field from the failed
        // attempt.
        type(a, R.id.forget_password_phone_code, code);
        click(a, R.id.forget_password_commit);
        waitFor(() -> "654321".equals(server.state.first("accounts", r -> PHONE.equals(r.getString("phone"))).getString("password")));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_view_user_account, PHONE);
        type(login, R.id.login_view_user_password, "654321");
        click(login, R.id.login_view_commit_btn);
        // peekNextStartedActivity leaves the intent in place, so repeated polls keep seeing it.
        waitFor(() -> {
            android.content.Intent next = Shadows.shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
