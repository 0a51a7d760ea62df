/*
 * Attaches a message list fragment's views to its fields and wires one click handler, then undoes
 * all of it on unbind. The constructor looks up each required view by id in the source hierarchy
 * and casts it to the field's type. The settings item is also kept in a local field so that its
 * listener can be removed later. unbind may run only once: it clears the fragment's fields,
 * detaches the listener and drops the target, and a second call throws.
 */
package com.alvolio.waiterhd.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.StateButton;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
    protected T target;
    /**
     * Held apart from the target's field so unbind can still reach the view to detach its click
     * listener after that field is nulled.
     */
    private View itemMessageSettingView;

    @UiThread
    public MessageListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", SmartTabLayout.class);
        target.flTopIndicator = Utils.findRequiredViewAsType(source, R.id.fl_top_indicator, "field 'flTopIndicator'", FrameLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, 2131231948, "field 'qmHeader'", QMUILinearLayout.class);
        target.topViewpager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewpager'", ViewPager.class);
        target.floatBubble = Utils.findRequiredViewAsType(source, R.id.float_bubble, "field 'floatBubble'", StateButton.class);
        target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
        View view;
        // The description names both the field and the method because this one view feeds both,
        // and it is what appears in the error when the view is absent.
        view = Utils.findRequiredView(source, R.id.item_message_setting, "field 'itemMessageSetting' and method 'onViewClicked'");
        target.itemMessageSetting = Utils.castView(view, R.id.item_message_setting, "field 'itemMessageSetting'", TextView.class);
        itemMessageSettingView = view;
        // The debouncing listener ignores clicks that arrive while an earlier one is still being
        // dispatched, so a burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topTab = null;
        target.flTopIndicator = null;
        target.qmHeader = null;
        target.topViewpager = null;
        target.floatBubble = null;
        target.llAnchorContenr = null;
        target.itemMessageSetting = null;

        itemMessageSettingView.setOnClickListener(null);
        itemMessageSettingView = null;

        // Cleared last, and this is what makes the check above throw on a second call.
        this.target = null;
    }
}
