/*
 * Binds the layout views of CashBackMoneyFragment to its fields and wires its three clickable
 * views to onViewClicked. The constructor looks up each required view in the source view, assigns
 * it to the target, and installs a debouncing click listener that forwards taps. The views are
 * also kept here so unbind can remove their listeners. unbind then clears the target's fields and
 * drops every reference; it may run only once per binding.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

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

public class CashBackMoneyFragment_ViewBinding<T extends CashBackMoneyFragment> implements Unbinder {
  /**
   * Cleared in unbind; its null value also marks the binding as already released.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners; open_cash_drawer has no
   * field on the target and is reachable only through viewOpenCashDrawer.
   */
  private View viewBtnSure;

  private View viewItemGoHome;

  private View viewOpenCashDrawer;

  @UiThread
  public CashBackMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from the layout or is not of the given type; the quoted
    // description is used in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", InputFromEndDecimalEditText.class);
    target.itemBackMoneyReason = Utils.findRequiredViewAsType(source, R.id.item_back_money_reason, "field 'itemBackMoneyReason'", TextView.class);
    // btn_sure is both a field and a click source, so it is found first as a plain View, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_go_home, "field 'itemGoHome' and method 'onViewClicked'");
    target.itemGoHome = Utils.castView(view, R.id.item_go_home, "field 'itemGoHome'", TextView.class);
    viewItemGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for its click method, so nothing on the target is assigned.
    view = Utils.findRequiredView(source, R.id.open_cash_drawer, "method 'onViewClicked'");
    viewOpenCashDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of running on already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTotalPrice = null;
    target.itemBackMoneyReason = null;
    target.btnSure = null;
    target.itemGoHome = null;

    // Detaches each listener before dropping the view reference, so the views no longer call into
    // the released fragment.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewItemGoHome.setOnClickListener(null);
    viewItemGoHome = null;
    viewOpenCashDrawer.setOnClickListener(null);
    viewOpenCashDrawer = null;

    this.target = null;
  }
}
