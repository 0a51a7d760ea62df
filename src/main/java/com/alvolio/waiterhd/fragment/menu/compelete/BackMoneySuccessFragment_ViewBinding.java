/*
 * Binds eleven views of the refund-success layout into BackMoneySuccessFragment and sends clicks
 * on the print and details buttons to its onViewClicked. The constructor runs once on the UI
 * thread, and unbind must be called once afterwards to null the fields and detach both listeners.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class BackMoneySuccessFragment_ViewBinding<T extends BackMoneySuccessFragment> implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value to detect a repeated call.
   */
  protected T target;

  private View itemBtnLeftClickView;

  private View itemBtnRightClickView;

  /**
   * Every lookup fails with an error naming the quoted field if the id is missing or the view has
   * another type, so the layout must define all eleven ids.
   */
  @UiThread
  public BackMoneySuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'itemTotalAmount'", TextView.class);
    target.itemBackMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_back_money_amount, "field 'itemBackMoneyAmount'", TextView.class);
    target.itemBackMoneyType = Utils.findRequiredViewAsType(source, R.id.item_back_money_type, "field 'itemBackMoneyType'", TextView.class);
    target.itemBackMoneyReason = Utils.findRequiredViewAsType(source, R.id.item_back_money_reason, "field 'itemBackMoneyReason'", TextView.class);
    target.itemBackMoneyTime = Utils.findRequiredViewAsType(source, R.id.item_back_money_time, "field 'itemBackMoneyTime'", TextView.class);
    target.itemBackMoneyPerson = Utils.findRequiredViewAsType(source, R.id.item_back_money_person, "field 'itemBackMoneyPerson'", TextView.class);
    View view;
    // Looked up untyped once, then cast, because the same view is both the itemBtnLeft field and a
    // click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_btn_left, "field 'itemBtnLeft' and method 'onViewClicked'");
    target.itemBtnLeft = Utils.castView(view, R.id.item_btn_left, "field 'itemBtnLeft'", TextView.class);
    itemBtnLeftClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment, which then
    // applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_btn_right, "field 'itemBtnRight' and method 'onViewClicked'");
    target.itemBtnRight = Utils.castView(view, R.id.item_btn_right, "field 'itemBtnRight'", TextView.class);
    itemBtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; the bottom bar gets no click handler in this class.
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTotalAmount = null;
    target.itemBackMoneyAmount = null;
    target.itemBackMoneyType = null;
    target.itemBackMoneyReason = null;
    target.itemBackMoneyTime = null;
    target.itemBackMoneyPerson = null;
    target.itemBtnLeft = null;
    target.itemBtnRight = null;
    target.llBottomTitleMenu = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    itemBtnLeftClickView.setOnClickListener(null);
    itemBtnLeftClickView = null;
    itemBtnRightClickView.setOnClickListener(null);
    itemBtnRightClickView = null;

    this.target = null;
  }
}
