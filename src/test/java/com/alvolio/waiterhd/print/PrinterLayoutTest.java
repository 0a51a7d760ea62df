/*
 * Checks that the printer list and the Front desk cashier printer form show each label, value, box
 * and button uncut, in English and in Chinese. Each test logs in and opens the printer list
 * through PrinterFormTest.printers, then measures views once they are laid out. assertOneLine and
 * assertNoWordBroken read the TextView's Layout. assertFits compares the text width measured on
 * the view's paint with the room left inside its compound padding. The position helpers turn
 * on-screen locations into edges and centres. The Chinese run sets the locale in SPUtil before
 * logging in, so the screens built after it use that locale.
 */
package com.alvolio.waiterhd.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The printer pane's list and cashier printer form on the 1280 x 800 screen: each word and value reads whole. */
public class PrinterLayoutTest extends AppTest {

    /**
     * Set by printers and read later by tests that need the activity's strings or panes.
     */
    private MainActivity main;

    /** Logs in and opens the More tab's printer list by touches. */
    private View printers() {
        main = login("waiter01", "123456");
        return PrinterFormTest.printers(main);
    }

    /** Scrolls the view into the screen as a finger would and touches it. */
    private static void reach(View v) {
        // Asks the view's parents to scroll so the whole view is on screen before the touch; idle
        // runs the queued scroll first.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        touch(v);
    }

    /** Opens the Front desk cashier printer's form and checks that it reads whole; language "en" or "zh". */
    private void cashierFormReadsWhole(String language) {
        View list = printers();
        reach(rowOf(withText(list, "Front desk")));
        View form = pane(main, "/add/cash/point/fragment");
        // Waits until the form shows the receipt_9 string before measuring anything on it.
        await(() -> withText(form, main.getString(R.string.receipt_9)) != null);
        frames(form);
        picture(form, "cashier-printer-form-" + language);

        // Each of the three rows must hold a non-empty value that fits its paint, and a name label
        // on a single line.
        for (int row : new int[] {R.id.input_name, R.id.input_zhongduanhao, R.id.input_miyao}) {
            EditText value = ((ItemSelectedAndEditView) form.findViewById(row)).getEt_value();
            assertTrue(value.length() > 0);
            assertFits(value, value.getText());
            assertOneLine(((ItemSelectedAndEditView) form.findViewById(row)).getTv_name());
        }
        // Both paper-width boxes read on one line and sit below their title: the title's on-screen
        // bottom must not pass the box's top.
        for (int box : new int[] {R.id.item_check_width_58, R.id.item_check_width_80}) {
            assertOneLine(form.findViewById(box));
            assertTrue("the paper width title stands above its boxes",
                    bottom(form.findViewById(R.id.item_card_width_title)) <= top(form.findViewById(box)));
        }
        RecyclerView slips = form.findViewById(R.id.recyclerview_receipt);
        // A RecyclerView only has children for the rows it has laid out, so exactly eight children
        // also means all eight slip rows are bound.
        assertEquals(8, slips.getChildCount());
        slips.requestRectangleOnScreen(new Rect(0, 0, slips.getWidth(), slips.getHeight()), true);
        frames(form);
        picture(form, "cashier-printer-form-slips-" + language);
        for (int i = 0; i < slips.getChildCount(); i++) {
            TextView slip = slips.getChildAt(i).findViewById(R.id.item_check);
            // Chinese slip labels must stay on one line; English ones may wrap, but only at spaces
            // and without an ellipsis.
            if (language.equals("zh")) {
                assertOneLine(slip);
            } else {
                assertNoWordBroken(slip);
            }
        }
        // getGlobalVisibleRect returns false when no part of the button is shown, and a shown
        // width below its full width means the button is clipped.
        for (int button : new int[] {R.id.item_save, R.id.item_save_and_add}) {
            assertOneLine(form.findViewById(button));
            Rect shown = new Rect();
            assertTrue(form.findViewById(button).getGlobalVisibleRect(shown));
            assertEquals(form.findViewById(button).getWidth(), shown.width());
        }
    }

    @Test
    public void cashierPrinterFormReadsWholeInEnglish() {
        cashierFormReadsWhole("en");
    }

    @Test
    public void cashierPrinterFormReadsWholeInChinese() {
        // Sets the Chinese locale before the login, so the screens that the helper builds read it.
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        cashierFormReadsWhole("zh");
    }

    /** Each printer card's paper-width or status label stands on the line of its value, not on the name's. */
    @Test
    public void printerListLabelsStandBesideTheirValues() {
        View list = printers();
        frames(list);
        picture(list, "printer-list");
        // Checks the Kitchen card and the inner printer card, whose name comes from a string
        // resource.
        for (String name : new String[] {"Kitchen", main.getString(R.string.inner_printer)}) {
            View card = rowOf(withText(list, name));
            View label = card.findViewById(R.id.item_hint);
            View value = card.findViewById(R.id.item_printer_width);
            // The int centres are compared as doubles with a delta of 2, so the label and its
            // value may differ by at most 2 px vertically.
            assertEquals(name, centreY(value), centreY(label), 2);
            // The label must also lie more than 10 px away vertically from the printer name, so it
            // is not on the name's line.
            assertTrue(name, Math.abs(centreY(label) - centreY(card.findViewById(R.id.item_printer_name))) > 10);
            assertTrue(name + ": the label stands left of its value", right(label) <= left(value));
        }
        View till = rowOf(withText(list, "Front desk"));
        assertEquals(centreY(till.findViewById(R.id.item_printer_width)), centreY(till.findViewById(R.id.item_hint)), 2);
    }

    private static void assertOneLine(View v) {
        TextView t = (TextView) v;
        // getLayout is null until the view has been laid out, so a view that was never measured
        // fails here.
        assertNotNull(t.getLayout());
        assertEquals("\"" + t.getText() + "\" lines", 1, t.getLayout().getLineCount());
        assertFits(t, t.getText());
    }

    /** The text's lines break at spaces only, and each fits. */
    private static void assertNoWordBroken(TextView t) {
        Layout layout = t.getLayout();
        assertNotNull(layout);
        CharSequence text = t.getText();
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            int end = layout.getLineEnd(line);
            assertTrue("\"" + text + "\" breaks mid-word at " + end, Character.isWhitespace(text.charAt(end - 1)));
        }
        // Only the last line is checked for an ellipsis.
        assertTrue("\"" + text + "\" is cut", layout.getEllipsisCount(layout.getLineCount() - 1) == 0);
    }

    /** The text's width on its paint fits inside the view's padding. */
    private static void assertFits(TextView t, CharSequence text) {
        float width = t.getPaint().measureText(text.toString());
        // For example, a 300 px wide view with 16 px of compound padding on each side leaves 268
        // px for the text.
        int room = t.getWidth() - t.getCompoundPaddingLeft() - t.getCompoundPaddingRight();
        assertTrue("\"" + text + "\" takes " + width + " px in " + room, width <= room);
    }

    private static int centreY(View v) {
        Rect r = new Rect();
        // Uses the visible rectangle, so a view partly clipped by its parent gives the centre of
        // its shown part.
        v.getGlobalVisibleRect(r);
        return r.centerY();
    }

    private static int top(View v) {
        int[] at = new int[2];
        // getLocationOnScreen writes x then y into the array, so index 1 is the top.
        v.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Adds the full height to the on-screen top, not the visible height.
     */
    private static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    private static int left(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /**
     * Adds the full width to the on-screen left, not the visible width.
     */
    private static int right(View v) {
        return left(v) + v.getWidth();
    }
}
