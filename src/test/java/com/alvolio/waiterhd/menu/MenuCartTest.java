/*
 * Exercises the Menu tab and the cart of an opened table against the stub server. It covers
 * browsing and searching dishes; adding plain, optioned, weighed, set-meal, temporary and scanned
 * dishes; changing quantities; and placing orders, including queue-mode counter orders. Each test
 * acts through the views, then waits with slow for the server's stored order and asserts on its
 * JSON and on the panes. Tests that need a different menu, reason list or business mode rewrite
 * the seed in StubServer.store() before openTable or login, so the app loads the changed data.
 * Private helpers find shown views, pick placed lines by status, build optional groups as JSON
 * text and drag the set sheet's column with synthetic touches.
 */
package com.alvolio.waiterhd.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.ScanDishActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.message.MessagesTest;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import stubserver.MessageApi;
import stubserver.StubServer;

/** The Menu tab's dish list, option sheets and the cart of an opened table. */
public class MenuCartTest extends OpenTableTest {

    @Test
    public void browseCategoriesAndSearch() {
        openTable();
        // a category reads its English name and then its Chinese one
        assertNotNull(text(view("/menu/list/fragment", R.id.flow_tagroot), "Mains 主食"));
        // The first category holds three dishes, and Fried Rice is priced 12.00.
        assertEquals(3, grid().getAdapter().getItemCount());
        assertEquals("12.00", ((TextView) tile("Fried Rice").findViewById(R.id.item_price)).getText().toString());
        showCategory(1);
        // The second category holds two dishes.
        assertEquals(2, grid().getAdapter().getItemCount());
        tile("Coffee");
        ((EditText) view("/menu/list/fragment", R.id.et_search)).setText("fish");
        view("/menu/list/fragment", R.id.btn_search).performClick();
        // Searching "fish" narrows the grid to a single tile, Grilled Fish.
        slow(() -> grid().getAdapter().getItemCount() == 1);
        tile("Grilled Fish");
    }

