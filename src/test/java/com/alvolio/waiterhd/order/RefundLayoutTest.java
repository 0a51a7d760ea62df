package com.alvolio.waiterhd.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.PayTypeAdapter;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.request.OpenTableRequest;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import dev.utils.app.ClickUtils;
import stubserver.StubServer;

/** The refund's and the dish return's rows, tiles and steppers have room on the 1280 x 800 screen and answer a finger. */
public class RefundLayoutTest extends AppTest {

    /** Opens A1 for two and places an order of two Beef Noodles and one Fried Rice on it through the app's calls. */
    private static String orderTwoDishes() {
        ApiService api = HttpUtil.getService(ApiService.class);
        assertEquals(1, api.openTable(new OpenTableRequest(1, 2, 0, "")).blockingFirst().getCode());
        for (int dish = 102; dish >= 101; dish--) {
            CartInfoRequest add = new CartInfoRequest(1);
            add.setStr_param(String.valueOf(dish));
            add.setParam2(dish - 100);
            assertTrue(api.addDishCartInfo(add).blockingFirst().getCode() >= 1);
        }
        assertEquals(1, api.openOrderOperation(new ParamRequest(1)).blockingFirst().getCode());
        return StubServer.store().orders().keySet().iterator().next();
    }


    /** Pays the order of two dishes in cash, opens it in the Orders tab and opens its refund form. */
    private static View refundForm(MainActivity main) {
        String id = orderTwoDishes();
        OrdersTabTest.payInCash(1);
        OrdersTabTest.openOrder(main, id);
        return OrdersTabTest.openRefundForm(main);
    }

