/*
 * Fills six TableFragment view fields from the inflated view and sends clicks on item_add_flow to
 * target.onViewClicked. The click goes through a DebouncingOnClickListener, which drops a click
 * that arrives right after one it just handled. The clicked view is kept in itemAddFlowView so
 * unbind can detach that listener later. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class TableFragment_ViewBinding<T extends TableFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; it is null once unbind has run.
   */
  private View itemAddFlowView;

  @UiThread
  public TableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", SmartTabLayout.class);
    target.flTopIndicator = Utils.findRequiredViewAsType(source, R.id.fl_top_indicator_table, "field 'flTopIndicator'", FrameLayout.class);
    // The lookup is split into findRequiredView and castView so the plain View can be kept and
    // given the listener, while the field gets the TextView cast.
    View view = Utils.findRequiredView(source, R.id.item_add_flow, "field 'itemAddFlow' and method 'onViewClicked'");
    target.itemAddFlow = Utils.castView(view, R.id.item_add_flow, "field 'itemAddFlow'", TextView.class);
    itemAddFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.topViewpager = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'topViewpager'", ViewPager.class);
    target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTab = null;
    target.flTopIndicator = null;
    target.itemAddFlow = null;
    target.qmHeader = null;
    target.topViewpager = null;
    target.llAnchorContenr = null;

    // The listener captures target, so it is detached here; otherwise the view would still hold on
    // to the fragment after unbind.
    itemAddFlowView.setOnClickListener(null);
    itemAddFlowView = null;
  }
}
