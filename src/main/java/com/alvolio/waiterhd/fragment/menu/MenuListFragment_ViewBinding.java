/*
 * Binds nine MenuListFragment views from the inflated layout and sends clicks on btnSearch,
 * ivClose, itemScan and btnAddTempDish to the fragment's onViewClicked. unbind reverses this in
 * order: it nulls the fields, detaches the four listeners, then clears target, so it can run only
 * once.
 */
package com.alvolio.waiterhd.fragment.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MenuListFragment_ViewBinding<T extends MenuListFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views, so unbind can still remove their listeners after
   * the fragment's own fields are nulled.
   */
  private View view2131230855;

  private View view2131231651;

  private View view2131231494;

  private View view2131230837;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public MenuListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView returns the plain View that gets
    // the listener, and castView checks its type before it goes into the fragment's field.
    View view;
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", QMUIRoundButton.class);
    view2131230855 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap reaches
    // onViewClicked once, and every listener passes the clicked view on as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecyclerView and mRefreshLayout get no listener, so unbind only nulls them and has no view
    // field to clear for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.item_scan, "field 'itemScan' and method 'onViewClicked'");
    target.itemScan = Utils.castView(view, R.id.item_scan, "field 'itemScan'", ImageView.class);
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_temp_dish, "field 'btnAddTempDish' and method 'onViewClicked'");
    target.btnAddTempDish = Utils.castView(view, R.id.btn_add_temp_dish, "field 'btnAddTempDish'", QMUIRoundButton.class);
    view2131230837 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTagFlowLayout = null;
    target.qmHeader = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.ivClose = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemScan = null;
    target.btnAddTempDish = null;

    // Each listener is removed before its view reference is dropped, so those views stop calling
    // into the fragment after unbind.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;

    this.target = null;
  }
}
