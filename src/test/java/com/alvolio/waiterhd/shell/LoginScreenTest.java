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
 * Jobs A3 (saved accounts; the password store is switched off in SPUtil, so "remember" keeps no password) and A4
 * (language) on the login screen.
 */
public class LoginScreenTest extends ShellTest {

    @Test
    public void savedAccountsAreOfferedButNoPasswordIsKept() {
        signIn("waiter01", true);
        LoginActivity once = loginScreen();
        assertEquals("waiter01", text(once, R.id.et_account));
        assertEquals("", text(once, R.id.et_pass));
        assertFalse(((CheckBox) once.findViewById(R.id.item_checked_save_pass)).isChecked());
        assertEquals("one saved account needs no list", View.GONE, once.findViewById(R.id.iv_select_account).getVisibility());

        signIn("waiter02", false);
        LoginActivity screen = loginScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select_account).getVisibility());
        assertEquals("waiter02", text(screen, R.id.et_account));
        assertEquals("", text(screen, R.id.et_pass));

        click(screen.getWindow().getDecorView(), R.id.iv_select_account);
        assertNotNull(find(popup().getContentView(), "waiter02"));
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
        assertTrue("the language in use only closes the list", dialog() == null || !dialog().isShowing());

        click(root, R.id.ll_select_language);
        clickRow(popup(), "简体中文");
        assertEquals(screen.getString(R.string.restart_app), ((TextView) dialogView(R.id.item_msg)).getText().toString());
        click(dialog().getWindow().getDecorView(), R.id.item_sure);
        assertEquals("zh", SPUtil.getLocaleStr());
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static LoginActivity loginScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        later(Duration.ofMillis(100));
        return screen;
    }

    /** Logs in on a fresh login screen with "remember password" set as given. */
    private static void signIn(String account, boolean remember) {
        LoginActivity screen = loginScreen();
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        later(Duration.ofMillis(100));
        ((EditText) screen.findViewById(R.id.et_pass)).setText("123456");
        CheckBox save = screen.findViewById(R.id.item_checked_save_pass);
        if (save.isChecked() != remember) {
            save.performClick();
        }
        click(screen.getWindow().getDecorView(), R.id.btn_login);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(SPUtil.getToken().isEmpty());
    }

    private static String text(LoginActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
