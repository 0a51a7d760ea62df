/*
 * A customer-display screen whose onSelect does nothing when it comes to or leaves the front.
 */
package com.alvolio.waiterhd.present;

import android.content.Context;
import android.view.Display;

/**
 * Video screen of the customer display.
 */
public class VideoDisplay extends BasePresentation {

    public VideoDisplay(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    public void onSelect(boolean isFrontDisplay) {

    }
}
