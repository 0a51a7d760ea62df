/*
 * Checks that a promotion of half price on the second Iced Tea is applied and then dropped, once
 * from the cart and once from the checkout's pay-type pane. Both paths add two Iced Teas, open the
 * offer sheet, pick the offer with discount_3 and confirm one Iced Tea through chooseOneIcedTea.
 * Two Iced Teas cost 9.00, so 4.50 each; half off the second gives 4.50 + 2.25 = 6.75. Each test
 * checks that the shown total and the line's dish_total_price move from 9.00 to 6.75 and back to
 * 9.00.
 */
package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.menu.OpenTableTest;
import com.alvolio.waiterhd.widget.VipStyleView;

import org.junit.Test;

/** The seeded promotion "second Iced Tea half price" in the cart and at checkout. */
public class PromotionTest extends OpenTableTest {

    String total() {
        // Reads the cart's shown total as text, so it can be compared with strings such as "6.75".
        return ((TextView) view("/shop/cart/fragment", R.id.tv_total_price)).getText().toString();
    }

    View inSheet(int id) {
        // Looks the id up in the open selection sheet only, not the whole window.
        return sheet().getView().findViewById(id);
    }

    View withText(String text) {
        // Matches whole text exactly, through contentEquals, anywhere in the window's view tree;
        // returns null while no such view is shown.
        return PayFlow.find(main.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Adds one Iced Tea to the second-item offer on the selection sheet and confirms it. */
    void chooseOneIcedTea() {
        RecyclerView rows = (RecyclerView) inSheet(R.id.item_recycle);
        // Waits until the sheet lists exactly one row, then checks it is the Iced Tea the offer
        // covers.
        slow(() -> rows.getChildCount() == 1);
        assertEquals("Iced Tea", ((TextView) rows.getChildAt(0).findViewById(R.id.item_dish_name)).getText().toString());
        // Clicks the third child of the row's stepper, item_ele_btn, which this test takes as the
        // button that adds one.
        click(((ViewGroup) rows.getChildAt(0).findViewById(R.id.item_ele_btn)).getChildAt(2));
        click(inSheet(R.id.item_confirm));
    }

    @Test
    public void cartPromotionIsChosenAndSwitchedOff() {
        openTable();
        showCategory(1);
        addToCart("Iced Tea", 201, 2);
        View change = view("/shop/cart/fragment", R.id.ll_change_discount);
        // The offer switch only appears after the cart has reloaded, so the test waits for it
        // before opening the sheet.
        slow(() -> change.getVisibility() == View.VISIBLE);
        click(view("/shop/cart/fragment", R.id.item_change_discount));
        // On-sale, discount_1, starts switched on before any offer is picked.
        assertTrue(((VipStyleView) inSheet(R.id.discount_1)).isClick());
        click(inSheet(R.id.discount_3));
        chooseOneIcedTea();
        slow(() -> "6.75".equals(total()));
        assertEquals(6.75, cartLine(201).getDoubleValue("dish_total_price"), 0.001);
        assertEquals("6.75", total());
        assertTrue(((VipStyleView) inSheet(R.id.discount_3)).isClick());

        // on-sale off: the offer no longer applies
        click(inSheet(R.id.discount_1));
        slow(() -> "9.00".equals(total()));
        assertFalse(((VipStyleView) inSheet(R.id.discount_1)).isClick());
        assertEquals(9.0, cartLine(201).getDoubleValue("dish_total_price"), 0.001);
        assertEquals("9.00", total());
    }

    @Test
    public void checkoutPromotionIsChosenThenNotJoined() {
        openTable();
        showCategory(1);
        addToCart("Iced Tea", 201, 2);
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> withText(main.getString(R.string.receive_money)) != null);
        click(withText(main.getString(R.string.receive_money)));
        // Waits for the pay-type pane and its offer button, since the checkout screens load after
        // the bill is placed.
        slow(() -> pane("/pay/type/fragment") != null && view("/pay/type/fragment", R.id.discount_3).isShown());
        TextView due = (TextView) view("/receivable/money/fragment", R.id.item_total_price);
        assertEquals("9.00", due.getText().toString());
        click(view("/pay/type/fragment", R.id.discount_3));
        chooseOneIcedTea();
        slow(() -> "6.75".equals(due.getText().toString()));
        assertEquals("6.75", due.getText().toString());
        // The order holds the Iced Teas in a single line, so the first value of dish_data is the
        // line whose total changes.
        assertEquals(6.75, ((JSONObject) order().getJSONObject("dish_data").values().iterator().next()).getDoubleValue("dish_total_price"), 0.001);

        // "not join" drops the offer again
        click(view("/pay/type/fragment", R.id.discount_3));
        click(inSheet(R.id.item_cancel));
        slow(() -> "9.00".equals(due.getText().toString()));
        assertEquals("9.00", due.getText().toString());
        assertEquals(9.0, ((JSONObject) order().getJSONObject("dish_data").values().iterator().next()).getDoubleValue("dish_total_price"), 0.001);
    }
}
