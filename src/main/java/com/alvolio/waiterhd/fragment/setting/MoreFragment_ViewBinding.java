/*
 * Connects MoreFragment's three view fields to views looked up in the inflated layout when the
 * binding is built, and sets them back to null on unbind. The binding keeps a reference to the
 * fragment until unbind is called.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the message names
    // the field.
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first call, a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
