/*
 * Binds the fragment's views by id into its fields and routes taps on the cancel and confirm views
 * to onViewClicked, using ButterKnife helpers that throw if a required view is missing or has the
 * wrong type. The constructor runs when the fragment calls ButterKnife.bind, and unbind undoes
 * that work when the fragment's onDestroyView calls it.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class CustomSelectDiscountFragment_ViewBinding<T extends CustomSelectDiscountFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View itemCancelView;
  private View itemConfirmView;

  @UiThread
  public CustomSelectDiscountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.item_selected, "field 'itemSelected'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    itemCancelView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the next
    // frame, on top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    itemConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.qmBottom = Utils.findRequiredViewAsType(source, R.id.qm_bottom, "field 'qmBottom'", QMUILinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemSelected = null;
    target.itemRecycle = null;
    target.itemLayout = null;
    target.itemCancel = null;
    target.itemConfirm = null;
    target.llBottomTitleMenu = null;
    target.qmBottom = null;
    target.itemDecContent = null;

    // The anonymous listeners capture target, so they are removed along with the fields.
    itemCancelView.setOnClickListener(null);
    itemCancelView = null;
    itemConfirmView.setOnClickListener(null);
    itemConfirmView = null;

    this.target = null;
  }
}
