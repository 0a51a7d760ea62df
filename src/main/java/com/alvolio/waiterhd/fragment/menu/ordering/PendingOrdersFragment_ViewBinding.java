/*
 * Connects a PendingOrdersFragment to the views of its layout and sends taps on thirteen of those
 * views to the fragment's single onViewClicked method. The constructor looks up each view by id
 * under source, checks its type and stores it in the matching fragment field. For each clickable
 * view it also keeps the view in a private field of its own and attaches a debouncing click
 * listener. unbind reverses this: it nulls every fragment field, detaches the thirteen listeners
 * and drops its own references. It may be called only once per binding.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.alvolio.waiterhd.widget.CircularImageView;

/**
 * The type parameter T lets one binding serve PendingOrdersFragment and its subclasses. The fields
 * are written directly from this class in the same package, so none of them can be private.
 */
public class PendingOrdersFragment_ViewBinding<T extends PendingOrdersFragment> implements Unbinder {
    /**
     * The fragment that receives the views. It is non-null from construction until unbind, and
     * unbind relies on it being null to detect a second call.
     */
    protected T target;
    /**
     * Each of these view fields keeps one clickable view so that unbind can remove its listener.
     * All are set once in the constructor and cleared in unbind.
     */
    private View view2131231152;
    private View view2131231426;
    private View view2131231430;
    private View view2131231139;
    private View view2131231124;
    private View view2131231077;
    private View view2131231449;
    private View view2131231144;
    private View view2131231729;
    private View view2131231823;
    private View view2131231123;
    private View view2131231140;
    private View view2131231343;

