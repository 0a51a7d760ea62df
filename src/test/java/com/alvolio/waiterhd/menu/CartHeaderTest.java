/*
 * Drives the cart header of an opened table through its views and checks each change against the
 * stub server's stored order, orders or waiter record. Each test acts on one header control: the
 * note box, the diner-count dialog, the pickup-number dialog, the take-out switch, the member
 * block or the kitchen-ticket switch. It then waits with slow until both the server JSON and the
 * pane text agree before it asserts. The helpers cart and text read views inside the cart fragment
 * only. Queue mode is turned on by changing the seed before login.
 */
package com.alvolio.waiterhd.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The cart header of an opened table: note, diners, take-out, member, kitchen-ticket switch. */
public class CartHeaderTest extends OpenTableTest {

    /**
     * Every header lookup goes through the pane tagged "/shop/cart/fragment", so an id outside
     * that fragment is not found here.
     */
    View cart(int id) {
        return view("/shop/cart/fragment", id);
    }

    /**
     * The cast fails with ClassCastException for an id whose view is not a TextView.
     */
    String text(int id) {
        return ((TextView) cart(id)).getText().toString();
    }

    @Test
    public void noteAndDinerCount() {
        openTable();
        ((EditText) cart(R.id.et_content)).setText("no onions");
        // The cart is published before the wait, and the wait ends once the server's order carries
        // the typed note.
        publishCart();
        slow(() -> "no onions".equals(order().getString("notes")));
        assertEquals("no onions", order().getString("notes"));

        cart(R.id.item_modify_person_num).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText count = d.findViewById(R.id.et_content);
        // An empty count is refused with the please_enter_person_num toast, and the test goes on
        // using the same dialog.
        count.setText("");
        d.findViewById(R.id.ll_sure).performClick();
        assertEquals(main.getString(R.string.please_enter_person_num), toast());
        // Typing 120 triggers the max_person_num toast, and the field is rewritten to "99", the
        // highest count it keeps.
        count.setText("120");
        assertEquals(main.getString(R.string.max_person_num), toast());
        assertEquals("99", count.getText().toString());
        count.setText("5");
        publishCart();
        d.findViewById(R.id.ll_sure).performClick();
        // The header pads the count to two digits: 5 shows as "05", while the order's diner_num
        // holds the plain 5.
        slow(() -> "05".equals(text(R.id.item_person_num)));
        assertEquals(5, order().getIntValue("diner_num"));
        assertEquals("05", text(R.id.item_person_num));
    }

    @Test
    public void pickupNumberInQueueMode() {
        // Setting business_model "0" in the seed before login switches the app to queue mode, so
        // the test logs in directly instead of opening a table.
        StubServer.store().seed().getJSONObject("business").put("business_model", "0");
        main = login("waiter01", "123456");
        // The pane is checked for null first so that cart() is never asked for a view of a
        // fragment that is not there yet.
        slow(() -> pane("/shop/cart/fragment") != null && cart(R.id.item_input_table_num).getVisibility() == View.VISIBLE);
        cart(R.id.item_input_table_num).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with no number is refused with the please_enter_table_num toast.
        d.findViewById(R.id.ll_sure).performClick();
        assertEquals(main.getString(R.string.please_enter_table_num), toast());
        ((EditText) d.findViewById(R.id.et_content)).setText("15");
        publishCart();
        d.findViewById(R.id.ll_sure).performClick();
        slow(() -> "15".equals(text(R.id.item_table_num)));
        assertEquals("15", text(R.id.item_table_num));
        // The pickup number 15 is stored with a leading '#' as take_food_code; anyMatch is used
        // because the test does not know which stored order carries it.
        assertTrue(StubServer.store().orders().values().stream().anyMatch(o -> "#15".equals(o.getString("take_food_code"))));
    }

