/*
 * Binds an OrderDoneItemFragment's list and refresh layout by ButterKnife. The constructor assigns
 * both fragment fields from source, and unbind clears them once.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the finished-order list and its refresh layout.
 */
public class OrderDoneItemFragment_ViewBinding<T extends OrderDoneItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDoneItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids come from the app's R, and the refresh layout is looked up as rl_refresh. The
    // layout file must use that id, or construction throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
