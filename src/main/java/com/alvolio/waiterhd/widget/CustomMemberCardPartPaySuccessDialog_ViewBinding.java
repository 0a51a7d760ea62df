/*
 * Binds a CustomMemberCardPartPaySuccessDialog to its inflated layout. The constructor finds the
 * sure button, the card layout, the cancel icon and the three amount text views by id, stores them
 * in the dialog, and sends clicks on the two buttons to the dialog's onViewClicked. unbind clears
 * those fields and listeners, and throws if the binding was already cleared.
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

public class CustomMemberCardPartPaySuccessDialog_ViewBinding<T extends CustomMemberCardPartPaySuccessDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the dialog's own field is gone.
   */
  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomMemberCardPartPaySuccessDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id is reported with both.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // ButterKnife debounces this listener, on top of the 800 ms check inside onViewClicked.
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
    // These three text views take no clicks, so each is found and cast in a single call.
    target.itemReceiveAmount = Utils.findRequiredViewAsType(source, R.id.item_receive_amount, "field 'itemReceiveAmount'", TextView.class);
    target.itemMemberHasReceive = Utils.findRequiredViewAsType(source, R.id.item_member_has_receive, "field 'itemMemberHasReceive'", TextView.class);
    target.itemOtherMustPay = Utils.findRequiredViewAsType(source, R.id.item_other_must_pay, "field 'itemOtherMustPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; once cleared, this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemReceiveAmount = null;
    target.itemMemberHasReceive = null;
    target.itemOtherMustPay = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    this.target = null;
  }
}
