/*
 * Checks the customer tab of MainActivity and the CustomerDetailActivity it opens. Each test
 * compares what the adapters draw with the customer_records and visit_records tables on the test
 * server. Every test starts from openTab or a login, drives the fragment's own listeners (refresh,
 * scroll, search box, item clicks), then waits for the adapters to reflect the server's answer.
 * Tests that add rows remove them at the end. The broker sees its own records and a report button;
 * the company sees merchant 201's records and no button.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.ui.customer.CustomerDetailActivity;
import com.telrimex.personalbroker.ui.newhouse.NewHouseDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The customer tab: list, status filter, refresh and paging, suggestions; the detail; visit records. */
public class CustomersTabTest extends CustomersTestBase {

    @Test
    public void tabListsTheBrokersRecordsWithStatus() {
        openTab(BROKER);
        // The first page holds at most 15 records, in the newest-first order that records()
        // returns.
        assertEquals(expected(records("101", null), 15), rows());
        // The single bottom child is the report button that CustomersReportTest taps.
        assertEquals(1, tab.baseListBottomArea.getChildCount());
    }

    @Test
    public void choosingAStatusNarrowsTheList() {
        openTab(BROKER);
        ViewGroup title = (ViewGroup) tab.customerTitle.getView();
        for (int i = 0; i < title.getChildCount(); i++) {
            // Clicks the title entry reading 已签约; the list should then hold only records with
            // status "7".
            if ("已签约".equals(((TextView) title.getChildAt(i)).getText().toString())) {
                click(title.getChildAt(i));
            }
        }
        List<String> signed = expected(records("101", "7"), 15);
        waitFor(() -> rows().equals(signed));
        // Keeps the filter check from passing vacuously: the filter must keep some records and
        // drop others.
        assertTrue(signed.size() > 0 && signed.size() < records("101", null).size());
    }

    @Test
    public void pullReloadsAndScrollingToTheEndLoadsMore() {
        openTab(BROKER);
        JSONObject added = new JSONObject();
        // Copies the broker's first record under a new id and name and inserts it at the head of
        // the table, so a reload should show it first.
        added.putAll(records("101", null).get(0));
        added.put("record_id", server.state.newId());
        added.put("user_name", "新客户");
        server.state.table("customer_records").add(0, added);

        tab.onRefresh();
        waitFor(() -> rows().get(0).startsWith("新客户/"));
        // A pull reload replaces the list with the first page again rather than appending to it.
        assertEquals(15, tab.customerAdapter.getCount());

        int total = records("101", null).size();
        // Reports 17 of 17 items visible, so the last item is on screen. Together with the idle
        // scroll state, this should fetch the next page until every record is listed.
        tab.onScroll(tab.mListView, 0, 17, 17);
        tab.onScrollStateChanged(tab.mListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> tab.customerAdapter.getCount() == total);
        assertEquals(expected(records("101", null), total), rows());
        server.state.table("customer_records").remove(added);
    }

    @Test
    public void twoCharactersSuggestNamesAndPickingOneShowsThatCustomer() {
        openTab(BROKER);
        int requests = server.state.log.size();
        // A single character sends no suggestion request, so the log size stays the same.
        tab.searchInput.setText("王");
        idle();
        assertEquals(requests, server.state.log.size());

        tab.searchInput.setText("王芳");
        // Two characters ask the server for names; "王芳" matches exactly one customer.
        waitFor(() -> tab.suggestionAdapter.getCount() == 1);
        pick(tab.searchInput, 0);
        waitFor(() -> tab.customerAdapter.getCount() == 1);
        assertEquals("王芳", tab.searchInput.getText().toString());
        assertEquals("王芳/已报备", rows().get(0));
    }

