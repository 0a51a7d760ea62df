/*
 * Logs in through AppTest's login helper and checks the main screen's waiter and shop names and
 * its home and cash tabs. Home is expected to start checked.
 */
package com.alvolio.waiterhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvolio.waiterhd.AppTest;

import org.junit.Test;

/** A login opens the main screen with the waiter's workspace. */
public class MainActivityTest extends AppTest {

    @Test
    public void loginOpensTheWaitersWorkspace() {
        MainActivity main = login("waiter01", "123456");
        // The shop name is filled in after the screen opens, so the header is read only once it
        // has arrived.
        await(() -> "Harbour Bistro".contentEquals(main.depName.getText()));
        assertEquals("Alice Tan", main.waiterName.getText().toString());
        assertEquals("Harbour Bistro", main.depName.getText().toString());
        assertEquals(View.VISIBLE, main.itemTabHome.getVisibility());
        assertEquals(View.VISIBLE, main.itemTabCash.getVisibility());
        assertTrue(main.itemTabHome.isChecked());
    }
}
