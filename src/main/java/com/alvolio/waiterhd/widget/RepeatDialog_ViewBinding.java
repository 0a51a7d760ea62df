/*
 * ButterKnife binder for RepeatDialog. The constructor fills the dialog's six view fields from the
 * inflated view, and unbind nulls them again.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class RepeatDialog_ViewBinding<T extends RepeatDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * quoted field name goes into that message. No click listeners are set here, because
   * RepeatDialog installs its own in setUiBeforShow.
   */
  @UiThread
  public RepeatDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  /**
   * Clears the fields and then target, so calling unbind twice throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCancel = null;
    target.itemSure = null;
    target.itemTitle = null;
    target.itemMsg = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    this.target = null;
  }
}
