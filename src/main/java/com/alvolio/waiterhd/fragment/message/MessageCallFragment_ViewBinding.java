/*
 * Binds the top bar and header views of a MessageCallFragment by id and clears them in unbind.
 * Each lookup is required and typed, so a missing or mismatched view fails at bind time.
 */
package com.alvolio.waiterhd.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class MessageCallFragment_ViewBinding<T extends MessageCallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCallFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is dropped after the fields are cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;

    this.target = null;
  }
}
