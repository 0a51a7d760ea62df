package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.menu.OpenTableTest;
import com.alvolio.waiterhd.widget.CustomPaySuccessDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** In queue mode the placed bill's title reads its queue number, or the number the waiter typed. */
public class QueueNumberTest extends OpenTableTest {

    @Test
    public void aPlacedBillReadsItsQueueNumberAndATypedNumberStillShows() {
        StubServer.store().seed().getJSONObject("business").put("business_model", "0");
        main = login("waiter01", "123456");
        placeBill();
        picture(main.getWindow().getDecorView(), "queue-bill-001");
        // the app shows a take-food code in four digits
        assertEquals(main.getString(R.string.bill_quenn_text) + "0001", title());

        // once it is paid, the next bill takes its own number, which a number the waiter types replaces
        nextBill();
        tap(view("/shop/cart/fragment", R.id.item_input_table_num));
        idle();
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.et_content)).setText("15");
        publishCart();
        typed.findViewById(R.id.ll_sure).performClick();
        slow(() -> view("/shop/cart/fragment", R.id.item_table_num).isShown());
        assertEquals(main.getString(R.string.table_num) + "15", placeBill());
        JSONObject next = StubServer.store().orders().values().stream().filter(o -> "002".equals(o.getString("queue_num"))).findFirst().get();
        assertEquals("#15", next.getString("take_food_code"));
    }

    /** Takes the bill's 12.00 in cash; the paid bill's dialog then leads to the next bill's cart. */
    private void nextBill() {
        click(text(main.getWindow().getDecorView(), main.getString(R.string.receive_money)));
        slow(() -> withText(main.getWindow().getDecorView(), "Cash") != null);
        click(withText(main.getWindow().getDecorView(), "Cash"));
        slow(() -> sheet() != null && sheet().getView().findViewById(R.id.btn_sure).isShown());
        click(sheet().getView().findViewById(R.id.item_50));
        click(sheet().getView().findViewById(R.id.btn_sure));
        slow(() -> paid() != null);
        tap(paid().findViewById(R.id.btn_sure));
        slow(() -> pane("/shop/cart/fragment") != null && view("/shop/cart/fragment", R.id.item_input_table_num).isShown());
    }

    /** The dialog that says the bill is paid, while it shows. */
    private static Dialog paid() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomPaySuccessDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Adds Fried Rice to the cart and places the bill; the placed bill's title. */
    private String placeBill() {
        String before = title();
        awaitMenu();
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        publishCart();
        later();
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> title().matches(".*\\d") && !title().equals(before));
        return title();
    }

    /** The placed bill's title, in its top bar ("" while there is none). */
    private String title() {
        ViewGroup bar = pane("/pending/orders/fragment") == null ? null : pane("/pending/orders/fragment").getView().findViewById(R.id.top_bar);
        View title = bar == null ? null : bar.getChildAt(0);
        return title instanceof TextView ? ((TextView) title).getText().toString() : "";
    }
}
