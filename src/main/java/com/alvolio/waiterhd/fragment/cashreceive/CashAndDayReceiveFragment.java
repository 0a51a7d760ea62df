/*
 * Shows the day's cash figures and lets the user edit the starting petty-cash float. initCashDaily
 * fetches a CashDailyResponse and stores it in mCashDailyResponse, and initCashData copies its
 * amounts into the text views. Edits to etStartAmount are debounced through mHandler: 20 ms after
 * the last key, setMoney recomputes the balance from the stored response, and 500 ms after it,
 * updateStartAmount(false) saves the new float on the server. The confirm button saves with
 * isSettle true, which on success reloads the figures and posts events that switch the host to the
 * settlement route with the shown balance.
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
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CashDailyResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 备用金
@Route(path = "/cash/day/receive/fragment")
public class CashAndDayReceiveFragment extends BaseVcFragment {
    /**
     * Message ids for the two debounced jobs; each keystroke cancels and reschedules both, so only
     * the last edit in a burst reaches them.
     */
    private static final int MESSAGE_PUBLISH_MONEY = -1235;
    private static final int MESSAGE_PUBLISH_START_MONEY = -1236;

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.et_start_amount)
    InputFromEndDecimalEditText etStartAmount;
    @BindView(R.id.item_order_cash_receive)
    TextView itemOrderCashReceive;
    @BindView(R.id.item_order_cash_back)
    TextView itemOrderCashBack;
    @BindView(R.id.item_order_cash_repay)
    TextView itemOrderCashRepay;
    @BindView(R.id.item_order_cash_left_del)
    TextView itemOrderCashLeftDel;
    /**
     * Shows the balance: set from the server in initCashData, then recomputed locally by setMoney
     * on each edit.
     */
    @BindView(R.id.item_order_cash_balance)
    TextView itemOrderCashBalance;
    @BindView(R.id.item_member_card_recharge)
    TextView itemMemberCardRecharge;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    /**
     * Set in onCreateView; its unbind nulls the bound view fields, which is why the methods below
     * check views for null.
     */
    Unbinder unbinder;

    private MainActivity mActivity;

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;

    /**
     * Last successful daily response; stays null until the first fetch succeeds, and setMoney does
     * nothing until then.
     */
    private CashDailyResponse mCashDailyResponse = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_and_day_receive;
    }

    @Override
    protected void initTitle() {
        // mActivity is only assigned here; both request methods return early while it is null.
        mActivity = (MainActivity)getActivity();
        mTopBar.setTitle(getString(R.string.xianjinguanli));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initListener();
        // The fetch runs after the listener is attached, so filling etStartAmount from the
        // response also fires afterTextChanged and schedules both debounced jobs.
        initCashDaily();

    }
    //点击输入金额后，实时更新金额方法
    private void initListener(){
        etStartAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                L.d("==" + s.toString().trim());
                // Removing both pending messages first makes this a debounce: typing 1, 2, 0
                // within 500 ms leaves one setMoney 20 ms after the last key and one server update
                // 500 ms after it.
                mHandler.removeMessages(MESSAGE_PUBLISH_MONEY);
                mHandler.removeMessages(MESSAGE_PUBLISH_START_MONEY);
                mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_MONEY, 20);
                mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_START_MONEY, 500);
            }
        });

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment, normally the main thread, where touching views is allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // false: this path only saves the float and never triggers the settlement navigation.
            if(what == MESSAGE_PUBLISH_START_MONEY){
                updateStartAmount(false);
            }else if (what == MESSAGE_PUBLISH_MONEY) {
                setMoney();//设置当前金额
            }

        }
    };

    private void initQMUI(){
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        // Type 10015 reloads the daily figures from the server.
        if (baseEventbusBean.getType() == 10015) {
            initCashDaily();
        }
    }

    private void setMoney() {
        // The views can already be unbound when a delayed message fires.
        if (etStartAmount == null) return ;
        float currentMoney = 0.0f;
        String currentMoneyStr = etStartAmount.getText().toString().trim();
        // Empty text counts as a float of 0.
        if (StringUtils.isNotEmpty(currentMoneyStr)) {
            currentMoney = Float.valueOf(currentMoneyStr);
        }

        // Balance = server balance minus the server's starting float plus the typed float, so the
        // old float is swapped for the new one; e.g. balance 500, float 200, typed 300 gives 600.
        // Nothing changes before the first response or if either amount is missing.
        if (mCashDailyResponse != null && mCashDailyResponse.getCash_balance() != null
                && mCashDailyResponse.getInit_petty_cash() != null) {
            float cashBalance = mCashDailyResponse.getCash_balance() - mCashDailyResponse.getInit_petty_cash() + currentMoney;
            if (itemOrderCashBalance != null)
                itemOrderCashBalance.setText(StringUtils.formatMoneyNoPre(cashBalance));
        }
    }

    private void initCashDaily() {
        if (mActivity == null) return;
        final Map<String, Object>

        request = new HashMap<>();
        // Only the session token is sent.
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CashDailyResponse>() {
            @Override
            public Observable<BaseObj<CashDailyResponse>> selectM(ApiService apiService) {
                return apiService.findCashDaily(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CashDailyResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CashDailyResponse> response) {
                L.d("成功返回数据" + response.getData());
                // A code of 1 or more counts as success; otherwise the server message is shown and
                // the old figures stay.
                if (response.getCode() >= 1) {
                    mCashDailyResponse = response.getData();
                    if (mCashDailyResponse != null)
                        initCashData();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava ends a stream with either onError or onComplete, not both, so onComplete
                // is called here by hand to hide the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }

    private void initCashData() {
        // Each field is filled only while its view is bound and the response carries that amount;
        // a missing amount leaves the old text.
        if (etStartAmount != null && mCashDailyResponse.getInit_petty_cash() != null) {
            //更新起始金额
            String currentStartMoney = StringUtils.formatMoneyNoPre(mCashDailyResponse.getInit_petty_cash());
            // setText fires the TextWatcher, so every reload also schedules setMoney and an
            // updateStartAmount(false) with the value just loaded.
            etStartAmount.setText(currentStartMoney);
            try {
                // Puts the cursor after the last character; any exception here is ignored so the
                // remaining fields still get filled.
                etStartAmount.setSelection(currentStartMoney.length());
            } catch (Exception e) {
            }
        }
        if (itemOrderCashReceive != null && mCashDailyResponse.getCash_income() != null)
            itemOrderCashReceive.setText(StringUtils.formatMoneyNoPre(mCashDailyResponse.getCash_income()));
        if (itemOrderCashBack != null && mCashDailyResponse.getCash_refund() != null)
            itemOrderCashBack.setText(StringUtils.formatMoneyNoPre(mCashDailyResponse.getCash_refund()));
        if (itemMemberCardRecharge != null && mCashDailyResponse.getCash_member_card_recharge() != null)
            itemMemberCardRecharge.setText(StringUtils.formatMoneyNoPre(mCashDailyResponse.getCash_member_card_recharge()));
        if (itemOrderCashRepay != null && mCashDailyResponse.getCash_repay_credit_amount() != null)
            itemOrderCashRepay.setText(StringUtils.formatMoneyNoPre(mCashDailyResponse.getCash_repay_credit_amount()));
        if (itemOrderCashLeftDel != null && mCashDailyResponse.getLeft_deal() != null)
            itemOrderCashLeftDel.setText(StringUtils.formatMoneyLeftDel(mCashDailyResponse.getLeft_deal().floatValue()));
        if (itemOrderCashBalance != null && mCashDailyResponse.getCash_balance() != null)
            itemOrderCashBalance.setText(StringUtils.formatMoneyNoPre(mCashDailyResponse.getCash_balance()));

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Pending debounced messages are dropped before unbinding, so neither setMoney nor an
            // update request runs after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();

    }

    //====================================================================================================================================================================
    //下面是修改起始金额操作


    private void updateStartAmount(final boolean isSettle) {
        // isSettle is false for the debounced save while typing and true for the confirm button,
        // which also reloads and navigates on success.
        if (mActivity == null) return ;
        float et_start_amount = 0.0f;
        // If the view is already unbound, this default text is used, so 0 is sent.
        String et_start_amount_str = "0.00";
        if (etStartAmount != null) et_start_amount_str = etStartAmount.getText().toString().trim();
        if (StringUtils.isNotEmpty(et_start_amount_str)) {
            et_start_amount = Float.valueOf(et_start_amount_str);
        }
        final float currentmoney = et_start_amount;

        final Map<String, Object>

        request = new HashMap<>();
        // The amount goes out as text formatted by formatMoneyNoPre, not as a number.
        request.put("init_petty_cash", StringUtils.formatMoneyNoPre(currentmoney));
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updatePettyCash(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() >= 1) {
                    // The debounced save ends here; only the confirm path refreshes and navigates.
                    if (isSettle) {
                        // The reload is asynchronous, so the balance read below is the one on
                        // screen now, already adjusted by setMoney.
                        initCashDaily();
                        //更新结算界面
                        String currentbalance = "0.00";
                        if (itemOrderCashBalance != null) {
                            currentbalance = itemOrderCashBalance.getText().toString().trim();
                        }
                        // Type 10035 with a route: CashReceiveFragment handles it by showing that
                        // route in its left pane.
                        EventBus.getDefault().post(new BaseEventbusBean<String>(10035, "/settlement/fragment"));
                        Bundle bundle = new Bundle();
                        bundle.putString("K_CURENT_BALANCE", currentbalance);
                        // Type 11016 carries the displayed balance text under the key
                        // K_CURENT_BALANCE.
                        EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11016, bundle));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @OnClick({R.id.btn_sure, R.id.open_cash_drawer})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil judges to be double clicks are dropped, so one tap sends one
        // update.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_sure:
                // Confirm saves at once rather than waiting for the 500 ms debounce.
                updateStartAmount(true);
                break;
            case R.id.open_cash_drawer://打开钱箱
                // The drawer is opened through the activity and also through AidlUtil.
                mActivity.openCashDrawer();
                AidlUtil.getInstance().openCashDrawer();
                break;
        }
    }
}
