/*
 * Binds the five views of the action menu sheet from the inflated layout onto the fragment's
 * fields, with no click listeners. unbind nulls those fields and the target, and throws if called
 * again.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class MenuActionFragment_ViewBinding<T extends MenuActionFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread.
     */
    @UiThread
    public MenuActionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is of another class. The
        // quoted text names the failing field.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
        target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemLayout = null;
        target.llAnchorContenr = null;
        target.mRecyclerView = null;

        // Cleared last so any later unbind fails at the guard.
        this.target = null;
    }
}
