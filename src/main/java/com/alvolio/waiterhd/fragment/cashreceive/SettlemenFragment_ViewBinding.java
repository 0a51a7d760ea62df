/*
 * Connects SettlemenFragment's annotated fields to the views in its inflated layout and routes
 * clicks on item_btn_left to onViewClicked. The fragment creates it through ButterKnife.bind in
 * onCreateView and releases it through unbind in onDestroyView. Every lookup is required, so a
 * layout missing any of these ids or holding the wrong view type fails as soon as the view is
 * bound, not later. unbind nulls each field it set, detaches the click listener and clears its
 * target, which makes a second unbind throw.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

public class SettlemenFragment_ViewBinding<T extends SettlemenFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was attached to.
     */
    private View itemBtnLeftView;

    @UiThread
    public SettlemenFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemBalance = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'itemBalance'", TextView.class);
        target.itemRealMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_real_money_amount, "field 'itemRealMoneyAmount'", ItemSelectedAndInputDecimalView.class);
        target.itemExtralMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_extral_money_amount, "field 'itemExtralMoneyAmount'", TextView.class);
        target.itemClickRoot = Utils.findRequiredViewAsType(source, R.id.item_click_root, "field 'itemClickRoot'", RelativeLayout.class);
        target.llItemS = Utils.findRequiredViewAsType(source, R.id.ll_item_s, "field 'llItemS'", LinearLayout.class);
        target.itemSettleMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_settle_money_amount, "field 'itemSettleMoneyAmount'", ItemSelectedAndInputDecimalView.class);
        target.itemSettlePass = Utils.findRequiredViewAsType(source, R.id.item_settle_pass, "field 'itemSettlePass'", ItemPassView.class);

        View view;
        // The description names both the field and the click method, so a lookup failure shows
        // which binding needed this id.
        view = Utils.findRequiredView(source, R.id.item_btn_left, "field 'itemBtnLeft' and method 'onViewClicked'");
        target.itemBtnLeft = Utils.castView(view, R.id.item_btn_left, "field 'itemBtnLeft'", TextView.class);
        itemBtnLeftView = view;
        // The debouncing listener filters rapid repeated taps before onViewClicked is called, and
        // the fragment adds its own double-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.itemBtnRight = Utils.findRequiredViewAsType(source, R.id.item_btn_right, "field 'itemBtnRight'", TextView.class);
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.qm_item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target at the end is what makes this check fail on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemBalance = null;
        target.itemRealMoneyAmount = null;
        target.itemExtralMoneyAmount = null;
        target.itemClickRoot = null;
        target.llItemS = null;
        target.itemSettleMoneyAmount = null;
        target.itemSettlePass = null;
        target.itemBtnLeft = null;
        target.itemBtnRight = null;
        target.llBottomTitleMenu = null;
        target.itemLayout = null;

        // The listener holds a reference to target, so it is removed here so the view no longer
        // keeps the fragment reachable after unbinding.
        itemBtnLeftView.setOnClickListener(null);
        itemBtnLeftView = null;

        this.target = null;
    }
}
