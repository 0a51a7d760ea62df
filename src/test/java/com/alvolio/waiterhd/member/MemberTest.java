/*
 * Exercises member management from the More tab against the stub server's seeded members: search,
 * add, edit, freeze, delete, top-up and the detail tiles. Most tests reach the detail through
 * openDetail or the list through openMembers and search, act by touch or click, then wait on
 * either the seeded member record or the latest toast. Members of another store are built by
 * otherMember, a record whose suit_dep holds one entry per store. These tests check that a level
 * or removal at this store changes only this store's entry. assertNamed checks the layout rule
 * that a pane shows each value's name beside it or just above it.
 */
package com.alvolio.waiterhd.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemOrderDetailWithRightView;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Members from the More tab's member management, and the member row. */
public class MemberTest extends PaneTest {

    @Test
    public void searchListsTheMemberWithBalanceAndPoints() {
        openMembers();
        // Searching with an empty field is refused with a toast, before any request is made.
        click(pane("/list/member/fragment"), R.id.btn_search);
        assertEquals(main.getString(R.string.enter_search_member), ShadowToast.getTextOfLatestToast());

        // Search returns the found row's text. The seeded balance 150 and points 1200 must appear
        // beside the name and level, and a non-matching member must not.
        String row = search("0123");
        assertTrue(row, row.contains("Daniel Wong") && row.contains("Gold") && row.contains("150") && row.contains("1200"));
        assertTrue(!row.contains("Farah"));

        // balance and points stand named beside their values; the row's two buttons open the detail and the top-up
        View list = pane("/list/member/fragment");
        picture(list, "member-list-row");
        // Each pair is a value view id and the string of the name that should stand beside it.
        for (int[] shown : new int[][]{{R.id.item_balance, R.string.memmber_balance}, {R.id.item_score, R.string.memmber_score}}) {
            TextView value = list.findViewById(shown[0]);
            ViewGroup line = (ViewGroup) value.getParent();
            // The name is taken to be the sibling just before the value in the same line, so
            // reordering that line breaks this lookup.
            TextView name = (TextView) line.getChildAt(line.indexOfChild(value) - 1);
            assertEquals(main.getString(shown[1]), name.getText().toString());
            whole(name);
            whole(value);
            // The values are plain text without a background, while the two row buttons checked
            // below must have one.
            assertNull(value.getBackground());
        }
        assertNotNull(list.findViewById(R.id.ll_manage).getBackground());
        assertNotNull(list.findViewById(R.id.ll_recharge).getBackground());
        touch(list.findViewById(R.id.ll_manage));
        View detail = pane("/detail/member/fragment");
        await(() -> texts(detail).contains("0123456789"));
        assertTrue(texts(detail).contains("0123456789"));
        // The top bar's image button leads back to the list, where the top-up button is touched
        // next.
        touch(find(detail.findViewById(R.id.top_bar), QMUIAlphaImageButton.class));
        touch(pane("/list/member/fragment").findViewById(R.id.ll_recharge));
        whole(pane("/recharge/member/fragment").findViewById(R.id.et_amount));
    }

