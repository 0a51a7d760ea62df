package com.alvolio.waiterhd.application;

import com.alvolio.waiterhd.present.BackGroundDisplay;
import com.alvolio.waiterhd.util.DictUtils;
import com.alvolio.waiterhd.util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Robolectric runs Test&lt;ApplicationClass&gt; instead of the manifest's MainApplication. ARouter keeps its state in
 * statics that Robolectric does not reset between tests, and ButterKnife's DebouncingOnClickListener has a static
 * "enabled" flag that a click clears until a posted runnable runs, and the double-click guard (ClickUtils) remembers
 * the last click of each view on a clock that starts anew in each test, EventBus's default instance keeps the
 * earlier tests' screens registered, and their AsyncTasks (an image load that waits for a main looper no longer
 * run) would hold the shared serial executor: reset them, then start the app for real. The app's own statics that
 * keep a session's state (order mode, queue number, the order to open, the dish tags and language read once, the
 * customer display's page) go back to their first values, as in a new process.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        try {
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            Field assists = Class.forName("dev.utils.app.ClickUtils").getDeclaredField("ASSISTS");
            assists.setAccessible(true);
            ((java.util.Map<?, ?>) assists.get(null)).clear();
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mOrderMode = 1;
        queue_num = "";
        hasChangeAttentionTable = false;
        StringUtils.tableOrderId = "";
        DictUtils.INSTANCE = null;
        BackGroundDisplay.positon = 0;
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        super.onCreate();
    }

    private static void setStatic(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
