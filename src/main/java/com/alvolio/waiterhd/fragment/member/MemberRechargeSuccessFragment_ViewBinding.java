/*
 * Generated ButterKnife binding that connects the recharge success fragment to its layout. The
 * constructor looks up each view by id, casts it and stores it in the fragment's fields, and
 * routes clicks on both buttons to onViewClicked. unbind reverses all of this and may be called
 * only once.
 */
package com.alvolio.waiterhd.fragment.member;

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

public class MemberRechargeSuccessFragment_ViewBinding<T extends MemberRechargeSuccessFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the left button.
   */
  private View viewBtnLeft;

  private View viewBtnRight;

  @UiThread
  public MemberRechargeSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout, so each of these ids must exist in the inflated view.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemMemberName = Utils.findRequiredViewAsType(source, R.id.item_member_name, "field 'itemMemberName'", TextView.class);
    target.itemMemberPhone = Utils.findRequiredViewAsType(source, R.id.item_member_phone, "field 'itemMemberPhone'", TextView.class);
    target.itemMemberGrade = Utils.findRequiredViewAsType(source, R.id.item_member_grade, "field 'itemMemberGrade'", TextView.class);
    target.itemRechargeMoney = Utils.findRequiredViewAsType(source, R.id.item_recharge_money, "field 'itemRechargeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_btn_left, "field 'itemBtnLeft' and method 'onViewClicked'");
    target.itemBtnLeft = Utils.castView(view, R.id.item_btn_left, "field 'itemBtnLeft'", TextView.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, in addition
    // to the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right button uses the same handler; onViewClicked tells the two buttons apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.item_btn_right, "field 'itemBtnRight' and method 'onViewClicked'");
    target.itemBtnRight = Utils.castView(view, R.id.item_btn_right, "field 'itemBtnRight'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemMemberName = null;
    target.itemMemberPhone = null;
    target.itemMemberGrade = null;
    target.itemRechargeMoney = null;
    target.itemBtnLeft = null;
    target.itemBtnRight = null;
    target.llBottomTitleMenu = null;

    // Detaching the listeners drops the click handlers' references to the fragment.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;

    this.target = null;
  }
}