    @Test
    public void addMemberSavesItOnTheServer() {
        openMembers();
        // A direct performClick followed by idle, rather than touch, so the pane switch completes
        // before the add form is looked up.
        pane("/list/member/fragment").findViewById(R.id.right_btn).performClick();
        idle();
        View add = pane("/add/member/fragment");
        // Saving the empty form is refused with the mobile prompt, because the mobile is checked
        // first.
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_the_mobile), ShadowToast.getTextOfLatestToast());

        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_tel_phone)).getEt_value(), "0177777777");
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_staff_name)).getEt_value(), "Mei Ling");
        tap(add, R.id.item_level);
        // The second level, which is expected to be saved as Gold.
        pick(1);
        click(add, R.id.item_save);
        await(() -> member("0177777777") != null);
        JSONObject m = member("0177777777");
        assertNotNull(m);
        assertEquals("Mei Ling", m.getString("nick_name"));
        assertEquals("Gold", m.getString("memlevelname"));
        assertEquals("107777", m.getString("member_code"));
        assertEquals(main.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLevelsAMemberCannotBeAdded() {
        // With the level list emptied, touching the level row only shows a toast and opens no
        // picker.
        seed("levels").clear();
        openMembers();
        pane("/list/member/fragment").findViewById(R.id.right_btn).performClick();
        idle();
        View add = pane("/add/member/fragment");
        tap(add, R.id.item_level);
        assertEquals(main.getString(R.string.add_member_level_first), ShadowToast.getTextOfLatestToast());
        ((ItemSelectedAndEditView) add.findViewById(R.id.item_tel_phone)).setValue("0177777777");
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_member_level), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editOwnMemberChangesTheNameAndLevel() {
        openDetail("0123");
        click(pane("/detail/member/fragment"), R.id.item_right);
        View edit = pane("/add/member/fragment");
        // The add form is reused for editing. Its first text line must read as the edit title.
        assertEquals(main.getString(R.string.edit_member), texts(edit).split("\n")[0].trim());
        ((ItemSelectedAndEditView) edit.findViewById(R.id.item_staff_name)).setValue("Danny Wong");
        tap(edit, R.id.item_level);
        // The first level is Silver, which the detail shows after the update.
        pick(0);
        click(edit, R.id.item_save);
        // Waits on the seeded record, because the update is asynchronous.
        await(() -> "Danny Wong".equals(member("0123456789").getString("nick_name")));
        assertEquals("Danny Wong", member("0123456789").getString("nick_name"));
        assertEquals(main.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        await(() -> texts(pane("/detail/member/fragment")).contains("Danny Wong"));
        assertTrue(texts(pane("/detail/member/fragment")).contains("Silver"));
    }

    @Test
    public void anotherDepartmentsMemberGetsALevelHere() {
        JSONObject other = otherMember();
        seed("members").add(other);
        openDetail("0160000001");
        click(pane("/detail/member/fragment"), R.id.item_right);
        View edit = pane("/edit/other/fragment");
        assertEquals("Silver", ((TextView) edit.findViewById(R.id.item_level)).getText().toString());
        // Levels are chosen from a list here as well. pick(1) selects Gold, which is stored as
        // member_level "2".
        click(edit, R.id.item_level_layout);
        pick(1);
        assertEquals("Gold", ((TextView) edit.findViewById(R.id.item_level)).getText().toString());
        click(edit, R.id.save);
        await(() -> main.getString(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 of suit_dep is this store's entry in otherMember. Only that entry receives the
        // level, while memlevelname, the joined store's level, stays Silver.
        JSONObject here = other.getJSONArray("suit_dep").getJSONObject(1);
        assertEquals("2", here.getString("member_level"));
        assertEquals("Silver", other.getString("memlevelname"));
        // the member's row in this store's search shows the level set here
        touch(find(pane("/detail/member/fragment").findViewById(R.id.top_bar), QMUIAlphaImageButton.class));
        search("0160000001");
        View list = pane("/list/member/fragment").findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("Gold"));
        assertTrue(texts(list), texts(list).contains("Gold"));
    }

    @Test
    public void detailShowsTotalsAndFreezesTheMember() {
        openDetail("0123");
        View detail = pane("/detail/member/fragment");
        String shown = texts(detail);
        // The seeded balance, points and member code must all appear on the detail.
        assertTrue(shown, shown.contains("150") && shown.contains("1200") && shown.contains("M0001"));

        // Deletion is refused while the member still holds a balance or points, so only a message
        // dialog opens.
        click(detail, R.id.item_left);
        assertEquals(main.getString(R.string.cannot_del_member), dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        // The center button freezes the member after confirmation. The stored lock_status becomes
        // 1.
        click(detail, R.id.item_center);
        clickDialog(R.id.item_sure);
        await(() -> main.getString(R.string.dongjie_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, member("0123456789").getIntValue("lock_status"));
    }

    @Test
    public void detailTilesShowBalancePointsAndTotal() {
        openDetail("0123");
        View detail = pane("/detail/member/fragment");
        for (int id : new int[]{R.id.item_balance, R.id.item_score, R.id.item_total_amount}) {
            // Each tile's value must have text and a laid-out size, so it is not collapsed.
            TextView value = ((ItemOrderDetailWithRightView) detail.findViewById(id)).getItemValue();
            assertTrue(value.getText().length() > 0 && value.getHeight() > 0 && value.getWidth() > 0);
        }
        assertEquals("150.00", ((ItemOrderDetailWithRightView) detail.findViewById(R.id.item_balance)).getItemValue().getText().toString());
    }

    @Test
    public void memberWithoutBalanceIsDeleted() {
        // With the balance and points both at zero, the same left button deletes instead of
        // refusing.
        member("0123456789").put("amount", "0.00");
        member("0123456789").put("score", 0);
        openDetail("0123");
        click(pane("/detail/member/fragment"), R.id.item_left);
        assertEquals(main.getString(R.string.del_member), dialogText());
        clickDialog(R.id.item_sure);
        // The record disappears from the seeded members altogether, unlike the removal of another
        // store's member.
        await(() -> member("0123456789") == null);
        assertEquals(null, member("0123456789"));
        assertEquals(main.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherDepartmentsMemberIsRemovedFromThisOneOnly() {
        seed("members").add(otherMember());
        openDetail("0160000001");
        click(pane("/detail/member/fragment"), R.id.item_left);
        assertEquals(main.getString(R.string.del_other_member), dialogText());
        clickDialog(R.id.item_sure);
        // Removal of another store's member keeps the record. It marks this store's suit_dep entry
        // with rec_sts "1", and the search then finds nothing.
        await(() -> main.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(member("0160000001"));
        assertEquals("1", member("0160000001").getJSONArray("suit_dep").getJSONObject(1).getString("rec_sts"));
        View list = pane("/list/member/fragment");
        ((EditText) list.findViewById(R.id.et_search)).setText("0160000001");
        click(list, R.id.btn_search);
        await(() -> texts(list).contains(main.getString(R.string.no_member_data)));
        assertTrue(!texts(list).contains("Hana Lee"));
    }

    @Test
    public void anotherUnitUnfreezesItsFrozenMemberOnlyThere() {
        // A member frozen at Harbour Express whose only suit_dep entry is this store, so index 0
        // is the entry removed below.
        seed("members").add(JSONObject.parseObject("{\"phone\":\"0160000002\",\"nick_name\":\"Ravi\",\"sex\":\"0\",\"memlevel\":\"1\","
                + "\"memlevelname\":\"Silver\",\"amount\":\"0.00\",\"score\":0,\"lock_status\":1,\"dept_id\":11,\"dep_name\":\"Harbour Express\","
                + "\"suit_dep\":[{\"dep_id\":\"10\",\"dep_name\":\"Harbour Bistro\",\"rec_sts\":\"0\",\"member_level\":\"\"}]}"));
        openDetail("0160000002");
        View detail = pane("/detail/member/fragment");
        // A frozen member's center button reads as unfreeze, but here it only shows a toast
        // pointing to the store that opened the member.
        assertEquals(main.getString(R.string.jiedong), ((TextView) detail.findViewById(R.id.item_center)).getText().toString());
        click(detail, R.id.item_center);
        assertEquals(main.getString(R.string.unlock_open_dep), ShadowToast.getTextOfLatestToast());

        // though frozen by its own unit, it can still be removed from this one
        click(detail, R.id.item_left);
        assertEquals(main.getString(R.string.del_other_member), dialogText());
        clickDialog(R.id.item_sure);
        await(() -> main.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", member("0160000002").getJSONArray("suit_dep").getJSONObject(0).getString("rec_sts"));
    }

    @Test
    public void detailTilesOpenThePointsAndPaymentHistories() {
        // A points change logged for this member, which the points history should show with its
        // type above its amount.
        seed("memberLogs").add(JSONObject.parseObject("{\"kind\":\"score\",\"phone\":\"0123456789\",\"create_time\":\"2024-01-02 10:00:00\","
                + "\"dep_name\":\"Harbour Bistro\",\"change_type\":\"Order points\",\"score\":\"+30\"}"));
        String id = paidMemberOrder();
        openDetail("0123");
        // The detail's total is expected to include the 30.00 of the paid member order.
        assertTrue(texts(pane("/detail/member/fragment")).contains("30.00"));
        click(pane("/detail/member/fragment"), R.id.item_score);
        await(() -> texts(pane("/detail/score/member/fragment")).contains("Order points"));
        // The change type and its amount stand on consecutive lines of the history row.
        assertTrue(texts(pane("/detail/score/member/fragment")).contains("Order points\n+30"));

        click(pane("/detail/member/fragment"), R.id.item_total_amount);
        await(() -> texts(pane("/record/pay/member/fragment")).contains(id));
        String paid = texts(pane("/record/pay/member/fragment"));
        assertTrue(paid, paid.contains(id) && paid.contains("Cash") && paid.contains("30.00"));
    }

    @Test
    public void cashRechargeRaisesTheBalanceAndShowsInTheHistory() {
        openMembers();
        search("0123");
        click(pane("/list/member/fragment"), R.id.ll_recharge);
        View recharge = pane("/recharge/member/fragment");
        ((EditText) recharge.findViewById(R.id.et_amount)).setText("");
        click(recharge, R.id.item_pay_type);
        assertEquals(main.getString(R.string.input_recharge_amount), ShadowToast.getTextOfLatestToast());

        // The 200 preset fills the amount before cash is chosen.
        click(recharge, R.id.item_recharge_200);
        click(recharge, R.id.item_pay_type);
        View cash = right();
        // The 100 key is touched twice, against the 200 top-up, before confirming.
        click(cash, R.id.item_100);
        click(cash, R.id.item_100);
        click(cash, R.id.btn_sure);
        await(() -> right() != null && right().findViewById(R.id.item_recharge_money) != null);
        String slip = texts(right());
        assertTrue(slip, slip.contains("Daniel Wong") && slip.contains("200"));
        // The seeded balance 150.00 plus the 200 top-up gives 350.00.
        assertEquals("350.00", member("0123456789").getString("amount"));

        await(() -> texts(pane("/detail/balance/member/fragment")).contains("Recharge"));
        String history = texts(pane("/detail/balance/member/fragment"));
        assertTrue(history, history.contains("350.00") && history.contains("Recharge\n200.00"));

        click(right(), R.id.item_btn_right);
        // The print may show up either in printed() or as a stub server print job, so either one
        // ends the wait.
        await(() -> printed().contains("200") || !StubServer.printJobs().isEmpty());
        assertTrue(printed() + StubServer.printJobs(), printed().contains("200.00") || String.valueOf(StubServer.printJobs()).contains("200.00"));

        // The left button of the slip returns to the member detail, which must show the new
        // balance.
        click(right(), R.id.item_btn_left);
        await(() -> texts(pane("/detail/member/fragment")).contains("350"));
        assertTrue(texts(pane("/detail/member/fragment")).contains("350.00"));
    }

    @Test
    public void scanRechargeIsNotOffered() {
        openMembers();
        search("0123");
        click(pane("/list/member/fragment"), R.id.ll_recharge);
        RecyclerView types = pane("/recharge/member/fragment").findViewById(R.id.item_recycle);
        // later lets the pay type list lay out its rows before the second row is reached.
        later();
        types.getChildAt(1).findViewById(R.id.item_pay_type).performClick();
        idle();
        // The second pay type opens no payment pane, and the balance stays at the seeded 150.00.
        assertNull(right());
        assertEquals("150.00", member("0123456789").getString("amount"));
    }

    /** The edit at another store names each value beside it, and the level set here reads as a choice. */
    @Test
    public void anotherDepartmentsMemberEditNamesEachValue() {
        seed("members").add(otherMember());
        openDetail("0160000001");
        click(pane("/detail/member/fragment"), R.id.item_right);
        View edit = pane("/edit/other/fragment");
        picture(edit, "member-edit-other");
        // Pairs each field on the other-store edit with the string that must name it.
        int[][] rows = {{R.id.item_tel_phone, R.string.member_phone}, {R.id.item_staff_name, R.string.member_name},
                {R.id.member_level_pre, R.string.member_level_joined_store}, {R.id.item_level, R.string.member_level_this_store}};
        for (int[] row : rows) {
            assertNamed(edit, edit.findViewById(row[0]), row[1]);
        }
        // The joined store's level is shown read-only, next to the level chosen for this store.
        assertEquals("Silver", ((TextView) edit.findViewById(R.id.member_level_pre)).getText().toString());
        // The level row's arrow image must be shown whole, marking the level as a choice.
        whole(find(edit.findViewById(R.id.item_level_layout), ImageView.class));
    }

    /** The top-up amount is named above its field, also once a preset has filled it. */
    @Test
    public void topUpAmountStaysNamedAfterAPreset() {
        openMembers();
        search("0123");
        click(pane("/list/member/fragment"), R.id.ll_recharge);
        View recharge = pane("/recharge/member/fragment");
        touch(recharge.findViewById(R.id.item_recharge_100));
        picture(recharge, "member-recharge-named");
        EditText amount = recharge.findViewById(R.id.et_amount);
        // The 100 preset fills the amount with "100", and the name must still stand beside the
        // field.
        assertEquals("100", amount.getText().toString());
        assertNamed(recharge, amount, R.string.recharge_money);
    }

    /** The pane shows the name whole beside the value on its line, or just above it. */
    private void assertNamed(View pane, View value, int name) {
        // The label is found by its text, and both views must be shown whole before their boxes
        // are compared.
        TextView label = withText(pane, main.getString(name));
        whole(label);
        whole(value);
        Rect l = new Rect();
        Rect v = new Rect();
        label.getGlobalVisibleRect(l);
        value.getGlobalVisibleRect(v);
        // Passes if the label ends left of the value and overlaps it vertically, or if it sits
        // above the value, overlapping it horizontally, with a gap smaller than its own height.
        // For example, a label 30 px high ending at y 100 allows the value to start from y 100 up
        // to 129.
        assertTrue(l + " " + v, l.right <= v.left && l.top < v.bottom && v.top < l.bottom
                || l.bottom <= v.top && v.top - l.bottom < l.height() && l.left < v.right && v.left < l.right);
    }

    /** A member who joined at Harbour Express and may also use this store (no level here yet). */
    private static JSONObject otherMember() {
        // Parsed afresh on each call, so changes made by one test stay within that test. The
        // second suit_dep entry is this store, with an empty member_level.
        return JSONObject.parseObject("{\"phone\":\"0160000001\",\"nick_name\":\"Hana Lee\",\"sex\":\"1\",\"memlevel\":\"1\","
                + "\"memlevelname\":\"Silver\",\"amount\":\"0.00\",\"score\":0,\"lock_status\":0,\"dept_id\":11,\"dep_name\":\"Harbour Express\","
                + "\"suit_dep\":[{\"dep_id\":\"11\",\"dep_name\":\"Harbour Express\",\"rec_sts\":\"0\",\"member_level\":\"1\"},"
                + "{\"dep_id\":\"10\",\"dep_name\":\"Harbour Bistro\",\"rec_sts\":\"0\",\"member_level\":\"\"}]}");
    }
}
