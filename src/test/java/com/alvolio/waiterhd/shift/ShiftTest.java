/*
 * Drives the shift handover screens under Robolectric against the stub server, and checks what the
 * panes show and what the server records. Most tests enter through openShift. It waits for the
 * shift permission before tapping the More tab's shift entry. Handover and direct sign-off both
 * end in assertLoggedOut, which scans the started activities until the login screen appears. The
 * tests share state through the stub server's seeded shifts array and its print job list. Printing
 * is read two ways: shiftPrinted checks the server-side jobs, and reportOnBuiltInPrinter prepares
 * the built-in printer's output file.
 */
package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.MessageApi;
import stubserver.StubServer;

/** The handover choice: shift totals, handing the shift over, direct logout, shift records. */
public class ShiftTest extends PaneTest {

    /**
     * Returns the shift home pane after logging in on the More tab. The permission wait must come
     * before the click, because the shift entry on the More select pane is tapped only once the
     * permission is stored.
     */
    private View openShift() {
        open("waiter01", "123456", R.id.item_tab_more);
        awaitShiftPermission();
        click(pane("/more/select/fragment"), R.id.item_add_shift);
        return pane("/shift/home/fragment");
    }

    /** The permissions arrive with their own answer, after the table board is shown. */
    private static void awaitShiftPermission() {
        await(() -> SPUtil.getPermissions(RoleEnums.ROLE_WAITER_SHIFT.getKey()));
    }

