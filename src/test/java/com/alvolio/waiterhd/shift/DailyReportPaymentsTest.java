package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.order.OrdersTabTest;
import com.alvolio.waiterhd.widget.CustomPaySuccessDialog;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

import org.junit.Test;

import java.io.File;

import dev.utils.app.ClickUtils;
import stubserver.MessageApi;
import stubserver.StubServer;

/** The settlement's printouts count the sales, show each pay channel used and the refund, with totals that add up. */
public class DailyReportPaymentsTest extends PaneTest {

    private static final String BANK = "Bank card Qty Amount\nReceived (+)1 40.00\nRefunds (-)0 0.00\n---\nNet received (=) 40.00\n";
    private static final String TOTALS = "Total sales (+)3 82.00\n Order takings (+)3 82.00\n Member top-ups (+)0 0.00\n"
            + " Credit repayments (+)0 0.00\nTotal refunds (-)1 10.00\n---\nTotal (=) 72.00\n";

    /** The full report: the first settlement has a start, the drawer counts the cash sales and refund, the bank card its sale, and the totals add up. */
    @Test
    public void fullReportCountsTheSalesTheBankCardAndTheRefund() throws Exception {
        String report = closeDay(false);
        assertTrue(report, report.matches("(?s).*Start time：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n.*"));
        assertTrue(report, report.contains("Cash sales (+)2 42.00\nMember top-ups in cash (+)0 0.00\n"
                + "Credit repayments (+)0 0.00\nCash refunds (-)1 10.00\n"));
        assertTrue(report, report.contains(BANK) && report.contains(TOTALS));
    }

    /** With details: every pay type the store takes has its block, the bank card with its sale, the others at nought. */
    @Test
    public void reportWithDetailsListsEachPayTypeTheStoreTakes() throws Exception {
        String report = closeDay(true);
        assertTrue(report, report.contains(BANK + "\nTouch 'n Go Qty Amount\nReceived (+)0 0.00\n"));
        assertTrue(report, report.contains("Others Qty Amount\nReceived (+)0 0.00\n") && report.contains(TOTALS));
    }

    /**
     * From the app's start: cash sales on A1 (30.00) and A2 (12.00), a bank-card sale on A3 (40.00), 10.00 of A1
     * refunded in cash; then the day is closed on the built-in printer, with details when asked. Answers the printout as text, columns one space apart, rules as ---.
     */
    private String closeDay(boolean details) throws Exception {
        File printer = settlementOnBuiltInPrinter();
        String a1 = order(1, 102, 2);
        order(2, 101, 1);
        order(3, 103, 1);
        main = login("waiter01", "123456");
        sell(1, "Cash");
        sell(2, "Cash");
        sell(3, "Bank card");
        OrdersTabTest.openOrder(main, a1);
        View form = OrdersTabTest.openRefundForm(main);
        type(((ItemSelectedAndInputDecimalView) find(form, R.id.item_back_money_amount)).getEt_value(), "1000");
        click(find(form, R.id.select_back_money_reason).findViewById(R.id.item_click_root));
        click(withText(dialog().getWindow().getDecorView(), string(android.R.string.ok)));
        click(find(form, R.id.item_confirm));
        click(find(pane(main, R.id.left_frame_layout), R.id.btn_sure));
        await(() -> StubServer.store().orders().get(a1).getIntValue("order_status") == 3);
        click(main.findViewById(R.id.item_tab_cash));
        if (details) {
            click(pane("/history/day/receive/fragment").findViewById(R.id.item_type_1_item));
        }
        click(settlementForm("232.00", "23200", "20000", "123456").findViewById(R.id.item_btn_left));
        await(() -> printed(printer).contains("[cut]"));
        return printed(printer).replaceAll("\\[[a-z]+ \\d+\\]", "").replaceAll(" +", " ").replaceAll("-{10,}", "---");
    }

    /** A guest's scan order of num x dish on the table, which the waiter took over (as PayFlow's). */
    private static String order(int table, int dish, int num) {
        String id = MessageApi.scanOrder(table, dish, num);
        StubServer.store().orders().get(id).fluentPut("scan_sts", "1").fluentPut("waiter_id", 1).fluentPut("order_source", "waiter_hd");
        return id;
    }

    /** Takes payment for the table's order on its pay tile: 50.00 in cash, or the bank card. */
    private void sell(int table, String tile) {
        await(() -> shown("A" + table) != null);
        ClickUtils.remove(table);
        click(shown("A" + table));
        await(() -> shown(string(R.string.receive_money)) != null);
        click(shown(string(R.string.receive_money)));
        await(() -> shown(tile) != null);
        click(shown(tile));
        if (tile.equals("Cash")) {
            await(() -> find(sheet(main), R.id.item_50) != null);
            click(find(sheet(main), R.id.item_50));
            click(find(sheet(main), R.id.btn_sure));
        } else {
            await(() -> find(sheet(main), R.id.item_pay_type) != null);
            // the bank card's sheet asks for the payment method, not a scan
            assertEquals("Choose the payment method", ((TextView) find(sheet(main), R.id.item_select_type)).getText().toString());
            touch(find(sheet(main), R.id.item_pay_type));
        }
        await(() -> dialog() instanceof CustomPaySuccessDialog && dialog().isShowing());
        touch(dialog().findViewById(R.id.btn_sure));
    }

    private View shown(String text) {
        return find(main.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }
}
