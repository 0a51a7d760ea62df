/*
 * Builds an order on table A1 through the app's own calls, logs in and opens the table, then
 * returns dishes through each line's Return screen. It checks that returned lines keep their
 * returned mark and open no action buttons on the placed order, the checkout and the order detail.
 * It also checks that the refund picker lists them without a tick and refunds only the other
 * lines. placedOrder sets the shared fields main and id, so every step that uses them runs after
 * it; line, collect and returned find rows by dish title and by the mark's drawable.
 */
package com.alvolio.waiterhd.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.request.OpenTableRequest;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import dev.utils.app.ClickUtils;
import stubserver.StubServer;

/** Returned dishes stay among the order's lines with their returned mark, on every screen that lists them. */
public class ReturnedDishTest extends AppTest {

    /**
     * Set by placedOrder and read by the tests afterwards; both are null until it has run.
     */
    private MainActivity main;
    private String id;

    /** Orders Beef Noodles, 2 Coffee and 2 Spring Rolls (33.00) on A1 through the app's calls and opens the placed order. */
    private View placedOrder() {
        ApiService api = HttpUtil.getService(ApiService.class);
        assertEquals(1, api.openTable(new OpenTableRequest(1, 2, 0, "")).blockingFirst().getCode());
        // Each pair is a dish id and its portions, in the order Beef Noodles, Coffee, Spring
        // Rolls; the prices worked out from the totals below are 15.00, 6.00 and 3.00, giving 15 +
        // 12 + 6 = 33.00.
        for (int[] dish : new int[][] {{102, 1}, {202, 2}, {401, 2}}) {
            CartInfoRequest add = new CartInfoRequest(1);
            add.setStr_param(String.valueOf(dish[0]));
            add.setParam2(dish[1]);
            assertTrue(api.addDishCartInfo(add).blockingFirst().getCode() >= 1);
        }
        assertEquals(1, api.openOrderOperation(new ParamRequest(1)).blockingFirst().getCode());
        // The first key of the stub store's orders is taken as the order id, which holds while
        // this is the only order placed.
        id = StubServer.store().orders().keySet().iterator().next();
        main = login("waiter01", "123456");
        View window = main.getWindow().getDecorView();
        await(() -> withText(window, "A1") != null);
        // the table board's tap guard keys on the table id
        ClickUtils.remove(1);
        click(withText(window, "A1"));
        // The total reading 33.00 is the sign that the opened table has loaded its order lines.
        await(() -> "33.00".equals(text(window, R.id.item_total_price)));
        return window;
    }

    /** Returns that many portions of the dish's line (not yet returned) by its Return button and the return screen's Confirm. */
    private void returnDish(View window, String dish, int portions) {
        View line = line(window, dish, false);
        // The line's buttons show only after a tap on its content, so the tap is made only while
        // they are hidden and an open bar is left as it is.
        if (line.findViewById(R.id.ll_operation_btn).getVisibility() != View.VISIBLE) {
            touch(line.findViewById(R.id.rl_dish_content));
        }
        touch(line.findViewById(R.id.item_btn_back_dish));
        await(() -> find(window, R.id.btn_back_dish) != null && find(window, R.id.btn_back_dish).getHeight() > 0);
        // The stepper starts at 1, so portions - 1 presses of plus are needed: 2 portions take one
        // press.
        for (int i = 1; i < portions; i++) {
            touch(((CustomAmountView) find(window, R.id.item_ele_btn)).getBtnIncrease());
        }
        touch(find(window, R.id.btn_back_dish));
    }

    /** The shown list row of the dish: the returned one (with the returned mark) or one not returned; null for none. */
    static View line(View root, String dish, boolean returned) {
        List<View> rows = new ArrayList<>();
        // Rows come in view-tree order, and the first one whose returned state matches wins.
        collect(root, dish, rows);
        for (View row : rows) {
            if (returned == returned(row)) {
                return row;
            }
        }
        return null;
    }

