/*
 * Connects a CustomSureMessageDialog to its inflated layout. The constructor finds six views by id
 * and writes them into the dialog's package-visible fields, and unbind sets them back to null.
 * ButterKnife.bind in the dialog's onCreateView creates this object.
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

public class CustomSureMessageDialog_ViewBinding<T extends CustomSureMessageDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CustomSureMessageDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the layout
    // or the view has a different type.
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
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
