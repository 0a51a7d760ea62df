package com.alvolio.waiterhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the tests that run the app: the server stand-in (started once, its seed state reloaded for each
 * test), the base-URL setting pointed at it, a login through the real login screen, and a wait that idles the
 * main looper until the answers from the server have arrived.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class AppTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
        SPUtil.setBaseUrl("http://127.0.0.1");
    }

    /** Lets the answers still on their way arrive in this test, so that none lands on the next test's screens. */
    @After
    public void drainAnswers() {
        for (int i = 0; i < 3; i++) {
            idle();
        }
    }

    /** Logs in on the login screen and opens the main screen that the login starts, once its tabs are set up. */
    protected MainActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("login opened nothing", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // the tabs answer clicks once the business info has set up the workspace, which shows the first tab
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null);
        idle();
        return main;
    }

    /** Idles the main looper until the condition holds (answers arrive on I/O threads), for at most 5 s. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs what is due on the main looper and gives the server's answers time to come back. */
    protected static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
