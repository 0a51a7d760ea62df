/*
 * Player callbacks, plus the view and surface holder that show playback.
 */
package com.alvolio.waiterhd.player;

import android.view.SurfaceHolder;
import android.view.View;

public interface IMDisplay extends IMPlayListener {

    android.view.View getDisplayView();

    SurfaceHolder getHolder();
}
