/*
 * Takes payment for an order by scanning a member card code. The order and a member number arrive
 * as fragment arguments, and the amount still owed is shown in the price field. The confirm button
 * either starts a camera scan, once camera and storage permissions are granted, or opens a
 * separate tips fragment in the right-hand sheet. A scanned code runs from onActivityResult
 * through getScanCode into saveReceiveMoney, which sends a pre-pay request; if the card balance is
 * too low, a dialog can send a second, partial-pay request. Both requests read the shared
 * mOrderDetailResponse and return early when it is null.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.scan.SunMiScanResult;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;
import com.alvolio.waiterhd.widget.VerticalSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/member/card/receive/fragment")
public class MemberCardReceiveFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    private static final int MESSAGE_SCAN_CODE = -12353;
    private String title = "";
    /**
     * Set in initTitle; doBack, the dialogs and the permission checks use it.
     */
    private MainActivity mActivity;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_tips_content)
    TextView itemTipsContent;
    @BindView(R.id.ll_receive_tips)
    LinearLayout llReceiveTips;
    @BindView(R.id.item_to_receive_amount)
    TextView itemToReceiveAmount;
    @BindView(R.id.item_total_price)
    InputFromEndDecimalEditText itemTotalPrice;
    @BindView(R.id.item_receive_type)
    TextView itemReceiveType;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    /**
     * The order being paid; loaded from the "K_OEDER_DETAIL" argument and used by initData and
     * both pay requests.
     */
    private OrderDetailResponse mOrderDetailResponse = null;
    /**
     * Not read by the pay requests; it is only passed on to the tips fragment under the same
     * "K_CURENT_VIP_NUM" key.
     */
    private String curentVipNum = "";
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
    }

    /**
     * Every way out of this screen ends here: full success, partial success and cancelling the
     * low-balance dialog all close the right-hand sheet and call showTipsDialog(false).
     */
    private void doBack(){
        mActivity.hideRightFragmentSheet();
        mActivity.showTipsDialog(false);
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initData();
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        baseEventbusBean.getType();
    }

    /**
     * title is set only when arguments were present, otherwise it stays the empty string; the
     * price field stays as laid out when there is no order.
     */
    private void initData() {
        mTopBar.setTitle(StringUtils.getStringText(title));

        if (mOrderDetailResponse != null && itemTotalPrice != null) {
            // Fills the field with the order's still_pay value, formatted by formatMoneyNoPre.
            itemTotalPrice.setText(StringUtils.formatMoneyNoPre(mOrderDetailResponse.getStill_pay()));
        }
    }

    private void initQMUI() {
        // Zero corner radius, the shared shadow elevation and a shadow alpha of 0.3.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_card_receive;
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before the base view is created, so title and the order are
        // already set by the time the view is built.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = getString(R.string.title_member_card_receive_type);
            mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * EasyPermissions calls this method again by itself once every permission asked for under
     * request code 1 is granted, so the scan starts right after the user allows it.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            //权限通过
            goToScanActivity();
        } else {
            // Request code 1 must match the @AfterPermissionGranted value above, or the grant
            // would not restart the scan.
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", 1, perms);
        }

    }

    private void goToScanActivity() {
        // T2 Mini devices go to the Sunmi scan screen; all other devices go to the generic scan
        // screen.
        if (AidlUtil.getInstance().isT2Mini()) {
            RouterCenter.toSunmiScanActivity(this);
        } else {
            RouterCenter.toScanCodeActivity(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户拒绝了这些权限,如果点击拒绝并不再询问，则在设置中修改
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only a permanent denial gets the settings dialog; a plain denial does nothing, and
            // the user can tap the button again.
            if (mActivity == null) return;
            new AppSettingsDialog.Builder(mActivity)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the annotated request method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 carries the code as the "content" string extra.
        if (requestCode == 10000 && data != null) {
            String qrcode = data.getStringExtra("content");
            L.d(TAG, "qrcode==>" + qrcode);
            if (StringUtils.isNotEmpty(qrcode)) {
                getScanCode(qrcode);
            }

        } else if (requestCode == 10005 && data != null) {
            // Request code 10005 carries a serialized list of string maps under "data". It is
            // turned into JSON and parsed back as SunMiScanResult objects, and only the first
            // entry's VALUE is used. An empty list leaves qrcode empty, so no request is sent.
            ArrayList<HashMap<String, String>> sunmiResult = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
            L.d("扫码结果：" + JSON.toJSONString(sunmiResult));
            List<SunMiScanResult> sunMiScanResultList = JSON.parseArray(JSON.toJSONString(sunmiResult), SunMiScanResult.class);
            String qrcode = "";
            if (sunMiScanResultList != null && sunMiScanResultList.size() > 0) {
                SunMiScanResult sunMiScanResult = sunMiScanResultList.get(0);
                if(sunMiScanResult!=null){
                    qrcode = sunMiScanResult.getVALUE();
                }
            }
            L.d(TAG, "qrcode==>" + qrcode);
            if (StringUtils.isNotEmpty(qrcode)) {
                getScanCode(qrcode);
            }
        }
    }

    /**
     * Repeats the empty check so that any caller passes only a non-empty code on to
     * saveReceiveMoney.
     */
    private void getScanCode(String qrcode) {
        if (StringUtils.isNotEmpty(qrcode)) {
            saveReceiveMoney(qrcode);
        }

    }


    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * 会员卡收款
     *
     * @param bar_code_no 扫码值
     */
    private void saveReceiveMoney(final String bar_code_no) {

        if (mOrderDetailResponse == null) return;

        Map<String, Object> queryAllMap = new HashMap<String, Object>();

        queryAllMap.put("table_id", mOrderDetailResponse.getTable_id());
        // queue_num is added only when the order's table is the table returned by
        // SPUtil.getCurentXuNiTabble(); other tables are identified by table_id alone.
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            queryAllMap.put("queue_num", MainApplication.getQueue_num());
        }
        queryAllMap.put("bar_code", bar_code_no);
        queryAllMap.put("terminal_id", DeviceUtils.getDeviceSerial());
        queryAllMap.put("token", SPUtil.getToken());

        // Sends the "memberCardBeforePay" request. onStart shows the HUD, and onComplete hides it.
        HttpUtil.sendRequest(queryAllMap, "memberCardBeforePay", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(final BaseObj<Object> baseObj) {

                L.d("成功返回数据" + baseObj.getData());

                // A positive code means the whole amount was paid, so the screen closes. For
                // example, code 1 goes to payAllSuccess. A code equal to
                // MEMBER_USER_CARD_AMOUNT_RUNNING_LOW opens the low-balance dialog. Any other
                // code, such as 0 or another negative value, shows the server message.
                if (baseObj.getCode() > 0) {
                    payAllSuccess();
                } else if (baseObj.getCode() == AppResultEnums.MEMBER_USER_CARD_AMOUNT_RUNNING_LOW.getValue()) {
                    //会员卡储值余额不足
                    showNoAvaliableMemberDialog(bar_code_no);

                } else {
                    mActivity.showSureMsgDialog(baseObj.getMsg());
                }


            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);

                // On the error path the HUD is hidden by calling onComplete directly.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 部分支付请求
     */
    private void payPartMoney(final String barCode) {
        if (mOrderDetailResponse == null) return;

        Map<String, Object> queryAllMap = new HashMap<String, Object>();

        queryAllMap.put("table_id", mOrderDetailResponse.getTable_id());
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            queryAllMap.put("queue_num", MainApplication.getQueue_num());
        }
        queryAllMap.put("bar_code", barCode);
        queryAllMap.put("terminal_id", DeviceUtils.getDeviceSerial());
        queryAllMap.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(queryAllMap, "memberCardPay", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(final BaseObj<OrderDetailResponse> baseObj) {

                L.d("成功返回数据" + baseObj.getData());

                // Only ORDER_NEED_PAY_SECOND counts as success here, and it must come with order
                // data; if the data is null, nothing is posted and the sheet stays open.
                if (baseObj.getCode() == AppResultEnums.ORDER_NEED_PAY_SECOND.getValue()) {
                    OrderDetailResponse orderDetailResponse = baseObj.getData();
                    if (orderDetailResponse != null) {
                        payPartSuccess(orderDetailResponse);
                    }
                } else {
                    mActivity.showSureMsgDialog(baseObj.getMsg());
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

    private void payAllSuccess() {
        // Event 11060 is posted with an empty string as its payload before the sheet closes.
        EventBus.getDefault().post(new BaseEventbusBean<>(11060, ""));
        doBack();
    }


    private void payPartSuccess(OrderDetailResponse orderDetailResponse) {
        //存在部分支付，更新
        EventBus.getDefault().post(new BaseEventbusBean<>(11061, orderDetailResponse));
        doBack();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // A device with a camera whose brand is not "SUNMI" scans with the camera. A Sunmi
                // T2 Mini also scans, through the Sunmi scanner. Any other device opens the tips
                // fragment in the right-hand sheet instead, passing on the order and member
                // number.
                if (DeviceUtils.hasCamera(mActivity) && !DeviceUtils.getDeviceBrand().equals("SUNMI")) {
                    requestCodeQRCodePermissions();
                } else if (AidlUtil.getInstance().isT2Mini()) {
                    requestCodeQRCodePermissions();
                } else {
                    mActivity.showTipsDialog(true);
                    BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/tips/member/card/receive/fragment")
                            .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                            .withString("K_CURENT_VIP_NUM", curentVipNum)
                            .navigation();
                    mActivity.showRightFragmentSheet(fragment);
                }
                break;
        }
    }

    /**
     * The dialog cannot be closed by touching outside it, so the user must pick one option.
     * Confirm (compose_pay_type) pays part with the same code; cancel (change_pay_type) leaves the
     * screen.
     */
    private void showNoAvaliableMemberDialog(final String bar_code_no) {
        VerticalSureDialog dialog = new VerticalSureDialog(mActivity);
        dialog.setSureText(getString(R.string.compose_pay_type));
        dialog.setCancelText(getString(R.string.change_pay_type));
        dialog.setMsg(getString(R.string.no_avaliable_member_value));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                payPartMoney(bar_code_no);
            }

            @Override
            public void onClickCancel() {
                doBack();
            }
        });
        dialog.show();
    }
}
