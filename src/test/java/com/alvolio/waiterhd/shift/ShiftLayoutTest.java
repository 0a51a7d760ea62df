/*
 * Each test logs in as waiter01, opens the More tab and waits until the stored permissions include
 * the shift role before reaching the shift home pane. openShiftWithOrders first places and pays
 * two orders through the API, 30.00 in cash and 15.00 on credit, then waits for the pane to count
 * both. The layout checks read screen rectangles: assertLabelled requires each value to be whole
 * on one line with its name to the left on the same line, and box turns a view's screen location
 * and size into a Rect. Pictures of each checked screen are saved along the way.
 */
package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.MessageApi;
import stubserver.StubServer;

/** The shift handover's controls, cash breakdown and credit total have room on the 1280 x 800 screen. */
public class ShiftLayoutTest extends PaneTest {

    @Test
    public void nextIsShownAndStartsTheHandover() {
        open("waiter01", "123456", R.id.item_tab_more);
        await(() -> SPUtil.getPermissions(RoleEnums.ROLE_WAITER_SHIFT.getKey()));
        click(pane("/more/select/fragment"), R.id.item_add_shift);
        View home = pane("/shift/home/fragment");
        picture(home, "shift-home");
        View next = home.findViewById(R.id.item_btn_right);
        Rect shown = new Rect();
        // getGlobalVisibleRect gives only the visible part, so a width and height equal to the
        // view's own means the button is not clipped.
        assertTrue("Next is cut", next.getGlobalVisibleRect(shown) && shown.width() == next.getWidth() && shown.height() == next.getHeight());
        touch(next);
        assertNotNull(pane("/add/shift/fragment").findViewById(R.id.item_shift_person));
    }

    /** The arrow's cash breakdown names each amount beside its value. */
    @Test
    public void cashBreakdownNamesEachAmount() {
        View breakdown = cashBreakdown(openShiftWithOrders());
        picture(breakdown, "shift-cash-breakdown");
        assertLabelled(breakdown.findViewById(R.id.item_shift_order), string(R.string.shift_cash_sales), "30.00");
        assertLabelled(breakdown.findViewById(R.id.item_shift_vip_charge), string(R.string.shift_member_recharge), "0.00");
        assertLabelled(breakdown.findViewById(R.id.item_credit_repay), string(R.string.shift_credit_repay), "0.00");
    }

    /** With members off, the member top-up line and its name are left out. */
    @Test
    public void cashBreakdownLeavesOutMemberTopUpWhenMembersAreOff() {
        // The seed is changed before login, so the app reads members as off when it builds the
        // breakdown.
        StubServer.store().seed().getJSONObject("business").put("member_sts", "0");
        View breakdown = cashBreakdown(openShiftWithOrders());
        assertEquals(View.GONE, breakdown.findViewById(R.id.item_member_layout).getVisibility());
        assertFalse(breakdown.findViewById(R.id.item_shift_vip_charge).isShown());
        assertNull(text(breakdown, string(R.string.shift_member_recharge)));
        assertLabelled(breakdown.findViewById(R.id.item_shift_order), string(R.string.shift_cash_sales), "30.00");
        assertLabelled(breakdown.findViewById(R.id.item_credit_repay), string(R.string.shift_credit_repay), "0.00");
    }

    /** The credit orders' amount has room beside its name, under their count. */
    @Test
    public void creditAmountShowsItsValue() {
        View home = openShiftWithOrders();
        View amount = home.findViewById(R.id.credit_order_total);
        await(() -> "15.00".equals(text(home, R.id.credit_order_total)));
        amount.requestRectangleOnScreen(new Rect(0, 0, amount.getWidth(), amount.getHeight()), true);
        idle();
        picture(home, "shift-credit-amount");
        assertLabelled(home.findViewById(R.id.credit_order_num), string(R.string.shift_credit_orders), "1");
        assertLabelled(amount, string(R.string.shift_credit_amount), "15.00");
    }

    /** Opens the shift home by touches, with a cash order of 30.00 and a credit order of 15.00 paid this shift. */
    private View openShiftWithOrders() {
        open("waiter01", "123456", R.id.item_tab_more);
        await(() -> SPUtil.getPermissions(RoleEnums.ROLE_WAITER_SHIFT.getKey()));
        // Two dishes of id 102 make the 30.00 cash order; paying with 50 tendered must answer code
        // 1.
        MessageApi.scanOrder(1, 102, 2);
        ParamRequest cash = new ParamRequest(1);
        cash.setFloat_param(50f);
        assertEquals(1, HttpUtil.getService(ApiService.class).cashpay(cash).blockingFirst().getCode());
        // One dish put on credit user 1 makes the 15.00 credit order.
        String credit = MessageApi.scanOrder(2, 102, 1);
        Map<String, Object> onAccount = new HashMap<>();
        onAccount.put("order_id_show", credit);
        onAccount.put("param1", 111);
        onAccount.put("credit_user_id", "1");
        assertEquals(1, HttpUtil.getService(ApiService.class).oderpayover(onAccount).blockingFirst().getCode());
        touch(pane("/more/select/fragment").findViewById(R.id.item_add_shift));
        View home = pane("/shift/home/fragment");
        // Waits until the pane counts both orders, so the totals include them before any check.
        await(() -> "2".equals(text(home, R.id.item_order_num)));
        return home;
    }

    /** Touches the arrow and gives the cash breakdown that it opens. */
    private static View cashBreakdown(View home) {
        touch(home.findViewById(R.id.item_down));
        // The arrow opens a popup window; the shadow application gives the latest one, whose
        // content is the breakdown.
        View breakdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        frames(breakdown);
        return breakdown;
    }

    /** The value shows the text whole on one line, its name to its left in the same row and on the same line. */
    private static void assertLabelled(View view, String label, String value) {
        TextView shown = (TextView) view;
        // The label is the failure message; the value text itself must match.
        assertEquals(label, value, shown.getText().toString());
        assertTrue(label + " is not shown", shown.isShown());
        assertEquals(label + " wraps", 1, shown.getLineCount());
        assertTrue(label + ": " + value + " is cut", shown.getLayout().getLineWidth(0)
                <= shown.getWidth() - shown.getCompoundPaddingLeft() - shown.getCompoundPaddingRight());
        TextView name = withText((ViewGroup) shown.getParent(), label);
        assertNotNull(label + " has no name beside it", name);
        assertTrue(label + " is not shown", name.isShown());
        Rect n = box(name);
        Rect v = box(shown);
        assertTrue(label + " is not left of its value: " + n + " " + v, n.right <= v.left);
        // Example: a value at top 200, 40 high, centres at 220; a name spanning 205 to 235 passes
        // the same-line check.
        assertTrue(label + " is not on its value's line: " + n + " " + v, n.top <= v.centerY() && n.bottom >= v.centerY());
    }

    private static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }
}
