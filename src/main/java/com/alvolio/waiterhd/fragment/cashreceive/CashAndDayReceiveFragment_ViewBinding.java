/*
 * Connects CashAndDayReceiveFragment to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the target's field, and routes clicks on btn_sure and
 * open_cash_drawer to target.onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and detaching the listeners, and a binding can be unbound only once.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

public class CashAndDayReceiveFragment_ViewBinding<T extends CashAndDayReceiveFragment> implements Unbinder {
  /**
   * The bound fragment; unbind nulls it, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnSureView;

  private View openCashDrawerView;

  @UiThread
  public CashAndDayReceiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so
    // each of these views must exist.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etStartAmount = Utils.findRequiredViewAsType(source, R.id.et_start_amount, "field 'etStartAmount'", InputFromEndDecimalEditText.class);
    target.itemOrderCashReceive = Utils.findRequiredViewAsType(source, R.id.item_order_cash_receive, "field 'itemOrderCashReceive'", TextView.class);
    target.itemOrderCashBack = Utils.findRequiredViewAsType(source, R.id.item_order_cash_back, "field 'itemOrderCashBack'", TextView.class);
    target.itemOrderCashLeftDel = Utils.findRequiredViewAsType(source, R.id.item_order_cash_left_del, "field 'itemOrderCashLeftDel'", TextView.class);
    target.itemOrderCashBalance = Utils.findRequiredViewAsType(source, R.id.item_order_cash_balance, "field 'itemOrderCashBalance'", TextView.class);
    View view;
    // btn_sure needs both a field and a click listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // This listener ignores a click that arrives before the previous one has been handled. That is
    // in addition to the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemMemberCardRecharge = Utils.findRequiredViewAsType(source, R.id.item_member_card_recharge, "field 'itemMemberCardRecharge'", TextView.class);
    target.itemOrderCashRepay = Utils.findRequiredViewAsType(source, R.id.item_order_cash_repay, "field 'itemOrderCashRepay'", TextView.class);
    // open_cash_drawer gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.open_cash_drawer, "method 'onViewClicked'");
    openCashDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.etStartAmount = null;
    target.itemOrderCashReceive = null;
    target.itemOrderCashBack = null;
    target.itemOrderCashLeftDel = null;
    target.itemOrderCashBalance = null;
    target.btnSure = null;
    target.itemLayout = null;
    target.itemMemberCardRecharge = null;
    target.itemOrderCashRepay = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    openCashDrawerView.setOnClickListener(null);
    openCashDrawerView = null;

    this.target = null;
  }
}
