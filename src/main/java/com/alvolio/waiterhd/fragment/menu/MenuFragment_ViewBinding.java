/*
 * Binds MenuFragment's two QMUIFrameLayout panes and its content RelativeLayout. The constructor
 * finds each view by id in the inflated layout and fails if one is missing or of another type, and
 * unbind sets the fields back to null.
 */
package com.alvolio.waiterhd.fragment.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
