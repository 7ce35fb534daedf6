/*
 * Drives the launch screen under Robolectric against the stub server and checks where it leads. On
 * a first start it shows a three-page guide; swiping left on the last page opens login and stores
 * the app's version code, and later starts skip the guide. A logged-in user whose version code is
 * already stored goes straight to the home screen. The update-check tests count requests to the
 * version endpoint in the server log. They show the check runs once per start and not again the
 * same day, and that a newer server version raises a dialog.
 */
package com.telrimex.personalbroker.ui.loginview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.util.AppInfo;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.loginview.fragment.GuideFragment;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start chain: splash, first-run guide, daily update check, returning user. */
public class CoreStartTest extends AppTestBase {

    /**
     * Builds and resumes the splash screen, then advances the paused main looper by 3.1 s so its
     * delayed steps run before the caller inspects the result.
     */
    private LoadingActivity splash() {
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        return a;
    }

    private long versionChecks() {
        // Counts version-check requests in the server's request log. Tests compare a value taken
        // before a start with one taken after, so entries logged earlier in the run do not matter.
        return server.state.log.stream().filter(l -> l.startsWith("/app/app_version.json")).count();
    }

    @Test
    public void firstStartShowsGuideThenLoginAndNextStartGoesStraightToLogin() {
        LoadingActivity a = splash();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(GuideFragment.TAG));
        ViewPager pager = (ViewPager) a.findViewById(R.id.guide_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages (index 2). The touch from x=600 to x=200 within 100
        // ms is a leftward fling past that last page, which is what moves on to login.
        pager.setCurrentItem(2, false);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 500, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 500, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Leaving the guide stores the current version code. The second splash below finds the
        // stored code equal to the current one and skips the guide.
        assertEquals(AppInfo.getInstance().getVersionCode(), SpManager.getInstance().with(app).getString("app_version_code", ""));

        LoadingActivity again = splash();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(GuideFragment.TAG));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningUserGoesFromSplashToHome() {
        loginAs(BROKER);
        // Storing the current version code marks the guide as already seen, so the splash does not
        // stop on it.
        SpManager.getInstance().with(app).putString("app_version_code", AppInfo.getInstance().getVersionCode());
        Intent next = shadowOf(splash()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsUpdateDialogOnceADay() {
        JSONObject current = server.state.table("app_version").getJSONObject(0);
        // Makes the server report 1.1 instead of 1.0. The finally block restores 1.0 even if an
        // assertion fails.
        current.put("version", "1.1");
        try {
            long before = versionChecks();
            Robolectric.buildActivity(LoadingActivity.class).setup();
            // The version reply arrives asynchronously, so the test waits for the dialog instead
            // of relying on a single idle.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(android.R.id.message));
            assertEquals(before + 1, versionChecks());

            Robolectric.buildActivity(LoadingActivity.class).setup();
            idle();
            assertEquals("second start on the same day does not ask again", before + 1, versionChecks());
        } finally {
            current.put("version", "1.0");
        }
    }

    @Test
    public void sameVersionShowsNoDialog() {
        long before = versionChecks();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The stored last-check marker turns non-empty once the check has run. That is the only
        // signal to stop waiting here, because no dialog will appear.
        waitFor(() -> !SpManager.getInstance().with(app).getString("LAST_AUTO_UPDATE_CHECK", "").isEmpty());
        assertEquals(before + 1, versionChecks());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(SpManager.getInstance().getString("LAST_AUTO_UPDATE_CHECK", "").contains(":"));
    }
}
