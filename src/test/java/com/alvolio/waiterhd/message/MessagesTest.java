/*
 * Drives the app's Call tab and its push handling end to end against a stub server. Each test
 * seeds messages, scan orders or settings in StubServer's store, logs in, acts on the screen, then
 * waits on the store and the panes before asserting. openCallTab logs in and reaches the message
 * list pane, row finds a message row by its text there, and message finds a stored message by the
 * key that StubServer.message returns. push builds the intent that a call push carries and starts
 * the app's push service with it, for the push and ringing tests. Waits use await because each
 * change shows up only after a server reply.
 */
package com.alvolio.waiterhd.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.shell.MainShellTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubserver.MessageApi;
import stubserver.StubServer;

/** The Call tab (inbox, calls, bill requests, scan orders, reprints, settings) and push. */
public class MessagesTest extends AppTest {

    /** Logs in and opens the Call tab, once its panes are shown. */
    MainActivity openCallTab(String account, String pwd) {
        MainActivity main = login(account, pwd);
        touch(main.findViewById(R.id.item_tab_call));
        // The list pane may not exist right after the tab touch, so the test waits for it before
        // reaching into it.
        await(() -> pane(main, R.id.content_frame_layout) != null);
        idle();
        // a touch on the first tab closes the first visit's guide over the list
        touch(withText(pane(main, R.id.content_frame_layout).findViewById(R.id.top_tab), main.getString(R.string.pending_message)));
        // The returned activity is on the To handle tab, with the guide gone, which every list
        // lookup in the tests assumes.
        return main;
    }

    /** The message row showing the text (its enclosing row view). */
    static View row(MainActivity main, String s) {
        // Tests also rely on this giving null once no row shows the text, as the
        // solved-service-call test checks after handling.
        return rowOf(text(pane(main, R.id.content_frame_layout), s));
    }

