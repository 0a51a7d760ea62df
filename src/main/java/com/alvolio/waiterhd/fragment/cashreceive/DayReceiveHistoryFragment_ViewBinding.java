/*
 * Wires a DayReceiveHistoryFragment to its layout by finding each view by resource id and storing
 * it in a field of the fragment. Eleven of these views also get a debouncing click listener, and
 * every one of those listeners forwards to the same onViewClicked(View). The constructor does all
 * the binding in one pass. unbind nulls the fragment's fields, detaches each stored listener and
 * drops the target. After that the instance is spent: a second unbind throws. It can only be bound
 * again by creating a new binding.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DayReceiveHistoryFragment_ViewBinding<T extends DayReceiveHistoryFragment> implements Unbinder {
    protected T target;

    /**
     * Each view2131231… field keeps one view that received a click listener, so unbind can remove
     * that listener later; views bound without a listener are not kept here.
     */
    private View view2131231491;

    private View view2131231236;

    private View view2131231117;

    private View view2131231119;

    private View view2131231651;

    private View view2131231617;

    private View view2131231618;

    private View view2131231619;

    private View view2131231181;

    private View view2131231182;

    private View view2131231183;

    @UiThread
    public DayReceiveHistoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.f_qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.mTagFlowLayoutSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'mTagFlowLayoutSelectTime'", TagFlowLayout.class);
        // findRequiredView and castView are split so the same View can be kept in a field, used
        // for the listener and cast into the target field. The description string names both uses
        // and appears in the failure message.
        view = Utils.findRequiredView(source, R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
        target.itemSatartDate = Utils.castView(view, R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
        view2131231491 = view;
        // The debouncing listener drops quick repeat clicks, so a double tap on a date field
        // starts onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners send the clicked view here, so onViewClicked has to tell
                // them apart by the view it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
        target.itemEndDate = Utils.castView(view, R.id.item_end_date, "field 'itemEndDate'", TextView.class);
        view2131231236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_btn_left, "field 'itemBtnLeft' and method 'onViewClicked'");
        target.itemBtnLeft = Utils.castView(view, R.id.item_btn_left, "field 'itemBtnLeft'", QMUIRoundButton.class);
        view2131231117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_btn_right, "field 'itemBtnRight' and method 'onViewClicked'");
        target.itemBtnRight = Utils.castView(view, R.id.item_btn_right, "field 'itemBtnRight'", QMUIRoundButton.class);
        view2131231119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // itemMsg is bound as a field only and gets no listener, so unbind does not need to keep
        // or detach it.
        target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131231651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three layouts are fields only, like itemMsg.
        target.llTipsMsg = Utils.findRequiredViewAsType(source, R.id.ll_tips_msg, "field 'llTipsMsg'", LinearLayout.class);
        target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
        target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
        // For a CheckBox the toggle happens before the click listener runs, so onViewClicked
        // already sees the new checked state.
        view = Utils.findRequiredView(source, R.id.item_type_1, "field 'itemType1' and method 'onViewClicked'");
        target.itemType1 = Utils.castView(view, R.id.item_type_1, "field 'itemType1'", CheckBox.class);
        view2131231617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // itemType1Item gets its own listener, separate from itemType1, even though both lead to
        // the same handler.
        view = Utils.findRequiredView(source, R.id.item_type_1_item, "field 'itemType1Item' and method 'onViewClicked'");
        target.itemType1Item = Utils.castView(view, R.id.item_type_1_item, "field 'itemType1Item'", CheckBox.class);
        view2131231618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_type_2, "field 'itemType2' and method 'onViewClicked'");
        target.itemType2 = Utils.castView(view, R.id.item_type_2, "field 'itemType2'", CheckBox.class);
        view2131231619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three content CheckBoxes follow the same pattern: find, cast, keep the view, then
        // attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_content_dain, "field 'itemContentDain' and method 'onViewClicked'");
        target.itemContentDain = Utils.castView(view, R.id.item_content_dain, "field 'itemContentDain'", CheckBox.class);
        view2131231181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_content_member, "field 'itemContentMember' and method 'onViewClicked'");
        target.itemContentMember = Utils.castView(view, R.id.item_content_member, "field 'itemContentMember'", CheckBox.class);
        view2131231182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_content_takeaway, "field 'itemContentTakeaway' and method 'onViewClicked'");
        target.itemContentTakeaway = Utils.castView(view, R.id.item_content_takeaway, "field 'itemContentTakeaway'", CheckBox.class);
        view2131231183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llPrintContent is the last lookup; when the constructor returns, all eighteen fields of
        // the target are set.
        target.llPrintContent = Utils.findRequiredViewAsType(source, R.id.ll_print_content, "field 'llPrintContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target being null marks a binding that has already been released, so a second unbind
        // fails here before it can touch any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The eighteen fields set in the constructor are cleared here, so the fragment no longer
        // references its views after unbind.
        target.qmHeader = null;
        target.mTagFlowLayoutSelectTime = null;
        target.itemSatartDate = null;
        target.itemEndDate = null;
        target.itemBtnLeft = null;
        target.itemBtnRight = null;
        target.itemMsg = null;
        target.ivClose = null;
        target.llTipsMsg = null;
        target.layoutHome = null;
        target.itemDecContent = null;
        target.itemType1 = null;
        target.itemType1Item = null;
        target.itemType2 = null;
        target.itemContentDain = null;
        target.itemContentMember = null;
        target.itemContentTakeaway = null;
        target.llPrintContent = null;

        // Each listener is an anonymous class that holds target. Clearing it keeps the views from
        // holding the fragment, and after this point no click can reach onViewClicked through this
        // binding.
        view2131231491.setOnClickListener(null);
        view2131231491 = null;
        view2131231236.setOnClickListener(null);
        view2131231236 = null;
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
        view2131231119.setOnClickListener(null);
        view2131231119 = null;
        view2131231651.setOnClickListener(null);
        view2131231651 = null;
        view2131231617.setOnClickListener(null);
        view2131231617 = null;
        view2131231618.setOnClickListener(null);
        view2131231618 = null;
        view2131231619.setOnClickListener(null);
        view2131231619 = null;
        view2131231181.setOnClickListener(null);
        view2131231181 = null;
        view2131231182.setOnClickListener(null);
        view2131231182 = null;
        view2131231183.setOnClickListener(null);
        view2131231183 = null;

        // Clearing target last means an exception thrown partway through still leaves target set.
        this.target = null;
    }
}
