/*
 * Finds the views of a CustomMenuItemDialog inside a root view, stores them in the dialog's
 * fields, and sends clicks on the confirm button and the cancel icon to the dialog's single
 * onViewClicked method. The constructor does all the binding in one pass. unbind reverses it by
 * clearing the dialog's fields and detaching both click listeners. unbind may succeed only once
 * per binding.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomMenuItemDialog_ViewBinding<T extends CustomMenuItemDialog> implements Unbinder {
  protected T target;

  /**
   * Kept here so that unbind can still detach the listener after the dialog's btnSure field has
   * been cleared.
   */
  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomMenuItemDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change shows up at bind time rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been handed
    // off, so a fast double tap calls onViewClicked once.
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
    // The target is cleared before the fields, so a second unbind fails the null check above
    // instead of clearing an already cleared dialog.
    this.target = null;

    target.etName = null;
    target.etPrice = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
