package com.alvolio.waiterhd.member;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.MessageApi;
import stubserver.StubServer;

/** Jobs reached from the More tab: its panes and the right sheet, taps, pickers, dialogs, the virtual printer. */
public abstract class PaneTest extends AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    protected MainActivity main;
    private File out;

    @Before
    public void virtualPrinter() {
        out = new File(tmp.getRoot(), "printer.txt");
        System.setProperty("sunmi.printer.out", out.getPath());
    }

    /** Logs in as waiter01 and opens that item of the More tab. */
    protected void openMore(int item) {
        main = login("waiter01", "123456");
        main.findViewById(R.id.item_tab_more).performClick();
        await(() -> main.findViewById(item) != null);
        main.findViewById(item).performClick();
        idle();
    }

    /** Opens the member list of the More tab. */
    protected void openMembers() {
        openMore(R.id.item_member_manage);
    }

    /** Finds the member of that phone and opens their detail. */
    protected void openDetail(String phone) {
        openMembers();
        search(phone);
        click(pane("/list/member/fragment"), R.id.ll_manage);
        await(() -> pane("/detail/member/fragment").findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }

    /** Searches the member list for the phone; the texts of the rows found. */
    /** A scan order of 2 x Beef Noodles on A1 that the member 0123456789 paid in cash; its id. */
    protected static String paidMemberOrder() {
        String id = MessageApi.scanOrder(1, 102, 2);
        JSONObject order = StubServer.store().orders().get(id);
        order.put("member_phone", "0123456789");
        order.put("order_status", 1);
        order.put("pay_type_name", "Cash");
        order.put("pay_time", "2024-01-02 10:00:00");
        return id;
    }

    protected String search(String phone) {
        View list = pane("/list/member/fragment");
        ((EditText) list.findViewById(R.id.et_search)).setText(phone);
        click(list, R.id.btn_search);
        await(() -> list.findViewById(R.id.ll_manage) != null);
        return texts(list.findViewById(R.id.recyclerView));
    }

    protected String printed() {
        return printed(out);
    }

    protected static JSONArray seed(String section) {
        JSONObject seed = StubServer.store().seed();
        if (seed.getJSONArray(section) == null) {
            seed.put(section, new JSONArray());
        }
        return seed.getJSONArray(section);
    }

    protected static JSONObject member(String phone) {
        for (Object o : seed("members")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    protected View pane(String tag) {
        return pane(main, tag);
    }

    protected View right() {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
        return f == null ? null : f.getView();
    }

    /** A tap on a selectable row (the row hands it to its click root). */
    protected static void tap(View root, int id) {
        later();
        ((ItemSelectedAndEditView) root.findViewById(id)).getClickRoot().performClick();
        idle();
    }

    /** Chooses the item at that index in the open picker (or keeps its choice if below 0) and confirms it. */
    protected static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        if (index >= 0) {
            find(root, NumberPicker.class).setValue(index);
        }
        findText(root, picker.getContext().getString(android.R.string.ok)).performClick();
        idle();
    }

    /** Scrolls the form that holds the view until the view shows whole, as a finger does before a touch. */
    protected static void scrollTo(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
    }

    protected static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    protected static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_msg)).getText().toString();
    }

    protected static TextView findText(View v, String text) {
        return withText(v, text);
    }

    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
