/*
 * Binds a CustomMemberCardPaySuccessDialog to its inflated layout. Seven views are looked up by id
 * and written into the dialog's fields, and the sure button and cancel icon get listeners that
 * call the dialog's onViewClicked. unbind nulls the fields, removes both listeners and drops the
 * dialog, and throws if called again.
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

public class CustomMemberCardPaySuccessDialog_ViewBinding<T extends CustomMemberCardPaySuccessDialog> implements Unbinder {
  protected T target;

  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomMemberCardPaySuccessDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. castView then checks the type separately, so
    // the error names the expected class.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // Both listeners forward to the same method, which switches on the view id.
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
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    target.itemMemberName = Utils.findRequiredViewAsType(source, R.id.item_member_name, "field 'itemMemberName'", TextView.class);
    target.itemMemberPhone = Utils.findRequiredViewAsType(source, R.id.item_member_phone, "field 'itemMemberPhone'", TextView.class);
    target.itemMemberGrade = Utils.findRequiredViewAsType(source, R.id.item_member_grade, "field 'itemMemberGrade'", TextView.class);
    target.itemReceiveMoney = Utils.findRequiredViewAsType(source, R.id.item_receive_money, "field 'itemReceiveMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemMemberName = null;
    target.itemMemberPhone = null;
    target.itemMemberGrade = null;
    target.itemReceiveMoney = null;

    // The anonymous listeners capture target, so removing them from the kept views releases the
    // dialog.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    // Clearing target last makes any later unbind call fail its null check.
    this.target = null;
  }
}
