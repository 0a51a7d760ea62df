/*
 * Connects CustomScoreDiscountFragment's @BindView fields, including the score labels and the
 * bottom menu row, to views found by id, and routes clicks on the cancel and confirm views to
 * onViewClicked. unbind clears each bound field, removes both click listeners and drops the
 * fragment reference. After that, any later unbind throws, so each binding can be released only
 * once.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class CustomScoreDiscountFragment_ViewBinding<T extends CustomScoreDiscountFragment> implements Unbinder {
  /**
   * The bound fragment. Once unbind sets it to null, it marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the cancel view so unbind can remove its listener after the fragment's field is cleared.
   */
  private View view2131231122;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view2131231180;

  @UiThread
  public CustomScoreDiscountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view's type differs.
    // The quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemTotalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'itemTotalScore'", TextView.class);
    target.scoreTips = Utils.findRequiredViewAsType(source, R.id.score_tips, "field 'scoreTips'", TextView.class);
    // One lookup serves both the cancel field and its listener. DebouncingOnClickListener filters
    // rapid repeat clicks before the fragment's own ClickUtil check runs.
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm is wired the same way. onViewClicked tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottomTitleMenu is bound here, but this fragment's shown methods never read it.
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.qmBottom = Utils.findRequiredViewAsType(source, R.id.qm_bottom, "field 'qmBottom'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemLayout = null;
    target.etContent = null;
    target.itemTotalScore = null;
    target.scoreTips = null;
    target.itemCancel = null;
    target.itemConfirm = null;
    target.llBottomTitleMenu = null;
    target.qmBottom = null;

    // Detaching the listeners releases the anonymous listeners that capture target.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;

    // Clearing target last lets the null check above catch any later call.
    this.target = null;
  }
}
