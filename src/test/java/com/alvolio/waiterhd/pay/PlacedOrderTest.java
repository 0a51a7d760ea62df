package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomAmountView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/** A placed order shown with its operation panel; print, remind, return, give or discount a dish; cancel the order; add dishes to it. */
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
            // the line's buttons show once it is open
            openLine(dish);
            assertTrue(dish, row.findViewById(R.id.item_btn_give_dish).getHeight() > 0 && row.findViewById(R.id.item_btn_back_dish).getHeight() > 0);
        }
    }

    /** A line shows its buttons, whole, only while it is open: the screen opens the first line, a touch on a line's body opens it and shuts the one opened before; a returned dish stays among the lines, and neither its line nor that of a given dish not yet sent to the kitchen opens any. */
    @Test
    public void lineShowsItsButtonsWholeOnlyOnceItsBodyIsTouched() {
        openPlacedOrder();
        addFriedRice();
        View noodles = rowOf(withText("Beef Noodles"));
        View rice = rowOf(withText("Fried Rice"));
        assertEquals(View.VISIBLE, noodles.findViewById(R.id.ll_operation_btn).getVisibility());
        assertEquals(View.GONE, rice.findViewById(R.id.ll_operation_btn).getVisibility());
        assertNull(find(rice, R.id.item_btn_back_dish));
        openLine("Fried Rice");
        picture(rice, "placed-order-line-open");
        for (int id : new int[]{R.id.item_btn_give_dish, R.id.item_btn_remind_dish, R.id.item_btn_discount_dish, R.id.item_btn_back_dish}) {
            whole((TextView) rice.findViewById(id));
        }
        assertEquals(View.GONE, noodles.findViewById(R.id.ll_operation_btn).getVisibility());
        assertNull(find(noodles, R.id.item_btn_back_dish));

        // a dish given free and not yet sent to the kitchen (status 5, dish_cook 0) joins the order
        JSONObject given = new JSONObject(true);
        given.putAll(line());
        given.fluentPut("dish_id", 201).fluentPut("dish_name", "Iced Tea").fluentPut("dish_num", 1)
                .fluentPut("dish_status", 5).fluentPut("dish_cook", 0).fluentPut("cartKey", "201_given").fluentPut("dish_id_cart", "201_given");
        order().getJSONObject("dish_data").put("201_given", given);
        // the Fried Rice is returned: it stays among the lines, and neither its line nor the given dish's opens buttons
        touch(rice.findViewById(R.id.item_btn_back_dish));
        await(() -> view(R.id.btn_back_dish) != null);
        touch(view(R.id.btn_back_dish));
        await(() -> lines(2) == 1 && line("Iced Tea") != null);
        assertEquals(1, lines(2));
        // the reloaded list opens its first line again, whole, though that line was shut before
        View reloaded = line("Beef Noodles").findViewById(R.id.ll_operation_btn);
        assertTrue(reloaded.isShown() && reloaded.getHeight() > 0);
        for (String dish : new String[]{"Iced Tea", "Fried Rice"}) {
            View shut = line(dish);
            touch(shut.findViewById(R.id.rl_dish_content));
            picture(shut, "placed-order-shut-line-" + dish.replace(' ', '-'));
            assertEquals(dish, View.GONE, shut.findViewById(R.id.ll_operation_btn).getVisibility());
            assertNull(find(shut, R.id.item_btn_back_dish));
        }
    }

    /** A returned line and a given line side by side show marks of their own, and the five status marks differ in colour at a glance. */
    @Test
    public void returnedAndGivenLinesShowMarksOfTheirOwn() {
        openPlacedOrder();
        addFriedRice();
        openLine("Fried Rice");
        touch(view(R.id.item_btn_back_dish));
        await(() -> view(R.id.btn_back_dish) != null);
        touch(view(R.id.btn_back_dish));
        await(() -> lines(2) == 1 && mark(R.mipmap.yituicai) != null);
        openLine("Beef Noodles");
        touch(view(R.id.item_btn_give_dish));
        await(() -> view(R.id.btn_giving_dish) != null);
        touch(view(R.id.btn_giving_dish));
        await(() -> lines(3) == 1 && mark(R.mipmap.zengcai) != null);
        ImageView returned = mark(R.mipmap.yituicai);
        ImageView given = mark(R.mipmap.zengcai);
        picture(returned, "placed-order-returned-and-given");
        assertEquals("Fried Rice", text(rowOf(returned), R.id.item_title));
        assertEquals("Beef Noodles", text(rowOf(given), R.id.item_title));
        AppTest.whole(returned);
        AppTest.whole(given);
        assertTrue("the returned and the given marks look alike", apart(centre(drawn(returned)), centre(drawn(given))));
        // ordered, sent, returned, given and discounted: each hue stands apart from the others
        int[] marks = {R.mipmap.yixiadan, R.mipmap.yixiachu, R.mipmap.yituicai, R.mipmap.zengcai, R.mipmap.zhekou};
        int[] colours = new int[marks.length];
        for (int i = 0; i < marks.length; i++) {
            colours[i] = centre(BitmapFactory.decodeResource(main.getResources(), marks[i]));
            for (int j = 0; j < i; j++) {
                assertTrue(j + " and " + i + " look alike", apart(colours[j], colours[i]));
            }
        }
    }

    /** A dish placed with the kitchen ticket off shows the ordered mark beside the sent mark of one printed, and the cancel slip lists only what the kitchen had. */
    @Test
    public void onlyPrintedDishesShowSentAndReachTheCancelSlip() throws Exception {
        File slip = File.createTempFile("cancel-slip", ".txt");
        System.setProperty("sunmi.printer.out", slip.getPath());
        // waiter01 has the kitchen ticket off and the built-in printer printing the cancel slip
        StubServer.store().seed().getJSONArray("waiters").getJSONObject(0)
                .fluentPut("print_make", "0").fluentPut("inner_print", "1").fluentPut("inner_print_content", "3");
        openPlacedOrder();
        operation(R.string.print_make_list);
        await(() -> line().getIntValue("dish_cook") == 1);
        addFriedRice();
        await(() -> mark(R.mipmap.yixiadan) != null && mark(R.mipmap.yixiachu) != null);
        picture(menuPane("/pending/orders/fragment").getView().findViewById(R.id.recyclerView), "placed-order-ordered-and-sent");
        assertEquals("Fried Rice", text(rowOf(mark(R.mipmap.yixiadan)), R.id.item_title));
        assertEquals("Beef Noodles", text(rowOf(mark(R.mipmap.yixiachu)), R.id.item_title));
        operation(R.string.cancel_order_text);
        await(() -> view(R.id.btn_cancel_order) != null);
        click(view(R.id.btn_cancel_order));
        await(() -> order().getIntValue("order_status") == 2);
        String printed = printed(slip);
        System.clearProperty("sunmi.printer.out");
        assertTrue(printed, printed.contains("Beef Noodles") && !printed.contains("Fried Rice"));
    }

    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The shown status mark of the placed order's lines drawn from that image, or null. */
    ImageView mark(int image) {
        return (ImageView) find(menuPane("/pending/orders/fragment").getView().findViewById(R.id.recyclerView), v -> v.getId() == R.id.item_status
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == image);
    }

    /** Whether the two colours' hues lie at least 30 degrees apart. */
    static boolean apart(int a, int b) {
        float[] x = new float[3];
        float[] y = new float[3];
        Color.colorToHSV(a, x);
        Color.colorToHSV(b, y);
        float d = Math.abs(x[0] - y[0]);
        return Math.min(d, 360 - d) >= 30;
    }

    /** Asserts that the button shows inside its window with its one line of text whole. */
    static void whole(TextView button) {
        AppTest.whole(button);
        assertEquals(button.getText().toString(), 1, button.getLineCount());
        assertTrue(button.getText() + " is cut", button.getLayout().getHeight() <= button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom()
                && button.getLayout().getLineWidth(0) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
    }

    /** The return screen's stepper shows a minus and a plus, and its minus looks off while the count can't go lower. */
    @Test
    public void returnStepperShowsItsSignsAndAnOffMinus() {
        openPlacedOrder();
        openLine("Beef Noodles");
        touch(view(R.id.item_btn_back_dish));
        await(() -> view(R.id.btn_back_dish) != null && view(R.id.btn_back_dish).getHeight() > 0);
        CustomAmountView stepper = (CustomAmountView) view(R.id.item_ele_btn);
        picture(stepper, "return-dish-stepper");
        assertFalse(stepper.getBtnDecrease().isEnabled());
        Bitmap off = drawn(stepper.getBtnDecrease());
        touch(stepper.getBtnIncrease());
        assertEquals("2", ((EditText) stepper.findViewById(R.id.etAmount)).getText().toString());
        assertTrue(stepper.getBtnDecrease().isEnabled());
        Bitmap minus = drawn(stepper.getBtnDecrease());
        Bitmap plus = drawn(stepper.getBtnIncrease());
        int w = minus.getWidth();
        int h = minus.getHeight();
        for (Bitmap b : new Bitmap[]{off, minus, plus}) {
            // a bar across the middle, on the circle's fill
            assertNotEquals(b.getPixel(w / 2, h / 5), b.getPixel(w / 2, h / 2));
            assertEquals(b.getPixel(w / 3, h / 2), b.getPixel(w / 2, h / 2));
        }
        // the plus's upright bar; the minus has none
        assertEquals(plus.getPixel(w / 2, h / 2), plus.getPixel(w / 2, h / 3));
        assertEquals(minus.getPixel(w / 2, h / 5), minus.getPixel(w / 2, h / 3));
        assertNotEquals(off.getPixel(w / 2, h / 2), minus.getPixel(w / 2, h / 2));
        assertNotEquals(off.getPixel(w / 2, h / 5), minus.getPixel(w / 2, h / 5));
    }

    static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void kitchenTicketPrintsThenTheDishCanBeReminded() {
        openPlacedOrder();
        operation(R.string.print_make_list);
        await(() -> line().getIntValue("dish_cook") == 1);
        assertEquals(main.getString(R.string.print_make_list_success), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.printJobs().get(0).toString().contains("Beef Noodles"));
        assertEquals(1, line().getIntValue("dish_cook"));

        // a printed dish can be reminded from its line's buttons
        await(() -> rowOf(withText("Beef Noodles")).findViewById(R.id.item_btn_remind_dish).getVisibility() == View.VISIBLE);
        idle();
        openLine("Beef Noodles");
        int jobs = StubServer.printJobs().size();
        touch(view(R.id.item_btn_remind_dish));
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
        openLine("Beef Noodles");
        touch(view(R.id.item_btn_back_dish));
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
        openLine("Beef Noodles");
        touch(view(R.id.item_btn_give_dish));
        await(() -> view(R.id.btn_giving_dish) != null);
        click(view(R.id.btn_giving_dish));
        await(() -> "15.00".equals(text(R.id.item_total_price)));
        assertEquals("15.00", text(R.id.item_total_price));
        assertEquals(1, lines(3));
    }

    @Test
    public void discountingADishNeedsARateThenLowersItsPrice() {
        openPlacedOrder();
        openLine("Beef Noodles");
        touch(view(R.id.item_btn_discount_dish));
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

    /** The placed order's line of the dish, or null. */
    View line(String dish) {
        android.support.v4.app.Fragment pending = menuPane("/pending/orders/fragment");
        return pending == null ? null : rowOf(find(pending.getView().findViewById(R.id.recyclerView),
                v -> v instanceof TextView && dish.contentEquals(((TextView) v).getText())));
    }

    /** Opens the dish's line, if shut, by a touch on its body, which shows the line's buttons. */
    void openLine(String dish) {
        View line = rowOf(withText(dish));
        if (line.findViewById(R.id.ll_operation_btn).getVisibility() != View.VISIBLE) {
            touch(line.findViewById(R.id.rl_dish_content));
        }
        assertEquals(dish, View.VISIBLE, line.findViewById(R.id.ll_operation_btn).getVisibility());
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