    /**
     * Looks up a stored message by the key that StubServer.message returned for it, or gives null
     * when no message has that key; callers inside await read it right away, so the key must come
     * from a message seeded in the same test.
     */
    static JSONObject message(String timeKey) {
        for (JSONObject m : StubServer.store().messages()) {
            if (m.getString("timeKey").equals(timeKey)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void inboxListsPendingMessagesWithBadge() {
        // Two pending messages: this service call and the scan order's "New orders" message, so
        // the bubble below must read 2.
        StubServer.message("SERVICE_BELL", 2, "Need water");
        MessageApi.scanOrder(3, 102, 1);
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, "Need water") != null);
        assertNotNull(row(main, "Need water"));
        assertNotNull(row(main, "New orders"));
        TextView bubble = (TextView) find(pane(main, R.id.content_frame_layout), R.id.float_bubble);
        assertEquals("2", bubble.getText().toString());
    }

    @Test
    public void handlingAServiceCallMovesItToSolved() {
        String key = StubServer.message("SERVICE_BELL", 2, "Need water");
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, "Need water") != null);
        row(main, "Need water").findViewById(R.id.item_btn_handle).performClick();
        // The handle button opens a confirm dialog; its text is checked before Sure is pressed so
        // the wrong dialog is not confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.is_solved_message),
                ((TextView) dialog.findViewById(R.id.item_msg)).getText().toString());
        dialog.findViewById(R.id.item_sure).performClick();
        // Waits for both the store flag and the list to drop the row, because the list reloads
        // only after the server has answered.
        await(() -> message(key).getBooleanValue("treated") && row(main, "Need water") == null);
        assertTrue(message(key).getBooleanValue("treated"));
        assertEquals(null, row(main, "Need water"));
    }

    @Test
    public void acceptingAScanOrderMarksItAccepted() {
        String id = MessageApi.scanOrder(3, 102, 1);
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, "New orders") != null);
        row(main, "New orders").findViewById(R.id.ll_item_msg).performClick();
        idle();
        // Opening a scan order row shows an option sheet; the accept label is a TextView whose
        // parent carries the click.
        TextView accept = text(sheet(main), main.getString(R.string.receive_order));
        assertNotNull("no accept option", accept);
        ((View) accept.getParent()).performClick();
        // In the store, an accepted scan order has scan_sts "1".
        await(() -> "1".equals(StubServer.store().orders().get(id).getString("scan_sts")));
        assertEquals("1", StubServer.store().orders().get(id).getString("scan_sts"));
    }

    @Test
    public void rejectingAScanOrderClosesIt() {
        String id = MessageApi.scanOrder(3, 102, 1);
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, "New orders") != null);
        touch(row(main, "New orders").findViewById(R.id.ll_item_msg));
        TextView reject = text(sheet(main), main.getString(R.string.reject_order));
        touch((View) reject.getParent());
        // the page serves unpaid orders too: the message's amount is the order's, not a paid one
        View page = pane(main, R.id.left_frame_layout);
        assertEquals("Order amount", ((TextView) ((ViewGroup) page.findViewById(R.id.item_text1).getParent()).getChildAt(0)).getText().toString());
        picture(page, "reject-page");
        touch(page.findViewById(R.id.save));
        // A plain reject leaves the order with order_status 4; the refunding reject further down
        // expects 5.
        await(() -> StubServer.store().orders().get(id).getIntValue("order_status") == 4);
        assertEquals(4, StubServer.store().orders().get(id).getIntValue("order_status"));
        // The scan order's message is the only one seeded in this test, so index 0 is the one the
        // reject must mark as treated.
        await(() -> StubServer.store().messages().get(0).getBooleanValue("treated"));
        assertTrue(StubServer.store().messages().get(0).getBooleanValue("treated"));
        // After saving, the left pane shows the order again, with its dish.
        await(() -> text(pane(main, R.id.left_frame_layout), "Beef Noodles") != null);
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Beef Noodles"));
    }

    @Test
    public void printErrorIsPrintedAgain() {
        String id = MessageApi.scanOrder(3, 102, 1);
        // The print error names table 3, the table of the scan order above, so the reprint must
        // produce a job for that order's id.
        String key = StubServer.message("PRINT_ERROR", 3, "");
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, main.getString(R.string.message_print_error)) != null);
        row(main, main.getString(R.string.message_print_error)).findViewById(R.id.item_btn_handle).performClick();
        await(() -> message(key).getBooleanValue("treated"));
        assertTrue(message(key).getBooleanValue("treated"));
        // printJobs is read at index 0, so the reprint must be the first job the store records in
        // this test.
        assertFalse(StubServer.printJobs().isEmpty());
        assertEquals(id, StubServer.printJobs().get(0).getString("order_id_show"));
    }

    @Test
    public void settingsSaveRepeatBellAndMessageTypes() {
        MainActivity main = openCallTab("waiter01", "123456");
        pane(main, R.id.content_frame_layout).findViewById(R.id.item_message_setting).performClick();
        idle();
        View sheet = sheet(main);
        // The repeat-bell switch is saved on its own tap, before Confirm; the waiter seed row is
        // where the store keeps it.
        find(sheet, R.id.item_switch).performClick();
        JSONObject waiter = StubServer.store().seed().getJSONArray("waiters").getJSONObject(0);
        await(() -> "1".equals(waiter.getString("repeat_bell")));
        assertEquals("1", waiter.getString("repeat_bell"));
        find(sheet, R.id.item_checked_scan_order).performClick();
        find(sheet, R.id.item_confirm).performClick();
        // Unticking scan orders and confirming must leave only SERVICE_BELL in the waiter's
        // message_set.
        await(() -> !waiter.getString("message_set").contains("SCAN_ORDER"));
        assertEquals("SERVICE_BELL", waiter.getString("message_set"));
    }

    @Test
    public void pushShowsItsTextAndRecountsTheBubble() {
        MainActivity main = login("waiter01", "123456");
        // The message is seeded after login, so the bubble of 1 can only come from the recount the
        // push starts.
        StubServer.message("SERVICE_BELL", 2, "Need water");
        push("Table A2 calls");
        idle();
        assertEquals("Table A2 calls", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        TextView bubble = main.findViewById(R.id.float_bubble);
        await(() -> bubble.getVisibility() == View.VISIBLE && "1".contentEquals(bubble.getText()));
        assertEquals("1", bubble.getText().toString());
    }

    @Test
    public void newPushTokenIsStoredOnTheServer() {
        login("waiter01", "123456");
        // onNewToken is called straight on a created service, with no push, so the stored token
        // shows that this call alone reaches the server.
        org.robolectric.Robolectric.buildService(com.alvolio.waiterhd.service.MyFirebaseMessagingService.class)
                .create().get().onNewToken("token-b5");
        // The token may be stored on any session, so every session in the store is searched.
        await(() -> StubServer.store().sessions().values().stream().anyMatch(s -> "token-b5".equals(s.getString("android_token"))));
        assertTrue(StubServer.store().sessions().values().stream().anyMatch(s -> "token-b5".equals(s.getString("android_token"))));
    }

    @Test
    public void billRequestOpensTheTablesOrder() {
        String id = MessageApi.scanOrder(3, 102, 1);
        String key = StubServer.message("CHECKOUT", 3, "");
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, main.getString(R.string.message_call_checkout)) != null);
        row(main, main.getString(R.string.message_call_checkout)).findViewById(R.id.ll_item_msg).performClick();
        // One tap must both mark the checkout message treated and show the table's order, found by
        // its id, in the left pane.
        await(() -> message(key).getBooleanValue("treated") && text(pane(main, R.id.left_frame_layout), id) != null);
        assertTrue(message(key).getBooleanValue("treated"));
        assertNotNull(text(pane(main, R.id.left_frame_layout), id));
    }

    @Test
    public void scanOrderDetailOpensInTheLeftPane() {
        String id = MessageApi.scanOrder(3, 102, 1);
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, "New orders") != null);
        row(main, "New orders").findViewById(R.id.ll_item_msg).performClick();
        idle();
        ((View) text(sheet(main), main.getString(R.string.look_detail)).getParent()).performClick();
        await(() -> text(pane(main, R.id.left_frame_layout), "Beef Noodles") != null);
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Beef Noodles"));
        assertNotNull(text(pane(main, R.id.left_frame_layout), id));
    }

    @Test
    public void newScanOrdersAreAutoPrintedAndSolved() {
        // Both business flags are set before the order is seeded, so the scan order comes in with
        // auto-accept and auto-print on; opening the tab with no tap must treat its message and
        // print it.
        StubServer.store().seed().getJSONObject("business").put("scan_auto_accept", "1");
        StubServer.store().seed().getJSONObject("business").put("scan_auto_print_makebill", "1");
        String id = MessageApi.scanOrder(3, 102, 1);
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> StubServer.store().messages().get(0).getBooleanValue("treated"));
        assertTrue(StubServer.store().messages().get(0).getBooleanValue("treated"));
        assertEquals(id, StubServer.printJobs().get(0).getString("order_id_show"));
    }

    @Test
    public void rejectingAPrepaidOrderRefundsIt() {
        String id = MessageApi.scanOrder(3, 102, 1);
        // The scan order's own message is marked treated here, so the To handle list's pending
        // messages for table 3 are the PRE_PAY one.
        StubServer.store().messages().get(0).put("treated", true);
        StubServer.message("PRE_PAY", 3, "");
        // Pays table 3 in cash through the orders test helper, so the order is prepaid and
        // rejecting it must refund.
        com.alvolio.waiterhd.order.OrdersTabTest.payInCash(3);
        MainActivity main = openCallTab("waiter01", "123456");
        await(() -> row(main, "New orders") != null);
        touch(row(main, "New orders").findViewById(R.id.ll_item_msg));
        touch((View) text(sheet(main), "Reject and refund").getParent());
        View page = pane(main, R.id.left_frame_layout);
        picture(page, "reject-refund-page");
        assertEquals("Reject and refund", ((TextView) page.findViewById(R.id.save)).getText().toString());
        // the back arrow asks before leaving; Cancel stays on the page
        touch(find(page.findViewById(R.id.top_bar), android.widget.ImageButton.class));
        assertEquals("Leave without rejecting and refunding this order?", ((TextView) dialog().findViewById(R.id.item_msg)).getText().toString());
        picture(dialog().getWindow().getDecorView(), "reject-refund-leave");
        touch(dialog().findViewById(R.id.item_cancel));
        touch(page.findViewById(R.id.save));
        await(() -> StubServer.store().orders().get(id).getIntValue("order_status") == 5);
        assertEquals(5, StubServer.store().orders().get(id).getIntValue("order_status"));
        // The refund must match the order's paid amount, 15.0 here, within 0.001.
        assertEquals(15.0, StubServer.store().orders().get(id).getDoubleValue("refund_price"), 0.001);
        await(() -> text(pane(main, R.id.left_frame_layout), "Sold out") != null);
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Sold out"));
        picture(pane(main, R.id.left_frame_layout), "reject-refund-done");
        assertNotNull(text(pane(main, R.id.left_frame_layout), "Order rejected and refunded"));
        assertEquals("Alice Tan", ((TextView) find(pane(main, R.id.left_frame_layout), R.id.item_text5)).getText().toString());
        // its detail shows the reason and the waiter as plain values, as it shows the refund amount
        touch(find(pane(main, R.id.left_frame_layout), R.id.save));
        await(() -> find(pane(main, R.id.left_frame_layout), R.id.reject_person) != null);
        View detail = pane(main, R.id.left_frame_layout);
        View rows = find(detail, R.id.item_layout2);
        // Scrolls the reject rows into view so the picture shows them.
        rows.requestRectangleOnScreen(new Rect(0, 0, rows.getWidth(), rows.getHeight()), true);
        idle();
        picture(detail, "reject-refund-detail");
        TextView amount = (TextView) find(detail, R.id.reject_price);
        assertEquals("15.00", amount.getText().toString());
        assertEquals("Sold out", ((TextView) find(detail, R.id.reject_reason)).getText().toString());
        assertEquals("Alice Tan", ((TextView) find(detail, R.id.reject_person)).getText().toString());
        // The reason and the waiter must match the amount's text size, colour and background, so
        // all three read as plain values.
        for (int value : new int[] {R.id.reject_reason, R.id.reject_person}) {
            TextView shown = (TextView) find(detail, value);
            assertEquals(amount.getTextSize(), shown.getTextSize(), 0);
            assertEquals(amount.getCurrentTextColor(), shown.getCurrentTextColor());
            assertEquals(amount.getBackground(), shown.getBackground());
        }
    }

    /** The list's bubble counts the messages to handle and sits on that tab, beside its label. */
    @Test
    public void listBubbleSitsOnTheToHandleTab() {
        assertBubbleOnToHandleTab("message-list-bubble");
    }

    /** The list's bubble in Chinese. */
    @Test
    public void listBubbleSitsOnTheToHandleTabInChinese() {
        // The locale is set before login, so the whole Call tab is built in Chinese.
        com.alvolio.waiterhd.util.SPUtil.setLocale(org.robolectric.RuntimeEnvironment.getApplication(), "zh");
        assertBubbleOnToHandleTab("message-list-bubble-zh");
    }

    private void assertBubbleOnToHandleTab(String picture) {
        StubServer.message("SERVICE_BELL", 2, "Need water");
        MainActivity main = openCallTab("waiter01", "123456");
        // The bubble appears only once the pending count has loaded.
        await(() -> find(pane(main, R.id.content_frame_layout), R.id.float_bubble) != null);
        View list = pane(main, R.id.content_frame_layout);
        TextView bubble = (TextView) find(list, R.id.float_bubble);
        TextView toHandle = withText(list.findViewById(R.id.top_tab), main.getString(R.string.pending_message));
        TextView handled = withText(list.findViewById(R.id.top_tab), main.getString(R.string.solved_message));
        picture(list, picture);
        assertEquals("1", bubble.getText().toString());
        Rect b = MainShellTest.box(bubble);
        Rect tab = MainShellTest.box(toHandle);
        // The bubble's centre x must fall strictly inside the To handle tab's left and right
        // edges.
        assertTrue("the bubble " + b + " is not on the To handle tab " + tab, b.centerX() > tab.left && b.centerX() < tab.right);
        // Checks against each label's glyph box, not the whole tab view, so the bubble may overlap
        // a tab's padding but no letters.
        assertFalse("the bubble " + b + " covers " + toHandle.getText(), Rect.intersects(b, MainShellTest.glyphs(toHandle)));
        assertFalse("the bubble " + b + " covers " + handled.getText(), Rect.intersects(b, MainShellTest.glyphs(handled)));
    }

    /** Hands a call push (operation 11) to the app's push service. */
    static void push(String text) {
        // A call push: from "fcm", operation "11", for table A2, with the text the toast shows.
        android.content.Intent push = new android.content.Intent();
        push.putExtra("from", "fcm");
        push.putExtra("operation", "11");
        push.putExtra("table_name", "A2");
        push.putExtra("message", text);
        // startCommand gets flags 0 and start id 1.
        org.robolectric.Robolectric.buildService(com.alvolio.waiterhd.service.MyFirebaseMessagingService.class, push)
                .create().startCommand(0, 1);
    }

    @Test
    public void alertsRingDuringAndAfterARingCycle() {
        MainActivity main = login("waiter01", "123456");
        // Sets a notification sound and registers it with a 500 ms duration, so the shadow
        // MediaPlayer can play it.
        android.net.Uri sound = android.net.Uri.parse("content://media/internal/audio/media/1");
        android.media.RingtoneManager.setActualDefaultRingtoneUri(main, android.media.RingtoneManager.TYPE_NOTIFICATION, sound);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        int[] players = new int[1];
        // Each MediaPlayer creation bumps the counter; the array lets the lambda change it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        push("Table A2 calls");
        // Two seconds after the first push; the count then is the baseline for the second push.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int second = players[0];
        push("Table A2 calls again");
        // The second push comes while the first cycle may still run; five seconds later the count
        // must have grown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("the running cycle stopped ringing", players[0] > second);
        int third = players[0];
        // A third push after that must still create a player within one second.
        push("Table A2 calls once more");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a later alert did not ring", players[0] > third);
    }
}
