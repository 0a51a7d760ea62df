/*
 * Stores the fragment's RecyclerView, found under source, in its mRecyclerView field; unbind nulls
 * that field and then the target, so a second unbind throws.
 */
package com.alvolio.waiterhd.fragment.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;


/**
 * Binds the dish page's list. Its id comes from the picture library's R, as imported by the
 * fragment.
 */
public class BaseMenuListFragment_ViewBinding<T extends BaseMenuListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMenuListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mRecyclerView if source has no view with this id or if
    // that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
