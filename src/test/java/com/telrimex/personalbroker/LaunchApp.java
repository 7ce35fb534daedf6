/*
 * Drives the app under Robolectric from its launcher entry to the home screen, printing each
 * screen's visible view tree and saving a screenshot of it. launch() starts the stub server and
 * resolves the launcher activity, then follows each activity that the current one starts. start
 * builds and sets up each activity, show prints and draws it, and wait and swipeLeft push the main
 * looper forward. The guide is paged through and swiped off its end, and a screen with the login
 * button gets the seeded broker's account and password. The chain stops when no further activity
 * is started or one cannot be built.
 */
package com.telrimex.personalbroker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telrimex.personalbroker.stub.StubServer;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: "starts the app" as a new user would and prints what is on each screen.
 * Excluded from the default run by the pom; run it with: mvn -q test -Dtest=LaunchApp
 * Splash -> (3 s) guide -> swipe past the last page -> login -> log in as the seeded broker -> home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so permission checks for it in the started
        // activities pass instead of stopping the walk.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first matching activity; an empty result here throws, so the manifest must
        // declare a launcher activity.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + name);
        Activity a = start(main.setClassName(app, name));
        show("Splash", a);
        // Advances the main looper's clock past the splash's 3 s delay so the tasks posted for
        // then run. The following wait lets real-time work, such as stub server replies, arrive
        // too.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        wait(1000);
        Intent next = shadowOf(a).getNextStartedActivity();
        // No activity started after the splash means the same activity now shows the guide pager.
        if (next == null) {
            show("Guide", a);
            ViewPager pager = (ViewPager) a.findViewById(R.id.guide_view_pager);
            // Starts at 1 because page 0 is already on screen, so with 3 pages this shows pages 2
            // and 3. setCurrentItem without smooth scroll needs no animation to run.
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i, false);
                shadowOf(getMainLooper()).idle();
                show("Guide page " + (i + 1), a);
            }
            // Only a drag past the last page moves on, so the next activity is looked for after
            // the swipe.
            swipeLeft(pager);
            next = shadowOf(a).getNextStartedActivity();
        }
        while (next != null) {
            Activity shown = start(next);
            // A screen that failed to build ends the walk.
            if (shown == null) {
                break;
            }
            show(shown.getClass().getSimpleName(), shown);
            next = shadowOf(shown).getNextStartedActivity();
            // The login form is filled only when the screen started nothing by itself and has the
            // login button.
            if (next == null && shown.findViewById(R.id.login_view_commit_btn) != null) {
                ((TextView) shown.findViewById(R.id.login_view_user_account)).setText("13800000001");
                ((TextView) shown.findViewById(R.id.login_view_user_password)).setText("123456");
                System.out.println("-- typing the seeded broker 13800000001 / 123456 and tapping login");
                shown.findViewById(R.id.login_view_commit_btn).performClick();
                // Polls at most 200 times at 50 ms, about 10 s of real time, for the login reply
                // to start the next screen.
                for (int i = 0; i < 200 && next == null; i++) {
                    wait(50);
                    next = shadowOf(shown).getNextStartedActivity();
                }
            }
        }
    }

    /**
     * Loads the activity class named by the intent's component, runs it through setup (create,
     * start, resume) and drains the looper. Any Throwable, from a missing class to a crash in
     * onCreate, is printed and turned into null.
     */
    private static Activity start(Intent intent) {
        System.out.println("\n== starting " + intent.getComponent().getClassName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return a;
        } catch (Throwable t) {
            System.out.println("   could not be shown: " + t);
            return null;
        }
    }

    /**
     * Waits in real time while draining the main looper every 20 ms, so callbacks posted from
     * background threads run; a plain sleep would leave them queued.
     */
    private static void wait(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * One gesture sharing down time t: down at x 600, move to 400, up at 200, all at y 500 over
     * 100 ms, a 400 px drag to the left.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        System.out.println("-- swiping left on the last guide page");
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 500, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Prints a header and the view tree, then draws the decor view into a bitmap of its size.
     * Math.max keeps the bitmap at least 1x1 for a view not yet laid out. Every call overwrites
     * target/launch.png, so the file holds the last screen shown.
     */
    private static void show(String title, Activity a) throws Exception {
        System.out.println("\n---- " + title + " (" + a.getClass().getSimpleName() + ", title \"" + a.getTitle() + "\")");
        View root = a.getWindow().getDecorView();
        dump(root, "");
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + ": target/launch.png");
    }

    /**
     * Depth-first; a view that is not VISIBLE is skipped along with its whole subtree. Positive
     * ids print as resource entry names, or as the raw number when no entry exists. TextViews add
     * their text in quotes, and each level indents two more spaces.
     */
    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
