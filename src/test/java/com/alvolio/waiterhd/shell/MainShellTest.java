/*
 * Drives the main screen that workspace builds against the stub server. It covers the department
 * switch, the tab panes and header date, the header language list, both logout paths, the update
 * dialog and its download, the back key, and where the unread bubble sits on the tab bar. Some
 * tests first change the stub's seed data, such as the business's shift duty or the upgrade
 * record, so the screen starts from those values. Results are read from views, the SPUtil store,
 * the started intents and the latest toast. box and glyphs turn views into on-screen rectangles
 * for the bubble checks.
 */
package com.alvolio.waiterhd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.widget.CustomAppUpdateDialog;
import com.alvolio.waiterhd.widget.CustomSureDialog;
import com.alvolio.waiterhd.widget.LogoutDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Departments, tabs and header, the language in the header (its confirmed restart ends the process, so only the
 * question is shown here), logout, update and the back key of the main screen.
 */
public class MainShellTest extends ShellTest {

    @Test
    public void switchingDepartmentReloadsItsWorkspace() {
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        // The seeded department shows the right arrow and the cash tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_arrow_right).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_tab_cash).getVisibility());

        click(root, R.id.ll_dep_list);
        // Choosing Harbour Express reloads the workspace; the cash tab going away is the sign that
        // the reload has finished.
        clickRow(popup(), "Harbour Express");
        await(() -> main.findViewById(R.id.item_tab_cash).getVisibility() == View.GONE);
        assertEquals("Harbour Express", ((TextView) main.findViewById(R.id.dep_name)).getText().toString());
        // The new department's id and its shift duty are stored in SPUtil.
        assertEquals(11, SPUtil.getCurentDept().getDep_ID());
        assertEquals("0", SPUtil.getBussinessInfo().getShift_duty());
        assertEquals(View.GONE, main.findViewById(R.id.item_tab_cash).getVisibility());
    }

    @Test
    public void tabsShowTheirPanesAndTheHeaderTellsTheDate() {
        MainActivity main = workspace();
        // The date is taken right after the screen is built, so the day is assumed not to change
        // in between.
        long now = System.currentTimeMillis();
        assertEquals(TimeUtils.getDate(now), ((TextView) main.findViewById(R.id.item_tab_date)).getText().toString());
        assertFalse(((TextView) main.findViewById(R.id.item_tab_week)).getText().toString().isEmpty());
        // The time reads as hour and minute, one or two digits and then two, with anything after
        // them, e.g. "9:05 PM".
        assertTrue(((TextView) main.findViewById(R.id.item_tab_time)).getText().toString().matches("\\d{1,2}:\\d{2}.*"));

        moreTab(main);
        // Opening the More tab checks the tab, shows the More fragment, hides the Home fragment
        // and selects the printer item.
        assertTrue(((CompoundButton) main.findViewById(R.id.item_tab_more)).isChecked());
        assertTrue(visible(main, "TAG_FRAGMENT_MORE"));
        assertFalse(visible(main, "TAG_FRAGMENT_HOME"));
        assertTrue(((CompoundButton) main.findViewById(R.id.item_printer)).isChecked());

        // performClick followed by idle lets the tab's handler swap the fragments before their
        // visibility is read.
        main.findViewById(R.id.item_tab_order).performClick();
        idle();
        assertTrue(visible(main, "TAG_FRAGMENT_ORDER"));
        assertFalse(visible(main, "TAG_FRAGMENT_MORE"));
    }

    @Test
    public void headerLanguageListAsksBeforeRestarting() {
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        assertEquals("English", ((TextView) main.findViewById(R.id.select_language)).getText().toString());
        click(root, R.id.ll_select_language);
        clickRow(popup(), "English");
        // dialog() may be null when no dialog has been shown yet, which also counts as no question
        // asked.
        assertFalse("the language in use only closes the list", dialog() != null && dialog().isShowing());

        click(root, R.id.ll_select_language);
        clickRow(popup(), "简体中文");
        assertEquals(main.getString(R.string.restart_app), ((TextView) dialogView(R.id.item_msg)).getText().toString());
        // Cancelling closes the question and keeps the stored language as en.
        click(dialog().getWindow().getDecorView(), R.id.item_cancel);
        assertFalse(dialog().isShowing());
        assertEquals("en", SPUtil.getLocaleStr());
    }

    @Test
    public void logoutWithShiftDutyOffersHandoverOrLogout() {
        MainActivity main = workspace();
        click(main.getWindow().getDecorView(), R.id.login_out);
        assertTrue(dialog() instanceof LogoutDialog);
        assertEquals(main.getString(R.string.logout_bottom), ((TextView) dialogView(R.id.item_sure)).getText().toString());
        assertEquals(main.getString(R.string.logout_top), ((TextView) dialogView(R.id.item_cancel)).getText().toString());

        // Confirming with item_sure, labelled logout_bottom, is expected to lead straight to the
        // logged-out state.
        click(dialog().getWindow().getDecorView(), R.id.item_sure);
        assertLoggedOut(main);
    }

