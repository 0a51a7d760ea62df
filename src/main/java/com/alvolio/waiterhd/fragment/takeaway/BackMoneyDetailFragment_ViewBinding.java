/*
 * Binds BackMoneyDetailFragment's annotated fields to views in its inflated layout and routes both
 * bottom buttons to onViewClicked, then reverses all of it in unbind. Each lookup uses a
 * findRequired helper, which throws when the id is missing or the view has the wrong type, and the
 * quoted field description becomes part of that error. Button clicks pass through
 * DebouncingOnClickListener before reaching the fragment. unbind may run only once per binding.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomNineGridLayout;

public class BackMoneyDetailFragment_ViewBinding<T extends BackMoneyDetailFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null later marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The two buttons are kept so unbind can remove the click listeners it attached.
   */
  private View cancelView;
  private View confirmView;

  @UiThread
  public BackMoneyDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'itemOrderStatus'", TextView.class);
    target.itemRequestTime = Utils.findRequiredViewAsType(source, R.id.item_request_time, "field 'itemRequestTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.llBackDish = Utils.findRequiredViewAsType(source, R.id.ll_back_dish, "field 'llBackDish'", LinearLayout.class);
    target.itemBackMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_back_money_amount, "field 'itemBackMoneyAmount'", TextView.class);
    target.itemBackMoneyReason = Utils.findRequiredViewAsType(source, R.id.item_back_money_reason, "field 'itemBackMoneyReason'", TextView.class);
    target.itemBackMoneyReasonExtral = Utils.findRequiredViewAsType(source, R.id.item_back_money_reason_extral, "field 'itemBackMoneyReasonExtral'", TextView.class);
    target.backDishFileImg = Utils.findRequiredViewAsType(source, R.id.back_dish_file_img, "field 'backDishFileImg'", CustomNineGridLayout.class);
    target.llBackDishFile = Utils.findRequiredViewAsType(source, R.id.ll_back_dish_file, "field 'llBackDishFile'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    View view;
    // Cancel is looked up as a plain View first because it serves both as a field and as a click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    confirmView = view;
    // Confirm gets the same debounced listener, so both buttons reach the fragment's single
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemOrderStatus = null;
    target.itemRequestTime = null;
    target.mRecyclerView = null;
    target.llBackDish = null;
    target.itemBackMoneyAmount = null;
    target.itemBackMoneyReason = null;
    target.itemBackMoneyReasonExtral = null;
    target.backDishFileImg = null;
    target.llBackDishFile = null;
    target.itemLayout = null;
    target.itemCancel = null;
    target.itemConfirm = null;
    target.llBottomTitleMenu = null;

    // Listeners are removed before the button references are dropped, so the views no longer call
    // back into the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
