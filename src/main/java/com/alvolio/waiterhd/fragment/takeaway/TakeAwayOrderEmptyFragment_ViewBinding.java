/*
 * Fills the two view fields of TakeAwayOrderEmptyFragment from its layout and nulls them again on
 * unbind; a null target marks a binding that has already been released.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class TakeAwayOrderEmptyFragment_ViewBinding<T extends TakeAwayOrderEmptyFragment> implements Unbinder {
  protected T target;

  /**
   * Throws IllegalStateException if either id is missing from source or the view found has another
   * type.
   */
  @UiThread
  public TakeAwayOrderEmptyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
  }

  /**
   * Can run only once per binding, and an overriding subclass must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;

    this.target = null;
  }
}
