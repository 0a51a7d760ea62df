/*
 * Binds the nine view fields of PhoneCodeDialog. It routes clicks on the close icon, cancel area,
 * send text and confirm area to the dialog's onViewClicked. Each of those four views is also kept
 * in its own field so that unbind can remove the listener installed here. unbind clears the
 * fields, then the listeners, then the target.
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

public class PhoneCodeDialog_ViewBinding<T extends PhoneCodeDialog> implements Unbinder {
  protected T target;

  /**
   * These hold the clicked views only for unbind. The target's fields are nulled first, so these
   * are the remaining references used to detach the listeners.
   */
  private View ivCancelClickView;

  private View llCancelClickView;

  private View itemSendClickView;

  private View llSureClickView;

  /**
   * The single local view is reused for each clickable lookup: it is found, cast into the target
   * field, saved for unbind, then given a listener. Views that take no clicks use the one-step
   * typed lookup instead. Any missing id or wrong type throws.
   */
  @UiThread
  public PhoneCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelClickView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession before it calls
    // onViewClicked, which also applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemHint = Utils.findRequiredViewAsType(source, R.id.item_hint, "field 'itemHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_send, "field 'itemSend' and method 'onViewClicked'");
    target.itemSend = Utils.castView(view, R.id.item_send, "field 'itemSend'", TextView.class);
    itemSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    llSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind throws because target is already null. Detaching the listeners stops the
   * anonymous classes, which capture target, from keeping the dialog reachable through its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemCancel = null;
    target.llCancel = null;
    target.itemSure = null;
    target.itemHint = null;
    target.itemSend = null;
    target.llSure = null;

    ivCancelClickView.setOnClickListener(null);
    ivCancelClickView = null;
    llCancelClickView.setOnClickListener(null);
    llCancelClickView = null;
    itemSendClickView.setOnClickListener(null);
    itemSendClickView = null;
    llSureClickView.setOnClickListener(null);
    llSureClickView = null;

    this.target = null;
  }
}
