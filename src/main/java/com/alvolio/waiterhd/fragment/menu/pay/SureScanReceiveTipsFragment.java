/*
 * Shows a confirmation screen with a field for a scanned payment code and sends that code to the
 * server for one of the flows chosen by type (see the comment on that field). onCreateView copies
 * the fragment arguments into fields before the view is bound, and an 11032 event can replace them
 * later. initData then sets the title, icon and tips from those fields and, for type 2, computes
 * aftTotal. When the input field fires its editor action, getScanCode takes the text and calls
 * saveReceiveMoney, memberRecharge or repayment. Each of these shows a HUD during the request,
 * opens a result screen or posts an event on success, and on failure shows a toast and closes the
 * right-hand sheet.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.CreditBean;
import com.alvolio.waiterhd.base.bean.RepayBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.ResourcesUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/surescan/receive/tips/fragment")
public class SureScanReceiveTipsFragment extends BaseVcFragment {
    @BindView(R.id.qm_topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_tips_content)
    TextView itemTipsContent;
    @BindView(R.id.item_receive_type)
    TextView itemReceiveType;
    @BindView(R.id.image_receive_type)
    ImageView imageReceiveType;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    private MainActivity mActivity;
    /**
     * Credit account being repaid. It is read from the arguments only when type is 3, and
     * repayment sends nothing while it is null.
     */
    private CreditBean creditBean = null;
    /**
     * Discount for a type-3 repayment, sent as discount_amount and passed on to the success
     * screen. It keeps "0.00" for other types; for type 3 it takes whatever the K_STR1 argument
     * holds.
     */
    private String freeAmout = "0.00";
    /**
     * Amount paid in a type-3 repayment, sent as pay_amount and passed on to the success screen.
     * For type 3 it takes whatever the K_STR2 argument holds.
     */
    private String itemAmout = "0.00";

    private String title = "";
    Unbinder unbinder;
    /**
     * Recharge amount as a number. initData computes it from memberRechargeAmount for type 2, and
     * memberRecharge sends it. It stays 0 until that happens.
     */
    private float aftTotal = 0;
    /**
     * Payment-type list. It is kept only to be handed back to the scan screen when the back button
     * is pressed for types 0 and 2.
     */
    private List<EWalletBean> mList = null;
    private String[] string_type = {"touchgo", "boost", "grabpay", "qrpay", "mcash", "unionpay", "alipay", "wechatpay"};

    private int startIndex = 0x2E;
    /**
     * Order being paid for type 0. saveReceiveMoney needs it, and initData fills the tips only
     * when it is present.
     */
    private OrderDetailResponse mOrderDetailResponse = null;
    /**
     * Completed order for type 1. initData changes the tips text only when it is present.
     */
    private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;
    private String curentVipNum = "";
    // 0是扫码收款，1是扫码退款，2是会员充值，3是挂账还款
    private int type = 0;
    /**
     * Id of the chosen payment method, read from K_CURENT_BACK_MONEY_TYPE and 0 by default. It
     * picks the icon through ResourcesUtils.getPayTypeIconById and is sent as pay_type or
     * pay_method.
     */
    private int selectType = 0;
    /**
     * Recharge amount text for type 2. It is parsed into aftTotal and passed back to the scan
     * screen on back.
     */
    private String memberRechargeAmount = "";

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sure_scan_receive_tips;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 2 build a new scan-receive fragment that carries the same data this
                // screen received, with K_CURENT_TYPE set to the same type. Type 1 posts event
                // 10032 with an empty payload. Type 3 only closes the sheet. In every case the
                // tips dialog is hidden afterwards.
                if (type == 0) {
                    BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/scan/receive/fragment")
                            .withSerializable("K_PAY_TYPE_LIST", (Serializable) mList).withInt("K_CURENT_TYPE", 0)
                            .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                            .withString("K_CURENT_VIP_NUM", curentVipNum).navigation();
                    mActivity.showRightFragmentSheet(fragment);
                } else if (type == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10032, ""));
                } else if (type == 2) {
                    BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/scan/receive/fragment")
                            .withSerializable("K_PAY_TYPE_LIST", (Serializable) mList).withInt("K_CURENT_TYPE", 2)
                            .withString("K_MEMBER_RECHARGE_AMOUNT", memberRechargeAmount).navigation();
                    mActivity.showRightFragmentSheet(fragment);
                } else if (type == 3) {
                    mActivity.hideRightFragmentSheet();
                }
                mActivity.showTipsDialog(false);
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // initData fills the views from the fields that onCreateView already read from the
        // arguments.
        initData();
        initListener();
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbean) {
        super.onEvent(eventbean);
        // This local holds the event code and hides the type field of the same name, which is why
        // the branch below writes this.type.
        int type = eventbean.getType();
        L.d(TAG, type + "=====" + String.valueOf(eventbean.getObj()));
        // The event bundle uses the same keys as the fragment arguments. Type 3 is not read here,
        // so creditBean and both amounts keep their earlier values. For type 2 this sets the
        // same title as onCreateView does.
        if (11032 == type && mActivity != null && eventbean.getObj() != null && eventbean.getObj() != "") {
            Bundle bundle = (Bundle) eventbean.getObj();
            if (bundle != null) {
                this.type = bundle.getInt("K_CURENT_TYPE", 0);
                selectType = bundle.getInt("K_CURENT_BACK_MONEY_TYPE", 0);
                if (this.type == 0) {
                    this.title = getString(R.string.title_scan_receive_type);
                    mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                    this.mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                    this.curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
                } else if (this.type == 1) {
                    this.title = getString(R.string.title_scan_back_type);
                    mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                    this.mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                    this.curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
                } else if (this.type == 2) {
                    this.title = getString(R.string.sure_recharge);
                    mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                    this.memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
                }
                // Runs initData again so the title, icon and tips match the new values; for type 2
                // this also recomputes aftTotal.
                initData();
            }
        }
    }


    private void initListener() {
        // Focus is requested at setup so that typed input lands in etContent without a tap.
        etContent.requestFocus();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the soft keyboard using the window token of the view that has focus, then
                // closes the tips dialog before the code is sent. Returning true marks the editor
                // action as handled.
                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                mActivity.showTipsDialog(false);
                getScanCode();
                return true;
            }
        });
    }

    private void initData() {
        // The icon and title are set for every type. The tips and label below change only when the
        // data that type needs is present; otherwise the layout's own text remains.
        imageReceiveType.setImageResource(ResourcesUtils.getPayTypeIconById(selectType));
        mTopBar.setTitle(StringUtils.getStringText(title));
        if (type == 0) {
            if (mOrderDetailResponse != null) {
                itemTipsContent.setText(getString(R.string.tips_scan_receive2));
                itemReceiveType.setText(getString(R.string.receive_type));
            }
        } else if (type == 1) {
            if (mCompleteOrderDetailResponse != null) {
                itemTipsContent.setText(getString(R.string.tips_scan_back));
                itemReceiveType.setText(getString(R.string.back_money_type));
            }
        } else if (type == 2) {
            // For type 2 the amount string also gives aftTotal, which memberRecharge sends. If
            // initData never runs while type is 2, aftTotal stays 0.
            if (StringUtils.isNotEmpty(memberRechargeAmount)) {
                itemTipsContent.setText(getString(R.string.tips_scan_receive2));
                itemReceiveType.setText(getString(R.string.pay_money_type));
                if (StringUtils.isNotEmpty(memberRechargeAmount))
                    aftTotal = StringUtils.formatMoneyFloat(memberRechargeAmount);
            }
        } else if (type == 3) {
            if (creditBean != null) {
                itemTipsContent.setText(getString(R.string.tips_scan_receive3));
                itemReceiveType.setText(getString(R.string.credit_repay_type));
            }
        }
    }

    private void initQMUI() {
        // The header gets no corner radius and a shadow alpha of 0.3. The content card gets the
        // normal radius and a lighter 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before the base view is created and bound, so type, title and the
        // data fields are already set when initData later reads them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.type = bundle.getInt("K_CURENT_TYPE", 0);
            selectType = bundle.getInt("K_CURENT_BACK_MONEY_TYPE", 0);
            if (this.type == 0) {
                this.title = getString(R.string.title_scan_receive_type);
                mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                this.mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                this.curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
            } else if (this.type == 1) {
                this.title = getString(R.string.title_scan_back_type);
                mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                this.mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            } else if (this.type == 2) {
                this.title = getString(R.string.sure_recharge);
                mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                this.memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
            } else if (this.type == 3) {
                this.title = getString(R.string.credit_pay_confirm);
                creditBean = (CreditBean) bundle.getSerializable("K_CODE");
                this.freeAmout = bundle.getString("K_STR1");
                this.itemAmout = bundle.getString("K_STR2");
            }
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept so onDestroyView can release the view references that this
        // bind created.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null)
            mHandler.removeCallbacks(null);

        // Runs after the base teardown, once for each view destruction, matching the single bind
        // in onCreateView.
        unbinder.unbind();
    }

    private void getScanCode() {
        // Returns early when the view is already unbound. A blank or whitespace-only entry also
        // sends nothing, because the text is trimmed first.
        if (etContent == null)
            return;
        String code = etContent.getText().toString().trim();
        if (StringUtils.isNotEmpty(code)) {
            if (etContent != null) {
                // The field is cleared and refocused before the request, so the next scan starts
                // from an empty field.
                etContent.setText("");
                etContent.requestFocus();
            }
            L.d("==>code=" + code);
            // Only types 0, 2 and 3 send a request; with type 1 the code is only cleared.
            if (type == 0) {
                saveReceiveMoney(code);
            } else if (type == 2) {
                memberRecharge(code);
            } else if (type == 3) {
                repayment(code);
            }
        }
    }


    /**
     * 会员充值
     */
    private void memberRecharge(String code) {
        // Needs a stored current member and an attached activity; the department id and name come
        // from SPUtil.getCurentDept.
        MemberItem curentMember = SPUtil.getCurentMember();
        if (mActivity == null || curentMember == null)
            return;

        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        params.put("dep_name", SPUtil.getCurentDept().getDep_comp_name());
        params.put("member_phone", curentMember.getPhone());
        params.put("pay_method", selectType);
        // recharge_amount and pay_amount both carry aftTotal, and return_amount is zero. For
        // example, an amount of "50.00" gives aftTotal 50.0, which is sent formatted in both
        // fields, with nothing returned.
        params.put("recharge_amount", StringUtils.formatMoneyNoPre(aftTotal));
        params.put("pay_amount", StringUtils.formatMoneyNoPre(aftTotal));
        params.put("return_amount", StringUtils.formatMoneyNoPre(0.0f));
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(params, "addMemRechargeWaiter", new BaseVpObserver<BaseObj<MemberRechargeSuccessResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MemberRechargeSuccessResponse> response) {
                L.d("成功返回数据" + response.getData());
                // A response code of 1 or more counts as success, and only a non-null data object
                // opens the success screen. Lower codes show the server message and close the
                // sheet.
                if (response.getCode() >= 1) {
                    MemberRechargeSuccessResponse toEntity = response.getData();
                    if (toEntity != null) {
                        memberRechargeSuccess(toEntity);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                    mActivity.hideRightFragmentSheet();
                }
            }

            @Override
            public void onError(Throwable t) {
                // onError calls onComplete itself, so the HUD is hidden after a failure as well as
                // after normal completion.
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    private void repayment(String code) {
        if (mActivity == null || creditBean == null)
            return;

        Map<String, Object> params = new HashMap<>();
        // Sends the account id, its mobile number and used amount, the two type-3 amounts, the
        // scanned barcode and this device's serial number as terminal_id.
        params.put("cust_id", creditBean.getId());
        params.put("pay_amount", itemAmout);
        params.put("discount_amount", freeAmout);
        params.put("credit_amount", creditBean.getUsed_amount());
        params.put("mobile", creditBean.getCust_mobile());
        params.put("pay_type", selectType);
        params.put("barcode_no", code);
        params.put("terminal_id", DeviceUtils.getDeviceSerial());
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "addRepayment", new BaseVpObserver<BaseObj<RepayBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<RepayBean> response) {
                L.d("成功返回数据" + response.getData());
                // As with the other requests, a code of 1 or more is success. A null data object
                // leaves the screen as it is.
                if (response.getCode() >= 1) {
                    RepayBean toEntity = response.getData();
                    if (toEntity != null) {
                        // The result screen receives the account, the server's repayment record,
                        // both amounts and the payment method id; K_STR4 is sent empty.
                        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/credit/pay/success/fragment")
                                .withSerializable("K_CODE", creditBean).withSerializable("K_CREDIT_DATA", toEntity)
                                .withString("K_STR1", freeAmout).withString("K_STR2", itemAmout)
                                .withInt("K_STR3", selectType).withString("K_STR4", "").navigation();
                        mActivity.showRightFragmentSheet(fragment);
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                    mActivity.hideRightFragmentSheet();
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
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
     * 显示充值成功页面
     */
    private void memberRechargeSuccess(MemberRechargeSuccessResponse mMemberRechargeSuccessResponse) {
        // Opens the recharge success screen in the right sheet with the server's response.
        // memberRecharge calls it only when the response carries data.
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/success/recharge/member/fragment")
                .withSerializable("mMemberRechargeSuccessResponse", mMemberRechargeSuccessResponse).navigation();
        mActivity.showRightFragmentSheet(fragment);
    }

    /**
     * 扫码收款
     */
    private void saveReceiveMoney(String barcode_no) {
        // Without an order detail nothing is sent, so a type-0 screen opened without
        // K_OEDER_DETAIL ignores scans.
        if (mOrderDetailResponse == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("table_id", mOrderDetailResponse.getTable_id());
        // queue_num is added only when the order's table id equals the one returned by
        // SPUtil.getCurentXuNiTabble; other tables send none.
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            params.put("queue_num", MainApplication.getQueue_num());
        }

        // Here pay_type is sent as a string built from selectType, while repayment sends it as an
        // int.
        params.put("pay_type", "" + selectType);
        params.put("bar_code_no", barcode_no);
        params.put("terminal_id", DeviceUtils.getDeviceSerial());
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "scanPayMoney", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // On success the response data is not read; paySuccess posts the payment method
                // and closes the sheet.
                if (response.getCode() >= 1) {
                    paySuccess();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                    mActivity.hideRightFragmentSheet();
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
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
     * 通知支付成功并关闭页面
     */
    private void paySuccess() {
        // Posts event 11025 carrying the payment method id, then closes the right sheet.
        int type = selectType;
        EventBus.getDefault().post(new BaseEventbusBean<Integer>(11025, type));
        mActivity.hideRightFragmentSheet();
    }

    private static final int MESSAGE_SCAN_CODE = -12353;

    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SCAN_CODE:
            }
        }
    };


}
