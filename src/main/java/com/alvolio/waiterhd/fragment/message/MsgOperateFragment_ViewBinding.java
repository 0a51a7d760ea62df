/*
 * Attaches the message action fragment's top bar, header, list and item layout to its fields, and
 * clears them again on unbind. Each view is required and cast to its field's type on lookup. The
 * target is dropped when unbinding, so a second unbind throws.
 */
package com.alvolio.waiterhd.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MsgOperateFragment_ViewBinding<T extends MsgOperateFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MsgOperateFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, 2131232126, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, 2131231948, "field 'qmHeader'", QMUILinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, 2131231279, "field 'itemLayout'", QMUILinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so the repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.qmHeader = null;
        target.recyclerView = null;
        target.itemLayout = null;

        this.target = null;
    }
}
