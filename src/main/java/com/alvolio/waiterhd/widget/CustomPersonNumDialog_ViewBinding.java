/*
 * Binds views from an inflated dialog layout onto the target dialog's fields by id, and sends
 * clicks on the iv_cancel, ll_cancel and ll_sure views to the target's single onViewClicked
 * handler. The constructor does all lookups and listener wiring. unbind undoes both and may be
 * called only once. The target's fields are only usable between construction and unbind.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class CustomPersonNumDialog_ViewBinding<T extends CustomPersonNumDialog> implements Unbinder {
  protected T target;

  /**
   * The raw View of each clickable is kept here so unbind can detach its listener after the
   * target's fields have already been nulled.
   */
  private View ivCancelView;

  private View llCancelView;

  private View llSureView;

  @UiThread
  public CustomPersonNumDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the id is absent or of the wrong type, so the dialog
    // never runs with a null field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    View view;
    // The description names both the field and the click method, so a lookup failure points at
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // A debouncing listener drops a repeat click delivered before the first is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    llSureView = view;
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
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemCancel = null;
    target.llCancel = null;
    target.itemSure = null;
    target.llSure = null;

    // Clearing the listeners drops the anonymous listeners, and with them their captured reference
    // to the target.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llSureView.setOnClickListener(null);
    llSureView = null;

    this.target = null;
  }
}
