/*
 * Looks up each view the reject-money screen needs in the inflated source view, stores it in the
 * fragment's fields, and sends clicks on the save view to the fragment's onViewClicked. unbind
 * undoes this by clearing those fields and the click listener, so the two calls are paired: build
 * one binding per inflated view, and unbind it once when that view is gone.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RejectMoneyFragment_ViewBinding<T extends RejectMoneyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.save so that unbind can still detach the listener after the fragment's
   * field has been set to null.
   */
  private View saveView;

  @UiThread
  public RejectMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.q_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text2, "field 'itemText2'", TextView.class);
    target.flowReject = Utils.findRequiredViewAsType(source, R.id.flow_reject, "field 'flowReject'", TagFlowLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // The RecyclerView id comes from the picture-selection library's R class rather than the
    // app's, so the layout must contain a view with that library id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener collapses clicks that come in quick succession before they
    // reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of running again on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTopBar = null;
    target.qmHeader = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.flowReject = null;
    target.itemLayout = null;
    target.recyclerView = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
