package com.alvolio.waiterhd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.menu.OpenTableTest;
import com.alvolio.waiterhd.order.OrdersTabTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.MessageApi;

/** A finger's taps (AppTest.touch) on the selection rows of each widget kind, and on the bodies of the dish tile, the cart line and the placed-order line. */
public class TouchRowsTest extends OpenTableTest {

    /** ItemSelectedView: the refund reason opens its picker at a touch, and the row shows the chosen reason once. */
    @Test
    public void choiceRowOpensItsPickerAndShowsTheChoiceOnce() {
        View form = openRefundForm();
        ItemSelectedView reason = (ItemSelectedView) find(form, R.id.select_back_money_reason);
        pickOnTouch(reason.getClickRoot(), "Took too long");
        assertEquals("Took too long", reason.getValue());
        assertEquals(1, shown(reason, "Took too long"));
        picture(form, "refund-reason");
    }

    /** ItemSelectedAndEditView: the temporary dish's group, unit and printer rows open at a touch. */
    @Test
    public void temporaryDishRowsOpenTheirPickersAtATouch() {
        View temp = openTemporaryDish();
        for (int row : new int[]{R.id.item_dish_group, R.id.item_dish_unit}) {
            ItemSelectedAndEditView picked = temp.findViewById(row);
            pickOnTouch(picked.getClickRoot(), null);
            assertTrue(picked.getName(), !picked.isNullValue());
        }
        touch(((ItemSelectedAndEditView) temp.findViewById(R.id.item_print_hou)).getClickRoot());
        RecyclerView printers = temp.findViewById(R.id.recyclerview);
        slow(() -> printers.getChildCount() == 2);
        assertEquals("Kitchen", ((TextView) printers.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        picture(temp, "temporary-dish");
    }

    /** ItemSelectedAndInputDecimalView shown as an edit field (and the name row beside it): a touch puts the cursor in it and it takes typing. */
    @Test
    public void editFieldsOfTheTemporaryDishTakeTyping() {
        View temp = openTemporaryDish();
        ItemSelectedAndEditView name = temp.findViewById(R.id.item_dish_name);
        type(name.getEt_value(), "soup");
        assertEquals("soup", name.getValue());
        ItemSelectedAndInputDecimalView price = temp.findViewById(R.id.item_dish_price);
        type(price.getEt_value(), "800");
        assertEquals("8.00", price.getEt_value().getText().toString());
    }

    /** ItemSelectedAndInputDecimalView2: after choosing the returned dishes by touches, a dish's refund amount takes typing. */
    @Test
    public void refundedDishAmountTakesTyping() {
        View form = openRefundForm();
        pickOnTouch(((ItemSelectedView) find(form, R.id.select_back_money_reason)).getClickRoot(), "Dishes returned");
        touch(((ItemSelectedAndEditView) find(form, R.id.select_back_dish)).getClickRoot());
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_check_take_away));
        tap(find(pane(main, R.id.left_frame_layout), R.id.item_confirm));
        idle();
        View dishes = find(pane(main, R.id.left_frame_layout), R.id.item_recyclerView_back_dish);
        ItemSelectedAndInputDecimalView2 amount = (ItemSelectedAndInputDecimalView2) find(dishes, R.id.item_back_money_amount);
        amount.getEt_value().setText("");
        // the form shows the row's field once scrolled, as a finger would
        amount.getEt_value().requestRectangleOnScreen(new Rect(0, 0, amount.getWidth(), amount.getHeight()), true);
        idle();
        type(amount.getEt_value(), "500");
        later();
        assertEquals("5.00", amount.getValue());
        assertEquals("5.00", ((ItemSelectedAndInputDecimalView) find(form, R.id.item_back_money_amount)).getEt_value().getText().toString());
    }

    /** A touch on a dish tile's body adds the dish to the cart. */
    @Test
    public void dishTileAddsItsDishAtATouch() {
        openTable();
        touch(tile("Fried Rice").findViewById(R.id.rl_content));
        slow(() -> cartLine(101) != null);
        assertEquals(1, cartLine(101).getIntValue("dish_num"));
        picture(grid(), "menu-tiles");
    }

    /** A touch on a cart line's body opens its options. */
    @Test
    public void cartLineBodyOpensItsOptionsAtATouch() {
        openTable();
        tile("Beef Noodles").findViewById(R.id.item_avatar).performClick();
        idle();
        sheet().getView().findViewById(R.id.btn_add_cart).performClick();
        slow(() -> cartLine(102) != null);
        addToCart("Fried Rice", 101, 1);
        // the dish's sheet, still open over the cart, closes at a touch on its shade over the menu
        touch(tile("Grilled Fish"));
        touch(cartRow("Beef Noodles").findViewById(R.id.rl_dish_content));
        slow(() -> "ShopCartFoodDetailFragment".equals(sheet().getClass().getSimpleName()));
        assertEquals("ShopCartFoodDetailFragment", sheet().getClass().getSimpleName());
    }

    /** A touch on a placed-order line's body opens its operation strip. */
    @Test
    public void placedOrderLineBodyOpensItsOperationsAtATouch() {
        openTable();
        addToCart("Fried Rice", 101, 1);
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> pane("/pending/orders/fragment") != null && pane("/pending/orders/fragment").getView() != null
                && text(pane("/pending/orders/fragment").getView(), "Fried Rice") != null);
        View line = rowOf(text(pane("/pending/orders/fragment").getView(), "Fried Rice"));
        int shown = line.findViewById(R.id.ll_operation_btn).getVisibility();
        touch(line.findViewById(R.id.rl_dish_content));
        assertNotEquals(shown, line.findViewById(R.id.ll_operation_btn).getVisibility());
        // the screen opened the order's first line: a second touch opens it again, with its buttons
        assertEquals(View.VISIBLE, shown);
        touch(line.findViewById(R.id.rl_dish_content));
        assertNotNull(find(line, R.id.item_btn_back_dish));
        picture(line, "placed-order-line");
    }

    /** Logs in, pays an order of 2 x Beef Noodles on A1 and opens its refund form from the Orders tab. */
    private View openRefundForm() {
        main = login("waiter01", "123456");
        String id = MessageApi.scanOrder(1, 102, 2);
        OrdersTabTest.payInCash(1);
        OrdersTabTest.openOrder(main, id);
        return OrdersTabTest.openRefundForm(main);
    }

    /** Touches the row, which must open a picker, and confirms that choice there (null: the first). */
    private static void pickOnTouch(View row, String choice) {
        Dialog before = ShadowDialog.getLatestDialog();
        touch(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("the touch opened no picker", picker != null && picker != before && picker.isShowing());
        View window = picker.getWindow().getDecorView();
        if (choice != null) {
            NumberPicker wheel = find(window, NumberPicker.class);
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(choice));
        }
        tap(text(window, row.getContext().getString(android.R.string.ok)));
        idle();
    }

    /** How many shown text views under the view read exactly the text. */
    private static int shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += shown(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }
}
