/*
 * Binds an OrderDoingItemFragment's list and refresh layout with ButterKnife. The constructor
 * fills the fragment's fields from source and unbind empties them, after which this binding holds
 * no fragment.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the in-progress order list and its refresh layout; both ids come from the picture
 * library's R, as imported by the fragment.
 */
public class OrderDoingItemFragment_ViewBinding<T extends OrderDoingItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDoingItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled below, so this check fails on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
