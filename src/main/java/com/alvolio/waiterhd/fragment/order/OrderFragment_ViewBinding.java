/*
 * Binds OrderFragment's three view fields to views found under a root view, and clears them again
 * on unbind. unbind nulls the fields and then its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // error message names the field.
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
