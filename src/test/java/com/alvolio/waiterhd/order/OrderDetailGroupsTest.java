package com.alvolio.waiterhd.order;

import static com.alvolio.waiterhd.message.MessagesTest.find;
import static com.alvolio.waiterhd.message.MessagesTest.pane;
import static com.alvolio.waiterhd.message.MessagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

/** Issue 37: the order detail shows the refund rows only for a refunded order. */
public class OrderDetailGroupsTest extends AppTest {

    /** Scrolls the detail to its payment rows, where the refund rows follow. */
    static void showPayment(View detail) {
        NestedScrollView scroll = (NestedScrollView) find(detail, R.id.item_scroll);
        scroll.scrollTo(0, find(detail, R.id.ll_show_received_detail).getTop());
        idle();
    }

    @Test
    public void refundRowsShowOnlyForARefundedOrder() {
        MainActivity main = login("waiter01", "123456");
        String paid = OrdersTabTest.paidOrder(1, 102, 2);
        String refunded = OrdersTabTest.paidOrder(2, 102, 2);
        Map<String, Object> refund = new HashMap<>();
        refund.put("order_id", refunded);
        refund.put("refund_price", 10);
        refund.put("refund_reason", "Ordered by mistake");
        refund.put("refund_type", 28);
        assertEquals(1, HttpUtil.getService(ApiService.class).backMoney(refund).blockingFirst().getCode());

        OrdersTabTest.openOrder(main, paid);
        View detail = pane(main, R.id.left_frame_layout);
        await(() -> text(detail, paid) != null);
        showPayment(detail);
        picture(detail, "order-detail-never-refunded");
        assertNull(find(detail, R.id.refund_reason));
        assertNull(find(detail, R.id.item_refund_price));
        assertNull(find(detail, R.id.reject_reason));
        assertNull(find(detail, R.id.item_cancel_order_reason));
        assertNotNull(find(detail, R.id.item_receive_type));

        later();
        OrdersTabTest.openOrder(main, refunded);
        await(() -> text(pane(main, R.id.left_frame_layout), refunded) != null && find(pane(main, R.id.left_frame_layout), R.id.refund_reason) != null);
        View again = pane(main, R.id.left_frame_layout);
        showPayment(again);
        picture(again, "order-detail-refunded");
        assertEquals("Ordered by mistake", ((TextView) find(again, R.id.refund_reason)).getText().toString());
        assertEquals("10.00", ((TextView) find(again, R.id.item_refund_price)).getText().toString());
        assertNotNull(text(again, main.getString(R.string.back_money_reason)));
    }
}
