/*
 * Exercises AddCustomerActivity against the stub server. A new customer is stored and the form
 * closes; edit mode, entered through the user extras, fills the form and updates the same
 * customer. Local checks refuse an empty name or a bad phone before any request, and a server
 * refusal leaves the form open with its text. open logs in and builds the screen, fill types name
 * and phone, and customer() finds the stored row by phone.
 */
package com.telrimex.personalbroker.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;

import org.junit.Test;
import org.robolectric.Robolectric;

/** AddCustomerActivity: adding, editing, and the form's refusals. */
public class OlderCustomerAddTest extends AppTestBase {

    /**
     * The login comes before the activity is built so its setup already sees the broker session.
     */
    private AddCustomerActivity open(Intent intent) {
        loginAs(BROKER);
        return Robolectric.buildActivity(AddCustomerActivity.class, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce re-arms there). */
    static void click(android.view.View v) {
        v.performClick();
        idle();
    }

    private static void fill(AddCustomerActivity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.add_customer_name)).setText(name);
        ((EditText) a.findViewById(R.id.add_customer_phone)).setText(phone);
    }

    /**
     * Matches merchant_id 101 and the phone in the form the server stores it.
     */
    private JSONObject customer(String phone) {
        return server.state.first("broker_customers", c -> "101".equals(c.getString("merchant_id"))
                && phone.equals(c.getString("user_phone")));
    }

    @Test
    public void addsACustomerAndCloses() {
        AddCustomerActivity a = open(new Intent());
        // The phone is typed with dashes; the lookup below uses 13911112222, so the save stores
        // digits only.
        fill(a, "沈若", "139-1111-2222");
        // Tapping tv_add_falman chooses the sex that is stored as 女.
        click(a.findViewById(R.id.tv_add_falman));
        click(a.findViewById(R.id.add_customer_commit_btn));
        // The form finishing is the sign that the save answer came back.
        waitFor(a::isFinishing);
        JSONObject c = customer("13911112222");
        assertEquals("沈若", c.getString("user_name"));
        assertEquals("女", c.getString("user_sex"));
        assertEquals("添加客户成功", LatestToast.text());
    }

    @Test
    public void editModeFillsFromExtrasAndUpdates() {
        // A user_id extra, here 701, puts the form in edit mode and fills it from the other
        // extras.
        AddCustomerActivity a = open(new Intent().putExtra("user_id", "701").putExtra("user_name", "冯远")
                .putExtra("user_phone", "13712345678").putExtra("user_sex", "男").putExtra("user_remark", "看两房"));
        assertEquals("冯远", ((EditText) a.findViewById(R.id.add_customer_name)).getText().toString());
        assertEquals("看两房", ((EditText) a.findViewById(R.id.et_customer_manager)).getText().toString());
        fill(a, "冯远航", "13712345678");
        click(a.findViewById(R.id.add_customer_commit_btn));
        waitFor(a::isFinishing);
        JSONObject c = customer("13712345678");
        // The stored row keeps user_id 701, so the save updated the existing customer instead of
        // adding one.
        assertEquals("701", c.getString("user_id"));
        assertEquals("冯远航", c.getString("user_name"));
        assertEquals("修改客户成功", LatestToast.text());
    }

    @Test
    public void emptyNameOrBadPhoneIsRefused() {
        AddCustomerActivity a = open(new Intent());
        // Snapshot of the server's request log; the same size at the end proves neither refusal
        // sent a request.
        int requests = server.state.log.size();
        fill(a, "", "13933334444");
        click(a.findViewById(R.id.add_customer_commit_btn));
        assertEquals("请输入客户姓名！", LatestToast.text());
        // Seven digits fail the phone format check.
        fill(a, "钱多", "1234567");
        click(a.findViewById(R.id.add_customer_commit_btn));
        assertEquals("手机格式不正确！", LatestToast.text());
        // Runs pending tasks before checking that the form did not close.
        idle();
        assertFalse(a.isFinishing());
        assertEquals(requests, server.state.log.size());
    }

    @Test
    public void aRefusedSaveKeepsTheFormOpen() {
        AddCustomerActivity a = open(new Intent());
        // 13712345678 is already stored for this broker, as the edit test relies on, so the server
        // refuses it as an existing customer.
        fill(a, "冯远二", "13712345678");
        click(a.findViewById(R.id.add_customer_commit_btn));
        waitFor(() -> "该客户已存在".equals(LatestToast.text()));
        assertFalse(a.isFinishing());
        assertEquals("冯远二", ((EditText) a.findViewById(R.id.add_customer_name)).getText().toString());
    }
}