    /** Picks "Dishes returned" on the refund form and opens its dish picker by a touch, once its dishes are listed. */
    static View dishPicker(MainActivity main, View form) {
        OrdersTabTest.pickReason(main, "Dishes returned");
        touch(find(form, R.id.select_back_dish).findViewById(R.id.item_click_root));
        await(() -> find(pane(main, R.id.left_frame_layout), R.id.item_check_take_away) != null);
        return pane(main, R.id.left_frame_layout);
    }
    /** Asserts that the stepper shows its count with minus and plus, and that plus and minus step it. */
    private static void steps(CustomAmountView stepper) {
        EditText count = stepper.findViewById(R.id.etAmount);
        whole(count);
        whole(stepper.getBtnDecrease());
        assertEquals("1", count.getText().toString());
        touch(stepper.getBtnIncrease());
        assertEquals("2", count.getText().toString());
        touch(stepper.getBtnDecrease());
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void returnDishStepperShowsItsCountWithMinusAndPlus() {
        orderTwoDishes();
        MainActivity main = login("waiter01", "123456");
        View window = main.getWindow().getDecorView();
        Match a1 = v -> v instanceof TextView && "A1".contentEquals(((TextView) v).getText());
        await(() -> find(window, a1) != null);
        // the table board's tap guard keys on the table id
        ClickUtils.remove(1);
        click(find(window, a1));
        await(() -> find(window, R.id.item_btn_back_dish) != null);
        // the first row is the two Beef Noodles
        click(find(window, R.id.item_btn_back_dish));
        await(() -> find(window, R.id.btn_back_dish) != null && find(window, R.id.btn_back_dish).getHeight() > 0);
        picture(window, "return-dish");
        steps((CustomAmountView) find(window, R.id.item_ele_btn));
    }

    @Test
    public void twoReturnedDishesShowWithNameAmountAndDeleteBesideAllPayTiles() {
        MainActivity main = login("waiter01", "123456");
        View form = refundForm(main);
        RecyclerView picker = (RecyclerView) rowOf(find(dishPicker(main, form), R.id.item_check_take_away)).getParent();
        touch(rowOf(text(picker, "Beef Noodles")).findViewById(R.id.item_check_take_away));
        picture(picker, "refund-dish-picker");
        steps(rowOf(text(picker, "Beef Noodles")).findViewById(R.id.item_ele_btn));
        // the rows are tall: the waiter scrolls down to the second dish
        picker.scrollToPosition(picker.getAdapter().getItemCount() - 1);
        idle();
        touch(rowOf(text(picker, "Fried Rice")).findViewById(R.id.item_check_take_away));
        touch(find(pane(main, R.id.left_frame_layout), R.id.item_confirm));

        View refund = pane(main, R.id.left_frame_layout);
        RecyclerView dishes = (RecyclerView) find(refund, R.id.item_recyclerView_back_dish);
        await(() -> text(dishes, "Beef Noodles") != null);
        RecyclerView tiles = (RecyclerView) find(refund, R.id.item_recycle);
        picture(refund, "refund-pay-tiles");
        assertEquals(5, tiles.getChildCount());
        for (int i = 0; i < 5; i++) {
            whole(tiles.getChildAt(i));
        }
        touch(tiles.getChildAt(4).findViewById(R.id.item_pay_type));
        assertEquals("Others", ((PayTypeAdapter) tiles.getAdapter()).getItem(4).getPayName());
        assertTrue(((PayTypeAdapter) tiles.getAdapter()).getItem(4).isSelected());

        // the refund page scrolls: the waiter scrolls down to the dishes
        NestedScrollView page = (NestedScrollView) dishes.getParent().getParent().getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        idle();
        picture(refund, "refund-two-dishes");
        for (String dish : new String[] {"Fried Rice", "Beef Noodles"}) {
            View row = rowOf(text(dishes, dish));
            whole(text(row, dish));
            whole(((ItemSelectedAndInputDecimalView2) row.findViewById(R.id.item_back_money_amount)).getEt_value());
            whole(row.findViewById(R.id.btn_del));
        }
        View friedRice = rowOf(text(dishes, "Fried Rice"));
        touch(friedRice.findViewById(R.id.btn_del));
        assertTrue(friedRice.findViewById(R.id.ll_item).getVisibility() != View.VISIBLE);
    }

    /** The shown text views of the pane that read Confirm: there is one, and it is the one returned. */
    private static View oneConfirm(View pane) {
        List<View> confirms = new ArrayList<>();
        String confirm = pane.getContext().getString(R.string.confirm);
        collect(pane, v -> v instanceof TextView && v.isShown() && confirm.contentEquals(((TextView) v).getText()), confirms);
        assertEquals("Confirms shown", 1, confirms.size());
        return confirms.get(0);
    }

    private static void collect(View v, Match m, List<View> found) {
        if (m.test(v)) {
            found.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), m, found);
            }
        }
    }

    /** The refund form and its dish picker show one Confirm each, and a touch on it confirms. */
    @Test
    public void refundFormAndDishPickerShowOneConfirmEachThatActs() {
        MainActivity main = login("waiter01", "123456");
        View form = refundForm(main);
        // the Confirm stands at the form's end: the waiter scrolls down to it
        NestedScrollView page = (NestedScrollView) find(form, R.id.item_layout).getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        idle();
        picture(form, "refund-form-confirm");
        View confirm = oneConfirm(form);
        whole(confirm);
        // no amount is keyed in yet: Confirm asks for one above 0
        touch(confirm);
        assertEquals(main.getString(R.string.total_back_money_amount_must_more_zero), toast());

        View picker = dishPicker(main, form);
        touch(rowOf(text(picker, "Beef Noodles")).findViewById(R.id.item_check_take_away));
        picture(picker, "refund-picker-confirm");
        confirm = oneConfirm(picker);
        whole(confirm);
        touch(confirm);
        await(() -> text(find(pane(main, R.id.left_frame_layout), R.id.item_recyclerView_back_dish), "Beef Noodles") != null);
        assertTrue(text(find(pane(main, R.id.left_frame_layout), R.id.item_recyclerView_back_dish), "Beef Noodles").isShown());
    }

    /** Where the view shows on the screen. */
    private static Rect box(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    @Test
    public void refundTotalIsNamedInEnglish() {
        refundTotalIsNamed("en");
    }

    @Test
    public void refundTotalIsNamedInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        refundTotalIsNamed("zh");
    }

    /** The refund form names the order total, that a refund may not pass, on the total's line. */
    private void refundTotalIsNamed(String language) {
        MainActivity main = login("waiter01", "123456");
        View form = refundForm(main);
        picture(form, "refund-total-" + language);
        TextView total = (TextView) find(form, R.id.item_total_amount);
        TextView name = text(form, main.getString(R.string.order_refund_total));
        assertEquals("42.00", total.getText().toString());
        for (TextView t : new TextView[] {name, total}) {
            whole(t);
            assertEquals(1, t.getLineCount());
        }
        assertTrue(box(name).right <= box(total).left && box(name).top < box(total).bottom && box(total).top < box(name).bottom);
    }

    /** A picker row reads as a placed-order line (picture, then the name with price and count, the tick at the row's side), and two dishes picked there are refunded. */
    @Test
    public void pickerRowsReadAsOrderLinesAndTwoDishesAreRefunded() {
        MainActivity main = login("waiter01", "123456");
        View form = refundForm(main);
        String id = StubServer.store().orders().keySet().iterator().next();
        View row = rowOf(text(dishPicker(main, form), "Beef Noodles"));
        picture(row, "refund-picker-rows");
        Rect name = box(row.findViewById(R.id.item_title)), tick = box(row.findViewById(R.id.item_check_take_away));
        assertTrue(box(row.findViewById(R.id.item_avatar)).right <= name.left);
        for (int part : new int[] {R.id.item_price, R.id.item_num}) {
            Rect r = box(row.findViewById(part));
            assertTrue(r.left >= name.left && r.top >= name.top && r.right <= tick.left);
        }
        assertTrue(name.right <= tick.left && box(row).right - tick.right < tick.width());

        RecyclerView picker = (RecyclerView) row.getParent();
        touch(row.findViewById(R.id.item_check_take_away));
        picker.scrollToPosition(picker.getAdapter().getItemCount() - 1);
        idle();
        touch(rowOf(text(picker, "Fried Rice")).findViewById(R.id.item_check_take_away));
        picture(picker, "refund-picker-two-picked");
        touch(find(pane(main, R.id.left_frame_layout), R.id.item_confirm));
        View refund = pane(main, R.id.left_frame_layout);
        View dishes = find(refund, R.id.item_recyclerView_back_dish);
        await(() -> text(dishes, "Fried Rice") != null);
        NestedScrollView page = (NestedScrollView) find(refund, R.id.item_layout).getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        idle();
        // the waiter keys in what each dish returns
        type(((ItemSelectedAndInputDecimalView2) rowOf(text(dishes, "Beef Noodles")).findViewById(R.id.item_back_money_amount)).getEt_value(), "1500");
        type(((ItemSelectedAndInputDecimalView2) rowOf(text(dishes, "Fried Rice")).findViewById(R.id.item_back_money_amount)).getEt_value(), "1200");
        later();
        assertEquals("27.00", OrdersTabTest.refundAmount(refund).getText().toString());
        touch(find(refund, R.id.item_confirm));
        touch(find(pane(main, R.id.left_frame_layout), R.id.btn_sure));
        await(() -> OrdersTabTest.order(id).getIntValue("order_status") == 3);
        assertEquals(27.0, OrdersTabTest.order(id).getDoubleValue("refund_price"), 0.001);
    }
}
