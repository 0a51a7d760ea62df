/*
 * Robolectric tests of the Cash tab that sign in as waiter01 and find each pane by its route.
 * Results are checked both on screen (texts, toasts) and in StubServer: the seed store's business,
 * settlements, receiveTips and mails entries, its print jobs, and the built-in printer's output
 * file. The settlement path runs from the cash pane's btn_sure to the settlement pane, whose left
 * button checks the amounts and then the password before saving a settlement and printing. Amount
 * fields take whole cents, so typing "25000" gives 250.00.
 */
package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;

import stubserver.StubServer;

/** The Cash tab: today's cash and petty cash, the daily settlement, the report history. */
public class CashTest extends PaneTest {

    /**
     * Reads the newest print job. An empty job list throws, so callers first await a non-empty
     * list.
     */
    private static JSONObject lastJob() {
        return StubServer.printJobs().get(StubServer.printJobs().size() - 1);
    }

    @Test
    public void pettyCashEditMovesTheBalanceAndSettlementPrintsTheReport() throws Exception {
        open("waiter01", "123456", R.id.item_tab_cash);
        View cash = pane("/cash/day/receive/fragment");
        // Waits for the starting petty cash to load before comparing the balance.
        await(() -> "200.00".equals(text(cash, R.id.et_start_amount)));
        assertEquals("200.00", text(cash, R.id.item_order_cash_balance));
        File printer = printerFile();
        click(cash, R.id.open_cash_drawer);
        // The drawer-open command leaves a "[drawer" marker in the printer file.
        assertTrue(printed(printer).contains("[drawer"));

        // The field takes cents: "25000" becomes 250.00, which must reach both the store and the
        // balance row.
        type(cash, R.id.et_start_amount, "25000");
        later(600);
        await(() -> StubServer.store().seed().getJSONObject("business").getDoubleValue("init_petty_cash") == 250.0);
        assertEquals("250.00", text(cash, R.id.item_order_cash_balance));
        assertEquals(250.0, StubServer.store().seed().getJSONObject("business").getDoubleValue("init_petty_cash"), 0.001);

        click(cash, R.id.btn_sure);
        View settle = pane("/settlement/fragment");
        await(() -> "250.00".equals(text(settle, R.id.item_balance)));
        assertEquals("250.00", text(settle, R.id.item_balance));
        // Counted cash becomes 240.00 and the amount taken out 300.00; taking out more than was
        // counted must be refused with no_more_real_amount.
        type(((ItemSelectedAndInputDecimalView) settle.findViewById(R.id.item_real_money_amount)).getEt_value(), "24000");
        type(((ItemSelectedAndInputDecimalView) settle.findViewById(R.id.item_settle_money_amount)).getEt_value(), "30000");
        click(settle, R.id.item_btn_left);
        assertEquals(string(R.string.no_more_real_amount), toast());
        ((ItemSelectedAndInputDecimalView) settle.findViewById(R.id.item_settle_money_amount)).getEt_value().setText("20000");
        touch(settle.findViewById(R.id.item_btn_left));
        assertEquals(string(R.string.enter_pass), toast());
        // the signed-in waiter's password is typed into its field; a wrong one settles nothing
        EditText pass = ((ItemPassView) settle.findViewById(R.id.item_settle_pass)).getEt_value();
        // Tries a wrong password first; the store must then have no settlements, either as an
        // absent or as an empty array.
        type(pass, "12345");
        touch(settle.findViewById(R.id.item_btn_left));
        await(() -> "Incorrect password".equals(toast()));
        assertEquals("Incorrect password", toast());
        assertTrue("a wrong password settles nothing", StubServer.store().seed().getJSONArray("settlements") == null
                || StubServer.store().seed().getJSONArray("settlements").isEmpty());
        type(pass, "6");
        touch(settle.findViewById(R.id.item_btn_left));
        // A print job appearing marks the settlement as done.
        await(() -> !StubServer.printJobs().isEmpty());

        JSONObject report = StubServer.store().seed().getJSONArray("settlements").getJSONObject(0);
        // Worked numbers: against the 250.00 balance, 240.00 counted gives a spread of -10.00;
        // 200.00 is taken out, leaving 240.00 - 200.00 = 40.00 in the box.
        assertEquals(-10.0, report.getDoubleValue("cash_price_spread"), 0.001);
        assertEquals(200.0, report.getDoubleValue("settlement_amount"), 0.001);
        assertEquals(40.0, report.getDoubleValue("cash_box_balance"), 0.001);
        assertEquals("printdaily", lastJob().getString("api"));
        assertEquals(string(R.string.print_success), toast());
        pane("/cash/day/receive/fragment");
    }

