/*
 * Tests the Home tab's table board end to end under Robolectric. Each test first sets up state on
 * the stub server with plain HTTP POSTs through api, using open, order and paid. It then logs in
 * and inspects or taps the app's fragments. Fragments are found by tag. The board, the open-table
 * form and the table picker live in the home fragment's child manager. Menu panes live under the
 * menu fragment, and side sheets under the main right-side tag. page waits until an area's grid
 * has rows. tap, pick and action click by visible text and then settle with idle. Outcomes are
 * read back from the stub server's seed and orders.
 */
package com.alvolio.waiterhd.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.CustomAttentionTableDialog;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The Home tab's table board, following, opening, picking, sharing, changing and clearing tables. */
public class TablesTest extends AppTest {

    /**
     * Set by each test's login and read by every helper that looks up fragments, so those helpers
     * only work after login.
     */
    private MainActivity main;

    @Test
    public void boardShowsAreasStatusesAndUnpaidTotals() {
        order(1);
        open(3);
        main = login("waiter01", "123456");
        Fragment page = page(0);
        List<String> areas = tabs(board().getView().findViewById(R.id.top_tab));
        // Each area tab carries its table count: 6 in all, 4 in Hall and 2 in Terrace.
        assertEquals("[All areas(6), Hall(4), Terrace(2)]", areas.toString());
        assertEquals("[A1, A2, A3, A4, B1, B2]", names(page).toString());
        // One unpaid order, the single 12.00 dish that order(1) adds to table 1.
        assertEquals("1", text(page.getView(), R.id.item_un_pay_num));
        assertEquals("12.00", text(page.getView(), R.id.item_un_pay_amount));

        // Status tab 3 holds only A1, the table with an ordered dish. Tab 4 holds only A3, opened
        // without ordering. Tab 1 holds the four untouched tables.
        status(page, 3);
        assertEquals("[A1]", names(page).toString());
        status(page, 4);
        assertEquals("[A3]", names(page).toString());
        status(page, 1);
        assertEquals("[A2, A4, B1, B2]", names(page).toString());
    }

    @Test
    public void eachTileHasRoomForItsTableNameSeatedAndTime() {
        open(1);
        main = login("waiter01", "123456");
        RecyclerView grid = page(0).getView().findViewById(R.id.recyclerView);
        assertEquals(6, names(page(0)).size());
        picture(grid, "tables");
        // Table 1 was opened for two, so the first tile shows 2 seated and shows its time.
        assertEquals("2 seated", text(grid.getChildAt(0), R.id.table_sit_person_num));
        assertTrue(grid.getChildAt(0).findViewById(R.id.table_time).isShown());
        Rect shown = new Rect();
        for (int i = 0; i < grid.getChildCount(); i++) {
            for (int id : new int[] {R.id.table_name, R.id.table_sit_person_num, R.id.table_time}) {
                TextView t = grid.getChildAt(i).findViewById(id);
                // A label passes if it is hidden. Otherwise it must sit on one line and be fully
                // on screen, meaning its visible rect is as tall as the view. Its width minus
                // padding must also hold the measured text.
                assertTrue(t.getText() + " is cut", !t.isShown() || t.getLineCount() == 1 && t.getGlobalVisibleRect(shown)
                        && shown.height() == t.getHeight() && t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() >= t.getPaint().measureText(t.getText().toString()));
            }
        }
    }

    @Test
    public void openingAFreeTableTakesItsDinersToTheMenu() {
        main = login("waiter01", "123456");
        // Tapping free A2 opens the form with A2 chosen. Key 3 sets 3 diners, and the phone search
        // attaches a member, so the new order carries table 2, 3 diners and that phone.
        tap(page(0), "A2");
        View form = openForm().getView();
        assertEquals("A2", text(form, R.id.item_seclect_table));
        click(form, R.id.key_3);
        ((TextView) form.findViewById(R.id.et_search)).setText("0123456789");
        click(form, R.id.btn_search);
        await(() -> "Daniel Wong".equals(text(form, R.id.item_account_name)));
        assertEquals("Daniel Wong", text(form, R.id.item_account_name));
        click(form, R.id.btn_start_order);
        await(() -> ((CompoundButton) main.findViewById(R.id.item_tab_menu)).isChecked());
        JSONObject order = StubServer.store().orders().values().iterator().next();
        assertEquals(2, order.getIntValue("table_id"));
        assertEquals(3, order.getIntValue("diner_num"));
        assertEquals("0123456789", order.getString("member_phone"));
        assertTrue(((CompoundButton) main.findViewById(R.id.item_tab_menu)).isChecked());
    }