    private static void collect(View v, String dish, List<View> rows) {
        // Hidden subtrees are skipped, so rows of panes that are not shown never match.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && v.getId() == R.id.item_title && dish.contentEquals(((TextView) v).getText())) {
            // rowOf turns the matching title into its whole list row.
            rows.add(rowOf(v));
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), dish, rows);
            }
        }
    }

    /** Whether the row shows the returned mark. */
    static boolean returned(View row) {
        ImageView mark = row.findViewById(R.id.item_status);
        // The mark counts only when it is on screen and its drawable was created from the
        // returned-mark mipmap, as recorded by Robolectric's shadow.
        return mark.isShown() && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.yituicai;
    }

    /** Asserts that the Coffee and Spring Rolls lines show returned, whole with their mark, and that a touch on them opens no buttons. */
    private static void returnedLinesShow(View root, String picture) {
        for (String dish : new String[] {"Spring Rolls", "Coffee"}) {
            // Asserted first, so a missing line fails with the dish's name rather than inside
            // shown.
            assertNotNull(dish + " shows no returned line", line(root, dish, true));
            View line = shown(line(root, dish, true));
            picture(root, picture + "-" + dish.replace(' ', '-'));
            whole(line.findViewById(R.id.item_status));
            whole(line.findViewById(R.id.item_title));
            touch(line.findViewById(R.id.rl_dish_content));
            // None of the give, remind, discount or return buttons may appear inside a returned
            // line after the tap.
            for (int button : new int[] {R.id.item_btn_give_dish, R.id.item_btn_remind_dish, R.id.item_btn_discount_dish, R.id.item_btn_back_dish}) {
                assertNull(find(line, button));
            }
        }
        // One of the two Coffees stays unreturned, so it still has a line of its own without the
        // mark.
        assertNotNull(line(root, "Coffee", false));
    }

    /** The placed order once its 2 Spring Rolls and 1 of its 2 Coffee are returned: 33.00, then 27.00, then 21.00. */
    private View returnedTwoLines() {
        View window = placedOrder();
        returnDish(window, "Spring Rolls", 2);
        // Two Spring Rolls at 3.00 take 33.00 to 27.00; one Coffee at 6.00 then takes it to 21.00.
        await(() -> "27.00".equals(text(window, R.id.item_total_price)));
        returnDish(window, "Coffee", 1);
        await(() -> "21.00".equals(text(window, R.id.item_total_price)));
        return window;
    }

    @Test
    public void returnedLinesShowMarkedOnThePlacedOrderCheckoutAndOrderDetail() {
        View window = returnedTwoLines();
        returnedLinesShow(window, "returned-placed-order");

        String pay = main.getString(R.string.receive_money);
        // Only the receive-money label that is actually visible on screen is touched, since
        // getGlobalVisibleRect returns false for one that is not.
        touch(find(window, v -> v instanceof TextView && pay.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())));
        await(() -> withText(window, "Cash") != null && line(window, "Spring Rolls", true) != null);
        assertEquals("21.00", text(window, R.id.item_total_price));
        returnedLinesShow(window, "returned-checkout");

        OrdersTabTest.payInCash(1);
        OrdersTabTest.openOrder(main, id);
        View detail = pane(main, R.id.left_frame_layout);
        await(() -> line(detail, "Spring Rolls", true) != null);
        // The order detail's price row shows the total less the returned dishes, as on the placed
        // order.
        assertEquals("21.00", ((TextView) find(detail, R.id.item_order_price).findViewById(R.id.item_value)).getText().toString());
        returnedLinesShow(detail, "returned-order-detail");
    }

    /** Brings the line into view by the waiter's scrolling and gives it. */
    private static View shown(View line) {
        // Asks the line's scrolling parents to bring the whole line into view at once, without
        // animation.
        line.requestRectangleOnScreen(new Rect(0, 0, line.getWidth(), line.getHeight()), true);
        idle();
        return line;
    }

    /** Scrolls the list, as the waiter does, until it shows the dish's line, returned or not, and gives that line. */
    private static View scrollTo(RecyclerView list, String dish, boolean returned) {
        // Scrolls one adapter position at a time until the line appears or the positions run out.
        for (int i = 0; line(list, dish, returned) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return shown(line(list, dish, returned));
    }

    @Test
    public void refundPickerListsReturnedLinesUntickableAndRefundsOnlyTheOthers() {
        returnedTwoLines();
        OrdersTabTest.payInCash(1);
        OrdersTabTest.openOrder(main, id);
        View form = OrdersTabTest.openRefundForm(main);
        View picker = RefundLayoutTest.dishPicker(main, form);
        RecyclerView list = (RecyclerView) rowOf(find(picker, R.id.item_check_take_away)).getParent();
        for (String dish : new String[] {"Spring Rolls", "Coffee"}) {
            View line = scrollTo(list, dish, true);
            picture(picker, "refund-picker-returned-" + dish.replace(' ', '-'));
            whole(line.findViewById(R.id.item_status));
            // A returned line hides its tick, so it cannot be picked for the refund.
            assertTrue(dish, line.findViewById(R.id.item_check_take_away).getVisibility() != View.VISIBLE);
        }
        for (String dish : new String[] {"Coffee", "Beef Noodles"}) {
            // Coffee with returned false picks the one Coffee left unreturned.
            touch(scrollTo(list, dish, false).findViewById(R.id.item_check_take_away));
        }
        touch(shown(find(pane(main, R.id.left_frame_layout), R.id.item_confirm)));

        View refund = pane(main, R.id.left_frame_layout);
        RecyclerView dishes = (RecyclerView) find(refund, R.id.item_recyclerView_back_dish);
        await(() -> text(dishes, "Beef Noodles") != null && text(dishes, "Coffee") != null);
        // Both Spring Rolls were returned, so no Spring Rolls line could be picked and none is
        // refunded.
        assertNull(text(dishes, "Spring Rolls"));
        for (String[] amount : new String[][] {{"Coffee", "600"}, {"Beef Noodles", "1500"}}) {
            View row = shown(rowOf(text(dishes, amount[0])));
            // Keyed digits are read as hundredths: 600 is 6.00 and 1500 is 15.00, 21.00 in all,
            // which the stored refund_price must match.
            type(((ItemSelectedAndInputDecimalView2) row.findViewById(R.id.item_back_money_amount)).getEt_value(), amount[1]);
        }
        picture(refund, "refund-of-the-others");
        touch(shown(find(refund, R.id.item_confirm)));
        // The confirmation dialog's Sure button shows only after Confirm, so it is waited for
        // before the touch.
        await(() -> find(pane(main, R.id.left_frame_layout), R.id.btn_sure) != null);
        touch(find(pane(main, R.id.left_frame_layout), R.id.btn_sure));
        // The stub order reaching status 3 marks the refund as done.
        await(() -> OrdersTabTest.order(id).getIntValue("order_status") == 3);
        assertEquals(21.0, OrdersTabTest.order(id).getDoubleValue("refund_price"), 0.001);
        // the refund took the Coffee and the Beef Noodles not returned; the lines returned before stay as they were
        List<String> refunded = new ArrayList<>();
        int returnedBefore = 0;
        for (Object v : OrdersTabTest.order(id).getJSONObject("dish_data").values()) {
            JSONObject l = (JSONObject) v;
            assertEquals(l.getString("dish_name"), 2, l.getIntValue("dish_status"));
            // A line with a refund_time was taken by this refund; every other line was returned
            // earlier.
            if (l.get("refund_time") != null) {
                refunded.add(l.getString("dish_name") + " x" + l.getIntValue("dish_num"));
            } else {
                returnedBefore += l.getIntValue("dish_num");
            }
        }
        // Sorted so that the check does not depend on the order of the dish_data map.
        refunded.sort(null);
        assertEquals("[Beef Noodles x1, Coffee x1]", refunded.toString());
        // Two Spring Rolls and one Coffee were returned before, 3 portions in all.
        assertEquals(3, returnedBefore);
    }
}