    @Test
    public void quickAddThenSubmitTheOrder() {
        openTable();
        showCategory(1);
        tile("Iced Tea").findViewById(R.id.item_shop_btn).performClick();
        // The first quick add must land before the second, so the second merges into the same
        // line.
        slow(() -> cartLine(201) != null);
        tile("Iced Tea").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(201) != null && cartLine(201).getIntValue("dish_num") == 2);
        // Two Iced Teas at 4.50 each give a line total of 2 × 4.50 = 9.0.
        assertEquals(9.0, cartLine(201).getDoubleValue("dish_total_price"), 0.001);
        publishCart();
        slow(() -> ((TextView) view("/shop/cart/fragment", R.id.tv_total_price)).getText().toString().contains("9"));
        assertTrue(((TextView) view("/shop/cart/fragment", R.id.tv_total_price)).getText().toString().contains("9"));
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        // Ordering moves the cart into dish_data and empties the cart; the two teas were one line,
        // so dish_data holds one entry.
        slow(() -> !order().getJSONObject("dish_data").isEmpty());
        JSONObject placed = order();
        assertTrue(placed.getJSONObject("cart").isEmpty());
        assertEquals(1, placed.getJSONObject("dish_data").size());
        slow(() -> pane("/pending/orders/fragment") != null);
        assertNotNull(pane("/pending/orders/fragment"));
    }

    @Test
    public void aDishIsReturnedAndGivenWhereNoReasonsAreSet() {
        JSONObject reasons = StubServer.store().seed().getJSONObject("dict");
        // Both reason lists are emptied in the seed before openTable, so returning or giving a
        // dish offers no reason to pick.
        reasons.getJSONObject("returndish").getJSONArray("list").clear();
        reasons.getJSONObject("givedish").getJSONArray("list").clear();
        openTable();
        showCategory(1);
        addToCart("Iced Tea", 201, 2);
        touch(view("/shop/cart/fragment", R.id.item_order_now));
        slow(() -> pane("/pending/orders/fragment") != null && shown(R.id.item_btn_back_dish) != null);
        touch(shown(R.id.item_btn_back_dish));
        slow(() -> shown(R.id.btn_back_dish) != null);
        touch(shown(R.id.btn_back_dish));
        // A returned line takes dish_status 2 and a given line status 3, each with an empty
        // dish_reason.
        slow(() -> placedLine(2) != null);
        assertEquals("", placedLine(2).getString("dish_reason"));
        slow(() -> shown(R.id.item_btn_give_dish) != null);
        touch(shown(R.id.item_btn_give_dish));
        slow(() -> shown(R.id.btn_giving_dish) != null);
        touch(shown(R.id.btn_giving_dish));
        slow(() -> placedLine(3) != null);
        assertEquals("", placedLine(3).getString("dish_reason"));
    }

    /** The shown view of that id. */
    private View shown(int id) {
        // The search starts at the activity's decor view, and isShown demands that the view and
        // all its ancestors be visible, so a same-id view in a hidden pane is skipped.
        return find(main.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    /** The placed order's line in that dish status, or null. */
    private JSONObject placedLine(int status) {
        // Returns the first dish_data line with that status, in the map's iteration order.
        for (Object l : order().getJSONObject("dish_data").values()) {
            if (((JSONObject) l).getIntValue("dish_status") == status) {
                return (JSONObject) l;
            }
        }
        return null;
    }

    @Test
    public void dishWithOptionsOpensItsDetailSheet() {
        openTable();
        // Beef Noodles has options, so tapping its picture opens the detail sheet rather than
        // adding it straight away.
        tile("Beef Noodles").findViewById(R.id.item_avatar).performClick();
        idle();
        Fragment detail = sheet();
        assertEquals("FoodDetailFragment", detail.getClass().getSimpleName());
        ((EditText) detail.getView().findViewById(R.id.et_content)).setText("less salt");
        detail.getView().findViewById(R.id.btn_add_cart).performClick();
        slow(() -> cartLine(102) != null);
        assertEquals("less salt", cartLine(102).getString("dish_remark"));
        // The remark is stored as dish_remark, and the line costs 15.0, the price of the default
        // option.
        assertEquals(15.0, cartLine(102).getDoubleValue("dish_total_price"), 0.001);
    }

    @Test
    public void fixedSetMeal() {
        openTable();
        showCategory(2);
        tile("Lunch Set").findViewById(R.id.item_avatar).performClick();
        idle();
        // Lunch Set is a fixed set, so its sheet lets the dish be added without choices.
        assertEquals("GudingFragment", sheet().getClass().getSimpleName());
        sheet().getView().findViewById(R.id.btn_add_cart).performClick();
        slow(() -> cartLine(301) != null);
        assertEquals(15.0, cartLine(301).getDoubleValue("dish_total_price"), 0.001);
    }

    @Test
    public void optionalSetMealNeedsEverySlot() {
        openTable();
        showCategory(2);
        tile("Combo Choice").findViewById(R.id.item_avatar).performClick();
        idle();
        Fragment zixuan = sheet();
        assertEquals("ZixuanFragment", zixuan.getClass().getSimpleName());
        View add = zixuan.getView().findViewById(R.id.btn_add_cart);
        // Add stays disabled until every required group has a pick; the loop then takes the first
        // dish of each of the two groups.
        assertFalse(add.isEnabled());
        RecyclerView groups = zixuan.getView().findViewById(R.id.zixuan_rv);
        for (int g = 0; g < 2; g++) {
            plus(groups, g, 0).performClick();
            idle();
        }
        assertTrue(add.isEnabled());
        add.performClick();
        slow(() -> cartLine(302) != null);
        // The set's price is 18.0 whatever dishes are picked.
        assertEquals(18.0, cartLine(302).getDoubleValue("dish_total_price"), 0.001);
    }

    /** A set with no required group lists its optional groups from the top, Coffee's + on screen. */
    @Test
    public void setMealSheetListsItsOptionalGroupsFromTheTop() {
        openTable();
        showCategory(2);
        touch(tile("Combo Choice").findViewById(R.id.item_avatar));
        View sheet = sheet().getView();
        frames(sheet);
        picture(sheet, "set-meal-sheet");
        RecyclerView groups = sheet.findViewById(R.id.zixuan_rv);
        int[] list = new int[2];
        int[] row = new int[2];
        ((View) groups.getParent()).getLocationInWindow(list);
        groups.getChildAt(0).getLocationInWindow(row);
        // The first group row's top equals the top of the list's parent, so no gap sits above the
        // optional groups.
        assertEquals(list[1], row[1]);
        // whole is applied to the second group's second +, Coffee, before the taps.
        whole(plus(groups, 1, 1));
        touch(plus(groups, 0, 0));
        touch(plus(groups, 1, 1));
        touch(sheet.findViewById(R.id.btn_add_cart));
        slow(() -> cartLine(302) != null);
        // The picked Coffee appears in the saved line's optional_list.
        assertTrue(cartLine(302).getString("optional_list").contains("Coffee"));
    }

    /** A set with included dishes and three optional groups shows them all in the one scroll and is added. */
    @Test
    public void setMealShowsEveryOptionalGroup() {
        // Combo Choice becomes a set of 26.00 with two included dishes and three optional groups
        StubServer.store().seed().getJSONArray("categories").getJSONObject(2).getJSONArray("dishSimpleVOS").getJSONObject(1)
                .fluentPut("dish_price", 26.0).fluentPut("original_price", 26.0).fluentPut("member_price", 25.0)
                .fluentPut("suits_list", JSON.parseArray("[{dish_id: 101, dish_name: 'Fried Rice', dish_price: 12.0, least_number: 1,"
                        + " buy_number: 1, weight_spec: '0', for_suits: 1}, {dish_id: 201, dish_name: 'Iced Tea', dish_price: 4.5,"
                        + " least_number: 1, buy_number: 1, weight_spec: '0', for_suits: 1}]"))
                .fluentPut("optional_list", JSON.parseArray("[" + group(1, "Main", 1, 102, "Beef Noodles", 103, "Grilled Fish", 104,
                        "Chicken Curry") + "," + group(2, "Drink", 1, 201, "Iced Tea", 202, "Coffee") + "," + group(3, "Side", 2, 401,
                        "Spring Rolls", 402, "Fries", 403, "Salad") + "]"));
        // The seed above makes the set cost 26.00 and gives it groups of Main (max 1), Drink (max
        // 1) and Side (max 2).
        openTable();
        showCategory(2);
        touch(tile("Combo Choice").findViewById(R.id.item_avatar));
        View sheet = sheet().getView();
        frames(sheet);
        RecyclerView groups = sheet.findViewById(R.id.zixuan_rv);
        // All three groups are rendered as rows of the list at once.
        assertEquals(3, groups.getChildCount());
        // The grandparent of the group list is the scrolling column that reach drags.
        View column = (View) groups.getParent().getParent();
        // The picks are Chicken Curry, Coffee, Spring Rolls and Salad; 1 + 1 + 2 = 4 picks fill
        // every group, hence "0 more to choose".
        touch(reach(column, plus(groups, 0, 2)));
        touch(reach(column, plus(groups, 1, 1)));
        touch(reach(column, plus(groups, 2, 0)));
        touch(reach(column, plus(groups, 2, 2)));
        picture(sheet, "set-meal-three-groups");
        assertEquals("0 more to choose", text(sheet, R.id.item_unselect_num));
        View add = sheet.findViewById(R.id.btn_add_cart);
        assertTrue(add.isEnabled());
        touch(add);
        slow(() -> cartLine(302) != null);
        // The picked dishes carry dish_price 0, so the line stays at the set's 26.0.
        assertEquals(26.0, cartLine(302).getDoubleValue("dish_total_price"), 0.001);
        List<String> chosen = new ArrayList<>();
        // The chosen names are collected in group order, then dish order, which is the order the
        // assertion expects.
        for (Object g : cartLine(302).getJSONArray("optional_list")) {
            for (Object d : ((JSONObject) g).getJSONArray("dishes")) {
                if (((JSONObject) d).getIntValue("buy_number") > 0) {
                    chosen.add(((JSONObject) d).getString("dish_name"));
                }
            }
        }
        assertEquals(Arrays.asList("Chicken Curry", "Coffee", "Spring Rolls", "Salad"), chosen);
    }

    /** An optional group of the set: each dish given by its id and name. */
    private static String group(int g, String name, int max, Object... dishes) {
        // The JSON is written with unquoted keys and single quotes; the fastjson parser the test
        // calls reads it.
        StringBuilder s = new StringBuilder("{group_name: '" + name + "', max_count: " + max + ", re_select: '0', dishes: [");
        // dishes alternate id and name, so an odd count would index past the end.
        for (int i = 0; i < dishes.length; i += 2) {
            // Each join_id is "302-group-dish", e.g. group 3 and dish 401 give "302-3-401".
            s.append(i == 0 ? "" : ",").append("{dish_id: ").append(dishes[i]).append(", dish_name: '").append(dishes[i + 1])
                    .append("', dish_price: 0, least_number: 1, buy_number: 0, maxCount: 1, weight_spec: '0', join_id: '302-")
                    .append(g).append('-').append(dishes[i]).append("'}");
        }
        return s.append("]}").toString();
    }

    /** Drags the set's dish column up by a finger, as often as it takes for the view to show whole. */
    private static View reach(View column, View v) {
        Rect r = new Rect();
        // At most five drags; the loop stops once the view's visible rect is as tall as the view
        // itself, and v is returned even if it never shows whole.
        for (int i = 0; i < 5 && !(v.getGlobalVisibleRect(r) && r.height() == v.getHeight()); i++) {
            // r is reused to hold the column's on-screen bounds, from which each drag starts.
            column.getGlobalVisibleRect(r);
            long t = SystemClock.uptimeMillis();
            for (int step = 0; step <= 12; step++) {
                // Thirteen events make one drag: DOWN at step 0, MOVE for steps 1 to 11 and UP at
                // step 12.
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // The finger starts 50 px above the column's bottom and rises 25 px a step, 40 ms
                // apart; min(step, 11) keeps UP at step 11's height, so the drag spans 275 px.
                MotionEvent e = MotionEvent.obtain(t, t + 40 * step, action, r.exactCenterX(), r.bottom - 50 - 25 * Math.min(step, 11), 0);
                // Dispatching from the root view sends the events down the normal touch path to
                // whichever child takes them.
                column.getRootView().dispatchTouchEvent(e);
                e.recycle();
            }
            // Each drag ends with frames so the scroll is laid out before the next visibility
            // check.
            frames(column);
        }
        return v;
    }

    /** A dish tile's "Not on sale now" reads whole on one line. */
    @Test
    public void notOnSaleNowReadsOnOneLine() {
        // The first dish gets a sell_date range that has already ended, so its tile shows the
        // not-on-sale label.
        StubServer.store().seed().getJSONArray("categories").getJSONObject(0).getJSONArray("dishSimpleVOS").getJSONObject(0)
                .put("sell_date", "2000-01-01/2000-01-02");
        openTable();
        TextView label = tile("Fried Rice").findViewById(R.id.item_tag_beyond_time);
        picture(grid(), "dish-tile-not-on-sale");
        whole(label);
        assertEquals(1, label.getLineCount());
        // The label's single line must fit within the label's width minus its left and right
        // padding.
        assertTrue(label.getLayout().getLineWidth(0) <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());
    }

    @Test
    public void weighedDishNeedsAWeight() {
        openTable();
        tile("Grilled Fish").findViewById(R.id.item_avatar).performClick();
        idle();
        ((EditText) sheet().getView().findViewById(R.id.et_weight)).setText("0");
        sheet().getView().findViewById(R.id.btn_add_cart).performClick();
        idle();
        // A weight of 0 is refused with the enter_the_weight toast.
        assertEquals(main.getString(R.string.enter_the_weight), toast());
    }

    @Test
    public void cartQuantitiesRiseAndFallToRemoval() {
        openTable();
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(101) != null);
        publishCart();
        cartRow("Fried Rice").findViewById(R.id.btnIncrease).performClick();
        // Each wait follows one tap, so every + or − acts on the quantity the previous step left.
        slow(() -> cartLine(101).getIntValue("dish_num") == 2);
        idle();
        cartRow("Fried Rice").findViewById(R.id.btnDecrease).performClick();
        slow(() -> cartLine(101).getIntValue("dish_num") == 1);
        idle();
        cartRow("Fried Rice").findViewById(R.id.btnDecrease).performClick();
        // A − at one portion removes the line instead of leaving zero.
        slow(() -> cartLine(101) == null);
        assertTrue(order().getJSONObject("cart").isEmpty());
    }

    @Test
    public void cartRowsAndTheKitchenTicketSwitchHaveRoomOnScreen() {
        openTable();
        addToCart("Fried Rice", 101, 1);
        showCategory(1);
        addToCart("Iced Tea", 201, 1);
        showCategory(3);
        tile("Spring Rolls").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(401) != null);
        publishCart();
        RecyclerView rv = (RecyclerView) view("/shop/cart/fragment", R.id.recyclerview_items);
        for (String dish : new String[]{"Fried Rice", "Iced Tea", "Spring Rolls"}) {
            View row = cartRow(dish);
            // Each row must have a height and end within the list's height, and both of its
            // stepper buttons must have a height.
            assertTrue(dish, row.getHeight() > 0 && row.getBottom() <= rv.getHeight());
            assertTrue(dish, row.findViewById(R.id.btnDecrease).getHeight() > 0 && row.findViewById(R.id.btnIncrease).getHeight() > 0);
        }
        int[] at = new int[2];
        View check = view("/shop/cart/fragment", R.id.item_check);
        check.getLocationInWindow(at);
        // The kitchen-ticket switch must end within the window's height.
        assertTrue(check.getHeight() > 0 && at[1] + check.getHeight() <= main.getWindow().getDecorView().getHeight());
    }

    @Test
    public void clearTheCartFromTheActionSheet() {
        openTable();
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(101) != null);
        view("/shop/cart/fragment", R.id.right_btn).performClick();
        idle();
        RecyclerView actions = sheet().getView().findViewById(R.id.recyclerView);
        ((RecyclerView) actions).getChildAt(0).findViewById(R.id.item_title).performClick();
        slow(() -> messageDialog() != null);
        assertEquals(main.getString(R.string.isClearShopCart), ((TextView) messageDialog().findViewById(R.id.item_msg)).getText().toString());
        messageDialog().findViewById(R.id.item_sure).performClick();
        slow(() -> order().getJSONObject("cart").isEmpty());
        assertTrue(order().getJSONObject("cart").isEmpty());
    }

    @Test
    public void temporaryDishNeedsAName() {
        openTemporaryDish();
        // The name row of the temporary dish sheet reads "Dish name".
        assertEquals("Dish name", ((TextView) sheet().getView().findViewById(R.id.item_dish_name).findViewById(R.id.tv_name)).getText().toString());
        sheet().getView().findViewById(R.id.item_sure).performClick();
        idle();
        assertEquals(main.getString(R.string.enter_dish_name), toast());
    }

    @Test
    public void temporaryDishStandsInTheCart() {
        // The 800 typed as the price reaches the server as dish_price 8.0, as the later check
        // shows.
        View temp = openTemporaryDish();
        ((ItemSelectedAndEditView) temp.findViewById(R.id.item_dish_name)).setValue("Soup");
        ((ItemSelectedAndInputDecimalView) temp.findViewById(R.id.item_dish_price)).getEt_value().setText("800");
        // the stepper starts at one portion, its minus shown
        assertEquals("1", ((TextView) temp.findViewById(R.id.item_ele_btn).findViewById(R.id.etAmount)).getText().toString());
        assertTrue(temp.findViewById(R.id.item_ele_btn).findViewById(R.id.btnDecrease).getVisibility() == View.VISIBLE);
        // the first group and the first unit of their pickers
        for (int row : new int[]{R.id.item_dish_group, R.id.item_dish_unit}) {
            // Each picker is confirmed with OK on its first entry, which gives unit "plate" and
            // group "主食".
            MessagesTest.tap(((ItemSelectedAndEditView) temp.findViewById(row)).getClickRoot());
            idle();
            MessagesTest.tap(MessagesTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(android.R.string.ok)));
        }
        // its printers: the list offers the kitchen printers, none ticked; the first is chosen
        MessagesTest.tap(((ItemSelectedAndEditView) temp.findViewById(R.id.item_print_hou)).getClickRoot());
        idle();
        RecyclerView printers = temp.findViewById(R.id.recyclerview);
        // The printer list fills with two kitchen printers before the first, "Kitchen", is ticked.
        slow(() -> printers.getChildCount() == 2);
        assertEquals("Kitchen", ((TextView) printers.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        MessagesTest.tap(printers.getChildAt(0));
        // The first item_sure closes the printer list and the second saves the dish.
        MessagesTest.tap(temp.findViewById(R.id.item_sure));
        idle();
        MessagesTest.tap(temp.findViewById(R.id.item_sure));
        slow(() -> !order().getJSONObject("cart").isEmpty());
        JSONObject soup = (JSONObject) order().getJSONObject("cart").values().iterator().next();
        // endsWith is used because the stored name may carry text before "Soup".
        assertTrue(soup.getString("dish_name"), soup.getString("dish_name").endsWith("Soup"));
        assertEquals(8.0, soup.getDoubleValue("dish_price"), 0.001);
        assertEquals(1, soup.getIntValue("dish_num"));
        assertEquals("plate", soup.getString("unit_type"));
        assertEquals("主食", soup.getString("dish_second_name"));
        assertEquals(1, soup.getJSONArray("print_info").size());
        assertEquals("Kitchen", soup.getJSONArray("print_info").getJSONObject(0).getString("name"));
        publishCart();
        // The cart row is found under the full stored name.
        assertNotNull(cartRow(soup.getString("dish_name")));
    }

    @Test
    public void scanDishCodeInTheInputBox() {
        openTable();
        view("/menu/list/fragment", R.id.item_scan).performClick();
        idle();
        assertEquals("ScanDishFragment", sheet().getClass().getSimpleName());
        EditText box = sheet().getView().findViewById(R.id.item_edit);
        shadowOf(main).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Submitting an empty box shows the input_qr_code toast.
        assertEquals(main.getString(R.string.input_qr_code), toast());
        box.setText("123");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An unknown code gives the dish_qr_find_empty toast.
        slow(() -> main.getString(R.string.dish_qr_find_empty).equals(toast()));
        assertEquals(main.getString(R.string.dish_qr_find_empty), toast());
        box.setText("6900000000101");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        slow(() -> cartLine(101) != null);
        // A known code adds one portion of its dish straight to the cart.
        assertEquals(1, cartLine(101).getIntValue("dish_num"));
    }

    @Test
    public void scanDishWithOptionsByCameraOpensItsDetailSheet() {
        openTable();
        // The camera feature and the permissions are granted so that the scan button starts
        // ScanDishActivity for a result instead of opening the input sheet.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        view("/menu/list/fragment", R.id.item_scan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        ScanDishActivity camera = Robolectric.buildActivity(ScanDishActivity.class, scan).setup().get();
        // QRCodeView.see hands the code to the running scanner, which then finishes the activity.
        assertTrue(QRCodeView.see("6900000000102"));
        slow(camera::isFinishing);
        // The camera's result is handed back to main, as the system would do when the activity
        // ends.
        shadowOf(main).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
        // Beef Noodles has options, so the scanned code opens its detail sheet.
        assertEquals("FoodDetailFragment", sheet().getClass().getSimpleName());
        assertEquals("Beef Noodles", ((TextView) sheet().getView().findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void cartAsksBelowTheLeastNumberAndAtZero() {
        openTable();
        showCategory(3);
        tile("Spring Rolls").findViewById(R.id.item_shop_btn).performClick();
        // A quick add of Spring Rolls gives two portions, its least number.
        slow(() -> cartLine(401) != null);
        publishCart();
        cartRow("Spring Rolls").findViewById(R.id.btnDecrease).performClick();
        slow(() -> messageDialog() != null);
        // A − below that least number asks with low_limit_dish_num, and cancelling leaves the
        // count at 2.
        assertEquals(main.getString(R.string.low_limit_dish_num), ((TextView) messageDialog().findViewById(R.id.item_msg)).getText().toString());
        messageDialog().findViewById(R.id.item_cancel).performClick();
        idle();
        assertEquals(2, cartLine(401).getIntValue("dish_num"));
        EditText count = cartRow("Spring Rolls").findViewById(R.id.etAmount);
        count.requestFocus();
        count.setText("0");
        // The main looper is advanced 600 ms so the work posted by the typed 0 runs before the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        slow(() -> messageDialog() != null);
        // A count of 0 asks sure_delete_dish, and confirming removes the line.
        assertEquals(main.getString(R.string.sure_delete_dish), ((TextView) messageDialog().findViewById(R.id.item_msg)).getText().toString());
        messageDialog().findViewById(R.id.item_sure).performClick();
        slow(() -> cartLine(401) == null);
        assertTrue(order().getJSONObject("cart").isEmpty());
    }

    @Test
    public void editACartLinesOptions() {
        Fragment edit = editCartLine("Beef Noodles", 102);
        ViewGroup specs = edit.getView().findViewById(R.id.item_specifications_content);
        ((ViewGroup) specs.getChildAt(0).findViewById(R.id.flow_tagroot)).getChildAt(1).performClick();
        edit.getView().findViewById(R.id.btn_add_cart).performClick();
        slow(() -> cartLine(102).getString("spec_detail").contains("Large"));
        assertEquals(20.0, cartLine(102).getDoubleValue("dish_total_price"), 0.001);
    }

    @Test
    public void cartLineOfAWeighedDishNeedsAWeight() {
        Fragment edit = editCartLine("Grilled Fish", 103);
        ((EditText) edit.getView().findViewById(R.id.et_weight)).setText("0");
        edit.getView().findViewById(R.id.btn_add_cart).performClick();
        // The zero weight is refused, and the line keeps its earlier spec_detail of "1.0".
        assertEquals(main.getString(R.string.enter_the_weight), toast());
        assertEquals("1.0", cartLine(103).getString("spec_detail"));
    }

    /** Adds the dish through its detail sheet, lets a quick add reload the cart, then taps the dish's cart row. */
    private Fragment editCartLine(String dish, int dishId) {
        openTable();
        tile(dish).findViewById(R.id.item_avatar).performClick();
        idle();
        sheet().getView().findViewById(R.id.btn_add_cart).performClick();
        slow(() -> cartLine(dishId) != null);
        // The quick add of Fried Rice lands as a second line before the first line's row is
        // tapped.
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(101) != null);
        publishCart();
        cartRow(dish).findViewById(R.id.item_avatar).performClick();
        // Waits until the sheet is the cart line's own detail sheet, not the one that added the
        // dish.
        slow(() -> "ShopCartFoodDetailFragment".equals(sheet().getClass().getSimpleName()));
        return sheet();
    }

    @Test
    public void clearButtonShowsTheWholeMenuAgain() {
        openTable();
        ((EditText) view("/menu/list/fragment", R.id.et_search)).setText("fish");
        view("/menu/list/fragment", R.id.btn_search).performClick();
        slow(() -> grid().getAdapter().getItemCount() == 1);
        view("/menu/list/fragment", R.id.iv_close).performClick();
        // The close icon empties the search box and restores all three tiles of the first
        // category.
        slow(() -> grid().getAdapter().getItemCount() == 3);
        assertEquals(3, grid().getAdapter().getItemCount());
        assertEquals("", ((EditText) view("/menu/list/fragment", R.id.et_search)).getText().toString());
    }

    @Test
    public void queueModeAsksBeforeOrderingWhileAnOrderIsUnpaid() {
        StubServer.store().seed().getJSONObject("business").put("business_model", "0");
        // An unpaid scan order is created before login, which makes the counter order trigger the
        // has_unpay_order_tips question.
        MessageApi.scanOrder(1, 102, 1);
        main = login("waiter01", "123456");
        awaitMenu();
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> counterOrder() != null && !counterOrder().getJSONObject("cart").isEmpty());
        publishCart();
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> messageDialog() != null);
        assertEquals(main.getString(R.string.has_unpay_order_tips), ((TextView) messageDialog().findViewById(R.id.item_msg)).getText().toString());
        messageDialog().findViewById(R.id.item_sure).performClick();
        // Confirming places the counter order with one line.
        slow(() -> !counterOrder().getJSONObject("dish_data").isEmpty());
        assertEquals(1, counterOrder().getJSONObject("dish_data").size());
    }

    @Test
    public void queueModeGoBackShowsTheUnpaidBill() {
        StubServer.store().seed().getJSONObject("business").put("business_model", "0");
        main = login("waiter01", "123456");
        awaitMenu();
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> counterOrder() != null && !counterOrder().getJSONObject("cart").isEmpty());
        later();
        publishCart();
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> pane("/pending/orders/fragment") != null);
        // The queue number is captured after the first order is placed.
        String bill = MainApplication.getQueue_num();
        click(text(main.getWindow().getDecorView(), main.getString(R.string.add_dish)));
        // Add dish returns to the cart pane; Iced Tea missing from the grid shows the first
        // category is back.
        slow(() -> pane("/shop/cart/fragment") != null && find(grid(), "Iced Tea") == null);
        showCategory(1);
        tile("Iced Tea").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> !counterOrder().getJSONObject("cart").isEmpty());
        publishCart();
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> messageDialog() != null);
        // Cancelling the unpaid-order question returns to the pending pane without placing the
        // second cart.
        messageDialog().findViewById(R.id.item_cancel).performClick();
        slow(() -> pane("/pending/orders/fragment") != null);
        assertEquals("001", bill);
        assertEquals(bill, MainApplication.getQueue_num());
        // The bill keeps number "001" and shows 12.00, one Fried Rice, and the store still holds a
        // single table 0 order.
        assertEquals("12.00", ((TextView) view("/pending/orders/fragment", R.id.item_total_price)).getText().toString());
        assertEquals(1, StubServer.store().orders().values().stream().filter(o -> o.getIntValue("table_id") == 0).count());
    }

    /** The counter's order (table 0) of queue mode. */
    private static JSONObject counterOrder() {
        // Returns the first stored order with table_id 0, or null before one exists.
        return StubServer.store().orders().values().stream().filter(o -> o.getIntValue("table_id") == 0).findFirst().orElse(null);
    }
}
