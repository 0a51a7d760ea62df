/*
 * Sets TakeAwayFragment's three layout views from the inflated layout by their ids, and on unbind
 * sets all three fields back to null.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class TakeAwayFragment_ViewBinding<T extends TakeAwayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TakeAwayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if the view found is not of the expected
    // type.
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