    /** The open-table pane opens at its top, "Choose a table" whole, though its remarks field takes the focus. */
    @Test
    public void openTablePaneOpensAtItsTop() {
        main = login("waiter01", "123456");
        // The open-table form is present straight after login, with no table tapped, once its view
        // is built.
        await(() -> openForm() != null && openForm().getView() != null);
        View open = openForm().getView();
        frames(open);
        picture(open, "open-table-pane");
        whole(open.findViewById(R.id.item_seclect_table));
        // the remarks field, which the pane focuses, is on screen; the member field below the keypad a scroll away
        assertTrue(open.findViewById(R.id.et_content).isFocused());
        whole(open.findViewById(R.id.et_content));
        // The ScrollView is the parent of item_layout. Scrolling to its child's height moves it to
        // the bottom, where the member field is.
        ScrollView form = (ScrollView) open.findViewById(R.id.item_layout).getParent();
        form.scrollTo(0, form.getChildAt(0).getHeight());
        idle();
        picture(open, "open-table-pane-scrolled");
        whole(open.findViewById(R.id.et_search));
    }

    @Test
    public void memberHintFitsAndOpensWithTheMemberInEnglish() {
        memberHintFitsAndOpensWithTheMember("en");
    }

    @Test
    public void memberHintFitsAndOpensWithTheMemberInChinese() {
        // The locale is stored before memberForm logs in, so the form is built in Chinese.
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        memberHintFitsAndOpensWithTheMember("zh");
    }

    /** The member field's hint reads whole on one line, and the member found there opens the table. */
    private void memberHintFitsAndOpensWithTheMember(String language) {
        View form = memberForm();
        frames(form);
        picture(form, "open-table-member-hint-" + language);
        EditText search = form.findViewById(R.id.et_search);
        whole(search);
        String hint = search.getHint().toString();
        // The room is the field's width less its compound paddings, the space the hint is drawn
        // in.
        int room = search.getWidth() - search.getCompoundPaddingLeft() - search.getCompoundPaddingRight();
        assertTrue(hint + " is cut to " + room + " px", search.getPaint().measureText(hint) <= room);
        type(search, "0123456789");
        touch(form.findViewById(R.id.btn_search));
        await(() -> "Daniel Wong".equals(text(form, R.id.item_account_name)));
        assertEquals("0123456789", startOrderMember(form));
    }


    /** A second member search that finds no one leaves no member on the table: its number was mistyped. */
    @Test
    public void aMemberNotFoundOnASecondSearchIsNotAttached() {
        View form = memberForm();
        EditText search = form.findViewById(R.id.et_search);
        type(search, "0123456789");
        touch(form.findViewById(R.id.btn_search));
        await(() -> "Daniel Wong".equals(text(form, R.id.item_account_name)));
        // One more digit after the found number gives a number no member has. That search fails,
        // and the member shown earlier must be dropped.
        type(search, "0");
        touch(form.findViewById(R.id.btn_search));
        await(() -> "Member not found".equals(ShadowToast.getTextOfLatestToast()));
        // The order opens with an empty member_phone, not the earlier number.
        assertEquals("", startOrderMember(form));
    }

    /** A status tab with no tables shows its own empty text, not the all-tables one with its follow button. */
    @Test
    public void anEmptyStatusTabShowsItsOwnEmptyText() {
        main = login("waiter01", "123456");
        Fragment page = page(0);
        // With no table opened, status tab 2 has no tables.
        status(page, 2);
        String empty = text(page.getView(), R.id.tv_empty_title);
        // The text must begin with "No " and differ from the all-tables empty text.
        assertTrue(empty, empty.startsWith("No ") && !main.getString(R.string.no_table_tips).equals(empty));
        assertTrue(!page.getView().findViewById(R.id.btn_empty).isShown());
    }

