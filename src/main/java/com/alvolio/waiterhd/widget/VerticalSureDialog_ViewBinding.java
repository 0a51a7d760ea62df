/*
 * Binds five child views of a VerticalSureDialog from a source view into the dialog's fields, and
 * clears them again on unbind. The constructor fills the fields and keeps the target. unbind nulls
 * every field and the stored target, so calling it a second time throws.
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

public class VerticalSureDialog_ViewBinding<T extends VerticalSureDialog> implements Unbinder {
  protected T target;

  @UiThread
  public VerticalSureDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change fails here and not later.
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCancel = null;
    target.itemSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemMsg = null;

    this.target = null;
  }
}
