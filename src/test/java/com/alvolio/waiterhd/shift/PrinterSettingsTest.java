/*
 * Each test logs in, opens the More tab's printer list and then drives the kitchen, label, cashier
 * or built-in printer form by clicks, touches and key events. The results are read back from the
 * stub server's seeded "printers", "receipts" and "waiters" arrays, which the app's save and
 * delete calls change. printer and receipt find a seeded record by its id or order_id and give
 * null once it is gone, which lets await poll for a deletion. clickRow uses performClick; touchRow
 * first scrolls the row into view and then touches it, as the permission tests need.
 */
package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.IosSwitch;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The More tab's printer pane: the list, kitchen and label printers, cashier printers, the built-in printer. */
public class PrinterSettingsTest extends PaneTest {

    /**
     * The list loads asynchronously; the seeded "Front desk" row showing means the list has been
     * filled.
     */
    private View openPrinters() {
        open("waiter01", "123456", R.id.item_tab_more);
        View list = pane("/printer/fragment");
        await(() -> withText(list, "Front desk") != null);
        return list;
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text + " is not listed", v);
        // rowOf climbs from the matched text to its list row, whose click opens the printer's
        // form.
        rowOf(v).performClick();
        idle();
    }

    /** Types the value into the row's field as a waiter does: a touch, the delete key for what it holds, then the keys. */
    private static void input(View form, int id, String value) {
        EditText field = ((ItemSelectedAndEditView) form.findViewById(id)).getEt_value();
        // The touch gives the field focus first, so the delete keys and the new text reach it as
        // they would from a waiter.
        touch(field);
        // One delete per held character, counting down from the current length; an empty field
        // gets no key.
        for (int i = field.length(); i > 0; i--) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        type(field, value);
    }

    private static JSONObject printer(int id) {
        for (Object o : StubServer.store().seed().getJSONArray("printers")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        // Null once the printer is deleted, which the deletion test polls for.
        return null;
    }

    @Test
    public void listShowsKitchenLabelCashierAndBuiltInPrinters() {
        View list = openPrinters();
        assertNotNull(withText(list, "Kitchen"));
        assertNotNull(withText(list, "Bar"));
        assertNotNull(withText(list, string(R.string.inner_printer)));
        // add_printer1 is the add button the new kitchen printer test clicks.
        assertEquals(View.VISIBLE, list.findViewById(R.id.add_printer1).getVisibility());
    }

    @Test
    public void inChineseTheEmptyLabelListSaysSoInChinese() {
        // The locale is stored before login, so the pane inflates with Chinese strings and the
        // expected empty-list text is matched literally.
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        assertNotNull(withText(openPrinters(), "暂未添加打印机"));
    }

    @Test
    public void kitchenPrinterIsRenamedThenDeleted() {
        View list = openPrinters();
        clickRow(list, "Bar");
        View form = pane("/add/point/fragment");
        // The form opens prefilled from the seeded printer with id 2.
        assertEquals("KP-1002", ((ItemSelectedAndEditView) form.findViewById(R.id.input_zhongduanhao)).getValue());
        input(form, R.id.input_name, "Bar counter");
        click(form, R.id.item_save);
        await(() -> "Bar counter".equals(printer(2).getString("name")));
        assertEquals("Bar counter", printer(2).getString("name"));
        assertEquals(string(R.string.update_success), toast());
        await(() -> withText(pane("/printer/fragment"), "Bar counter") != null);

        clickRow(pane("/printer/fragment"), "Bar counter");
        form = pane("/add/point/fragment");
        // right_btn on an existing printer's form deletes it; the store and then the list are
        // polled until the printer is gone.
        click(form, R.id.right_btn);
        await(() -> printer(2) == null);
        assertNull(printer(2));
        View after = pane("/printer/fragment");
        await(() -> withText(after, "Bar counter") == null);
        assertNull(withText(after, "Bar counter"));
    }

    @Test
    public void newKitchenPrinterPrintsTheDishesChosenForIt() {
        View list = openPrinters();
        click(list, R.id.add_printer1);
        View form = pane("/add/point/fragment");
        input(form, R.id.input_name, "Noodle bar");
        // the number's fourth digit is checked when the field loses the cursor to the next one
        input(form, R.id.input_zhongduanhao, "KP-1005");
        input(form, R.id.input_miyao, "kp8005key");
        // The toast appears once focus moves to the key field, showing the number KP-1005 was
        // refused; KP-8005 is then accepted.
        assertEquals(string(R.string.error_final_num), toast());
        input(form, R.id.input_zhongduanhao, "KP-8005");
        input(form, R.id.input_miyao, "kp8005key");
        // The 80 mm width box starts checked on a new kitchen printer.
        assertTrue(((CheckBox) form.findViewById(R.id.item_check_width_80)).isChecked());

        click(form, R.id.add_dish);
        View sheet = pane("TAG_FRAGMENT_MAIN_RIGHT");
        await(() -> withText(sheet, "Beef Noodles") != null);
        rowOf(withText(sheet, "Beef Noodles")).findViewById(R.id.item_checked).performClick();
        click(sheet, R.id.item_sure);
        click(form, R.id.item_save);
        // The seed holds three printers, so the new one is the fourth, at index 3.
        await(() -> StubServer.store().seed().getJSONArray("printers").size() == 4);
        JSONObject added = StubServer.store().seed().getJSONArray("printers").getJSONObject(3);
        assertEquals("Noodle bar", added.getString("name"));
        assertEquals("KP-8005", added.getString("equipment"));
        assertEquals("kp8005key", added.getString("secret"));
        assertEquals("1", added.getString("receipts_type"));
        // The bind list holds the one dish chosen on the sheet, id 102.
        assertEquals("[102]", added.getJSONArray("bind").toJSONString());
        View after = pane("/printer/fragment");
        await(() -> withText(after, "Noodle bar") != null);
        assertNotNull(withText(after, "Noodle bar"));
    }

    @Test
    public void newLabelPrinterNeedsNameTerminalKeyAndDishes() {
        View list = openPrinters();
        click(list, R.id.add_printer3);
        View form = pane("/add/point/fragment");
        // Each Save names the first missing field, in the order name, terminal number, key,
        // dishes; the count staying at three shows nothing was saved.
        click(form, R.id.item_save);
        assertEquals(string(R.string.input_point_name), toast());
        input(form, R.id.input_name, "Labels");
        click(form, R.id.item_save);
        assertEquals(string(R.string.input_point_no), toast());
        input(form, R.id.input_zhongduanhao, "LP-3001");
        click(form, R.id.item_save);
        assertEquals(string(R.string.input_point_key), toast());
        input(form, R.id.input_miyao, "lp3001key");
        click(form, R.id.item_save);
        assertEquals(string(R.string.input_point_dish_type), toast());
        assertEquals(3, StubServer.store().seed().getJSONArray("printers").size());
    }

    @Test
    public void dailyReportMovesFromTheFrontDeskToANewCashierPrinter() {
        View list = openPrinters();
        clickRow(list, "Front desk");
        View form = pane("/add/cash/point/fragment");
        await(() -> withText(form, string(R.string.receipt_9)) != null);
        // Clicking the slip unticks it on Front desk; after saving, the receipt with order_id 8
        // has print_id 0 while order_id 7 stays on printer 3.
        withText(form, string(R.string.receipt_9)).performClick();
        click(form, R.id.item_save);
        await(() -> receipt(8).getIntValue("print_id") == 0);
        assertEquals(0, receipt(8).getIntValue("print_id"));
        assertEquals(3, receipt(7).getIntValue("print_id"));

        click(pane("/printer/fragment"), R.id.add_printer2);
        View add = pane("/add/cash/point/fragment");
        input(add, R.id.input_name, "Bar till");
        input(add, R.id.input_zhongduanhao, "CP-2002");
        input(add, R.id.input_miyao, "cp2002key");
        click(add, R.id.item_save);
        // Saving with no slip ticked is refused with the limit toast; ticking the slip lets the
        // second save through.
        assertEquals(string(R.string.tips_limit), toast());
        await(() -> withText(add, string(R.string.receipt_9)) != null);
        withText(add, string(R.string.receipt_9)).performClick();
        click(add, R.id.item_save);
        // Seeded printer ids stop at 3, so an id above 3 means the slip now points at the newly
        // created printer.
        await(() -> receipt(8).getIntValue("print_id") > 3);
        JSONObject till = printer(receipt(8).getIntValue("print_id"));
        assertEquals("Bar till", till.getString("name"));
        assertEquals("CP-2002", till.getString("equipment"));
        assertEquals("cp2002key", till.getString("secret"));
        assertEquals("1", till.getString("iscash"));
        View after = pane("/printer/fragment");
        await(() -> withText(after, "Bar till") != null);
        // the new printer's row names the slip it now prints
        assertEquals(string(R.string.receipt_9), text(rowOf(withText(after, "Bar till")), R.id.item_printer_width));
    }

    /**
     * Looks receipts up by their order_id field, not by array position; null when none matches.
     */
    private static JSONObject receipt(int orderId) {
        for (Object o : StubServer.store().seed().getJSONArray("receipts")) {
            if (((JSONObject) o).getIntValue("order_id") == orderId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Without the printer role the kitchen and cashier printer forms show no Save nor Save and add another. */
    @Test
    public void printerFormsShowNoSaveWithoutThePrinterRole() {
        // waiter02 has no cashier tab, which open() waits for
        main = login("waiter02", "123456");
        await(() -> find(main.getSupportFragmentManager(), "/tables/fragment") != null);
        idle();
        // touch dispatches real touch events, unlike the performClick used by clickRow.
        touch(main.findViewById(R.id.item_tab_more));
        View list = pane("/printer/fragment");
        await(() -> withText(list, "Front desk") != null);
        touchRow(list, "Bar");
        View kitchen = pane("/add/point/fragment");
        // Waits for the form to load the seeded number, so the hidden buttons are not just a form
        // still loading.
        await(() -> "KP-1002".equals(((ItemSelectedAndEditView) kitchen.findViewById(R.id.input_zhongduanhao)).getValue()));
        assertFalse(kitchen.findViewById(R.id.item_save).isShown());
        assertFalse(kitchen.findViewById(R.id.item_save_and_add).isShown());
        // The topbar's image button goes back to the printer list.
        touch(find(kitchen.findViewById(R.id.topbar), ImageButton.class));

        touchRow(pane("/printer/fragment"), "Front desk");
        View cashier = pane("/add/cash/point/fragment");
        // Waits until the slip list has rows, so the form has loaded before its buttons are
        // checked.
        await(() -> ((RecyclerView) cashier.findViewById(R.id.recyclerview_receipt)).getChildCount() > 0);
        assertFalse(cashier.findViewById(R.id.item_save).isShown());
        assertFalse(cashier.findViewById(R.id.item_save_and_add).isShown());
    }

    /** The sound On/Off row, with its label, shows for a voice printer only: not for a ticket or a label printer. */
    @Test
    public void soundOnOffShowsForAVoicePrinterOnly() {
        View list = openPrinters();
        touch(list.findViewById(R.id.add_printer1));
        View form = pane("/add/point/fragment");
        await(() -> withText(form, string(R.string.add_normal_point)) != null);
        View on = form.findViewById(R.id.item_check_open);
        assertFalse(on.isShown());
        // Touching item_check_zw shows both On and Off; touching item_check_fe later hides them
        // again.
        touch(form.findViewById(R.id.item_check_zw));
        assertTrue(on.isShown() && form.findViewById(R.id.item_check_close).isShown());
        // Scrolls the On box into view before the picture is taken, so it is on screen when
        // captured.
        on.requestRectangleOnScreen(new Rect(0, 0, on.getWidth(), on.getHeight()), true);
        frames(form);
        picture(form, "voice-printer-form");
        assertTrue(withText((View) on.getParent(), string(R.string.pt_sound)).isShown());
        touch(on);
        assertTrue(((CheckBox) on).isChecked());
        touch(form.findViewById(R.id.item_check_fe));
        assertFalse(on.isShown());
        touch(find(form.findViewById(R.id.topbar), ImageButton.class));

        // The label add button can sit below the visible part of the list, so it is scrolled into
        // view before the touch.
        View labels = pane("/printer/fragment").findViewById(R.id.add_printer3);
        labels.requestRectangleOnScreen(new Rect(0, 0, labels.getWidth(), labels.getHeight()), true);
        idle();
        touch(labels);
        assertFalse(pane("/add/point/fragment").findViewById(R.id.item_check_open).isShown());
    }

    /** Touches the list row that shows the text, scrolled into view as a finger would. */
    private static void touchRow(View root, String text) {
        View row = rowOf(withText(root, text));
        assertNotNull(text + " is not listed", row);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        touch(row);
    }

    @Test
    public void builtInPrinterSavesItsContent() {
        View list = openPrinters();
        clickRow(list, string(R.string.inner_printer));
        View inner = pane("/inner/point/fragment");
        // Switching on and saving with no content ticked is refused with the limit toast.
        click(inner, R.id.add_switch);
        click(inner, R.id.item_save);
        assertEquals(string(R.string.tips_limit), toast());
        withText(inner, string(R.string.receipt_21)).performClick();
        withText(inner, string(R.string.receipt_23)).performClick();
        click(inner, R.id.item_save);
        // The first seeded waiter stores the built-in printer's switch as "1" and its content as
        // "1,3" for the two slips ticked.
        JSONObject waiter = StubServer.store().seed().getJSONArray("waiters").getJSONObject(0);
        await(() -> "1".equals(waiter.getString("inner_print")));
        assertEquals("1,3", waiter.getString("inner_print_content"));
        assertEquals(string(R.string.save_success), toast());
    }

    @Test
    public void builtInPrinterIsReadOnlyWithoutThePrinterPermission() {
        open("waiter02", "123456", R.id.item_tab_more);
        View list = pane("/printer/fragment");
        await(() -> withText(list, string(R.string.inner_printer)) != null);
        clickRow(list, string(R.string.inner_printer));
        View inner = pane("/inner/point/fragment");
        // For waiter02 the bottom menu is gone and the switch ignores the click, so its state
        // stays off.
        assertEquals(View.GONE, inner.findViewById(R.id.ll_bottom_title_menu).getVisibility());
        click(inner, R.id.add_switch);
        assertFalse(((IosSwitch) inner.findViewById(R.id.add_switch)).getSwitchState());
    }
}
