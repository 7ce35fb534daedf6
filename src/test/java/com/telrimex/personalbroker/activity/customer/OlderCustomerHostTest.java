/*
 * CustomerActivity reads FRAGMENT_INDEX and puts the matching fragment into customer_container.
 * The test checks that 65536 shows the report form, that 131072 and 327680 show record lists which
 * fill from the server, and that 262144 with a record's extras shows its detail with that record's
 * name. shown() builds a fresh activity for each index and returns the fragment in the container.
 */
package com.telrimex.personalbroker.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.fragment.AllRecorderFragment;
import com.telrimex.personalbroker.activity.customer.fragment.CustomerDetailFragment;
import com.telrimex.personalbroker.ui.customer.fragment.ReportCustomerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** CustomerActivity shows the screen its fragment_index names. */
public class OlderCustomerHostTest extends AppTestBase {

    private Fragment shown(Intent intent) {
        CustomerActivity host = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        // After setup the fragment attached to the container is the one the index chose.
        return host.getSupportFragmentManager().findFragmentById(R.id.customer_container);
    }

    @Test
    public void eachIndexOpensItsScreen() {
        loginAs(COMPANY);
        Fragment report = shown(new Intent().putExtra(CustomerActivity.FRAGMENT_INDEX, 65536));
        assertEquals(ReportCustomerFragment.class, report.getClass());
        assertNotNull(report.getView().findViewById(R.id.report_customer_commit));

        for (int index : new int[]{131072, 327680}) {
            AllRecorderFragment records = (AllRecorderFragment) shown(new Intent().putExtra(CustomerActivity.FRAGMENT_INDEX, index));
            // The first pager page's list must receive rows; if it never does, waitFor fails.
            ListView lv = records.pagers.get(0).rootview.findViewById(R.id.lv_all_recorder);
            waitFor(() -> lv.getCount() > 0);
        }

        // The expected name comes from a stored record of merchant 201 rather than a fixed string.
        JSONObject record = server.state.first("customer_records", r -> "201".equals(r.getString("merchant_id")));
        // TAG names the calling list, and Record_id and status are passed as that list passes them
        // when a row is tapped.
        Fragment detail = shown(new Intent().putExtra(CustomerActivity.FRAGMENT_INDEX, 262144)
                .putExtra("TAG", "AllRecorderFragment").putExtra("Record_id", record.getString("record_id"))
                .putExtra("record_status_chinese", record.getString("status_chinese")));
        assertEquals(CustomerDetailFragment.class, detail.getClass());
        TextView name = detail.getView().findViewById(R.id.detail_customer_name);
        // The detail fills its name from an asynchronous request, hence the wait.
        waitFor(() -> record.getString("user_name").equals(name.getText().toString()));
    }
}
