/*
 * Connects a CustomJianJiaDialog to the views of an inflated layout. The constructor looks up six
 * views by id, stores them in the dialog's fields, and routes clicks on the edit icon, the sure
 * button and the cancel icon to the dialog's single onViewClicked handler. unbind reverses this by
 * clearing the dialog's fields and the click listeners, and it may run only once per binding.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomJianJiaDialog_ViewBinding<T extends CustomJianJiaDialog> implements Unbinder {
  protected T target;

  /**
   * The three views that take clicks are also kept here, so unbind can still detach their
   * listeners after the dialog's fields are nulled.
   */
  private View ivBianjiView;

  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomJianJiaDialog_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup is required: if the layout has no view with this id, ButterKnife throws and
    // names the field in the message, and a view of the wrong type fails the cast the same way.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", InputFromEndDecimalEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bianji, "field 'ivBianji' and method 'onViewClicked'");
    target.ivBianji = Utils.castView(view, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    ivBianjiView = view;
    // All three listeners call the same handler, so onViewClicked must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivBianji = null;
    target.mTagFlowLayout = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    // The listeners capture target, so removing them keeps the views from holding the dialog after
    // unbind.
    ivBianjiView.setOnClickListener(null);
    ivBianjiView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    this.target = null;
  }
}
