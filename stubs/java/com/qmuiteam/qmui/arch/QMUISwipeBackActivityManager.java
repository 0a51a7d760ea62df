// Stand-in for QMUI 1.x QMUISwipeBackActivityManager: swipe-back is not offered here, so init has nothing to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
