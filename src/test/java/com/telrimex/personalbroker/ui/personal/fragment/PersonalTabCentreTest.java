/*
 * Robolectric tests of the personal centre tab inside MainActivity. centre logs in, builds
 * MainActivity through a controller kept in home, taps the last tab and waits until the fragment's
 * teamDetail is set. The tests then click the fragment's rows and check its views, dialogs,
 * started intents, notifications and preferences against the server state. Tests that edit the
 * app_version row put the original values back in finally.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;
import com.telrimex.personalbroker.ui.personal.MessageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre tab: the detail by category, update check, cache, agreement and logout. */
public class PersonalTabCentreTest extends AppTestBase {

    /**
     * Kept as a field so tests can reach the activity after centre returns and hand it a new
     * intent in the logout test.
     */
    private ActivityController<MainActivity> home;

    private PersonalCenterFragment centre(String phone) {
        loginAs(phone);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        TabWidget tabs = ((FragmentTabHost) home.get().findViewById(android.R.id.tabhost)).getTabWidget();
        // The personal centre is the last tab, and the fragment is then found under its tag.
        tabs.getChildTabViewAt(tabs.getTabCount() - 1).performClick();
        idle();
        PersonalCenterFragment f = (PersonalCenterFragment) home.get().getSupportFragmentManager().findFragmentByTag("我的");
        // centre returns only after teamDetail is non-null, so the tests read filled views.
        waitFor(() -> f.teamDetail != null);
        return f;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void brokerSeesNameTagsAndCountersFromTheServer() {
        PersonalCenterFragment f = centre(BROKER);
        assertEquals("张三", text(f.rootView, R.id.personal_name));
        assertEquals(3, f.flFlagContainer.getChildCount());
        assertEquals("诚信", text(f.flFlagContainer.getChildAt(0), R.id.item_tag_small_tv));
        // The report counter must equal the number of customer_records for merchant 101.
        long records = server.state.rows("customer_records", r -> "101".equals(r.getString("merchant_id"))).size();
        assertEquals(String.valueOf(records), text(f.rootView, R.id.personal_info_report_num));
        assertEquals("15000", text(f.rootView, R.id.personal_info_salary));
        assertEquals(View.VISIBLE, f.flWalletContainer.getVisibility());
    }

    @Test
    public void companySeesItsOrganisationAndRegion() {
        PersonalCenterFragment f = centre(COMPANY);
        assertEquals("安居房产", text(f.rootView, R.id.personal_name));
        assertEquals("广东省深圳市福田区", text(f.rootView, R.id.personal_company_address));
    }

    @Test
    public void comingBackFromTheMessagesHidesTheTabBadge() {
        // Sets message 1's status to 0 before the centre opens; the test then expects the tab
        // badge to be visible.
        server.state.first("station_messages", m -> "1".equals(m.getString("id"))).put("status", "0");
        PersonalCenterFragment f = centre(BROKER);
        TabWidget tabs = ((FragmentTabHost) home.get().findViewById(android.R.id.tabhost)).getTabWidget();
        // The badge is the parent of the message_count view inside the last tab.
        View badge = (View) tabs.getChildTabViewAt(tabs.getTabCount() - 1).findViewById(R.id.message_count).getParent();
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        f.rlMessage.performClick();
        Intent toMessages = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, toMessages).setup().get();
        messages.onBackPressed();
        // The result is handed back by hand through receiveResult: MessageActivity's result code
        // with no data intent.
        shadowOf(home.get()).receiveResult(toMessages, shadowOf(messages).getResultCode(), null);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void checkUpdateOffersANewerVersion() {
        JSONObject current = server.state.table("app_version").getJSONObject(0);
        // Raises the server's version to 1.1; the finally block puts 1.0 back.
        current.put("version", "1.1");
        try {
            PersonalCenterFragment f = centre(BROKER);
            f.rlUpdateContainer.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The dialog's message must be the row's update_info.
            assertEquals(current.getString("update_info"), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        } finally {
            current.put("version", "1.0");
        }
    }

    @Test
    public void aFailedDownloadTakesDownItsNotificationAndItsDialog() {
        JSONObject current = server.state.table("app_version").getJSONObject(0);
        current.put("version", "1.1");
        // Points the download at a file the server does not have, so the download fails.
        current.put("url", "http://api.broker.example/files/missing.apk");
        try {
            PersonalCenterFragment f = centre(BROKER);
            NotificationManager notifications = (NotificationManager) home.get().getSystemService(Context.NOTIFICATION_SERVICE);
            f.rlUpdateContainer.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // One notification appears when the download starts, and the failure must remove it
            // again.
            clickUntil(() -> shadowOf(notifications).size() == 1);
            waitFor(() -> shadowOf(notifications).size() == 0);

            // With the update marked as required, the button opens a separate progress dialog, and
            // the failed download must close it.
            current.put("is_must_update", "1");
            f.rlUpdateContainer.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            // Steps the looper until a new dialog has replaced the update dialog.
            clickUntil(() -> ShadowDialog.getLatestDialog() != update);
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            waitFor(() -> !progress.isShowing());
        } finally {
            current.put("version", "1.0");
            current.put("url", "http://api.broker.example/app/broker.apk");
            current.put("is_must_update", "0");
        }
    }

    /** Taps the update dialog's button and runs the main looper one task at a time, so the download's end is not run yet. */
    private static void clickUntil(java.util.function.BooleanSupplier done) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs at most 50 main-looper tasks; the assertion fails if the condition is still false
        // by then.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cacheRowShowsTheSizeAndClearingEmptiesTheCache() throws IOException {
        // Writes 4096 zero bytes into a subfolder of the cache dir, so the shown size is above
        // 0.0KB and clearing must also remove nested files.
        File cached = new File(app.getCacheDir(), "pages/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        PersonalCenterFragment f = centre(BROKER);
        waitFor(() -> f.tvCacheSize.getText().toString().endsWith("KB"));
        assertNotEquals("0.0KB", f.tvCacheSize.getText().toString());
        f.rlClearCache.performClick();
        confirm();
        // After confirming, the size must read 0.0KB and the file must be gone.
        waitFor(() -> "0.0KB".equals(f.tvCacheSize.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void agreementRowOpensTheAgreementPage() {
        PersonalCenterFragment f = centre(BROKER);
        f.rlAgreement.performClick();
        // The expected URL is the first h5_pages row, since the predicate accepts any row.
        String url = server.state.first("h5_pages", r -> true).getString("userUrl");
        waitFor(() -> {
            // Peeks instead of taking, so the intent is still there for getNextStartedActivity
            // below.
            Intent next = shadowOf(home.get()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals(url, shadowOf(home.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndShowsLoginInsteadOfHome() {
        PersonalCenterFragment f = centre(BROKER);
        f.btnLogout.performClick();
        confirm();
        Intent toHome = shadowOf(home.get()).getNextStartedActivity();
        // Logout restarts MainActivity with LAUNCH_LOGIN in the finish extra rather than starting
        // the login screen itself.
        assertEquals(MainActivity.LAUNCH_LOGIN, toHome.getStringExtra(MainActivity.FINISH_ACTIVITY_EXTRA));
        assertEquals("", SpManager.getInstance().with(app).getString("merchant_id", ""));
        // newIntent delivers that intent to the same MainActivity, which must then start
        // LoginActivity and finish.
        home.newIntent(toHome);
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.get().isFinishing());
    }
}
