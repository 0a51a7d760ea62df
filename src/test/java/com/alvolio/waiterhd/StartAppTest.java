/*
 * Runs the app's start path in Robolectric at a landscape 1280x800dp size and records what
 * appears. StubServer is started and the base URL is stored before any activity is built. An
 * external 1024x600dp display is added so the app can show its customer display. SplashActivity is
 * then set up, and the intent it fires is used to build LoginActivity. The login screen's visible
 * texts are gathered by collectTexts and printed, and its drawn window is saved as a PNG.
 */
package com.alvolio.waiterhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.activity.SplashActivity;
import com.alvolio.waiterhd.present.BackGroundDisplay;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command: the server stand-in, the base-URL setting pointed at it, the launcher activity,
 * the screen it opens, its texts printed and its picture written to target/start.png; a customer display is
 * attached as a second screen and shows the shop's background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StartAppTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        // Started before the base URL is stored and before any activity is built, so that any
        // request sent while the activities start up reaches it.
        StubServer.start();
        SPUtil.setBaseUrl("http://127.0.0.1");
        // The second screen is added before the activities start, so it is already attached when
        // the app looks for one; the later check expects a BackGroundDisplay dialog to be showing.
        ShadowDisplayManager.addDisplay("w1024dp-h600dp-land", Display.TYPE_EXTERNAL);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric does not really start activities; it records each intent fired. This returns
        // the first one not yet read, or null if none, which the next two assertions check.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Passing the recorded intent gives LoginActivity the same extras the launcher sent.
        Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Runs the work that setup posted to the main looper, so that views filled in later and
        // the customer display are in place before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":\n" + texts);
        // Compares against the resource string rather than a literal, so the check holds in
        // whichever locale the resources resolve to.
        assertTrue(texts.toString().contains(screen.getString(R.string.login_text)));
        assertTrue("the customer display shows the shop's background",
                ShadowDialog.getLatestDialog() instanceof BackGroundDisplay && ShadowDialog.getLatestDialog().isShowing());

        // The decor view has been laid out at the qualifier size, so its width and height are not
        // zero; createBitmap throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory, and the target directory must
        // already exist, or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for lossless PNG. compress returns false when the
            // bitmap could not be written, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first, in child order, and appends the text of each non-empty
     * TextView on its own indented line. A view that is not VISIBLE is skipped together with its
     * whole subtree, even where a child is itself VISIBLE. For example, a layout holding a title
     * TextView and a GONE row with a label yields just the title line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their labels and typed text are
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
