/*
 * SearchActivity lists buildings, and typing in its search field narrows the list to matching
 * names through the stub server. Tapping a row's tv_shoucang stores or removes a follow of
 * merchant 101, shown by the praise1 or praise2 icon. search() builds a new activity each time, so
 * a second search re-reads the server's state as a reload would.
 */
package com.telrimex.personalbroker.activity.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Building search: typing lists the matches; a row's follow is stored, shown after a reload, and undone. */
public class OlderRestSearchTest extends AppTestBase {

    /** Opens the search, waits for its first list, types the text and waits for the matches. */
    private ListView search(String text, int matches) {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.search_listview);
        // The first, unfiltered list must arrive before typing, or its rows could be taken for the
        // matches.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        ((EditText) a.findViewById(R.id.et_customer_manager_search)).setText(text);
        // Requires both the match count and the search text in the first name, since the
        // unfiltered list could have the same count.
        waitFor(() -> lv.getAdapter().getCount() == matches && name(lv, 0).contains(text));
        return lv;
    }

    private static String name(ListView lv, int i) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString();
    }

    private static int followIcon(ListView lv, int i) {
        View b = lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_shoucang);
        // The icon is identified by the resource the background drawable was created from.
        return shadowOf(b.getBackground()).getCreatedFromResId();
    }

    private Object follow() {
        // Building 3 is 星河湾, the first row the test follows.
        return server.state.first("follows", f -> "101".equals(f.getString("merchant_id")) && "3".equals(f.getString("building_id")));
    }

    @Test
    public void searchFollowAndUnfollow() {
        loginAs(BROKER);
        ListView lv = search("星河", 2);
        assertEquals("星河湾", name(lv, 0));
        assertEquals("星河丹堤", name(lv, 1));
        // praise1 marks a building not followed.
        assertEquals(R.drawable.praise1, followIcon(lv, 0));

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_shoucang).performClick();
        waitFor(() -> follow() != null);

        // A new search stands in for reopening the screen, so the icon comes from the stored
        // follow.
        ListView again = search("星河湾", 1);
        assertEquals(R.drawable.praise2, followIcon(again, 0));
        again.getAdapter().getView(0, null, again).findViewById(R.id.tv_shoucang).performClick();
        waitFor(() -> follow() == null);
        assertEquals(R.drawable.praise1, followIcon(search("星河湾", 1), 0));
        assertNull(follow());
        // Unfollowing deletes only the follow; the building itself stays stored.
        assertNotNull(server.state.first("buildings", b -> "3".equals(b.getString("id"))));
    }

    @Test
    public void aTextThatMatchesNothingEmptiesTheList() {
        loginAs(BROKER);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.search_listview);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        ((EditText) a.findViewById(R.id.et_customer_manager_search)).setText("无此楼盘");
        // A text with no match must empty the list; otherwise waitFor fails.
        waitFor(() -> lv.getAdapter().getCount() == 0);
    }
}
