/*
 * Binds BackDishFragment's view fields to views looked up by id in the inflated layout, and sends
 * clicks on the back-dish button to the fragment's onViewClicked through a debouncing listener.
 * unbind reverses this by nulling every field and removing the listener, and it may run only once.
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

public class BackDishFragment_ViewBinding<T extends BackDishFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the back-dish button so unbind can detach its click listener after the fragment's
     * field is cleared.
     */
    private View view2131230840;

    @UiThread
    public BackDishFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain all seven views.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemDish = Utils.findRequiredViewAsType(source, R.id.item_dish, "field 'itemDish'", TextView.class);
        target.itemEleBtn = Utils.findRequiredViewAsType(source, R.id.item_ele_btn, "field 'itemEleBtn'", CustomAmountView.class);
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
        // The button is found once and used both for the field and for the click wiring, which is
        // why it is cast separately from the lookup.
        view = Utils.findRequiredView(source, R.id.btn_back_dish, "field 'btnBackDish' and method 'onViewClicked'");
        target.btnBackDish = Utils.castView(view, R.id.btn_back_dish, "field 'btnBackDish'", QMUIRoundButton.class);
        view2131230840 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, in addition to the fragment's own double-click check.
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
        // A cleared target means unbind already ran; a second call throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemTitle = null;
        target.itemDish = null;
        target.itemEleBtn = null;
        target.mTagFlowLayout = null;
        target.itemLayout = null;
        target.btnBackDish = null;

        // Removing the listener stops a click on the button from reaching a fragment whose views
        // are gone.
        view2131230840.setOnClickListener(null);
        view2131230840 = null;

        this.target = null;
    }
}
