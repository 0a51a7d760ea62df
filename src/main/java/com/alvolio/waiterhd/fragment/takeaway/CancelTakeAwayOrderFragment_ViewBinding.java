/*
 * Binds the cancel fragment's layout views into its fields by id and sends clicks on the confirm
 * and print buttons to onViewClicked. Every lookup is required, so a layout that lacks one of
 * these ids fails at bind time with the field's name in the message. unbind undoes this: it clears
 * each bound field, removes both click listeners and drops the target, and a second call throws.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class CancelTakeAwayOrderFragment_ViewBinding<T extends CancelTakeAwayOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the confirm button.
   */
  private View viewItemConfirm;

  /**
   * Kept so unbind can remove the listener from the print button.
   */
  private View viewCancelPrint;

  @UiThread
  public CancelTakeAwayOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    viewItemConfirm = view;
    // ButterKnife's debouncing listener is placed in front of the fragment's own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    // cancel_print has a click handler but no field, so only its view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.cancel_print, "method 'onViewClicked'");
    viewCancelPrint = view;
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
    // A null target means unbind has already run, so a second call is treated as an error.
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

    // Removing the listeners stops clicks from reaching a fragment whose views have already been
    // released.
    viewItemConfirm.setOnClickListener(null);
    viewItemConfirm = null;
    viewCancelPrint.setOnClickListener(null);
    viewCancelPrint = null;

    this.target = null;
  }
}
