/*
 * Connects CustomSelectTakeOutFragment's view fields to views in its inflated layout and routes
 * the cancel and confirm clicks to the fragment's onViewClicked. The constructor looks up each
 * view by id and fails if a required one is missing or has the wrong type. It keeps the two
 * clickable views so unbind can detach their listeners. unbind nulls each field it set on the
 * fragment and then drops its own target, so a second call throws.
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

public class CustomSelectTakeOutFragment_ViewBinding<T extends CustomSelectTakeOutFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view assigned in the constructor so unbind can clear its listener; the next
   * field does the same for confirm.
   */
  private View view2131231122;

  private View view2131231180;

  @UiThread
  public CustomSelectTakeOutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.item_selected, "field 'itemSelected'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // Cancel is both a field and a click source, so the raw View is found once, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    view2131231122 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, on
    // top of the fragment's own repeat-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    view2131231180 = view;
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
    // After a first unbind the target is null, so calling unbind again fails here instead of
    // touching released views.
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

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment after unbinding.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;

    this.target = null;
  }
}
