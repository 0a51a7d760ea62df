package com.alvolio.waiterhd.takeaway;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

/**
 * The takeaway tab stays hidden (ViewShowUtils.showDelivery()) and the seed holds no takeaway orders, so the tab's
 * container is put where the tabs go and an order is opened as a row tap of its list does (events 10066, 11039).
 */
public class TakeAwayDetailTest extends AppTest {

    private static final String DETAIL = "/take/away/order/detail/fragment";

    private MainActivity openTab() {
        MainActivity main = login("waiter01", "123456");
        Fragment tab = (Fragment) ARouter.getInstance().build("/take/away/fragment").navigation();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, tab).commitNow();
        idle();
        return main;
    }

    private static void openOrder(String id, int type, int payType, int secondsToAccept) {
        TakeAwayOrderResponse order = new TakeAwayOrderResponse();
        order.setOrder_id_show(id);
        order.setPay_type(payType);
        order.setOut_time_confirm(secondsToAccept);
        EventBus.getDefault().post(new BaseEventbusBean<>(10066, DETAIL));
        Bundle b = new Bundle();
        b.putString("K_ORDER_ID", id);
        b.putInt("K_ORDER_TYPE", type);
        b.putSerializable("K_ORDER_DATA", order);
        b.putBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL", false);
        EventBus.getDefault().post(new BaseEventbusBean<>(11039, b));
        idle();
    }

    @Test
    public void theNextOrderGetsItsOwnButtonsAndPayText() {
        MainActivity main = openTab();
        // a delivered, unpaid order: no cancel button, the unpaid text in the highlight colour
        openOrder("TA1001", 8, 0, 0);
        View detail = pane(main, DETAIL);
        assertNull(find(detail, R.id.item_left));
        // then a paid order that is being made: it can be cancelled, and its pay type reads as paid
        openOrder("TA1002", 4, 1, 0);
        assertNotNull("the cancel button stays hidden", find(detail, R.id.item_left));
        TextView payType = detail.findViewById(R.id.item_pay_type);
        assertNotEquals(main.getResources().getColor(R.color.colortakeawayhome), payType.getCurrentTextColor());
    }

    @Test
    public void anOrderOpenedInItsLastSecondsToAcceptGoesBackWhenTheyRunOut() {
        MainActivity main = openTab();
        openOrder("TA1003", 2, 1, 5);
        View detail = pane(main, DETAIL);
        assertNotNull("no countdown shows", find(detail, R.id.item_timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        idle();
        assertFalse("the detail stays open after its time ran out", detail.isShown());
        pane(main, "/order/take/away/empty/fragment");
    }
}
