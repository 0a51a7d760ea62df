/*
 * Shows the signed-in cashier's shift summary and offers four actions: open the cash drawer, go on
 * to the next handover step, show a cash breakdown popup, or log out at once with an optional
 * printed report. Shift figures are fetched from the server into mShiftInfoResponse, which
 * initData renders and which the popup, the print path and the next-step bundle read later. Direct
 * logout runs as a chain: confirm dialog, server confirmation, optional print over Wi-Fi or
 * through AidlUtil, then the logout request whose completion clears application data. Views are
 * bound in onCreateView and released in onDestroyView, while the popup's views are inflated lazily
 * on first use.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.BaseRequest;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 交接班主页面
 */
@Route(path = "/shift/home/fragment")
public class ShiftHomeFragment extends BaseVcFragment {
    @BindView(R.id.item_curent_employ)
    TextView itemCurentEmploy;
    @BindView(R.id.item_order_num)
    TextView itemOrderNum;
    @BindView(R.id.item_order_total_receive)
    TextView itemOrderTotalReceive;
    @BindView(R.id.item_has_receive_cash)
    TextView itemHasReceiveCash;
    @BindView(R.id.item_has_rect_amount)
    TextView itemHasRectAmount;
    @BindView(R.id.item_drawer_balance)
    TextView itemDrawerBalance;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_btn_center)
    TextView itemBtnCenter;
    @BindView(R.id.right_view)
    View rightView;
    @BindView(R.id.item_btn_right)
    TextView itemBtnRight;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_cash_back_money_amount)
    TextView itemCashBackMoneyAmount;
    @BindView(R.id.item_down)
    ImageView itemDown;
    @BindView(R.id.rl_layout_content)
    RelativeLayout rlLayoutContent;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.credit_order_num)
    TextView creditOrderNum;
    @BindView(R.id.credit_order_total)
    TextView creditOrderTotal;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null every bound
     * field and detach the click listeners.
     */
    Unbinder unbinder;

    /**
     * Set in initTitle from getActivity(); the dialogs, toasts, popup and cash drawer call all use
     * it, and loginOut does nothing while it is null.
     */
    private MainActivity mActivity;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * Most recent shift report from the server; it stays null until getShiftInfo succeeds with
     * data, so every reader checks it, except the next-step bundle, which may carry null.
     */
    private ShiftInfoResponse mShiftInfoResponse = null;
    /**
     * Created once by initTipsPopuWindow and reused, so its content and row visibility are fixed
     * when it is first built.
     */
    private QMUIPopup mPopup = null;

    /**
     * These rows live in the popup layout rather than the fragment layout, so ButterKnife does not
     * bind them and they stay null until initTipsPopuWindow inflates that layout.
     */
    private TextView itemShiftOrder = null;
    private TextView itemShiftVipCharge = null;
    private TextView itemCreditRepay = null;

    /**
     * Read from the shop settings in initVis and applied to the credit section and to the popup
     * rows; they change only when initVis runs again.
     */
    private boolean isMember = false;
    private boolean isCredit = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shift_home;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        // The back button posts two EventBus events and does not pop the fragment itself, leaving
        // navigation to whichever subscribers handle those events.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
                EventBus.getDefault().post(new BaseEventbusBean<>(10046, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.jiaojieban));
    }

    @Override
    protected void initView() {
        // Turns on the base class's EventBus registration so onEvent receives posted
        // BaseEventbusBean events.
        regEvent = true;
        initQMUI();
        // initVis must run before any popup is built, because initTipsPopuWindow reads isMember
        // and isCredit to show or hide its rows.
        initVis();
        initMydata();
        // The first fetch happens here; onHiddenChanged fetches again whenever the fragment
        // becomes visible.
        getShiftInfo();
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        baseEventbusBean.getType();
    }

    /**
     * The credit row in the main layout is removed entirely (GONE) when credit is disabled, so it
     * takes no space.
     */
    private void initVis() {
        isMember = StringUtils.isEnableMember();
        isCredit = StringUtils.isEnableCredit();
        creditLayout.setVisibility(isCredit ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only after mShiftInfoResponse is checked non-null; counts are shown as plain integers
     * and amounts go through formatMoneyNoPre.
     */
    private void initData() {
        itemOrderNum.setText(mShiftInfoResponse.getPaid_orders_count() + "");
        itemOrderTotalReceive.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getPaid_orders_amount()));

        creditOrderNum.setText(mShiftInfoResponse.getCredit_order_count() + "");
        creditOrderTotal.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCredit_order_amount()));

        itemHasReceiveCash.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_sales_amount()));
        itemCashBackMoneyAmount.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_refund_amount()));
        itemHasRectAmount.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getSettled_cash()));
        itemDrawerBalance.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_balance()));
    }

    /**
     * The cashier name comes from the stored login info; if that info or its waiter entry is
     * missing, the label keeps its layout text.
     */
    private void initMydata() {
        LoginResponse loginResponse = SPUtil.getLoginInfo();
        if (loginResponse != null && loginResponse.getWaiter_info() != null) {
            LoginResponse.WaiterInfoBean waiterInfoBean = loginResponse.getWaiter_info();
            itemCurentEmploy.setText(StringUtils.getStringText(waiterInfoBean.getName()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the figures each time the fragment is shown again, so a report reopened later
        // reflects the latest sales.
        if (!hidden) {
            getShiftInfo();
        }
    }

    /**
     * ---------获取当前收银员报表相关信息--------------------
     **/
    private void getShiftInfo() {
        // Sends an empty BaseRequest to the shift-info endpoint and shows a HUD for the duration.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<ShiftInfoResponse>() {
            @Override
            public Observable<BaseObj<ShiftInfoResponse>> selectM(ApiService apiService) {
                return apiService.getShiftInfo(new BaseRequest());
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ShiftInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ShiftInfoResponse> obj) {
                L.d("成功返回数据" + obj.getData());
                int status = obj.getCode();
                // Any code of 1 or more counts as success; a successful reply with null data
                // leaves the previous figures on screen.
                if (status >= 1) {
                    mShiftInfoResponse = obj.getData();
                    if (mShiftInfoResponse != null) {
                        initData();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete by hand here hides the HUD after a failure as well.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 初始化QMUI
     */
    private void initQMUI() {
        // The header gets zero corner radius with a 0.3 shadow alpha; the summary card gets the
        // standard radius with a lighter 0.08 alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding to that view is what fills the @BindView
        // fields through ShiftHomeFragment_ViewBinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind call throws IllegalStateException if it runs a second time, so it must run
        // once per onCreateView.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only Yes starts directLoginOut, and No
     * just closes it.
     */
    private void showDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.yes));
        dialog.setCancelText(getString(R.string.no));
        dialog.setMsg(getString(R.string.login_out_direct));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                directLoginOut();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 直接退出登录
     */
    private void directLoginOut() {
        // The request object is created outside the lambda so the anonymous selectM can capture it
        // as effectively final.
        BaseRequest request = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.directconfirm(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // After the server accepts, with the shift info loaded and the checkbox ticked, the
                // shift time is stamped with the current time and the report is printed, which
                // logs out; otherwise logout runs at once.
                if (obj.getCode() >= 1) {
                    if (mShiftInfoResponse != null && itemChecked.isChecked()) {
                        Date date = new Date();
                        long millions = date.getTime();
                        // The report prints the logout moment, formatted by TimeUtils from the
                        // current epoch milliseconds, instead of any time the server supplied.
                        mShiftInfoResponse.setShift_time(TimeUtils.getTimeNowEng(millions));
                        printShift(mShiftInfoResponse);
                    } else {
                        loginOut();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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

    /**
     * A null report prints nothing and does not log out either.
     */
    private void printShift(ShiftInfoResponse obj) {
        if (obj != null) {
            // The stored print setting chooses the route: Wi-Fi printing waits for the printer
            // callback, while the AidlUtil path prints and logs out at once.
            if (SPUtil.getPrintSetting(2)) {
                Map param = new HashMap<>();
                param.put("dep_id", obj.getDep_id());
                param.put("data", JSON.toJSONString(obj));
                param.put("token", SPUtil.getToken());
                // The whole report goes as a JSON string together with its department id and the
                // session token, under the "printShift" action.
                WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printShift", param, new WifiPrintBackListener() {
                    @Override
                    public void onBack(BaseObj<Object> obj) {
                        // Only a positive code logs out; on a failed print the user sees the
                        // message and stays logged in, so they can retry.
                        if (obj.getCode() > 0) {
                            ToastUtils.showTipsSuccess(getString(R.string.print_success));
                            loginOut();
                        } else {
                            ToastUtils.showTipsFail(obj.getMsg());
                        }
                    }
                });
            } else {
                AidlUtil.getInstance().printShift(obj);
                loginOut();
            }
        }
    }

    /**
     * Unlike the other requests, this one shows no HUD; onComplete clears the application data.
     */
    private void loginOut() {
        if (mActivity == null) return;
        BaseRequest request = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.loginOut(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // Only a code of exactly 1 shows the success toast, stricter than the ">= 1" test
                // used elsewhere; other codes show the server's message.
                if (obj.getCode() == 1) {
                    if (mActivity != null)
                        ToastUtils.showTipsSuccess(mActivity, mActivity.getString(R.string.login_out_success));

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                // clearData is called from onComplete, so it follows a successful reply whatever
                // code the server returned.
                MainApplication.getInstance().clearData();
            }
        });
    }

    @OnClick({R.id.item_btn_left, R.id.item_btn_center, R.id.item_btn_right, R.id.item_down})
    public void onViewClicked(View view) {
        // A click that ClickUtil reports as a repeat is ignored, on top of the debouncing listener
        // installed by the binding class.
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        switch (view.getId()) {
            // The drawer is opened both through the activity and through AidlUtil, so both paths
            // fire on one tap.
            case R.id.item_btn_left://打开钱箱
                mActivity.openCashDrawer();
                AidlUtil.getInstance().openCashDrawer();
                break;
            case R.id.item_btn_center://直接退出
                showDialog();
                break;
            case R.id.item_btn_right://下一步
                // The route event is posted first, then the bundle with the print flag and the
                // current report, which is null if no fetch has succeeded yet.
                EventBus.getDefault().post(new BaseEventbusBean<>(10043, "/add/shift/fragment"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("K_IS_PRINT", itemChecked.isChecked());
                bundle.putSerializable("K_CURENT_SHIFT_DETAIL", mShiftInfoResponse);
                EventBus.getDefault().post(new BaseEventbusBean<>(11017, bundle));
                break;
            case R.id.item_down:
                showTipsPopuWindow(view);
                break;

        }
    }

    private void showTipsPopuWindow(View v) {
        // Builds the popup on first use or if its rows are missing, then refreshes the three cash
        // amounts from the latest report.
        if (mPopup == null || itemShiftOrder == null || itemShiftVipCharge == null) initTipsPopuWindow();
        if (mShiftInfoResponse != null) {
            itemShiftOrder.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_sales_order_amount()));
            itemShiftVipCharge.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_member_card_recharge_amount()));
            itemCreditRepay.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_credit_repay_amount()));
        }
        // The same button toggles the popup: the arrow turns to 180° on show and, through the
        // dismiss listener, to 360°. For example: first show 0→180, dismiss 180→360, next show
        // 360→180.
        if (!mPopup.isShowing()) {
            mPopup.show(rlLayoutContent, v);
            if (itemDown != null)
                itemDown.animate().setDuration(500).rotation(180).start();
        } else {
            mPopup.dismiss();
        }
    }

    private void initTipsPopuWindow() {
        // Inflated with a null parent, so the layout params are set by hand, giving a 3 dp top
        // margin.
        mPopup = new QMUIPopup(mActivity, 1);
        View view = View.inflate(mActivity, R.layout.layout_tips_vip_charge, null);
        itemShiftOrder = view.findViewById(R.id.item_shift_order);
        itemShiftVipCharge = view.findViewById(R.id.item_shift_vip_charge);
        itemCreditRepay = (TextView) view.findViewById(R.id.item_credit_repay);
        View line1 = view.findViewById(R.id.item_member_layout);
        // Member-recharge and credit-repayment rows are hidden when the shop has those features
        // off, matching the credit section in the main layout.
        line1.setVisibility(isMember ? View.VISIBLE : View.GONE);
        View line2 = view.findViewById(R.id.item_credit_layout);
        line2.setVisibility(isCredit ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dip2px(mActivity, 3);
        view.setLayoutParams(lp);
        mPopup.setContentView(view);
        mPopup.setAnimStyle(4);
        // A -20 dp vertical offset is applied when the popup opens below its anchor.
        mPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -20));
        mPopup.setPreferredDirection(1);
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The arrow is turned back from the dismiss listener, so closing by a tap outside
                // also resets it.
                if (itemDown != null)
                    itemDown.animate().setDuration(500).rotation(360).start();
            }
        });
    }
}
