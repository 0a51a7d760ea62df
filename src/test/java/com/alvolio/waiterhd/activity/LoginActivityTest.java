/*
 * Drives LoginActivity's login button against StubServer. The server's state is reset and its
 * address stored before each activity is built. One test stops at the screen's own empty-password
 * check and the other at the server's refusal. Both confirm that no next activity was started.
 */
package com.alvolio.waiterhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in, with the login screen's own input checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Rebuilt in setUp for each test, so typed text never carries over between tests.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        StubServer.start();
        // Called after start on every run, so each test begins from the server's reset state
        // rather than from what an earlier test changed.
        StubServer.reset();
        SPUtil.setBaseUrl("http://127.0.0.1");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginWithoutPasswordWarnsAndStays() {
        login.etAccount.setText("waiter01");
        login.btnLogin.performClick();
        // The missing-password warning comes without a request, so idling the looper once is
        // enough. The next test has to poll, because its toast follows a server reply.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.input_login_pass), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndClearsThePassword() {
        login.etAccount.setText("waiter01");
        login.etPass.setText("wrong");
        login.btnLogin.performClick();
        // Polls until a toast appears; its text is the server's message rather than a resource
        // string.
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // After a refused login the password field is emptied.
        assertEquals("", login.etPass.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
