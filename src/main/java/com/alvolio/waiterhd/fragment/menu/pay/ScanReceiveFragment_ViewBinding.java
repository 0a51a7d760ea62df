/*
 * Finds the scan-receive fragment's top bar, header, selection label and payment grid in the
 * inflated layout and stores them in its fields; unbind clears these fields and then the target.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class ScanReceiveFragment_ViewBinding<T extends ScanReceiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScanReceiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field,
    // so a layout change that drops one of these views fails at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemSelectType = Utils.findRequiredViewAsType(source, R.id.item_select_type, "field 'itemSelectType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after unbind has run once, so this line rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemSelectType = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
