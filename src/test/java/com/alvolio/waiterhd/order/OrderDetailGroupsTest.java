/*
 * UI tests for the order detail pane opened from the Orders tab. The orders are made by
 * OrdersTabTest.paidOrder and opened with OrdersTabTest.openOrder. Each test logs in, creates its
 * own orders, opens one, then reads views in the left pane and takes pictures along the way.
 * Refunds go through the app's own ApiService, and member phones go into the stub store, before
 * the detail is opened, so the data is in place when the order loads.
 */
package com.alvolio.waiterhd.order;

import static com.alvolio.waiterhd.message.MessagesTest.find;
import static com.alvolio.waiterhd.message.MessagesTest.pane;
import static com.alvolio.waiterhd.message.MessagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The order detail shows the refund rows only for a refunded order; its dish lines and the
 * refund dish picker's show no dish buttons, its More / Show less opens and shuts the amount rows, and the
 * member row shows no Cancel.
 */
public class OrderDetailGroupsTest extends AppTest {

    /** Scrolls the detail to its payment rows, where the refund rows follow. */
    static void showPayment(View detail) {
        // Scrolls the detail's item_scroll so the top of the received-payment block sits at the
        // top of the view, then idles before the caller takes its picture and looks up views.
        NestedScrollView scroll = (NestedScrollView) find(detail, R.id.item_scroll);
        scroll.scrollTo(0, find(detail, R.id.ll_show_received_detail).getTop());
        idle();
    }

    @Test
    public void refundRowsShowOnlyForARefundedOrder() {
        MainActivity main = login("waiter01", "123456");
        // Two separate orders on tables 1 and 2, each of 2 x dish 102. Only the second gets a
        // refund, so the first is the never-refunded case.
        String paid = OrdersTabTest.paidOrder(1, 102, 2);
        String refunded = OrdersTabTest.paidOrder(2, 102, 2);
        Map<String, Object> refund = new HashMap<>();
        refund.put("order_id", refunded);
        refund.put("refund_price", 10);
        refund.put("refund_reason", "Ordered by mistake");
        refund.put("refund_type", 28);
        // The refund goes through the app's backMoney call and must answer code 1 before any
        // detail opens, so the stub store already holds it when the second order is loaded.
        assertEquals(1, HttpUtil.getService(ApiService.class).backMoney(refund).blockingFirst().getCode());

        OrdersTabTest.openOrder(main, paid);
        View detail = pane(main, R.id.left_frame_layout);
        await(() -> text(detail, paid) != null);
        showPayment(detail);
        picture(detail, "order-detail-never-refunded");
        // A paid order that was never refunded shows none of the refund, reject or cancel rows.
        // Its receive type row is still found, which shows the payment block itself was laid out.
        assertNull(find(detail, R.id.refund_reason));
        assertNull(find(detail, R.id.item_refund_price));
        assertNull(find(detail, R.id.reject_reason));
        assertNull(find(detail, R.id.item_cancel_order_reason));
        assertNotNull(find(detail, R.id.item_receive_type));

        later();
        OrdersTabTest.openOrder(main, refunded);
        // The condition reads the pane anew on each check and needs both the refunded order's
        // number and its refund reason row, so the assertions below run on the second order's
        // bound detail.
        await(() -> text(pane(main, R.id.left_frame_layout), refunded) != null && find(pane(main, R.id.left_frame_layout), R.id.refund_reason) != null);
        View again = pane(main, R.id.left_frame_layout);
        showPayment(again);
        picture(again, "order-detail-refunded");
        assertEquals("Ordered by mistake", ((TextView) find(again, R.id.refund_reason)).getText().toString());
        // The refund_price of 10 sent above shows with two decimals as 10.00.
        assertEquals("10.00", ((TextView) find(again, R.id.item_refund_price)).getText().toString());
        assertNotNull(text(again, main.getString(R.string.back_money_reason)));
    }

    /**
     * Ids of the give, remind, discount and back buttons that a dish line can carry.
     */
    private static final int[] DISH_BUTTONS = {R.id.item_btn_give_dish, R.id.item_btn_remind_dish, R.id.item_btn_discount_dish, R.id.item_btn_back_dish};

    /** Asserts that no dish button shows under the view. */
    private static void noDishButtons(View v) {
        for (int id : DISH_BUTTONS) {
            // The assertion message is the id's resource entry name, so a failure names the button
            // that was found.
            assertNull(v.getResources().getResourceEntryName(id), find(v, id));
        }
    }


