/*
 * Drives the home screen, MainActivity, as the broker account against the test server's in-memory
 * tables. setUnread and unread edit and count the broker's station_messages rows under the server
 * state's lock, home logs in and opens the screen, and badge reads the unread badge as the user
 * sees it. One test checks the tab strip and the personal centre, one walks the badge from "9+" to
 * a number to hidden by paging through messages, and one checks the double-Back warning and its
 * static counter.
 */
package com.telrimex.personalbroker.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.ui.personal.MessageActivity;
import com.telrimex.personalbroker.ui.personal.fragment.PersonalCenterFragment;
import com.telrimex.personalbroker.util.MainTab;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its tabs, the unread badge fed by MessageCountService, and Back to exit. */
public class PersonalTabHomeTest extends AppTestBase {

    /** Makes the newest n of the broker's messages unread, the others read; answers how many there are. */
    private int setUnread(int n) {
        // Holds server.state's monitor while editing, so the rows don't change under other code
        // that locks the same object.
        synchronized (server.state) {
            List<JSONObject> mine = server.state.rows("station_messages", r -> "101".equals(r.getString("merchant_id")));
            // Sorts newest first by numeric id. With ids 1 to 14 and n = 12, ids 14 down to 3 get
            // "0" (unread) and ids 2 and 1 get "1" (read).
            mine.sort((x, y) -> Integer.parseInt(y.getString("id")) - Integer.parseInt(x.getString("id")));
            for (int i = 0; i < mine.size(); i++) {
                mine.get(i).put("status", i < n ? "0" : "1");
            }
            return mine.size();
        }
    }

    private long unread() {
        synchronized (server.state) {
            // Counts the broker's rows still at status "0", the value setUnread uses for unread.
            return server.state.rows("station_messages", r -> "101".equals(r.getString("merchant_id"))
                    && "0".equals(r.getString("status"))).size();
        }
    }

    private MainActivity home() {
        loginAs(BROKER);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static String badge(MainActivity a) {
        // An empty string stands for a hidden badge, so a test can wait for "" once everything is
        // read.
        return a.messageCountView.getVisibility() == View.VISIBLE ? a.messageCountText.getText().toString() : "";
    }

    @Test
    public void homeOpensWithTheBuiltTabsAndThePersonalCentreLast() {
        MainActivity a = home();
        TabWidget tabs = a.mTabHost.getTabWidget();
        int brokerTabs = 0;
        for (MainTab t : MainTab.values()) {
            // Category 2 tabs are left out for the broker, so the expected count is every MainTab
            // value minus those.
            brokerTabs += t.getCategory() == 2 ? 0 : 1;
        }
        assertEquals(brokerTabs, tabs.getTabCount());
        View last = tabs.getChildTabViewAt(tabs.getTabCount() - 1);
        assertEquals("我的", ((TextView) last.findViewById(R.id.tab_title)).getText().toString());
        last.performClick();
        idle();
        assertEquals(PersonalCenterFragment.class, a.getSupportFragmentManager().findFragmentByTag("我的").getClass());
        waitFor(() -> "张三".equals(((TextView) a.findViewById(R.id.personal_name)).getText().toString()));
    }

    @Test
    public void badgeShowsTheUnreadCountAndHidesWhenAllAreRead() {
        int all = setUnread(12);
        MainActivity a = home();
        // With 12 unread, the badge caps its text at "9+".
        waitFor(() -> "9+".equals(badge(a)));

        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = m.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() == 10);
        m.onBackPressed();
        // Leaving the list after its first page of 10 should leave 2 of the 12 unread on the
        // server.
        waitFor(() -> unread() == 2);
        // Moves the main looper's clock on 61 seconds so delayed work queued there runs; only
        // after that is the badge expected to read "2".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> "2".equals(badge(a)));

        MessageActivity m2 = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list2 = m2.findViewById(R.id.lv_message);
        waitFor(() -> list2.getAdapter().getCount() == 10);
        // Loads the next page so every message has been shown; afterwards none should remain
        // unread.
        m2.onLoad();
        waitFor(() -> list2.getAdapter().getCount() == all);
        m2.onBackPressed();
        waitFor(() -> unread() == 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> "".equals(badge(a)));
    }

    @Test
    public void firstBackWarnsAndTwoSecondsLaterBackWarnsAgain() throws InterruptedException {
        MainActivity a = home();
        a.onBackPressed();
        assertEquals("双击退出应用！", LatestToast.text());
        // the state in which the next Back takes the System.exit branch
        assertEquals(0, MainActivity.backPressCount);
        // Waits in wall-clock time without running the main looper. The counter is expected back
        // at -1 afterwards, so the next Back is handled as a first press again.
        Thread.sleep(2300);
        assertEquals(-1, MainActivity.backPressCount);
        ShadowToast.reset();
        a.onBackPressed();
        assertEquals("双击退出应用！", LatestToast.text());
        assertFalse(a.isFinishing());
        // backPressCount is static, so it is reset here; otherwise later tests in the same process
        // would start inside the exit window.
        MainActivity.backPressCount = -1;
    }
}
