/*
 * Shows the splash layout as a presentation on the given display. Selecting it as front or back
 * screen has no effect, and display removal is passed straight to the base class.
 */
package com.alvolio.waiterhd.present;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.widget.FrameLayout;

import com.alvolio.waiterhd.R;

public class BackGroundDisplay extends BasePresentation {
    private final String TAG = "SUNMI";
    public static int positon;
    private String path;
    private Handler myHandle = new Handler(Looper.getMainLooper());
    private FrameLayout container;

    public BackGroundDisplay(Context outerContext, Display display) {
        super(outerContext, display);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    }
    /**
     * Whether this screen is in front or behind changes nothing here.
     */
    @Override
    public void onSelect(boolean isFrontDisplay) {

    }
    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
    }
}
