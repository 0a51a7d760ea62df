/*
 * Shows a confirm-and-scan payment screen that runs in one of three modes held in `type`:
 * collecting an order's outstanding amount, refunding a completed order, or topping up a member's
 * stored value. Fragment arguments read in `onCreateView`, or a Bundle delivered later by event
 * 11032, fill the mode fields, and `initData` then draws the icon, title, labels and amount from
 * them. The confirm button either asks for camera permissions and opens a scanner, opens a tips
 * fragment, or, for refunds, posts events without scanning. The scanned code returned to
 * `onActivityResult` is sent to the server as a scan payment or a member recharge, and the outcome
 * closes the host activity's right sheet or opens a result fragment in it.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.scan.SunMiScanResult;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.ResourcesUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Route path under which `ARouter` builds this fragment; the tips fragment and scan-receive
 * screens are opened by route strings in the same way.
 */
@Route(path = "/surescan/receive/fragment")
public class SureScanReceiveFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.image_receive_type)
    ImageView imageReceiveType;
    @BindView(R.id.item_to_receive_amount)
    TextView itemToReceiveAmount;
    @BindView(R.id.item_total_price)
    InputFromEndDecimalEditText itemTotalPrice;
    @BindView(R.id.item_receive_type)
    TextView itemReceiveType;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_tips_content)
    TextView itemTipsContent;
    @BindView(R.id.ll_receive_tips)
    LinearLayout llReceiveTips;

    /**
     * Host activity, cast from `getActivity` in `initTitle`; used to show and hide the right-side
     * fragment sheet, the tips dialog and toasts.
     */
    private MainActivity mActivity;
    private String title = "";
    /**
     * Recharge amount as a float. `initData` parses it from `memberRechargeAmount` only in mode 2,
     * and `memberRecharge` sends it as both the recharge and the pay amount.
     */
    private float aftTotal = 0.00f;
    /**
     * Payment type list that arrived with the arguments; it is passed on unchanged when navigating
     * back to the scan-receive route or on to the tips fragment.
     */
    private List<EWalletBean> mList = null;
    private String[] string_type = {"touchgo", "boost", "grabpay", "qrpay", "mcash",
            "unionpay", "alipay", "wechatpay"};
    private int startIndex = 46;
    /**
     * Open order for mode 0; it supplies the table id for `scanPayMoney` and the still-to-pay
     * amount shown on screen.
     */
    private OrderDetailResponse mOrderDetailResponse = null;
    /**
     * Completed order for mode 1; only its refund amount is read here.
     */
    private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;
    private String curentVipNum = "";
    private int type = 0;//0.收款，1返款,2.会员充值
    /**
     * Payment method id chosen before this screen. It picks the icon, is sent as `pay_type` or
     * `pay_method`, and is posted with the success and refund events.
     */
    private int selectType = 0;
    /**
     * Recharge amount text for mode 2; while it is empty, `initData` leaves the mode-2 views
     * untouched.
     */
    private String memberRechargeAmount = "";
    /**
     * ButterKnife binding handle, created in `onCreateView` and released in `onDestroyView`.
     */
    Unbinder unbinder;

    /**
     * Wires the back button by mode: modes 0 and 2 reopen the scan-receive route with the same
     * list and the same order or amount, and mode 1 posts event 10032. Every press, whatever the
     * mode, then hides the tips dialog.
     */
    @Override
    protected void initTitle() {

        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    BaseVcFragment fragment = (BaseVcFragment)
                            ARouter.getInstance().build("/scan/receive/fragment")
                                    .withSerializable("K_PAY_TYPE_LIST", (Serializable) mList)
                                    .withInt("K_CURENT_TYPE", 0)
                                    .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                                    .withString("K_CURENT_VIP_NUM", curentVipNum)
                                    .navigation();
                    mActivity.showRightFragmentSheet(fragment);
                } else if (type == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean(10032, ""));
                } else if (type == 2) {
                    BaseVcFragment fragment = (BaseVcFragment)
                            ARouter.getInstance().build("/scan/receive/fragment")
                                    .withSerializable("K_PAY_TYPE_LIST", (Serializable) mList)
                                    .withInt("K_CURENT_TYPE", 2)
                                    .withString("K_MEMBER_RECHARGE_AMOUNT", memberRechargeAmount)
                                    .navigation();
                    mActivity.showRightFragmentSheet(fragment);
                }
                mActivity.showTipsDialog(false);
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();

        // First render uses whatever `onCreateView` read from the arguments; event 11032 can
        // render again later.
        initData();
    }

    /**
     * Handles event 11032, whose payload is a Bundle using the same keys as the fragment
     * arguments, so a screen already shown can be switched to another mode, order or amount and
     * redrawn.
     */
    @Override
    protected void onEvent(BaseEventbusBean msg) {
        super.onEvent(msg);
        // This local holds the event code and hides the `type` field, which is why the field is
        // written as `this.type` below.
        int type = msg.getType();
        L.d(TAG, type + "=====" + String.valueOf(msg.getObj()));
        if (11032 == type
                && mActivity != null
                && msg.getObj() != null
                && msg.getObj() != "") {
            Bundle bundle = (Bundle) msg.getObj();
            if (bundle != null) {

                // Both keys default to 0 when absent, so a Bundle without them switches to
                // collection mode with method id 0.
                this.type = bundle.getInt("K_CURENT_TYPE", 0);
                selectType = bundle.getInt("K_CURENT_BACK_MONEY_TYPE", 0);
                if (this.type == 0) {
                    title = getString(R.string.title_scan_receive_type);
                    mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                    mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                    curentVipNum = bundle.getString("K_CURENT_VIP_NUM");

                } else if (this.type == 1) {
                    title = getString(R.string.title_scan_back_type);
                    mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                    mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                    curentVipNum = bundle.getString("K_CURENT_VIP_NUM");

                } else if (this.type == 2) {
                    title = getString(R.string.title_scan_receive_type);
                    mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                    memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
                }
                // Fields set by earlier calls are not cleared. When the mode changes, the other
                // mode's order stays in memory, and `initData` reads only the data for the new
                // mode.
                initData();
            }
        }
    }

    /**
     * Icon and title are set in every mode. Tips visibility, labels and amount are set only when
     * the data for the current mode is present; for example, mode 0 without an order leaves those
     * views as they were.
     */
    private void initData() {
        imageReceiveType.setImageResource(ResourcesUtils.getPayTypeIconById(selectType));
        mTopBar.setTitle(StringUtils.getStringText(title));

        if (type == 0 && mOrderDetailResponse != null) {
            llReceiveTips.setVisibility(View.VISIBLE);
            itemTipsContent.setText(getString(R.string.tips_scan_receive));
            itemToReceiveAmount.setText(getString(R.string.to_receive_amount));
            itemReceiveType.setText(getString(R.string.receive_type));
            if (itemTotalPrice != null) {
                itemTotalPrice.setText(StringUtils.formatMoneyNoPre(mOrderDetailResponse.getStill_pay()));
            }

        } else if (type == 1 && mCompleteOrderDetailResponse != null) {
            llReceiveTips.setVisibility(View.GONE);
            itemTipsContent.setText(getString(R.string.tips_scan_back));
            itemToReceiveAmount.setText(getString(R.string.back_money_amount));
            itemReceiveType.setText(getString(R.string.back_money_type));
            if (itemTotalPrice != null)
                itemTotalPrice.setText(StringUtils.formatMoneyNoPre(mCompleteOrderDetailResponse.getBackMoney()));

        } else if (type == 2 && StringUtils.isNotEmpty(memberRechargeAmount)) {
            llReceiveTips.setVisibility(View.VISIBLE);
            itemTipsContent.setText(getString(R.string.tips_scan_receive));
            itemToReceiveAmount.setText(getString(R.string.recharge_money));
            itemReceiveType.setText(getString(R.string.pay_money_type));
            if (itemTotalPrice != null)
                itemTotalPrice.setText(StringUtils.formatMoneyNoPre(memberRechargeAmount));

            // Example: a recharge amount of "50" is parsed into `aftTotal` here, and
            // `memberRecharge` later sends that value formatted as both `recharge_amount` and
            // `pay_amount`.
            if (StringUtils.isNotEmpty(memberRechargeAmount))
                aftTotal = StringUtils.formatMoneyFloat(memberRechargeAmount);

        }
    }

    /**
     * Gives the header the shared zero radius and elevation constants, with a shadow alpha of 0.3.
     */
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * Reads the mode and its data from the arguments before calling the base `onCreateView`. Mode
     * 2 takes its title from `sure_recharge` here, while event 11032 sets the receive title for
     * the same mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("K_CURENT_TYPE", 0);
            selectType = bundle.getInt("K_CURENT_BACK_MONEY_TYPE", 0);
            if (type == 0) {
                title = getString(R.string.title_scan_receive_type);
                mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
            } else if (type == 1) {
                title = getString(R.string.title_scan_back_type);
                mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            } else if (type == 2) {
                title = getString(R.string.sure_recharge);
                mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
                memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
            }
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The `@BindView` fields and the `@OnClick` handler only work after binding to the
        // inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings once the view is gone.
        unbinder.unbind();
    }


    /**
     * EasyPermissions calls this method again with request code 1 once every requested permission
     * is granted, so after the user allows them scanning starts without a second tap.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goToScanActivity();
        } else {
            // Without both permissions, asks for them with request code 1 and shows the rationale
            // text.
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", 1, perms);
        }
    }


    /**
     * Picks the scanner screen with the device model check and passes this fragment to
     * `RouterCenter`; scan results are read back in `onActivityResult`.
     */
    private void goToScanActivity() {
        if (AidlUtil.getInstance().isT2Mini()) {
            RouterCenter.toSunmiScanActivity(this);
        } else {
            RouterCenter.toScanCodeActivity(this);
        }
    }


    /**
     * Accepts two result shapes. Request 10000 carries a plain "content" string extra; request
     * 10005 carries a serializable list under "data", and the VALUE of its first entry is used.
     * Any other request code, or a null intent, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String value = "";
        if (requestCode == 10000 && data != null) {
            //扫描二维码/条码回传
            value = data.getStringExtra("content");
            L.d(TAG, "qrcode==>" + value);
            if (StringUtils.isNotEmpty(value)) {
                getScanCode(value);
            }
        } else if (requestCode == 10005 && data != null) {
            ArrayList serMap = (ArrayList) data.getExtras().getSerializable("data");
            L.d("扫码结果：" + JSON.toJSONString(serMap));
            // A round trip through JSON turns the untyped list into `SunMiScanResult` objects.
            List<SunMiScanResult> list = JSON.parseArray(JSON.toJSONString(serMap), SunMiScanResult.class);
            // Only the first result is read. An empty list leaves `value` empty, so nothing is
            // sent.
            if (list != null && list.size() > 0) {
                SunMiScanResult result = list.get(0);
                if (result != null) {
                    value = result.getVALUE();
                }
            }
            L.d(TAG, "qrcode==>" + value);
            if (StringUtils.isNotEmpty(value)) {
                getScanCode(value);
            }
        }

    }

    /**
     * Routes the scanned code by mode. Mode 1 has no branch because refunds never scan, so a code
     * arriving in that mode is dropped.
     */
    private void getScanCode(String value) {
        if (StringUtils.isNotEmpty(value)) {
            L.d("==>code=" + value);
            if (type == 0) {
                //收款
                saveReceiveMoney(value);

            } else if (type == 2) {
                //会员储值
                memberRecharge(value);
            }
        }
    }


    /**
     * 会员充值，接口：addMemRechargeWaiter
     */
    private void memberRecharge(String code) {
        // A current member is required. Without one, or without the activity, the recharge returns
        // without a request or a message.
        MemberItem item = SPUtil.getCurentMember();
        if (mActivity == null || item == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        params.put("dep_name", SPUtil.getCurentDept().getDep_comp_name());
        params.put("member_phone", item.getPhone());
        params.put("pay_method", selectType);
        params.put("recharge_amount", StringUtils.formatMoneyNoPre(aftTotal));
        params.put("pay_amount", StringUtils.formatMoneyNoPre(aftTotal));
        // Recharge and pay amounts are equal and nothing is returned; for example, an `aftTotal`
        // of 50 sends 50 twice and 0 as `return_amount`.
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
                // Any code of 1 or more counts as success. A success that carries no data shows
                // nothing and leaves the sheet open.
                if (response.getCode() >= 1) {
                    //成功
                    MemberRechargeSuccessResponse mMemberRechargeSuccessResponse = response.getData();
                    if (mMemberRechargeSuccessResponse != null) {
                        memberRechargeSuccess(mMemberRechargeSuccessResponse);
                    }
                } else {
                    //失败
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                    // On a failure code, the server's message is shown and the sheet is closed.
                    mActivity.hideRightFragmentSheet();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // The error path calls `onComplete` itself so that the HUD is also hidden after a
                // failed request.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    /**
     * Shows the recharge result by replacing the right sheet's content with the success route,
     * which carries the server response.
     */
    private void memberRechargeSuccess(MemberRechargeSuccessResponse mMemberRechargeSuccessResponse) {
        BaseVcFragment fragment = (BaseVcFragment)
                ARouter.getInstance().build("/success/recharge/member/fragment")
                        .withSerializable("mMemberRechargeSuccessResponse", mMemberRechargeSuccessResponse)
                        .navigation();
        mActivity.showRightFragmentSheet(fragment);
    }


    /**
     * A refund needs no scan. It posts 10054 with the scan-receive route, then 11012 with a Bundle
     * holding the payment type and request type 1, then 10032, in that order.
     */
    private void saveBackMoney() {

        if (mActivity == null) {
            return;
        }
        EventBus.getDefault().post(new BaseEventbusBean(10054, "/scan/receive/fragment"));
        Bundle bundle = new Bundle();
        bundle.putInt("payType", selectType);
        bundle.putInt("requestType", 1);//0收款,1退款,2 会员充值
        EventBus.getDefault().post(new BaseEventbusBean(11012, bundle));
        EventBus.getDefault().post(new BaseEventbusBean(10032, ""));
    }

    /**
     * The confirm button starts scanning in modes 0 and 2 and posts the refund events in mode 1.
     */
    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_sure:
                if (type == 0 || type == 2) {
                    // Devices with a camera and a brand other than the excluded one scan with the
                    // camera. Other devices go to the built-in scanner when the model check
                    // passes, or to the tips fragment when it does not.
                    if (DeviceUtils.hasCamera(mActivity) && !DeviceUtils.getDeviceBrand().equals("SUNMI")) {
                        requestCodeQRCodePermissions();
                    } else {
                        if (AidlUtil.getInstance().isT2Mini()) {
                            requestCodeQRCodePermissions();
                        } else {
                            // With no scanner available, shows the tips dialog and opens the tips
                            // route with everything needed to return to this screen in the same
                            // state.
                            mActivity.showTipsDialog(true);
                            if (type == 0) {
                                BaseVcFragment fragment = (BaseVcFragment)
                                        ARouter.getInstance().build("/surescan/receive/tips/fragment")
                                                .withInt("K_CURENT_TYPE", type)
                                                .withSerializable("K_PAY_TYPE_LIST", (Serializable) mList)
                                                .withInt("K_CURENT_BACK_MONEY_TYPE", selectType)
                                                .withSerializable("K_OEDER_DETAIL", (type == 0) ? mOrderDetailResponse : mCompleteOrderDetailResponse)
                                                .withString("K_CURENT_VIP_NUM", curentVipNum)
                                                .navigation();
                                mActivity.showRightFragmentSheet(fragment);

                            } else if (type == 2) {
                                BaseVcFragment fragment = (BaseVcFragment)
                                        ARouter.getInstance().build("/surescan/receive/tips/fragment")
                                                .withInt("K_CURENT_TYPE", type)
                                                .withSerializable("K_PAY_TYPE_LIST", (Serializable) mList)
                                                .withInt("K_CURENT_BACK_MONEY_TYPE", selectType)
                                                .withString("K_MEMBER_RECHARGE_AMOUNT", memberRechargeAmount)
                                                .navigation();
                                mActivity.showRightFragmentSheet(fragment);
                            }
                        }
                    }
                } else if (type == 1) {
                    saveBackMoney();
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets EasyPermissions call the granted and denied callbacks and
        // re-run the annotated request method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is offered only when the user has chosen not to be asked again; an
        // ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (mActivity == null) {
                return;
            }

            new AppSettingsDialog.Builder(mActivity)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    /**
     * Requires an open order. Sends the scanned code to `scanPayMoney` with the table id, payment
     * type and device serial; without an order it returns and nothing is sent.
     */
    private void saveReceiveMoney(String value) {

        if (mOrderDetailResponse == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("table_id", mOrderDetailResponse.getTable_id());
        // When the order's table id equals `SPUtil.getCurentXuNiTabble()`, the application's queue
        // number is added to the request.
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            params.put("queue_num", MainApplication.getQueue_num());
        }
        // The payment type is sent as text; for example, `selectType` 3 becomes "3".
        params.put("pay_type", selectType + "");
        params.put("bar_code_no", value);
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
                // A code of 1 or more counts as a completed payment; any lower code shows the
                // server message and closes the sheet.
                if (response.getCode() >= 1) {
                    //成功
                    paySuccess();
                } else {
                    //失败
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                    mActivity.hideRightFragmentSheet();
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
     * Posts event 11025 carrying the payment type, then closes the right sheet.
     */
    private void paySuccess() {
        EventBus.getDefault().post(new BaseEventbusBean(11025, selectType));
        mActivity.hideRightFragmentSheet();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sure_scan_receive;
    }

    @Override
    protected String getCurentPageName() {
        // No page name is reported for this screen.
        return null;
    }

}
