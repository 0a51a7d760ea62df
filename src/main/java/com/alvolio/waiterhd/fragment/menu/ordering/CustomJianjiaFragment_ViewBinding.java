/*
 * Connects CustomJianjiaFragment's @BindView fields to views found by id in the inflated layout,
 * and routes clicks on the cancel and confirm views to the fragment's onViewClicked. unbind clears
 * each of those fields, detaches both click listeners and drops the fragment reference, so the
 * binding works exactly once.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomJianjiaFragment_ViewBinding<T extends CustomJianjiaFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a later unbind treats that null as
   * already cleared.
   */
  protected T target;

  /**
   * Holds the cancel view so unbind can remove its click listener after the fragment's field has
   * been cleared.
   */
  private View view2131231122;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view2131231180;

  @UiThread
  public CustomJianjiaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", InputFromEndDecimalEditText.class);
    // The cancel view is looked up once and used both for the field and for the listener.
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, in addition to the
    // fragment's own ClickUtil check.
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view gets the same treatment, and both buttons call the same onViewClicked,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qmBottom = Utils.findRequiredViewAsType(source, R.id.qm_bottom, "field 'qmBottom'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.mTagFlowLayout = null;
    target.itemLayout = null;
    target.etContent = null;
    target.itemCancel = null;
    target.itemConfirm = null;
    target.qmBottom = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;

    this.target = null;
  }
}
