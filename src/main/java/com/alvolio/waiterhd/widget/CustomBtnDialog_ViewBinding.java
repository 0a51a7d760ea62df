/*
 * Fills the dialog's view fields from the inflated layout and routes clicks on four of those views
 * to onViewClicked, under ButterKnife's Unbinder contract. The constructor looks up each required
 * view in source, casts it to the field's type, and keeps each clickable one in a private field so
 * that unbind can later detach its listener. unbind clears the dialog's fields, removes the click
 * listeners and finally drops target, so a second call throws.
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

public class CustomBtnDialog_ViewBinding<T extends CustomBtnDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled; it is set to null at the end of unbind, which is what the
   * guard there checks.
   */
  protected T target;

  /**
   * These four fields keep the clickable views only so unbind can remove their click listeners
   * after the dialog's own fields are nulled.
   */
  private View view2131230813;

  private View view2131230817;

  private View view2131230875;

  private View view2131230878;

  @UiThread
  public CustomBtnDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131230817 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding, on
    // top of the ClickUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemDialogLayout has no click handler, so it is found and cast in one step and not kept for
    // unbind.
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", CheckBox.class);
    view2131230813 = view;
    // A click listener on a CheckBox does not replace its toggling, so the dialog's checked-change
    // listeners still run; onViewClicked takes no action for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", CheckBox.class);
    view2131230878 = view;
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
    // Stops a second unbind from dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Listeners are removed through the stored views because the dialog's fields pointing to them
    // were nulled just above.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;

    this.target = null;
  }
}
