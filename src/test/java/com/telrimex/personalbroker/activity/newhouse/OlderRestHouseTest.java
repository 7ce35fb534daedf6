/*
 * Robolectric tests of three house screens, run against the server state from AppTestBase. The
 * screens are the building picker, the Report list of one building's customer records, and
 * HousePublicActivity hosting NewHouseFragment or NewDynamicFragment. Each test logs in as BROKER,
 * builds the activity and waits in filled until the list has rows. It then checks row text,
 * clicks, result intents, started intents or the latest toast. Tests that edit server rows restore
 * them in finally, so the other tests see the same data.
 */
package com.telrimex.personalbroker.activity.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.PublicActivity;
import com.telrimex.personalbroker.activity.newhouse.fragment.NewDynamicFragment;
import com.telrimex.personalbroker.activity.newhouse.fragment.NewHouseFragment;
import com.telrimex.personalbroker.host.LatestToast;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The older house screens: building picker, one building's customers, the 新楼盘 / 追新动态 host. */
public class OlderRestHouseTest extends AppTestBase {

    /**
     * The lists fill after setup returns, so the wait covers both a missing adapter and an empty
     * one.
     */
    private static ListView filled(Activity a, int listId) {
        ListView lv = (ListView) a.findViewById(listId);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return lv;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickerReturnsTheChosenBuilding() {
        loginAs(BROKER);
        SelectorHouseActivity a = Robolectric.buildActivity(SelectorHouseActivity.class).setup().get();
        ListView lv = filled(a, R.id.lv_selector_house);
        // getView with a null convert view renders the row fresh from the adapter's data,
        // independent of what the ListView has laid out.
        assertEquals("翠湖花园", text(lv.getAdapter().getView(0, null, lv), R.id.tv_selector_house_name));
        shadowOf(lv).performItemClick(0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The picker returns the building as two string extras, its id and its name.
        assertEquals("1", result.getStringExtra("building_id"));
        assertEquals("翠湖花园", result.getStringExtra("building_name"));
    }

    @Test
    public void pickerRefusesABuildingClosedToReports() {
        loginAs(BROKER);
        SelectorHouseActivity a = Robolectric.buildActivity(SelectorHouseActivity.class).setup().get();
        ListView lv = filled(a, R.id.lv_selector_house);
        assertEquals("滨海明珠", text(lv.getAdapter().getView(1, null, lv), R.id.tv_selector_house_name));
        // Row 1 is a building the server closes to reports: the click must keep the picker open
        // and show only a toast.
        shadowOf(lv).performItemClick(1);
        assertFalse(a.isFinishing());
        assertEquals("该楼盘暂时不能报备，请选择其他楼盘", LatestToast.text());
    }

    @Test
    public void pickerSearchesByNameAndClearingListsAllAgain() {
        loginAs(BROKER);
        SelectorHouseActivity a = Robolectric.buildActivity(SelectorHouseActivity.class).setup().get();
        ListView lv = filled(a, R.id.lv_selector_house);
        EditText box = (EditText) a.findViewById(R.id.et_new_house_search);
        box.setText("翠湖");
        // what the pull-down ends in
        a.onRefresh();
        // Two buildings match the search text, and the second matching one is expected at row 1.
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertEquals("翠湖山庄", text(lv.getAdapter().getView(1, null, lv), R.id.tv_selector_house_name));
        // No onRefresh follows, so the text change alone must bring back all ten buildings.
        box.setText("");
        waitFor(() -> lv.getAdapter().getCount() == 10);
    }

    @Test
    public void pickerSearchThatMatchesNothingEmptiesTheList() {
        loginAs(BROKER);
        SelectorHouseActivity a = Robolectric.buildActivity(SelectorHouseActivity.class).setup().get();
        ListView lv = filled(a, R.id.lv_selector_house);
        ((EditText) a.findViewById(R.id.et_new_house_search)).setText("无此楼盘");
        a.onRefresh();
        // A search that matches nothing must show the no-data toast and also drop the old rows,
        // not keep the previous list.
        waitFor(() -> "暂无数据！".equals(LatestToast.text()));
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void reportListsThatBuildingsRecordsAndOpensOne() {
        loginAs(BROKER);
        // Report takes the building id from its starting intent; building 2 has five records in
        // the test data.
        Intent in = new Intent(app, Report.class).putExtra("building_id", "2");
        Report a = Robolectric.buildActivity(Report.class, in).setup().get();
        ListView lv = filled(a, R.id.lv_report);
        assertEquals(5, lv.getAdapter().getCount());
        android.view.View first = lv.getAdapter().getView(0, null, lv);
        String name = text(first, R.id.tv_report_name);
        // The expected name comes from the server row with record_id 114, so row 0 must be that
        // record without the name being written into the test.
        assertEquals(server.state.first("customer_records", r -> "114".equals(r.getString("record_id"))).getString("user_name"), name);

        shadowOf(lv).performItemClick(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PublicActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets only the record id under Record_id; PublicActivity must then load
        // the same customer name on its own.
        assertEquals("114", detail.getStringExtra("Record_id"));
        PublicActivity p = Robolectric.buildActivity(PublicActivity.class, detail).setup().get();
        waitFor(() -> name.equals(((TextView) p.findViewById(R.id.detail_customer_name)).getText().toString()));
    }

    @Test
    public void reportRefreshWithNoRecordsLeftEmptiesTheList() {
        loginAs(BROKER);
        Intent in = new Intent(app, Report.class).putExtra("building_id", "2");
        Report a = Robolectric.buildActivity(Report.class, in).setup().get();
        ListView lv = filled(a, R.id.lv_report);
        // The returned rows are the server's live objects, so changing building_id here hides
        // every record of building 2 from the refresh.
        java.util.List<com.alibaba.fastjson.JSONObject> moved = server.state.rows("customer_records", r -> "2".equals(r.getString("building_id")));
        moved.forEach(r -> r.put("building_id", "moved"));
        try {
            a.onRefresh();
            waitFor(() -> "暂无数据！".equals(LatestToast.text()));
            assertEquals(0, lv.getAdapter().getCount());
        } finally {
            // Restores building 2 even when an assertion fails, so later tests still find its five
            // records.
            moved.forEach(r -> r.put("building_id", "2"));
        }
    }

    /**
     * Starts HousePublicActivity with the new-house fragment index and, when given, a TAG extra,
     * then returns whatever fragment sits in the container.
     */
    private static Fragment hosted(String tag) {
        Intent in = new Intent().putExtra(HousePublicActivity.FRAGMENT_INDEX, HousePublicActivity.NEW_HOUSE_FRAGMENT);
        if (tag != null) {
            in.putExtra(HousePublicActivity.TAG, tag);
        }
        HousePublicActivity a = Robolectric.buildActivity(HousePublicActivity.class, in.setClassName(
                "com.telrimex.personalbroker", HousePublicActivity.class.getName())).setup().get();
        idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.rl_house_public_container);
    }

    @Test
    public void housePublicShowsTheNewBuildingsOrTheirNews() {
        loginAs(BROKER);
        Fragment houses = hosted(null);
        assertEquals(NewHouseFragment.class, houses.getClass());
        ListView lv = (ListView) houses.getView().findViewById(R.id.lv_house_public);
        waitFor(() -> lv.getChildCount() > 0);
        android.view.View row = lv.getChildAt(0);
        assertEquals("翠湖花园", text(row, R.id.tv_new_house_title));
        assertEquals("2024-06-01", text(row, R.id.tv_start_time));
        // The child of the laid-out ListView is read here, not a fresh getView row, so isShown and
        // the image width reflect a real layout.
        assertTrue(row.findViewById(R.id.tv_new_house_title).isShown() && row.findViewById(R.id.iv_new_house).getWidth() > 0);
        assertFalse(row.findViewById(R.id.new_house_order).isShown());

        // The zhuixindongtai tag makes the same activity host NewDynamicFragment instead.
        Fragment news = hosted("zhuixindongtai");
        assertEquals(NewDynamicFragment.class, news.getClass());
        ListView nl = (ListView) news.getView().findViewById(R.id.lv_house_public);
        waitFor(() -> nl.getAdapter().getCount() > 0);
        assertEquals("翠湖花园佣金上调", text(nl.getAdapter().getView(0, null, nl), R.id.tv_new_dynamic));
    }
}
