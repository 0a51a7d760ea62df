/*
 * Fills the three annotated view fields of a ShiftListFragment by looking up each id in the given
 * root view, and clears them again on unbind. The constructor is marked for the UI thread, and an
 * instance can be unbound only once.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShiftListFragment_ViewBinding<T extends ShiftListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShiftListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the view tree or
    // the view has a different type.
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared before the fields, so a second call always ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
