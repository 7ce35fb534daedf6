/*
 * Tests the team tab of MainActivity against the accounts rows in server.state. A test logs in and
 * opens the home screen, finds the tab by its title, taps it and waits until the team list has
 * rows. Rows are tapped to open BrokerDetailActivity from the Intent the tap starts, and results
 * from the detail and add screens are handed back to MainActivity so the list can refresh. The
 * tests cover paging, refresh and search suggestions, a broker's details, deleting a broker,
 * adding a broker with an avatar and then logging in with the org code, and form checks. Reads of
 * server.state are made while holding its lock.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.TeamVO;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.stub.StubServer;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;
import com.telrimex.personalbroker.ui.team.BrokerAddActivity;
import com.telrimex.personalbroker.ui.team.BrokerDetailActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The team tab of a company: the broker list, a broker's detail and removal, adding a broker. */
public class TeamTabTest extends AppTestBase {

    private MainActivity home(String phone) {
        loginAs(phone);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Compares each tab's tab_title text with title and returns null when no tab matches, which is
     * how the first test shows that a broker has no team tab.
     */
    private static View tab(MainActivity a, String title) {
        TabWidget tabs = ((TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View t = tabs.getChildTabViewAt(i);
            if (title.equals(((TextView) t.findViewById(R.id.tab_title)).getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /**
     * The fragment's tag is the tab title; waiting for a non-empty adapter ensures the first page
     * has loaded before the caller uses it.
     */
    private static TeamManagerFragment team(MainActivity a) {
        tab(a, "团队").performClick();
        idle();
        TeamManagerFragment f = (TeamManagerFragment) a.getSupportFragmentManager().findFragmentByTag("团队");
        waitFor(() -> f.teamAdapter.getCount() > 0);
        return f;
    }

    /**
     * Counts accounts of org 201 whose category_id is not "2"; the paging test expects the list to
     * reach exactly this many rows.
     */
    private int brokersOf201() {
        synchronized (server.state) {
            return server.state.rows("accounts", r -> "201".equals(r.getString("org_id"))
                    && !"2".equals(r.getString("category_id"))).size();
        }
    }

    /**
     * A row without the field gives a null value, which value.equals treats as no match; null here
     * means no such account.
     */
    private JSONObject account(String field, String value) {
        synchronized (server.state) {
            return server.state.first("accounts", r -> value.equals(r.getString(field)));
        }
    }

    /**
     * Returns an adapter position, which excludes list headers, or -1 when the broker is not
     * listed.
     */
    private static int row(TeamManagerFragment f, String brokerId) {
        for (int i = 0; i < f.teamAdapter.getCount(); i++) {
            if (brokerId.equals(((TeamVO) f.teamAdapter.getItem(i)).getBroker_id())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the broker's row and opens the detail screen it asks for. */
    private static BrokerDetailActivity openDetail(MainActivity a, TeamManagerFragment f, String brokerId) {
        // ListView positions count header views, so headers are added; for example, with one
        // header and the broker at adapter index 3, pos is 4. getChildAt takes an index among the
        // visible children, so the first visible position is subtracted.
        int pos = row(f, brokerId) + f.mListView.getHeaderViewsCount();
        f.mListView.performItemClick(f.mListView.getChildAt(pos - f.mListView.getFirstVisiblePosition()), pos, pos);
        // peek leaves the request queued, so a caller can still take it, as the delete test does.
        Intent intent = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(brokerId, intent.getStringExtra("broker_id"));
        return Robolectric.buildActivity(BrokerDetailActivity.class, intent).setup().get();
    }

    private static BrokerAddFragment addForm(BrokerAddActivity b) {
        return (BrokerAddFragment) b.getSupportFragmentManager().findFragmentByTag(BrokerAddFragment.TAG);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void teamTabShowsForCompanyAccountsOnly() {
        assertNull(tab(home(BROKER), "团队"));
        MainActivity a = home(COMPANY);
        assertNotNull(tab(a, "团队"));
        // The first child of the bottom area is the add-broker button.
        assertEquals("添加经纪人", text((Button) team(a).baseListBottomArea.getChildAt(0)));
    }

    @Test
    public void listPagesOnScrollRefreshesAndPicksASuggestion() {
        TeamManagerFragment f = team(home(COMPANY));
        int all = brokersOf201();
        // The first page holds 15 rows.
        waitFor(() -> f.teamAdapter.getCount() == 15);
        f.mListView.setSelection(f.mListView.getCount() - 1);
        idle();
        // Called directly with SCROLL_STATE_IDLE after moving to the last row; an idle scroll at
        // the end loads the next page until every broker of org 201 is listed.
        f.onScrollStateChanged(f.mListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> f.teamAdapter.getCount() == all);

        // The refreshing state is set the way a swipe would set it before onRefresh; the refresh
        // reloads the first page of 15 rows.
        f.mSwipeRefreshLayout.setRefreshing(true);
        f.onRefresh();
        waitFor(() -> f.teamAdapter.getCount() == 15);

        f.searchView.setText("王芳");
        waitFor(() -> f.suggestionAdapter.getCount() == 1);
        // The drop-down must be showing for setListSelection and performCompletion to act on the
        // suggestion list.
        f.searchView.showDropDown();
        idle();
        f.searchView.setListSelection(0);
        f.searchView.performCompletion();
        // Completing the suggestion filters the list to that one broker.
        waitFor(() -> f.teamAdapter.getCount() == 1);
        assertEquals("王芳", ((TeamVO) f.teamAdapter.getItem(0)).getName());
    }

    @Test
    public void tappedBrokerShowsAllItsDetails() {
        MainActivity a = home(COMPANY);
        BrokerDetailActivity d = openDetail(a, team(a), "314");
        BrokerDetailFragment f = (BrokerDetailFragment) d.getSupportFragmentManager().findFragmentByTag(BrokerDetailFragment.TAG);
        waitFor(() -> "郭燕".equals(text(f.tvName)));
        assertEquals("安居房产", text(f.tvAddress));
        // Report, subscribe and salary counts are joined with spaces so one assert checks all
        // three.
        assertEquals("3 2 6000", text(f.tvReport) + " " + text(f.tvSubscribe) + " " + text(f.tvSalary));
        assertEquals("女 13700001014 b314@broker.example", text(f.tvSex) + " " + text(f.tvPhone) + " " + text(f.tvEmail));
        assertEquals("广东省深圳市福田区 5", text(f.tvArea) + " " + text(f.tvExperience));
        assertEquals(2, f.flTagContainer.getChildCount());
        assertEquals("高效", text((TextView) f.flTagContainer.getChildAt(1).findViewById(R.id.item_tag_small_tv)));
        assertEquals(StubServer.IMAGE_BASE + "broker-314.png", uriOf(f.sdAvatar));
    }

    @Test
    public void confirmedDeleteRemovesTheBrokerAndTheListDropsIt() {
        MainActivity a = home(COMPANY);
        TeamManagerFragment f = team(a);
        BrokerDetailActivity d = openDetail(a, f, "316");
        // Takes the detail request that openDetail left queued, so its result can be delivered to
        // MainActivity below.
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        BrokerDetailFragment df = (BrokerDetailFragment) d.getSupportFragmentManager().findFragmentByTag(BrokerDetailFragment.TAG);
        waitFor(() -> "高娟".equals(text(df.tvName)));
        df.btnDelete.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail screen finishes once the delete has been done.
        waitFor(d::isFinishing);
        assertNull(account("merchant_id", "316"));
        // Delivering the detail screen's result makes the list reload without broker 316; the
        // count check ensures the reload has arrived and not an empty list.
        shadowOf(a).receiveResult(detail, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        waitFor(() -> row(f, "316") < 0 && f.teamAdapter.getCount() > 0);
    }

    @Test
    public void addedBrokerWithAvatarIsListedAndLogsInWithTheOrgCode() throws IOException {
        MainActivity a = home(COMPANY);
        TeamManagerFragment f = team(a);
        f.baseListBottomArea.getChildAt(0).performClick();
        // The add screen is started for a result; the test waits until that request is queued.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        BrokerAddActivity b = Robolectric.buildActivity(BrokerAddActivity.class, add).setup().get();
        BrokerAddFragment bf = addForm(b);
        // The password field is filled with the org code, the same value used for the login at the
        // end.
        assertEquals("ORG002", text(bf.etPasswd));

        File picked = new File(app.getFilesDir(), "broker.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Same avatar flow as the profile test, run here on BrokerAddActivity.
        bf.sdAvatar.performClick();
        idle();
        bf.avatarDialog.findViewById(R.id.dialog_photo_photo).performClick();
        ShadowActivity shadow = shadowOf(b);
        Intent pick = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.peekNextStartedActivityForResult().intent;
        PhotoCorpActivity cropper = Robolectric.buildActivity(PhotoCorpActivity.class, crop).setup().get();
        cropper.findViewById(R.id.photo_crop_done).performClick();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> bf.lluploadFrame.getVisibility() == View.GONE);

        bf.etName.setText("赵新人");
        bf.rlContainer.performClick();
        idle();
        // Item 1 of the sex popup is "女", as the stored row below shows.
        bf.popupWindow.performItemClick(1);
        bf.etPhone.setText("13600009999");
        idle();
        bf.btnCommit.performClick();
        // The account row appears once the server has created the broker.
        waitFor(() -> account("phone", "13600009999") != null);
        JSONObject broker = account("phone", "13600009999");
        assertEquals("赵新人 女 201", broker.getString("broker_name") + " " + broker.getString("sex") + " " + broker.getString("org_id"));
        assertTrue(broker.getString("self_pic").startsWith("upload-"));
        // The form still shows the local cropped file, not the server URL.
        assertTrue(uriOf(bf.sdAvatar).startsWith("file://"));

        // Closing the add screen and forwarding its result makes the list reload, with the new
        // broker as row 0.
        b.onBackPressed();
        shadowOf(a).receiveResult(add, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        waitFor(() -> row(f, broker.getString("merchant_id")) == 0);
        BrokerDetailActivity d = openDetail(a, f, broker.getString("merchant_id"));
        BrokerDetailFragment df = (BrokerDetailFragment) d.getSupportFragmentManager().findFragmentByTag(BrokerDetailFragment.TAG);
        waitFor(() -> "赵新人".equals(text(df.tvName)));
        // Downloads the avatar URL the detail screen shows; the bytes must equal the upload stored
        // under "/files/" plus the broker's self_pic name.
        byte[] photo = new OkHttpClient().newCall(new Request.Builder().url(uriOf(df.sdAvatar)).build()).execute().body().bytes();
        assertArrayEquals(server.state.uploads.get("/files/" + broker.getString("self_pic")), photo);

        // Logs in as the new broker with the org code as password; success shows as the new
        // merchant_id in SpManager.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_view_user_account)).setText("13600009999");
        ((EditText) login.findViewById(R.id.login_view_user_password)).setText("ORG002");
        login.findViewById(R.id.login_view_commit_btn).performClick();
        waitFor(() -> broker.getString("merchant_id").equals(SpManager.getInstance().with(app).getString("merchant_id", "")));
    }

    @Test
    public void missingNameOrBadPhoneIsRefusedAndNothingIsSent() {
        loginAs(COMPANY);
        BrokerAddFragment f = addForm(Robolectric.buildActivity(BrokerAddActivity.class).setup().get());
        int sent = server.state.log.size();
        // Submitting an empty form gives the missing-name toast.
        f.btnCommit.performClick();
        idle();
        assertEquals("请输入用户名！", LatestToast.text());
        f.etName.setText("钱多多");
        f.rlContainer.performClick();
        idle();
        f.popupWindow.performItemClick(0);
        // The test expects this 11-digit number, which starts with "12", to be refused as a bad
        // phone number.
        f.etPhone.setText("12345678901");
        idle();
        f.btnCommit.performClick();
        // Checked right after the click without idle(), so the refusal happens during the click.
        assertEquals("手机号格式不正确", LatestToast.text());
        idle();
        // An unchanged request log shows that neither attempt reached the server.
        assertEquals(sent, server.state.log.size());
    }

    @Test
    public void phoneAlreadyRegisteredIsRefusedByTheServer() {
        loginAs(COMPANY);
        BrokerAddFragment f = addForm(Robolectric.buildActivity(BrokerAddActivity.class).setup().get());
        int accounts = server.state.table("accounts").size();
        f.etName.setText("孙重复");
        f.rlContainer.performClick();
        idle();
        f.popupWindow.performItemClick(0);
        // BROKER's phone is already registered, so the server refuses it.
        f.etPhone.setText(BROKER);
        idle();
        f.btnCommit.performClick();
        waitFor(() -> "该手机号已注册".equals(LatestToast.text()));
        // The account count is unchanged and the form keeps the entered name after the refusal.
        assertEquals(accounts, server.state.table("accounts").size());
        assertEquals("孙重复", text(f.etName));
    }
}
