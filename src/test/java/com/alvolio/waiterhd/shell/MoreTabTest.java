/*
 * Robolectric tests that sign in through workspace(), open the More tab and drive its items. Each
 * test checks the outcome in toasts, saved preferences, started intents, loaded URLs or the shared
 * BleManager instance. The two cash-box tests reset that singleton first, and they share the saved
 * box through SPUtil: connecting saves the box, and a saved box is reconnected on start. The label
 * tests open the tab by a touch, save a picture of the Device row and then measure each button's
 * text layout.
 */
package com.alvolio.waiterhd.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.activity.WebActivity;
import com.alvolio.waiterhd.h5config.H5Url;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.IosSwitch;
import com.ficat.easyble.BleManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/** The Bluetooth cash box and the voice, web console, help, remote, self-check, about) of the More tab. */
public class MoreTabTest extends ShellTest {

    @Test
    public void cashBoxIsFoundConnectedAndOpensTheDrawer() {
        // Grants the Bluetooth and fine-location permissions to the Robolectric application before
        // any Bluetooth step runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
        // Resets the shared BleManager instance so a connection left by an earlier test is not
        // carried into this workspace.
        BleManager.getInstance().destroy();
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        moreTab(main);
        // The write count is kept as a baseline instead of being assumed zero. If 3 writes exist
        // here, the kick with no box must leave 3, and the kick after connecting must make 4.
        int kicks = BleManager.getInstance().getWrites().size();
        click(root, R.id.btn4);
        assertEquals("no box connected: nothing to kick", kicks, BleManager.getInstance().getWrites().size());

        // Opens the box pane and waits a second, so the scan has listed devices before the label
        // is looked up.
        click(root, R.id.item_check_blooth_box);
        later(Duration.ofSeconds(1));
        View boxPane = morePane(main, "/blooth/box/fragment");
        TextView found = find(boxPane, BleManager.CASH_BOX.name);
        assertNotNull("the scan lists the box", found);
        View row = found;
        // Climbs from the found label to its enclosing item_layout row, because the row is what
        // gets clicked, not its text.
        while (row.getId() != R.id.item_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        later(Duration.ofSeconds(1));
        assertEquals(main.getString(R.string.connect_success), ShadowToast.getTextOfLatestToast());
        // Connecting saves the box's address in SPUtil, the same state
        // savedCashBoxReconnectsOnStart seeds directly.
        assertEquals(BleManager.CASH_BOX.address, SPUtil.getBlooth().address);

        click(root, R.id.btn4);
        // With the box connected, the same button makes exactly one more write.
        assertEquals(kicks + 1, BleManager.getInstance().getWrites().size());
    }

    @Test
    public void savedCashBoxReconnectsOnStart() {
        BleManager.getInstance().destroy();
        // Seeding the saved box before the workspace starts means the reconnection has to come
        // from startup alone, without any More tab step.
        SPUtil.setBlooth(BleManager.CASH_BOX);
        MainActivity main = workspace();
        later(Duration.ofSeconds(1));
        assertTrue(BleManager.getInstance().isConnected(BleManager.CASH_BOX.address));
        assertEquals(main.getString(R.string.connect_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceSwitchDecidesWhetherAmountsAreSpoken() {
        // Makes the shadow TTS engine report US English as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        moreTab(main);
        click(root, R.id.item_check_voice_brocast);
        IosSwitch voice = morePane(main, "/voice/broadcast/fragment").findViewById(R.id.item_switch);
        assertFalse(voice.getSwitchState());
        click(root, R.id.btn5);
        // Reads the most recently created TextToSpeech instance, which later asserts reuse after
        // the switch is flipped.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // While the switch is off, btn5 must leave the engine silent.
        assertNull(tts.getLastSpokenText());

        voice.performClick();
        idle();
        assertTrue(SPUtil.getVoiceBroadcast());
        click(root, R.id.btn5);
        // The spoken text must equal the voice_receive_success format filled with the amount
        // "998.98".
        assertEquals(String.format(main.getString(R.string.voice_receive_success), "998.98"), tts.getLastSpokenText());
    }

    @Test
    public void webConsoleAndHelpCenterOpenTheirPages() {
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        moreTab(main);
        click(root, R.id.item_web_manage);
        Intent web = nextStarted();
        // The expected URL is built with the same H5Url format, fed 10, the stored token and the
        // current language.
        String url = String.format(H5Url.WEBURL_MANAGE, 10, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("URL"));
        // Builds the WebActivity from the captured intent, to check the URL sent as the "URL"
        // extra is what its WebView actually loads.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        click(root, R.id.item_helper_center);
        // The help centre is a checkable item, and it must be checked once its pane shows inside
        // the More tab.
        assertTrue(((CompoundButton) main.findViewById(R.id.item_helper_center)).isChecked());
        WebView help = morePane(main, "/helper/center/fragment").findViewById(R.id.webView);
        assertEquals(String.format(H5Url.H5URL_HELP_CENTER, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage()),
                shadowOf(help).getLastLoadedUrl());
    }

    @Test
    public void selfCheckRemoteHelpAndAbout() {
        MainActivity main = workspace();
        View root = main.getWindow().getDecorView();
        moreTab(main);
        assertEquals(main.getString(R.string.update_time) + ": 2021-06-22",
                ((TextView) main.findViewById(R.id.item_update_time)).getText().toString());
        // Only the label prefix is compared, so the assertion holds whatever version is built.
        assertTrue(((TextView) main.findViewById(R.id.item_version)).getText().toString().startsWith(main.getString(R.string.version_name) + ": "));

        click(root, R.id.item_remote_ass);
        assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast());
        click(root, R.id.btn1);
        // btn1's toast is matched by a Chinese prefix only, since the rest of its text varies.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("运行中进程："));
        click(root, R.id.item_check_update);
        assertEquals(main.getString(R.string.has_no_new_version), ShadowToast.getTextOfLatestToast());
    }

    /** The Device buttons' labels read whole, words unbroken, in English. */
    @Test
    public void deviceButtonLabelsReadWhole() {
        assertDeviceLabelsWhole("more-device-buttons");
    }

    /** The Device buttons' labels in Chinese. */
    @Test
    public void deviceButtonLabelsReadWholeInChinese() {
        // Sets the locale before the workspace is built, so the labels are loaded in Chinese.
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        assertDeviceLabelsWhole("more-device-buttons-zh");
    }

    /** Opens the More tab by a touch, shows its Device row and checks that each button's label has room. */
    private void assertDeviceLabelsWhole(String picture) {
        MainActivity main = workspace();
        touch(main.findViewById(R.id.item_tab_more));
        View row = (View) main.findViewById(R.id.btn1).getParent();
        // Scrolls the whole row on screen at once, so the visible-rect check below is not failed
        // merely by scrolling.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        picture(row, picture);
        for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5}) {
            TextView button = main.findViewById(id);
            String label = button.getText().toString();
            Layout lines = button.getLayout();
            Rect shown = new Rect();
            // The visible rect must exist and span the full height, so a button clipped top or
            // bottom fails.
            assertTrue(label + " is not shown whole", button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
            // The text layout must fit inside the padded area. A 48 px button with 8 px extended
            // padding above and below leaves 32 px for its lines.
            assertTrue(label + " is cut: " + lines.getLineCount() + " lines in " + button.getHeight() + " px",
                    lines.getHeight() <= button.getHeight() - button.getExtendedPaddingTop() - button.getExtendedPaddingBottom());
            // Checks every line break except the last line's end: a letter on both sides of a
            // break means a split word. For "Cash box" broken after "Ca", end is 2 and 'a' and 's'
            // are both letters, so it fails. Since Character.isLetter is true for CJK ideographs,
            // a Chinese label fails if it breaks between two characters.
            for (int i = 0; i + 1 < lines.getLineCount(); i++) {
                int end = lines.getLineEnd(i);
                assertFalse(label + " breaks a word at " + end,
                        Character.isLetter(label.charAt(end - 1)) && Character.isLetter(label.charAt(end)));
            }
        }
    }
}
