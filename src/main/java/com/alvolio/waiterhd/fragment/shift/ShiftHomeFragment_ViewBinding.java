/*
 * Links ShiftHomeFragment's fields and click handler to the views of an inflated layout, and
 * undoes that link on request. The constructor looks up each id in the source view, casts it to
 * the field's type and assigns it to the fragment, and gives four clickable views debouncing
 * listeners that forward to onViewClicked. Those four views are kept in fields so unbind can
 * detach their listeners; unbind then nulls every fragment field and its own target, and a second
 * call throws.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class ShiftHomeFragment_ViewBinding<T extends ShiftHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these holds one clickable view so its listener can be removed in unbind; the view
   * behind the first one has no fragment field.
   */
  private View view2131231117;

  private View view2131231112;

  private View view2131231119;

  private View view2131231231;

  @UiThread
  public ShiftHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error that names the quoted field if the id is absent or
    // the view is of another type, so every one of these ids must exist in fragment_shift_home.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemCurentEmploy = Utils.findRequiredViewAsType(source, R.id.item_curent_employ, "field 'itemCurentEmploy'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.itemOrderTotalReceive = Utils.findRequiredViewAsType(source, R.id.item_order_total_receive, "field 'itemOrderTotalReceive'", TextView.class);
    target.itemHasReceiveCash = Utils.findRequiredViewAsType(source, R.id.item_has_receive_cash, "field 'itemHasReceiveCash'", TextView.class);
    target.itemHasRectAmount = Utils.findRequiredViewAsType(source, R.id.item_has_rect_amount, "field 'itemHasRectAmount'", TextView.class);
    target.itemDrawerBalance = Utils.findRequiredViewAsType(source, R.id.item_drawer_balance, "field 'itemDrawerBalance'", TextView.class);
    target.itemChecked = Utils.findRequiredViewAsType(source, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // The lookup and the cast are separate steps here, because the same view also needs a click
    // listener and has to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_btn_center, "field 'itemBtnCenter' and method 'onViewClicked'");
    target.itemBtnCenter = Utils.castView(view, R.id.item_btn_center, "field 'itemBtnCenter'", TextView.class);
    view2131231112 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another one, so doClick
    // runs at most once in such a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    view = Utils.findRequiredView(source, R.id.item_btn_right, "field 'itemBtnRight' and method 'onViewClicked'");
    target.itemBtnRight = Utils.castView(view, R.id.item_btn_right, "field 'itemBtnRight'", TextView.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemCashBackMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_cash_back_money_amount, "field 'itemCashBackMoneyAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_down, "field 'itemDown' and method 'onViewClicked'");
    target.itemDown = Utils.castView(view, R.id.item_down, "field 'itemDown'", ImageView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayoutContent = Utils.findRequiredViewAsType(source, R.id.rl_layout_content, "field 'rlLayoutContent'", RelativeLayout.class);
    target.creditOrderNum = Utils.findRequiredViewAsType(source, R.id.credit_order_num, "field 'creditOrderNum'", TextView.class);
    target.creditOrderTotal = Utils.findRequiredViewAsType(source, R.id.credit_order_total, "field 'creditOrderTotal'", TextView.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    // The left button is only wired to the handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.item_btn_left, "method 'onViewClicked'");
    view2131231117 = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemCurentEmploy = null;
    target.itemOrderNum = null;
    target.itemOrderTotalReceive = null;
    target.itemHasReceiveCash = null;
    target.itemHasRectAmount = null;
    target.itemDrawerBalance = null;
    target.itemChecked = null;
    target.itemLayout = null;
    target.itemBtnCenter = null;
    target.rightView = null;
    target.itemBtnRight = null;
    target.llBottomTitleMenu = null;
    target.itemCashBackMoneyAmount = null;
    target.itemDown = null;
    target.rlLayoutContent = null;
    target.creditOrderNum = null;
    target.creditOrderTotal = null;
    target.creditLayout = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment no longer calls back into it.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
