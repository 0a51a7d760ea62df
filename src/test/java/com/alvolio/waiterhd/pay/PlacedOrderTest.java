package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Jobs F1-F8: a placed order shown with its operation panel; print, remind, return, give or discount a dish; cancel the order; add dishes to it. */
public class PlacedOrderTest extends PayFlow {

    @Test
    public void placedOrderShowsDishesTotalsAndOperations() {
        openPlacedOrder();
        assertEquals("A1", text(R.id.item_tabble_num));
        assertEquals("30.00", text(R.id.item_total_price));
        assertNotNull(withText("Beef Noodles"));
        assertTrue(withText(main.getString(R.string.receive_money)).isEnabled());
        assertTrue(withText(main.getString(R.string.cancel_order_text)).isEnabled());
    }

    @Test
    public void placedOrderDishRowHasRoomInItsList() {
        openPlacedOrder();
        addFriedRice();
        RecyclerView dishes = menuPane("/pending/orders/fragment").getView().findViewById(R.id.recyclerView);
        for (String dish : new String[]{"Beef Noodles", "Fried Rice"}) {
            View row = rowOf(withText(dish));
            assertTrue(dish, row.getHeight() > 0 && row.getBottom() <= dishes.getHeight());
            assertTrue(dish, row.findViewById(R.id.item_btn_give_dish).getHeight() > 0 && row.findViewById(R.id.item_btn_back_dish).getHeight() > 0);
        }
    }

    @Test
    public void kitchenTicketPrintsThenTheDishCanBeReminded() {
        openPlacedOrder();
        operation(R.string.print_make_list);
        await(() -> line().getIntValue("dish_cook") == 1);
        assertEquals(main.getString(R.string.print_make_list_success), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.printJobs().get(0).toString().contains("Beef Noodles"));
        assertEquals(1, line().getIntValue("dish_cook"));

        // a printed dish can be reminded
        await(() -> view(R.id.item_btn_remind_dish) != null);
        idle();
        int jobs = StubServer.printJobs().size();
        click(view(R.id.item_btn_remind_dish));
        await(() -> StubServer.printJobs().size() > jobs);
        assertEquals(main.getString(R.string.remind_dish_success), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.printJobs().get(jobs).toString().contains("REMIND Beef Noodles"));
    }

    @Test
    public void customerCopyPrintsOnThePrinterHoldingTheOrderSlip() {
        // the order slip (receipt type 1) has moved to a second cashier printer
        StubServer.store().seed().getJSONArray("printers").add(new JSONObject().fluentPut("id", 9).fluentPut("name", "Bar till")
                .fluentPut("iscash", "1").fluentPut("bind", new JSONArray()));
        StubServer.store().seed().getJSONArray("receipts").getJSONObject(0).put("print_id", 9);
        openPlacedOrder();
        operation(R.string.print_customer_copy);
        await(() -> StubServer.printJobs().stream().anyMatch(j -> "printconsumer".equals(j.getString("api"))));
        JSONObject copy = StubServer.printJobs().stream().filter(j -> "printconsumer".equals(j.getString("api"))).findFirst().get();
        assertEquals("Bar till", copy.getString("printer"));
        assertEquals(orderId, copy.getString("order_id_show"));
    }

    @Test
    public void returningADishTakesItOffTheBill() {
        openPlacedOrder();
        click(view(R.id.item_btn_back_dish));
        await(() -> view(R.id.btn_back_dish) != null);
        // the return screen is titled as such, not with its layout's sample
        assertEquals(main.getString(R.string.btn_back_dish), text((android.view.View) view(R.id.btn_back_dish).getParent(), R.id.item_title));
        click(view(R.id.btn_back_dish));
        // one portion (the keypad's default) is returned: the line splits and the bill drops to 15.00
        await(() -> "15.00".equals(text(R.id.item_total_price)));
        assertEquals("15.00", text(R.id.item_total_price));
        assertEquals(1, line().getIntValue("dish_num"));
        assertEquals(1, lines(2));
    }

    @Test
    public void givingADishMakesItFree() {
        openPlacedOrder();
        click(view(R.id.item_btn_give_dish));
        await(() -> view(R.id.btn_giving_dish) != null);
        click(view(R.id.btn_giving_dish));
        await(() -> "15.00".equals(text(R.id.item_total_price)));
        assertEquals("15.00", text(R.id.item_total_price));
        assertEquals(1, lines(3));
    }

