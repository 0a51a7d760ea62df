package com.alvolio.waiterhd.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Opens a table as a waiter does and reaches the Menu tab's panes: the dish grid, the cart and the sheets they open. */
public abstract class OpenTableTest extends AppTest {

    protected MainActivity main;

    /** Logs in and opens table A1 for two on the Home tab's open-table pane, which leads to the Menu tab. */
    protected void openTable() {
        main = login("waiter01", "123456");
        slow(() -> openTablePane() != null && openTablePane().getView() != null);
        Fragment open = openTablePane();
        EventBus.getDefault().post(new BaseEventbusBean<>(10019,
                new Gson().fromJson("{table_id:1,table_name:'A1'}", AttentionTableListResponse.ListBean.class)));
        open.getView().findViewById(R.id.key_2).performClick();
        idle();
        open.getView().findViewById(R.id.btn_start_order).performClick();
        awaitMenu();
    }

    /** Waits for the Menu tab's dish grid and all its answers: the menu is asked for twice as it opens, and each answer shows the first category again. */
    protected void awaitMenu() {
        slow(() -> menu() != null && pane("/menu/list/fragment") != null && find(grid(), "Fried Rice") != null
                && runningCalls() == 0);
        idle();
    }

    private Fragment openTablePane() {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_HOME");
        return home == null ? null : home.getChildFragmentManager().findFragmentByTag("/open/table/fragment");
    }

    /** Opens table A1 and the temporary dish sheet of its menu. */
    protected View openTemporaryDish() {
        openTable();
        view("/menu/list/fragment", R.id.btn_add_temp_dish).performClick();
        idle();
        frames(main.getWindow().getDecorView());
        assertEquals("AddTempDishFragment", sheet().getClass().getSimpleName());
        return sheet().getView();
    }

    /** Waits up to 20 s: the machine may be busy. */
    protected static void slow(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 4 && !condition.getAsBoolean(); i++) {
            await(condition);
        }
    }

    protected Fragment menu() {
        return main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MENU");
    }

    protected Fragment pane(String tag) {
        return menu() == null ? null : menu().getChildFragmentManager().findFragmentByTag(tag);
    }

    protected View view(String pane, int id) {
        return pane(pane).getView().findViewById(id);
    }

    protected RecyclerView grid() {
        return (RecyclerView) view("/menu/list/fragment", R.id.recyclerView);
    }

    protected Fragment sheet() {
        return main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAIN_RIGHT");
    }

    /** The grid tile that shows the dish. */
    protected View tile(String dish) {
        slow(() -> find(grid(), dish) != null);
        View tile = find(grid(), dish);
        assertNotNull(dish + " not shown", tile);
        return tile;
    }

    protected static View find(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_title);
            if (t != null && title.contentEquals(t.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    protected void showCategory(int index) {
        slow(() -> ((ViewGroup) view("/menu/list/fragment", R.id.flow_tagroot)).getChildCount() > index);
        touch(((ViewGroup) view("/menu/list/fragment", R.id.flow_tagroot)).getChildAt(index).findViewById(R.id.flowlayout_check));
    }

    /** The + of the set's optional group's dish row. */
    protected static View plus(RecyclerView groups, int group, int row) {
        RecyclerView children = groups.getChildAt(group).findViewById(R.id.child_rv);
        return ((ViewGroup) children.getChildAt(row).findViewById(R.id.item_ele_btn)).getChildAt(2);
    }

    protected JSONObject order() {
        for (JSONObject o : StubServer.store().orders().values()) {
            if (o.getIntValue("table_id") == 1) {
                return o;
            }
        }
        return null;
    }

    protected JSONObject cartLine(int dishId) {
        for (Object l : order().getJSONObject("cart").values()) {
            if (((JSONObject) l).getIntValue("dish_id") == dishId) {
                return (JSONObject) l;
            }
        }
        return null;
    }

    /** The row of the cart list that shows the dish. */
    protected View cartRow(String dish) {
        RecyclerView rv = (RecyclerView) view("/shop/cart/fragment", R.id.recyclerview_items);
        slow(() -> find(rv, dish) != null);
        return find(rv, dish);
    }

    /** Quick-adds the dish that many times, each time waiting for the server's cart, then lets the cart publish. */
    protected void addToCart(String dish, int dishId, int times) {
        for (int i = 0; i < times; i++) {
            tile(dish).findViewById(R.id.item_shop_btn).performClick();
            int n = i + 1;
            slow(() -> cartLine(dishId) != null && cartLine(dishId).getIntValue("dish_num") == n);
        }
        publishCart();
    }

    /** Lets the 800 ms pause pass after which the menu asks the cart to reload. */
    protected static void publishCart() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        idle();
    }

    /** The newest message dialog on screen (loading spinners are left out). */
    protected Dialog messageDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.isShowing() && d.findViewById(R.id.item_msg) != null ? d : found;
        }
        return found;
    }
}
