/*
 * Fills the seven view fields of CustomDaZheDialog from the inflated layout and forwards clicks on
 * iv_bianji, btn_sure and iv_cancel to onViewClicked. Only those three clickable views are kept in
 * private fields, because unbind needs them to remove their listeners after it nulls the dialog's
 * fields. The views without click handling are looked up and cast in one step. unbind clears
 * target at the end, so calling it twice throws IllegalStateException.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomDaZheDialog_ViewBinding<T extends CustomDaZheDialog> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views, held only so unbind can detach their listeners.
   */
  private View view2131230817;

  private View view2131230875;

  private View view2131230878;

  @UiThread
  public CustomDaZheDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bianji, "field 'ivBianji' and method 'onViewClicked'");
    target.ivBianji = Utils.castView(view, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    view2131230878 = view;
    // Repeat clicks are filtered by DebouncingOnClickListener here, and again by ClickUtil inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag layout is bound here so initTagView can set its adapter and tag click listener.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // itemDescrip is bound so the dialog can replace its text when the locale string is "en".
    target.itemDescrip = Utils.findRequiredViewAsType(source, R.id.item_descrip, "field 'itemDescrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivBianji = null;
    target.mTagFlowLayout = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.itemDescrip = null;

    // The stored views are the only remaining references to the clickable views, since the
    // dialog's own fields were nulled above.
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;

    // Clearing target is what makes a later unbind call hit the guard.
    this.target = null;
  }
}
