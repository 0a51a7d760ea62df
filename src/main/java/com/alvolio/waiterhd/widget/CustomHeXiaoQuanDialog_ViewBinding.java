/*
 * Binds a CustomHeXiaoQuanDialog to its layout. The text field and card are looked up by id, and
 * the QR icon, confirm button and close icon are also wired to the dialog's onViewClicked through
 * debouncing listeners. Those three views are kept here so unbind can detach their listeners.
 * unbind also clears every field it set on the dialog.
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

public class CustomHeXiaoQuanDialog_ViewBinding<T extends CustomHeXiaoQuanDialog> implements Unbinder {
  protected T target;

  private View ivQrcodeView;

  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomHeXiaoQuanDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so the layout must provide all five ids
    // with these types.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    // All three clickable views call the same method, and the dialog tells them apart by getId.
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
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivQrcode = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    // Dropping the listeners breaks the link from the views back to the dialog, which the
    // anonymous classes hold.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;

    this.target = null;
  }
}
