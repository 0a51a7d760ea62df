/*
 * Binds RejectBackMoneyFragment's nine views to its fields and wires two of them to its click
 * handler, then reverses all of it on unbind. The constructor fails at once if any view is missing
 * from the layout or has the wrong type. It keeps the two clickable views here so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the fragment until unbind. A null target marks the bindings as already cleared.
 */
public class RejectBackMoneyFragment_ViewBinding<T extends RejectBackMoneyFragment> implements Unbinder {
  protected T target;

  private View itemConfirmView;

  private View llBottomTitleMenuView;

  @UiThread
  public RejectBackMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is absent from
    // source, so a layout missing one of these views fails here rather than on first use.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    View view;
    // The raw view is kept in itemConfirmView because unbind nulls the target's field but still
    // has to remove this view's listener.
    view = Utils.findRequiredView(source, com.alvolio.waiterhd.R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, com.alvolio.waiterhd.R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    itemConfirmView = view;
    // Both clickable views feed the same onViewClicked, which tells them apart by view id. The
    // debouncing wrapper drops rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.waiterhd.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
    target.llBottomTitleMenu = Utils.castView(view, com.alvolio.waiterhd.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    llBottomTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.et_content, "field 'etContent'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of dereferencing listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.mRecyclerView = null;
    target.itemLayout = null;
    target.itemConfirm = null;
    target.llBottomTitleMenu = null;
    target.etContent = null;
    target.feedbackHead = null;
    target.llReason = null;

    // Removing the listeners drops each anonymous class's captured reference to target, so these
    // views no longer keep the fragment reachable.
    itemConfirmView.setOnClickListener(null);
    itemConfirmView = null;
    llBottomTitleMenuView.setOnClickListener(null);
    llBottomTitleMenuView = null;

    this.target = null;
  }
}