    @Test
    public void discountingADishNeedsARateThenLowersItsPrice() {
        openPlacedOrder();
        click(view(R.id.item_btn_discount_dish));
        await(() -> view(R.id.et_rate) != null);
        click(view(R.id.btn_sure));
        assertEquals(main.getString(R.string.please_input_dish_discount), ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_rate)).setText("20");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view(R.id.btn_sure));
        await(() -> "27.00".equals(text(R.id.item_total_price)));
        assertEquals("27.00", text(R.id.item_total_price));
        assertEquals(1, lines(6));
    }


    @Test
    public void addedDishJoinsThePlacedOrder() {
        openPlacedOrder();
        addFriedRice();
        assertEquals("42.00", text(R.id.item_total_price));
        assertEquals(2, order().getJSONObject("dish_data").size());
        RecyclerView dishes = menuPane("/pending/orders/fragment").getView().findViewById(R.id.recyclerView);
        dishes.scrollToPosition(dishes.getAdapter().getItemCount() - 1);
        idle();
        assertNotNull(withText("Fried Rice"));
    }

    @Test
    public void theCartsBackArrowReturnsToThePlacedOrder() {
        openPlacedOrder();
        operation(R.string.add_dish);
        await(() -> menuPane("/shop/cart/fragment") != null && backArrow() != null);
        assertNull(menuPane("/pending/orders/fragment"));
        click(backArrow());
        await(() -> "30.00".equals(text(R.id.item_total_price)));
        assertEquals("30.00", text(R.id.item_total_price));
        assertNotNull(withText(main.getString(R.string.add_dish)));
    }

    /** Adds a Fried Rice to the placed order through Add dishes and the cart's Order now. */
    void addFriedRice() {
        operation(R.string.add_dish);
        await(() -> menuTile("Fried Rice") != null);
        click(menuTile("Fried Rice").findViewById(R.id.item_shop_btn));
        await(() -> !order().getJSONObject("cart").isEmpty());
        // the menu asks the cart to reload after a pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        click(menuPane("/shop/cart/fragment").getView().findViewById(R.id.item_order_now));
        await(() -> "42.00".equals(text(R.id.item_total_price)));
    }

    android.support.v4.app.Fragment menuPane(String tag) {
        android.support.v4.app.Fragment menu = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MENU");
        android.support.v4.app.Fragment f = menu == null ? null : menu.getChildFragmentManager().findFragmentByTag(tag);
        return f == null || !f.isVisible() ? null : f;
    }

    /** The menu grid's tile of the dish. */
    android.view.View menuTile(String dish) {
        android.support.v4.app.Fragment list = menuPane("/menu/list/fragment");
        if (list == null) {
            return null;
        }
        android.view.ViewGroup g = list.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < g.getChildCount(); i++) {
            android.widget.TextView t = g.getChildAt(i).findViewById(R.id.item_title);
            if (t != null && dish.contentEquals(t.getText())) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    /** The back arrow of the cart's title bar. */
    android.view.View backArrow() {
        android.support.v4.app.Fragment cart = menuPane("/shop/cart/fragment");
        return cart == null ? null : find(cart.getView(), v -> v instanceof com.qmuiteam.qmui.alpha.QMUIAlphaImageButton);
    }

    /** Lines of the order in that status. */
    int lines(int status) {
        int n = 0;
        for (Object l : order().getJSONObject("dish_data").values()) {
            n += ((JSONObject) l).getIntValue("dish_status") == status ? 1 : 0;
        }
        return n;
    }

    @Test
    public void cancellingTheOrderFreesTheTable() {
        openPlacedOrder();
        operation(R.string.cancel_order_text);
        await(() -> view(R.id.btn_cancel_order) != null);
        // the cancel screen is titled as such and its print box says what it prints
        android.view.View card = (android.view.View) view(R.id.btn_cancel_order).getParent().getParent();
        assertEquals(main.getString(R.string.cancel_order_text), text(card, R.id.item_title));
        assertEquals(main.getString(R.string.print_cancel_slip), text(card, R.id.item_check));
        click(view(R.id.btn_cancel_order));
        await(() -> order().getIntValue("order_status") == 2);
        assertEquals(2, order().getIntValue("order_status"));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.item_tab_home)).isChecked());
    }
}
