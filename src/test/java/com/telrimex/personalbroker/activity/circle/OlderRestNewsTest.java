/*
 * Checks the building-news screen against the stub server's seeded data. With a build_id extra it
 * lists one building's news newest first; without one it lists every building's news, and tapping
 * a row's building name opens that building's detail with its id. news() builds the activity and
 * waits until the list has rows, and field() reads one text view from a freshly built row.
 */
package com.telrimex.personalbroker.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.newhouse.NewHouseDetailActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Building news: one building's, newest first, or every building's without an id. */
public class OlderRestNewsTest extends AppTestBase {

    /**
     * The list fills from an asynchronous server reply, so it is read only once it has rows; a
     * list that stays empty makes waitFor fail.
     */
    private ListView news(Intent in) {
        FloorDynamiciActivity a = Robolectric.buildActivity(FloorDynamiciActivity.class, in).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv_floordynamici);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        return lv;
    }

    private static TextView field(ListView lv, int i, int id) {
        // getView with a null convertView builds a new row from the adapter's data, independent of
        // what is on screen.
        return (TextView) lv.getAdapter().getView(i, null, lv).findViewById(id);
    }

    @Test
    public void oneBuildingsNewsNewestFirst() {
        loginAs(BROKER);
        ListView lv = news(new Intent(app, FloorDynamiciActivity.class).putExtra("build_id", "1"));
        // Building 1 has three news items in the seeded data.
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("翠湖花园佣金上调", field(lv, 0, R.id.tv_cynamici_content).getText().toString());
        assertEquals("翠湖花园二期本周六加推，欢迎带客", field(lv, 1, R.id.tv_cynamici_content).getText().toString());
        assertEquals("2024-06-10 09:30", field(lv, 2, R.id.tv_dynamici_date).getText().toString());
        // In the one-building list the row's rl_floordynamici section is hidden.
        assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_floordynamici).getVisibility());
    }

    @Test
    public void allBuildingsNewsAndABuildingOpens() {
        loginAs(BROKER);
        ListView lv = news(new Intent(app, FloorDynamiciActivity.class));
        // Six items across all buildings.
        assertEquals(6, lv.getAdapter().getCount());
        assertEquals("滨海明珠认筹开始", field(lv, 1, R.id.tv_cynamici_content).getText().toString());
        TextView building = field(lv, 1, R.id.tv_floordynamici_position);
        assertEquals("滨海明珠", building.getText().toString());
        building.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is news of 滨海明珠, whose id is 2, so the detail is opened with build_id 2.
        assertEquals("2", detail.getStringExtra("build_id"));
    }
}
