/*
 * Connects a TakeAwayOrderDetailFragment to the views of its inflated layout. The constructor
 * looks up each required view by resource id, casts it to the type of the matching fragment field
 * and stores it there. It also wires five of those views to the fragment's single onViewClicked
 * handler, and keeps them in private fields so unbind can later detach their listeners. unbind
 * clears every field it set on the fragment, removes those listeners and then drops the fragment,
 * so it works once per binding and a second call throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.takeaway;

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

/**
 * The type parameter lets the binding accept any subclass of TakeAwayOrderDetailFragment, since
 * all access goes through fields and the onViewClicked method that a subclass inherits.
 */
public class TakeAwayOrderDetailFragment_ViewBinding<T extends TakeAwayOrderDetailFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind relies on that null to reject a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as on the fragment because unbind nulls the
   * fragment's fields before it detaches listeners, so it needs its own references to reach the
   * views.
   */
  private View itemRunningDistanceView;

  private View itemLeftView;

  private View itemCenterView;

  private View llCenterView;

  private View itemRightView;

  /**
   * Must run on the UI thread. If an id is absent from source, the lookup throws
   * IllegalStateException whose text names the quoted field (and handler, where one is bound), so
   * the layout has to contain every id below. Lookups run in order, so an exception leaves earlier
   * fields already assigned.
   */
  @UiThread
  public TakeAwayOrderDetailFragment_ViewBinding(final T target, View source) {
    // Stored first so unbind can reach the fragment; the parameter is final because the click
    // listeners below capture it.
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. A view of the wrong class is
    // reported as an IllegalStateException naming the field, rather than a ClassCastException
    // later at the point of use.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemJingshou = Utils.findRequiredViewAsType(source, R.id.item_jingshou, "field 'itemJingshou'", TextView.class);
    target.itemPreBackAmount = Utils.findRequiredViewAsType(source, R.id.item_pre_back_amount, "field 'itemPreBackAmount'", TextView.class);
    target.itemBackAmount = Utils.findRequiredViewAsType(source, R.id.item_back_amount, "field 'itemBackAmount'", TextView.class);
    target.itemRequestTime = Utils.findRequiredViewAsType(source, R.id.item_request_time, "field 'itemRequestTime'", TextView.class);
    target.itemBackMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_back_money_amount, "field 'itemBackMoneyAmount'", TextView.class);
    target.itemBackMoneyReason = Utils.findRequiredViewAsType(source, R.id.item_back_money_reason, "field 'itemBackMoneyReason'", TextView.class);
    target.itemBackMoneyTime = Utils.findRequiredViewAsType(source, R.id.item_back_money_time, "field 'itemBackMoneyTime'", TextView.class);
    target.itemBackMoneyPerson = Utils.findRequiredViewAsType(source, R.id.item_back_money_person, "field 'itemBackMoneyPerson'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.llBackMoneyDetail = Utils.findRequiredViewAsType(source, R.id.ll_back_money_detail, "field 'llBackMoneyDetail'", LinearLayout.class);
    target.itemRunningTime = Utils.findRequiredViewAsType(source, R.id.item_running_time, "field 'itemRunningTime'", TextView.class);
    target.itemRunningTimeLimit = Utils.findRequiredViewAsType(source, R.id.item_running_time_limit, "field 'itemRunningTimeLimit'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", TextView.class);
    target.itemRunningInfo = Utils.findRequiredViewAsType(source, R.id.item_running_info, "field 'itemRunningInfo'", TextView.class);
    // Clickable views take two steps: a plain lookup, whose error text names both the field and
    // the handler, then a typed cast for the field, so the untyped view can also be kept and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.item_running_distance, "field 'itemRunningDistance' and method 'onViewClicked'");
    target.itemRunningDistance = Utils.castView(view, R.id.item_running_distance, "field 'itemRunningDistance'", TextView.class);
    itemRunningDistanceView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handed back to the UI thread, so a quick double tap does not run the handler twice. It
    // forwards the clicked view so onViewClicked can tell which of the five sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemOrderUser1 = Utils.findRequiredViewAsType(source, R.id.item_order_user1, "field 'itemOrderUser1'", TextView.class);
    target.itemOrderedTime1 = Utils.findRequiredViewAsType(source, R.id.item_ordered_time1, "field 'itemOrderedTime1'", TextView.class);
    target.llOrderInfoOrderUser = Utils.findRequiredViewAsType(source, R.id.ll_order_info_order_user, "field 'llOrderInfoOrderUser'", LinearLayout.class);
    target.itemRunningRuner1 = Utils.findRequiredViewAsType(source, R.id.item_running_runer1, "field 'itemRunningRuner1'", TextView.class);
    target.itemRunningService1 = Utils.findRequiredViewAsType(source, R.id.item_running_service1, "field 'itemRunningService1'", TextView.class);
    target.itemRunningPay1 = Utils.findRequiredViewAsType(source, R.id.item_running_pay1, "field 'itemRunningPay1'", TextView.class);
    target.llOrderInfoRunningInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info_running_info, "field 'llOrderInfoRunningInfo'", LinearLayout.class);
    target.itemGetGoodsTime1 = Utils.findRequiredViewAsType(source, R.id.item_get_goods_time1, "field 'itemGetGoodsTime1'", TextView.class);
    target.llGetGoodsTime = Utils.findRequiredViewAsType(source, R.id.ll_get_goods_time, "field 'llGetGoodsTime'", LinearLayout.class);
    target.itemCompleteTime = Utils.findRequiredViewAsType(source, R.id.item_complete_time, "field 'itemCompleteTime'", TextView.class);
    target.llOrderInfoCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_order_info_complete_time, "field 'llOrderInfoCompleteTime'", LinearLayout.class);
    target.itemReceiveTime1 = Utils.findRequiredViewAsType(source, R.id.item_receive_time1, "field 'itemReceiveTime1'", TextView.class);
    target.llOrderInfoReceiveTime = Utils.findRequiredViewAsType(source, R.id.ll_order_info_receive_time, "field 'llOrderInfoReceiveTime'", LinearLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.itemCustomerInfo = Utils.findRequiredViewAsType(source, R.id.item_customer_info, "field 'itemCustomerInfo'", TextView.class);
    target.itemCustomerRemark = Utils.findRequiredViewAsType(source, R.id.item_customer_remark, "field 'itemCustomerRemark'", TextView.class);
    target.itemTablewareNum = Utils.findRequiredViewAsType(source, R.id.item_tableware_num, "field 'itemTablewareNum'", TextView.class);
    target.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
    // The RecyclerView field is bound to the item_dish_table id, so the field name and the id
    // differ; a rename of either must keep this pairing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_dish_table, "field 'mRecyclerView'", RecyclerView.class);
    target.itemTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'itemTotalAmount'", TextView.class);
    target.llDishInfo = Utils.findRequiredViewAsType(source, R.id.ll_dish_info, "field 'llDishInfo'", LinearLayout.class);
    target.itemServiceTitle = Utils.findRequiredViewAsType(source, R.id.item_service_title, "field 'itemServiceTitle'", TextView.class);
    target.itemService = Utils.findRequiredViewAsType(source, R.id.item_service, "field 'itemService'", TextView.class);
    target.itemBaozhuangfei = Utils.findRequiredViewAsType(source, R.id.item_baozhuangfei, "field 'itemBaozhuangfei'", TextView.class);
    target.itemPeisongfei = Utils.findRequiredViewAsType(source, R.id.item_peisongfei, "field 'itemPeisongfei'", TextView.class);
    target.itemYunfeijianmian = Utils.findRequiredViewAsType(source, R.id.item_yunfeijianmian, "field 'itemYunfeijianmian'", TextView.class);
    target.itemShoudanyouhui = Utils.findRequiredViewAsType(source, R.id.item_shoudanyouhui, "field 'itemShoudanyouhui'", TextView.class);
    target.llShoudanyouhui = Utils.findRequiredViewAsType(source, R.id.ll_shoudanyouhui, "field 'llShoudanyouhui'", LinearLayout.class);
    target.itemTotalReceive = Utils.findRequiredViewAsType(source, R.id.item_total_receive, "field 'itemTotalReceive'", TextView.class);
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_service_info, "field 'llServiceInfo'", LinearLayout.class);
    target.itemPayType = Utils.findRequiredViewAsType(source, R.id.item_pay_type, "field 'itemPayType'", TextView.class);
    target.itemPayTime = Utils.findRequiredViewAsType(source, R.id.item_pay_time, "field 'itemPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.itemOrderUser = Utils.findRequiredViewAsType(source, R.id.item_order_user, "field 'itemOrderUser'", TextView.class);
    target.itemOrderedTime = Utils.findRequiredViewAsType(source, R.id.item_ordered_time, "field 'itemOrderedTime'", TextView.class);
    target.itemPrintMakeTime = Utils.findRequiredViewAsType(source, R.id.item_print_make_time, "field 'itemPrintMakeTime'", TextView.class);
    target.itemPrintTipsTime = Utils.findRequiredViewAsType(source, R.id.item_print_tips_time, "field 'itemPrintTipsTime'", TextView.class);
    target.llPrintTipsTime = Utils.findRequiredViewAsType(source, R.id.ll_print_tips_time, "field 'llPrintTipsTime'", LinearLayout.class);
    target.llPayTimeOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_time_other_info, "field 'llPayTimeOtherInfo'", LinearLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    target.itemRunningService = Utils.findRequiredViewAsType(source, R.id.item_running_service, "field 'itemRunningService'", TextView.class);
    target.itemRunningRuner = Utils.findRequiredViewAsType(source, R.id.item_running_runer, "field 'itemRunningRuner'", TextView.class);
    target.itemRunningPay = Utils.findRequiredViewAsType(source, R.id.item_running_pay, "field 'itemRunningPay'", TextView.class);
    target.itemGetGoodsTime = Utils.findRequiredViewAsType(source, R.id.item_get_goods_time, "field 'itemGetGoodsTime'", TextView.class);
    target.llRunningInfo = Utils.findRequiredViewAsType(source, R.id.ll_running_info, "field 'llRunningInfo'", LinearLayout.class);
    target.itemLayoutDetail = Utils.findRequiredViewAsType(source, R.id.item_layout_detail, "field 'itemLayoutDetail'", QMUILinearLayout.class);
    // itemLeft, itemCenter, llCenter and itemRight follow the same pattern as itemRunningDistance
    // and all report to the same onViewClicked. Telling them apart is left to that method, through
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.item_left, "field 'itemLeft' and method 'onViewClicked'");
    target.itemLeft = Utils.castView(view, R.id.item_left, "field 'itemLeft'", TextView.class);
    itemLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_center, "field 'itemCenter' and method 'onViewClicked'");
    target.itemCenter = Utils.castView(view, R.id.item_center, "field 'itemCenter'", TextView.class);
    itemCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCenter is a clickable container, cast to LinearLayout rather than TextView, yet it still
    // reports to the same handler as the text views.
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'llCenter' and method 'onViewClicked'");
    target.llCenter = Utils.castView(view, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    llCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right, "field 'itemRight' and method 'onViewClicked'");
    target.itemRight = Utils.castView(view, R.id.item_right, "field 'itemRight'", TextView.class);
    itemRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups have no listener and are plain typed fields.
    target.itemTimer = Utils.findRequiredViewAsType(source, R.id.item_timer, "field 'itemTimer'", TextView.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemLayoutRuner = Utils.findRequiredViewAsType(source, R.id.item_layout_runer, "field 'itemLayoutRuner'", LinearLayout.class);
    target.itemLayoutPay = Utils.findRequiredViewAsType(source, R.id.item_layout_pay, "field 'itemLayoutPay'", LinearLayout.class);
    target.itemGetGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_get_goods_title, "field 'itemGetGoodsTitle'", TextView.class);
    target.itemGetGoodsLabel = Utils.findRequiredViewAsType(source, R.id.item_get_goods_label, "field 'itemGetGoodsLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the released view hierarchy be freed while the
    // fragment object itself lives on.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemJingshou = null;
    target.itemPreBackAmount = null;
    target.itemBackAmount = null;
    target.itemRequestTime = null;
    target.itemBackMoneyAmount = null;
    target.itemBackMoneyReason = null;
    target.itemBackMoneyTime = null;
    target.itemBackMoneyPerson = null;
    target.itemLayout = null;
    target.llBackMoneyDetail = null;
    target.itemRunningTime = null;
    target.itemRunningTimeLimit = null;
    target.itemOrderNum = null;
    target.itemOrderTime = null;
    target.itemRunningInfo = null;
    target.itemRunningDistance = null;
    target.itemOrderUser1 = null;
    target.itemOrderedTime1 = null;
    target.llOrderInfoOrderUser = null;
    target.itemRunningRuner1 = null;
    target.itemRunningService1 = null;
    target.itemRunningPay1 = null;
    target.llOrderInfoRunningInfo = null;
    target.itemGetGoodsTime1 = null;
    target.llGetGoodsTime = null;
    target.itemCompleteTime = null;
    target.llOrderInfoCompleteTime = null;
    target.itemReceiveTime1 = null;
    target.llOrderInfoReceiveTime = null;
    target.llOrderInfo = null;
    target.itemCustomerInfo = null;
    target.itemCustomerRemark = null;
    target.itemTablewareNum = null;
    target.llCustomerInfo = null;
    target.mRecyclerView = null;
    target.itemTotalAmount = null;
    target.llDishInfo = null;
    target.itemServiceTitle = null;
    target.itemService = null;
    target.itemBaozhuangfei = null;
    target.itemPeisongfei = null;
    target.itemYunfeijianmian = null;
    target.itemShoudanyouhui = null;
    target.llShoudanyouhui = null;
    target.itemTotalReceive = null;
    target.llServiceInfo = null;
    target.itemPayType = null;
    target.itemPayTime = null;
    target.llPayTime = null;
    target.itemOrderUser = null;
    target.itemOrderedTime = null;
    target.itemPrintMakeTime = null;
    target.itemPrintTipsTime = null;
    target.llPrintTipsTime = null;
    target.llPayTimeOtherInfo = null;
    target.llPayInfo = null;
    target.itemRunningService = null;
    target.itemRunningRuner = null;
    target.itemRunningPay = null;
    target.itemGetGoodsTime = null;
    target.llRunningInfo = null;
    target.itemLayoutDetail = null;
    target.itemLeft = null;
    target.itemCenter = null;
    target.llCenter = null;
    target.itemRight = null;
    target.itemTimer = null;
    target.llBottomTitleMenu = null;
    target.itemLayoutRuner = null;
    target.itemLayoutPay = null;
    target.itemGetGoodsTitle = null;
    target.itemGetGoodsLabel = null;

    // Removing the listeners drops each anonymous listener's captured reference to the fragment.
    // These five fields are non-null only once the constructor has run to completion.
    itemRunningDistanceView.setOnClickListener(null);
    itemRunningDistanceView = null;
    itemLeftView.setOnClickListener(null);
    itemLeftView = null;
    itemCenterView.setOnClickListener(null);
    itemCenterView = null;
    llCenterView.setOnClickListener(null);
    llCenterView = null;
    itemRightView.setOnClickListener(null);
    itemRightView = null;

    // Cleared last, which marks this binding as used up.
    this.target = null;
  }
}