    @Test
    public void historyPrintsMailsAndSavesItsPrintSettings() {
        open("waiter01", "123456", R.id.item_tab_cash);
        View history = pane("/history/day/receive/fragment");
        // Printing from the history sends a findCashHistory job.
        click(history, R.id.item_btn_right);
        await(() -> !StubServer.printJobs().isEmpty());
        assertEquals("findCashHistory", lastJob().getString("api"));
        assertEquals(string(R.string.print_success), toast());

        // Unticking the member content saves print_daily_content as "1" in receiveTips.
        click(history, R.id.item_content_member);
        await(() -> "1".equals(StubServer.store().seed().getJSONObject("receiveTips").getString("print_daily_content")));
        assertFalse(((CompoundButton) history.findViewById(R.id.item_content_member)).isChecked());
        assertEquals("1", StubServer.store().seed().getJSONObject("receiveTips").getString("print_daily_content"));

        // Choosing type 1 and printing shows please_update_tips_print_setting; after 2000 the
        // message and its close icon are both gone.
        click(history, R.id.item_type_1);
        click(history, R.id.item_btn_right);
        assertEquals(string(R.string.please_update_tips_print_setting), text(history, R.id.item_msg));
        later(2000);
        assertNull(find(history, R.id.item_msg));
        assertNull(find(history, R.id.iv_close));

        click(history, R.id.item_btn_left);
        View mail = dialog().getWindow().getDecorView();
        // An empty address is refused with input_email, and a filled one is stored as the first
        // entry of mails.
        type(mail, R.id.et_content, "");
        click(mail, R.id.btn_sure);
        assertEquals(string(R.string.input_email), toast());
        type(mail, R.id.et_content, "boss@harbour.example");
        click(mail, R.id.btn_sure);
        await(() -> !StubServer.store().seed().getJSONArray("mails").isEmpty());
        assertEquals("boss@harbour.example", StubServer.store().seed().getJSONArray("mails").getJSONObject(0).getString("mail"));
        assertEquals(string(R.string.send_to_email_success), toast());
    }

    /** The settlement's buttons stand alone in ll_bottom_title_menu, and the settlement completes; the Print button that nothing handles doesn't show. */
    @Test
    public void settlementButtonsStandAloneAndSettle() {
        open("waiter01", "123456", R.id.item_tab_cash);
        click(pane("/cash/day/receive/fragment"), R.id.btn_sure);
        View settle = pane("/settlement/fragment");
        await(() -> "200.00".equals(text(settle, R.id.item_balance)));
        picture(settle, "settlement");
        ViewGroup menu = settle.findViewById(R.id.ll_bottom_title_menu);
        // The menu holds exactly two children, left then right, and the right one must not be
        // visible.
        assertEquals(2, menu.getChildCount());
        assertEquals(R.id.item_btn_left, menu.getChildAt(0).getId());
        assertEquals(R.id.item_btn_right, menu.getChildAt(1).getId());
        assertFalse(menu.getChildAt(1).isShown());
        whole(settle.findViewById(R.id.item_btn_left));
        // With the right password the settlement completes, saving exactly one record.
        type(((ItemPassView) settle.findViewById(R.id.item_settle_pass)).getEt_value(), "123456");
        touch(settle.findViewById(R.id.item_btn_left));
        await(() -> StubServer.store().seed().getJSONArray("settlements") != null);
        assertEquals(1, StubServer.store().seed().getJSONArray("settlements").size());
    }

    /** The settlement's summary and report on the built-in printer, and the report reprinted from the history, name the daily settlement and show the amount taken out. */
    @Test
    public void builtInSettlementReportsNameTheSettlementAndTheAmountTakenOut() throws Exception {
        // Turns on print_jane_daily in the store's receipt settings before the app opens.
        StubServer.store().seed().getJSONObject("receiveTips").put("print_jane_daily", "1");
        File printer = settlementOnBuiltInPrinter();
        open("waiter01", "123456", R.id.item_tab_cash);
        // Balance 200.00, counted 200.00, taken out 150.00, so the report must show 150.00 taken
        // and 50.00 left.
        touch(settlementForm("200.00", "20000", "15000", "123456").findViewById(R.id.item_btn_left));
        // (?s) lets each .*? span lines, so the summary header, the report header and the two
        // amounts match in that order across the printout.
        String report = "(?s)Daily settlement report \\(summary\\)\n.*?Daily settlement report\n.*?Amount taken out\\s+150\\.00\\s+Cash balance\\s+50\\.00";
        // A split with limit -1 keeps every piece, so the piece count is matches plus one: 2 means
        // exactly one summary-and-report pair.
        await(() -> printed(printer).split(report, -1).length == 2);
        assertEquals(printed(printer), 2, printed(printer).split(report, -1).length);
        // the day is over: the history (up to yesterday) reprints it
        StubServer.store().seed().getJSONArray("settlements").getJSONObject(0).put("create_time", LocalDate.now().minusDays(1) + " 22:00:00");
        click(pane("/history/day/receive/fragment"), R.id.item_btn_right);
        // Three pieces means the reprint added exactly one more matching pair.
        await(() -> printed(printer).split(report, -1).length == 3);
        assertEquals(printed(printer), 3, printed(printer).split(report, -1).length);
    }

    /** Taking out more than was counted is refused by a toast that names those two amounts (Chinese, a waiter's other language). */
    @Test
    public void takingOutMoreThanCountedIsRefusedNamingBoth() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        open("waiter01", "123456", R.id.item_tab_cash);
        // Counted 100.00 against 150.00 taken out, with no password typed; the refusal must be the
        // Chinese toast text.
        touch(settlementForm("200.00", "10000", "15000", null).findViewById(R.id.item_btn_left));
        assertEquals("取出金额不能超过清点现金", toast());
    }
}
