/*
 * Binds the views of a CustomMessageSettingDialog from a root view into the dialog's fields: the
 * switch, three checkboxes, the confirm button, the layout container and the cancel icon. Clicks
 * on the confirm button and the cancel icon both go to the dialog's onViewClicked, which tells
 * them apart by view id. unbind clears every bound field, detaches both listeners and refuses a
 * second call.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomMessageSettingDialog_ViewBinding<T extends CustomMessageSettingDialog> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can remove the click listener after the dialog's own field is
   * nulled.
   */
  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomMessageSettingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the dialog never
    // runs with a null or mistyped field.
    target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'itemSwitch'", IosSwitch.class);
    target.itemCheckedScanOrder = Utils.findRequiredViewAsType(source, R.id.item_checked_scan_order, "field 'itemCheckedScanOrder'", CheckBox.class);
    target.itemCheckedServiceRing = Utils.findRequiredViewAsType(source, R.id.item_checked_service_ring, "field 'itemCheckedServiceRing'", CheckBox.class);
    target.itemCheckedTakeAwayOrder = Utils.findRequiredViewAsType(source, R.id.item_checked_take_away_order, "field 'itemCheckedTakeAwayOrder'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // The debouncing listener swallows repeat clicks that arrive before the previous one has been
    // handed off.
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
    // Nulling the target first makes a second unbind throw the "already cleared" exception.
    this.target = null;

    target.itemSwitch = null;
    target.itemCheckedScanOrder = null;
    target.itemCheckedServiceRing = null;
    target.itemCheckedTakeAwayOrder = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    // Removing the listeners stops the views from calling back into a dialog whose fields are now
    // null.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
