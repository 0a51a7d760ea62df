/*
 * Attaches the views of an order-list layout to the fields of an OrderListFragment and sends
 * clicks on four image buttons to the fragment's single onViewClicked handler. The constructor
 * looks up each view by id under the given root, assigns it straight to the target's field and
 * keeps its own reference to each clickable view. unbind later nulls those fields, detaches the
 * listeners it added and forgets the target, so each binding can be undone only once.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  /**
   * Kept so unbind can clear the same fragment's fields; unbind sets it to null last, and a second
   * unbind detects that null and throws.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment's typed field is
   * cleared separately.
   */
  private View itemSearchSelectView;

  private View itemTipsView;

  private View btnLeftView;

  private View btnRightView;

  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails during binding
   * rather than leaving a null field. Fields are assigned directly, so they must stay visible to
   * this class in the same package.
   */
  @UiThread
  public OrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", SmartTabLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.topViewpager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewpager'", ViewPager.class);
    View view;
    // A clickable view is looked up once as a plain View and then cast for the typed field, so one
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.item_search_select, "field 'itemSearchSelect' and method 'onViewClicked'");
    target.itemSearchSelect = Utils.castView(view, R.id.item_search_select, "field 'itemSearchSelect'", ImageView.class);
    itemSearchSelectView = view;
    // All four buttons share one handler, which must tell them apart by the clicked view's id. The
    // debouncing listener ignores clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_tips, "field 'itemTips'", ImageView.class);
    itemTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemTimeEnd = Utils.findRequiredViewAsType(source, R.id.item_time_end, "field 'itemTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  /**
   * Fields are cleared before listeners, and target is dropped last; calling this again throws
   * because target is then null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTab = null;
    target.qmHeader = null;
    target.topViewpager = null;
    target.itemSearchSelect = null;
    target.itemTips = null;
    target.itemTimeEnd = null;
    target.btnLeft = null;
    target.itemTime = null;
    target.btnRight = null;
    target.itemLayout = null;

    // Removing each listener releases the anonymous listener that captured target, so the views
    // stop referencing the fragment.
    itemSearchSelectView.setOnClickListener(null);
    itemSearchSelectView = null;
    itemTipsView.setOnClickListener(null);
    itemTipsView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    this.target = null;
  }
}
