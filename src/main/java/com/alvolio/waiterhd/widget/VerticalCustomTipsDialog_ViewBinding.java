/*
 * Connects the dialog's view fields to views found by id in the inflated layout, and clears them
 * again. The constructor runs when ButterKnife.bind is called on the dialog. unbind nulls every
 * field and the stored target, so a second unbind throws.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class VerticalCustomTipsDialog_ViewBinding<T extends VerticalCustomTipsDialog> implements Unbinder {
  protected T target;

  @UiThread
  public VerticalCustomTipsDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
    // No type check is needed here because the field is a plain View.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCancel = null;
    target.itemSure = null;
    target.itemMsg = null;
    target.itemLine = null;
    target.itemDialogLayout = null;

    this.target = null;
  }
}
