/*
 * Connects MemberBalanceFragment's view fields to the views under source by id and forwards clicks
 * on the recharge button to onViewClicked; unbind reverses this. The constructor requires each
 * view to exist and to have the declared type. unbind can run only once, because it clears target
 * and a second call then throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;

public class MemberBalanceFragment_ViewBinding<T extends MemberBalanceFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the recharge button so unbind can still detach its click listener after the fragment's
   * field has been cleared.
   */
  private View view2131231334;

  @UiThread
  public MemberBalanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemMemberBalance = Utils.findRequiredViewAsType(source, R.id.item_member_balance, "field 'itemMemberBalance'", TextView.class);
    target.itemMemberTimeDate = Utils.findRequiredViewAsType(source, R.id.item_member_time_date, "field 'itemMemberTimeDate'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field, kept for
    // unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.item_member_recharge, "field 'itemMemberRecharge' and method 'onViewClicked'");
    target.itemMemberRecharge = Utils.castView(view, R.id.item_member_recharge, "field 'itemMemberRecharge'", QMUIRoundButton.class);
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBalanceInfo = Utils.findRequiredViewAsType(source, R.id.item_balance_info, "field 'itemBalanceInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemTitle = null;
    target.itemMemberBalance = null;
    target.itemMemberTimeDate = null;
    target.itemMemberRecharge = null;
    target.itemBalanceInfo = null;

    // Removing the listener drops the anonymous listener's hold on target, so the button can no
    // longer call into the fragment.
    view2131231334.setOnClickListener(null);
    view2131231334 = null;

    this.target = null;
  }
}
