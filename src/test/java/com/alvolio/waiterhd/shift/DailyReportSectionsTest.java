package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.order.OrdersTabTest;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.ItemPassView;

import org.junit.Test;

import java.io.File;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import stubserver.MessageApi;
import stubserver.StubServer;

/** The daily settlement report (part 1): the settlement's printouts show the day's cancelled, rejected and returned, its promotions, member card, top-up and repayment. */
public class DailyReportSectionsTest extends PaneTest {

    private File printer;

    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        m.put("token", SPUtil.getToken());
        return m;
    }

    private static void ok(Observable<? extends com.alvolio.waiterhd.base.bean.BaseObj<?>> call) {
        assertTrue(call.blockingFirst().getCode() > 0);
    }

    private static String key(String order) {
        return StubServer.store().orders().get(order).getJSONObject("dish_data").keySet().iterator().next();
    }

    /**
     * The day, through the app's calls (Beef Noodles 15.00): a member card pays A1's two after 10% off (27.00), A2's three
     * have one given and one returned and the third is paid in cash, A3's is cancelled, A4's rejected, credit pays B1's,
     * Daniel Wong tops up 50.00 and Seaview Travel repays 20.00 in cash; then the settlement form settles the day on the
     * built-in printer, with the simple report when asked (the seed's print content "1,2,3" holds the member section).
     */
    private void settleTheDay(String simple) throws Exception {
        StubServer.store().seed().getJSONObject("receiveTips").put("print_jane_daily", simple);
        printer = settlementOnBuiltInPrinter();
        open("waiter01", "123456", R.id.item_tab_cash);
        ApiService api = HttpUtil.getService(ApiService.class);
        String card = MessageApi.scanOrder(1, 102, 2);
        ok(api.discount(body("param", 1, "discount_rate", 0.9, "note", "Regular")));
        ok(api.memberCardBeforePay(body("order_id_show", card, "bar_code", "M0001")));
        String cash = MessageApi.scanOrder(2, 102, 3);
        for (String op : new String[] {"give", "return"}) {
            ParamRequest line = new ParamRequest(2);
            line.setStr_param(key(cash));
            line.setParam1(1);
            line.setStr_param1("Cold");
            ok("give".equals(op) ? api.giveDish(line) : api.returnDish(line));
        }
        OrdersTabTest.payInCash(2);
        MessageApi.scanOrder(3, 102, 1);
        ok(api.withdrawOrder(body("param", 3, "str_param", "Guest left")));
        String rejected = MessageApi.scanOrder(4, 102, 1);
        ok(api.receiptOrder(body("order_id_show", rejected, "course_input", "1", "reject_reason", "Sold out")));
        MessageApi.scanOrder(5, 102, 1);
        ok(api.oderpayover(body("param", 5, "param1", 111, "credit_user_id", "1")));
        ok(api.addMemRechargeWaiter(body("member_phone", "0123456789", "recharge_amount", 50, "pay_method", 28)));
        ok(api.addRepayment(body("cust_id", "2", "pay_amount", 20, "discount_amount", 0, "pay_type", 28)));
        click(pane("/cash/day/receive/fragment"), R.id.btn_sure);
        View settle = pane("/settlement/fragment");
        type(((ItemPassView) settle.findViewById(R.id.item_settle_pass)).getEt_value(), "123456");
        touch(settle.findViewById(R.id.item_btn_left));
        await(() -> printed(printer).contains("Amount taken out"));
    }

    /** The rows, in this order, in what the printer wrote from that offset on. */
    private void printedRows(int from, String... rows) {
        String text = printed(printer).substring(from);
        assertTrue(text, Pattern.compile("(?s)" + String.join(".*?", rows)).matcher(text).find());
    }

    @Test
    public void simpleReportShowsPromotionsMemberCardTopUpAndRepayment() throws Exception {
        settleTheDay("1");
        printedRows(0, "Daily settlement report \\(summary\\)", "Member top-ups\\s+50\\.00\nCredit repayments\\s+20\\.00",
                "Dish promotions\\s+15\\.00\nCheckout promotions\\s+3\\.00", "Cash\\s+85\\.00\n", "Member card\\s+27\\.00\nCredit\\s+15\\.00",
                "Purchase total\\s+30\\.00\nMember discounts\\s+3\\.00\nReceived\\s+27\\.00\nPaid by member card\\s+27\\.00",
                "Top-ups\\s+1\nTop-up total\\s+50\\.00", "Daily settlement report\n");
    }

    @Test
    public void historyReprintShowsCancelledRejectedReturnedAndMembers() throws Exception {
        settleTheDay("0");
        // the day is over: the history (up to yesterday) reprints it
        StubServer.store().seed().getJSONArray("settlements").getJSONObject(0).put("create_time", LocalDate.now().minusDays(1) + " 22:00:00");
        int before = printed(printer).length();
        click(pane("/history/day/receive/fragment"), R.id.item_btn_right);
        await(() -> printed(printer).substring(before).contains("[cut]"));
        printedRows(before, "Voids\\s+\\(-\\)1\\s+15\\.00\nRejected\\s+\\(-\\)1\\s+15\\.00\nReturns\\s+\\(-\\)1\\s+15\\.00",
                "Dish promotions\\s+1\\s+15\\.00\nCheckout promotions\\s+1\\s+3\\.00",
                "Total member card\\s+1\\s+27\\.00\nTotal credit\\s+1\\s+15\\.00", " Order takings\\s+\\(\\+\\)1\\s+15\\.00\n"
                        + " Member top-ups\\s+\\(\\+\\)1\\s+50\\.00\n Credit repayments\\s+\\(\\+\\)1\\s+20\\.00",
                "Top-ups\\s+1\\s+50\\.00", "Received\\s+1\\s+27\\.00", "Paid by member card\\s+1\\s+27\\.00");
    }
}
