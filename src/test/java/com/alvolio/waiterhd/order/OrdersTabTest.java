/*
 * Tests the Orders tab end to end against the stub server. Orders are created with
 * MessageApi.scanOrder and paid through the app's cashpay call. The tab's list, an order's detail,
 * printing, email, filters, cancel rows and refunds are then exercised through the UI. Results are
 * checked both on screen and in the stub server's store, print jobs and seed data. Tests also edit
 * that store directly to shape an order before the app loads it. The static helpers paidOrder,
 * payInCash, openOrder, openRefundForm and order are also used by OrderDetailGroupsTest.
 */
package com.alvolio.waiterhd.order;

import static com.alvolio.waiterhd.message.MessagesTest.find;
import static com.alvolio.waiterhd.message.MessagesTest.pane;
import static com.alvolio.waiterhd.message.MessagesTest.sheet;
import static com.alvolio.waiterhd.message.MessagesTest.tap;
import static com.alvolio.waiterhd.message.MessagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.ItemOrderDetailLeftContentView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView2;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.MessageApi;
import stubserver.StubServer;

/** The Orders tab's list, an order's detail, its receipt, and a refund. */
public class OrdersTabTest extends AppTest {

    /** A scan order of num x dish on the table, paid in cash through the app's pay call. */
    static String paidOrder(int table, int dish, int num) {
        // The scan order must exist before payInCash can pay the table's open order. The returned
        // id is the order number the list and detail show.
        String id = MessageApi.scanOrder(table, dish, num);
        payInCash(table);
        return id;
    }

    /** Pays the table's open order in cash through the app's pay call. */
    public static void payInCash(int table) {
        ParamRequest pay = new ParamRequest(table);
        pay.setFloat_param(1000);
        // The pay request carries 1000 as its float parameter. The call must answer code 1, so a
        // failed payment stops the test here.
        assertEquals(1, HttpUtil.getService(ApiService.class).cashpay(pay).blockingFirst().getCode());
    }

    /** Logs in, pays an order of 2 x Beef Noodles on A1, opens the Orders tab and that order's detail. */
    MainActivity openPaidOrder(String[] id) {
        MainActivity main = login("waiter01", "123456");
        // The order id comes back through the one-element array because the method already returns
        // the activity.
        id[0] = paidOrder(1, 102, 2);
        openOrder(main, id[0]);
        return main;
    }

