/*
 * Binds the scan screen's views into ScanDishActivity and wires two tappable views to the
 * activity's single onViewClicked handler. The constructor fills the activity's fields from the
 * layout and keeps the two clickable views in this object so unbind can later detach their
 * listeners. unbind must be called once, after binding, and clears both the activity's fields and
 * those listeners.
 */
package com.alvolio.waiterhd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class ScanDishActivity_ViewBinding<T extends ScanDishActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View tvShoudianClickView;

  private View llShoudianClickView;

  @UiThread
  public ScanDishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookups fail during binding if the id is missing from the layout, instead
    // of leaving a null field.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_shoudian, "field 'tvShoudian' and method 'onViewClicked'");
    target.tvShoudian = Utils.castView(view, R.id.tv_shoudian, "field 'tvShoudian'", TextView.class);
    tvShoudianClickView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so the
    // handler does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and tv_shoudian call the same onViewClicked, so the activity has to tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_shoudian, "field 'llShoudian' and method 'onViewClicked'");
    target.llShoudian = Utils.castView(view, R.id.ll_shoudian, "field 'llShoudian'", LinearLayout.class);
    llShoudianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'itemEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mZBarView = null;
    target.mTopBar = null;
    target.tvShoudian = null;
    target.llShoudian = null;
    target.itemEdit = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it referenced.
    tvShoudianClickView.setOnClickListener(null);
    tvShoudianClickView = null;
    llShoudianClickView.setOnClickListener(null);
    llShoudianClickView = null;

    this.target = null;
  }
}
