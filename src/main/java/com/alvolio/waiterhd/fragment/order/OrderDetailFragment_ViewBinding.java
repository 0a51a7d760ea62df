/*
 * Binds the order-detail fragment's views to fields on the target and routes clicks from six of
 * them to one handler, then undoes all of it. The constructor looks up each view by id under
 * source, checks its class, and stores it in the matching field of target. Six views also get a
 * debouncing click listener that forwards to target.onViewClicked, and the binder keeps its own
 * reference to each so the listener can be removed later. unbind clears every target field,
 * detaches the six listeners and drops target, so it works once only: a second call throws
 * IllegalStateException. The constructor must run on the UI thread after the layout is inflated,
 * and unbind should run before the view hierarchy is discarded.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.ItemOrderDetailLeftContentView;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;

/**
 * The type parameter lets a subclass of OrderDetailFragment reuse this binder, because every field
 * it writes is reached through T.
 */
public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
  /**
   * Doubles as the "still bound" flag: it is non-null from construction until unbind finishes, and
   * unbind checks it first.
   */
  protected T target;

  /**
   * Holds the item_detail_arrow view so unbind can detach its listener. The next five fields do
   * the same for ll_open_detail, item_print_make_list, item_clear_table, item_print_customer_copy
   * and item_back_money, in that order.
   */
  private View view2131231213;

  private View view2131231767;

  private View view2131231430;

  private View view2131231171;

  private View view2131231426;

  private View view2131231096;

  /**
   * target is final because the six anonymous listeners capture it. Each listener keeps calling
   * that same fragment until unbind removes it.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A missing id or a view of another class stops the whole bind
    // with an exception whose message names the field from the description string, so the layout
    // and the fragment's fields must change together.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.base_topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTableName = Utils.findRequiredViewAsType(source, R.id.item_table_name, "field 'itemTableName'", TextView.class);
    target.itemPersonNum = Utils.findRequiredViewAsType(source, R.id.item_person_num, "field 'itemPersonNum'", TextView.class);
    target.itemOrderExplain = Utils.findRequiredViewAsType(source, R.id.item_order_explain, "field 'itemOrderExplain'", TextView.class);
    target.itemOrderPin = Utils.findRequiredViewAsType(source, R.id.item_order_pin, "field 'itemOrderPin'", TextView.class);
    target.llPin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'llPin'", LinearLayout.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", ItemOrderDetailView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", ItemOrderDetailView.class);
    target.itemDishTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_dish_total_amount, "field 'itemDishTotalAmount'", ItemOrderDetailView.class);
    target.itemDishOffer = Utils.findRequiredViewAsType(source, R.id.item_dish_offer, "field 'itemDishOffer'", ItemOrderDetailView.class);
    target.mRecycleDishOffer = Utils.findRequiredViewAsType(source, R.id.item_recycle_dish_offer, "field 'mRecycleDishOffer'", RecyclerView.class);
    target.itemOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_order_price, "field 'itemOrderPrice'", ItemOrderDetailView.class);
    target.itemOutDiscount = Utils.findRequiredViewAsType(source, R.id.item_out_discount, "field 'itemOutDiscount'", ItemOrderDetailView.class);
    target.mRecycleOutDiscount = Utils.findRequiredViewAsType(source, R.id.item_recycle_out_discount, "field 'mRecycleOutDiscount'", RecyclerView.class);
    target.itemSstPrice = Utils.findRequiredViewAsType(source, R.id.item_sst_price, "field 'itemSstPrice'", ItemOrderDetailView.class);
    target.itemServicePrice = Utils.findRequiredViewAsType(source, R.id.item_service_price, "field 'itemServicePrice'", ItemOrderDetailView.class);
    target.itemOrderRealPrice = Utils.findRequiredViewAsType(source, R.id.item_order_real_price, "field 'itemOrderRealPrice'", ItemOrderDetailView.class);
    target.itemReceiveType = Utils.findRequiredViewAsType(source, R.id.item_receive_type, "field 'itemReceiveType'", ItemOrderDetailView.class);
    target.itemCashChange = Utils.findRequiredViewAsType(source, R.id.item_cash_change, "field 'itemCashChange'", ItemOrderDetailView.class);
    target.itemCashLeftDel = Utils.findRequiredViewAsType(source, R.id.item_cash_left_del, "field 'itemCashLeftDel'", ItemOrderDetailView.class);
    target.itemOrderRealReceive = Utils.findRequiredViewAsType(source, R.id.item_order_real_receive, "field 'itemOrderRealReceive'", ItemOrderDetailView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", TextView.class);
    // A clickable view is fetched untyped first and cast separately, because the same instance is
    // both stored in a field and given a listener. The description names both the field and the
    // method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.item_detail_arrow, "field 'itemDetailArrow' and method 'onViewClicked'");
    target.itemDetailArrow = Utils.castView(view, R.id.item_detail_arrow, "field 'itemDetailArrow'", ImageView.class);
    // Keeping the view here lets unbind reach it after target's fields have been nulled.
    view2131231213 = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view. onViewClicked must tell
        // the sources apart, for example by p0.getId(); a view it does not handle is silently
        // ignored there.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the arrow: this layout row is both a field and a click source, so either one
    // can open the detail section.
    view = Utils.findRequiredView(source, R.id.ll_open_detail, "field 'llOpenDetail' and method 'onViewClicked'");
    target.llOpenDetail = Utils.castView(view, R.id.ll_open_detail, "field 'llOpenDetail'", LinearLayout.class);
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemWaidai = Utils.findRequiredViewAsType(source, R.id.item_waidai, "field 'itemWaidai'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUIRelativeLayout.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircularImageView.class);
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", TextView.class);
    target.itemDishNum = Utils.findRequiredViewAsType(source, R.id.item_dish_num, "field 'itemDishNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.itemLayoutBottom = Utils.findRequiredViewAsType(source, R.id.item_layout_bottom, "field 'itemLayoutBottom'", QMUILinearLayout.class);
    // Each of the four buttons that follow is bound, cast to Button, remembered for unbind and
    // wired to onViewClicked in the same way.
    view = Utils.findRequiredView(source, R.id.item_print_make_list, "field 'itemPrintMakeList' and method 'onViewClicked'");
    target.itemPrintMakeList = Utils.castView(view, R.id.item_print_make_list, "field 'itemPrintMakeList'", Button.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear_table, "field 'itemClearTable' and method 'onViewClicked'");
    target.itemClearTable = Utils.castView(view, R.id.item_clear_table, "field 'itemClearTable'", Button.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_print_customer_copy, "field 'itemPrintCustomerCopy' and method 'onViewClicked'");
    target.itemPrintCustomerCopy = Utils.castView(view, R.id.item_print_customer_copy, "field 'itemPrintCustomerCopy'", Button.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_back_money, "field 'itemBackMoney' and method 'onViewClicked'");
    target.itemBackMoney = Utils.castView(view, R.id.item_back_money, "field 'itemBackMoney'", Button.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only. They get no listener, so unbind has nothing to detach
    // for them.
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llShowReceivedDetail = Utils.findRequiredViewAsType(source, R.id.ll_show_received_detail, "field 'llShowReceivedDetail'", LinearLayout.class);
    target.itemMemberInfo = Utils.findRequiredViewAsType(source, R.id.item_member_info, "field 'itemMemberInfo'", TextView.class);
    target.itemCancelMember = Utils.findRequiredViewAsType(source, R.id.item_cancel_member, "field 'itemCancelMember'", TextView.class);
    target.llHeadMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_head_member_info, "field 'llHeadMemberInfo'", LinearLayout.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
    target.itemRealPrice = Utils.findRequiredViewAsType(source, R.id.item_real_price, "field 'itemRealPrice'", TextView.class);
    target.itemRefundPrice = Utils.findRequiredViewAsType(source, R.id.item_refund_price, "field 'itemRefundPrice'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundPerson = Utils.findRequiredViewAsType(source, R.id.refund_person, "field 'refundPerson'", TextView.class);
    target.rejectTime = Utils.findRequiredViewAsType(source, R.id.reject_time, "field 'rejectTime'", TextView.class);
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'rejectReason'", TextView.class);
    target.rejectPrice = Utils.findRequiredViewAsType(source, R.id.reject_price, "field 'rejectPrice'", TextView.class);
    target.rejectType = Utils.findRequiredViewAsType(source, R.id.reject_type, "field 'rejectType'", TextView.class);
    target.rejectPerson = Utils.findRequiredViewAsType(source, R.id.reject_person, "field 'rejectPerson'", TextView.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    target.itemLayout4 = Utils.findRequiredViewAsType(source, R.id.item_layout4, "field 'itemLayout4'", LinearLayout.class);
    target.itemLayout5 = Utils.findRequiredViewAsType(source, R.id.item_layout5, "field 'itemLayout5'", LinearLayout.class);
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    // These three rows use ItemOrderDetailLeftContentView, not ItemOrderDetailView, so the layout
    // must declare that exact class or the type check fails.
    target.itemCancelOrderTime = Utils.findRequiredViewAsType(source, R.id.item_cancel_order_time, "field 'itemCancelOrderTime'", ItemOrderDetailLeftContentView.class);
    target.itemCancelOrderReason = Utils.findRequiredViewAsType(source, R.id.item_cancel_order_reason, "field 'itemCancelOrderReason'", ItemOrderDetailLeftContentView.class);
    target.itemCancelOrderPerson = Utils.findRequiredViewAsType(source, R.id.item_cancel_order_person, "field 'itemCancelOrderPerson'", ItemOrderDetailLeftContentView.class);
    target.itemLayout3 = Utils.findRequiredViewAsType(source, R.id.item_layout3, "field 'itemLayout3'", QMUILinearLayout.class);
    target.itemShrareTable = Utils.findRequiredViewAsType(source, R.id.item_shrare_table, "field 'itemShrareTable'", TextView.class);
    target.itemOrderCreditName = Utils.findRequiredViewAsType(source, R.id.item_order_credit_name, "field 'itemOrderCreditName'", ItemOrderDetailView.class);
    target.itemOrderCreditPhone = Utils.findRequiredViewAsType(source, R.id.item_order_credit_phone, "field 'itemOrderCreditPhone'", ItemOrderDetailView.class);
  }

  /**
   * Subclass binders that override this must call super, so these fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and checking for null makes a second unbind fail loudly instead of
    // dereferencing cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field keeps the fragment from holding views after its view is destroyed. Any
    // code that reads these fields later sees null rather than a stale view.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.itemTableName = null;
    target.itemPersonNum = null;
    target.itemOrderExplain = null;
    target.itemOrderPin = null;
    target.llPin = null;
    target.itemOrderTime = null;
    target.itemOrderNum = null;
    target.itemDishTotalAmount = null;
    target.itemDishOffer = null;
    target.mRecycleDishOffer = null;
    target.itemOrderPrice = null;
    target.itemOutDiscount = null;
    target.mRecycleOutDiscount = null;
    target.itemSstPrice = null;
    target.itemServicePrice = null;
    target.itemOrderRealPrice = null;
    target.itemReceiveType = null;
    target.itemCashChange = null;
    target.itemCashLeftDel = null;
    target.itemOrderRealReceive = null;
    target.llDetail = null;
    target.itemDetail = null;
    target.itemDetailArrow = null;
    target.llOpenDetail = null;
    target.itemWaidai = null;
    target.itemLayout = null;
    target.itemAvatar = null;
    target.itemAccount = null;
    target.itemDishNum = null;
    target.mRecyclerView = null;
    target.itemLayoutBottom = null;
    target.itemPrintMakeList = null;
    target.itemClearTable = null;
    target.itemPrintCustomerCopy = null;
    target.itemBackMoney = null;
    target.llTopBtn = null;
    target.llBottomTitleMenu = null;
    target.llShowReceivedDetail = null;
    target.itemMemberInfo = null;
    target.itemCancelMember = null;
    target.llHeadMemberInfo = null;
    target.itemLayout1 = null;
    target.itemTotalPrice = null;
    target.itemRealPrice = null;
    target.itemRefundPrice = null;
    target.refundTime = null;
    target.refundType = null;
    target.refundReason = null;
    target.refundPerson = null;
    target.rejectTime = null;
    target.rejectReason = null;
    target.rejectPrice = null;
    target.rejectType = null;
    target.rejectPerson = null;
    target.itemLayout2 = null;
    target.itemLayout4 = null;
    target.itemLayout5 = null;
    target.itemScroll = null;
    target.itemCancelOrderTime = null;
    target.itemCancelOrderReason = null;
    target.itemCancelOrderPerson = null;
    target.itemLayout3 = null;
    target.itemShrareTable = null;
    target.itemOrderCreditName = null;
    target.itemOrderCreditPhone = null;

    // Removing each listener breaks the link from the view back to the anonymous listener and,
    // through it, to target. The view is cleared only after its own listener has been removed.
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;

    // Cleared last, so the guard above rejects any further unbind call.
    this.target = null;
  }
}
