package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;

import dev.utils.app.ClickUtils;

import stubserver.MessageApi;
import stubserver.StubServer;

/** Shared steps of the placed-order and checkout tests: an order of 2 x Beef Noodles (15.00) on table A1. */
abstract class PayFlow extends AppTest {

    MainActivity main;
    String orderId;

    /** Places the order (a guest's scan order the waiter took over), logs in as waiter01 and taps its table. */
    void openPlacedOrder() {
        orderId = MessageApi.scanOrder(1, 102, 2);
        JSONObject o = order();
        o.put("scan_sts", "1");
        o.put("waiter_id", 1);
        o.put("waiter_name", "Alice Tan");
        o.put("order_source", "waiter_hd");
        main = login("waiter01", "123456");
        await(() -> withText("A1") != null);
        // the table board's tap guard keys on the table id
        ClickUtils.remove(1);
        click(withText("A1"));
        await(() -> "30.00".equals(text(R.id.item_total_price)));
    }

    JSONObject order() {
        return StubServer.store().orders().get(orderId);
    }

    JSONObject line() {
        return (JSONObject) order().getJSONObject("dish_data").values().iterator().next();
    }

    /** The shown view of that id (several tabs hold views of the same ids). */
    View view(int id) {
        return find(main.getWindow().getDecorView(), v -> v.getId() == id);
    }

    String text(int id) {
        View v = view(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The shown text view with that text. */
    View withText(String text) {
        return find(main.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The right sheet's root view. */
    View sheet() {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
        return f == null || !f.isAdded() ? null : f.getView();
    }

    /** A view of the right sheet (the drawer may still be sliding in, so shown or not). */
    View inSheet(int id) {
        View s = sheet();
        return s == null ? null : s.findViewById(id);
    }

    View sheetText(String text) {
        View s = sheet();
        return s == null ? null : find(s, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** A hand scanner types the code into the focused field of the sheet and ends it with Enter. */
    void scanInto(int id, String code) {
        EditText field = (EditText) inSheet(id);
        field.requestFocus();
        shadowOf(main).setCurrentFocus(field);
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    void clickText(String text) {
        View v = withText(text);
        assertNotNull("no view shows " + text, v);
        click(v);
    }

    /** A button of the order's operation panel. */
    void operation(int label) {
        clickText(main.getString(label));
    }
}
