/*
 * Binds the views of a SureScanReceiveFragment to its fields and wires its confirm button, then
 * undoes that binding in unbind. The constructor looks up each required view inside the given
 * source view and stores it on the target. A click on the confirm button goes through a debouncing
 * listener to target.onViewClicked. unbind may run once after construction: it clears every bound
 * field, detaches the click listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

public class SureScanReceiveFragment_ViewBinding<T extends SureScanReceiveFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button apart from target.btnSure, so unbind can still remove its click
   * listener after the target's field has been set to null.
   */
  private View sureView;

  @UiThread
  public SureScanReceiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.qm_topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTipsContent = Utils.findRequiredViewAsType(source, R.id.item_tips_content, "field 'itemTipsContent'", TextView.class);
    target.itemToReceiveAmount = Utils.findRequiredViewAsType(source, R.id.item_to_receive_amount, "field 'itemToReceiveAmount'", TextView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", InputFromEndDecimalEditText.class);
    target.itemReceiveType = Utils.findRequiredViewAsType(source, R.id.item_receive_type, "field 'itemReceiveType'", TextView.class);
    target.imageReceiveType = Utils.findRequiredViewAsType(source, R.id.image_receive_type, "field 'imageReceiveType'", ImageView.class);
    // The button is fetched as a plain View first, so one reference serves the typed field, the
    // listener and sureView.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    sureView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so one press runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llReceiveTips = Utils.findRequiredViewAsType(source, R.id.ll_receive_tips, "field 'llReceiveTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails at once
    // instead of touching views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTipsContent = null;
    target.itemToReceiveAmount = null;
    target.itemTotalPrice = null;
    target.itemReceiveType = null;
    target.imageReceiveType = null;
    target.btnSure = null;
    target.llReceiveTips = null;

    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
