/*
 * Adds an external display and turns the second screen on in the stub server's screen settings,
 * with order playback off. It then opens a table through OpenTableTest's helpers and puts two Iced
 * Tea in the cart. Finally it finds the ImageMenuDisplay presentation showing on that display and
 * reads its one order line and its total.
 */
package com.alvolio.waiterhd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.app.Presentation;
import android.view.Display;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.menu.OpenTableTest;
import com.alvolio.waiterhd.present.ImageMenuDisplay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import stubserver.StubServer;

/** The dishes the waiter adds to the cart are listed on the customer's order panel. */
public class CustomerDisplayOrderTest extends OpenTableTest {

    @Test
    public void theCartsDishesAndAmountDueShowOnTheSecondScreen() {
        // The returned id is what the dialog search below matches presentations against.
        int displayId = ShadowDisplayManager.addDisplay("w1024dp-h600dp-land", Display.TYPE_EXTERNAL);
        StubServer.store().seed().getJSONObject("screen").fluentPut("open_double_screen", "1").fluentPut("order_play", "0")
                .fluentPut("shuffling_img", JSON.toJSONString(new String[]{"http://127.0.0.1:18082/files/a.jpg"}));
        openTable();
        showCategory(1);
        addToCart("Iced Tea", 201, 2);

        Dialog panel = null;
        // Keeps the last matching dialog in the shown list; panel stays null if no presentation is
        // on the added display.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ImageMenuDisplay && d.isShowing() && ((Presentation) d).getDisplay().getDisplayId() == displayId) {
                panel = d;
            }
        }
        assertNotNull("the order panel is on the second screen", panel);
        ListView lines = panel.findViewById(R.id.lv);
        // Waits until the list has laid out its single line before reading its children.
        slow(() -> lines.getChildCount() == 1);
        View line = lines.getChildAt(0);
        assertEquals("Iced Tea", ((TextView) line.findViewById(R.id.item_name)).getText().toString());
        // The count is shown with one decimal place, so two items read 2.0.
        assertEquals("2.0", ((TextView) line.findViewById(R.id.item_count)).getText().toString());
        assertEquals("9.00", ((TextView) panel.findViewById(R.id.item_total)).getText().toString());
    }
}
