/*
 * Wires the shopping-cart fragment's views to its fields and click handling for one inflated view
 * tree, and later undoes that wiring. The constructor looks up each view by resource id under
 * source, casts it, and stores it in a field of the target fragment. For twelve of these views it
 * also installs a debouncing listener, and every one of those listeners forwards to the fragment's
 * single onViewClicked method. unbind must come after the constructor and may run only once: it
 * nulls every target field the constructor set, detaches the twelve listeners and drops the
 * target, so a second call throws.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;

/**
 * The bound on T lets the binding accept the fragment or any subclass of it, as long as these
 * fields and onViewClicked remain accessible.
 */
public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Kept apart from the typed field on the fragment so that unbind can still reach the view and
   * remove its listener after it has nulled that fragment field.
   */
  private View itemInputTableNumView;

  private View itemTableNumView;

  private View itemModifyTableNumView;

  private View itemModifyPersonNumView;

  private View itemCheckTakeAwayView;

  private View itemChangeDiscountView;

  private View itemOrderNowView;

  private View itemCheckAllView;

  private View llCancelView;

  private View llSureView;

  private View itemCancelMemberView;

  private View itemCheckView;

  /**
   * Must run on the main thread. Any id missing from source, or bound to an incompatible view
   * class, makes the Butter Knife lookup throw IllegalStateException carrying the quoted
   * description. The layout must therefore contain every id below with a matching class.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that have no click handler are looked up and cast in one step, and they need no extra
    // field in this class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    // Uses findRequiredView followed by castView, instead of a single typed lookup, because the
    // untyped View is needed again for the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.item_input_table_num, "field 'itemInputTableNum' and method 'onViewClicked'");
    target.itemInputTableNum = Utils.castView(view, R.id.item_input_table_num, "field 'itemInputTableNum'", TextView.class);
    itemInputTableNumView = view;
    // Each listener captures target. DebouncingOnClickListener drops a click that arrives before
    // the main thread re-enables clicks after the previous one, so a quick double tap on these
    // views calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners call this same method with the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_table_num, "field 'itemTableNum' and method 'onViewClicked'");
    target.itemTableNum = Utils.castView(view, R.id.item_table_num, "field 'itemTableNum'", TextView.class);
    itemTableNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_modify_table_num, "field 'itemModifyTableNum' and method 'onViewClicked'");
    target.itemModifyTableNum = Utils.castView(view, R.id.item_modify_table_num, "field 'itemModifyTableNum'", ImageView.class);
    itemModifyTableNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Although the table-number views around it are clickable, this container only gets a field
    // and takes no click listener of its own.
    target.llTableNum = Utils.findRequiredViewAsType(source, R.id.ll_table_num, "field 'llTableNum'", LinearLayout.class);
    target.itemTableName = Utils.findRequiredViewAsType(source, R.id.item_table_name, "field 'itemTableName'", TextView.class);
    target.itemPersonNum = Utils.findRequiredViewAsType(source, R.id.item_person_num, "field 'itemPersonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_modify_person_num, "field 'itemModifyPersonNum' and method 'onViewClicked'");
    target.itemModifyPersonNum = Utils.castView(view, R.id.item_modify_person_num, "field 'itemModifyPersonNum'", ImageView.class);
    itemModifyPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemTable = Utils.findRequiredViewAsType(source, R.id.item_table, "field 'itemTable'", TextView.class);
    target.llTableMode = Utils.findRequiredViewAsType(source, R.id.ll_table_mode, "field 'llTableMode'", LinearLayout.class);
    target.itemOrderPin = Utils.findRequiredViewAsType(source, R.id.item_order_pin, "field 'itemOrderPin'", TextView.class);
    target.llPin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'llPin'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemTakeAwayStatus = Utils.findRequiredViewAsType(source, R.id.item_take_away_status, "field 'itemTakeAwayStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_check_take_away, "field 'itemCheckTakeAway' and method 'onViewClicked'");
    target.itemCheckTakeAway = Utils.castView(view, R.id.item_check_take_away, "field 'itemCheckTakeAway'", LinearLayout.class);
    itemCheckTakeAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // Only the RecyclerView reference is bound here; its adapter and layout manager have to be set
    // elsewhere before it shows any items.
    target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
    target.itemLayoutRecycle = Utils.findRequiredViewAsType(source, R.id.item_layout_recycle, "field 'itemLayoutRecycle'", QMUILinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemHeaderSubbleTitle = Utils.findRequiredViewAsType(source, R.id.item_header_subble_title, "field 'itemHeaderSubbleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_change_discount, "field 'itemChangeDiscount' and method 'onViewClicked'");
    target.itemChangeDiscount = Utils.castView(view, R.id.item_change_discount, "field 'itemChangeDiscount'", TextView.class);
    itemChangeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llChangeDiscount = Utils.findRequiredViewAsType(source, R.id.ll_change_discount, "field 'llChangeDiscount'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.itemOriginalTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_original_total_price, "field 'itemOriginalTotalPrice'", TextView.class);
    target.itemTotalNum = Utils.findRequiredViewAsType(source, R.id.item_total_num, "field 'itemTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_order_now, "field 'itemOrderNow' and method 'onViewClicked'");
    target.itemOrderNow = Utils.castView(view, R.id.item_order_now, "field 'itemOrderNow'", TextView.class);
    itemOrderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomTitle = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title, "field 'llBottomTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_check_all, "field 'itemCheckAll' and method 'onViewClicked'");
    // For a CheckBox the platform toggles the checked state before the click listener runs, so
    // onViewClicked sees the new state. A tap dropped by the debounce still toggles the box
    // without reaching onViewClicked.
    target.itemCheckAll = Utils.castView(view, R.id.item_check_all, "field 'itemCheckAll'", CheckBox.class);
    itemCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.itemMemberInfo = Utils.findRequiredViewAsType(source, R.id.item_member_info, "field 'itemMemberInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cancel_member, "field 'itemCancelMember' and method 'onViewClicked'");
    target.itemCancelMember = Utils.castView(view, R.id.item_cancel_member, "field 'itemCancelMember'", TextView.class);
    itemCancelMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHeadMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_head_member_info, "field 'llHeadMemberInfo'", LinearLayout.class);
    target.itemTakeAwayCount = Utils.findRequiredViewAsType(source, R.id.item_take_away_count, "field 'itemTakeAwayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check, "field 'itemCheck' and method 'onViewClicked'");
    // Same toggle-then-click order as itemCheckAll applies to this CheckBox.
    target.itemCheck = Utils.castView(view, R.id.item_check, "field 'itemCheck'", CheckBox.class);
    itemCheckView = view;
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
    // Throwing here on a second call avoids a NullPointerException on the listener-view fields,
    // which the first call has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fragment fields are cleared first; the private copies below still hold the clickable views,
    // so their listeners can be removed afterwards.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemInputTableNum = null;
    target.itemTableNum = null;
    target.itemModifyTableNum = null;
    target.llTableNum = null;
    target.itemTableName = null;
    target.itemPersonNum = null;
    target.itemModifyPersonNum = null;
    target.itemTable = null;
    target.llTableMode = null;
    target.itemOrderPin = null;
    target.llPin = null;
    target.etContent = null;
    target.itemTakeAwayStatus = null;
    target.itemCheckTakeAway = null;
    target.itemLayout = null;
    target.recyclerviewItems = null;
    target.itemLayoutRecycle = null;
    target.mRefreshLayout = null;
    target.itemHeaderSubbleTitle = null;
    target.itemChangeDiscount = null;
    target.llChangeDiscount = null;
    target.tvTotalPrice = null;
    target.itemOriginalTotalPrice = null;
    target.itemTotalNum = null;
    target.itemOrderNow = null;
    target.llBottomTitle = null;
    target.itemCheckAll = null;
    target.llCancel = null;
    target.llSure = null;
    target.llSelectAll = null;
    target.itemMemberInfo = null;
    target.itemCancelMember = null;
    target.llHeadMemberInfo = null;
    target.itemTakeAwayCount = null;
    target.itemCheck = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target, so these views no longer keep the fragment reachable.
    itemInputTableNumView.setOnClickListener(null);
    itemInputTableNumView = null;
    itemTableNumView.setOnClickListener(null);
    itemTableNumView = null;
    itemModifyTableNumView.setOnClickListener(null);
    itemModifyTableNumView = null;
    itemModifyPersonNumView.setOnClickListener(null);
    itemModifyPersonNumView = null;
    itemCheckTakeAwayView.setOnClickListener(null);
    itemCheckTakeAwayView = null;
    itemChangeDiscountView.setOnClickListener(null);
    itemChangeDiscountView = null;
    itemOrderNowView.setOnClickListener(null);
    itemOrderNowView = null;
    itemCheckAllView.setOnClickListener(null);
    itemCheckAllView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llSureView.setOnClickListener(null);
    llSureView = null;
    itemCancelMemberView.setOnClickListener(null);
    itemCancelMemberView = null;
    itemCheckView.setOnClickListener(null);
    itemCheckView = null;

    // Cleared last so that a later unbind hits the check above and throws.
    this.target = null;
  }
}
