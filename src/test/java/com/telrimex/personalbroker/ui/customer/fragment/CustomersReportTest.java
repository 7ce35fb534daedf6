/*
 * Exercises the report-customer form hosted in CustomerDetailActivity. The form is reached either
 * from the customer tab's bottom button or by starting the activity with the REPORT extra.
 * openForm stores the host activity and its ReportCustomerFragment in fields that refused and
 * pickArea read, so it must run first. One test fills every field, then checks the stored
 * customer_records row and the refreshed list. The other walks the form's client-side checks one
 * field at a time and ends with the server refusing a duplicate phone.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.ui.customer.CustomerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** Reporting a new customer from the customer tab's report button. */
public class CustomersReportTest extends CustomersTestBase {

    CustomerDetailActivity host;
    ReportCustomerFragment form;

    void openForm(Intent intent) {
        host = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        form = (ReportCustomerFragment) host.getSupportFragmentManager().findFragmentByTag(ReportCustomerFragment.TAG);
    }

    /** Submits and checks the refusal message, with no request sent. */
    void refused(String message) {
        int requests = server.state.log.size();
        click(form.reportCustomerCommit);
        // Runs the looper so that any request the tap started is already logged when the sizes are
        // compared.
        idle();
        assertEquals(message, LatestToast.text());
        assertEquals(requests, server.state.log.size());
    }

    void pickArea() {
        click(form.rlCity);
        // The first three children of the area dialog's content are lists. Tapping item 0 of each,
        // in order, sets the form's province, city and area, which the tests then read or rely on.
        ViewGroup lists = (ViewGroup) form.dialogHelper.getContentView();
        for (int i = 0; i < 3; i++) {
            ((ListView) lists.getChildAt(i)).performItemClick(null, 0, 0);
        }
    }

    @Test
    public void fullFormIsStoredAndShownInTheList() {
        openTab(BROKER);
        click(tab.baseListBottomArea.getChildAt(0));
        // A one-element array lets the waitFor lambda keep the intent, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        openForm(started[0].intent);

        form.etCustomerName.setText("陈晓");
        form.etCustomerPhoneFront.setText("138");
        form.etCustomerPhoneBehind.setText("5678");
        click(form.rlSexContainer);
        form.sexPopup.performItemClick(1);
        pickArea();
        click(form.rlTime);
        // Confirms the date dialog with its preset date, which the test later expects in
        // yyyy-MM-dd form.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_commit_date));
        form.actBuilding.setText("翠湖");
        // Building suggestions come from the server, so the adapter must fill before the first one
        // is picked; that pick is stored below as 翠湖花园 with id "1".
        waitFor(() -> form.buildingAdapter.getCount() > 0);
        pick(form.actBuilding, 0);
        String date = form.tvTime.getText().toString();
        assertFalse(form.area.isEmpty());
        String picked = form.province + form.city + form.area;
        click(form.reportCustomerCommit);

        waitFor(() -> "报备成功".equals(LatestToast.text()));
        // The server keeps the phone masked: the front "138" and back "5678" become "138****5678".
        JSONObject stored = server.state.first("customer_records", r -> "138****5678".equals(r.getString("phone")));
        assertNotNull(stored);
        assertEquals("101", stored.getString("merchant_id"));
        assertEquals("陈晓", stored.getString("user_name"));
        assertEquals(picked, stored.getString("province") + stored.getString("city") + stored.getString("area"));
        assertTrue(date.matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(date, stored.getString("order_date"));
        assertEquals("翠湖花园", stored.getString("building_name"));
        assertEquals("1", stored.getString("building_id"));
        // A successful report clears the form, and the second report below starts from that
        // cleared state.
        assertEquals("", form.etCustomerName.getText().toString());
        // a second report with no area picked is refused, not stored with the first one's area
        form.etCustomerName.setText("陈晓");
        form.etCustomerPhoneFront.setText("139");
        form.etCustomerPhoneBehind.setText("5678");
        click(form.rlSexContainer);
        form.sexPopup.performItemClick(1);
        refused("请选择省！");

        // Hands the host's result back to MainActivity through receiveResult. The list is then
        // expected to reload with the new customer at the top.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        shadowOf(main).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(host).getResultIntent());
        waitFor(() -> rows().get(0).equals("陈晓/已报备"));
        // Removes the stored row so that other tests reading the same table see only the seeded
        // data.
        server.state.table("customer_records").remove(stored);
    }

    @Test
    public void eachMissingFieldIsRefusedWithItsOwnMessage() {
        loginAs(BROKER);
        openForm(new Intent(app, CustomerDetailActivity.class).putExtra(CustomerDetailActivity.REPORT, true));
        refused("请输入客户姓名！");
        form.etCustomerName.setText("周敏");
        refused("手机格式不正确！");
        form.etCustomerPhoneFront.setText("130");
        refused("手机格式不正确！");
        form.etCustomerPhoneBehind.setText("1000");
        refused("请选择用户性别！");
        click(form.rlSexContainer);
        form.sexPopup.performItemClick(0);
        refused("请选择省！");
        // Sets province and city directly on the form to reach the later checks without going
        // through the dialog.
        form.province = "广东省";
        refused("请选择市！");
        form.city = "深圳市";
        refused("请选择区（县）！");
        pickArea();
        form.actBuilding.setText("楼");
        // Building text that matches no suggestion is refused, even when every other field is
        // valid.
        refused("请填选正确的楼盘");

        // the phone 130****1000 is already reported by this broker: the server refuses it
        form.actBuilding.setText("");
        int before = server.state.table("customer_records").size();
        // With the building field empty the client checks pass, so this tap is the one that
        // reaches the server.
        click(form.reportCustomerCommit);
        waitFor(() -> "该客户已报备".equals(LatestToast.text()));
        assertEquals(before, server.state.table("customer_records").size());
    }
}
