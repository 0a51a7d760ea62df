/*
 * Binds and clears the empty-order fragment's top bar and header. Both lookups are required, and
 * unbind is allowed only once.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class OrderEmptyFragment_ViewBinding<T extends OrderEmptyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderEmptyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails the bind with an exception if either id is missing from the layout or has a different
    // view class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.base_topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected, since target becomes null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;

    this.target = null;
  }
}
