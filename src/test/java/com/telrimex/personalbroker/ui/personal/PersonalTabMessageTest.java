/*
 * Tests the message list in MessageActivity against the station_messages rows in server.state.
 * Setup logs in as BROKER, opens the activity and waits until the first page of at least ten rows
 * is shown. One test checks the first page against the table, scrolls to the end and drags to load
 * the rest, then adds a message and refreshes. The other test taps a row and checks that its
 * stored status becomes "1".
 */
package com.telrimex.personalbroker.ui.personal;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.MessageVO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The message list: the server's messages, pull-to-refresh, the next page at the end, marking read. */
public class PersonalTabMessageTest extends AppTestBase {

    private MessageActivity screen;
    private ListView list;

    @Before
    public void open() {
        loginAs(BROKER);
        screen = Robolectric.buildActivity(MessageActivity.class).setup().visible().get();
        list = screen.findViewById(R.id.lv_message);
        // The first page holds ten rows, as the test below asserts, so waiting for ten means the
        // page has arrived.
        waitFor(() -> list.getAdapter().getCount() >= 10);
    }

    private MessageVO row(int i) {
        return (MessageVO) list.getAdapter().getItem(i);
    }

    private JSONObject message(String id) {
        return server.state.first("station_messages", m -> id.equals(m.getString("id")));
    }

    /**
     * A 100-pixel upward drag (y 400 to 300 over 100 ms) sent to the refresh layout; with the list
     * at its last row this is the gesture that asks for the next page.
     */
    private void dragUp() {
        long t = SystemClock.uptimeMillis();
        screen.base_list_refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        screen.base_list_refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        screen.base_list_refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void listShowsThePagesAndRefreshShowsANewMessage() {
        // Counted before paging; after one drag the list must hold exactly this many rows.
        int mine = server.state.rows("station_messages", m -> "101".equals(m.getString("merchant_id"))).size();
        assertEquals(10, list.getAdapter().getCount());
        // Row 0 must be the message with id 12.
        assertEquals(message("12").getString("content"), row(0).getContent());

        // Selecting row 9, the last of the first ten, puts the list at its end so the drag below
        // loads more instead of refreshing.
        list.setSelection(9);
        idle();
        dragUp();
        waitFor(() -> list.getAdapter().getCount() == mine);

        JSONObject added = new JSONObject();
        added.put("id", "99");
        added.put("merchant_id", "101");
        added.put("content", "新消息：请查看佣金");
        // Status "0" makes the new message unread.
        added.put("status", "0");
        synchronized (server.state) {
            server.state.table("station_messages").add(added);
        }
        // Called directly instead of by gesture; a refresh goes back to the first page, so the
        // count falls to ten with message 99 on top.
        screen.onRefresh();
        waitFor(() -> list.getAdapter().getCount() == 10 && "99".equals(row(0).getId()));
    }

    @Test
    public void tappedMessageIsMarkedReadOnTheServer() {
        // Set to unread first so the test can see the change to "1".
        message(row(0).getId()).put("status", "0");
        // getView(0, null, list) builds a fresh row view for position 0 to pass as the clicked
        // view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        screen.onBackPressed();
        waitFor(() -> "1".equals(message(row(0).getId()).getString("status")));
    }
}
