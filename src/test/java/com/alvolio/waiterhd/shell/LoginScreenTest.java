/*
 * Drives the login screen through Robolectric in two ways. It signs in with two accounts and
 * checks what the next login screen fills in and offers. It also switches the language through the
 * confirm dialog and a simulated restart. loginScreen builds a fresh LoginActivity on each call,
 * so every check sees what earlier steps stored in SPUtil rather than the state of an older
 * screen. restart follows the started activities, splash first, to get the intent the app opens
 * after the restart.
 */
package com.alvolio.waiterhd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.activity.SplashActivity;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Saved accounts (the password store is switched off in SPUtil, so "remember" keeps no password) and the language
 * (the restart shows the login and main screens - the table board's status tabs, the open-table pane and
 * the menu's buttons - in Chinese, and English again) on the login screen.
 */
public class LoginScreenTest extends ShellTest {

    @Test
    public void savedAccountsAreOfferedButNoPasswordIsKept() {
        // The first sign-in has "remember" checked, yet the next screen fills in only the account.
        signIn("waiter01", true);
        LoginActivity once = loginScreen();
        assertEquals("waiter01", text(once, R.id.et_account));
        assertEquals("", text(once, R.id.et_pass));
        // The remember box comes back unchecked.
        assertFalse(((CheckBox) once.findViewById(R.id.item_checked_save_pass)).isChecked());
        assertEquals("one saved account needs no list", View.GONE, once.findViewById(R.id.iv_select_account).getVisibility());

        // A second account signed in without "remember" still joins the saved list, which now
        // shows its picker arrow.
        signIn("waiter02", false);
        LoginActivity screen = loginScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select_account).getVisibility());
        // The last account used is the one filled in.
        assertEquals("waiter02", text(screen, R.id.et_account));
        assertEquals("", text(screen, R.id.et_pass));

        click(screen.getWindow().getDecorView(), R.id.iv_select_account);
        assertNotNull(find(popup().getContentView(), "waiter02"));
        // Choosing waiter01 from the popup fills the account but leaves the password empty, so
        // login stays disabled.
        clickRow(popup(), "waiter01");
        assertEquals("waiter01", text(screen, R.id.et_account));
        assertEquals("", text(screen, R.id.et_pass));
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void choosingAnotherLanguageAsksThenRestartsInIt() {
        LoginActivity screen = loginScreen();
        View root = screen.getWindow().getDecorView();
        assertEquals("English", text(screen, R.id.select_language));

        click(root, R.id.ll_select_language);
        clickRow(popup(), "English");
        // Picking the language already in use shows no restart dialog.
        assertTrue("the language in use only closes the list", dialog() == null || !dialog().isShowing());

        click(root, R.id.ll_select_language);
        clickRow(popup(), "简体中文");
        assertEquals(screen.getString(R.string.restart_app), ((TextView) dialogView(R.id.item_msg)).getText().toString());
        // Confirming stores zh and finishes the screen; the next LoginActivity is built from the
        // intent the splash opens.
        click(dialog().getWindow().getDecorView(), R.id.item_sure);
        assertEquals("zh", SPUtil.getLocaleStr());
        assertTrue(screen.isFinishing());
        LoginActivity chinese = Robolectric.buildActivity(LoginActivity.class, restart()).setup().get();
        assertEquals("登录", text(chinese, R.id.btn_login));
        assertEquals("请输入账号", ((TextView) chinese.findViewById(R.id.et_account)).getHint().toString());
        assertEquals("记住密码", text(chinese, R.id.item_checked_save_pass));

        // workspace builds the main screen after the restart, so its header, tabs and panes are
        // read in Chinese.
        MainActivity main = workspace();
        assertEquals("桌台", ((TextView) main.findViewById(R.id.item_tab_home)).getText().toString());
        assertEquals("更多", ((TextView) main.findViewById(R.id.item_tab_more)).getText().toString());
        assertEquals("简体中文", ((TextView) main.findViewById(R.id.select_language)).getText().toString());
        // The weekday is matched against any day name, since the day the test runs on is not
        // fixed.
        assertTrue(((TextView) main.findViewById(R.id.item_tab_week)).getText().toString().matches("星期[一二三四五六日]"));
        assertEquals("退出登录", text(main.getWindow().getDecorView(), R.id.login_out));
        // The table board's status tabs appear after the pane itself, so the test waits for the
        // last tab before checking all five.
        await(() -> pane(main, R.id.middle_tab) != null && find(pane(main, R.id.middle_tab), "待下单") != null);
        for (String status : new String[] {"全部", "空闲", "使用中", "未付款", "待下单"}) {
            assertNotNull(status, find(pane(main, R.id.middle_tab), status));
        }
        View open = pane(main, "/open/table/fragment");
        assertEquals("清空", text(open, R.id.key_clear));
        assertEquals("删除", text(open, R.id.key_delete));
        assertNotNull(find(open, "叫起（暂不上菜）"));
        click(main.getWindow().getDecorView(), R.id.item_tab_menu);
        View menu = pane(main, "/menu/list/fragment");
        assertEquals("搜索", text(menu, R.id.btn_search));
        assertEquals("添加临时菜", text(menu, R.id.btn_add_temp_dish));

        // Switching back also needs a confirm; the main screen built after that restart, and a new
        // login screen, read in English.
        LoginActivity again = loginScreen();
        click(again.getWindow().getDecorView(), R.id.ll_select_language);
        clickRow(popup(), "English");
        click(dialog().getWindow().getDecorView(), R.id.item_sure);
        MainActivity english = Robolectric.buildActivity(MainActivity.class, restart()).setup().get();
        assertEquals("Tables", ((TextView) english.findViewById(R.id.item_tab_home)).getText().toString());
        assertEquals("Log out", text(english.getWindow().getDecorView(), R.id.login_out));
        assertEquals("Remember password", text(loginScreen(), R.id.item_checked_save_pass));
    }

    /** Runs the splash screen that the restart starts and gives the screen it opens. */
    private static Intent restart() {
        // The restart must start SplashActivity first; running it queues the next screen, whose
        // intent is returned.
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        return nextStarted();
    }

    private static LoginActivity loginScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Advances the clock 100 ms so that work the screen posts on creation has run before it is
        // read.
        later(Duration.ofMillis(100));
        return screen;
    }

    /** Logs in on a fresh login screen with "remember password" set as given. */
    private static void signIn(String account, boolean remember) {
        LoginActivity screen = loginScreen();
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        // Advances 100 ms between the account and the password, so work posted after the account
        // changes runs first.
        later(Duration.ofMillis(100));
        ((EditText) screen.findViewById(R.id.et_pass)).setText("123456");
        CheckBox save = screen.findViewById(R.id.item_checked_save_pass);
        // Clicks the box only when its state differs from the wanted one, since a fresh screen may
        // start either checked or unchecked.
        if (save.isChecked() != remember) {
            save.performClick();
        }
        click(screen.getWindow().getDecorView(), R.id.btn_login);
        Intent[] next = new Intent[1];
        // Polls the queue of started activities; the one-element array lets the lambda keep the
        // intent it found.
        await(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // A successful login leaves a non-empty token in SPUtil.
        assertFalse(SPUtil.getToken().isEmpty());
    }

    private static String text(LoginActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
