/*
 * PublicActivity with index 524288 and TAG home_pager hosts an AllRecorderFragment whose ViewPager
 * has one page per entry of STATUS. Each page's rows are compared with merchant 201's
 * customer_records as stored() filters them. Scrolling and dragging loads the next 10, calling the
 * page's refresh listener reloads the first 10, the overtime button extends protection, and
 * tapping a row opens its detail. open() must run first because it sets host and records.
 */
package com.telrimex.personalbroker.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.fragment.AllRecorderFragment;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** PublicActivity's record pages (524288 + "home_pager"): status lists, paging, protection time, detail. */
public class OlderCustomerRecordsTest extends AppTestBase {

    /**
     * Entry i is the status filter of pager page i; null means no filter, so page 0 lists every
     * record.
     */
    private static final String[] STATUS = {null, "1", "2", "3", "10", "17", "26"};

    private PublicActivity host;
    private AllRecorderFragment records;

    private void open() {
        loginAs(COMPANY);
        Intent intent = new Intent().putExtra(PublicActivity.FRAGMENT_INDEX, 524288).putExtra(PublicActivity.TAG, "home_pager");
        host = Robolectric.buildActivity(PublicActivity.class, intent).setup().get();
        // Keeps the last fragment the manager holds; the cast fails if that one is not the records
        // fragment.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            records = (AllRecorderFragment) f;
        }
    }

    /** Shows page i and waits for its first answer to be listed. */
    private ListView page(int i, int expected) {
        records.viewPager.setCurrentItem(i);
        idle();
        ListView lv = list(i);
        // Waiting on the row count, not just any change, makes sure the answer for this page has
        // been listed.
        waitFor(() -> names(lv).size() == expected);
        return lv;
    }

    private ListView list(int i) {
        return records.pagers.get(i).rootview.findViewById(R.id.lv_all_recorder);
    }

    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        // Footer views are left out so the loading footer shown during load-more is not read as a
        // row.
        for (int i = 0; i < lv.getCount() - lv.getFooterViewsCount(); i++) {
            out.add(text(row(lv, i), R.id.tv_client_name));
        }
        return out;
    }

    private List<JSONObject> stored(String status) {
        return server.state.rows("customer_records", r -> "201".equals(r.getString("merchant_id"))
                && (status == null || status.equals(r.getString("status"))));
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Scrolls to the last row and drags up: the list asks for more and waits for the answer. */
    private static void loadMore(ListView lv) {
        // Puts the last row in view and lets the list lay out before the drag.
        lv.setSelection(lv.getCount() - 1);
        idle();
        RefreshLayout refresh = (RefreshLayout) lv.getParent();
        // A 100 px upward drag on the RefreshLayout around the list, from y 400 to 300.
        touch(refresh, MotionEvent.ACTION_DOWN, 400);
        touch(refresh, MotionEvent.ACTION_MOVE, 300);
        touch(refresh, MotionEvent.ACTION_UP, 300);
        // The footer appears as soon as the request goes out and is removed when its answer is
        // listed, so 1 proves the drag asked for more and 0 marks the answer.
        assertEquals(1, lv.getFooterViewsCount());
        waitFor(() -> lv.getFooterViewsCount() == 0);
    }

    /** Pull-to-refresh: what the refresh layout calls when a pull is released (its spinner animation does not run here). */
    private void pull(int i) {
        ((SwipeRefreshLayout.OnRefreshListener) records.pagers.get(i)).onRefresh();
    }

    private static List<String> names(List<JSONObject> rows, int n) {
        List<String> out = new ArrayList<>();
        // Math.min keeps short lists whole: n 10 with 3 rows gives all 3 names.
        for (JSONObject r : rows.subList(0, Math.min(n, rows.size()))) {
            out.add(r.getString("user_name"));
        }
        return out;
    }

    @Test
    public void eachStatusPageListsItsRecords() {
        open();
        for (int i = 0; i < STATUS.length; i++) {
            List<JSONObject> rows = stored(STATUS[i]);
            // The first answer holds at most 10 rows: 3 stored gives 3 rows, 25 stored gives 10.
            ListView lv = page(i, Math.min(10, rows.size()));
            assertEquals(names(rows, 10), names(lv));
            assertEquals(rows.get(0).getString("status_chinese"), text(row(lv, 0), R.id.tv_client_state));
        }
    }

    @Test
    public void scrollingLoadsMoreAndPullingReloads() {
        open();
        List<JSONObject> rows = stored(null);
        ListView lv = page(0, 10);
        loadMore(lv);
        // After one load-more the list holds the first 20 stored records in stored order.
        assertEquals(names(rows, 20), names(lv));
        // A JSON round trip copies row 1, so changing its id to 399 and its name leaves the stored
        // row as it was.
        JSONObject fresh = JSONObject.parseObject(rows.get(1).toJSONString());
        fresh.put("record_id", "399");
        fresh.put("user_name", "新客户");
        // Added at the front of the table so it comes first in the reloaded answer.
        server.state.table("customer_records").add(0, fresh);
        try {
            pull(0);
            waitFor(() -> "新客户".equals(names(lv).get(0)));
            // A reload replaces the list with one page of 10 instead of adding to the 20 already
            // shown.
            assertEquals(10, names(lv).size());
        } finally {
            // Removed in finally so the seeded table is restored even when the wait fails.
            server.state.table("customer_records").remove(fresh);
        }
    }

    @Test
    public void onePageOfOneRecordLoadsNoDuplicate() {
        open();
        // Page 6 (status 26) has one record, and asking for more must not list it twice.
        ListView lv = page(6, 1);
        loadMore(lv);
        assertEquals(names(stored("26"), 10), names(lv));
    }

    @Test
    public void extendingProtectionIsStoredAndShownOnReload() {
        open();
        List<JSONObject> rows = stored("1");
        ListView lv = page(1, rows.size());
        int i = 0;
        // Finds the first status-1 record flagged need_add_protect_time 1; without one the loop
        // runs past the end and throws.
        while (!"1".equals(rows.get(i).getString("need_add_protect_time"))) {
            i++;
        }
        JSONObject record = rows.get(i);
        // The remaining time is stored as a number followed by 天; for 12天 the expected value is 12
        // + 30 = 42.
        int days = Integer.parseInt(record.getString("protection_time_remaining").replace("天", "")) + 30;
        // Row 0 is a record without the flag, so its button is hidden.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.overtime_btn).getVisibility());
        View button = row(lv, i).findViewById(R.id.overtime_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor(() -> "延长保护期成功".equals(LatestToast.text()));
        // record is the stub server's own row, so the server's update shows up in it directly.
        assertEquals(days + "天", record.getString("protection_time_remaining"));
        pull(1);
        // Copied into an effectively final local so the lambda below can use it.
        int at = i;
        waitFor(() -> (days + "天").equals(text(row(lv, at), R.id.tv_status_time)));
    }

    @Test
    public void tappingARowOpensItsDetail() {
        open();
        JSONObject record = stored(null).get(2);
        ListView lv = page(0, 10);
        lv.performItemClick(row(lv, 2), 2, 2);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PublicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(record.getString("record_id"), next.getStringExtra("Record_id"));
        // The detail is a second PublicActivity built from the intent the tap started.
        PublicActivity detail = Robolectric.buildActivity(PublicActivity.class, next).setup().get();
        waitFor(() -> record.getString("user_name").equals(text(detail.getWindow().getDecorView(), R.id.detail_customer_name)));
        View root = detail.getWindow().getDecorView();
        assertEquals(record.getString("status_chinese"), text(root, R.id.tv_customer_state));
        assertEquals(record.getString("building_name"), text(root, R.id.detail_customer_houses));
        // The city line joins province, city and area with no separator.
        assertEquals(record.getString("province") + record.getString("city") + record.getString("area"),
                text(root, R.id.detail_customer_city));
        assertTrue(text(root, R.id.detail_customer_phone).length() > 0);
        for (int id : new int[]{R.id.detail_customer_name, R.id.detail_customer_phone, R.id.tv_customer_state}) {
            assertTrue(root.findViewById(id).isShown());
        }
        // On this detail the visit button stays hidden and the options menu has no items.
        assertFalse(root.findViewById(R.id.customer_detail_visit_btn).isShown());
        assertEquals(0, shadowOf(detail).getOptionsMenu().size());
    }
}
