/*
 * Connects ChangeDiscountFragment's annotated fields to views found by ID in the inflated layout,
 * and sends clicks on the four discount toggles to its onViewClicked. The constructor looks up
 * each view with Utils.findRequiredView or findRequiredViewAsType, which throw when a required
 * view is missing or has the wrong type. It also keeps its own references to the four clickable
 * views. unbind uses those references to detach the listeners, nulls the fragment's fields and
 * clears target, so a second unbind throws.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.VipStyleView;

public class ChangeDiscountFragment_ViewBinding<T extends ChangeDiscountFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses it as the guard against running twice.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener after the fragment's field has been
   * nulled.
   */
  private View viewDiscount1;

  private View viewDiscount2;

  private View viewDiscount3;

  private View viewDiscount4;

  @UiThread
  public ChangeDiscountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.discount_1, "field 'discount1' and method 'onViewClicked'");
    target.discount1 = Utils.castView(view, R.id.discount_1, "field 'discount1'", VipStyleView.class);
    viewDiscount1 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been re-enabled on the main thread, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_2, "field 'discount2' and method 'onViewClicked'");
    target.discount2 = Utils.castView(view, R.id.discount_2, "field 'discount2'", VipStyleView.class);
    viewDiscount2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_3, "field 'discount3' and method 'onViewClicked'");
    target.discount3 = Utils.castView(view, R.id.discount_3, "field 'discount3'", VipStyleView.class);
    viewDiscount3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_4, "field 'discount4' and method 'onViewClicked'");
    target.discount4 = Utils.castView(view, R.id.discount_4, "field 'discount4'", VipStyleView.class);
    viewDiscount4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llBottom is bound without a listener because it is only shown or hidden by initPromotion.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.discount1 = null;
    target.discount2 = null;
    target.discount3 = null;
    target.discount4 = null;
    target.llBottom = null;

    // The anonymous listeners capture target, so clearing them removes the views' references to
    // the fragment.
    viewDiscount1.setOnClickListener(null);
    viewDiscount1 = null;
    viewDiscount2.setOnClickListener(null);
    viewDiscount2 = null;
    viewDiscount3.setOnClickListener(null);
    viewDiscount3 = null;
    viewDiscount4.setOnClickListener(null);
    viewDiscount4 = null;

    this.target = null;
  }
}
