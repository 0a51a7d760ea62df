/*
 * Connects CustomSendEmailDialog to its layout: each view is looked up by id into the dialog's
 * fields, and clicks on item_checked, btn_cancel, btn_sure and iv_cancel are forwarded to the
 * dialog's onViewClicked. ButterKnife.bind in the dialog's onCreateView builds this binding.
 * unbind clears the fields and listeners and may run only once.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomSendEmailDialog_ViewBinding<T extends CustomSendEmailDialog> implements Unbinder {
  protected T target;

  /**
   * Raw views of the four clickables are kept so unbind can remove their click listeners.
   */
  private View itemCheckedView;

  private View btnCancelView;

  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomSendEmailDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // The checkbox gets a click listener here, while the dialog adds a separate check-change
    // listener later. Both fire on a user tap.
    view = Utils.findRequiredView(source, R.id.item_checked, "field 'itemChecked' and method 'onViewClicked'");
    target.itemChecked = Utils.castView(view, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
    itemCheckedView = view;
    // Repeat clicks arriving before the first is handled are dropped, so onViewClicked toggles
    // isChecked once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // unbind nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.itemChecked = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the dialog.
    itemCheckedView.setOnClickListener(null);
    itemCheckedView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;

    this.target = null;
  }
}
