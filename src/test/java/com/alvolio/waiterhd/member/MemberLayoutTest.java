package com.alvolio.waiterhd.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.Layout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;


/**
 * The member top-up presets and the member record rows, on the 1280 x 800 screen; each record value reads whole
 * under its header, in English and Chinese.
 */
public class MemberLayoutTest extends PaneTest {

    @Test
    public void eachTopUpPresetSetsItsAmountWhenTouched() {
        openMembers();
        search("0123");
        click(pane("/list/member/fragment"), R.id.ll_recharge);
        View recharge = pane("/recharge/member/fragment");
        picture(recharge, "member-recharge");
        int[] ids = {R.id.item_recharge_100, R.id.item_recharge_200, R.id.item_recharge_300, R.id.item_recharge_500,
                R.id.item_recharge_1000, R.id.item_recharge_2000};
        // from the highest down, so that each touch changes the amount
        for (int i = ids.length - 1; i >= 0; i--) {
            CheckBox preset = recharge.findViewById(ids[i]);
            assertEquals(preset.getText() + " wraps", 1, preset.getLayout().getLineCount());
            touch(preset);
            assertTrue(preset.isChecked());
            assertEquals(preset.getText().toString(), ((EditText) recharge.findViewById(R.id.et_amount)).getText().toString());
        }
    }

    @Test
    public void payRecordsLineUpUnderTheirHeaders() {
        payRecords("pay-records");
    }

    @Test
    public void payRecordsReadWholeInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        payRecords("pay-records-zh");
    }

    @Test
    public void balanceHistoryLinesUpUnderItsHeadersInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        RecyclerView rows = balanceHistory("member-balance-history-zh");
        assertTrue(texts(rows.getChildAt(0)), texts(rows.getChildAt(0)).contains("余额"));
    }

    @Test
    public void balanceHistoryReadsWholeInEnglish() {
        balanceHistory("member-balance-history");
    }

    /** The member's payment records, one paid by member card, pictured and checked under their headers. */
    private void payRecords(String picture) {
        String id = paidMemberOrder();
        StubServer.store().orders().get(id).put("pay_type_name", "Member card");
        openDetail("0123");
        touch(pane("/detail/member/fragment").findViewById(R.id.item_total_amount));
        await(() -> texts(pane("/record/pay/member/fragment")).contains(id));
        RecyclerView rows = pane("/record/pay/member/fragment").findViewById(R.id.recyclerView);
        picture(rows, "member-" + picture);
        assertUnderHeaders(rows.getChildAt(0), rows.getChildAt(1));
    }

    /** The member's balance history with a top-up at the other store, pictured and checked under its headers. */
    private RecyclerView balanceHistory(String picture) {
        seed("memberLogs").add(JSONObject.parseObject("{\"kind\":\"balance\",\"phone\":\"0123456789\",\"create_time\":\"2024-01-02 10:00:00\","
                + "\"dep_name\":\"Harbour Express\",\"change_type\":\"Recharge\",\"amount\":\"+200.00\",\"balance\":\"150.00\"}"));
        openDetail("0123");
        touch(pane("/detail/member/fragment").findViewById(R.id.item_balance));
        await(() -> texts(pane("/detail/balance/member/fragment")).contains("Recharge"));
        RecyclerView rows = pane("/detail/balance/member/fragment").findViewById(R.id.recyclerView);
        picture(rows, picture);
        assertUnderHeaders(rows.getChildAt(0), rows.getChildAt(1));
        return rows;
    }

    /**
     * The row's texts stand on one line, one under each text of the header, in order: a header for each field,
     * each field inside the screen, its middle under its header's and its header's middle over it.
     */
    public static void assertUnderHeaders(View header, View row) {
        List<TextView> heads = textViews(header, new ArrayList<>());
        List<TextView> cells = textViews(row, new ArrayList<>());
        assertEquals(texts(header) + "/" + texts(row), heads.size(), cells.size());
        int middle = box(row).centerY();
        for (int i = 0; i < cells.size(); i++) {
            Rect h = box(heads.get(i));
            Rect c = box(cells.get(i));
            String what = heads.get(i).getText() + " / " + cells.get(i).getText();
            assertTrue(what + " header is empty", heads.get(i).getText().length() > 0);
            assertTrue(what + " is not on the row's line", c.top <= middle && c.bottom >= middle);
            assertTrue(what + " is not under its header: " + h + " " + c, h.contains(c.centerX(), h.centerY()) && c.contains(h.centerX(), c.centerY()));
            assertEquals(what + " is cut", cells.get(i).getWidth(), c.width());
            assertEquals(what + " header wraps", 1, heads.get(i).getLayout().getLineCount());
            assertWhole(cells.get(i));
        }
    }

    /** The text takes at most two lines, which break only at a space (a date above its time), never inside a word or number. */
    static void assertWhole(TextView t) {
        Layout lines = t.getLayout();
        String s = t.getText().toString();
        assertTrue(s + " takes " + lines.getLineCount() + " lines", lines.getLineCount() <= 2);
        for (int i = 0; i < lines.getLineCount() - 1; i++) {
            int end = lines.getLineEnd(i);
            assertTrue(s + " breaks inside a word", Character.isWhitespace(s.charAt(end - 1)) || Character.isWhitespace(s.charAt(end)));
        }
    }

    private static List<TextView> textViews(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static Rect box(View v) {
        Rect r = new Rect();
        assertTrue(v + " is not on screen", v.getGlobalVisibleRect(r) && !r.isEmpty());
        return r;
    }
}
