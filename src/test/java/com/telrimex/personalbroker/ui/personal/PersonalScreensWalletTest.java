/*
 * Robolectric tests of the salary wallet opened through PersonalPublicActivity in MODE_SALARY.
 * openWallet logs in and waits until the header shows the merchant's wallet row from the server,
 * then checks the other totals. The tests find each tab's ListView by the adapter it wraps and
 * drive paging by scrolling it to its end. Row counts leave out the footer row that SalaryListPage
 * adds. The withdrawal tests read and change the live wallet row to check the server side.
 */
package com.telrimex.personalbroker.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.SalaryCommonAdapter;
import com.telrimex.personalbroker.adapter.SalaryExtraAdapter;
import com.telrimex.personalbroker.adapter.SalaryFrozenAdapter;
import com.telrimex.personalbroker.host.LatestToast;

import org.junit.Test;

public class PersonalScreensWalletTest extends PersonalScreensTestBase {

    private PersonalPublicActivity openWallet(String phone, String merchantId) {
        loginAs(phone);
        PersonalPublicActivity a = open(PersonalPublicActivity.MODE_SALARY);
        JSONObject w = row("wallets", merchantId);
        // The drawable amount is waited on first because the header fills only after the wallet
        // reply; the other three fields are then checked at once.
        waitFor(() -> w.getString("money_valiable_extract").equals(text(a, R.id.salary_info_no_exact)));
        assertEquals(w.getString("total_amount"), text(a, R.id.salary_info_total));
        assertEquals(w.getString("money_extracting"), text(a, R.id.salary_info_exacting));
        assertEquals(w.getString("freeze_comm_mo"), text(a, R.id.salary_info_frozen));
        return a;
    }

    @Test
    public void walletShowsTotalsAndPagesTheThreeTabs() {
        PersonalPublicActivity a = openWallet("13800000051", "151");
        ListView pending = list(a, SalaryCommonAdapter.class);
        // Merchant 151 has 25 pending rows: a first page of 20, then 5 more.
        pagesToTheEnd(pending, 25);
        assertTrue(rowText(pending, 0).contains("客户1"));

        selectTab(a, 1);
        ListView records = list(a, SalaryExtraAdapter.class);
        // The expected record count is read from the server's extract_records for merchant 151
        // rather than fixed.
        pagesToTheEnd(records, server.state.rows("extract_records", r -> "151".equals(r.getString("merchant_id"))).size());

        selectTab(a, 2);
        ListView frozen = list(a, SalaryFrozenAdapter.class);
        pagesToTheEnd(frozen, 22);
        assertTrue(rowText(frozen, 0).contains("冻结客户1"));
    }

    @Test
    public void scrollEventsAtTheEndAskForTheNextPageOnlyOnce() throws InterruptedException {
        PersonalPublicActivity a = openWallet("13800000051", "151");
        ListView pending = list(a, SalaryCommonAdapter.class);
        waitFor(() -> rows(pending) == 20);
        // Four passes at the end of the list must bring exactly one more page. The short sleep and
        // idle give any second request time to land, and the count must still be 25.
        for (int i = 0; i < 4; i++) {
            scrollToTheEnd(pending);
        }
        waitFor(() -> rows(pending) == 25);
        Thread.sleep(300);
        idle();
        assertEquals(25, rows(pending));
    }

