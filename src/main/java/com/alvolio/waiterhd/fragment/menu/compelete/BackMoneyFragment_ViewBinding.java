/*
 * Binds the views of a refund-entry layout into the target fragment's fields. Clicks on the
 * confirm item and on the bottom menu bar both go to the fragment's single onViewClicked handler.
 * The constructor must run once on the UI thread with the inflated root, and unbind must follow
 * exactly once. unbind nulls every field the constructor set and detaches both listeners. The two
 * click views are kept in fields of their own so unbind can still reach them after the target's
 * fields are cleared.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.waiterhd.widget.ItemSelectedView;

public class BackMoneyFragment_ViewBinding<T extends BackMoneyFragment> implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the confirm view.
   */
  private View itemConfirmClickView;

  /**
   * Kept for the same reason as itemConfirmClickView, for the bottom menu bar.
   */
  private View llBottomTitleMenuClickView;

  /**
   * Each lookup fails with an error naming the quoted field if the id is absent from source or the
   * view has another type, so the layout must contain all sixteen ids.
   */
  @UiThread
  public BackMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'itemTotalAmount'", TextView.class);
    target.itemBackMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_back_money_amount, "field 'itemBackMoneyAmount'", ItemSelectedAndInputDecimalView.class);
    target.selectBackMoneyReason = Utils.findRequiredViewAsType(source, R.id.select_back_money_reason, "field 'selectBackMoneyReason'", ItemSelectedView.class);
    View view;
    // The same view is both the itemConfirm field and a click source, so it is looked up once
    // untyped and then cast.
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    itemConfirmClickView = view;
    // Clicks go through a debouncing listener, so rapid repeated taps reach onViewClicked once;
    // the fragment tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.selectBackDish = Utils.findRequiredViewAsType(source, R.id.select_back_dish, "field 'selectBackDish'", ItemSelectedAndEditView.class);
    target.itemTotalBackDish = Utils.findRequiredViewAsType(source, R.id.item_total_back_dish, "field 'itemTotalBackDish'", TextView.class);
    target.itemRecyclerViewBackDish = Utils.findRequiredViewAsType(source, R.id.item_recyclerView_back_dish, "field 'itemRecyclerViewBackDish'", RecyclerView.class);
    target.llSelectBackDish = Utils.findRequiredViewAsType(source, R.id.ll_select_back_dish, "field 'llSelectBackDish'", LinearLayout.class);
    target.itemTotalBackDishAmount = Utils.findRequiredViewAsType(source, R.id.item_total_back_dish_amount, "field 'itemTotalBackDishAmount'", TextView.class);
    target.llTotalBackDish = Utils.findRequiredViewAsType(source, R.id.ll_total_back_dish, "field 'llTotalBackDish'", LinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // The bottom bar is handled like the confirm item: one lookup, a cast, and a stored reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
    target.llBottomTitleMenu = Utils.castView(view, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    llBottomTitleMenuClickView = view;
    // Shares the handler with the confirm item, so onViewClicked must branch on the id of p0.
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
    // A second unbind call fails here instead of passing silently, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTotalAmount = null;
    target.itemBackMoneyAmount = null;
    target.selectBackMoneyReason = null;
    target.itemConfirm = null;
    target.mRecyclerView = null;
    target.selectBackDish = null;
    target.itemTotalBackDish = null;
    target.itemRecyclerViewBackDish = null;
    target.llSelectBackDish = null;
    target.itemTotalBackDishAmount = null;
    target.llTotalBackDish = null;
    target.itemDecContent = null;
    target.itemLayout = null;
    target.llBottomTitleMenu = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the fragment.
    itemConfirmClickView.setOnClickListener(null);
    itemConfirmClickView = null;
    llBottomTitleMenuClickView.setOnClickListener(null);
    llBottomTitleMenuClickView = null;

    // Cleared last, because it is the flag checked at the top of this method.
    this.target = null;
  }
}
