/*
 * Wires MemberSelectDepFragment's annotated fields to views in its layout and routes clicks on the
 * select-all box and the save button to onViewClicked. The constructor must run before the
 * fragment touches those fields; unbind clears them again and may be called only once.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class MemberSelectDepFragment_ViewBinding<T extends MemberSelectDepFragment> implements Unbinder {
    protected T target;

    /**
     * The two clicked views are kept so unbind can detach their listeners, which hold the fragment
     * through target.
     */
    private View view2131230877;

    private View view2131231492;

    @UiThread
    public MemberSelectDepFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        // Looked up once as a plain View so the same instance gets both the typed field and the
        // click listener; DebouncingOnClickListener drops clicks that come too close together.
        view = Utils.findRequiredView(source, R.id.check_type, "field 'itemCheckType' and method 'onViewClicked'");
        target.itemCheckType = Utils.castView(view, R.id.check_type, "field 'itemCheckType'", CheckBox.class);
        view2131230877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
        view2131231492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment's own null checks, such as the one before setting
        // the select-all box, see that the views are gone.
        target.mTopBar = null;
        target.qmHeader = null;
        target.itemCheckType = null;
        target.mRecyclerView = null;
        target.itemLayout = null;
        target.itemSave = null;
        target.llBottomTitleMenu = null;

        view2131230877.setOnClickListener(null);
        view2131230877 = null;
        view2131231492.setOnClickListener(null);
        view2131231492 = null;

        this.target = null;
    }
}
