/*
 * Looks up each bound view of MemberCardReceiveFragment's layout in the given root view and stores
 * it in the matching fragment field. It also routes clicks on btn_sure to onViewClicked, and
 * unbind undoes all of this.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

/**
 * Created when the fragment calls ButterKnife.bind in onCreateView and released by unbind in
 * onDestroyView.
 */
public class MemberCardReceiveFragment_ViewBinding<T extends MemberCardReceiveFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's field has already
     * been cleared.
     */
    private View viewBtnSure;

    @UiThread
    public MemberCardReceiveFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of a
        // different type, so the layout and the fields must stay in step.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemTipsContent = Utils.findRequiredViewAsType(source, R.id.item_tips_content, "field 'itemTipsContent'", TextView.class);
        target.llReceiveTips = Utils.findRequiredViewAsType(source, R.id.ll_receive_tips, "field 'llReceiveTips'", LinearLayout.class);
        target.itemToReceiveAmount = Utils.findRequiredViewAsType(source, R.id.item_to_receive_amount, "field 'itemToReceiveAmount'", TextView.class);
        target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", InputFromEndDecimalEditText.class);
        target.itemReceiveType = Utils.findRequiredViewAsType(source, R.id.item_receive_type, "field 'itemReceiveType'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
        viewBtnSure = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // double tap does not start two scans or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the "still bound" flag, so a second unbind call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemTipsContent = null;
        target.llReceiveTips = null;
        target.itemToReceiveAmount = null;
        target.itemTotalPrice = null;
        target.itemReceiveType = null;
        target.btnSure = null;

        // Clearing the listener drops the reference the button held to the fragment.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;

        this.target = null;
    }

}
