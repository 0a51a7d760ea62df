/*
 * Attaches the views of the order filter layout to the fields of an OrderSelectFragment and sends
 * clicks on the reset and confirm texts to its onViewClicked. The constructor looks up each view
 * by id under the given root, assigns it directly to the target's field and keeps its own
 * reference to the two clickable views. unbind nulls every field, detaches both listeners and
 * forgets the target, so it can run only once.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderSelectFragment_ViewBinding<T extends OrderSelectFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind; a second unbind call finds it null and throws.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View itemResetView;

  private View itemSureView;

  /**
   * Every lookup is required, so a layout lacking any id fails here. Fields are written directly,
   * so the fragment's bound fields must not be private.
   */
  @UiThread
  public OrderSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'etOrderNum'", EditText.class);
    target.flowOrderStyle = Utils.findRequiredViewAsType(source, R.id.flow_order_style, "field 'flowOrderStyle'", TagFlowLayout.class);
    target.llOrderStyle = Utils.findRequiredViewAsType(source, R.id.ll_order_style, "field 'llOrderStyle'", LinearLayout.class);
    target.flowOrderSource = Utils.findRequiredViewAsType(source, R.id.flow_order_source, "field 'flowOrderSource'", TagFlowLayout.class);
    target.flowOrderStatus = Utils.findRequiredViewAsType(source, R.id.flow_order_status, "field 'flowOrderStatus'", TagFlowLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    View view;
    // The view is looked up once, then cast for the field and used again for the listener.
    view = Utils.findRequiredView(source, R.id.item_reset, "field 'itemReset' and method 'onViewClicked'");
    target.itemReset = Utils.castView(view, R.id.item_reset, "field 'itemReset'", TextView.class);
    itemResetView = view;
    // Reset and confirm share one handler, which must switch on the clicked view's id. The
    // debouncing listener ignores clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qmBottom = Utils.findRequiredViewAsType(source, R.id.qm_bottom, "field 'qmBottom'", QMUILinearLayout.class);
  }

  /**
   * Fields are cleared first, then the listeners, and target is dropped last, so a repeated call
   * is rejected.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.etOrderNum = null;
    target.flowOrderStyle = null;
    target.llOrderStyle = null;
    target.flowOrderSource = null;
    target.flowOrderStatus = null;
    target.llOrderStatus = null;
    target.itemLayout = null;
    target.itemReset = null;
    target.itemSure = null;
    target.qmBottom = null;

    // Removing the listeners releases the anonymous listeners that captured the fragment.
    itemResetView.setOnClickListener(null);
    itemResetView = null;
    itemSureView.setOnClickListener(null);
    itemSureView = null;

    this.target = null;
  }
}
