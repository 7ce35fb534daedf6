package com.telrimex.personalbroker.ui.customer.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening the customer tab and reading its rows, for the customer tests. */
public abstract class CustomersTestBase extends AppTestBase {

    MainActivity main;
    CustomerManagerFragment tab;

    /** Opens MainActivity as the broker and taps the customer tab; waits for the first page. */
    CustomerManagerFragment openTab(String phone) {
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        // The customer tab is found by its title text, not by its position.
        for (int i = 0; i < host.getTabWidget().getTabCount(); i++) {
            View indicator = host.getTabWidget().getChildTabViewAt(i);
            if (main.getString(R.string.tab_customer).equals(text(indicator, R.id.tab_title))) {
                indicator.performClick();
            }
        }
        // Lets the tab's fragment attach before the fragment manager is searched.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerManagerFragment) {
                tab = (CustomerManagerFragment) f;
            }
        }
        // Both the first page and the status title bar must be filled before any test reads them.
        waitFor(() -> tab.customerAdapter.getCount() > 0 && ((ViewGroup) tab.customerTitle.getView()).getChildCount() > 1);
        return tab;
    }

    /** The records of a broker as the server holds them, newest first. */
    List<JSONObject> records(String merchant, String status) {
        // A null status matches every status. Rows keep the order the server holds them in.
        return server.state.rows("customer_records", r -> merchant.equals(r.getString("merchant_id"))
                && (status == null || status.equals(r.getString("status"))));
    }

    /** Each row's name and status tag as the list draws it. */
    List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tab.customerAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = tab.customerAdapter.getView(i, null, tab.mListView);
            out.add(text(row, R.id.customer_manager_name) + "/" + text(row, R.id.customer_manager_tag));
        }
        return out;
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce re-arms there). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    @After
    public void settle() {
        idle();
    }

    /** Taps a suggestion in a search box's drop-down list. */
    static void pick(AutoCompleteTextView box, int position) {
        // The drop-down must be showing before its popup can be taken from the application's
        // shadow.
        box.showDropDown();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> expected(List<JSONObject> records, int n) {
        List<String> out = new ArrayList<>();
        // `Math.min` handles lists shorter than `n`: 8 records with `n` = 15 give 8 strings.
        for (JSONObject r : records.subList(0, Math.min(n, records.size()))) {
            out.add(r.getString("user_name") + "/" + r.getString("status_chinese"));
        }
        return out;
    }
}
