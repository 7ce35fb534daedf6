/*
 * Exercises the new-house tab of the home screen and the booking flow it leads into, against the
 * stub server. openList logs in as a broker, builds the main screen, finds its NewHouseFragment
 * and waits for the first page. The list tests then drive its list view, filter bar and search box
 * and read the adapter. The booking tests reach OrderActivity either through a row's button via
 * tapOrder, which needs the main field that openList sets, or by starting it with building extras.
 * They then tick customers with pickCustomers, commit on the time step and check the server's
 * bookings table. Tests that edit server rows put them back in a finally block.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.customer.fragment.ReportCustomerFragment;
import com.telrimex.personalbroker.ui.newhouse.OrderActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** The new-house tab: list, paging, filter bar, search box, booking a viewing. */
public class NewHouseTest extends AppTestBase {

    /**
     * Set by openList and read by tapOrder, which catches the intents this screen starts. Call
     * openList before tapOrder.
     */
    MainActivity main;

    NewHouseFragment openList() {
        loginAs(BROKER);
        main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        NewHouseFragment fragment = null;
        // Keeps the last NewHouseFragment among the attached fragments. If none is attached, the
        // wait below throws on null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHouseFragment) {
                fragment = (NewHouseFragment) f;
            }
        }
        // A final copy so the lambda can read it.
        final NewHouseFragment list = fragment;
        waitFor(() -> list.adapter.getCount() > 0);
        return list;
    }

    /** The names in the list's rows as laid out on screen. */
    static List<String> shownNames(NewHouseFragment f) {
        // Idles first so the rows are laid out for the current adapter contents. Children without
        // a name view are skipped.
        shadowOf(getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        ListView list = f.mListView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_house_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Ten evenly spaced moves 30 ms apart let the list see a gradual drag instead of a jump.
        // The 2 s idle afterwards lets any scrolling and loading it starts run.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void listShowsBuildingsFromServer() {
        NewHouseFragment f = openList();
        assertEquals(10, f.adapter.getCount());
        // Child 0 is not a data row, so the first building is child 1. tapOrder and pickCustomers
        // use the same one-row offset.
        View row = f.mListView.getChildAt(1);
        assertEquals("翠湖花园", ((TextView) row.findViewById(R.id.item_house_name)).getText().toString());
        assertEquals("15800", ((TextView) row.findViewById(R.id.item_house_price)).getText().toString());
        assertEquals("深圳市南山区100号", ((TextView) row.findViewById(R.id.item_house_address)).getText().toString());
        assertEquals("1万/套", ((TextView) row.findViewById(R.id.item_house_salary)).getText().toString());
        assertFalse(row.findViewById(R.id.tv_new_house_title).isShown());
    }

    @Test
    public void scrollingToTheEndLoadsPage2AndRefreshReloadsPage1() {
        NewHouseFragment f = openList();
        // Selecting past the end scrolls to the last row, so the upward drag pulls beyond it.
        f.mListView.setSelection(f.adapter.getCount());
        shadowOf(getMainLooper()).idle();
        drag(f.mListView, 250, 30);
        waitFor(() -> f.adapter.getCount() == 20);
        // Page 2 appends ten rows, so index 10 is its first row, id 11.
        assertEquals("11", f.adapter.getList().get(10).getId());

        // what the pull-down ends in (its spinner animation does not run under Robolectric)
        f.onRefresh();
        waitFor(() -> f.adapter.getCount() == 10);
        f.mListView.setSelection(0);
        assertEquals("翠湖花园", shownNames(f).get(0));
    }

    @Test
    public void areaFilterNarrowsTheList() {
        NewHouseFragment f = openList();
        ViewGroup bar = (ViewGroup) f.titleView;
        // The bar's first child is the area selector. Popup item 1 picks 南山区, and every remaining
        // address must contain it.
        bar.getChildAt(0).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        popup.performItemClick(1);
        waitFor(() -> f.adapter.getCount() == 7);
        assertEquals("南山区", ((TextView) bar.getChildAt(0)).getText().toString());
        for (int i = 0; i < f.adapter.getCount(); i++) {
            assertTrue(f.adapter.getList().get(i).getAddress().contains("南山区"));
        }
    }

    @Test
    public void searchSuggestsPicksAndClears() {
        NewHouseFragment f = openList();
        f.searchView.requestFocus();
        f.searchView.setText("花园");
        waitFor(() -> f.searchAdapter.getCount() == 5);
        // the box opens its drop-down itself only in a visible window; Robolectric reports the window as gone
        f.searchView.showDropDown();

        // Picking a suggestion narrows the list to that one building. Pressing Enter below
        // searches the typed text and returns all seven matches.
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        popup.performItemClick(1);
        waitFor(() -> f.adapter.getCount() == 1);
        assertEquals("龙湖春江花园", shownNames(f).get(0));

        f.searchView.setText("花园");
        f.searchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> f.adapter.getCount() == 7);

        f.searchView.setText("");
        // Clearing the box brings back the unfiltered first page of ten.
        waitFor(() -> f.adapter.getCount() == 10);
    }

    /** Taps the row's "预约" and answers the booking screen it starts, or null. */
    OrderActivity tapOrder(NewHouseFragment f, int row) {
        f.mListView.getChildAt(row + 1).findViewById(R.id.new_house_order).performClick();
        // Polls for up to 3 s of wall-clock time, advancing the looper 50 ms at a time. peek
        // leaves the intent in place for the get call below.
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Null means no screen was started, as happens for an uncertified broker.
        return intent == null ? null : Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    static Fragment shown(OrderActivity order) {
        // Idling commits pending fragment transactions, so the container's current fragment is
        // returned.
        shadowOf(getMainLooper()).idle();
        return order.getSupportFragmentManager().findFragmentById(R.id.new_house_order_container);
    }

    /** Ticks the customers of these rows and presses "预约"; answers the time step. */
    static Fragment pickCustomers(OrderActivity order, int... rows) {
        NewHouseOrderFragment pick = (NewHouseOrderFragment) shown(order);
        waitFor(() -> pick.adapter.getCount() > 0);
        for (int row : rows) {
            // Position row + 1 skips the list's first child, and the id passed is the data index
            // row.
            pick.mListView.performItemClick(pick.mListView.getChildAt(row + 1), row + 1, row);
        }
        // The bottom area's first child moves on to the time step. With nothing ticked, the picker
        // stays shown.
        pick.baseListBottomArea.getChildAt(0).performClick();
        return shown(order);
    }

    @Test
    public void bookingTwoCustomersWithATimeIsStored() {
        NewHouseFragment f = openList();
        // Row 1 is the second building, id 2, which is why the bookings are filtered on
        // building_id 2.
        OrderActivity order = tapOrder(f, 1);
        NewHouseOrderTimeFragment time = (NewHouseOrderTimeFragment) pickCustomers(order, 0, 1);
        time.tvTime.performClick();
        shadowOf(getMainLooper()).idle();
        // Confirms the date dialog with its preset date. tvTime then holds the text the booking
        // must store.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit_date).performClick();
        shadowOf(getMainLooper()).idle();
        time.btnCommit.performClick();
        waitFor(order::isFinishing);

        assertEquals("预约成功！", ShadowToast.getTextOfLatestToast());
        List<JSONObject> booked = server.state.rows("bookings", b -> "2".equals(b.getString("building_id")));
        // Two ticked customers produce two booking rows.
        assertEquals(2, booked.size());
        assertEquals(time.tvTime.getText().toString(), booked.get(0).getString("order_date"));
    }

    @Test
    public void aReloadDropsTheTicksSoTheTickedCustomerIsBooked() {
        loginAs(BROKER);
        Intent intent = new Intent(app, OrderActivity.class).putExtra("BUILDING_ID", "4").putExtra("BUILDING_NAME", "万科城");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        NewHouseOrderFragment pick = (NewHouseOrderFragment) shown(order);
        waitFor(() -> pick.adapter.getCount() > 2);
        int all = pick.adapter.getCount();
        // The second customer's record id, which is expected to be the only one booked at the end.
        String second = pick.adapter.getList().get(1).getRecord_id();
        // the last customer is searched for, picked from the suggestions and ticked; then the search is cleared
        pick.searchView.requestFocus();
        pick.searchView.setText(pick.adapter.getList().get(all - 1).getUser_name());
        waitFor(() -> pick.searchAdapter.getCount() == 1);
        pick.searchView.showDropDown();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        waitFor(() -> pick.adapter.getCount() == 1);
        pick.mListView.performItemClick(pick.mListView.getChildAt(1), 1, 0);
        pick.searchView.setText("");
        waitFor(() -> pick.adapter.getCount() == all);
        shadowOf(getMainLooper()).idle();
        // After the reload no item is checked, even though one was ticked in the filtered list.
        assertEquals(0, pick.mListView.getCheckedItemCount());

        // Ticks row 1, the second customer, and sets the time as text instead of through the
        // dialog.
        NewHouseOrderTimeFragment time = (NewHouseOrderTimeFragment) pickCustomers(order, 1);
        time.tvTime.setText("2030-01-02");
        time.btnCommit.performClick();
        waitFor(order::isFinishing);
        List<JSONObject> booked = server.state.rows("bookings", b -> "4".equals(b.getString("building_id")));
        // The created rows are removed before the asserts, so they are gone even if a check fails.
        server.state.table("bookings").removeAll(booked);
        assertEquals(1, booked.size());
        assertEquals(second, booked.get(0).getString("record_id"));
    }

    @Test
    public void noCustomerOrNoTimeIsRefused() {
        loginAs(BROKER);
        Intent intent = new Intent(app, OrderActivity.class).putExtra("BUILDING_ID", "3").putExtra("BUILDING_NAME", "星河湾");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // With no customer ticked, pressing on keeps the picker shown.
        assertTrue(pickCustomers(order) instanceof NewHouseOrderFragment);
        assertEquals("请选择要预约客户！", LatestToast.text());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        NewHouseOrderTimeFragment time = (NewHouseOrderTimeFragment) pickCustomers(order, 0);
        time.btnCommit.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("请选择预约时间！", LatestToast.text());
        assertTrue(server.state.rows("bookings", b -> "3".equals(b.getString("building_id"))).isEmpty());
    }

    @Test
    public void uncertifiedBrokerIsToldAndStaysOnTheList() {
        NewHouseFragment f = openList();
        JSONObject certification = server.state.first("certifications", c -> "101".equals(c.getString("merchant_id")));
        // Status 1 for merchant 101 makes the certification check fail. The finally block sets it
        // back to 3.
        certification.put("status", "1");
        try {
            assertNull(tapOrder(f, 0));
            assertEquals("您还没有通过资质认证，请先认证！", ShadowToast.getTextOfLatestToast());
        } finally {
            certification.put("status", "3");
        }
    }

    @Test
    public void aCategoryOneAccountSeesNoCommission() {
        JSONObject account = server.state.first("accounts", a -> BROKER.equals(a.getString("phone")));
        account.put("category_id", "1");
        try {
            NewHouseFragment f = openList();
            // The row is built straight from the adapter, so no layout pass is needed to read it.
            // Category 1 hides the commission container.
            View row = f.adapter.getView(0, null, f.mListView);
            assertEquals("翠湖花园", ((TextView) row.findViewById(R.id.item_house_name)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.new_house_salary_container).getVisibility());
        } finally {
            account.put("category_id", "3");
        }
    }

    @Test
    public void bookingMenuOpensTheReportFormInTheSameScreen() {
        loginAs(BROKER);
        Intent intent = new Intent(app, OrderActivity.class).putExtra("BUILDING_ID", "3").putExtra("BUILDING_NAME", "星河湾");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        shown(order);
        Menu menu = shadowOf(order).getOptionsMenu();
        // The menu item swaps the report form into the same container without starting another
        // screen.
        menu.performIdentifierAction(R.id.report_customer_menu, 0);
        assertTrue(shown(order) instanceof ReportCustomerFragment);
    }

    @Test
    public void bookingTheServerRefusesKeepsTheScreenOpen() {
        loginAs(BROKER);
        // Building id 999 is one the booking is refused for. The screen must show the refusal and
        // stay open.
        Intent intent = new Intent(app, OrderActivity.class).putExtra("BUILDING_ID", "999").putExtra("BUILDING_NAME", "无此楼盘");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        NewHouseOrderTimeFragment time = (NewHouseOrderTimeFragment) pickCustomers(order, 0);
        time.tvTime.setText("2030-01-01");
        time.btnCommit.performClick();
        waitFor(() -> "楼盘不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!order.isFinishing());
    }
}
