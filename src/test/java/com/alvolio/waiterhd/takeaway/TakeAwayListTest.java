package com.alvolio.waiterhd.takeaway;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;

/** The takeaway tab stays hidden (ViewShowUtils.showDelivery()), but its list screen is routed and builds its tabs. */
public class TakeAwayListTest extends AppTest {

    @Test
    public void takeawayListOpensThroughItsRouteWithItsTabs() {
        MainActivity main = login("waiter01", "123456");
        Fragment list = (Fragment) ARouter.getInstance().build("/order/take/away/list/fragment").navigation();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, list).commitNow();
        idle();
        SmartTabLayout tabs = list.getView().findViewById(R.id.top_tab);
        // the seeded business has auto_accept "0", so new orders wait in their own first tab
        String[] expected = {main.getString(R.string.pending_order), main.getString(R.string.doing_order), main.getString(R.string.done_order),
                main.getString(R.string.abnormal_order)};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) tabs.getTabAt(i)).getText().toString());
        }
    }
}
