package com.alvolio.waiterhd.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Test;

import stubserver.StubServer;

/** The kitchen printer form of the More tab's printer pane and the dish sheet it opens, reached by touches. */
public class PrinterFormTest extends AppTest {

    private MainActivity main;

    /** Logs in, opens the More tab's printer pane and its new kitchen printer form, and fills in the printer. */
    private View kitchenForm() {
        main = login("waiter01", "123456");
        await(() -> main.findViewById(R.id.item_tab_cash).getVisibility() == View.VISIBLE
                && find(main.getSupportFragmentManager(), "/tables/fragment") != null);
        idle();
        main.findViewById(R.id.item_tab_more).performClick();
        idle();
        View list = pane(main, "/printer/fragment");
        await(() -> withText(list, "Front desk") != null);
        click(list, R.id.add_printer1);
        View form = pane(main, "/add/point/fragment");
        ((ItemSelectedAndEditView) form.findViewById(R.id.input_name)).getEt_value().setText("Noodle bar");
        ((ItemSelectedAndEditView) form.findViewById(R.id.input_zhongduanhao)).getEt_value().setText("KP-8005");
        ((ItemSelectedAndEditView) form.findViewById(R.id.input_miyao)).getEt_value().setText("kp8005key");
        return form;
    }

    /** Scrolls the form to its Add dishes as a finger would, touches it and waits for the dish sheet to list the dishes. */
    private View dishSheet(View form) {
        View add = form.findViewById(R.id.add_dish);
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
        idle();
        touch(add);
        View sheet = pane(main, "TAG_FRAGMENT_MAIN_RIGHT");
        await(() -> withText(sheet, "Beef Noodles") != null);
        frames(sheet);
        picture(sheet, "dish-sheet");
        return sheet;
    }

    @Test
    public void kitchenPrinterFormAddsDishesAndSaves() {
        View form = kitchenForm();
        picture(form, "kitchen-printer-form");
        View sheet = dishSheet(form);
        rowOf(withText(sheet, "Beef Noodles")).findViewById(R.id.item_checked).performClick();
        touch(sheet.findViewById(R.id.item_sure));
        frames(form);
        picture(form, "kitchen-printer-form-dishes");
        touch(form.findViewById(R.id.item_save));
        await(() -> StubServer.store().seed().getJSONArray("printers").size() == 4);
        JSONObject added = StubServer.store().seed().getJSONArray("printers").getJSONObject(3);
        assertEquals("Noodle bar", added.getString("name"));
        assertEquals("[102]", added.getJSONArray("bind").toJSONString());
    }

    @Test
    public void dishSheetSearchFindsADishAndItsGroupButtonOpensTheGroups() {
        View sheet = dishSheet(kitchenForm());
        ((EditText) sheet.findViewById(R.id.et_search)).setText("noodle");
        touch(sheet.findViewById(R.id.item_search));
        View items = sheet.findViewById(R.id.recyclerview_items);
        await(() -> withText(items, "Fried Rice") == null);
        assertNull(withText(items, "Fried Rice"));
        assertNotNull(withText(items, "Beef Noodles"));
        picture(sheet, "dish-sheet-search");

        View groups = sheet.findViewById(R.id.ll_left_add_group);
        assertEquals(View.GONE, groups.getVisibility());
        touch(sheet.findViewById(R.id.fl_group));
        assertTrue(groups.isShown() && groups.getWidth() > 0);
        assertNotNull(withText(groups, "Mains 主食"));
        picture(sheet, "dish-sheet-groups");
    }
}
