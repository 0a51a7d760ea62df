/*
 * Binds WarningDishFragment's views and click handlers and later releases them. The constructor
 * looks up each required view in the root view, casts it and assigns it to the target's field. It
 * also routes clicks on the confirm item and the bottom menu to onViewClicked. unbind reverses all
 * of this, and a second call throws because target is already null.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WarningDishFragment_ViewBinding<T extends WarningDishFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View itemConfirmView;

  private View llBottomTitleMenuView;

  @UiThread
  public WarningDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name feeds that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.iv_ma_qm_item, "field 'itemLayout'", QMUILinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    itemConfirmView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, on
    // top of ClickUtil's own check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
    target.llBottomTitleMenu = Utils.castView(view, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    llBottomTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.mRecyclerView = null;
    target.itemLayout = null;
    target.itemConfirm = null;
    target.llBottomTitleMenu = null;

    // Removing the listeners drops the target reference they captured from the views.
    itemConfirmView.setOnClickListener(null);
    itemConfirmView = null;
    llBottomTitleMenuView.setOnClickListener(null);
    llBottomTitleMenuView = null;

    this.target = null;
  }
}
