/*
 * Drives the placed-order and checkout screens of table A1 against the stub server. The tests
 * check which checkout blocks a waiter's roles bring, that dish rows and the last control stay in
 * view as offers and lines pile up, and that the tips icon, member search hint, member name and
 * Others sheet title show uncut in English and Chinese. One test also checks that the Others tile
 * pays the order. Each test edits the stub server's seed or the scanned order before one of the
 * two open helpers logs in and taps the table, so any seed change or field must be in place before
 * that call. The Chinese tests set the locale before opening anything.
 */
package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import dev.utils.app.ClickUtils;
import stubserver.MessageApi;
import stubserver.StubServer;

/** The checkout's permission blocks and the scrolling of checkout and placed order. */
public class CheckoutGroupsTest extends PayFlow {

    /** The placed order on A1 of that many lines of 2 x Beef Noodles, with those fields, opened by waiter01. */
    void openPlacedOrder(JSONObject fields, int lines) {
        orderId = MessageApi.scanOrder(1, 102, 2);
        order().fluentPut("scan_sts", "1").fluentPut("waiter_id", 1).fluentPut("waiter_name", "Alice Tan").put("order_source", "waiter_hd");
        // The caller's fields are laid on after the takeover fields, so they can override
        // scan_sts, waiter_id, waiter_name or order_source, and they are on the order before the
        // waiter logs in and loads it.
        order().putAll(fields);
        JSONObject dishes = order().getJSONObject("dish_data");
        String key = dishes.keySet().iterator().next();
        for (int i = 1; i < lines; i++) {
            JSONObject line = (JSONObject) dishes.getJSONObject(key).clone();
            // Each copy takes its new key as both cartKey and dish_id_cart, matching the key it is
            // stored under in dish_data.
            line.fluentPut("cartKey", key + "_" + i).put("dish_id_cart", key + "_" + i);
            dishes.put(key + "_" + i, line);
        }
        main = login("waiter01", "123456");
        await(() -> withText("A1") != null);
        ClickUtils.remove(1);
        click(withText("A1"));
        // The wait is for the dish name rather than a 30.00 total, because extra lines or offer
        // fields change the total.
        await(() -> withText("Beef Noodles") != null);
    }

    /** The checkout of the placed order of 2 x Beef Noodles on A1 with those fields. */
    void openCheckout(JSONObject fields) {
        openPlacedOrder(fields, 1);
        // The receive-money button of the operation panel opens checkout; the Cash tile showing
        // marks it as loaded.
        operation(R.string.receive_money);
        await(() -> withText("Cash") != null);
    }

    @Test
    public void waiterWithoutThePromotionRolesSeesNeitherBlock() {
        // waiter01 with every role but the member-promotion and discount-promotion ones
        JSONArray roles = new JSONArray(new ArrayList<>(StubServer.store().seed().getJSONArray("roles")));
        roles.remove("ROLE_ORDER_COLLECTION_MEMBER_PROMOTION");
        roles.remove("ROLE_ORDER_COLLECTION_DISCOUNT_PROMOTION");
        StubServer.store().seed().getJSONArray("waiters").getJSONObject(0).put("roles", roles);
        openCheckout(new JSONObject());
        picture(main.getWindow().getDecorView(), "checkout-without-promotion-roles");
        // Without both promotion roles, the member search field and button and the
        // item_all_discount, item_personal_reduce and item_hexiaoquan tiles are all absent, while
        // Cash shows that checkout still opened.
        assertNull(view(R.id.et_search));
        assertNull(view(R.id.btn_search));
        assertNull(view(R.id.item_all_discount));
        assertNull(view(R.id.item_personal_reduce));
        assertNull(view(R.id.item_hexiaoquan));
        assertNotNull(withText("Cash"));
    }

    @Test
    public void fourOffersLeaveTheDishesInView() {
        // member price, an amount off, a coupon and points, as the checkout's controls leave them on the order
        JSONObject member = StubServer.store().seed().getJSONArray("members").getJSONObject(0);
        openCheckout(new JSONObject().fluentPut("member_phone", member.get("phone")).fluentPut("member_name", member.get("nick_name"))
                .fluentPut("discount_set", "1").fluentPut("reduce", 2).fluentPut("coupon_code", "C1001")
                .fluentPut("coupon_value", 3).fluentPut("member_point_used", "500"));
        // Member price, the 2 off, coupon C1001 and the 500 points each give one row of the offer
        // list, hence the wait for four children.
        await(() -> ((RecyclerView) view(R.id.item_recycle_total_offer)).getChildCount() == 4);
        picture(main.getWindow().getDecorView(), "checkout-four-offers");
        assertEquals(4, ((RecyclerView) view(R.id.item_recycle_total_offer)).getChildCount());
        View dish = withText("Beef Noodles");
        assertNotNull(dish);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part of the view shows, and a visible height equal
        // to the full height means the dish row is not clipped at all.
        assertTrue(dish.getGlobalVisibleRect(shown) && shown.height() == dish.getHeight());
        // with both roles both blocks show
        assertNotNull(view(R.id.et_search));
        assertNotNull(view(R.id.item_all_discount));
    }

