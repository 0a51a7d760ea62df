/*
 * Cash refund confirmation screen for a completed order. It receives the order detail, refund
 * amount, reason text and reason id in a Bundle on event 11028, and shows the amount and reason.
 * On confirm it sends a refund request through HttpUtil. On success it posts events that refresh
 * the order and replace the refund screens with a success screen, which gets a
 * BackMoneySuccessBean. The fields set in onEvent (mCompleteOrderDetailResponse, amount, reason,
 * reasonId, totalMoney) are read later by save and goToBackMoneySuccess, so event 11028 must
 * arrive before confirm; otherwise save returns without sending anything.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvolio.waiterhd.base.bean.BackMoneySuccessBean;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Route path for this fragment; goToBackMoneySuccess posts this same path with event 10054.
 */
@Route(path = "/cash/back/money/fragment")
public class CashBackMoneyFragment extends BaseVcFragment {

    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_total_price)
    InputFromEndDecimalEditText itemTotalPrice;
    @BindView(R.id.item_back_money_reason)
    TextView itemBackMoneyReason;
    @BindView(R.id.item_go_home)
    TextView itemGoHome;
    /**
     * Assigned in onCreateView and released in onDestroyView; the bound view fields are only
     * usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * Set in initTitle; onEvent and save check it for null before they do any work.
     */
    private MainActivity mActivity;
    private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;
    /**
     * Taken from the order's total price in initData; it is only used to build the success record.
     */
    private float totalMoney = 0;
    /**
     * Refund amount as a string from the event Bundle; Bundle.getString returns null if the key is
     * missing, which replaces this default.
     */
    private String amount = "0.00";
    private String reason = "";
    /**
     * Stays -1 until a Bundle supplies a reason id; the values 30, 31 and 32 change the request
     * built in save.
     */
    private int reasonId = -1;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    @Override
    protected void initTitle() {
        // Casts the host activity, so this fragment throws ClassCastException under any host that
        // is not MainActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does no local navigation; it only posts event 10032 with an
                // empty payload.
                EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.cash_back_money));
    }

    @Override
    protected void initView() {
        // Flag on the base fragment, set here in initView; this screen gets its data only through
        // onEvent.
        regEvent = true;
        initQMUI();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Called from onEvent only after the order detail is known; the shown amount is the amount
     * string from the Bundle, run through StringUtils.formatMoney.
     */
    private void initData() {
        if (mCompleteOrderDetailResponse != null) {
            totalMoney = mCompleteOrderDetailResponse.getTotal_price();
        }
        itemTotalPrice.setText(StringUtils.formatMoney(StringUtils.getStringText(amount)));
        itemBackMoneyReason.setText(StringUtils.getStringText(reason));
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_back_money;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        switch (event.getType()) {
            case 11028:
                // Skips null payloads and the empty-string payload some events here carry, before
                // the cast to Bundle.
                if (mActivity != null && event.getObj() != null && event.getObj() != "") {
                    Bundle bundle = (Bundle) event.getObj();
                    if (bundle != null) {
                        mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.get("K_OEDER_DETAIL");
                        amount = bundle.getString("K_CURENT_BACK_MONEY_AMOUNT");
                        reason = bundle.getString("K_CURENT_BACK_MONEY_REASON");
                        // Falls back to -1 when the Bundle has no reason id.
                        reasonId = bundle.getInt("K_CURENT_BACK_MONEY_REASON_ID", -1);
                        // Without an order detail, amount and reason are still stored but not
                        // shown.
                        if (mCompleteOrderDetailResponse != null) {
                            initData();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, so the @BindView fields exist for
        // initTitle and initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super; a second call would throw from the binding's unbind.
        unbinder.unbind();
    }

    /**
     * Builds the refund request from the state stored by onEvent and sends it; the HUD stays
     * visible until the observer finishes or fails.
     */
    private void save() {
        // Without the activity or the order, no request is sent and nothing is shown.
        if (mActivity == null || mCompleteOrderDetailResponse == null) return;
        // The refund price comes from the amount string received with the event, not from the text
        // currently in itemTotalPrice.
        float backMoney = StringUtils.formatMoneyFloat(amount);
        Map<String, Object> request = new HashMap<>();
        request.put("dept_id", mCompleteOrderDetailResponse.getDep_id());
        request.put("order_id", mCompleteOrderDetailResponse.getOrder_id_show());
        request.put("refund_price", backMoney);
        // Sent as a string, so a missing reason id goes out as "-1".
        request.put("refund_id", "" + reasonId);
        request.put("refund_reason", reason);
        // Fixed refund type for this cash refund screen.
        request.put("refund_type", 28);
        request.put("return_dish", mCompleteOrderDetailResponse.getBackDishData());
        // Maps the reason id to is_give_dish: 30 sends "2", 31 sends "3", and any other id sends
        // an empty string. For example, reasonId 31 sends is_give_dish "3" with unusual_refund
        // "0".
        if (reasonId == 30) {
            request.put("is_give_dish", "2");
        } else if (reasonId == 31) {
            request.put("is_give_dish", "3");
        } else {
            request.put("is_give_dish", "");
        }
        // Only reason id 32 marks the refund as unusual.
        if (reasonId == 32) {
            request.put("unusual_refund", "1");
        } else {
            request.put("unusual_refund", "0");
        }
        request.put("token", SPUtil.getToken());
        // HttpUtil.sendRequest gets the backMoney call through the MethodSelect callback; the
        // BaseVpObserver below handles the result.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.backMoney(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown here is hidden only in onComplete.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> tBaseObj) {
                L.d("成功返回数据" + tBaseObj.getData());
                // A code of 1 or more counts as success; any lower code shows the server message
                // as a failure toast.
                if (tBaseObj.getCode() >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("K_ORDER_ID", mCompleteOrderDetailResponse.getOrder_id_show());
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    // Posts the order id with K_HIDE_BOTTOM_BTN false before switching to the
                    // success screen.
                    EventBus.getDefault().post(new BaseEventbusBean<>(10014, bundle));
                    goToBackMoneySuccess();
                } else {
                    ToastUtils.showTipsFail(mActivity, tBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(CashBackMoneyFragment.this.TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Builds the success record: order total, refund amount, cash type name, reason, the current
     * time and the waiter name, plus the order id, department and order time when the order is
     * known. It then posts navigation events in a fixed order: two 10054 events with the refund
     * screens' paths, then 10031 with the success screen's path, and last 11029 with the record in
     * a Bundle.
     */
    private void goToBackMoneySuccess() {
        String typeName = getString(R.string.bill_Cash);
        BackMoneySuccessBean backMoneySuccessBean = new BackMoneySuccessBean(StringUtils.formatMoneyNoPreWithRegx(totalMoney), StringUtils.formatMoneyNoPreWithRegx(amount), typeName, reason);
        backMoneySuccessBean.setBackTime(TimeUtils.parsePrintTimeNow());
        backMoneySuccessBean.setBackPerson(AidlUtil.getWaiterName());
        if (mCompleteOrderDetailResponse != null) {
            backMoneySuccessBean.setOrderId(StringUtils.getStringText(mCompleteOrderDetailResponse.getOrder_id_show()));
            backMoneySuccessBean.setDeptName(StringUtils.getStringText(mCompleteOrderDetailResponse.getDep_name()));
            backMoneySuccessBean.setOrderTime(TimeUtils.parsePrintTime(StringUtils.getStringText(mCompleteOrderDetailResponse.getCreate_time())));
        }
        EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/money/back/fragment"));
        EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/cash/back/money/fragment"));
        EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/success/money/back/fragment"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("K_CURENT_BACK_MONEY_SUCCESS", backMoneySuccessBean);
        EventBus.getDefault().post(new BaseEventbusBean<>(11029, bundle));
    }

    @OnClick({R.id.btn_sure, R.id.item_go_home, R.id.open_cash_drawer})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps on top of the debouncing listeners installed by the binding
        // class.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_sure:
                save();
                break;
            case R.id.item_go_home:
                EventBus.getDefault().post(new BaseEventbusBean<>(10063, ""));
                // The home button posts three events in order: 10063, then 10001 with a MenuItem
                // for the home tab and its two paths, then 11001.
                EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                break;
            case R.id.open_cash_drawer:
                // Opens the cash drawer through both the activity and the AidlUtil singleton.
                mActivity.openCashDrawer();
                AidlUtil.getInstance().openCashDrawer();
                break;
        }
    }
}
