package com.alvolio.waiterhd.takeaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.widget.CustomImageTitleTipsDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/** The takeaway tab stays hidden (ViewShowUtils.showDelivery()), but its list screen is routed and builds its tabs. */
public class TakeAwayListTest extends AppTest {

    private Fragment open(MainActivity main) {
        Fragment list = (Fragment) ARouter.getInstance().build("/order/take/away/list/fragment").navigation();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, list).commitNow();
        idle();
        return list;
    }

    @Test
    public void takeawayListOpensThroughItsRouteWithItsTabs() {
        MainActivity main = login("waiter01", "123456");
        Fragment list = open(main);
        SmartTabLayout tabs = list.getView().findViewById(R.id.top_tab);
        // the seeded business has auto_accept "0", so new orders wait in their own first tab
        String[] expected = {main.getString(R.string.pending_order), main.getString(R.string.doing_order), main.getString(R.string.done_order),
                main.getString(R.string.abnormal_order)};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) tabs.getTabAt(i)).getText().toString());
        }
    }

    @Test
    public void refundAnswerAfterItsTabHasGoneShowsNothing() {
        // one abnormal order waiting for its refund to be agreed
        StubServer.store().seed().put("takeawayExceptions", JSON.parseArray("[{\"order_id_show\": \"T1\", \"rec_sts\": \"12\","
                + " \"delivery_custorder_id\": \"1\", \"refund_price\": 5, \"total_price\": 5, \"actually_pay\": 5}]"));
        View list = open(login("waiter01", "123456")).getView();
        touch(((SmartTabLayout) list.findViewById(R.id.top_tab)).getTabAt(3));
        await(() -> {
            frames(list);
            return find(list, R.id.item_agree) != null;
        });
        touch(find(list, R.id.item_agree));
        View sure = dialog().findViewById(R.id.item_sure);
        frames(sure);
        // the waiter confirms and swipes on to the third kind of abnormal orders; the clicks wait for the looper
        View kinds = ((View) find(list, R.id.middle_tab).getParent()).findViewById(R.id.view_pager);
        finger(sure, 0);
        finger(kinds, -kinds.getWidth() * 3 / 2);
        finger(kinds, -kinds.getWidth() * 3 / 2);
        // an answer handler that throws ends in RxJava's error hook, which would only print it
        List<Throwable> thrown = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(thrown::add);
        // the swipes end on their page, so the first kind's page is gone before its answer is handled
        assertEquals(2, ((ViewGroup) kinds).getChildCount());
        await(() -> StubServer.store().seed().getJSONArray("takeawayExceptions").isEmpty() && runningCalls() == 0);
        idle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals("[]", thrown.toString());
        assertFalse(dialog() instanceof CustomImageTitleTipsDialog);
    }

    /**
     * A finger down at the centre of the view's visible part, moved by dx across 100 ms and lifted (a tap for dx 0).
     * Nothing is idled: a tap's click waits on the main looper until it is next idled.
     */
    private static void finger(View v, int dx) {
        Rect r = new Rect();
        assertTrue(v + " has no visible part", v.getGlobalVisibleRect(r) && !r.isEmpty());
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            int step = Math.min(i, 2);
            MotionEvent e = MotionEvent.obtain(t, t + 50 * step, actions[i], r.exactCenterX() + dx * step / 2f, r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
