/*
 * Runs the shift-settlement screen: it shows the current shift balance, lets the cashier enter the
 * real cash counted, an amount already settled and a password, and keeps the difference between
 * counted and expected cash up to date as they type. initView applies the card styling, attaches
 * the input listener and resets the form, and an incoming event of type 11016 replaces the balance
 * and resets the form again. The bottom-left button runs saveData, which validates the inputs and
 * posts the settlement to the server. On success the returned report goes to printSaleShiftReport,
 * which prints it either on a service-connected printer through AidlUtil or through WifiPrintUtil,
 * depending on the saved print settings.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.ReceiveTipsSettingResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 结账
 */
@Route(path = "/settlement/fragment")
public class SettlemenFragment extends BaseVcFragment {

    @BindView(R.id.item_btn_left)
    TextView itemBtnLeft;
    @BindView(R.id.item_btn_right)
    TextView itemBtnRight;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.ll_item_s)
    LinearLayout llItemS;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    private MainActivity mActivity;

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @BindView(R.id.item_balance)
    TextView itemBalance;
    @BindView(R.id.item_real_money_amount)
    ItemSelectedAndInputDecimalView itemRealMoneyAmount;
    @BindView(R.id.item_extral_money_amount)
    TextView itemExtralMoneyAmount;
    @BindView(R.id.item_click_root)
    RelativeLayout itemClickRoot;

    @BindView(R.id.item_settle_money_amount)
    ItemSelectedAndInputDecimalView itemSettleMoneyAmount;
    @BindView(R.id.item_settle_pass)
    ItemPassView itemSettlePass;
    @BindView(R.id.qm_item_layout)
    QMUILinearLayout itemLayout;

    /**
     * Shift balance as text, replaced by the K_CURENT_BALANCE string from an 11016 event; initData
     * parses it into floatBalance, which both difference calculations subtract from.
     */
    private String curentBalance = "0.00";//当班金额
    private Float floatBalance = 0.0f;
    /**
     * Counted cash minus floatBalance, recomputed by setMoney while typing and again by saveData
     * before it is sent as cash_price_spread.
     */
    private Float curentExtralBalance = 0.0f;//金额差
    /**
     * Holds the report from the last successful settlement; initData clears it.
     */
    private CashDailyReportResponse mCashDailyReportResponse = null;

    public SettlemenFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getCurentPageName() {
        // No page name is given for this screen.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settlement;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        // The back button does not pop this fragment; it posts event 10036 carrying the route
        // string and leaves the navigation to whoever handles it.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            EventBus.getDefault().post(new BaseEventbusBean<>(10036, "/cash/day/receive/fragment"));

        });
        mTopBar.setTitle(getString(R.string.settle_ment));
    }

    @Override
    protected void initView() {
        // Set before the init calls so that onEvent receives bus events for this fragment.
        regEvent = true;
        initQMUI();
        initListener();
        initData();
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        if (11016 == baseEventbusBean.getType()) {
            // The bundle is the only payload used; any other non-null object here would fail the
            // cast below.
            if (baseEventbusBean.getObj() != null && baseEventbusBean.getObj() != "") {
                Bundle bundle = (Bundle) baseEventbusBean.getObj();
                if (bundle != null) {
                    curentBalance = bundle.getString("K_CURENT_BALANCE");
                    // Resets the entered amounts and password, so a balance update discards
                    // anything the user has typed.
                    initData();
                }
            }
        }
    }

    /**
     * 输入的实际收银金额变化时
     */
    private static final int MESSAGE_PUBLISH_MONEY = -1235;
    /**
     * Used to debounce typing: afterTextChanged cancels any queued MESSAGE_PUBLISH_MONEY and
     * queues a new one 20 ms later, so setMoney runs once after a burst of edits instead of once
     * per character.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case MESSAGE_PUBLISH_MONEY:
                    setMoney();
                    break;
            }
        }
    };

    private void initData() {
        // The views are null before binding or after onDestroyView, for example when an event
        // arrives then; the reset is skipped in that case.
        if (itemBalance == null) return;
        // When the balance string is empty, the previous floatBalance and label text are kept, but
        // the inputs below are still reset.
        if (StringUtils.isNotEmpty(curentBalance)) {
            floatBalance = StringUtils.formatMoneyFloat(curentBalance);
            itemBalance.setText(curentBalance);
        }
        curentExtralBalance = 0.0f;
        mCashDailyReportResponse = null;

        itemRealMoneyAmount.setValue(StringUtils.formatMoneyNoPre(0.00f));
        itemSettleMoneyAmount.setValue(StringUtils.formatMoneyNoPre(0.00f));

        itemExtralMoneyAmount.setText(StringUtils.formatMoneyNoPre(curentExtralBalance));
        itemSettlePass.setValue("");
    }

    private void setMoney() {
        // A queued message can still fire after the views are unbound, so this guard stops work on
        // null views.
        if (itemRealMoneyAmount == null) return;
        String realValue = itemRealMoneyAmount.getEt_value().getText().toString().trim();
        Float realAmount = 0.00f;
        if (StringUtils.isNotEmpty(realValue)) {
            // The field's text is parsed directly. The "+" sign is added only for a positive
            // difference; for example, a real amount of 150 against a balance of 120.5 gives 29.5,
            // shown with "+". A real amount of 100 gives -20.5, which carries its own minus sign,
            // and zero gets no sign.
            realAmount = Float.valueOf(realValue);
        }
        curentExtralBalance = realAmount - floatBalance;

        if (itemExtralMoneyAmount != null) {
            if (curentExtralBalance > 0.00f) {
                itemExtralMoneyAmount.setText("+" + StringUtils.formatMoneyNoPre(curentExtralBalance));
            } else {
                itemExtralMoneyAmount.setText(StringUtils.formatMoneyNoPre(curentExtralBalance));
            }
        }
    }

    private void initQMUI() {
        // Header and item card get different corner radii and shadow alphas (0.30 vs 0.08) from
        // the shared QMLayoutConstance values.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.30f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending recalculations are dropped before the views are released by unbind below.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    private void initListener() {
        itemRealMoneyAmount.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                L.d("==" + s.toString().trim());
                mHandler.removeMessages(MESSAGE_PUBLISH_MONEY);
                mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_MONEY, 20);
            }
        });
    }

    private void saveData() {
        // Print settings are re-read from storage on every save, so changes made elsewhere apply
        // without reopening the screen.
        mReceiveTipsSettingResponse = SPUtil.getReceiveTips();
        int checkTypeAll = 0;
        int checkTypeSimple = 0;
        if (mReceiveTipsSettingResponse != null) {
            // Both settings are parsed as integers; print_daily_order may be 0, 1 or 2, which
            // printSaleShiftReport maps to no report, regular report or full report.
            checkTypeAll = Integer.valueOf(mReceiveTipsSettingResponse.getPrint_daily_order());
            checkTypeSimple = Integer.valueOf(mReceiveTipsSettingResponse.getPrint_jane_daily());
        }
        // Printing is requested if either report type is enabled; for example, all=0 and simple=1
        // gives printType 1, and both 0 gives 0.
        int printType = checkTypeAll > 0 || checkTypeSimple > 0 ? 1 : 0;
        if (printType == 1) {
            // When printing is enabled but no print content is configured, the settlement is not
            // sent at all.
            if (mReceiveTipsSettingResponse != null && StringUtils.isEmpty(mReceiveTipsSettingResponse.getPrint_daily_content())) {
                ToastUtils.showTipsWarning(getString(R.string.no_print_data));
                return;
            }
        }
        String realValue = itemRealMoneyAmount.getEt_value().getText().toString().trim();//实际收银
        if (StringUtils.isEmpty(realValue)) {
            realValue = "0.00";
        }
        // The difference is recomputed from the current text rather than taken from the debounced
        // value, so a click within 20 ms of the last keystroke still uses the latest entry.
        curentExtralBalance = Float.valueOf(realValue) - floatBalance;//本班金额差

        String settleValue = itemSettleMoneyAmount.getEt_value().getText().toString().trim();//已结算金额
        if (StringUtils.isEmpty(settleValue)) settleValue = "0.00";
        // Checks the inputs in this order: the settled amount must not exceed the counted cash,
        // then a password must be present. The first failing check shows a warning and stops.
        if (StringUtils.formatMoneyFloat(settleValue) > StringUtils.formatMoneyFloat(realValue)) {
            ToastUtils.showTipsWarning(getString(R.string.no_more_real_amount));
            return;
        }

        String passValue = itemSettlePass.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(passValue)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_pass));
            return;
        }

        if (mActivity == null) return;
        Map<String, Object> request = new HashMap<>();
        request.put("cash_real_balance", StringUtils.formatMoneyNoPre(realValue));//当前实际结余
        request.put("cash_price_spread", StringUtils.formatMoneyNoPre(curentExtralBalance));//当班金额差
        request.put("settlement_amount", StringUtils.formatMoneyNoPre(settleValue));//已结算金额
        request.put("pwd", passValue);//密码
        request.put("print", "" + printType);
        request.put("token", SPUtil.getToken());

        // Copies are needed because the original locals are assigned twice, so they are not
        // effectively final and cannot be captured by the anonymous observer.
        final int finalCheckTypeAll = checkTypeAll;
        final int finalCheckTypeSimple = checkTypeSimple;
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CashDailyReportResponse>() {
            @Override
            public Observable<BaseObj<CashDailyReportResponse>> selectM(ApiService apiService) {
                return apiService.cashSettle(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CashDailyReportResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CashDailyReportResponse> response) {
                L.d("成功返回数据" + response.getData());
                // Any code of 1 or more counts as success; event 10015 is posted before printing
                // starts.
                if (response.getCode() >= 1) {
                    mCashDailyReportResponse = response.getData();
                    ToastUtils.showTipsSuccess(getString(R.string.jiesuan_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10015, ""));
                    if (mCashDailyReportResponse != null) {
                        printSaleShiftReport(mCashDailyReportResponse, finalCheckTypeAll, finalCheckTypeSimple);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // progress HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 打印交班小票
     */
    private void printSaleShiftReport(CashDailyReportResponse cashDailyReportResponse, int checkTypeAll, int checkTypeSimple) {
        // The report is wrapped in a single-element list because the WiFi print call sends it as a
        // JSON array under "data".
        if (cashDailyReportResponse != null) {
            List<CashDailyReportResponse> dailyReportList = new ArrayList<>();
            dailyReportList.add(cashDailyReportResponse);
            boolean wifiPrint = SPUtil.getPrintSetting(4);
            // The local printer path is taken when WiFi printing is off or when neither report
            // type is enabled. In this path, event 10036 is posted whether or not the printer is
            // connected.
            if (!wifiPrint || (checkTypeAll <= 0 && checkTypeSimple <= 0)) {
                if (AidlUtil.getInstance().isConnect()) {
                    if (checkTypeSimple > 0) {
                        AidlUtil.getInstance().printSaleShiftReportSimple(cashDailyReportResponse);
                    }
                    if (checkTypeAll == 2) {
                        AidlUtil.getInstance().printSaleShiftReportAll(cashDailyReportResponse);
                    } else if (checkTypeAll == 1) {
                        AidlUtil.getInstance().printSaleShiftReport(cashDailyReportResponse);
                    }
                } else {
                    ToastUtils.showTipsWarning(getString(R.string.no_dial_model));
                }
                EventBus.getDefault().post(new BaseEventbusBean<>(10036, ""));
            } else {
                // Encodes the report combination for the WiFi service: all=2 gives "4" with the
                // simple report or "1" without it, all=1 gives "3" or "0", and all=0 with the
                // simple report gives "2". Any other combination leaves it empty.
                String printType = "";
                if (checkTypeAll == 2) {
                    if (checkTypeSimple > 0) {
                        printType = "4";
                    } else {
                        printType = "1";
                    }
                } else if (checkTypeAll == 1) {
                    if (checkTypeSimple > 0) {
                        printType = "3";
                    } else {
                        printType = "0";
                    }
                } else if (checkTypeAll == 0) {
                    if (checkTypeSimple > 0) {
                        printType = "2";
                    }
                }

                Map<String, Object> printParam = new HashMap<>();
                if (SPUtil.getCurentDept() != null) {
                    //部门id
                    printParam.put("dep_id", SPUtil.getCurentDept().getDep_ID());
                }
                printParam.put("dailyType", printType);
                //交班数据
                printParam.put("data", JSON.toJSONString(dailyReportList));
                mReceiveTipsSettingResponse = SPUtil.getReceiveTips();
                if (mReceiveTipsSettingResponse != null) {
                    printParam.put("print_daily_content", mReceiveTipsSettingResponse.getPrint_daily_content());
                }
                //token
                printParam.put("token", SPUtil.getToken());

                // On the WiFi path, event 10036 is posted only from this callback, after success
                // or failure, so screen changes wait for the print result.
                WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printDaily", printParam, new WifiPrintBackListener() {
                    @Override
                    public void onBack(BaseObj<Object> response) {
                        if (response.getCode() > 0) {
                            ToastUtils.showTipsSuccess(getString(R.string.print_success));
                            EventBus.getDefault().post(new BaseEventbusBean<>(10036, ""));
                        } else {
                            ToastUtils.showTipsFail(response.getMsg());
                            EventBus.getDefault().post(new BaseEventbusBean<>(10036, ""));
                        }
                    }
                });
            }
        }
    }

    /**
     * Reloaded from SPUtil both before saving and before WiFi printing, not cached across calls.
     */
    private ReceiveTipsSettingResponse mReceiveTipsSettingResponse = null;

    @OnClick(R.id.item_btn_left)
    public void onViewClicked(View view) {
        // This guard runs in addition to the debouncing listener set by the view binding.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        if (view.getId() == R.id.item_btn_left) {
            saveData();
        }
    }
}
