/*
 * Connects an AddCashPointFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view by resource id and stores it in a field of the fragment.
 * Seven of those views also get a click listener, and every listener forwards to the fragment's
 * single onViewClicked method. The binding keeps its own references to those seven views so that
 * unbind can detach their listeners. unbind must run once after the constructor: it clears the
 * fragment's fields, the listeners and the binding's own references, and a second call throws.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

/**
 * The type parameter lets a subclass of AddCashPointFragment use this binding, because the
 * constructor only needs the fields and onViewClicked that the subclass inherits.
 */
public class AddCashPointFragment_ViewBinding<T extends AddCashPointFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind then sets it to null and uses that null to
     * detect a repeated call.
     */
    protected T target;

    /**
     * Each of these seven fields holds a view that received a click listener, so unbind can remove
     * that listener after it has nulled the fragment's own field for the same view.
     */
    private View itemCheckWidth58View;
    private View itemCheckWidth80View;
    private View itemSaveView;
    private View itemSaveAndAddView;
    private View itemPrintTipsTitleView;
    private View itemTipsView;
    private View itemCheckFeView;

    /**
     * Must be called with the root of the fragment's inflated layout as source. Every lookup below
     * is required, so one missing id or a view of the wrong class throws during construction.
     */
    @UiThread
    public AddCashPointFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when the lookup fails; it
        // has no effect on a successful bind.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ItemSelectedAndEditView.class);
        target.inputZhongduanhao = Utils.findRequiredViewAsType(source, R.id.input_zhongduanhao, "field 'inputZhongduanhao'", ItemSelectedAndEditView.class);
        target.inputMiyao = Utils.findRequiredViewAsType(source, R.id.input_miyao, "field 'inputMiyao'", ItemSelectedAndEditView.class);
        // One temporary is reused for every view that needs both a field and a listener, and it is
        // overwritten before each use.
        View view;
        // Finding the view and casting it are done as two steps because the uncast View is also
        // stored below and given a listener.
        view = Utils.findRequiredView(source, R.id.item_check_width_58, "field 'itemCheckWidth58' and method 'onViewClicked'");
        target.itemCheckWidth58 = Utils.castView(view, R.id.item_check_width_58, "field 'itemCheckWidth58'", CheckBox.class);
        // Keeping the uncast reference here, rather than reading the fragment's field later, means
        // unbind still reaches this view after it has set itemCheckWidth58 to null.
        itemCheckWidth58View = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a quick double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views call this same method with the clicked view, so
                // onViewClicked must tell them apart, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_width_80, "field 'itemCheckWidth80' and method 'onViewClicked'");
        target.itemCheckWidth80 = Utils.castView(view, R.id.item_check_width_80, "field 'itemCheckWidth80'", CheckBox.class);
        itemCheckWidth80View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener are stored only in the fragment and are not tracked by
        // the binding.
        target.llCardWidth = Utils.findRequiredViewAsType(source, R.id.ll_card_width, "field 'llCardWidth'", LinearLayout.class);
        target.itemNumBtn = Utils.findRequiredViewAsType(source, R.id.item_num_btn_print, "field 'itemNumBtn'", CustomShopButton.class);
        target.recyclerviewReceipt = Utils.findRequiredViewAsType(source, R.id.recyclerview_receipt, "field 'recyclerviewReceipt'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
        itemSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
        target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
        itemSaveAndAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        target.itemCardWidthTitle = Utils.findRequiredViewAsType(source, R.id.item_card_width_title, "field 'itemCardWidthTitle'", TextView.class);
        target.itemNumPrintTitle = Utils.findRequiredViewAsType(source, R.id.item_num_print_title, "field 'itemNumPrintTitle'", TextView.class);
        // itemPrintTipsTitle is clickable here, while itemPrintTipsTitle2 below is bound as a
        // plain field with no listener.
        view = Utils.findRequiredView(source, R.id.item_print_tips_title, "field 'itemPrintTipsTitle' and method 'onViewClicked'");
        target.itemPrintTipsTitle = Utils.castView(view, R.id.item_print_tips_title, "field 'itemPrintTipsTitle'", TextView.class);
        itemPrintTipsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_msg_tips, "field 'itemTips' and method 'onViewClicked'");
        target.itemTips = Utils.castView(view, R.id.item_msg_tips, "field 'itemTips'", ImageView.class);
        itemTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemPrintTipsTitle2 = Utils.findRequiredViewAsType(source, R.id.item_print_tips_title2, "field 'itemPrintTipsTitle2'", TextView.class);
        target.itemTypeTitle = Utils.findRequiredViewAsType(source, R.id.item_type_title, "field 'itemTypeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_check_fe, "field 'itemCheckFe' and method 'onViewClicked'");
        target.itemCheckFe = Utils.castView(view, R.id.item_check_fe, "field 'itemCheckFe'", CheckBox.class);
        itemCheckFeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // itemCheckZw gets no listener here, unlike in AddPointFragment's binding, so taps on it
        // reach onViewClicked only if the fragment registers a listener itself.
        target.itemCheckZw = Utils.findRequiredViewAsType(source, R.id.item_check_zw, "field 'itemCheckZw'", CheckBox.class);
        target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here, before it can touch the view
        // references that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fragment's view fields to null lets the old view tree be released while the
        // fragment object itself lives on, for example on the back stack.
        target.mTopBar = null;
        target.qmHeader = null;
        target.inputName = null;
        target.inputZhongduanhao = null;
        target.inputMiyao = null;
        target.itemCheckWidth58 = null;
        target.itemCheckWidth80 = null;
        target.llCardWidth = null;
        target.itemNumBtn = null;
        target.recyclerviewReceipt = null;
        target.itemSave = null;
        target.itemSaveAndAdd = null;
        target.llBottomTitleMenu = null;
        target.itemCardWidthTitle = null;
        target.itemNumPrintTitle = null;
        target.itemPrintTipsTitle = null;
        target.itemTips = null;
        target.itemPrintTipsTitle2 = null;
        target.itemTypeTitle = null;
        target.itemCheckFe = null;
        target.itemCheckZw = null;
        target.llSelectType = null;

        // Each listener captured the final target, so a view kept attached would keep the fragment
        // reachable. Removing the listener breaks that link, and then the binding drops its own
        // reference.
        itemCheckWidth58View.setOnClickListener(null);
        itemCheckWidth58View = null;
        itemCheckWidth80View.setOnClickListener(null);
        itemCheckWidth80View = null;
        itemSaveView.setOnClickListener(null);
        itemSaveView = null;
        itemSaveAndAddView.setOnClickListener(null);
        itemSaveAndAddView = null;
        itemPrintTipsTitleView.setOnClickListener(null);
        itemPrintTipsTitleView = null;
        itemTipsView.setOnClickListener(null);
        itemTipsView = null;
        itemCheckFeView.setOnClickListener(null);
        itemCheckFeView = null;
        // Done last, so an exception earlier in this method leaves target set.
        this.target = null;
    }
}
