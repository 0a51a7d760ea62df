package com.alvolio.waiterhd.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Test;

/**
 * The Menu tab's sheets whose parts take turns: the temporary dish sheet's dish form and printer view, and a dish
 * sheet's remark entry and remark panel.
 */
public class TempDishFormTest extends OpenTableTest {

    @Test
    public void formShowsWithoutThePrintersAndThePrinterViewWithoutTheForm() {
        View temp = openTemporaryDish();
        RecyclerView printers = temp.findViewById(R.id.recyclerview);
        slow(() -> printers.getAdapter().getItemCount() == 2);
        View name = temp.findViewById(R.id.item_dish_name);
        View printerRow = temp.findViewById(R.id.item_print_hou);
        later();
        frames(temp);
        picture(temp, "temp-dish-form");
        assertTrue(name.isShown());
        assertFalse(printers.isShown());

        // the row's own tap is another part's mend; the sheet's halves are what this test is about
        tap(((ItemSelectedAndEditView) printerRow).getClickRoot());
        idle();
        assertTrue(printers.isShown());
        assertEquals(2, printers.getChildCount());
        assertFalse(name.isShown());
        assertFalse(printerRow.isShown());
        assertTrue(temp.findViewById(R.id.item_sure).isShown());
        picture(temp, "temp-dish-printers");
    }

    @Test
    public void dishSheetOpensItsRemarkPanelFromItsRemarkEntry() {
        openTable();
        tile("Beef Noodles").findViewById(R.id.item_avatar).performClick();
        idle();
        View detail = sheet().getView();
        frames(detail);
        View remark = detail.findViewById(R.id.et_content);
        assertFalse(remark.isShown());
        View entry = detail.findViewById(R.id.item_add_mark);
        entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
        touch(entry);
        assertTrue(remark.isShown());
        assertFalse(entry.isShown());
        picture(detail, "dish-sheet-remark");
    }
}
