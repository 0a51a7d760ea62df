package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import org.robolectric.shadows.ShadowToast;

/** Drives the main screen's tabs and panes: the panes are the fragments tagged with their route. */
abstract class PaneTest extends AppTest {

    MainActivity main;

    /** Logs in and opens the given tab of the left tab bar once the workspace is set up. */
    MainActivity open(String account, String password, int tab) {
        main = login(account, password);
        // the tabs answer clicks once the workspace is set up, which shows the default tab's table board
        await(() -> main.findViewById(R.id.item_tab_cash).getVisibility() == View.VISIBLE
                && find(main.getSupportFragmentManager(), "/tables/fragment") != null);
        idle();
        // a start-up answer that comes late may put the first tab back: click until the tab stays chosen
        for (int i = 0; i < 3; i++) {
            main.findViewById(tab).performClick();
            later(500);
            if (((CompoundButton) main.findViewById(tab)).isChecked()) {
                break;
            }
        }
        return main;
    }

    static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag()) && f.isVisible()) {
                return f;
            }
            Fragment child = find(f.getChildFragmentManager(), tag);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The view of the pane shown under the route tag, once it is on screen. */
    View pane(String tag) {
        for (int i = 0; i < 3 && find(main.getSupportFragmentManager(), tag) == null; i++) {
            await(() -> find(main.getSupportFragmentManager(), tag) != null);
        }
        Fragment f = find(main.getSupportFragmentManager(), tag);
        assertNotNull(tag + " is not shown", f);
        idle();
        return f.getView();
    }

    /** Clicks a view once the app's double-click guard (0.8 s on the looper clock) has passed, and lets the answers arrive. */
    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        v.performClick();
        idle();
    }

    /** Lets the looper clock run on, so the app's delayed messages fire. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String string(int id) {
        return main.getString(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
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
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
