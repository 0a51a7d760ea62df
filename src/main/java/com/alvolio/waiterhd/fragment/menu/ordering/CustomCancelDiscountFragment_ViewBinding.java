/*
 * Connects CustomCancelDiscountFragment's annotated fields to views found by ID, and sends clicks
 * on the two checkboxes and the confirm button to its onViewClicked. Required lookups throw when a
 * view is missing or has the wrong type. The three clickable views are also kept here so unbind
 * can remove their listeners after nulling the fragment's seven fields. Clearing target makes a
 * repeated unbind throw.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomCancelDiscountFragment_ViewBinding<T extends CustomCancelDiscountFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener after the fragment's own field is nulled.
   */
  private View viewItemCheck1;

  private View viewItemCheck2;

  private View viewBtnSure;

  @UiThread
  public CustomCancelDiscountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_check1, "field 'itemCheck1' and method 'onViewClicked'");
    target.itemCheck1 = Utils.castView(view, R.id.item_check1, "field 'itemCheck1'", CheckBox.class);
    viewItemCheck1 = view;
    // Debounced like the other targets; CustomCancelDiscountFragment adds its own double-tap check
    // on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check2, "field 'itemCheck2' and method 'onViewClicked'");
    target.itemCheck2 = Utils.castView(view, R.id.item_check2, "field 'itemCheck2'", CheckBox.class);
    viewItemCheck2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llChecks and itemLayout get no listeners; the fragment uses itemLayout only for its radius
    // and shadow.
    target.llChecks = Utils.findRequiredViewAsType(source, R.id.ll_checks, "field 'llChecks'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemCheck1 = null;
    target.itemCheck2 = null;
    target.llChecks = null;
    target.itemLayout = null;
    target.btnSure = null;

    // Removing the listeners drops each view's reference to the fragment captured by the anonymous
    // classes.
    viewItemCheck1.setOnClickListener(null);
    viewItemCheck1 = null;
    viewItemCheck2.setOnClickListener(null);
    viewItemCheck2 = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    this.target = null;
  }
}
