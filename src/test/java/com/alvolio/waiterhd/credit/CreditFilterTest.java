/*
 * Exercises the credit pane reached from the More tab, using inherited helpers to seed server
 * data, tap views, wait and take pictures. Each test opens the accounts list through openCredit.
 * From there it works the filter drawer or the add-account button, or walks the list, detail and
 * record panes. creditRecords seeds two records for a company account and checks each cell of the
 * first two rows against the header row. The Chinese variant switches locale before any credit
 * pane is opened.
 */
package com.alvolio.waiterhd.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.member.MemberLayoutTest;
import com.alvolio.waiterhd.member.PaneTest;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;

/**
 * Credit accounts' header and records, the filter's end date alone, each record value whole under its header in
 * English and Chinese; each filter date stands after its own name.
 */
public class CreditFilterTest extends PaneTest {

    /**
     * Path under which the accounts list pane is looked up.
     */
    private static final String LIST = "/credit/fragment";

    @Test
    public void anEndDateAloneKeepsTheAccountsOpenedUpToThatDay() {
        // Gopal Raj's account is two years old; Kumar Das opened his today
        JSONObject gopal = seed("credits").getJSONObject(0);
        // Backdates the first seeded account by two years. LocalDate prints as year-month-day, so
        // with the time appended the value reads like the other seeded timestamps.
        gopal.put("create_time", LocalDate.now().minusYears(2) + " 10:00:00");
        // Copies the first account into a new HashMap so that the added entry is a separate
        // object. Its own id, name, mobile and today's date are then put on the copy and leave the
        // first account unchanged.
        seed("credits").add(new JSONObject(new HashMap<>(gopal)).fluentPut("id", "9").fluentPut("cust_name", "Kumar Das")
                .fluentPut("cust_mobile", "0145556666").fluentPut("create_time", LocalDate.now() + " 09:00:00"));
        openCredit();
        touch(pane(LIST).findViewById(R.id.brush_select));
        // Opens the date dialog for the end date only; the start date stays unpicked.
        touch(right().findViewById(R.id.stop_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Moves the dialog's first wheel back one step through its listener, as a finger would, so
        // the end date falls before today.
        CreditTest.turn(find(picker, NumberPicker.class), -1);
        // The confirm button is found by the platform's OK text.
        touch(withText(picker, main.getString(android.R.string.ok)));
        // the end date stands after its own name; the start's name has none
        TextView end = right().findViewById(R.id.stop_time);
        TextView endName = withText(right(), main.getString(R.string.credit_end_date));
        picture(end, "credit-filter-end-date");
        // Sharing a parent, with a left edge at or past the label's right edge, means the date
        // sits after its own name on one row. Non-empty text shows that the pick took effect.
        assertTrue(end.getParent() == endName.getParent() && end.getLeft() >= endName.getRight() && end.getText().length() > 0);
        TextView start = right().findViewById(R.id.start_time);
        // The start date field shares its label's parent but stays empty, since only the end date
        // was picked.
        assertTrue(start.getParent() == withText(right(), main.getString(R.string.credit_start_date)).getParent()
                && start.getText().length() == 0);
        touch(right().findViewById(R.id.ok));
        // Waits for the account opened today to drop out of the refreshed list; the two-year-old
        // account, opened before the end date, stays.
        await(() -> !texts(pane(LIST)).contains("Kumar Das"));
        assertTrue(texts(pane(LIST)).contains("Gopal Raj"));
        assertFalse(texts(pane(LIST)).contains("Kumar Das"));
    }

    @Test
    public void addCreditAccountStandsWhollyOnScreen() {
        openCredit();
        TextView add = pane(LIST).findViewById(R.id.item_add_flow);
        picture(add, "credit-accounts");
        Rect shown = new Rect();
        assertTrue(add.getGlobalVisibleRect(shown));
        // If any part of the button were clipped, its visible rectangle would be narrower than the
        // view.
        assertEquals("cut at the right", add.getWidth(), shown.width());
        // A text layout of one line means the label did not wrap.
        assertEquals("wraps", 1, add.getLayout().getLineCount());
        touch(add);
        assertTrue(pane("/credit/add/fragment").isShown());
    }

    @Test
    public void creditRecordsLineUpUnderTheirHeadersInChinese() {
        // Set before any credit pane is opened, so the panes are built in the new locale.
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        RecyclerView rows = creditRecords("credit-records-zh");
        // Row 0 is the header row and must carry the Chinese operator heading; its texts serve as
        // the failure message.
        assertTrue(texts(rows.getChildAt(0)), texts(rows.getChildAt(0)).contains("操作员"));
    }

    @Test
    public void creditRecordsReadWholeInEnglish() {
        // Only the alignment checks inside creditRecords apply in English.
        creditRecords("credit-records");
    }

    /** Seaview Travel's records, an order put on credit and a repayment, pictured and checked under their headers. */
    private RecyclerView creditRecords(String picture) {
        // Seeds two records for account id 2, told apart by their transaction numbers. The second
        // number is the one the record pane is awaited on below.
        seed("creditRecords").add(JSONObject.parseObject("{\"id\":\"50\",\"cust_id\":\"2\",\"info_type\":\"1\",\"pay_type\":\"1\","
                + "\"transaction_num\":\"R77\",\"transaction_time\":\"2025-07-01 12:00:00\",\"transaction_amount\":\"100.00\","
                + "\"discount_amount\":\"20.00\",\"credit_amount\":\"0.00\",\"operator_name\":\"Alice Tan\"}"));
        seed("creditRecords").add(JSONObject.parseObject("{\"id\":\"49\",\"cust_id\":\"2\",\"info_type\":\"0\",\"pay_type\":\"34\","
                + "\"transaction_num\":\"W202612171003\",\"transaction_time\":\"2025-06-30 19:45:00\",\"transaction_amount\":\"120.00\","
                + "\"discount_amount\":\"0.00\",\"credit_amount\":\"120.00\",\"operator_name\":\"Alice Tan\"}"));
        openCredit();
        // Switches the list to company accounts, where the seeded company appears.
        touch(pane(LIST).findViewById(R.id.item_right));
        await(() -> texts(pane(LIST)).contains("Seaview Travel"));
        touch(rowOf(text(pane(LIST), "Seaview Travel")));
        await(() -> texts(pane("/credit/detail/fragment")).contains("Seaview Travel"));
        // Tapping the owed-amount row opens this account's record pane.
        touch(pane("/credit/detail/fragment").findViewById(R.id.credit_amount_layout));
        await(() -> texts(pane("/credit/record/fragment")).contains("W202612171003"));
        RecyclerView rows = pane("/credit/record/fragment").findViewById(R.id.recyclerView);
        picture(rows, picture);
        // Rows 1 and 2 hold the two seeded records; each is checked cell by cell against header
        // row 0.
        for (int i = 1; i <= 2; i++) {
            MemberLayoutTest.assertUnderHeaders(rows.getChildAt(0), rows.getChildAt(i));
        }
        return rows;
    }

    /**
     * Opens credit management from the More tab. It then waits until the seeded personal account
     * is listed, so that the list has loaded before a test touches it.
     */
    private void openCredit() {
        openMore(R.id.item_credit_manage);
        await(() -> texts(pane(LIST)).contains("Gopal Raj"));
    }
}
