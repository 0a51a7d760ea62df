// Stand-in for QMUI 1.x QMUIActivity: an AppCompatActivity whose back press goes through doOnBackPressed.
package com.qmuiteam.qmui.arch;

import android.support.v7.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    /** Swipe-back hook: how far the previous screen starts offset. */
    protected int backViewInitOffset() {
        return 0;
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }
}
