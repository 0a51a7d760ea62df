/*
 * Connects a CustomTableNumDialog to its inflated layout. The constructor stores seven views in
 * the dialog's fields and routes clicks on iv_cancel, ll_cancel and ll_sure to onViewClicked, and
 * unbind undoes both. The three clickable views are also kept in fields of their own, so unbind
 * can detach their listeners after the dialog's fields are cleared.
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

public class CustomTableNumDialog_ViewBinding<T extends CustomTableNumDialog> implements Unbinder {
  protected T target;

  private View ivCancelView;

  private View llCancelView;

  private View llSureView;

  @UiThread
  public CustomTableNumDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    // findRequiredView followed by castView lets the same view serve as both the field value and
    // the click source. The quoted text names the field and method in the failure message if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores clicks that follow before
    // the main thread re-enables it. onViewClicked still applies its own ClickUtil check on top of
    // this.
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
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemCancel = null;
    target.llCancel = null;
    target.itemSure = null;
    target.llSure = null;

    // Removing the listeners stops later clicks from reaching onViewClicked on a dialog whose view
    // fields are now null.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llSureView.setOnClickListener(null);
    llSureView = null;

    this.target = null;
  }
}
