/*
 * Lets a waiter withdraw the current table's order with a chosen reason and an optional back-dish
 * print. The order detail comes in through an EventBus event of type 11002, which fills the order
 * number and resets the print checkbox. The reason chips come from the withdraw list in the stored
 * dictionary, and one shared index in positionArray tracks the selected chip. Tapping the checkbox
 * saves the print switch to the server and to the cached waiter info. Tapping the cancel button
 * sends "withdrawOrder"; on success it prints the kitchen list if enabled, then posts navigation
 * events that depend on the order mode.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//退菜
@Route(path = "/cancel/order/fragment")
public class CancelOrderFragment extends BaseVcFragment {
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_order_num)
    TextView itemOrderNum;

    @BindView(R.id.item_check)
    CheckBox itemCheck;

    @BindView(R.id.item_tips)
    ImageView itemTips;

    @BindView(R.id.btn_cancel_order)
    QMUIRoundButton btnCancelOrder;

    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    Unbinder unbinder;
    /**
     * Set in initTitle by casting getActivity(), so the fragment must be hosted by a MainActivity
     * or that cast throws ClassCastException; later used for HUD, toasts, popups and inflating
     * chips.
     */
    private MainActivity mActivity;
    /**
     * Reason chips shown in the flow layout; stays empty when no dictionary or no withdraw entry
     * is stored.
     */
    private List<NoteItemBean> tags = null;
    /**
     * A one-element array so the anonymous adapter and click listener can share and change the
     * selected index; it starts at 0, so the first reason is selected until another is tapped.
     */
    private int[] positionArray = null;
    /**
     * Filled only by the 11002 event; while null, getPrintListMap returns an empty map and
     * printInnerCancelBack prints nothing.
     */
    private OrderDetailResponse mOrderDetailResponse = null;

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the layout; the returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cancel_order;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        // 返回按钮
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does not close the fragment itself; it only posts event type
                // 10023 with an empty payload.
                EventBus.getDefault().post(new BaseEventbusBean<>(10023, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.cancel_order_text));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initTagView();
    }

    @Override
    protected void onEvent(BaseEventbusBean t) {
        super.onEvent(t);
        // Only type 11002 with a non-null payload is handled, and that payload is cast to Bundle,
        // so a different payload type would throw ClassCastException.
        if(11002 == t.getType() && t.getObj()!=null &&t.getObj()!=""){
            Bundle bundle = (Bundle) t.getObj();
            if(bundle!=null){
                mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            }
            if(mOrderDetailResponse!=null){
                itemOrderNum.setText(StringUtils.getStringText(mOrderDetailResponse.getOrder_id_show()));
            }
            if(itemCheck!=null){
                // Each arriving order resets the checkbox to the stored auto-print preference,
                // replacing any unsaved local toggle.
                itemCheck.setChecked(ViewShowUtils.showPrintBackAuto());
            }
        }
    }


    private void initTagView() {
        tags = new ArrayList<>();
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getWithdraw() != null) {
            tags.clear();
            // addAll copies the dictionary's entries into this fragment's own list, so clearing or
            // refilling tags leaves the stored list untouched.
            tags.addAll(dictBean.getWithdraw().getList());
        }

        //默认选中项
        positionArray = new int[1];
        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean s) {
                // Each chip is a CheckBox inflated without attaching it to the parent; its checked
                // state comes from positionArray, so only the chip at the selected index is shown
                // checked.
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow,
                        mTagFlowLayout, false);
                tv.setText(s.getContent());
                tv.setChecked(positionArray[0] == position);
                return tv;
            }
        };

        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a chip records its index and redraws every chip. Tapping the selected
                // chip again keeps it selected, so a reason can never be deselected.
                positionArray[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(tagClickListener);
    }

    private void initQMUI() {

        // The header gets square corners with a 0.3 shadow alpha; the card below gets rounded
        // corners with a fainter 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation,
                0.3f);

        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation,
                0.08f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.item_check, R.id.btn_cancel_order, R.id.item_tips})
    public void onViewClicked(View view) {
        // The repeat-tap guard applies to all three clickable views before any action runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_check:
                updatePrintBackAuto();
                break;
            case R.id.btn_cancel_order:
                withdrawOrder();
                break;
            case R.id.item_tips:
                mActivity.showTipsPopuWindow(getString(R.string.cancel_order_printer_tips),view);
                break;
        }
    }

    private void updatePrintBackAuto() {
        // A CheckBox toggles itself before its click listener runs, so this reads the new state: a
        // box that was just checked sends "1".
        String print_back = itemCheck.isChecked()?"1":"0";
        Map<String, Object> map = new HashMap<>();
        map.put("withdraw_print", print_back);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "updateWaiterConfigSwitch", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> value) {
                L.d("成功返回数据" + value.getData());
                // Only code 1 updates the cached waiter info, so the local copy matches what the
                // server accepted.
                if (value.getCode() == 1) {
                    WaiterInfoResponse waiterInfoResponse = SPUtil.getWaiterInfo();
                    if (waiterInfoResponse != null) {
                        waiterInfoResponse.setWithdraw_print(print_back);
                        SPUtil.setWaiterInfo(waiterInfoResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity,value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Under the RxJava contract onError and onComplete are exclusive, so onComplete is
                // called here to hide the HUD on failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    private void printInnerCancelBack(Map<String, DishBean> map) {
        // Prints only when inner printer type 3 is enabled, the order detail is loaded and the map
        // is non-null and non-empty; the null map passed when the print box is unchecked is
        // skipped.
        if (ViewShowUtils.showPrintInner(3) && mOrderDetailResponse != null && map != null && map.size() != 0)
            AidlUtil.getInstance().printInnerList(3, mOrderDetailResponse, map, getString(R.string.cancel_order_back_dish));
    }

    /**
     * 获取打印时候需要的菜单信息
     */
    private Map<String, DishBean> getPrintListMap() {
        Map<String, DishBean> printListMap = new HashMap<>();
        if (mOrderDetailResponse != null && mOrderDetailResponse.getDish_data() != null) {
            // Writing the cart key into each DishBean changes the objects held by
            // mOrderDetailResponse itself, not copies.
            for (Map.Entry<String, DishBean> entry : mOrderDetailResponse.getDish_data().entrySet()) {
                String cartKey = entry.getKey();
                DishBean dishBean = entry.getValue();
                if (dishBean != null) {
                    dishBean.setCartKey(cartKey);
                    // Status 1 dishes are always printed; other dishes are printed only when
                    // dish_cook is 1 and the status is neither 2 nor 4. Example: status 3 with
                    // cook 1 is printed, status 2 with cook 1 is not, and status 3 with cook 0 is
                    // not.
                    if (dishBean.getDish_status() == 1)
                        printListMap.put(cartKey, dishBean);
                    else if (dishBean.getDish_cook() == 1 && dishBean.getDish_status() != 2 && dishBean.getDish_status() != 4)
                        printListMap.put(cartKey, dishBean);
                }
            }
        }
        return printListMap;
    }


    //退菜
    private void withdrawOrder() {
        // With no current table, nothing is sent and the user gets no feedback.
        if (SPUtil.getCurentTabble() == null) {
            return;
        }
        String print_back = itemCheck.isChecked()?"1":"0";
        Map<String, Object> map = new HashMap<>();
        map.put("param", SPUtil.getCurentTabble().getTable_id());
        // The queue number is added only when the current table's id equals the stored virtual
        // table id.
        if (SPUtil.getCurentTabble().getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        // Sends the reason at positionArray[0], which is 0 if none was tapped. If tags is empty,
        // an empty reason is sent.
        map.put("str_param", tags.isEmpty() ? "" : tags.get(positionArray[0]).getContent());
        map.put("withdraw_print", print_back);
        map.put("token", SPUtil.getToken());
        // The back-dish list is collected before the request is sent and printed only once the
        // server confirms the withdrawal.
        final Map<String, DishBean> printListMap = print_back.equals("1") ? getPrintListMap() : null;

        HttpUtil.sendRequest(map, "withdrawOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> value) {
                L.d("成功返回数据" + value.getData());
                // Success is judged against the ORDER_WITHDRAW_SUCCESS enum value; any other code
                // shows the server message.
                if (value.getCode() == AppResultEnums.ORDER_WITHDRAW_SUCCESS.getValue()) {
                    ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.cancel_order_success));
                    printInnerCancelBack(printListMap);
                    // In order mode 0 the table is kept: the bottom button is shown again via
                    // 11014, 10012 is posted, and the menu tab with the cart and menu list opens.
                    // In any other mode the table is cleared and the home tab opens.
                    if(MainApplication.getOrderMode() == 0){
                        Bundle extras = new Bundle();
                        extras.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11014, extras));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10012, ""));

                        EventBus.getDefault().post(new BaseEventbusBean<>(10001,
                                new MenuItem(R.id.item_tab_menu, "/shop/cart/fragment","/menu/list/fragment")));

                    }else {
                        SPUtil.setClearCurentTable(mActivity,"true");
                        // The clear flag is set before the table is nulled; afterwards
                        // withdrawOrder returns early until a new table is chosen.
                        SPUtil.setCurentTabble(mActivity, null);
                        EventBus.getDefault().post(new BaseEventbusBean<>(10001,
                                new MenuItem(R.id.item_tab_home, "/open/table/fragment","/tables/fragment")));
                        EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                    }
                    // Event 11023 is posted after a withdrawal in either order mode.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11023,"true"));

                } else {
                    ToastUtils.showTipsFail(mActivity,value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // This request shows no HUD, so there is nothing to hide here and onComplete is
                // empty.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });

    }
}