    /**
     * Must run on the UI thread. Each lookup throws IllegalStateException whose message quotes the
     * field description when the id is not found under source or the view has another type. A
     * layout that drops or retypes one of these views therefore fails here, with the fields before
     * the failing lookup already assigned.
     */
    @UiThread
    public PendingOrdersFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup, cast and listener
        // setup.
        View view;
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that need only a field and no click handler.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
        target.itemDaishoukuan = Utils.findRequiredViewAsType(source, R.id.item_daishoukuan, "field 'itemDaishoukuan'", TextView.class);
        target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
        target.itemTable = Utils.findRequiredViewAsType(source, R.id.item_table, "field 'itemTable'", TextView.class);
        target.itemTabbleNum = Utils.findRequiredViewAsType(source, R.id.item_tabble_num, "field 'itemTabbleNum'", TextView.class);
        // Clickable views take two steps. findRequiredView returns the untyped view, which is then
        // cast into the typed field and also kept as a plain View, so that attaching and removing
        // the listener does not depend on its subclass.
        view = Utils.findRequiredView(source, R.id.item_modify_table_num, "field 'itemModifyTableNum' and method 'onViewClicked'");
        target.itemModifyTableNum = Utils.castView(view, R.id.item_modify_table_num, "field 'itemModifyTableNum'", ImageView.class);
        // This stored reference is what lets unbind detach the listener. The anonymous listener
        // captures target, so the view would otherwise keep the fragment reachable.
        view2131231343 = view;
        // DebouncingOnClickListener filters rapid repeat clicks and passes the remaining ones to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click binding calls this same method with the clicked view. The fragment
                // must tell the thirteen sources apart from the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        target.itemOrderPin = Utils.findRequiredViewAsType(source, R.id.item_order_pin, "field 'itemOrderPin'", TextView.class);
        target.llPin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'llPin'", LinearLayout.class);
        target.itemOrderBeizhu = Utils.findRequiredViewAsType(source, R.id.item_order_beizhu, "field 'itemOrderBeizhu'", TextView.class);
        target.itemTakeAwayStatus = Utils.findRequiredViewAsType(source, R.id.item_take_away_status, "field 'itemTakeAwayStatus'", ImageView.class);
        // A LinearLayout container, not a button, is the click target here. Taps inside it that no
        // child consumes also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_check_take_away, "field 'itemCheckTakeAway' and method 'onViewClicked'");
        target.itemCheckTakeAway = Utils.castView(view, R.id.item_check_take_away, "field 'itemCheckTakeAway'", LinearLayout.class);
        view2131231152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);

        target.itemNoLayte = Utils.findRequiredViewAsType(source, R.id.item_no_layte, "field 'itemNoLayte'", TextView.class);
        target.itemDishNum = Utils.findRequiredViewAsType(source, R.id.item_dish_num, "field 'itemDishNum'", TextView.class);
        target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircularImageView.class);
        target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", TextView.class);
        // mRecyclerView only receives a field. This class sets neither an adapter nor a layout
        // manager on it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.itemLayoutCenter = Utils.findRequiredViewAsType(source, R.id.item_layout_center, "field 'itemLayoutCenter'", QMUILinearLayout.class);
        target.itemOrderSource = Utils.findRequiredViewAsType(source, R.id.item_order_source, "field 'itemOrderSource'", TextView.class);
        target.itemOrderSourceNum = Utils.findRequiredViewAsType(source, R.id.item_order_source_num, "field 'itemOrderSourceNum'", TextView.class);
        target.itemOrderSourceTime = Utils.findRequiredViewAsType(source, R.id.item_order_source_time, "field 'itemOrderSourceTime'", TextView.class);
        target.itemLayoutBottom = Utils.findRequiredViewAsType(source, R.id.item_layout_bottom, "field 'itemLayoutBottom'", QMUILinearLayout.class);
        // mRefreshLayout is bound without any listener. This class attaches no refresh callbacks
        // to it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.item_print_make_list, "field 'itemPrintMakeList' and method 'onViewClicked'");
        target.itemPrintMakeList = Utils.castView(view, R.id.item_print_make_list, "field 'itemPrintMakeList'", Button.class);
        view2131231430 = view;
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
        view = Utils.findRequiredView(source, R.id.item_changeorder, "field 'itemChangeorder' and method 'onViewClicked'");
        target.itemChangeorder = Utils.castView(view, R.id.item_changeorder, "field 'itemChangeorder'", Button.class);
        view2131231139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_cancel_order, "field 'itemCancelOrder' and method 'onViewClicked'");
        target.itemCancelOrder = Utils.castView(view, R.id.item_cancel_order, "field 'itemCancelOrder'", Button.class);
        view2131231124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_add_dish, "field 'itemAddDish' and method 'onViewClicked'");
        target.itemAddDish = Utils.castView(view, R.id.item_add_dish, "field 'itemAddDish'", Button.class);
        view2131231077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_receive_money, "field 'itemReceiveMoney' and method 'onViewClicked'");
        target.itemReceiveMoney = Utils.castView(view, R.id.item_receive_money, "field 'itemReceiveMoney'", Button.class);
        view2131231449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
        // itemCheckAll is a CheckBox wired with a click listener rather than a checked-change
        // listener. onViewClicked runs only for user taps, after the CheckBox has already toggled
        // itself. Calls to setChecked from code do not reach it.
        view = Utils.findRequiredView(source, R.id.item_check_all, "field 'itemCheckAll' and method 'onViewClicked'");
        target.itemCheckAll = Utils.castView(view, R.id.item_check_all, "field 'itemCheckAll'", CheckBox.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llCancel and llSure are layouts used as click targets, like itemCheckTakeAway. Both
        // route to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        view2131231729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
        target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
        view2131231823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
        target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
        target.itemPersonNum = Utils.findRequiredViewAsType(source, R.id.item_person_num, "field 'itemPersonNum'", TextView.class);
        target.llPersonNum = Utils.findRequiredViewAsType(source, R.id.ll_person_num, "field 'llPersonNum'", LinearLayout.class);
        target.itemMemberInfo = Utils.findRequiredViewAsType(source, R.id.item_member_info, "field 'itemMemberInfo'", TextView.class);
        // itemCancelMember is a TextView. Setting a click listener also makes it clickable, so no
        // clickable flag is needed in the layout.
        view = Utils.findRequiredView(source, R.id.item_cancel_member, "field 'itemCancelMember' and method 'onViewClicked'");
        target.itemCancelMember = Utils.castView(view, R.id.item_cancel_member, "field 'itemCancelMember'", TextView.class);
        view2131231123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHeadMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_head_member_info, "field 'llHeadMemberInfo'", LinearLayout.class);
        target.itemTakeAwayCount = Utils.findRequiredViewAsType(source, R.id.item_take_away_count, "field 'itemTakeAwayCount'", TextView.class);
        // itemCheck behaves like itemCheckAll: the click arrives after the box has toggled, and
        // setChecked from code does not call onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_check, "field 'itemCheck' and method 'onViewClicked'");
        target.itemCheck = Utils.castView(view, R.id.item_check, "field 'itemCheck'", CheckBox.class);
        view2131231140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Last lookup. When the constructor returns, every field is set and all thirteen listeners
        // are attached. Otherwise it has thrown partway through.
        target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared through it while this.target stays set.
        // this.target is nulled only at the very end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling these fields drops the fragment's references into the view tree. Fragment code
        // that reads them afterwards sees null.
        target.mTopBar = null;
        target.qmHeader = null;

        target.itemDaishoukuan = null;
        target.itemTotalPrice = null;
        target.itemTable = null;
        target.itemTabbleNum = null;
        target.itemModifyTableNum = null;
        target.llTable = null;
        target.itemOrderPin = null;
        target.llPin = null;
        target.itemOrderBeizhu = null;
        target.itemTakeAwayStatus = null;
        target.itemCheckTakeAway = null;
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
        target.itemPrintMakeList = null;
        target.itemPrintCustomerCopy = null;
        target.itemChangeorder = null;
        target.llTopBtn = null;
        target.itemCancelOrder = null;
        target.itemAddDish = null;
        target.itemReceiveMoney = null;
        target.llBottomBtn = null;
        target.llBottomMenu = null;
        target.itemCheckAll = null;
        target.llCancel = null;
        target.llSure = null;
        target.llSelectAll = null;
        target.llAnchorContenr = null;
        target.itemPersonNum = null;
        target.llPersonNum = null;
        target.itemMemberInfo = null;
        target.itemCancelMember = null;
        target.llHeadMemberInfo = null;
        target.itemTakeAwayCount = null;
        target.itemCheck = null;

        target.itemScroll = null;
        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener; the stored view is then dropped. None of these views can be null
        // here, because a binding exists only if the constructor finished and set all thirteen.
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131231152.setOnClickListener(null);
        view2131231152 = null;
        view2131231430.setOnClickListener(null);
        view2131231430 = null;
        view2131231426.setOnClickListener(null);
        view2131231426 = null;
        view2131231139.setOnClickListener(null);
        view2131231139 = null;
        view2131231124.setOnClickListener(null);
        view2131231124 = null;
        view2131231077.setOnClickListener(null);
        view2131231077 = null;
        view2131231449.setOnClickListener(null);
        view2131231449 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131231729.setOnClickListener(null);
        view2131231729 = null;
        view2131231823.setOnClickListener(null);
        view2131231823 = null;
        view2131231123.setOnClickListener(null);
        view2131231123 = null;
        view2131231140.setOnClickListener(null);
        view2131231140 = null;

        // Cleared last. A null target is the marker that makes any later unbind call throw.
        this.target = null;
    }
}
