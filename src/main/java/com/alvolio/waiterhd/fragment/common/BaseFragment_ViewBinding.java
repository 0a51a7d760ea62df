/*
 * Binds the layout's base_fragment_title TextView into the fragment's baseFragmentTitle field when
 * constructed. unbind nulls that field and drops the fragment reference. A second unbind throws
 * instead of passing silently.
 */
package com.alvolio.waiterhd.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no such id or the view isn't a TextView.
    // The message names the field.
    target.baseFragmentTitle = Utils.findRequiredViewAsType(source, R.id.base_fragment_title, "field 'baseFragmentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseFragmentTitle = null;

    this.target = null;
  }
}
