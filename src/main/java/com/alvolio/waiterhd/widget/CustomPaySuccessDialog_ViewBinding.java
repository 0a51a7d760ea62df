/*
 * Binds the views of a CustomPaySuccessDialog from a root view: three text views, the confirm
 * button, the layout container and the cancel icon. Clicks on the confirm button and the cancel
 * icon go to the dialog's onViewClicked. unbind nulls every field it set, removes both click
 * listeners, and throws if called again.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomPaySuccessDialog_ViewBinding<T extends CustomPaySuccessDialog> implements Unbinder {
  protected T target;

  /**
   * Retained so unbind can remove the listener once the dialog's btnSure field is null.
   */
  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomPaySuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, during binding, rather than as a null field
    // later.
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
    target.itemDeptName = Utils.findRequiredViewAsType(source, R.id.item_dept_name, "field 'itemDeptName'", TextView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // ButterKnife's debouncing listener ignores clicks that follow the previous one before it has
    // been handed off. The dialog also runs its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.itemTotalPrice = null;
    target.itemDeptName = null;
    target.itemMsg = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
