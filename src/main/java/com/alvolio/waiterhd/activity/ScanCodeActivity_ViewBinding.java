/*
 * Connects ScanCodeActivity's annotated fields and click handler to the views under a given source
 * view, and undoes this in unbind. The constructor looks up each view by id and fails if it is
 * absent or of the wrong type. Clicks on both flashlight views are routed to onViewClicked. unbind
 * must follow the constructor and run only once.
 */
package com.alvolio.waiterhd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's fields are cleared.
   */
  private View tvShoudianClickView;

  private View llShoudianClickView;

  @UiThread
  public ScanCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shoudian, "field 'tvShoudian' and method 'onViewClicked'");
    target.tvShoudian = Utils.castView(view, R.id.tv_shoudian, "field 'tvShoudian'", TextView.class);
    tvShoudianClickView = view;
    // DebouncingOnClickListener filters out repeated clicks before onViewClicked applies its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoudian, "field 'llShoudian' and method 'onViewClicked'");
    target.llShoudian = Utils.castView(view, R.id.ll_shoudian, "field 'llShoudian'", LinearLayout.class);
    llShoudianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mZBarView = null;
    target.mTopBar = null;
    target.tvShoudian = null;
    target.llShoudian = null;

    // Removing the listeners drops their references to the activity.
    tvShoudianClickView.setOnClickListener(null);
    tvShoudianClickView = null;
    llShoudianClickView.setOnClickListener(null);
    llShoudianClickView = null;

    this.target = null;
  }
}
