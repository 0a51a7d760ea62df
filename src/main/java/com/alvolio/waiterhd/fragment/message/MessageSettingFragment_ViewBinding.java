/*
 * Attaches the message setting fragment's views to its fields and routes two clickable views to
 * its single click method. The constructor finds each required view by id and casts it, and keeps
 * the two clickable views in local fields. unbind may run only once: it nulls the fragment's
 * fields, removes both listeners and drops the target, and a second call throws.
 */
package com.alvolio.waiterhd.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.IosSwitch;

public class MessageSettingFragment_ViewBinding<T extends MessageSettingFragment> implements Unbinder {
    protected T target;
    /**
     * The two clickable views are held here so unbind can still detach their listeners after the
     * target's fields are cleared.
     */
    private View itemConfirmView;
    private View llBottomTitleMenuView;

    @UiThread
    public MessageSettingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, 2131232126, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, 2131231948, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'itemSwitch'", IosSwitch.class);
        target.itemCheckedScanOrder = Utils.findRequiredViewAsType(source, R.id.item_checked_scan_order, "field 'itemCheckedScanOrder'", CheckBox.class);
        target.itemCheckedTakeAwayOrder = Utils.findRequiredViewAsType(source, R.id.item_checked_take_away_order, "field 'itemCheckedTakeAwayOrder'", CheckBox.class);
        target.itemCheckedServiceRing = Utils.findRequiredViewAsType(source, R.id.item_checked_service_ring, "field 'itemCheckedServiceRing'", CheckBox.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, 2131231279, "field 'itemLayout'", QMUILinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
        target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
        itemConfirmView = view;
        // The debouncing listener skips clicks that come while one is still being dispatched,
        // which keeps a double tap from sending two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
        target.llBottomTitleMenu = Utils.castView(view, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        llBottomTitleMenuView = view;
        // Same handler as confirm; onViewClicked tells the two apart by view id, and both
        // currently lead to the same save.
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
        // A null target means the bindings were already cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemSwitch = null;
        target.itemCheckedScanOrder = null;
        target.itemCheckedTakeAwayOrder = null;
        target.itemCheckedServiceRing = null;
        target.itemLayout = null;
        target.itemConfirm = null;
        target.llBottomTitleMenu = null;

        // The listeners are removed so the views no longer hold a path back to the fragment after
        // unbinding.
        itemConfirmView.setOnClickListener(null);
        itemConfirmView = null;
        llBottomTitleMenuView.setOnClickListener(null);
        llBottomTitleMenuView = null;

        this.target = null;
    }
}
