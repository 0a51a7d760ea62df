/*
 * Exercises the customer display: which presentation the second screen shows for the stub server's
 * screen settings, and the settings pane in the More tab that saves those settings. A display is
 * added before each test and its id is kept. onSecondScreen scans the dialogs shown so far for a
 * presentation of a given class on that display. The settings are seeded and read back through the
 * stub server's seed object under the key screen, so what a save sends can be asserted there.
 */
package com.alvolio.waiterhd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.present.BackGroundDisplay;
import com.alvolio.waiterhd.present.ImageDisplay;
import com.alvolio.waiterhd.present.ImageMenuDisplay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** Configuring the customer display, and what the second screen shows (shop screen, carousel, order panel). */
public class CustomerDisplayTest extends ShellTest {

    /**
     * Id of the external display added before each test, used to pick out the presentations shown
     * on it.
     */
    private int displayId;

    @Before
    public void secondScreen() {
        // Runs before each test, ahead of any workspace call, so the display exists when the main
        // screen starts.
        displayId = ShadowDisplayManager.addDisplay("w1024dp-h600dp-land", Display.TYPE_EXTERNAL);
    }

    @Test
    public void withoutImagesTheCustomerSeesTheShopScreen() {
        workspace();
        // With the seeded screen settings left as they are, the shop's background presentation is
        // expected.
        await(() -> onSecondScreen(BackGroundDisplay.class) != null);
        Dialog shown = onSecondScreen(BackGroundDisplay.class);
        assertNotNull("the second screen shows the shop's background", shown);
    }

    @Test
    public void carouselPlaysAndTheMenuTabShowsTheOrderPanel() {
        // Turns the second screen on, with order playback off and one carousel picture, before the
        // workspace loads the settings.
        screen().fluentPut("open_double_screen", "1").fluentPut("order_play", "0")
                .fluentPut("shuffling_img", JSON.toJSONString(new String[]{"http://127.0.0.1:18082/files/a.jpg"}));
        MainActivity main = workspace();
        await(() -> onSecondScreen(ImageDisplay.class) != null);
        assertNotNull("the carousel plays", onSecondScreen(ImageDisplay.class));

        // performClick followed by idle runs the tab's handler and the work it posts; only then is
        // the order panel looked for.
        main.findViewById(R.id.item_tab_menu).performClick();
        idle();
        Dialog menu = onSecondScreen(ImageMenuDisplay.class);
        assertNotNull("the menu tab shows the order panel", menu);
        assertEquals(main.getString(R.string.menus_title3), ((TextView) menu.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.item_tips_dialog).getVisibility());
    }

    @Test
    public void configuringTheDisplaySavesItAndStartsTheCarousel() throws IOException {
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        moreTab(main);
        click(root, R.id.item_screen_setting);
        View left = morePane(main, "/screen/setting/fragment");
        // A fresh settings pane starts with the display off and its detail section hidden.
        assertTrue(((CompoundButton) left.findViewById(R.id.item_no)).isChecked());
        assertEquals(View.GONE, left.findViewById(R.id.ll_content_detail).getVisibility());

        click(left, R.id.item_yes);
        assertEquals(View.VISIBLE, left.findViewById(R.id.ll_content_detail).getVisibility());
        click(left, R.id.item_lunbo_picture);
        click(left, R.id.item_6s);
        // Choosing the picture carousel with a 6 s interval shows the carousel type section in the
        // detail pane.
        assertEquals(View.VISIBLE, morePane(main, "/detail/screen/setting/fragment").findViewById(R.id.ll_lunbo_type).getVisibility());

        RecyclerView carousel = left.findViewById(R.id.recyclerView_lunbo);
        carousel.findViewById(R.id.item_add_img).performClick();
        idle();
        // Without the storage permission, the add button starts the system permission request
        // rather than a picker.
        assertEquals("no storage permission: it is asked for, no picker", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        carousel.findViewById(R.id.item_add_img).performClick();
        idle();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Writes a four-byte temporary file and hands its Uri back as the picker's result; the
        // file's name is then expected in the saved setting.
        File photo = File.createTempFile("dish", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The carousel list is expected to hold two entries once the picked picture has been
        // added.
        await(() -> carousel.getAdapter().getItemCount() == 2);
        assertEquals(2, carousel.getAdapter().getItemCount());

        // Save is expected to show the success toast, write the settings to the stub and start the
        // carousel presentation.
        click(left, R.id.btn_sure);
        await(() -> onSecondScreen(ImageDisplay.class) != null);
        assertEquals(main.getString(R.string.save_sucess), ShadowToast.getTextOfLatestToast());
        JSONObject saved = screen();
        assertEquals("1", saved.getString("open_double_screen"));
        assertEquals("0", saved.getString("order_play"));
        // The 6 s choice is stored as the number 6 under shuffling_switch_time.
        assertEquals(6, saved.getIntValue("shuffling_switch_time"));
        assertTrue(saved.getString("shuffling_img").contains(photo.getName()));
        assertNotNull("the saved carousel plays", onSecondScreen(ImageDisplay.class));
    }

    /** A shop that never set up its display gets no setting back; Save then keeps the settings screen open. */
    @Test
    public void savingADisplayNeverSetUpKeepsTheScreen() {
        // With the screen object removed, the server holds no display setting for this shop.
        StubServer.store().seed().remove("screen");
        MainActivity main = workspace();
        moreTab(main);
        click(main.getWindow().getDecorView(), R.id.item_screen_setting);
        View left = morePane(main, "/screen/setting/fragment");
        touch(left.findViewById(R.id.btn_sure));
        assertTrue(left.isShown());
        // Nothing is written back, so the seed still has no screen object.
        assertEquals(null, screen());
    }

    private static JSONObject screen() {
        return StubServer.store().seed().getJSONObject("screen");
    }

    /** The showing presentation of that kind on the added display, or null. */
    private Dialog onSecondScreen(Class<? extends Dialog> kind) {
        // Returns the first match in the order the dialogs were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(d) && d.isShowing() && ((android.app.Presentation) d).getDisplay().getDisplayId() == displayId) {
                return d;
            }
        }
        return null;
    }
}
