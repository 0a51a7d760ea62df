package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

/** Drives the main screen's tabs and panes: the panes are the fragments tagged with their route. */
abstract class PaneTest extends AppTest {

    MainActivity main;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void forgetPrinterFile() {
        System.clearProperty("sunmi.printer.out");
    }

    /** The file the built-in printer writes to from now on. */
    File printerFile() throws IOException {
        File printer = tmp.newFile();
        System.setProperty("sunmi.printer.out", printer.getPath());
        return printer;
    }

    /** The settlement's receipt goes to the built-in printer (print_id 0); answers the file it writes to. */
    File settlementOnBuiltInPrinter() throws IOException {
        StubServer.store().seed().getJSONArray("receipts").getJSONObject(3).put("print_id", 0);
        return printerFile();
    }

    /** Logs in and opens the given tab of the left tab bar once the workspace is set up. */
    MainActivity open(String account, String password, int tab) {
        main = login(account, password);
        // the tabs answer clicks once the workspace is set up, which shows the default tab's table board
        await(() -> main.findViewById(R.id.item_tab_cash).getVisibility() == View.VISIBLE
                && find(main.getSupportFragmentManager(), "/tables/fragment") != null);
        idle();
        main.findViewById(tab).performClick();
        idle();
        return main;
    }

    /** The view of the pane shown under the route tag, once it is on screen. */
    View pane(String tag) {
        View v = pane(main, tag);
        idle();
        return v;
    }

    /**
     * Opens the settlement form from the Cash pane and, once it shows the expected balance, types the cash
     * counted, the amount taken out and the password (none when null); answers the form.
     */
    View settlementForm(String balance, String counted, String takenOut, String password) {
        click(pane("/cash/day/receive/fragment"), R.id.btn_sure);
        View settle = pane("/settlement/fragment");
        await(() -> balance.equals(text(settle, R.id.item_balance)));
        type(((ItemSelectedAndInputDecimalView) settle.findViewById(R.id.item_real_money_amount)).getEt_value(), counted);
        type(((ItemSelectedAndInputDecimalView) settle.findViewById(R.id.item_settle_money_amount)).getEt_value(), takenOut);
        if (password != null) {
            type(((ItemPassView) settle.findViewById(R.id.item_settle_pass)).getEt_value(), password);
        }
        return settle;
    }

    /** Lets the looper clock run on, so the app's delayed messages fire. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    String string(int id) {
        return main.getString(id);
    }

    /** Chooses the item with the given text on the open picker wheel and confirms it. */
    static void pick(String item) {
        View root = dialog().getWindow().getDecorView();
        NumberPicker wheel = first(root, NumberPicker.class);
        assertNotNull("no picker open", wheel);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        withText(root, root.getContext().getString(android.R.string.ok)).performClick();
        idle();
    }

    static <T extends View> T first(View v, Class<T> type) {
        return find(v, type);
    }
}
