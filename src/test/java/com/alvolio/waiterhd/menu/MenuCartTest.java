package com.alvolio.waiterhd.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Jobs D1–D7 and E1–E9: the Menu tab's dish list, option sheets and the cart of an opened table. */
public class MenuCartTest extends AppTest {

    private MainActivity main;

    /** Logs in and opens table A1 for two on the Home tab's open-table pane, which leads to the Menu tab. */
    private void openTable() {
        main = login("waiter01", "123456");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_HOME");
        Fragment open = home.getChildFragmentManager().findFragmentByTag("/open/table/fragment");
        EventBus.getDefault().post(new BaseEventbusBean<>(10019,
                new Gson().fromJson("{table_id:1,table_name:'A1'}", AttentionTableListResponse.ListBean.class)));
        open.getView().findViewById(R.id.key_2).performClick();
        idle();
        open.getView().findViewById(R.id.btn_start_order).performClick();
        slow(() -> menu() != null && pane("/menu/list/fragment") != null && find(grid(), "Fried Rice") != null);
    }

    /** Waits up to 20 s: the machine may be busy. */
    private static void slow(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 4 && !condition.getAsBoolean(); i++) {
            await(condition);
        }
    }

    private Fragment menu() {
        return main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MENU");
    }

    private Fragment pane(String tag) {
        return menu().getChildFragmentManager().findFragmentByTag(tag);
    }

    private View view(String pane, int id) {
        return pane(pane).getView().findViewById(id);
    }

    private RecyclerView grid() {
        return (RecyclerView) view("/menu/list/fragment", R.id.recyclerView);
    }

    private Fragment sheet() {
        return main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
    }

    /** The grid tile that shows the dish. */
    private View tile(String dish) {
        slow(() -> find(grid(), dish) != null);
        View tile = find(grid(), dish);
        assertNotNull(dish + " not shown", tile);
        return tile;
    }

    private static View find(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_title);
            if (t != null && title.contentEquals(t.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private void showCategory(int index) {
        slow(() -> ((ViewGroup) view("/menu/list/fragment", R.id.flow_tagroot)).getChildCount() > index);
        ((ViewGroup) view("/menu/list/fragment", R.id.flow_tagroot)).getChildAt(index).findViewById(R.id.flowlayout_check).performClick();
        idle();
    }

    private JSONObject order() {
        for (JSONObject o : StubServer.store().orders().values()) {
            if (o.getIntValue("table_id") == 1) {
                return o;
            }
        }
        return null;
    }

    private JSONObject cartLine(int dishId) {
        for (Object l : order().getJSONObject("cart").values()) {
            if (((JSONObject) l).getIntValue("dish_id") == dishId) {
                return (JSONObject) l;
            }
        }
        return null;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void browseCategoriesAndSearch() {
        openTable();
        assertEquals(3, grid().getAdapter().getItemCount());
        showCategory(1);
        assertEquals(2, grid().getAdapter().getItemCount());
        tile("Coffee");
        ((EditText) view("/menu/list/fragment", R.id.et_search)).setText("fish");
        view("/menu/list/fragment", R.id.btn_search).performClick();
        slow(() -> grid().getAdapter().getItemCount() == 1);
        tile("Grilled Fish");
    }

    @Test
    public void quickAddThenSubmitTheOrder() {
        openTable();
        showCategory(1);
        tile("Iced Tea").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(201) != null);
        tile("Iced Tea").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(201) != null && cartLine(201).getIntValue("dish_num") == 2);
        assertEquals(9.0, cartLine(201).getDoubleValue("dish_total_price"), 0.001);
        slow(() -> ((TextView) view("/shop/cart/fragment", R.id.tv_total_price)).getText().toString().contains("9"));
        view("/shop/cart/fragment", R.id.item_order_now).performClick();
        slow(() -> !order().getJSONObject("dish_data").isEmpty());
        JSONObject placed = order();
        assertTrue(placed.getJSONObject("cart").isEmpty());
        assertEquals(1, placed.getJSONObject("dish_data").size());
        slow(() -> pane("/pending/orders/fragment") != null);
        assertNotNull(pane("/pending/orders/fragment"));
    }

    @Test
    public void dishWithOptionsOpensItsDetailSheet() {
        openTable();
        tile("Beef Noodles").findViewById(R.id.item_avatar).performClick();
        idle();
        Fragment detail = sheet();
        assertEquals("FoodDetailFragment", detail.getClass().getSimpleName());
        ((EditText) detail.getView().findViewById(R.id.et_content)).setText("less salt");
        detail.getView().findViewById(R.id.btn_add_cart).performClick();
        slow(() -> cartLine(102) != null);
        assertEquals("less salt", cartLine(102).getString("dish_remark"));
        assertEquals(15.0, cartLine(102).getDoubleValue("dish_total_price"), 0.001);
    }

    @Test
    public void fixedSetMeal() {
        openTable();
        showCategory(2);
        tile("Lunch Set").findViewById(R.id.item_avatar).performClick();
        idle();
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
        assertFalse(add.isEnabled());
        RecyclerView groups = zixuan.getView().findViewById(R.id.zixuan_rv);
        for (int g = 0; g < 2; g++) {
            RecyclerView children = groups.getChildAt(g).findViewById(R.id.child_rv);
            ((ViewGroup) children.getChildAt(0).findViewById(R.id.item_ele_btn)).getChildAt(2).performClick();
            idle();
        }
        assertTrue(add.isEnabled());
        add.performClick();
        slow(() -> cartLine(302) != null);
        assertEquals(18.0, cartLine(302).getDoubleValue("dish_total_price"), 0.001);
    }

    @Test
    public void weighedDishNeedsAWeight() {
        openTable();
        tile("Grilled Fish").findViewById(R.id.item_avatar).performClick();
        idle();
        ((EditText) sheet().getView().findViewById(R.id.et_weight)).setText("0");
        sheet().getView().findViewById(R.id.btn_add_cart).performClick();
        idle();
        assertEquals(main.getString(R.string.enter_the_weight), toast());
    }

    /** The row of the cart list that shows the dish. */
    private View cartRow(String dish) {
        RecyclerView rv = (RecyclerView) view("/shop/cart/fragment", R.id.recyclerview_items);
        slow(() -> find(rv, dish) != null);
        return find(rv, dish);
    }

    /** Lets the 800 ms pause pass after which the menu asks the cart to reload. */
    private static void publishCart() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        idle();
    }

    /** The newest message dialog on screen (loading spinners are left out). */
    private Dialog dialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.isShowing() && d.findViewById(R.id.item_msg) != null ? d : found;
        }
        return found;
    }

    @Test
    public void cartQuantitiesRiseAndFallToRemoval() {
        openTable();
        tile("Fried Rice").findViewById(R.id.item_shop_btn).performClick();
        slow(() -> cartLine(101) != null);
        publishCart();
        cartRow("Fried Rice").findViewById(R.id.btnIncrease).performClick();
        slow(() -> cartLine(101).getIntValue("dish_num") == 2);
        idle();
        cartRow("Fried Rice").findViewById(R.id.btnDecrease).performClick();
        slow(() -> cartLine(101).getIntValue("dish_num") == 1);
        idle();
        cartRow("Fried Rice").findViewById(R.id.btnDecrease).performClick();
        slow(() -> cartLine(101) == null);
        assertTrue(order().getJSONObject("cart").isEmpty());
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
        slow(() -> dialog() != null);
        assertEquals(main.getString(R.string.isClearShopCart), ((TextView) dialog().findViewById(R.id.item_msg)).getText().toString());
        dialog().findViewById(R.id.item_sure).performClick();
        slow(() -> order().getJSONObject("cart").isEmpty());
        assertTrue(order().getJSONObject("cart").isEmpty());
    }

    @Test
    public void temporaryDishNeedsAName() {
        openTable();
        view("/menu/list/fragment", R.id.btn_add_temp_dish).performClick();
        idle();
        assertEquals("AddTempDishFragment", sheet().getClass().getSimpleName());
        sheet().getView().findViewById(R.id.item_sure).performClick();
        idle();
        assertEquals(main.getString(R.string.enter_dish_name), toast());
    }
}
