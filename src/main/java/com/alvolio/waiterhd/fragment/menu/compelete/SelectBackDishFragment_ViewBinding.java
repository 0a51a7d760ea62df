/*
 * Binds the layout views of SelectBackDishFragment to its fields and routes taps on the confirm
 * text and the bottom menu to onViewClicked. The constructor looks up each required view in the
 * source view, assigns it to the target, and installs a debouncing click listener that forwards
 * taps. It also keeps the two clickable views so unbind can remove their listeners. unbind nulls
 * every bound field and drops all references, and may run only once.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CircularImageView;

public class SelectBackDishFragment_ViewBinding<T extends SelectBackDishFragment> implements Unbinder {
  /**
   * Set to null in unbind; a null value here means the binding has been released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View viewItemConfirm;

  private View viewBottomTitleMenu;

  @UiThread
  public SelectBackDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of another type, naming the field in the
    // message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemDishNum = Utils.findRequiredViewAsType(source, R.id.item_dish_num, "field 'itemDishNum'", TextView.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircularImageView.class);
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm view is both a field and a click source, so it is found as a View, cast for the
    // field, and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    viewItemConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom menu gets the same forwarding listener, so both views reach the same case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
    target.llBottomTitleMenu = Utils.castView(view, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    viewBottomTitleMenu = view;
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
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemDishNum = null;
    target.itemAvatar = null;
    target.itemAccount = null;
    target.mRecyclerView = null;
    target.itemConfirm = null;
    target.llBottomTitleMenu = null;

    // Listeners are removed before the view references are dropped, so taps no longer reach the
    // released fragment.
    viewItemConfirm.setOnClickListener(null);
    viewItemConfirm = null;
    viewBottomTitleMenu.setOnClickListener(null);
    viewBottomTitleMenu = null;

    this.target = null;
  }
}
