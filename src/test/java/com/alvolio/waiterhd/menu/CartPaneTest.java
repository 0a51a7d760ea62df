package com.alvolio.waiterhd.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.waiterhd.R;

import org.junit.Test;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What a dish sheet adds or changes shows in the cart pane as soon as the sheet closes. */
public class CartPaneTest extends OpenTableTest {

    /** A dish with options, a fixed set and an optional set, each added on its sheet by touch. */
    @Test
    public void eachMenuSheetsDishShowsInTheCartPaneAtOnce() {
        openTable();
        touch(tile("Beef Noodles").findViewById(R.id.item_avatar));
        touch(sheet().getView().findViewById(R.id.btn_add_cart));
        landed(() -> cartLine(102) != null, "Beef Noodles", "15.00", "Small");

        showCategory(2);
        touch(tile("Lunch Set").findViewById(R.id.item_avatar));
        touch(sheet().getView().findViewById(R.id.btn_add_cart));
        landed(() -> cartLine(301) != null, "Lunch Set", "15.00", "Fried Rice 1 / Iced Tea 1");

        touch(tile("Combo Choice").findViewById(R.id.item_avatar));
        RecyclerView groups = sheet().getView().findViewById(R.id.zixuan_rv);
        touch(plus(groups, 0, 1));
        touch(plus(groups, 1, 0));
        touch(sheet().getView().findViewById(R.id.btn_add_cart));
        View combo = landed(() -> cartLine(302) != null, "Combo Choice", "18.00", "Grilled Fish 1 / Iced Tea 1");
        frames(combo);
        picture(combo, "cart-pane-after-sheets");
        assertEquals("48.00", ((TextView) view("/shop/cart/fragment", R.id.tv_total_price)).getText().toString());
    }

    /** A dish code typed into the scan sheet, as a barcode scanner types it. */
    @Test
    public void aScannedDishShowsInTheCartPaneAtOnce() {
        openTable();
        touch(view("/menu/list/fragment", R.id.item_scan));
        assertEquals("ScanDishFragment", sheet().getClass().getSimpleName());
        EditText box = sheet().getView().findViewById(R.id.item_edit);
        // the host's activity tells no focused view of its own, which the sheet's Enter asks for
        shadowOf(main).setCurrentFocus(box);
        type(box, "6900000000101\n");
        landed(() -> cartLine(101) != null, "Fried Rice", "12.00", "");
    }

    /** A cart line set to Large on its sheet shows Large and its price at once; the cart's + then counts once. */
    @Test
    public void aCartLinesNewOptionsShowAtOnceAndItsPlusCountsOnce() {
        openTable();
        touch(tile("Beef Noodles").findViewById(R.id.item_avatar));
        touch(sheet().getView().findViewById(R.id.btn_add_cart));
        touch(landed(() -> cartLine(102) != null, "Beef Noodles", "15.00", "Small").findViewById(R.id.item_avatar));
        assertEquals("ShopCartFoodDetailFragment", sheet().getClass().getSimpleName());
        ViewGroup specs = sheet().getView().findViewById(R.id.item_specifications_content);
        touch(((ViewGroup) specs.getChildAt(0).findViewById(R.id.flow_tagroot)).getChildAt(1));
        touch(sheet().getView().findViewById(R.id.btn_add_cart));
        landed(() -> cartLine(102).getString("spec_detail").contains("Large"), "Beef Noodles", "20.00", "Large");

        touch(cartRow("Beef Noodles").findViewById(R.id.btnIncrease));
        publishCart();
        slow(() -> "2".equals(text(cartRow("Beef Noodles"), R.id.etAmount)));
        assertEquals(2, cartLine(102).getIntValue("dish_num"));
        assertEquals(1, order().getJSONObject("cart").size());
        assertEquals("2", text(cartRow("Beef Noodles"), R.id.etAmount));
        RecyclerView lines = (RecyclerView) view("/shop/cart/fragment", R.id.recyclerview_items);
        int rows = 0;
        for (int i = 0; i < lines.getChildCount(); i++) {
            rows += "Beef Noodles".equals(text(lines.getChildAt(i), R.id.item_title)) ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    /**
     * Once the server holds what the sheet sent and the app has its answer, lets the dot's flight (500 ms) end,
     * touching nothing else; the cart pane's row of the dish then shows the price and the text.
     */
    private View landed(BooleanSupplier held, String dish, String price, String shows) {
        slow(held);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView lines = (RecyclerView) view("/shop/cart/fragment", R.id.recyclerview_items);
        slow(() -> find(lines, dish) != null && price.equals(text(find(lines, dish), R.id.item_price)));
        View row = find(lines, dish);
        assertNotNull(dish + " is not in the cart pane", row);
        assertEquals(price, text(row, R.id.item_price));
        assertTrue(text(row, R.id.item_descrip) + " does not show " + shows, text(row, R.id.item_descrip).contains(shows));
        return row;
    }
}
