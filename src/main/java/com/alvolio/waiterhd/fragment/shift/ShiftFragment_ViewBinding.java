/*
 * Fills the fragment's three view fields by looking up ids in the inflated root view, and clears
 * them again on unbind. A second unbind call throws an exception.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class ShiftFragment_ViewBinding<T extends ShiftFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShiftFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and it
    // uses the quoted field description in the message.
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released, which blocks a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