    @Test
    public void withdrawalClampsTheAmountSendsACodeAndLowersWhatMayBeDrawn() {
        PersonalPublicActivity a = openWallet("13800000051", "151");
        JSONObject w = row("wallets", "151");
        String drawable = w.getString("money_valiable_extract");
        shadowOf(a).clickMenuItem(R.id.execute_salary);
        idle();
        assertEquals("6222020000000151", text(a, R.id.extract_salary_bank_card_code));

        type(a, R.id.extract_salary_money, "999999");
        // An amount above the drawable one is clamped to it and shown as the Double text of the
        // stored value, e.g. a stored 500 shows as 500.0.
        assertEquals(String.valueOf(Double.parseDouble(drawable)), text(a, R.id.extract_salary_money));
        click(a, R.id.extract_salary_phone_code_get);
        waitFor(() -> server.state.vcodes.containsKey("13800000051"));
        String code = server.state.vcodes.get("13800000051");
        type(a, R.id.extract_salary_money, "200");
        // Types a code that is always wrong: 222222 when the real code is 111111, otherwise
        // 111111.
        type(a, R.id.extract_salary_phone_code, code.equals("111111") ? "222222" : "111111");
        click(a, R.id.extract_salary_commit);
        waitFor(() -> "验证码错误！".equals(LatestToast.text()));
        // A rejected code must leave the server's drawable amount unchanged.
        assertEquals(drawable, w.getString("money_valiable_extract"));

        type(a, R.id.extract_salary_phone_code, code);
        click(a, R.id.extract_salary_commit);
        // The remainder is formatted with two decimals in Locale.US to match the stored string,
        // e.g. drawable 500 gives 300.00.
        String left = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(drawable) - 200);
        waitFor(() -> left.equals(w.getString("money_valiable_extract")));
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("SalaryExecuteApplyFragment") == null);
        // Reads row 0, so the new withdrawal is expected at the head of extract_records.
        assertEquals("200.00", server.state.table("extract_records").getJSONObject(0).getString("commission_money"));

        // Reopening must show the lowered amount, since openWallet checks the header against the
        // server row again.
        openWallet("13800000051", "151");
    }

    @Test
    public void withdrawalIsNotOpenedWithoutBankDetailsOrCertification() {
        // Merchant 152 lacks bank details or certification, so the menu item must show a toast and
        // add no apply fragment.
        PersonalPublicActivity a = openWallet("13800000052", "152");
        shadowOf(a).clickMenuItem(R.id.execute_salary);
        idle();
        assertEquals("个人信息不完整！", LatestToast.text());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("SalaryExecuteApplyFragment"));
    }

    private static void selectTab(PersonalPublicActivity a, int index) {
        ((ViewGroup) ((TabLayout) a.findViewById(R.id.salary_view_tab_hose)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    /** The first page shows 20 rows; scrolling to the end (twice: the first pass only arms it) loads the rest. */
    private static void pagesToTheEnd(ListView list, int all) {
        waitFor(() -> rows(list) == 20);
        // Stops as soon as the count leaves 20, so a page that arrives after the first pass is not
        // followed by another request.
        for (int i = 0; i < 2 && rows(list) == 20; i++) {
            scrollToTheEnd(list);
            idle();
        }
        waitFor(() -> rows(list) == all);
    }

    private static void scrollToTheEnd(ListView list) {
        // Puts row 19, the last of the first page, near the bottom; the forced measure and layout
        // then report the new visible range to onScroll.
        list.setSelectionFromTop(20 - 1, list.getHeight() - 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static int rows(ListView list) {
        // Subtracts the footer row; with no adapter yet the count is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 1;
    }

    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder out = new StringBuilder();
        collectText(row, out);
        return out.toString();
    }

    private static void collectText(View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static ListView list(PersonalPublicActivity a, Class<?> adapterType) {
        ListView[] found = new ListView[1];
        // found is a one-element array so the lambda can store the match it finds.
        waitFor(() -> (found[0] = find(a.findViewById(R.id.salary_view_pager), adapterType)) != null);
        return found[0];
    }

    private static ListView find(View v, Class<?> adapterType) {
        // A ListView with a footer wraps its adapter in HeaderViewListAdapter, so the match is on
        // the wrapped adapter type. The search is depth-first and returns the first match.
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof HeaderViewListAdapter
                && adapterType.isInstance(((HeaderViewListAdapter) ((ListView) v).getAdapter()).getWrappedAdapter())) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i), adapterType);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
