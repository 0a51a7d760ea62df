package com.alvolio.waiterhd.shell;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers of the main shell's tests: popups, dialogs, the More tab and the app-level started activities. */
abstract class ShellTest extends AppTest {

    /** Logs in as waiter01 and waits for the department's workspace. */
    protected MainActivity workspace() {
        MainActivity main = login("waiter01", "123456");
        await(() -> "Harbour Bistro".contentEquals(((TextView) main.findViewById(R.id.dep_name)).getText()));
        while (nextStarted() != null) {
            // drops what the start opened, so a test reads only what its own steps open
        }
        return main;
    }

    /** Opens the More tab (the More menu in the content pane). */
    protected static void moreTab(MainActivity main) {
        main.findViewById(R.id.item_tab_more).performClick();
        idle();
    }

    /** The view of the More tab's pane shown under that route (the route is its tag). */
    protected static View morePane(MainActivity main, String route) {
        return pane(main, route);
    }

    /** Clicks a view of the screen and runs what it starts (past the double-click guard's 800 ms). */
    protected static void click(View root, int id) {
        AppTest.click(root, id);
        later(Duration.ofSeconds(1));
    }

    protected static void later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        idle();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the row of a selection popup (language, department, account) that shows the text. */
    protected static void clickRow(PopupWindow popup, String text) {
        View row = find(popup.getContentView(), text);
        assertNotNull("no row " + text, row);
        while (row.getId() != R.id.ll_item) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        later(Duration.ofSeconds(1));
    }

    protected static View dialogView(int id) {
        return dialog().getWindow().getDecorView().findViewById(id);
    }

    /** The next activity started through the application (ARouter navigates with it). */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first visible text view (depth first) showing exactly the text. */
    protected static TextView find(View v, String text) {
        return (TextView) find(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
    }
}
