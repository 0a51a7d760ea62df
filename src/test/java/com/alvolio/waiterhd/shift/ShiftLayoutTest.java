package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Test;

/** Issue 38: the shift handover's controls have room on the 1280 x 800 screen and answer a finger. */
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
        assertTrue("Next is cut", next.getGlobalVisibleRect(shown) && shown.width() == next.getWidth() && shown.height() == next.getHeight());
        touch(next);
        assertNotNull(pane("/add/shift/fragment").findViewById(R.id.item_shift_person));
    }
}