    @Test
    public void markDishesAsTakeOut() {
        openTable();
        addToCart("Fried Rice", 101, 1);
        showCategory(1);
        addToCart("Iced Tea", 201, 2);
        // One Fried Rice and two Iced Teas are in the cart before the header switch turns on
        // take-out ticking for the rows.
        cart(R.id.item_check_take_away).performClick();
        idle();
        cartRow("Fried Rice").findViewById(R.id.item_check_take_away).performClick();
        idle();
        // Fried Rice has one portion, so ticking its row marks it outright and the counter shows
        // (1).
        assertEquals("(1)", text(R.id.item_take_away_count));
        cartRow("Iced Tea").findViewById(R.id.item_check_take_away).performClick();
        idle();
        // Iced Tea has two portions, so ticking its row opens a sheet asking how many go out
        // instead of marking the line.
        assertEquals("CustomSelectTakeOutFragment", sheet().getClass().getSimpleName());
        RecyclerView picker = sheet().getView().findViewById(R.id.item_recycle);
        ((ViewGroup) picker.getChildAt(0).findViewById(R.id.item_ele_btn)).getChildAt(0).performClick();
        sheet().getView().findViewById(R.id.item_confirm).performClick();
        // Three lines: Fried Rice, plus the tea split into a take-out line and a line for the
        // rest.
        slow(() -> order().getJSONObject("cart").size() == 3);
        assertEquals(1, cartLine(101).getIntValue("is_take_out"));
        // one of the two teas goes out on a line of its own
        assertEquals(1, order().getJSONObject("cart").values().stream().map(JSONObject.class::cast)
                .filter(l -> l.getIntValue("dish_id") == 201 && l.getIntValue("is_take_out") == 1).mapToInt(l -> l.getIntValue("dish_num")).sum());
        // The counter reaches (2): the Fried Rice line and the single take-out tea.
        slow(() -> "(2)".equals(text(R.id.item_take_away_count)));
        assertEquals("(2)", text(R.id.item_take_away_count));
    }

    @Test
    public void detachTheMember() {
        openTable();
        JSONObject member = StubServer.store().seed().getJSONArray("members").getJSONObject(0);
        // The first seeded member is attached by writing its phone and name straight into the
        // stored order; the add that follows lets the header load them.
        order().fluentPut("member_phone", member.get("phone")).put("member_name", member.get("nick_name"));
        addToCart("Fried Rice", 101, 1);
        slow(() -> cart(R.id.ll_head_member_info).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.item_member_info).contains(member.getString("phone")));
        cart(R.id.item_cancel_member).performClick();
        idle();
        assertEquals(main.getString(R.string.sure_cancel_member_card), ((TextView) messageDialog().findViewById(R.id.item_msg)).getText().toString());
        messageDialog().findViewById(R.id.item_sure).performClick();
        // Detaching leaves member_phone as an empty string rather than removing it, and hides the
        // member block with GONE.
        slow(() -> order().getString("member_phone").isEmpty() && cart(R.id.ll_head_member_info).getVisibility() == View.GONE);
        assertEquals("", order().getString("member_phone"));
        assertEquals(View.GONE, cart(R.id.ll_head_member_info).getVisibility());
    }

    @Test
    public void untickingKitchenTicketAutoPrintWarnsAndSaves() {
        openTable();
        CheckBox check = (CheckBox) cart(R.id.item_check);
        // The kitchen-ticket switch starts ticked.
        assertTrue(check.isChecked());
        check.performClick();
        JSONObject waiter = StubServer.store().seed().getJSONArray("waiters").getJSONObject(0);
        // Unticking saves print_make as "0" on the first seeded waiter and shows the
        // cancel_print_make_tips warning, while the box stays unticked.
        slow(() -> "0".equals(waiter.getString("print_make")));
        assertEquals("0", waiter.getString("print_make"));
        assertEquals(main.getString(R.string.cancel_print_make_tips), ((TextView) messageDialog().findViewById(R.id.item_msg)).getText().toString());
        assertFalse(check.isChecked());
    }
}