    @Test
    public void placedOrderScrollsToItsLastControl() {
        openPlacedOrder(new JSONObject(), 6);
        RecyclerView rows = (RecyclerView) view(R.id.recyclerView);
        // Six lines of one dish give an adapter count of seven, one more row than the lines.
        await(() -> rows.getAdapter().getItemCount() == 7);
        // every row stands in the scrolled pane, and below them the buttons
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        NestedScrollView scroll = (NestedScrollView) view(R.id.item_scroll);
        // Scrolling by the content's whole height asks for the furthest position; idle lets the
        // layout settle before the picture and the visibility check.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        idle();
        picture(main.getWindow().getDecorView(), "placed-order-scrolled");
        View last = view(R.id.item_receive_money);
        Rect shown = new Rect();
        // The receive-money button must be fully on screen with a nonzero height, and a touch on
        // it must open checkout.
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight() && last.getHeight() > 0);
        touch(last);
        await(() -> withText("Cash") != null);
        assertNotNull(withText("Cash"));
    }

    @Test
    public void cancelTipsAndMemberSearchHintShowWholeInEnglish() {
        // Runs in the default locale; the language argument only names the pictures.
        cancelTipsAndMemberSearchHintShowWhole("en");
    }

    @Test
    public void cancelTipsAndMemberSearchHintShowWholeInChinese() {
        // The locale is set before the helper logs in, so every screen loads its Chinese strings.
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        cancelTipsAndMemberSearchHintShowWhole("zh");
    }

    /** The cancel screen's tips icon and the checkout's member search field, with its hint, show whole. */
    private void cancelTipsAndMemberSearchHintShowWhole(String language) {
        openPlacedOrder(new JSONObject(), 1);
        operation(R.string.cancel_order_text);
        await(() -> view(R.id.item_tips) != null);
        frames(main.getWindow().getDecorView());
        picture(main.getWindow().getDecorView(), "cancel-order-" + language);
        whole(view(R.id.item_tips));

        // Checkout is opened from the same order straight after the cancel screen, without tapping
        // the table again.
        operation(R.string.receive_money);
        await(() -> view(R.id.et_search) != null);
        frames(main.getWindow().getDecorView());
        picture(main.getWindow().getDecorView(), "checkout-member-search-" + language);
        EditText search = (EditText) view(R.id.et_search);
        whole(search);
        // the field is empty and shows its hint on one line
        assertEquals("", search.getText().toString());
        String hint = search.getHint().toString();
        assertTrue(hint.length() > 0);
        // room is the width left for text inside the compound paddings, which include any
        // drawables; a hint measured wider than room would be cut or wrapped, and the message
        // names both numbers.
        int room = search.getWidth() - search.getCompoundPaddingLeft() - search.getCompoundPaddingRight();
        assertTrue(hint + " is cut to " + room + " px", search.getPaint().measureText(hint) <= room);
    }

    /** The checkout's order row shows the attached member's name whole on one line. */
    @Test
    public void memberNameReadsWholeOnOneLine() {
        // Only the phone and name are put on the order and no search is made, so the shown name
        // can only come from the order's member_name.
        openCheckout(new JSONObject().fluentPut("member_phone", "0123456789").fluentPut("member_name", "Daniel Wong"));
        TextView name = (TextView) view(R.id.item_account);
        picture(main.getWindow().getDecorView(), "checkout-member-name");
        assertEquals("Daniel Wong", name.getText().toString());
        PlacedOrderTest.whole(name);
        assertEquals(0, name.getLayout().getEllipsisCount(0));
    }

    @Test
    public void othersSheetIsTitledOthersAndPaysTheOrder() {
        othersSheetIsTitled("en", "Others");
        // The sheet's pay-type tile pays the whole order: the order reaches order_status 1 with
        // pay type 38.
        touch(inSheet(R.id.item_pay_type));
        await(() -> order().getIntValue("order_status") == 1);
        assertEquals(38, order().getIntValue("pay_type"));
    }

    @Test
    public void othersSheetIsTitledInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        // The Chinese run checks only the title, not the payment.
        othersSheetIsTitled("zh", "其他");
    }

    /** The sheet that the checkout's Others tile opens names that group in its top bar. */
    private void othersSheetIsTitled(String language, String title) {
        openCheckout(new JSONObject());
        touch(withText("Others"));
        // The sheet is looked up whether or not its drawer has finished sliding in, so the wait is
        // for its list to exist.
        await(() -> inSheet(R.id.recyclerview) != null);
        frames(main.getWindow().getDecorView());
        picture(main.getWindow().getDecorView(), "checkout-others-sheet-" + language);
        // The title is searched only inside the sheet's top bar, so the checkout's own Others tile
        // cannot satisfy the check.
        whole(withText(inSheet(R.id.mTopBar), title));
    }
}
