/*
 * Connects TakeAwayOrderListFragment to its layout: the constructor finds each view by id, casts
 * it and stores it in the fragment's fields, and unbind clears them again. Required lookups throw
 * if an id is absent or the view has another type. Four clickable views get debouncing listeners
 * that all forward to onViewClicked, which tells them apart by id. Those four views are also kept
 * here so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.StateButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TakeAwayOrderListFragment_ViewBinding<T extends TakeAwayOrderListFragment>
  implements Unbinder
{
  /**
   * The four click-bound views, held only so unbind can remove their listeners.
   */
  private View btnSearchView;
  private View ivCloseView;
  private View itemSearchBottomArrowView;
  private View itemSearchSelectView;
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;
  
  @UiThread
  public TakeAwayOrderListFragment_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The description text appears in the exception thrown when the view cannot be found or cast.
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", QMUIRoundButton.class);
    this.btnSearchView = view;
    // The debouncing listener drops a rapid second click, then forwards the click to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    this.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", SmartTabLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    target.topViewpager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewpager'", ViewPager.class);
    target.floatBubble = Utils.findRequiredViewAsType(source, R.id.float_bubble, "field 'floatBubble'", StateButton.class);
    target.flTopIndicator = Utils.findRequiredViewAsType(source, R.id.fl_top_indicator, "field 'flTopIndicator'", FrameLayout.class);
    target.mTagFlowSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'mTagFlowSelectTime'", TagFlowLayout.class);
    target.llSelectOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_select_order_date, "field 'llSelectOrderDate'", LinearLayout.class);
    target.mTagFlowSelectReason = Utils.findRequiredViewAsType(source, R.id.flow_select_reason, "field 'mTagFlowSelectReason'", TagFlowLayout.class);
    target.llSelectReason = Utils.findRequiredViewAsType(source, R.id.ll_select_reason, "field 'llSelectReason'", LinearLayout.class);
    target.llSearhDetail = Utils.findRequiredViewAsType(source, R.id.ll_searh_detail, "field 'llSearhDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_search_select, "field 'itemSearchSelect' and method 'onViewClicked'");
    target.itemSearchSelect = Utils.castView(view, R.id.item_search_select, "field 'itemSearchSelect'", ImageView.class);
    this.itemSearchSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_search_bottom_arrow, "field 'itemSearchBottomArrow' and method 'onViewClicked'");
    target.itemSearchBottomArrow = Utils.castView(view, R.id.item_search_bottom_arrow, "field 'itemSearchBottomArrow'", ImageView.class);
    this.itemSearchBottomArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of failing silently.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.etSearch = null;
    target.btnSearch = null;
    target.ivClose = null;
    target.topTab = null;
    target.qmHeader = null;
    target.topViewpager = null;
    target.floatBubble = null;
    target.flTopIndicator = null;
    target.mTagFlowSelectTime = null;
    target.llSelectOrderDate = null;
    target.mTagFlowSelectReason = null;
    target.llSelectReason = null;
    target.llSearhDetail = null;
    target.itemSearchSelect = null;
    target.itemSearchBottomArrow = null;
    // Removing the listeners drops the views' references to the fragment, so the views do not keep
    // it reachable after its view is destroyed.
    this.btnSearchView.setOnClickListener(null);
    this.btnSearchView = null;
    this.ivCloseView.setOnClickListener(null);
    this.ivCloseView = null;
    this.itemSearchSelectView.setOnClickListener(null);
    this.itemSearchSelectView = null;
    this.itemSearchBottomArrowView.setOnClickListener(null);
    this.itemSearchBottomArrowView = null;
    // Clearing the target last marks this binding as spent.
    this.target = null;
  }
}
