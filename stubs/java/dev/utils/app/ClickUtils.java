// Stands in for DevUtils' ClickUtils: a double-tap guard per tag; a click on the same key within
// the interval counts as a repeat and is swallowed.
package dev.utils.app;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class ClickUtils {
    private static final Map<Object, ClickAssist> ASSISTS = new HashMap<>();

    public static synchronized ClickAssist get(Object tag) {
        ClickAssist assist = ASSISTS.get(tag);
        if (assist == null) ASSISTS.put(tag, assist = new ClickAssist());
        return assist;
    }

    public static synchronized void remove(Object tag) {
        ASSISTS.remove(tag);
    }

    public static final class ClickAssist {
        private static final long DEFAULT_INTERVAL = 1000;
        private final Map<Object, Long> mLastClicks = new HashMap<>();

        public boolean isFastDoubleClick() {
            return isFastDoubleClick(this, DEFAULT_INTERVAL);
        }

        public synchronized boolean isFastDoubleClick(Object key, long intervalTime) {
            long now = SystemClock.elapsedRealtime();
            Long last = mLastClicks.get(key);
            if (last != null && now - last < intervalTime) return true;
            mLastClicks.put(key, now);
            return false;
        }
    }
}
