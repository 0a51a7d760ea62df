/*
 * Looks up three layout views in a CashReceiveFragment's view hierarchy by resource id, stores
 * them in the fragment's fields, and clears them again on unbind.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class CashReceiveFragment_ViewBinding<T extends CashReceiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CashReceiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not the given
    // class, and the quoted field name appears in that failure message.
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