    /** In Chinese, every table tile's seats, free and seated up to 99, and a dish tile's "not on sale now" read whole on one line. */
    @Test
    public void seatsAndNotOnSaleReadOnOneLineInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        // A past sell date range takes the first dish of the first category off sale, so its tile
        // shows the not-on-sale tag.
        StubServer.store().seed().getJSONArray("categories").getJSONObject(0).getJSONArray("dishSimpleVOS").getJSONObject(0)
                .put("sell_date", "2000-01-01/2000-01-02");
        JSONArray hall = StubServer.store().seed().getJSONArray("areas").getJSONObject(0).getJSONArray("tables");
        // Seat counts of 10, 12 and 99 on the second to fourth Hall tables, and 11 and 99 diners
        // on tables 1 and 4, give two-digit numbers on both the free and the seated labels.
        hall.getJSONObject(1).put("table_can_sit", 10);
        hall.getJSONObject(2).put("table_can_sit", 12);
        hall.getJSONObject(3).put("table_can_sit", 99);
        api("app/waiter/order/open", "table_id", 1, "diner_num", 11);
        api("app/waiter/order/open", "table_id", 4, "diner_num", 99);
        main = login("waiter01", "123456");
        RecyclerView grid = page(0).getView().findViewById(R.id.recyclerView);
        picture(grid, "tables-zh");
        assertEquals(6, names(page(0)).size());
        // A1 was opened for 11 diners, so its seated label reads the 11 inside the Chinese
        // wording.
        assertEquals("已坐11人", text(rowOf(withText(grid, "A1")), R.id.table_sit_person_num));
        for (String table : names(page(0))) {
            oneLine(rowOf(withText(grid, table)).findViewById(R.id.table_person_num));
            TextView seated = rowOf(withText(grid, table)).findViewById(R.id.table_sit_person_num);
            // Some tiles hide the seated label, so it is checked only where shown.
            if (seated.isShown()) {
                oneLine(seated);
            }
        }
        // A1 is open, so tapping it leads to the menu list, where the off-sale tag is looked for.
        touch(rowOf(withText(grid, "A1")));
        await(() -> menuPane("/menu/list/fragment") != null && find(menuPane("/menu/list/fragment").getView(), R.id.item_tag_beyond_time) != null);
        View dishes = menuPane("/menu/list/fragment").getView();
        picture(dishes, "dish-tile-not-on-sale-zh");
        oneLine((TextView) find(dishes, R.id.item_tag_beyond_time));
    }

    /** Asserts that the label shows whole, its text on one line that it holds. */
    private static void oneLine(TextView t) {
        whole(t);
        assertEquals(t.getText().toString(), 1, t.getLineCount());
        // getLineWidth(0) is the laid-out width of the only line, and it must fit within the width
        // less padding.
        assertTrue(t.getText() + " is cut", t.getLayout().getLineWidth(0) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
    }

    @Test
    public void openingChecksTableAndDiners() {
        main = login("waiter01", "123456");
        View form = openForm().getView();
        // With no table chosen, starting is refused before anything else is checked.
        click(form, R.id.btn_start_order);
        assertEquals(main.getString(R.string.select_a_table), ShadowToast.getTextOfLatestToast());

        tap(page(0), "A1");
        // key_clear empties the diner count, so starting then fails on the minimum.
        click(form, R.id.key_clear);
        later();
        click(form, R.id.btn_start_order);
        assertEquals(main.getString(R.string.min_person_num), ShadowToast.getTextOfLatestToast());

        // Keys 1, 2 and 3 would make 123. The form refuses going past the maximum, and the count
        // is left at 99.
        click(form, R.id.key_1);
        click(form, R.id.key_2);
        click(form, R.id.key_3);
        assertEquals(main.getString(R.string.max_person_num), ShadowToast.getTextOfLatestToast());
        assertEquals("99", text(form, R.id.item_person_num));

        // Searching with an empty field asks for a member number.
        click(form, R.id.btn_search);
        assertEquals(main.getString(R.string.enter_vip_num), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_search)).setText("0100000000");
        later();
        click(form, R.id.btn_search);
        await(() -> "Member not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Member not found", ShadowToast.getTextOfLatestToast());
        // None of the refused steps created an order.
        assertTrue(StubServer.store().orders().isEmpty());
    }

    @Test
    public void pickingAFreeTableFillsTheForm() {
        open(1);
        main = login("waiter01", "123456");
        View form = openForm().getView();
        List<String> free = pick("B1");
        // Table 1 is opened first, so 5 of the 6 tables are free.
        assertEquals(5, free.size());
        assertEquals("B1", text(form, R.id.item_seclect_table));
        assertTrue(openForm().isVisible());
    }

    @Test
    public void tablesInUseLeadToTheirOrder() {
        order(1);
        open(3);
        main = login("waiter01", "123456");
        // A3 is open with nothing ordered, and it leads to the menu with the cart pane. A1 has an
        // order, and after returning to Home it leads to the pending orders pane.
        tap(page(0), "A3");
        await(() -> menuPane("/menu/list/fragment") != null);
        assertTrue(((CompoundButton) main.findViewById(R.id.item_tab_menu)).isChecked());
        assertTrue(menuPane("/shop/cart/fragment").isVisible());

        click(main.getWindow().getDecorView(), R.id.item_tab_home);
        idle();
        tap(page(0), "A1");
        await(() -> menuPane("/pending/orders/fragment") != null);
        assertTrue(menuPane("/pending/orders/fragment").isVisible());
    }

    @Test
    public void aNewWaiterFollowsAllOrSomeTables() {
        main = login("waiter02", "123456");
        page(0);
        // This waiter is shown the follow dialog on the board. Choosing to follow some tables
        // opens a sheet listing two areas.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAttentionTableDialog);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.item_part_table);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
        RecyclerView areas = sheet.getView().findViewById(R.id.recyclerView);
        await(() -> areas.getChildCount() == 2);
        idle();
        RecyclerView hall = areas.getChildAt(0).findViewById(R.id.recyclerView);
        // The third tile in the Hall list is A3. Ticking it adds 2 to table 3's followers and
        // leaves table 1's empty.
        CompoundButton a3 = hall.getChildAt(2).findViewById(R.id.item_check);
        assertEquals("A3", a3.getText().toString());
        a3.performClick();
        await(() -> followers(3).contains(2));
        assertEquals("[2]", followers(3).toString());
        assertEquals("[]", followers(1).toString());

        // Following all then adds 2 to every table from 1 to 6.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.item_all_table);
        await(() -> followers(1).contains(2));
        for (int table = 1; table <= 6; table++) {
            assertTrue(followers(table).contains(2));
        }
    }

    @Test
    public void followingAllWithNoTablesSaysSo() {
        // With the areas cleared there are no tables, so following all opens a tips dialog
        // instead.
        StubServer.store().seed().getJSONArray("areas").clear();
        main = login("waiter02", "123456");
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomAttentionTableDialog);
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.item_all_table);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomTipsDialog);
        assertEquals(main.getString(R.string.no_avaliable_attention_table),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.item_msg));
    }

    @Test
    public void aPaidTableShowsItsOrderIsPrintedThenCleared() {
        paid(2);
        main = login("waiter01", "123456");
        tap(page(0), "A2");
        // The paid table's sheet offers four actions, in this order.
        assertEquals(Arrays.asList(main.getString(R.string.clear_all_now), main.getString(R.string.order_detail),
                main.getString(R.string.print_jiezhang_list), main.getString(R.string.share_table)), actions());
        action(R.string.print_jiezhang_list);
        await(() -> !StubServer.printJobs().isEmpty());
        // The print action yields exactly one job.
        assertEquals(1, StubServer.printJobs().size());

        tap(page(0), "A2");
        action(R.string.order_detail);
        await(() -> home().getChildFragmentManager().findFragmentByTag("/order/detail/fragment") != null);
        assertTrue(home().getChildFragmentManager().findFragmentByTag("/order/detail/fragment").isVisible());

        tap(page(0), "A2");
        action(R.string.clear_all_now);
        // Clearing marks the order cleaned, so orderOn finds none. The free status tab then lists
        // all 6 tables again.
        await(() -> orderOn(2) == null);
        Fragment page = page(0);
        status(page, 1);
        await(() -> names(page).size() == 6);
        assertEquals(6, names(page).size());
    }

    @Test
    public void sharingATableOpensASecondOrderOnIt() {
        paid(2);
        main = login("waiter01", "123456");
        tap(page(0), "A2");
        action(R.string.share_table);
        await(() -> ((CompoundButton) main.findViewById(R.id.item_tab_menu)).isChecked());
        // The share action adds a second order on the same table.
        assertEquals(2, StubServer.store().orders().size());

        click(main.getWindow().getDecorView(), R.id.item_tab_home);
        await(() -> names(page(0)).contains("A2-1"));
        tap(page(0), "A2-1");
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
        assertEquals("ShareTableFragment", sheet.getClass().getSimpleName());
        // Waits for three rows, of which names reads the two table names.
        await(() -> ((RecyclerView) sheet.getView().findViewById(R.id.recyclerView)).getChildCount() == 3);
        assertEquals("[A2-1, A2-2]", names(sheet).toString());
    }

    @Test
    public void anOrderMovesToAnotherTable() {
        order(1);
        main = login("waiter01", "123456");
        tap(page(0), "A1");
        await(() -> menuPane("/pending/orders/fragment") != null && menuPane("/pending/orders/fragment").getView() != null);
        idle();
        later();
        // The change-order button on the pending pane goes back to the Home tab, where the form is
        // titled for changing the order.
        click(menuPane("/pending/orders/fragment").getView(), R.id.item_changeorder);
        await(() -> ((CompoundButton) main.findViewById(R.id.item_tab_home)).isChecked());
        View form = openForm().getView();
        assertTrue(texts(form.findViewById(R.id.top_bar)).contains(main.getString(R.string.Changeorder)));
        assertEquals("A1", text(form, R.id.item_seclect_table));

        pick("B2");
        assertEquals("B2", text(form, R.id.item_seclect_table));
        click(form, R.id.btn_start_order);
        // Table id 6 is the one picked as B2, as the table_name check confirms.
        await(() -> StubServer.store().orders().values().iterator().next().getIntValue("table_id") == 6);
        assertEquals("B2", StubServer.store().orders().values().iterator().next().getString("table_name"));
        await(() -> ((CompoundButton) main.findViewById(R.id.item_tab_menu)).isChecked());
        assertTrue(menuPane("/pending/orders/fragment").isVisible());
    }

    private Fragment home() {
        return main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_HOME");
    }

    private Fragment board() {
        return home().getChildFragmentManager().findFragmentByTag("/tables/fragment");
    }

    /** The open-table form of table A2, scrolled to its member search. */
    private View memberForm() {
        main = login("waiter01", "123456");
        tap(page(0), "A2");
        View form = openForm().getView();
        ScrollView scroll = (ScrollView) form.findViewById(R.id.item_layout).getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        return form;
    }

    /** Opens the table from its form and gives the member phone that the new order carries. */
    private String startOrderMember(View form) {
        touch(form.findViewById(R.id.btn_start_order));
        await(() -> ((CompoundButton) main.findViewById(R.id.item_tab_menu)).isChecked());
        return StubServer.store().orders().values().iterator().next().getString("member_phone");
    }

    private Fragment openForm() {
        return home().getChildFragmentManager().findFragmentByTag("/open/table/fragment");
    }

    private Fragment menuPane(String tag) {
        Fragment menu = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MENU");
        // Gives null while the menu fragment is absent, so await conditions can call it before the
        // menu opens.
        return menu == null ? null : menu.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The board's page of the area tab given (0 = all areas), once its grid is filled. */
    private Fragment page(int area) {
        Fragment[] page = new Fragment[1];
        // Up to three await rounds. The array lets the lambda hand out the page it found.
        for (int i = 0; i < 3 && page[0] == null; i++) {
            await(() -> (page[0] = shownPage(area)) != null);
        }
        idle();
        // Looked up again after idle, so the returned page is the one shown after pending work has
        // run.
        page[0] = shownPage(area);
        assertNotNull("no tables shown", page[0]);
        return page[0];
    }

    private Fragment shownPage(int area) {
        // Every missing step returns null, which lets this serve as an await condition. Each call
        // also switches the pager to the requested area.
        if (home() == null || board() == null || board().getView() == null) {
            return null;
        }
        ViewPager pager = board().getView().findViewById(R.id.ll_content_view);
        // The adapter must be the tab layout's FragmentStatePagerItemAdapter and must hold index
        // area, which counts from 0.
        if (!(pager.getAdapter() instanceof FragmentStatePagerItemAdapter) || pager.getAdapter().getCount() <= area) {
            return null;
        }
        pager.setCurrentItem(area);
        Fragment page = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(area);
        if (page == null || page.getView() == null) {
            return null;
        }
        // A page whose grid has no rows yet counts as not shown.
        return ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getChildCount() > 0 ? page : null;
    }

    private static JSONArray followers(int table) {
        // Searches every area's tables by table_id and returns null when none matches.
        for (Object a : StubServer.store().seed().getJSONArray("areas")) {
            for (Object o : ((JSONObject) a).getJSONArray("tables")) {
                if (((JSONObject) o).getIntValue("table_id") == table) {
                    return ((JSONObject) o).getJSONArray("followers");
                }
            }
        }
        return null;
    }

    /** The open order of the table on the server, or null. */
    private static JSONObject orderOn(int table) {
        for (JSONObject o : StubServer.store().orders().values()) {
            // Cleaned orders are skipped, so a cleared table gives null.
            if (o.getIntValue("table_id") == table && !o.getBooleanValue("cleaned")) {
                return o;
            }
        }
        return null;
    }

    /** Picks the table on the open-table form's free-table list; answers every free table listed. */
    private List<String> pick(String table) {
        click(openForm().getView(), R.id.item_seclect_table);
        Fragment select = home().getChildFragmentManager().findFragmentByTag("/select_table/fragment");
        RecyclerView areas = select.getView().findViewById(R.id.recyclerView);
        // Waits until every area row is bound, since the scan below reads only child views.
        await(() -> areas.getAdapter().getItemCount() > 0 && areas.getChildCount() == areas.getAdapter().getItemCount());
        idle();
        List<String> free = new ArrayList<>();
        View found = null;
        for (int i = 0; i < areas.getChildCount(); i++) {
            RecyclerView inner = areas.getChildAt(i).findViewById(R.id.recyclerView);
            for (int j = 0; j < inner.getChildCount(); j++) {
                TextView t = inner.getChildAt(j).findViewById(R.id.item_check);
                free.add(t.getText().toString());
                // Matched as a prefix followed by a space, because the labels hold the name and
                // then more text. The space keeps B1 from matching a longer name such as B10.
                if (t.getText().toString().startsWith(table + " ")) {
                    found = t;
                }
            }
        }
        assertNotNull(table + " not in " + free, found);
        found.performClick();
        idle();
        return free;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Depth-first collection of every TextView's text under root, so nested labels in the top
        // bar are found.
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private List<String> actions() {
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.item_title));
        }
        return out;
    }

    private void action(int titleId) {
        String title = main.getString(titleId);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.item_title))) {
                list.getChildAt(i).findViewById(R.id.item_title).performClick();
                idle();
                return;
            }
        }
        // Reached only when no row carries the title, so a missing action fails the test.
        throw new AssertionError("no action " + title);
    }

    private static List<String> names(Fragment page) {
        RecyclerView grid = page.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.table_name);
            // Rows with no name view or with hidden content are left out of the list.
            if (name != null && grid.getChildAt(i).findViewById(R.id.ll_table_content).getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void status(Fragment page, int index) {
        ((ViewPager) page.getView().findViewById(R.id.middle_viewpager)).setCurrentItem(index);
        idle();
    }

    private void tap(Fragment page, String table) {
        RecyclerView grid = page.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.table_name);
            if (name != null && table.equals(name.getText().toString())) {
                later();
                grid.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // The message lists the names shown, to make a missing table easy to spot.
        throw new AssertionError("no table " + table + " in " + names(page));
    }

    private static List<String> tabs(SmartTabLayout tabs) {
        // The tab strip is the layout's first child, with one TextView per tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            out.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** Opens the table for two through the server, as another device would. */
    private static void open(int table) {
        api("app/waiter/order/open", "table_id", table, "diner_num", 2);
    }

    /** Orders on the table and pays it in cash; the business keeps paid tables seated until cleared. */
    private static void paid(int table) {
        StubServer.store().seed().getJSONObject("business").put("clean_table_type", "0");
        order(table);
        // Pays 20 in cash against the 12.00 order.
        api("app/waiter/order/cashpay", "table_id", table, "float_param", 20);
    }

    /** Opens the table and orders one Fried Rice (12.00) on it. */
    private static void order(int table) {
        open(table);
        // Adds dish 101 to the table's cart, then submits the order.
        api("app/waiter/cart/onedishadd", "table_id", table, "str_param", 101, "param2", 1);
        api("app/waiter/order/ordering", "table_id", table);
    }

    private static JSONObject api(String path, Object... kv) {
        JSONObject body = new JSONObject();
        // Keys and values alternate in kv, so an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        try {
            // Posts straight to the stub server on localhost at its second port, bypassing the
            // app.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORTS[1] + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject res = JSON.parseObject(c.getInputStream(), JSONObject.class);
            // A code below 1 fails the test, with the whole response as the message.
            assertTrue(res.toJSONString(), res.getIntValue("code") >= 1);
            return res;
        } catch (java.io.IOException e) {
            // IO failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
