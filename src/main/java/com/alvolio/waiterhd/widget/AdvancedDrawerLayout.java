/*
 * Keeps its own list of each drawer listener added, so that release can unregister all of them
 * from the drawer in one call.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * DrawerLayout that remembers its drawer listeners so release() can drop them all when the
 * activity is destroyed.
 */
public class AdvancedDrawerLayout extends DrawerLayout {

    private final List<DrawerListener> mListeners = new ArrayList<>();

    public AdvancedDrawerLayout(Context context) {
        super(context);
    }

    public AdvancedDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addDrawerListener(@NonNull DrawerListener listener) {
        super.addDrawerListener(listener);
        // Only listeners added through this method are tracked. Listeners removed elsewhere stay
        // in the list, and release removes them again.
        mListeners.add(listener);
    }

    public void release() {
        for (DrawerListener listener : mListeners) {
            removeDrawerListener(listener);
        }
        // Clearing the list makes a second release do nothing and drops the layout's references to
        // the listeners.
        mListeners.clear();
    }
}
