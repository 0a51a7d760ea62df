/*
 * Binds the left frame, content frame and content layout of a MessageFragment by id, and nulls
 * them in unbind. Every lookup is required and type-checked, so the layout must contain all three
 * ids with matching view types.
 */
package com.alvolio.waiterhd.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.left_frame_layout, "field 'leftFrameLayout'", QMUIFrameLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", QMUIFrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end, a second unbind is reported here as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftFrameLayout = null;
    target.contentFrameLayout = null;
    target.layoutContent = null;

    this.target = null;
  }
}