    /** The Orders tab's order detail shows its dish lines with no buttons, not even at a touch; nor does the refund dish picker. */
    @Test
    public void orderDetailAndRefundPickerShowNoDishButtons() {
        MainActivity main = login("waiter01", "123456");
        String paid = OrdersTabTest.paidOrder(1, 102, 2);
        OrdersTabTest.openOrder(main, paid);
        View detail = pane(main, R.id.left_frame_layout);
        // The Beef Noodles line is found before scrolling. Its rl_dish_content is touched later to
        // check that a touch does not bring the buttons up.
        View line = rowOf(text(detail, "Beef Noodles"));
        NestedScrollView scroll = (NestedScrollView) find(detail, R.id.item_scroll);
        // Scrolls so the top of the dish list is at the top of the viewport, so the picture shows
        // the lines.
        scroll.scrollTo(0, find(detail, R.id.recyclerView).getTop());
        idle();
        picture(detail, "order-detail-lines");
        noDishButtons(detail);
        touch(line.findViewById(R.id.rl_dish_content));
        noDishButtons(detail);

        // The refund form opens from the same detail. Its dish picker is checked the same way,
        // before and after ticking the Beef Noodles row's item_check_take_away box.
        View form = OrdersTabTest.openRefundForm(main);
        View picker = RefundLayoutTest.dishPicker(main, form);
        picture(picker, "refund-dish-picker-lines");
        noDishButtons(picker);
        touch(rowOf(text(picker, "Beef Noodles")).findViewById(R.id.item_check_take_away));
        noDishButtons(picker);
    }

    /** The order detail opens with its amount rows, which its Show less / Show more opener shuts and opens. */
    @Test
    public void showLessAndShowMoreShutAndOpenTheAmountRows() {
        MainActivity main = login("waiter01", "123456");
        String paid = OrdersTabTest.paidOrder(1, 102, 2);
        OrdersTabTest.openOrder(main, paid);
        View detail = pane(main, R.id.left_frame_layout);
        await(() -> text(detail, paid) != null);
        frames(detail);
        picture(detail, "order-detail-amounts-open");
        // The rows are open from the start: the look_detail label is absent and the opener reads
        // pack_up.
        assertNull(text(detail, main.getString(R.string.look_detail)));
        View opener = find(detail, R.id.ll_open_detail);
        assertEquals(main.getString(R.string.pack_up), text(opener, R.id.item_detail));
        whole(find(detail, R.id.item_dish_total_amount));
        whole(find(detail, R.id.item_service_price));

        // A touch on the opener's text shuts the rows: ll_detail and the dish total are no longer
        // found, and the label turns to pack_down.
        touch(find(opener, R.id.item_detail));
        assertNull(find(detail, R.id.ll_detail));
        assertNull(find(detail, R.id.item_dish_total_amount));
        assertEquals(main.getString(R.string.pack_down), text(opener, R.id.item_detail));
        picture(detail, "order-detail-amounts-shut");

        // The arrow is a second handle on the same toggle. Touching it reopens the rows and brings
        // back pack_up.
        touch(find(opener, R.id.item_detail_arrow));
        assertEquals(main.getString(R.string.pack_up), text(opener, R.id.item_detail));
        whole(find(detail, R.id.item_dish_total_amount));
        whole(find(detail, R.id.item_service_price));
    }

    /** A member's order shows the member with no Cancel that does nothing. */
    @Test
    public void memberRowShowsNoDeadCancel() {
        MainActivity main = login("waiter01", "123456");
        String paid = OrdersTabTest.paidOrder(1, 102, 2);
        // The stored order gets a member phone before the detail opens, so the member header row
        // is shown.
        OrdersTabTest.order(paid).put("member_phone", "0123456789");
        OrdersTabTest.openOrder(main, paid);
        View detail = pane(main, R.id.left_frame_layout);
        await(() -> find(detail, R.id.ll_head_member_info) != null);
        View member = find(detail, R.id.ll_head_member_info);
        assertNotNull(text(member, "0123456789"));
        // No Cancel text is found in the member row. Its item_cancel_member view is still in the
        // layout, but with empty text and no background.
        assertNull(text(member, main.getString(R.string.cancel)));
        TextView cancel = member.findViewById(R.id.item_cancel_member);
        assertEquals("", cancel.getText().toString());
        assertNull(cancel.getBackground());
    }

    /** An Orders tab card shows its order number whole on one line. */
    @Test
    public void ordersCardShowsItsNumberWholeOnOneLine() {
        MainActivity main = login("waiter01", "123456");
        String paid = OrdersTabTest.paidOrder(1, 102, 2);
        // Opens the Orders tab by touch instead of through openOrder, since only the list card is
        // checked.
        touch(main.findViewById(R.id.item_tab_order));
        await(() -> text(pane(main, R.id.content_frame_layout), paid) != null);
        TextView number = text(pane(main, R.id.content_frame_layout), paid);
        picture(number, "orders-card-number");
        whole(number);
        assertEquals(paid, number.getText().toString());
        // The card's number must equal the order id exactly and fit on a single line.
        assertEquals(1, number.getLineCount());
    }
}
