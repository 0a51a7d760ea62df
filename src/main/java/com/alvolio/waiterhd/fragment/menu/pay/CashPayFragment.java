/*
 * A cash-payment keypad where the operator enters the amount handed over, and the change owed is
 * shown live against the amount due (aftTotal). Fragment arguments pick one of three modes.
 * Checkout asks the server for the amount due after an optional voucher, member recharge takes the
 * amount from an argument, and a confirm-only mode just posts an event. Digit, delete, clear and
 * shortcut keys all rewrite etContent, and its text watcher recomputes totalMoney and
 * balanceMoney. The confirm key checks those fields against aftTotal, opens the cash drawer and
 * then sends the request for the current mode.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.os.Bundle;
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
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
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

/**
 * Registered with ARouter under this path, so other screens build it by path and pass the bundle
 * keys that onCreateView reads.
 */
@Route(path = "/cash/pay/fragment")
public class CashPayFragment extends BaseVcFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Holds the host cast to MainActivity. The click handlers and request callbacks use it for
     * toasts, for swapping the right-hand sheet and for opening the cash drawer.
     */
    private MainActivity mActivity;

    /**
     * Amount tendered. Only setMoney sets it, and only when the field is non-empty, so clearing
     * the text leaves the last parsed value in place.
     */
    private float totalMoney = 0.00f;// 实收
    /**
     * Change owed: totalMoney minus aftTotal when that is positive, otherwise 0. For example,
     * 35.50 due and 50.00 tendered gives 14.50.
     */
    private float balanceMoney = 0.00f;// 找零

    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    /**
     * 需要支付的总额
     */
    private float aftTotal = 0.00f;

    /**
     * Whether the amount due is known; false while the voucher amount request has not succeeded.
     */
    private boolean aftTotalReady = true;

    /**
     * 当前会员卡号，传给代金券选择界面
     */
    private String curentVipNum = "";

    /**
     * Assigns mActivity here; the cast throws if the host activity is not a MainActivity.
     */
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole right-hand sheet rather than returning to an earlier
                // screen.
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.bill_Cash));
    }

    @BindView(R.id.item_left_del)
    TextView itemLeftDel;
    @BindView(R.id.item_total_price)
    TextView itemTotalPrice;
    @BindView(R.id.et_content)
    InputFromEndDecimalEditText etContent;
    @BindView(R.id.item_balance)
    TextView itemBalance;

    @BindView(R.id.item_1)
    QMUIRoundButton item1;
    @BindView(R.id.item_2)
    QMUIRoundButton item2;
    @BindView(R.id.item_3)
    QMUIRoundButton item3;
    @BindView(R.id.item_4)
    QMUIRoundButton item4;
    @BindView(R.id.item_5)
    QMUIRoundButton item5;
    @BindView(R.id.item_6)
    QMUIRoundButton item6;
    @BindView(R.id.item_7)
    QMUIRoundButton item7;
    @BindView(R.id.item_8)
    QMUIRoundButton item8;
    @BindView(R.id.item_9)
    QMUIRoundButton item9;
    @BindView(R.id.item_0)
    QMUIRoundButton item0;
    @BindView(R.id.item_point)
    QMUIRoundButton itemPoint;
    @BindView(R.id.btn_delete)
    QMUIRoundButton btnDelete;

    @BindView(R.id.item_10)
    QMUIRoundButton item10;
    @BindView(R.id.item_20)
    QMUIRoundButton item20;
    @BindView(R.id.item_50)
    QMUIRoundButton item50;
    @BindView(R.id.item_100)
    QMUIRoundButton item100;
    @BindView(R.id.item_00)
    QMUIRoundButton item00;
    @BindView(R.id.btn_clear)
    QMUIRoundButton btnClear;

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;


    @Override
    protected void initView() {
        initQMUI();
        // Mode 0 makes digit keys append to the existing text and makes the next shortcut key
        // start from 0.00.
        curentKeyBordType = 0;
        // The text watcher is not attached yet at this point, so this placeholder does not
        // recompute the change.
        etContent.setText("0.00");
        // 需要根据设置来显示代金券
        if (isTag != 0) {
            itemLeftDel.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(memberRechargeAmount)) {
                // If the argument is empty, aftTotal stays 0.
                aftTotal = StringUtils.formatMoneyFloat(memberRechargeAmount);
            }
            initListener();
            // The watcher is attached by now, so this preset runs setMoney: the tendered amount
            // starts equal to the amount due and the change shows as zero.
            etContent.setText(StringUtils.formatMoneyNoPre(aftTotal));
        } else {
            showLeftDel = false;// 是否显示代金券
            // The voucher row appears only when the stored business info has left_deal equal to
            // "5"; if that info is missing, the row stays hidden.
            if (SPUtil.getBussinessInfo() != null && StringUtils.isNotEmpty(SPUtil.getBussinessInfo().getLeft_deal())) {
                showLeftDel = SPUtil.getBussinessInfo().getLeft_deal().equals("5");
            }
            itemLeftDel.setVisibility(showLeftDel ? View.VISIBLE : View.GONE);
            // 计算代金券抵扣后的金额
            if (mOrderDetailResponse != null) {
                // The voucher index is sent as a string only when the row is shown; otherwise the
                // empty string makes getLeftDealTotal leave it out. For example, leftDelIndex 2
                // sends "2". With no order detail, no request is made and the watcher is never
                // attached.
                getLeftDealTotal(mOrderDetailResponse.getStill_pay(), showLeftDel ? leftDelIndex + "" : "");
            }
        }

        // The confirm label depends on the mode: recharge for any nonzero mode, checkout for mode
        // 0, then mode 2 overrides it with confirm.
        btnSure.setText(getString(isTag != 0 ? R.string.recharge : R.string.jiezhang));
        if (isTag == 2) {
            btnSure.setText(getString(R.string.confirm));
        }
    }

    /**
     * 计算减去卷抵扣后的金额是多少
     */
    private void getLeftDealTotal(float old, String left_deal) {
        // Asks the "cashleftdeal" endpoint for the order price after the voucher. On success it
        // stores the result in aftTotal, attaches the watcher and presets the tendered field to
        // that amount.
        Map<String, Object> objectHashMap = new HashMap<>();
        // Cleared before the request, so the confirm key refuses to pay until a response with code
        // 1 and data sets it back. A failure code, null data or a network error leaves it false.
        aftTotalReady = false;
        objectHashMap.put("order_price", old);
        if (StringUtils.isNotEmpty(left_deal)) {
            objectHashMap.put("left_deal", left_deal);
        }
        objectHashMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(objectHashMap, "cashleftdeal", new BaseVpObserver<BaseObj<Float>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Float> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() == 1) {
                    if ((response.getData() != null)) {
                        aftTotal = response.getData();
                        aftTotalReady = true;
                        initListener();
                        // The view may already be unbound when the response arrives, because
                        // unbinding nulls the bound fields.
                        if (etContent != null) {
                            etContent.setText(StringUtils.formatMoneyNoPre(aftTotal));
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // A network failure only shows the timeout toast; the amount due stays unknown.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initQMUI() {
        // The header gets zero radius and the keypad area gets rounded corners, both with the
        // shared shadow elevation but different shadow alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * Fills the total-due label and attaches the watcher that recomputes the change after every
     * edit, including the setText calls made by the keypad buttons. The null checks cover calls
     * from an asynchronous callback after the view is gone.
     */
    private void initListener() {
        if ((itemTotalPrice != null) && (etContent != null) && (itemBalance != null)) {
            itemTotalPrice.setText(StringUtils.formatMoneyNoPreWithRegx(aftTotal));
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setMoney();
                }
            });
        }
    }

    /**
     * 动态显示总计和找零
     */
    private void setMoney() {
        String content = etContent.getText().toString().trim();
        // Empty text zeroes only the change; totalMoney keeps its previous value.
        if (!StringUtils.isNotEmpty(content) || !(content.length() > 0)) {
            balanceMoney = 0.00f;
        } else {
            totalMoney = StringUtils.formatMoneyFloat(content);
            // For example, with 35.50 due, "50.00" gives totalMoney 50 and change 14.50, while
            // "20" gives change 0, and the confirm key will refuse it.
            if (totalMoney > aftTotal) {
                balanceMoney = totalMoney - aftTotal;
            } else {
                balanceMoney = 0.00f;
            }
        }
        itemBalance.setText(StringUtils.formatMoneyNoPreWithRegx(balanceMoney));
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_pay;
    }

    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    /**
     * Read from K_IS_MEMBER_RECHARGE. Any nonzero value skips the order detail, voucher and
     * cashleftdeal path entirely.
     */
    private int isTag = 0;// 0:结账，1:会员充值，2:确认后发送事件
    private String memberRechargeAmount = "";
    private OrderDetailResponse mOrderDetailResponse = null;
    /**
     * Voucher position. It is sent as a string to both cashleftdeal and cashpay, and handed back
     * to the voucher screen.
     */
    private int leftDelIndex = 0;
    /**
     * Decides both whether the voucher index goes into the requests and whether the voucher row is
     * visible.
     */
    private boolean showLeftDel = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before the base class builds the view, and only the keys for the
        // selected mode are read.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isTag = bundle.getInt("K_IS_MEMBER_RECHARGE", 0);
            if (isTag != 0) {
                memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
            } else {
                mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
                leftDelIndex = bundle.getInt("K_CURENT_LEFT_DEL_INDEX", 0);
            }
        }
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the request callbacks check
        // etContent before using it.
        unbinder.unbind();
    }

    /**
     * Shortcut keys set this to 1 so the next digit replaces the text; digit keys set it back to
     * 0, and the "00" key ignores it.
     */
    private int curentKeyBordType = 0;// 是取以前的数据，还是重新开始0:已有数据，1:重新开始

    @OnClick({R.id.btn_delete, R.id.btn_clear, R.id.btn_sure, R.id.item_10, R.id.item_50, R.id.item_100, R.id.item_20, R.id.item_9, R.id.item_8, R.id.item_7, R.id.item_6, R.id.item_5, R.id.item_4, R.id.item_3, R.id.item_2, R.id.item_1, R.id.item_0, R.id.item_00, R.id.item_left_del, 2131231413})
    public void onViewClicked(View view) {
        String currentText = etContent.getText().toString().trim();
        switch (view.getId()) {
            case R.id.item_left_del:// 代金券选择
                showLeftDelSheet();
                break;
            case R.id.btn_delete:
                // Removes the last character. Deleting down to empty text zeroes the change but
                // not totalMoney.
                if (StringUtils.isNotEmpty(currentText) && currentText.length() > 0) {
                    currentText = currentText.substring(0, currentText.length() - 1);
                    etContent.setText(currentText);
                }
                break;
            case R.id.btn_clear:
                // Clear resets the text but leaves the keypad mode unchanged.
                etContent.setText("0.00");
                break;
            case R.id.btn_sure:
                // Ignores a second tap that ClickUtil counts as a double click, so one press
                // cannot submit the same payment twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {// 避免快速点击出现重复下单的问题
                    return;
                }
                // Blocks confirmation while the amount due is unknown or the tendered amount is
                // short. For example, 20.00 against 35.50 only shows a warning.
                if (!aftTotalReady || totalMoney < aftTotal) {
                    ToastUtils.showTipsWarning(getString(R.string.no_avaliable_money));
                    return;
                }
                // The drawer is opened through both the activity and the printer helper before any
                // request is sent, whatever result that request later returns.
                mActivity.openCashDrawer();
                AidlUtil.getInstance().openCashDrawer();// 添加打开现金钱箱
                if (isTag == 1) {
                    memberRecharge();
                } else if (isTag == 2) {
                    // Confirm-only mode posts this event and sends no request; the amounts are not
                    // included in it.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11085, 28));
                } else {
                    cashPay();
                }
                break;
            case R.id.item_1:
                // Right after a shortcut key, the first digit starts a new amount. For example, 50
                // then 5 gives "5", not "50.005".
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "1";
                etContent.setText(currentText);
                break;
            case R.id.item_2:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "2";
                etContent.setText(currentText);
                break;
            case R.id.item_3:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "3";
                etContent.setText(currentText);
                break;
            case R.id.item_4:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "4";
                etContent.setText(currentText);
                break;
            case R.id.item_5:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "5";
                etContent.setText(currentText);
                break;
            case R.id.item_6:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "6";
                etContent.setText(currentText);
                break;
            case R.id.item_7:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "7";
                etContent.setText(currentText);
                break;
            case R.id.item_8:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "8";
                etContent.setText(currentText);
                break;
            case R.id.item_9:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "9";
                etContent.setText(currentText);
                break;
            case R.id.item_0:
                currentText = curentKeyBordType == 1 ? "" : currentText;
                curentKeyBordType = 0;
                currentText += "0";
                etContent.setText(currentText);
                break;
            case R.id.item_00:
                // Appends "00" whatever the keypad mode is, even right after a shortcut key.
                currentText += "00";
                etContent.setText(currentText);
                break;
            case R.id.item_10:
                // Each shortcut adds its value to the amount rather than replacing it; onKeyDown
                // shows how.
                onKeyDown(currentText, "10.00");
                break;
            case R.id.item_20:
                onKeyDown(currentText, "20.00");
                break;
            case R.id.item_50:
                onKeyDown(currentText, "50.00");
                break;
            case R.id.item_100:
                onKeyDown(currentText, "100.00");
                break;
        }
    }

    /**
     * 提交会员充值
     */
    private void memberRecharge() {
        // Sends the recharge for the member stored in preferences. It returns without a request or
        // message when there is no member or no host activity.
        MemberItem curentMemberResponse = SPUtil.getCurentMember();
        if ((mActivity == null) || (curentMemberResponse == null)) {
            return;
        }
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        objectHashMap.put("dep_name", SPUtil.getCurentDept().getDep_comp_name());
        objectHashMap.put("member_phone", curentMemberResponse.getPhone());
        // A fixed payment method code for this request.
        objectHashMap.put("pay_method", 28);
        objectHashMap.put("recharge_amount", StringUtils.formatMoneyNoPre(aftTotal));
        objectHashMap.put("pay_amount", StringUtils.formatMoneyNoPre(totalMoney));
        objectHashMap.put("return_amount", StringUtils.formatMoneyNoPre(balanceMoney));
        objectHashMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(objectHashMap, "addMemRechargeWaiter", new BaseVpObserver<BaseObj<MemberRechargeSuccessResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MemberRechargeSuccessResponse> response) {
                L.d("成功返回数据" + response.getData());
                // Any code of 1 or more counts as success here, unlike the checks equal to 1 in
                // the other requests.
                if (response.getCode() >= 1) {
                    MemberRechargeSuccessResponse mMemberRechargeSuccessResponse = response.getData();
                    if (mMemberRechargeSuccessResponse != null) {
                        memberRechargeSuccess(mMemberRechargeSuccessResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete itself so the progress HUD is hidden on failure as well as on
                // success.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 会员充值成功
     */
    private void memberRechargeSuccess(MemberRechargeSuccessResponse mMemberRechargeSuccessResponse) {
        // Builds the recharge success screen with the server response and puts it in place of this
        // sheet.
        BaseVcFragment memberRechargeSuccessFragment = (BaseVcFragment) ARouter.getInstance().build("/success/recharge/member/fragment").withSerializable("mMemberRechargeSuccessResponse", mMemberRechargeSuccessResponse).navigation();

        mActivity.showRightFragmentSheet(memberRechargeSuccessFragment);
    }

    /**
     * 显示代金券选择界面
     */
    private void showLeftDelSheet() {
        // Passes the order, member number and current voucher index so the voucher screen opens
        // with the current selection.
        BaseVcFragment cashPayFragment = (BaseVcFragment) ARouter.getInstance().build("/cash/left/del/fragment").withSerializable("K_OEDER_DETAIL", mOrderDetailResponse).withString("K_CURENT_VIP_NUM", curentVipNum).withInt("K_CURENT_LEFT_DEL_INDEX", leftDelIndex).navigation();

        mActivity.showRightFragmentSheet(cashPayFragment);
    }

    /**
     * 快捷键按下去的处理
     */
    private void onKeyDown(String currentText, String price) {
        // In mode 0 the shortcut starts from 0.00, and in mode 1 it adds to the current text. For
        // example, "12" in mode 0 plus 50 gives 50.00, and a following 20 gives 70.00.
        currentText = curentKeyBordType == 0 ? "0.00" : currentText;
        curentKeyBordType = 1;
        float currentPrice = StringUtils.formatMoneyFloat(currentText);
        float oldPrice = StringUtils.formatMoneyFloat(price);
        float resultMoney = currentPrice + oldPrice;
        etContent.setText(StringUtils.formatMoneyNoPre(resultMoney));
    }

    /**
     * 提交现金支付给服务器
     */
    private void cashPay() {
        // Sends the cash payment for the active table. With no host activity or no active table it
        // returns without a request or message.
        if (mActivity == null) {
            return;
        }
        int table_id;
        if (SPUtil.getCurentTabble() == null) {
            return;
        } else {
            table_id = SPUtil.getCurentTabble().getTable_id();
        }

        ParamRequest mParamRequest = new ParamRequest(table_id);

        // The amount tendered goes in the float parameter; the voucher index goes in the string
        // parameter only when the voucher row is shown.
        mParamRequest.setFloat_param(totalMoney);

        if (showLeftDel) {
            mParamRequest.setStr_param(leftDelIndex + "");// 代金券的位置索引
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.cashpay(mParamRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // On code 1, posts the amounts in a bundle for other listeners and closes the
                // sheet; any other code only shows the server's message.
                if (response.getCode() == 1) {

                    Bundle mStartBundle = new Bundle();
                    // Unlike the other two values, this is the raw float joined to a string, so
                    // 35.5 becomes "35.5" rather than the formatted money text.
                    mStartBundle.putString("content", aftTotal + "");
                    mStartBundle.putString("totalMoney", StringUtils.formatMoneyNoPre(totalMoney));
                    mStartBundle.putString("balanceMoney", StringUtils.formatMoneyNoPre(balanceMoney));

                    EventBus.getDefault().post(new BaseEventbusBean<>(11010, mStartBundle));
                    mActivity.hideRightFragmentSheet();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
