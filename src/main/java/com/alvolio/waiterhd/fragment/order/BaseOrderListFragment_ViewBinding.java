/*
 * Binds the order fragment's RecyclerView and SmartRefreshLayout from source in the constructor,
 * and in unbind clears both fields and then the target.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the order grid (picture library's R, as imported) and its refresh layout.
 */
public class BaseOrderListFragment_ViewBinding<T extends BaseOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // If this view is missing or has the wrong type, the call throws IllegalStateException naming
    // mRefreshLayout, and by then mRecyclerView has already been set on the fragment.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fires on any call after the first, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