    /** Opens the Orders tab and the detail of that order of Beef Noodles. */
    public static void openOrder(MainActivity main, String id) {
        main.findViewById(R.id.item_tab_order).performClick();
        await(() -> text(pane(main, R.id.content_frame_layout), id) != null);
        View row = text(pane(main, R.id.content_frame_layout), id);
        // The number is a TextView inside the order card. Climbing its parents to the ll_layout
        // view reaches the row whose click opens the detail.
        while (row.getId() != R.id.ll_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The detail counts as open once Beef Noodles shows in the left pane, so callers must pass
        // orders whose lines include that dish.
        await(() -> text(pane(main, R.id.left_frame_layout), "Beef Noodles") != null);
    }

    static JSONObject order(String id) {
        // Returns the stub store's JSON for the order. Tests put fields into it before the app
        // loads the order, and read fields from it afterwards to see what the app sent.
        return StubServer.store().orders().get(id);
    }

    @Test
    public void paidOrderIsListedAndItsDetailOpens() {
        String[] id = new String[1];
        MainActivity main = openPaidOrder(id);
        View content = pane(main, R.id.content_frame_layout);
        // 2 x dish 102 totals 30.00 on the list card.
        assertNotNull(text(content, "30.00"));
        assertNotNull(text(pane(main, R.id.left_frame_layout), id[0]));
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Beef Noodles"));
    }

    @Test
    public void olderDayShowsNoOrders() {
        MainActivity main = login("waiter01", "123456");
        String id = paidOrder(1, 102, 2);
        main.findViewById(R.id.item_tab_order).performClick();
        await(() -> text(pane(main, R.id.content_frame_layout), id) != null);
        // btn_left moves the list to an older day. The order made now disappears and the
        // no_order_now text shows instead.
        pane(main, R.id.content_frame_layout).findViewById(R.id.btn_left).performClick();
        await(() -> text(pane(main, R.id.content_frame_layout), id) == null);
        assertNull(text(pane(main, R.id.content_frame_layout), id));
        assertNotNull(text(pane(main, R.id.content_frame_layout), main.getString(R.string.no_order_now)));
    }

    @Test
    public void customerCopyIsPrinted() {
        String[] id = new String[1];
        MainActivity main = openPaidOrder(id);
        // The customer-copy button is tapped twice with an idle between. The test then waits for
        // the first stub print job and checks that its order_id_show is the order's number.
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_print_customer_copy));
        idle();
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_print_customer_copy));
        await(() -> !StubServer.printJobs().isEmpty());
        assertEquals(id[0], StubServer.printJobs().get(0).getString("order_id_show"));
    }

    @Test
    public void makingListThatCannotReachTheServerLeavesNoHudOverTheOrder() {
        String[] id = new String[1];
        MainActivity main = openPaidOrder(id);
        // Stopping the stub server makes the make-list request fail. The finally block restarts it
        // whatever happens, so later steps and tests have a server.
        StubServer.stop();
        try {
            touch(find(pane(main, R.id.left_frame_layout), R.id.item_print_make_list));
            // Waits until no call is running, so the failure has been handled before time is moved
            // on.
            await(() -> runningCalls() == 0);
            // past the HUD's 400 ms delay, well before its own 20 s timeout
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            StubServer.start();
        }
        // the failed request leaves no loading dialog over the order's detail
        Dialog hud = dialog();
        assertTrue("the loading HUD still covers the order", hud == null || !hud.isShowing());
    }

    @Test
    public void acceptedPrepaidScanOrderOpensItsDetailWithNoButtons() {
        // A scan order on table 3. The first stored message is marked treated, a PRE_PAY message
        // for the table follows, and the table is paid, all before login.
        String id = MessageApi.scanOrder(3, 102, 1);
        StubServer.store().messages().get(0).put("treated", true);
        StubServer.message("PRE_PAY", 3, "");
        payInCash(3);
        MainActivity main = login("waiter01", "123456");
        touch(main.findViewById(R.id.item_tab_call));
        await(() -> pane(main, R.id.content_frame_layout) != null);
        idle();
        // a touch on the first tab closes the first visit's guide over the list
        touch(withText(pane(main, R.id.content_frame_layout).findViewById(R.id.top_tab), main.getString(R.string.pending_message)));
        await(() -> text(pane(main, R.id.content_frame_layout), "New orders") != null);
        // Opens the New orders message, then accepts it by touching the parent of the
        // receive_order label on the sheet.
        touch(rowOf(text(pane(main, R.id.content_frame_layout), "New orders")).findViewById(R.id.ll_item_msg));
        touch((View) text(sheet(main), main.getString(R.string.receive_order)).getParent());
        await(() -> text(pane(main, R.id.left_frame_layout), id) != null);
        // the detail of an order accepted from its message is only read: no print, clear or refund button
        View detail = pane(main, R.id.left_frame_layout);
        for (int button : new int[] {R.id.item_print_make_list, R.id.item_print_customer_copy, R.id.item_clear_table, R.id.item_back_money}) {
            // Each of the four buttons must be GONE. The assertion message names the button by its
            // resource entry name.
            assertEquals(detail.getResources().getResourceEntryName(button), View.GONE, detail.findViewById(button).getVisibility());
        }
    }

    @Test
    public void cashRefundIsRecordedWithItsReason() {
        String[] id = new String[1];
        MainActivity main = openPaidOrder(id);
        View form = openRefundForm(main);
        EditText amount = refundAmount(form);
        assertNotNull(text(form, main.getString(R.string.back_money_amount)));
        // Idling 1 s lets the form's own 0.5 s fill of the amount happen first, so the setText
        // calls below are not overwritten by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three confirms are refused in turn: first an empty amount, then an amount above the
        // total, then a missing reason.
        amount.setText("");
        tap(find(form, R.id.item_confirm));
        assertEquals(main.getString(R.string.enter_total_back_money_amount), ShadowToast.getTextOfLatestToast());
        // Typed digits are read as hundredths. 4000 is 40.00, which is above the 30.00 order total
        // and is refused. 1000 is 10.00 and passes the amount check.
        amount.setText("4000");
        tap(find(form, R.id.item_confirm));
        assertEquals(main.getString(R.string.total_back_money_amount_must_limit_total_amount), ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        tap(find(form, R.id.item_confirm));
        assertEquals(main.getString(R.string.enter_back_money_reason), ShadowToast.getTextOfLatestToast());

        tap(find(form, R.id.select_back_money_reason).findViewById(R.id.item_click_root));
        Dialog picker = ShadowDialog.getLatestDialog();
        // OK confirms the picker's preselected reason, which the store later shows as Ordered by
        // mistake.
        tap(text(picker.getWindow().getDecorView(), main.getString(android.R.string.ok)));
        tap(find(form, R.id.item_confirm));
        idle();
        // btn_sure is the final confirmation in the left pane. The refund counts as recorded once
        // the stored order's status turns to 3.
        tap(find(pane(main, R.id.left_frame_layout), R.id.btn_sure));
        await(() -> order(id[0]).getIntValue("order_status") == 3);
        // The typed 1000 is stored as a refund_price of 10.0.
        assertEquals(10.0, order(id[0]).getDoubleValue("refund_price"), 0.001);
        assertEquals("Ordered by mistake", order(id[0]).getString("refund_reason"));
        // the refund form shows the amount and the reason too: wait for the success screen itself
        await(() -> text(pane(main, R.id.left_frame_layout), main.getString(R.string.back_money_success)) != null
                && text(pane(main, R.id.left_frame_layout), "10.00") != null);
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Ordered by mistake"));

        // The printer's output file is deleted first, so its existence below can only come from
        // this refund slip.
        SunmiPrinterService.outputFile().delete();
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_btn_left));
        // Print setting 5 decides where the slip goes. With it on, the latest stub print job's
        // lines must hold the order number and the reason. Otherwise the Sunmi printer's output
        // file must appear.
        if (SPUtil.getPrintSetting(5)) {
            await(() -> StubServer.printJobs().size() > 0);
            String slip = String.valueOf(StubServer.printJobs().get(StubServer.printJobs().size() - 1).get("lines"));
            assertTrue(slip, slip.contains(id[0]) && slip.contains("Ordered by mistake"));
        } else {
            await(() -> SunmiPrinterService.outputFile().exists());
            assertTrue(SunmiPrinterService.outputFile().exists());
        }
    }

    /** Opens the paid order's refund form; the dish rows, once bound, fill its amount 0.5 s later, before any typing. */
    public static View openRefundForm(MainActivity main) {
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_back_money));
        idle();
        View form = pane(main, R.id.left_frame_layout);
        // Waits until the amount field has been filled, so callers never type before the fill.
        await(() -> refundAmount(form).length() > 0);
        return form;
    }

    static EditText refundAmount(View form) {
        // The amount is the EditText inside the ItemSelectedAndInputDecimalView with id
        // item_back_money_amount.
        return ((ItemSelectedAndInputDecimalView) find(form, R.id.item_back_money_amount)).getEt_value();
    }

    /** Chooses the refund reason on the reason picker. */
    static void pickReason(MainActivity main, String reason) {
        tap(find(pane(main, R.id.left_frame_layout), R.id.select_back_money_reason).findViewById(R.id.item_click_root));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(picker, NumberPicker.class);
        // The wheel is set to the index of the reason among its displayed values before OK is
        // tapped.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(reason));
        tap(text(picker, main.getString(android.R.string.ok)));
        idle();
    }

    @Test
    public void refundShowsOnlyTheChosenDishesAndKeepsTheTypedAmount() {
        String[] id = new String[1];
        MainActivity main = openPaidOrder(id);
        View form = openRefundForm(main);
        EditText amount = refundAmount(form);
        // With Took too long as the reason, no dish rows show. The typed 1250 still reads 12.50
        // after later(), so the delayed fill has not replaced it.
        pickReason(main, "Took too long");
        amount.setText("1250");
        later();
        assertNull(text(form, "Beef Noodles"));
        assertEquals("12.50", amount.getText().toString());

        // Dishes returned shows no dish either, until dishes are chosen through select_back_dish.
        pickReason(main, "Dishes returned");
        assertNull(text(form, "Beef Noodles"));
        tap(find(form, R.id.select_back_dish).findViewById(R.id.item_click_root));
        idle();
        // Ticks the Beef Noodles row in the picker and confirms, which brings the dish into
        // item_recyclerView_back_dish.
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_check_take_away));
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_confirm));
        idle();
        View dishes = find(pane(main, R.id.left_frame_layout), R.id.item_recyclerView_back_dish);
        assertNotNull(text(dishes, "Beef Noodles"));
        ((ItemSelectedAndInputDecimalView2) find(dishes, R.id.item_back_money_amount)).getEt_value().setText("500");
        // Typing 500 into the dish's own amount row sets the refund total to 5.00.
        later();
        assertEquals("5.00", amount.getText().toString());
    }

    @Test
    public void refundedOrderShowsItsRefundMethodAndRefundable() {
        MainActivity main = login("waiter01", "123456");
        String id = paidOrder(1, 102, 2);
        java.util.Map<String, Object> refund = new java.util.HashMap<>();
        refund.put("order_id", id);
        refund.put("refund_price", 10);
        refund.put("refund_reason", "Ordered by mistake");
        refund.put("refund_type", 28);
        // The refund of 10 is stored before the detail opens. The refund button then leads to a
        // view showing the method, the 30.00 total and the 10.00 refunded.
        assertEquals(1, HttpUtil.getService(ApiService.class).backMoney(refund).blockingFirst().getCode());
        openOrder(main, id);
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_back_money));
        await(() -> find(pane(main, R.id.left_frame_layout), R.id.item_back_money_type) != null);
        View done = pane(main, R.id.left_frame_layout);
        assertEquals("Cash", ((android.widget.TextView) find(done, R.id.item_back_money_type)).getText().toString());
        assertEquals("30.00", ((android.widget.TextView) find(done, R.id.item_total_amount)).getText().toString());
        assertEquals("10.00", ((android.widget.TextView) find(done, R.id.item_back_money_amount)).getText().toString());
    }

    @Test
    public void receiptIsEmailedToTheAddressGiven() {
        String[] id = new String[1];
        MainActivity main = openPaidOrder(id);
        // Grants WRITE_EXTERNAL_STORAGE to the application before the customer-copy step.
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The customer-copy tap comes before item_send_email is looked up and tapped.
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_print_customer_copy));
        idle();
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_send_email));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("");
        // An empty address is refused with the input_email toast. The same dialog's views are then
        // reused for the second try.
        tap(dialog.findViewById(R.id.btn_sure));
        assertEquals(main.getString(R.string.input_email), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("guest@example.com");
        tap(dialog.findViewById(R.id.btn_sure));
        // The mail is recorded in the stub seed's mails array, and its first entry's mail must be
        // the typed address.
        await(() -> StubServer.store().seed().getJSONArray("mails") != null);
        assertEquals("guest@example.com", StubServer.store().seed().getJSONArray("mails").getJSONObject(0).getString("mail"));
    }

    @Test
    public void unpaidOrderResumesOnTheMenuTab() {
        // business_model is set to 2 in the seed before login. With it, opening the unpaid scan
        // order switches to the Menu tab with the order's lines in the left pane.
        StubServer.store().seed().getJSONObject("business").put("business_model", "2");
        String id = MessageApi.scanOrder(1, 102, 2);
        MainActivity main = login("waiter01", "123456");
        main.findViewById(R.id.item_tab_order).performClick();
        await(() -> text(pane(main, R.id.content_frame_layout), id) != null);
        View row = text(pane(main, R.id.content_frame_layout), id);
        while (row.getId() != R.id.ll_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        await(() -> ((android.widget.RadioButton) main.findViewById(R.id.item_tab_menu)).isChecked()
                && text(pane(main, R.id.left_frame_layout), "Beef Noodles") != null);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.item_tab_menu)).isChecked());
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Beef Noodles"));
    }

    @Test
    public void filterByOrderNumberOrSourceKeepsThoseOrders() {
        MainActivity main = login("waiter01", "123456");
        String first = paidOrder(1, 102, 2);
        String second = paidOrder(2, 102, 1);
        // Only the first order is marked as coming from waiter_hd, so the source filter below
        // keeps it alone.
        order(first).put("order_source", "waiter_hd");
        main.findViewById(R.id.item_tab_order).performClick();
        await(() -> text(pane(main, R.id.content_frame_layout), first) != null);
        assertNotNull(text(pane(main, R.id.content_frame_layout), second));
        tap(pane(main, R.id.content_frame_layout).findViewById(R.id.item_search_select));
        idle();
        ((EditText) sheet(main).findViewById(R.id.et_order_num)).setText(second);
        // Filtering by the second order's number hides the first.
        tap(sheet(main).findViewById(R.id.item_sure));
        await(() -> text(pane(main, R.id.content_frame_layout), first) == null);
        assertNull(text(pane(main, R.id.content_frame_layout), first));
        assertNotNull(text(pane(main, R.id.content_frame_layout), second));

        // the waiters' orders only
        tap(pane(main, R.id.content_frame_layout).findViewById(R.id.item_search_select));
        idle();
        ((EditText) sheet(main).findViewById(R.id.et_order_num)).setText("");
        ((android.view.ViewGroup) sheet(main).findViewById(R.id.flow_order_source)).getChildAt(1).performClick();
        // The number field was cleared first so only the source filter applies. Child 1 of
        // flow_order_source is the choice that keeps the first order and drops the second.
        tap(sheet(main).findViewById(R.id.item_sure));
        await(() -> text(pane(main, R.id.content_frame_layout), first) != null);
        assertNotNull(text(pane(main, R.id.content_frame_layout), first));
        assertNull(text(pane(main, R.id.content_frame_layout), second));
    }

    /** A cancelled order's detail, opened from the Cancelled list, shows its cancel time, reason and person readable. */
    private void cancelledOrderShowsItsCancelRows(String language) {
        MainActivity main = login("waiter01", "123456");
        String id = MessageApi.scanOrder(1, 102, 2);
        java.util.Map<String, Object> cancel = new java.util.HashMap<>();
        cancel.put("param", 1);
        cancel.put("str_param", "Guest left");
        cancel.put("token", SPUtil.getToken());
        // The cancel call carries the token from SPUtil and the reason Guest left, and must answer
        // code 108. That reason is checked later in the detail.
        assertEquals(108, HttpUtil.getService(ApiService.class).withdrawOrder(cancel).blockingFirst().getCode());
        touch(main.findViewById(R.id.item_tab_order));
        await(() -> text(pane(main, R.id.content_frame_layout), main.getString(R.string.has_cancel_order)) != null);
        // The has_cancel_order entry switches the list to cancelled orders, where the order is
        // then looked up.
        touch(text(pane(main, R.id.content_frame_layout), main.getString(R.string.has_cancel_order)));
        frames(main.getWindow().getDecorView());
        await(() -> text(pane(main, R.id.content_frame_layout), id) != null);
        touch(text(pane(main, R.id.content_frame_layout), id));
        await(() -> find(pane(main, R.id.left_frame_layout), R.id.item_cancel_order_reason) != null);
        View detail = pane(main, R.id.left_frame_layout);
        View rows = (View) find(detail, R.id.item_cancel_order_reason).getParent();
        // Brings the container of the cancel rows into view before the picture is taken.
        rows.requestRectangleOnScreen(new android.graphics.Rect(0, 0, rows.getWidth(), rows.getHeight()), true);
        idle();
        picture(detail, "cancelled-order-detail-" + language);
        // Expected title and value for each row. The time is the stored withdraw_time passed
        // through TimeUtils.fullTime, the reason is the one sent above, and the person is a fixed
        // name.
        String[][] shown = {{main.getString(R.string.cancel_order_time), com.alvolio.waiterhd.util.TimeUtils.fullTime(order(id).getString("withdraw_time"))},
                {main.getString(R.string.cancel_order_reason), "Guest left"}, {main.getString(R.string.cancel_order_person), "Alice Tan"}};
        int[] ids = {R.id.item_cancel_order_time, R.id.item_cancel_order_reason, R.id.item_cancel_order_person};
        // 14sp converted to pixels with the display metrics. Each title and value must match it
        // within 0.5 px, use text_main and sit on one line.
        float size = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 14, main.getResources().getDisplayMetrics());
        for (int i = 0; i < ids.length; i++) {
            ItemOrderDetailLeftContentView row = (ItemOrderDetailLeftContentView) find(detail, ids[i]);
            for (android.widget.TextView t : new android.widget.TextView[] {row.getItemTitle(), row.getItemValue()}) {
                whole(t);
                assertEquals(size, t.getTextSize(), 0.5);
                assertEquals(main.getResources().getColor(R.color.text_main), t.getCurrentTextColor());
                assertEquals(t.getText().toString(), 1, t.getLineCount());
            }
            assertEquals(shown[i][0], row.getItemTitle().getText().toString());
            assertEquals(shown[i][1], row.getItemValue().getText().toString());
        }
    }

    @Test
    public void cancelledOrderShowsItsCancelRowsInEnglish() {
        cancelledOrderShowsItsCancelRows("en");
    }

    @Test
    public void cancelledOrderShowsItsCancelRowsInChinese() {
        // The locale is set before the shared body logs in, so the rows are checked with the zh
        // strings. The picture name carries the language.
        SPUtil.setLocale(org.robolectric.RuntimeEnvironment.getApplication(), "zh");
        cancelledOrderShowsItsCancelRows("zh");
    }
}