    @Test
    public void rowOpensDetailWithTheSectionsOfItsStatusAndTheBuildingRowOpensTheBuilding() {
        openTab(BROKER);
        JSONObject paid = records("101", "8").get(0);
        int position = records("101", null).indexOf(paid);
        // Adds the header count, because item positions in the ListView include header views.
        tab.mListView.performItemClick(null, position + tab.mListView.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), intent.getComponent().getClassName());

        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        View root = detail.findViewById(R.id.customer_detail_container_id);
        waitFor(() -> paid.getString("user_name").equals(text(root, R.id.customer_detail_name)));
        // A status "8" record shows 已结佣 and its commission. It also shows the visit, sign and buy
        // sections and the visit button, but not the chargeback or protection-time sections.
        assertEquals("已结佣", text(root, R.id.customer_detail_status_tag));
        assertEquals(paid.getString("commission_mo"), text(root, R.id.customer_detail_salary));
        for (int id : new int[]{R.id.customer_detail_salary_container_ll, R.id.customer_detail_visit_sign_container_ll,
                R.id.customer_detail_buy_container_ll, R.id.customer_detail_visit_btn}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, root.findViewById(R.id.customer_detail_chargeback_container_ll).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.customer_detail_protect_time_container).getVisibility());

        click(root.findViewById(R.id.customer_detail_area_attention_rl));
        Intent building = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), building.getComponent().getClassName());
        // The building row opens NewHouseDetailActivity with the record's building_id in the
        // build_id extra.
        assertEquals(paid.getString("building_id"), building.getStringExtra("build_id"));
    }

    @Test
    public void visitAreaListsVisitsAndAddingOneStoresAndListsIt() {
        loginAs(BROKER);
        Intent intent = new Intent(app, CustomerDetailActivity.class).putExtra("user_id", "115");
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.customer_detail_visit_container_ll).getVisibility() == View.VISIBLE);
        // The seeded visits for this customer are the rows with user_id "515"; the list should
        // show exactly that many.
        int seeded = server.state.rows("visit_records", r -> "515".equals(r.getString("user_id"))).size();
        VisitListFragment list = openVisits(detail);
        waitFor(() -> list.adapter.getCount() == seeded);

        // Back closes the visit list so that the detail's visit button can be tapped.
        detail.onBackPressed();
        idle();
        click(detail.findViewById(R.id.customer_detail_visit_btn));
        idle();
        VisitFragment form = (VisitFragment) detail.getSupportFragmentManager().findFragmentByTag("VisitFragment");
        int requests = server.state.log.size();
        // An empty record is refused with a toast, and no request is sent.
        click(form.btnCommit);
        assertEquals("请输入跟踪记录", LatestToast.text());
        assertEquals(requests, server.state.log.size());

        form.etContent.setText("客户复看，意向强");
        click(form.btnCommit);
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("VisitFragment") == null);
        // The new visit is expected at the head of visit_records, and the reopened list shows it
        // first.
        JSONObject stored = server.state.table("visit_records").getJSONObject(0);
        assertEquals("客户复看，意向强", stored.getString("content"));
        assertEquals("515", stored.getString("user_id"));

        VisitListFragment again = openVisits(detail);
        waitFor(() -> again.adapter.getCount() == seeded + 1);
        assertEquals("客户复看，意向强", text(again.adapter.getView(0, null, again.mListView), R.id.visit_record_content));
        server.state.table("visit_records").remove(stored);
    }

    /**
     * Taps the visit area, runs the looper, and returns the VisitListFragment the tap added, found
     * by its tag.
     */
    static VisitListFragment openVisits(CustomerDetailActivity detail) {
        click(detail.findViewById(R.id.customer_detail_visit_container_ll));
        idle();
        return (VisitListFragment) detail.getSupportFragmentManager().findFragmentByTag("VisitListFragment");
    }

    @Test
    public void companyHasNoReportButtonAndSeesItsOwnRecords() {
        openTab(COMPANY);
        assertEquals(0, tab.baseListBottomArea.getChildCount());
        assertEquals(expected(records("201", null), 15), rows());
        // 王芳 is one of the broker's customers, so its absence shows the company is not served the
        // broker's list.
        assertFalse(rows().contains("王芳/已报备"));
    }
}
