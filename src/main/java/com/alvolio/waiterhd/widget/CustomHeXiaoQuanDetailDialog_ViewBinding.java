/*
 * Connects a CustomHeXiaoQuanDetailDialog to its inflated layout. The constructor looks up six
 * views by id and stores them in the dialog's fields. Clicks on the checkbox, confirm button and
 * close icon all go to the dialog's one onViewClicked, which tells them apart by view id. Those
 * three clickable views are also kept here so unbind can detach their listeners. Construction
 * comes first and unbind may run only once; after it, every field the constructor set is null
 * again.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomHeXiaoQuanDetailDialog_ViewBinding<T extends CustomHeXiaoQuanDetailDialog> implements Unbinder {
  protected T target;

  private View itemCheckedView;

  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public CustomHeXiaoQuanDetailDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks this id, and castView
    // throws when the view is not a CheckBox, so a layout mismatch fails at bind time rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.item_checked, "field 'itemChecked' and method 'onViewClicked'");
    target.itemChecked = Utils.castView(view, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
    itemCheckedView = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until the main thread
    // runs the re-enable task it posts, then passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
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
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChecked = null;
    target.itemNum = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemTitle = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // dialog reachable.
    itemCheckedView.setOnClickListener(null);
    itemCheckedView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;

    this.target = null;
  }
}