    @Test
    public void logoutWithoutShiftDutyAsksToConfirm() {
        // With shift_duty set to 0 in the seeded business, logout asks a plain confirm question
        // instead of offering a handover.
        StubServer.store().seed().getJSONObject("business").put("shift_duty", "0");
        MainActivity main = workspace();
        click(main.getWindow().getDecorView(), R.id.login_out);
        assertTrue(dialog() instanceof CustomSureDialog);
        assertEquals(main.getString(R.string.login_out_now), ((TextView) dialogView(R.id.item_title)).getText().toString());

        click(dialog().getWindow().getDecorView(), R.id.item_sure);
        assertLoggedOut(main);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAForcedUpdateDownloads() {
        // A newer version record marked mustUpdate makes the workspace offer the update.
        StubServer.store().seed().getJSONObject("upgrade").fluentPut("versionCode", 107).fluentPut("versionName", "1.0.7")
                .fluentPut("upgrade_info", "Faster table board").fluentPut("mustUpdate", true);
        MainActivity main = workspace();
        // Advances two seconds so the update check has time to show its dialog.
        later(Duration.ofSeconds(2));
        assertTrue(dialog() instanceof CustomAppUpdateDialog);
        assertTrue(dialog().isShowing());
        assertEquals(main.getString(R.string.new_version) + " 1.0.7", ((TextView) dialogView(R.id.tv_title)).getText().toString());
        assertEquals("Faster table board", ((TextView) dialogView(R.id.beta_upgrade_feature)).getText().toString());
        // A forced update hides the cancel button.
        assertEquals(View.GONE, dialogView(R.id.item_cancel).getVisibility());
        // 3.00MB is 3145728 bytes, that is 3 × 1024 × 1024, the same size checked on the
        // downloaded file below.
        await(() -> "3.00MB".contentEquals(((TextView) dialogView(R.id.apk_size)).getText()));
        assertEquals("3.00MB", ((TextView) dialogView(R.id.apk_size)).getText().toString());

        click(dialog().getWindow().getDecorView(), R.id.item_sure);
        await(() -> !dialog().isShowing());
        assertFalse(dialog().isShowing());
        assertEquals(3145728, new java.io.File(main.getExternalCacheDir(), "download/apk/waiterHD.apk").length());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent reaches the apk through the app's file provider authority rather than
        // a file path.
        assertEquals("content://com.alvolio.waiterhd.fileProvider/apk/waiterHD.apk", install.getDataString());
    }

    @Test
    public void backTwiceGoesToTheLauncherWithoutClosing() {
        MainActivity main = workspace();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the press-again toast, starting nothing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.login_out_again), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The second press starts the home screen while the activity stays unfinished.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Intent home = nextStarted();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    /** The unread bubble sits on the Messages tab beside its label, not on it. */
    @Test
    public void unreadBubbleSitsOnTheMessagesTabBesideItsLabel() {
        assertBubbleBesideMessagesLabel("tab-bar-bubble");
    }

    /** The unread bubble in Chinese. */
    @Test
    public void unreadBubbleSitsOnTheMessagesTabBesideItsLabelInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        assertBubbleBesideMessagesLabel("tab-bar-bubble-zh");
    }

    private void assertBubbleBesideMessagesLabel(String picture) {
        // Queues one SERVICE_BELL message before the workspace starts, so the bubble should come
        // to read 1.
        StubServer.message("SERVICE_BELL", 2, "Need water");
        MainActivity main = workspace();
        TextView bubble = main.findViewById(R.id.float_bubble);
        await(() -> bubble.isShown() && "1".contentEquals(bubble.getText()));
        picture(bubble, picture);
        TextView tab = main.findViewById(R.id.item_tab_call);
        Rect b = box(bubble);
        // The bubble's centre must fall inside the tab's box, while the bubble's box must not
        // overlap the drawn letters.
        assertTrue("the bubble " + b + " is not on the Messages tab " + box(tab), box(tab).contains(b.centerX(), b.centerY()));
        assertFalse("the bubble " + b + " covers the label " + glyphs(tab), Rect.intersects(b, glyphs(tab)));
    }

    /** The view's place on the screen. */
    public static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Uses the full width and height, not just the visible part.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Where the one-line label's letters are drawn on the screen (as shown, e.g. in capitals). */
    public static Rect glyphs(TextView label) {
        Layout layout = label.getLayout();
        // Reads the layout's text, which is what is drawn and can differ from getText, for example
        // after a capitalising transformation.
        String shown = layout.getText().toString();
        Rect letters = new Rect();
        label.getPaint().getTextBounds(shown, 0, shown.length(), letters);
        Rect at = box(label);
        // getTextBounds measures from an origin on the baseline, so the top is negative.
        // Offsetting by the view's left, its left padding and the line's left, and by its top plus
        // its baseline, puts the letters on the screen. For example, a label at (100, 50) with
        // baseline 30 and bounds top -20 gives a letters top of 60.
        letters.offset(at.left + label.getTotalPaddingLeft() + (int) layout.getLineLeft(0), at.top + label.getBaseline());
        return letters;
    }

    private static void assertLoggedOut(MainActivity main) {
        Intent[] next = new Intent[1];
        // Waits for the login screen to be started, then checks the toast, the emptied token and
        // that the main screen is finishing.
        await(() -> (next[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(main.getString(R.string.login_out_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtil.getToken());
        assertTrue(main.isFinishing());
    }

    private static boolean visible(MainActivity main, String tag) {
        android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as visible only if it exists, is added and is not hidden.
        return f != null && f.isAdded() && !f.isHidden();
    }
}