    /** Waits until the login screen is opened (the logout request answers first). */
    private void assertLoggedOut() {
        // A one-element array lets the lambda record the result, since a captured local must be
        // effectively final.
        boolean[] out = new boolean[1];
        await(() -> {
            Intent next;
            // Each poll drains the queued started intents until one targets LoginActivity. Intents
            // for other activities are consumed and ignored, so an earlier screen cannot hide a
            // later login intent. Once the login intent is found, the flag ends the loop and every
            // later poll returns true at once.
            while (!out[0] && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                out[0] = next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return out[0];
        });
        // Checked again after the wait, so the test fails with a readable message if no login
        // intent turned up.
        assertTrue("nothing opened the login screen", out[0]);
    }

    /** Ticks or unticks the shift report, then hands the shift to Chen Mei with her password and waits for the logout. */
    private void handOverToChenMei(View home, boolean printReport) {
        ((CheckBox) home.findViewById(R.id.item_checked)).setChecked(printReport);
        // The right-hand button leads to the add-shift pane, where the taker is chosen.
        click(home, R.id.item_btn_right);
        View add = pane("/add/shift/fragment");
        // The person field opens through its clickable root, and pick then selects the taker by
        // the name shown.
        click(add.findViewById(R.id.item_shift_person), R.id.item_click_root);
        pick("Chen Mei");
        // The password goes into the EditText inside the ItemPassView, the one getEt_value
        // returns.
        type(((ItemPassView) add.findViewById(R.id.item_login_pass)).getEt_value(), "888888");
        touch(add.findViewById(R.id.btn_sure));
        assertLoggedOut();
    }

    /** Opens the More tab once the shift permission is there, with a scan order of 30.00 paid in cash (50 given). */
    private void openWithAPaidCashOrder() {
        open("waiter01", "123456", R.id.item_tab_more);
        awaitShiftPermission();
        // The order is created through the stub's MessageApi and paid through the app's own
        // ApiService, so both the server and the client network path take part.
        MessageApi.scanOrder(1, 102, 2);
        ParamRequest pay = new ParamRequest(1);
        pay.setFloat_param(50f);
        // blockingFirst makes the payment finish before the caller opens the shift pane. The code
        // check stops the test here if the payment was refused, before any pane reads the totals.
        assertEquals(1, HttpUtil.getService(ApiService.class).cashpay(pay).blockingFirst().getCode());
    }

    /** Sends the shift report (receipt type 2) to the built-in printer, before the login reads the slips; its file starts empty. */
    private static File reportOnBuiltInPrinter() {
        // Edits the seed's receipt at index 1 directly instead of going through a server call.
        // That is why this has to run before open.
        StubServer.store().seed().getJSONArray("receipts").getJSONObject(1).put("print_id", 0);
        File printer = SunmiPrinterService.outputFile();
        // Deleting the output file means everything printed() reads later was written during this
        // test.
        printer.delete();
        return printer;
    }

    private static boolean shiftPrinted() {
        // True when any recorded job went to the printshift endpoint, wherever it sits in the job
        // list.
        return StubServer.printJobs().stream().anyMatch(j -> "printshift".equals(j.getString("api")));
    }

    /**
     * The logout control on the Home tab opens a sheet whose cancel button carries the logout_top
     * label. Tapping it switches to the More tab, with both the shift home pane and the shift list
     * pane present and the logged-in waiter shown as the current employee.
     */
    @Test
    public void logoutOffersTheHandoverWhichOpensTheShiftPanes() {
        open("waiter01", "123456", R.id.item_tab_home);
        awaitShiftPermission();
        click(main.findViewById(R.id.ll_main), R.id.login_out);
        View sheet = dialog().getWindow().getDecorView();
        assertEquals(string(R.string.logout_top), text(sheet, R.id.item_cancel));
        click(sheet, R.id.item_cancel);
        View home = pane("/shift/home/fragment");
        pane("/shift/list/fragment");
        assertTrue(((CompoundButton) main.findViewById(R.id.item_tab_more)).isChecked());
        assertEquals("Alice Tan", text(home, R.id.item_curent_employ));
    }

    /** The taker's password is typed into its field; a wrong one is refused, the right one hands over. */
    @Test
    public void handoverToACashierIsSavedPrintedAndLogsOut() {
        openWithAPaidCashOrder();
        touch(pane("/more/select/fragment").findViewById(R.id.item_add_shift));
        View home = pane("/shift/home/fragment");
        // The totals load after the pane opens, hence the wait. 230.00 is the 200.00 balance seen
        // with no orders, plus the 30.00 cash order.
        await(() -> "230.00".equals(text(home, R.id.item_drawer_balance)));
        assertEquals("230.00", text(home, R.id.item_drawer_balance));
        assertEquals("1", text(home, R.id.item_order_num));
        assertEquals("30.00", text(home, R.id.item_has_receive_cash));
        // A single tap ticks the box, and the next assertion proves it started unticked.
        touch(home.findViewById(R.id.item_checked));
        assertTrue(((CheckBox) home.findViewById(R.id.item_checked)).isChecked());
        touch(home.findViewById(R.id.item_btn_right));
        View add = pane("/add/shift/fragment");

        // Confirming with no taker picked is refused with a toast, before the password is ever
        // checked.
        touch(add.findViewById(R.id.btn_sure));
        assertEquals(string(R.string.enter_shift_person), toast());
        touch(add.findViewById(R.id.item_shift_person).findViewById(R.id.item_click_root));
        pick("Chen Mei");
        touch(add.findViewById(R.id.btn_sure));
        assertEquals(string(R.string.enter_waiter_login_pass), toast());

        // Size 1 here is the single seeded shift, and a saved handover makes the array grow.
        JSONArray shifts = StubServer.store().seed().getJSONArray("shifts");
        EditText pass = ((ItemPassView) add.findViewById(R.id.item_login_pass)).getEt_value();
        picture(add, "shift-handover-password");
        // Five digits now and one more at the second type call. The 888888 check shows that typed
        // text adds to what the field already holds.
        type(pass, "88888");
        touch(add.findViewById(R.id.btn_sure));
        await(() -> "Incorrect password of the person taking over".equals(toast()));
        assertEquals("Incorrect password of the person taking over", toast());
        // Still one record, because the refused attempt saved nothing.
        assertEquals("a wrong password hands nothing over", 1, shifts.size());

        type(pass, "8");
        assertEquals("888888", pass.getText().toString());
        touch(add.findViewById(R.id.btn_sure));
        await(() -> shifts.size() > 1);
        // The new record is expected at index 0, ahead of the seeded one.
        JSONObject saved = shifts.getJSONObject(0);
        assertEquals("Chen Mei", saved.getString("take_over_name"));
        assertEquals("Alice Tan", saved.getString("hand_over_name"));
        // 230.0 is the drawer balance the home pane showed, now saved as cash_balance.
        assertEquals(230.0, saved.getDoubleValue("cash_balance"), 0.001);
        // The ticked box makes the handover print its report, so the test waits for the last print
        // job to be the printshift one.
        await(() -> !StubServer.printJobs().isEmpty() && "printshift".equals(StubServer.printJobs().get(StubServer.printJobs().size() - 1).getString("api")));
        assertEquals("printshift", StubServer.printJobs().get(StubServer.printJobs().size() - 1).getString("api"));
        assertLoggedOut();
    }

    /**
     * Ticks the report box, hands over, then reads the built-in printer file. The report must name
     * both the waiter handing over and the one taking over, and must carry the two signature lines
     * in that order.
     */
    @Test
    public void builtInShiftReportNamesWhoHandedOverAndWhoTookOver() throws Exception {
        File printer = reportOnBuiltInPrinter();
        View home = openShift();
        handOverToChenMei(home, true);
        String report = printed(printer);
        assertTrue(report, report.contains("Handed over by Alice Tan") && report.contains("Taken over by Chen Mei"));
        // (?s) lets .* run across line breaks, so the handed-over signature line must come
        // somewhere before the taken-over one.
        assertTrue(report, report.matches("(?s).*Handed over by \\(signature\\).*Taken over by \\(signature\\).*"));
    }

    @Test
    public void handoverReportCountsThePaidOrderAsReceived() throws Exception {
        File printer = reportOnBuiltInPrinter();
        openWithAPaidCashOrder();
        click(pane("/more/select/fragment"), R.id.item_add_shift);
        View home = pane("/shift/home/fragment");
        // Waits until the paid order is counted before signing off, so the report is built from
        // totals that include it.
        await(() -> "1".equals(text(home, R.id.item_order_num)));
        ((CheckBox) home.findViewById(R.id.item_checked)).setChecked(true);
        // The centre button is the direct sign-off, and its confirmation dialog is answered yes.
        click(home, R.id.item_btn_center);
        withText(dialog().getWindow().getDecorView(), string(R.string.yes)).performClick();
        assertLoggedOut();
        String report = printed(printer);
        // Each label may be followed by non-space characters, then the count 1 and the amount
        // 30.00. The received-orders line must come before the total-received line.
        assertTrue(report, report.matches("(?s).*" + string(R.string.has_receive_order_num) + "\\S*\\s+1\\s+30\\.00.*"
                + string(R.string.total_receive) + "\\S*\\s+1\\s+30\\.00.*"));
    }

    @Test
    public void directLogoutRecordsTheShiftWithoutReceiver() {
        View home = openShift();
        // 200.00 is the drawer balance with no orders taken.
        await(() -> "200.00".equals(text(home, R.id.item_drawer_balance)));
        ((CheckBox) home.findViewById(R.id.item_checked)).setChecked(true);
        click(home, R.id.item_btn_center);
        View confirm = dialog().getWindow().getDecorView();
        assertNotNull(withText(confirm, string(R.string.login_out_direct)));
        withText(confirm, string(R.string.yes)).performClick();
        await(() -> StubServer.store().seed().getJSONArray("shifts").size() > 1);
        // A direct sign-off saves the record with an empty taker name.
        assertEquals("", StubServer.store().seed().getJSONArray("shifts").getJSONObject(0).getString("take_over_name"));
        // The box is ticked, so the report prints even without a taker.
        await(ShiftTest::shiftPrinted);
        assertTrue(shiftPrinted());
        assertLoggedOut();
    }

    @Test
    public void shiftRecordsListThePastShiftsPageByPage() {
        JSONArray shifts = StubServer.store().seed().getJSONArray("shifts");
        for (int i = 0; i < 24; i++) {
            // Puts 24 copies of the last record at the front. Each gets its own taker name and an
            // empty note. The HashMap copy keeps these edits off the record being copied. With the
            // one seeded shift, that makes 25 records.
            shifts.add(0, new JSONObject(new java.util.HashMap<>(shifts.getJSONObject(shifts.size() - 1)))
                    .fluentPut("take_over_name", "Waiter " + i).fluentPut("note", ""));
        }
        openShift();
        View list = pane("/shift/list/fragment");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // the header row and the first page of 20
        await(() -> rows.getAdapter().getItemCount() == 21);
        // a pull up at the end of the first page loads the next one
        rows.scrollToPosition(20);
        later(500);
        long t = SystemClock.uptimeMillis();
        // Each pair is an event kind and a y position: down at 600, moves to 400 and 200, up at
        // 200. Together they make an upward drag of 400 px at x 100.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}};
        for (int[] e : pull) {
            // Every event shares start time t and goes to the refresh layout, which handles the
            // pull-up that loads more.
            list.findViewById(R.id.refreshLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // 26 rows: the header, the first page of 20, and the remaining 5 of the 25 records.
        await(() -> rows.getAdapter().getItemCount() == 26);
        rows.scrollToPosition(25);
        later(500);
        // The seeded record and its note label sit at the very end, so they show only once the
        // second page has loaded.
        assertNotNull(withText(list, "Ben Lee"));
        assertNotNull(withText(list, "Cash count"));
    }

    @Test
    public void untickedSignOffLogsOutWithoutPrinting() {
        View home = openShift();
        ((CheckBox) home.findViewById(R.id.item_checked)).setChecked(false);
        click(home, R.id.item_btn_center);
        withText(dialog().getWindow().getDecorView(), string(R.string.yes)).performClick();
        assertLoggedOut();
        // Two records: the seeded one plus the sign-off, which is saved even though nothing
        // prints.
        assertEquals(2, StubServer.store().seed().getJSONArray("shifts").size());
        assertFalse(shiftPrinted());
    }

    @Test
    public void untickedHandoverLogsOutWithoutPrinting() {
        View home = openShift();
        handOverToChenMei(home, false);
        // The record is still saved with the taker's name; only the report is skipped.
        assertEquals("Chen Mei", StubServer.store().seed().getJSONArray("shifts").getJSONObject(0).getString("take_over_name"));
        assertFalse(shiftPrinted());
    }
}
