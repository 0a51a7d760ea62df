package com.alvolio.waiterhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.net.HttpHelper;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import dev.utils.app.ClickUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Base of the tests that run the app: the server stand-in (started once, its seed state reloaded for each
 * test), the base-URL setting pointed at it, a login through the real login screen, a wait that idles the
 * main looper until the answers from the server have arrived, and the finders and clicks the tests share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class AppTest {

    private static boolean waiting;

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
        SPUtil.setBaseUrl("http://127.0.0.1");
    }

    /** Lets the answers still on their way arrive in this test, so that none lands on the next test's screens. */
    @After
    public void drainAnswers() {
        await(() -> runningCalls() == 0);
        for (int i = 0; i < 3; i++) {
            idle();
        }
    }

    /** The app's requests to its hosts that have not been answered yet. */
    protected static int runningCalls() {
        try {
            Field hosts = HttpHelper.class.getDeclaredField("hosts");
            hosts.setAccessible(true);
            int n = 0;
            for (Retrofit host : (Retrofit[]) hosts.get(null)) {
                n += host == null ? 0 : ((OkHttpClient) host.callFactory()).dispatcher().runningCallsCount();
            }
            return n;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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

    /**
     * Idles the main looper until the condition holds (answers arrive on I/O threads), for at most about 35 s. A
     * condition that throws (a view it reads is not there yet) does not hold yet; its last throw is passed on. A
     * wait inside another wait's condition returns at once, as that wait goes on until all of it holds.
     */
    public static void await(BooleanSupplier condition) {
        if (waiting) {
            return;
        }
        for (int i = 0; i < 100; i++) {
            waiting = true;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) {
                if (i == 99) {
                    throw e;
                }
            } finally {
                waiting = false;
            }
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

    /** Lets the double-click guard's clock (800 ms on the looper clock) move on, as between two taps of a user. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks after the app's double-tap guard has passed. */
    public static void tap(View v) {
        later();
        v.performClick();
    }

    /**
     * A finger's tap on the view, past the double-tap guard: the window is drawn until what slides has slid in,
     * then a finger-down and a finger-up at the centre of the view's visible part are sent through its window
     * (the activity's or the dialog's), and the answers arrive.
     */
    public static void touch(View v) {
        assertNotNull(v);
        later();
        View window = window(v);
        frames(window);
        Rect r = new Rect();
        assertTrue(v + " has no visible part", v.getGlobalVisibleRect(r) && !r.isEmpty());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The root of the view's window, found by its parents (some widgets answer getRootView() with their own row). */
    private static View window(View v) {
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Asserts that the whole view shows inside its window. */
    public static void whole(View v) {
        Rect r = new Rect();
        assertTrue(v + " is not whole on the screen", v.isShown() && v.getGlobalVisibleRect(r)
                && r.width() == v.getWidth() && r.height() == v.getHeight() && r.height() > 0);
    }

    /** Draws the view's window frame by frame: drawers and sheets slide only while drawn, which the host leaves out. */
    public static void frames(View v) {
        View window = window(v);
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            window.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Touches the field, which must take the cursor, and types the keys into it as a keyboard would. */
    public static void type(EditText field, String keys) {
        touch(field);
        assertTrue("the field took no cursor", field.isFocused());
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            window(field).dispatchKeyEvent(key);
        }
        idle();
    }

    /** Writes a picture of the view's window (1280 x 800 for a screen) to target/pictures/NAME.png. */
    public static void picture(View v, String name) {
        View window = window(v);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/pictures/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the built-in printer stand-in wrote to the file that sunmi.printer.out names ("" before it wrote). */
    protected static String printed(File out) {
        try {
            return out.exists() ? new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view of that id past the double-tap guard and lets the answers arrive. */
    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id) + " missing", v);
        tap(v);
        idle();
    }

    /** Clicks the view, or its nearest clickable parent, and waits (the drawers take 500 ms to slide in). */
    protected static void click(View v) {
        assertNotNull(v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // the double-tap guard keys on the view id and the test clock, which restarts with each test
        ClickUtils.remove(v.getId());
        v.performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The text of the text view of that id, or null while it is not there. */
    protected static String text(View root, int id) {
        TextView t = root == null ? null : root.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    protected interface Match {
        boolean test(View v);
    }

    /** The first shown view (depth first) that matches, or null. */
    protected static View find(View v, Match m) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (m.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), m);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The first view (depth first, shown or not) of that type, or null. */
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view (depth first, shown or not) showing exactly the text, or null. */
    protected static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view whose text contains the given text, or null. */
    public static TextView text(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return (TextView) v;
        }
        if (v instanceof ViewPager) {
            return text(page((ViewPager) v), s);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = text(((ViewGroup) v).getChildAt(i), s);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The page the pager shows. */
    public static View page(ViewPager pager) {
        View best = new View(pager.getContext());
        int gap = Integer.MAX_VALUE;
        for (int i = 0; i < pager.getChildCount(); i++) {
            int d = Math.abs(pager.getChildAt(i).getLeft() - pager.getScrollX());
            if (d < gap) {
                gap = d;
                best = pager.getChildAt(i);
            }
        }
        return best;
    }

    /** The right sheet's page (the drawer stays INVISIBLE until its slide animation runs). */
    public static View sheet(MainActivity main) {
        ViewGroup frame = main.findViewById(R.id.right_frame_layout);
        return frame == null ? null : frame.getChildAt(0);
    }

    /** The shown view of that id in the tab area (the panes of the chosen tab), or null. */
    public static View pane(MainActivity main, int pane) {
        View frame = main.findViewById(R.id.frame_layout);
        return find(frame, pane);
    }

    /** The list row (the child of a RecyclerView) that holds the view, or null for none. */
    public static View rowOf(View v) {
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The shown view of that id (of a pager, on its shown page), or null. */
    public static View find(View v, int id) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof ViewPager) {
            return find(page((ViewPager) v), id);
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The visible fragment under that tag, among the fragments of the manager and their children, or null. */
    protected static Fragment find(FragmentManager fm, String tag) {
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

    /** The view of the pane shown under that tag (a pane's tag is its route), once it is on screen. */
    protected static View pane(MainActivity main, String tag) {
        await(() -> find(main.getSupportFragmentManager(), tag) != null);
        Fragment f = find(main.getSupportFragmentManager(), tag);
        assertNotNull(tag + " is not shown", f);
        return f.getView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
