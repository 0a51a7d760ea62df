/*
 * Connects a TableStatusFragment to its layout. Five views are found by id in the root, cast, and
 * written into the fragment's fields, and unbind sets them back to null. Because of that clearing,
 * the fragment's initData checks two of these fields for null before writing to them.
 */
package com.alvolio.waiterhd.fragment.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomViewPager;

public class TableStatusFragment_ViewBinding<T extends TableStatusFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TableStatusFragment_ViewBinding(T target, View source) {
    // Stored so that unbind can clear the same fields later.
    this.target = target;

    target.middleTab = Utils.findRequiredViewAsType(source, R.id.middle_tab, "field 'middleTab'", SmartTabLayout.class);
    target.middleViewpager = Utils.findRequiredViewAsType(source, R.id.middle_viewpager, "field 'middleViewpager'", CustomViewPager.class);
    target.flCenterIndicator = Utils.findRequiredViewAsType(source, R.id.fl_center_indicator, "field 'flCenterIndicator'", FrameLayout.class);
    target.itemUnPayNum = Utils.findRequiredViewAsType(source, R.id.item_un_pay_num, "field 'itemUnPayNum'", TextView.class);
    target.itemUnPayAmount = Utils.findRequiredViewAsType(source, R.id.item_un_pay_amount, "field 'itemUnPayAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be released only once; a repeat call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.middleTab = null;
    target.middleViewpager = null;
    target.flCenterIndicator = null;
    target.itemUnPayNum = null;
    target.itemUnPayAmount = null;

    this.target = null;
  }
}
