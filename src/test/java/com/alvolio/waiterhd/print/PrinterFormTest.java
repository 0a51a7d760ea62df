package com.alvolio.waiterhd.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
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

    /** The edit field of the form's row, which a waiter types into. */
    private static EditText field(View form, int row) {
        return ((ItemSelectedAndEditView) form.findViewById(row)).getEt_value();
    }

    /** Opens the More tab's printer list by touches, once the workspace is set up. */
    static View printers(MainActivity main) {
        await(() -> main.findViewById(R.id.item_tab_cash).getVisibility() == View.VISIBLE
                && find(main.getSupportFragmentManager(), "/tables/fragment") != null);
        idle();
        touch(main.findViewById(R.id.item_tab_more));
        View list = pane(main, "/printer/fragment");
        await(() -> withText(list, "Front desk") != null);
        return list;
    }

    /** Logs in, opens the More tab's printer pane and its new kitchen printer form, and types in the printer. */
    private View kitchenForm() {
        main = login("waiter01", "123456");
        View list = printers(main);
        touch(list.findViewById(R.id.add_printer1));
        View form = pane(main, "/add/point/fragment");
        type(field(form, R.id.input_name), "Noodle bar");
        type(field(form, R.id.input_zhongduanhao), "KP-8005");
        type(field(form, R.id.input_miyao), "kp8005key");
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
    public void kitchenPrinterTypedInAddsDishesAndSaves() {
        View form = kitchenForm();
        picture(form, "kitchen-printer-form");
        View sheet = dishSheet(form);
        touch(rowOf(withText(sheet, "Beef Noodles")).findViewById(R.id.item_checked));
        touch(sheet.findViewById(R.id.item_sure));
        frames(form);
        picture(form, "kitchen-printer-form-dishes");
        touch(form.findViewById(R.id.item_save));
        await(() -> StubServer.store().seed().getJSONArray("printers").size() == 4);
        JSONObject added = StubServer.store().seed().getJSONArray("printers").getJSONObject(3);
        assertEquals("Noodle bar", added.getString("name"));
        assertEquals("KP-8005", added.getString("equipment"));
        assertEquals("kp8005key", added.getString("secret"));
        assertEquals("[102]", added.getJSONArray("bind").toJSONString());
    }

    @Test
    public void dishSheetSearchFindsADishAndItsGroupButtonOpensTheGroups() {
        View sheet = dishSheet(kitchenForm());
        type((EditText) sheet.findViewById(R.id.et_search), "noodle");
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

    /** The tile's body (its picture, name and prices) is the tap that closes the open group list. */
    @Test
    public void aTouchOnADishTilesBodyClosesTheGroupList() {
        View sheet = dishSheet(kitchenForm());
        View groups = sheet.findViewById(R.id.ll_left_add_group);
        touch(sheet.findViewById(R.id.fl_group));
        assertTrue(groups.isShown());
        View body = rowOf(withText(sheet.findViewById(R.id.recyclerview_items), "Beef Noodles")).findViewById(R.id.rl_item);
        assertNotNull("the body holds the dish's name", withText(body, "Beef Noodles"));
        touch(body);
        assertFalse(groups.isShown());
    }

    /** The search field's hint reads whole, and the group rows stand inside the sheet's left pane. */
    @Test
    public void dishSheetSearchHintAndGroupRowsAreWhole() {
        View sheet = dishSheet(kitchenForm());
        EditText search = sheet.findViewById(R.id.et_search);
        float hint = search.getPaint().measureText(search.getHint().toString());
        assertTrue("hint " + hint + " px in " + search.getWidth() + " px",
                hint <= search.getWidth() - search.getCompoundPaddingLeft() - search.getCompoundPaddingRight());

        touch(sheet.findViewById(R.id.fl_group));
        RecyclerView categories = sheet.findViewById(R.id.recyclerview_category);
        View column = (View) sheet.findViewById(R.id.ll_left_add_group).getParent();
        Rect pane = new Rect();
        column.getGlobalVisibleRect(pane);
        assertTrue(categories.getChildCount() > 0);
        for (int i = 0; i < categories.getChildCount(); i++) {
            Rect row = new Rect();
            categories.getChildAt(i).getGlobalVisibleRect(row);
            assertEquals("group row " + i + " is cut", categories.getChildAt(i).getWidth(), row.width());
            assertTrue("group row " + i + " passes the pane's padding", row.right <= pane.right - column.getPaddingRight());
        }
    }
}
