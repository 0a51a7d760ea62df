/*
 * Finds each view the giving-dish screen needs inside the inflated source layout and stores it on
 * the target fragment's fields. It also sends clicks on the giving-dish button to the fragment's
 * onViewClicked. The constructor binds, and unbind undoes it: it nulls every field, detaches the
 * click listener and drops the target, so the binding can be released only once.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GivingDishFragment_ViewBinding<T extends GivingDishFragment> implements Unbinder {
    /**
     * Kept so unbind can null the fragment's fields. Once it is null, the binding counts as
     * cleared.
     */
    protected T target;

    /**
     * The button whose listener was set, kept so unbind can detach that listener.
     */
    private View view2131230848;

    @UiThread
    public GivingDishFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemDish = Utils.findRequiredViewAsType(source, R.id.item_dish, "field 'itemDish'", TextView.class);
        target.itemEleBtn = Utils.findRequiredViewAsType(source, R.id.item_ele_btn, "field 'itemEleBtn'", CustomAmountView.class);
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
        // Fetched untyped first, because the same View is both cast into the button field and kept
        // for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_giving_dish, "field 'btnGivingDish' and method 'onViewClicked'");
        target.btnGivingDish = Utils.castView(view, R.id.btn_giving_dish, "field 'btnGivingDish'", QMUIRoundButton.class);
        view2131230848 = view;
        // Butter Knife's debouncing listener drops a click that arrives before it re-enables
        // itself, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Makes unbind single-use: a second call fails here instead of touching a detached
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemTitle = null;
        target.itemDish = null;
        target.itemEleBtn = null;
        target.mTagFlowLayout = null;
        target.itemLayout = null;
        target.btnGivingDish = null;

        // Removing the listener breaks the button's reference to the anonymous class, which holds
        // the target.
        view2131230848.setOnClickListener(null);
        view2131230848 = null;

        this.target = null;
    }
}
