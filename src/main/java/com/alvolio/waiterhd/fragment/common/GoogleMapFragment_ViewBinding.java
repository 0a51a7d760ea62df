/*
 * Connects the map fragment's views and click handlers to their ids. The constructor looks up each
 * required view in the source tree, casts it and stores it in the target's field. For the back,
 * refresh and warning views it also keeps the view and attaches a debounced listener that forwards
 * to onViewClicked. unbind reverses all of this, nulling every field and detaching the listeners.
 * It can run once per binding; a second call throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.waiterhd.R;

/**
 * The type bound lets the same binding serve subclasses of the fragment.
 */
public class GoogleMapFragment_ViewBinding<T extends GoogleMapFragment> implements Unbinder {
  /**
   * Cleared in unbind and then used as the already-unbound marker.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View itemBackView;

  private View itemRefreshView;

  private View itemRunningWarningView;

  @UiThread
  public GoogleMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the description names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.item_back, "field 'itemBack' and method 'onViewClicked'");
    target.itemBack = Utils.castView(view, R.id.item_back, "field 'itemBack'", ImageView.class);
    itemBackView = view;
    // The debouncing listener drops clicks that come right after an earlier one, on top of the
    // ClickUtil check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_refresh, "field 'itemRefresh' and method 'onViewClicked'");
    target.itemRefresh = Utils.castView(view, R.id.item_refresh, "field 'itemRefresh'", ImageView.class);
    itemRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that have no
    // click handler.
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    target.llRunningInfo = Utils.findRequiredViewAsType(source, R.id.ll_running_info, "field 'llRunningInfo'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", QMUIWindowInsetLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_sub_title, "field 'itemSubTitle'", TextView.class);
    target.itemRunningService = Utils.findRequiredViewAsType(source, R.id.item_running_service, "field 'itemRunningService'", TextView.class);
    target.itemRunningRuner = Utils.findRequiredViewAsType(source, R.id.item_running_runer, "field 'itemRunningRuner'", TextView.class);
    // The warning view is both a field and a click target, so it follows the same three steps as
    // the back view.
    view = Utils.findRequiredView(source, R.id.item_running_warning, "field 'itemRunningWarning' and method 'onViewClicked'");
    target.itemRunningWarning = Utils.castView(view, R.id.item_running_warning, "field 'itemRunningWarning'", TextView.class);
    itemRunningWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemRunningPay = Utils.findRequiredViewAsType(source, R.id.item_running_pay, "field 'itemRunningPay'", TextView.class);
    target.itemGetGoodsTime = Utils.findRequiredViewAsType(source, R.id.item_get_goods_time, "field 'itemGetGoodsTime'", TextView.class);
    target.itemLayoutRuner = Utils.findRequiredViewAsType(source, R.id.item_layout_runer, "field 'itemLayoutRuner'", LinearLayout.class);
    target.itemLayoutPay = Utils.findRequiredViewAsType(source, R.id.item_layout_pay, "field 'itemLayoutPay'", LinearLayout.class);
    target.itemGetGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_get_goods_title, "field 'itemGetGoodsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields and views below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemBack = null;
    target.itemRefresh = null;
    target.itemAddress = null;
    target.itemDistance = null;
    target.llRunningInfo = null;
    target.layout = null;
    target.itemTitle = null;
    target.itemSubTitle = null;
    target.itemRunningService = null;
    target.itemRunningRuner = null;
    target.itemRunningWarning = null;
    target.itemRunningPay = null;
    target.itemGetGoodsTime = null;
    target.itemLayoutRuner = null;
    target.itemLayoutPay = null;
    target.itemGetGoodsTitle = null;

    // Listeners are detached so the views no longer hold a reference to the fragment.
    itemBackView.setOnClickListener(null);
    itemBackView = null;
    itemRefreshView.setOnClickListener(null);
    itemRefreshView = null;
    itemRunningWarningView.setOnClickListener(null);
    itemRunningWarningView = null;

    this.target = null;
  }
}
