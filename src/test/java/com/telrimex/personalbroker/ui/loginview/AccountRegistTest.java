/*
 * Tests the registration pages of PasswordActivity, opened on page 0: the first page registers an
 * agent and the second a company. codeAndCommit requests a code, reads it from the server's vcodes
 * and commits. waitForHome then waits for MainActivity to be started. The company test feeds the
 * org_code saved for the new company into a second agent registration, then checks that this agent
 * is joined to that company.
 */
package com.telrimex.personalbroker.ui.loginview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Registration as an agent or a company, and the agreement box. */
public class AccountRegistTest extends AppTestBase {

    private PasswordActivity open() {
        Intent intent = new Intent(app, PasswordActivity.class).putExtra(PasswordActivity.EXTRA_TO_FRAGMENT, 0);
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private void type(PasswordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Gets a code for the phone, types it and the password, and commits. */
    private void codeAndCommit(PasswordActivity a, String phone, int phoneId, int codeGetId, int codeId, int passwordId, int commitId) {
        type(a, phoneId, phone);
        // Drops any earlier code for this phone, so the wait below ends only once the new request
        // has stored one.
        server.state.vcodes.remove(phone);
        a.findViewById(codeGetId).performClick();
        waitFor(() -> server.state.vcodes.containsKey(phone));
        type(a, codeId, server.state.vcodes.get(phone));
        type(a, passwordId, "abc123");
        idle();
        a.findViewById(commitId).performClick();
    }

    private JSONObject account(String phone) {
        return server.state.first("accounts", r -> phone.equals(r.getString("phone")));
    }

    private void waitForHome(PasswordActivity a) {
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so later checks can still read it.
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void agentRegistersAndLogsIn() {
        String phone = "13600000021";
        PasswordActivity a = open();
        type(a, R.id.regist_agent_name, "王五");
        codeAndCommit(a, phone, R.id.regist_agent_phone_num, R.id.regist_agent_phone_code_get,
                R.id.regist_agent_phone_code, R.id.regist_agent_password, R.id.regist_agent_btn_commit);
        waitForHome(a);
        JSONObject account = account(phone);
        // Agents are stored with category "3"; the company test below expects "2".
        assertEquals("3", account.getString("category_id"));
        assertEquals("abc123", account.getString("password"));
        // The session token saved on the device must equal the one the server holds for the new
        // account.
        assertEquals(account.getString("authorization"), SpManager.getInstance().with(app).getString("authorization", ""));
    }

    @Test
    public void uncheckingTheAgreementDisablesCommit() {
        PasswordActivity a = open();
        // The agreement box starts checked, so commit starts enabled; one tap unchecks it.
        assertTrue(a.findViewById(R.id.regist_agent_btn_commit).isEnabled());
        a.findViewById(R.id.regist_agent_check_box).performClick();
        assertFalse(a.findViewById(R.id.regist_agent_btn_commit).isEnabled());
    }

    @Test
    public void agreementOpensTheServersPage() {
        PasswordActivity a = open();
        a.findViewById(R.id.regist_agent_agreement).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Expects an ACTION_VIEW intent for the userUrl of the server's first h5_pages row.
        assertEquals(server.state.first("h5_pages", r -> true).getString("userUrl"), page.getDataString());
    }

    @Test
    public void companyRegistersWithCategory2AndACodeThatAnAgentJoinsWith() {
        String phone = "13600000022";
        PasswordActivity a = open();
        ViewPager pager = a.findViewById(R.id.regist_view_pager);
        ((ViewGroup) a.findViewById(R.id.regist_top_tab)).getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        type(a, R.id.regist_company_name, "新居房产");
        type(a, R.id.regist_company_manager, "赵六");
        codeAndCommit(a, phone, R.id.regist_company_phone_num, R.id.regist_company_phone_code_get,
                R.id.regist_company_phone_code, R.id.regist_company_password, R.id.regist_company_btn_commit);
        waitForHome(a);
        assertEquals("2", account(phone).getString("category_id"));
        assertEquals("2", SpManager.getInstance().with(app).getString("category_id", ""));
        // The company's org_code, saved at login, is what a later agent types to join it.
        String code = SpManager.getInstance().with(app).getString("org_code", "");
        assertFalse(code.isEmpty());

        PasswordActivity b = open();
        type(b, R.id.regist_agent_name, "孙七");
        type(b, R.id.regist_agent_company_code, code);
        codeAndCommit(b, "13600000023", R.id.regist_agent_phone_num, R.id.regist_agent_phone_code_get,
                R.id.regist_agent_phone_code, R.id.regist_agent_password, R.id.regist_agent_btn_commit);
        waitFor(() -> account("13600000023") != null);
        JSONObject agent = account("13600000023");
        // Checks two things in one assertion: the agent's org_id is the company's merchant_id, and
        // its org_name is the company name typed above.
        assertEquals(account(phone).getString("merchant_id") + " 新居房产", agent.getString("org_id") + " " + agent.getString("org_name"));
    }
}
