/*
 * Connects a TableListFragment to its layout. The constructor looks up seven views in the given
 * root by resource id, casts each to its expected type, and stores it in a field of the target.
 * unbind later clears those same fields and drops the target. Construction fails if a view is
 * missing or is of the wrong type.
 */
package com.alvolio.waiterhd.fragment.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomViewPager;

public class TableListFragment_ViewBinding<T extends TableListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TableListFragment_ViewBinding(T target, View source) {
    // Kept so that unbind can reach the fields. It also records whether the bindings are still
    // live.
    this.target = target;

    target.middleViewpager = Utils.findRequiredViewAsType(source, R.id.middle_viewpager, "field 'middleViewpager'", CustomViewPager.class);
    target.middleTab = Utils.findRequiredViewAsType(source, R.id.middle_tab, "field 'middleTab'", SmartTabLayout.class);
    target.flCenterIndicator = Utils.findRequiredViewAsType(source, R.id.fl_center_indicator, "field 'flCenterIndicator'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemUnPayNum = Utils.findRequiredViewAsType(source, R.id.item_un_pay_num, "field 'itemUnPayNum'", TextView.class);
    target.itemUnPayAmount = Utils.findRequiredViewAsType(source, R.id.item_un_pay_amount, "field 'itemUnPayAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.middleViewpager = null;
    target.middleTab = null;
    target.flCenterIndicator = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemUnPayNum = null;
    target.itemUnPayAmount = null;

    this.target = null;
  }
}
