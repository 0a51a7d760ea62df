/*
 * Binds the fragment's mTagFlowLayout field to the flow_tagroot view in the given source view and
 * sets it back to null on unbind.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MenuOperationFragment_ViewBinding<T extends MenuOperationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MenuOperationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted text names the field in that
    // error.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
  }
}
