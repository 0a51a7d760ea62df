/*
 * Looks up each view the receive-money fragment uses in the inflated layout by resource id, casts
 * it to the declared widget type and stores it in the matching fragment field. It also routes
 * debounced clicks on the cancel-member view to the fragment's onViewClicked. The constructor must
 * run once against the inflated view, before the fragment touches any of these fields. unbind
 * undoes all of this: it clears each field, detaches the click listener and drops the target, so
 * the binding can be released only once.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;

public class ReceiveMoneyFragment_ViewBinding<T extends ReceiveMoneyFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Held separately so unbind can remove the click listener from the same view after the
   * fragment's itemCancelMember field has been cleared.
   */
  private View itemCancelMemberView;

  @UiThread
  public ReceiveMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is not in the layout, or the view is of another type, findRequiredViewAsType
    // throws IllegalStateException and puts the quoted field description in its message, so a
    // mismatched layout fails here rather than later with a NullPointerException.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemDishTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_dish_total_amount, "field 'itemDishTotalAmount'", ItemOrderDetailView.class);
    target.itemTotalOffer = Utils.findRequiredViewAsType(source, R.id.item_total_offer, "field 'itemTotalOffer'", ItemOrderDetailView.class);
    target.mRecycleTotalOffer = Utils.findRequiredViewAsType(source, R.id.item_recycle_total_offer, "field 'mRecycleTotalOffer'", RecyclerView.class);
    target.itemSstPrice = Utils.findRequiredViewAsType(source, R.id.item_sst_price, "field 'itemSstPrice'", ItemOrderDetailView.class);
    target.itemServicePrice = Utils.findRequiredViewAsType(source, R.id.item_service_price, "field 'itemServicePrice'", ItemOrderDetailView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemNoLayte = Utils.findRequiredViewAsType(source, R.id.item_no_layte, "field 'itemNoLayte'", TextView.class);
    target.itemDishNum = Utils.findRequiredViewAsType(source, R.id.item_dish_num, "field 'itemDishNum'", TextView.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircularImageView.class);
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.itemLayoutCenter = Utils.findRequiredViewAsType(source, R.id.item_layout_center, "field 'itemLayoutCenter'", QMUILinearLayout.class);
    target.itemOrderSource = Utils.findRequiredViewAsType(source, R.id.item_order_source, "field 'itemOrderSource'", TextView.class);
    target.itemOrderSourceNum = Utils.findRequiredViewAsType(source, R.id.item_order_source_num, "field 'itemOrderSourceNum'", TextView.class);
    target.itemOrderSourceTime = Utils.findRequiredViewAsType(source, R.id.item_order_source_time, "field 'itemOrderSourceTime'", TextView.class);
    target.itemLayoutBottom = Utils.findRequiredViewAsType(source, R.id.item_layout_bottom, "field 'itemLayoutBottom'", QMUILinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemMemberInfo = Utils.findRequiredViewAsType(source, R.id.item_member_info, "field 'itemMemberInfo'", TextView.class);
    View view;
    // The view is found and cast in two steps because the raw View is also needed to attach the
    // listener below; the description names both the field and the method, so a missing id reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.item_cancel_member, "field 'itemCancelMember' and method 'onViewClicked'");
    target.itemCancelMember = Utils.castView(view, R.id.item_cancel_member, "field 'itemCancelMember'", TextView.class);
    itemCancelMemberView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter rather than this.target, so the listener keeps
        // working whatever happens to the field; unbind removes the listener so it cannot fire
        // after the fields are cleared.
        target.onViewClicked(clicked);
      }
    });
    target.llHeadMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_head_member_info, "field 'llHeadMemberInfo'", LinearLayout.class);
    target.itemHasPayAmount = Utils.findRequiredViewAsType(source, R.id.item_has_pay_amount, "field 'itemHasPayAmount'", TextView.class);
    target.itemStillPayAmount = Utils.findRequiredViewAsType(source, R.id.item_still_pay_amount, "field 'itemStillPayAmount'", TextView.class);
    target.llStillPay = Utils.findRequiredViewAsType(source, R.id.ll_still_pay, "field 'llStillPay'", LinearLayout.class);
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to a fragment that has already
    // let go of its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemDishTotalAmount = null;
    target.itemTotalOffer = null;
    target.mRecycleTotalOffer = null;
    target.itemSstPrice = null;
    target.itemServicePrice = null;
    target.itemTotalPrice = null;
    target.itemLayout = null;
    target.itemNoLayte = null;
    target.itemDishNum = null;
    target.itemAvatar = null;
    target.itemAccount = null;
    target.mRecyclerView = null;
    target.itemLayoutCenter = null;
    target.itemOrderSource = null;
    target.itemOrderSourceNum = null;
    target.itemOrderSourceTime = null;
    target.itemLayoutBottom = null;
    target.mRefreshLayout = null;
    target.itemMemberInfo = null;
    target.itemCancelMember = null;
    target.llHeadMemberInfo = null;
    target.itemHasPayAmount = null;
    target.itemStillPayAmount = null;
    target.llStillPay = null;
    target.itemScroll = null;

    // Removing the listener drops the anonymous listener, which still refers to the fragment
    // through the captured target.
    itemCancelMemberView.setOnClickListener(null);
    itemCancelMemberView = null;

    // Marks the bindings as cleared; any later unbind call throws at the check above.
    this.target = null;
  }
}
