/*
 * ButterKnife view binding for LogoutDialog. The constructor finds the four views by id in the
 * inflated source and assigns them to the dialog's fields, and unbind clears them again.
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

public class LogoutDialog_ViewBinding<T extends LogoutDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LogoutDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCancel = null;
    target.itemSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    this.target = null;
  }
}
