/*
 * Connects InnerPointFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each required view by id in source, casts it, and assigns it to the target's
 * field. The three clickable views also get a listener that forwards to onViewClicked, and each is
 * kept in a field. unbind then nulls every target field and detaches those listeners. It clears
 * target last, so a later unbind call fails.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.IosSwitch;

public class InnerPointFragment_ViewBinding<T extends InnerPointFragment> implements Unbinder {
    /**
     * The fragment being filled; unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    /**
     * Holds the item_tips view so unbind can detach its click listener.
     */
    private View view2131231593;

    /**
     * Holds the item_save view so unbind can detach its click listener.
     */
    private View view2131231492;

    /**
     * Holds the ll_bottom_title_menu view so unbind can detach its click listener.
     */
    private View view2131231727;

    @UiThread
    public InnerPointFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is absent from source or
        // the view has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        // Clickable views are found, cast, kept for unbind, and given ButterKnife's debouncing
        // listener, which forwards the click to onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_tips, "field 'itemTips' and method 'onViewClicked'");
        target.itemTips = Utils.castView(view, R.id.item_tips, "field 'itemTips'", ImageView.class);
        view2131231593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addSwitch = Utils.findRequiredViewAsType(source, R.id.add_switch, "field 'addSwitch'", IosSwitch.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        target.itemPrintTipsTitle = Utils.findRequiredViewAsType(source, R.id.item_print_tips_title, "field 'itemPrintTipsTitle'", TextView.class);
        target.recyclerviewReceipt = Utils.findRequiredViewAsType(source, R.id.recyclerview_receipt, "field 'recyclerviewReceipt'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
        view2131231492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
        target.llBottomTitleMenu = Utils.castView(view, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        view2131231727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPrintTipsContent = Utils.findRequiredViewAsType(source, R.id.ll_print_tips_content, "field 'llPrintTipsContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.itemTitle = null;
        target.itemTips = null;
        target.addSwitch = null;
        target.itemLayout = null;
        target.itemPrintTipsTitle = null;
        target.recyclerviewReceipt = null;
        target.itemSave = null;
        target.llBottomTitleMenu = null;
        target.llPrintTipsContent = null;

        // Detaching listeners drops the references the views hold to the fragment through the
        // forwarding listeners.
        view2131231593.setOnClickListener(null);
        view2131231593 = null;
        view2131231492.setOnClickListener(null);
        view2131231492 = null;
        view2131231727.setOnClickListener(null);
        view2131231727 = null;

        this.target = null;
    }
}
