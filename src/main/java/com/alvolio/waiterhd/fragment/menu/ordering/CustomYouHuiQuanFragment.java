/*
 * Collects a coupon code for an order, shows that coupon's details, and reports either the code or
 * a cancellation over EventBus. The order arrives in the arguments as a serializable
 * OrderDetailResponse; if it already holds a coupon code, that code and its details are shown on
 * open. A typed code is looked up on the server when the editor action fires. A scanned code is
 * written into the field in onActivityResult after an EasyPermissions camera and storage check.
 * Confirm and cancel each post event type 11024 with a bundle and close the side sheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CouponCodeRequest;
import com.alvolio.waiterhd.net.response.CouponCodeResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.scan.SunMiScanResult;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 核销启动页
 */
@Route(path = "/custom/youhuiquan/fragment")
public class CustomYouHuiQuanFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ll_coupon_detail)
    LinearLayout llCouponDetail;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(2131231279)
    QMUILinearLayout itemLayout;

    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    @BindView(2131232126)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;
    @BindView(2131231948)
    QMUILinearLayout qmHeader;

    private MainActivity mActivity;

    /**
     * Stays null when the arguments lack the order; then no stored coupon is shown and typed codes
     * are never sent for lookup.
     */
    private OrderDetailResponse mOrderDetailResponse = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_youhuiquan;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // Captured here; the back button, keyboard hiding, the error toast and the permission
        // dialog all use it later.
        mActivity = (MainActivity) getActivity();

        QMUIAlphaImageButton mAlphaImageButton = mTopBar.addLeftBackImageButton();

        mAlphaImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.hexiaoquan));
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();

        initCoupon();//得到优惠券信息

        initListener();
    }

    private void initCoupon() {
        // The order, its taken coupon and the code inside can each be missing, and only a
        // non-empty code fills the field and the detail panel.
        if (mOrderDetailResponse != null && mOrderDetailResponse.getTaken_coupon() != null
                && StringUtils.isNotEmpty(mOrderDetailResponse.getTaken_coupon().getCoupon_code())) {
            CouponCodeResponse couponCodeResponse = mOrderDetailResponse.getTaken_coupon();
            etContent.setText(StringUtils.getStringText(couponCodeResponse.getCoupon_code()));

            showCustomHeXiaoQuanData(couponCodeResponse);
        }
    }

    private void initListener() {

        // Focus starts in the code field so input goes there first.
        etContent.requestFocus();

        // Any editor action other than a key release hides the keyboard and looks up the typed
        // code. Returning true consumes the action.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions carry a null event and always get through. A key press
                // reporting both halves runs the lookup only on its down half, so it sends one
                // request, not two.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }

                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                getScanCode();
                return true;
            }
        });
    }

    /**
     * Sends the typed code with the order id. Without an order, or with an empty field, it hides
     * the detail panel and sends nothing.
     */
    private void getScanCode() {
        String couponCode = etContent.getText().toString();
        L.d("==>code=" + couponCode);
        if (mOrderDetailResponse != null && StringUtils.isNotEmpty(couponCode)) {
            CouponCodeRequest request = new CouponCodeRequest(couponCode, mOrderDetailResponse.getOrder_id());

            HttpUtil.sendRequest(new HttpUtil.MethodSelect<CouponCodeResponse>() {
                @Override
                public Observable<BaseObj<CouponCodeResponse>> selectM(ApiService service) {
                    return service.getHeXiaoQuanInfo(request);
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<CouponCodeResponse>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();//显示
                }

                @Override
                public void onNextSuccess(BaseObj<CouponCodeResponse> obj) {
                    L.d("成功返回数据" + String.valueOf(obj.getData()));
                    // A code of 1 or more counts as success and shows the details when data is
                    // present. Anything lower, e.g. 0, shows the server's message, clears the
                    // field and refocuses it for the next attempt.
                    if (obj.getCode() >= 1) {
                        CouponCodeResponse couponCodeResponse = obj.getData();
                        if (couponCodeResponse != null) {
                            showCustomHeXiaoQuanData(couponCodeResponse);
                        }
                    } else {
                        ToastUtils.showTipsWarning(obj.getMsg());
                        etContent.setText("");
                        etContent.requestFocus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    // Calling onComplete here hides the HUD shown in onStart on the failure path
                    // too.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    hideHUD();
                }
            });
        } else {
            llCouponDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the panel visible and picks the note text by stored locale: "en" and "zh" get their
     * own fields, and any other value gets the getMs_MY text. The mobile line is written only when
     * non-empty, so a coupon without one leaves the earlier text in place.
     */
    private void showCustomHeXiaoQuanData(CouponCodeResponse couponCodeResponse) {

        llCouponDetail.setVisibility(View.VISIBLE);

        String localeStr = SPUtil.getLocaleStr();
        if (localeStr.equals("en")) {
            itemTitle.setText(couponCodeResponse.getNote().getEn_US());
        } else if (localeStr.equals("zh")) {
            itemTitle.setText(couponCodeResponse.getNote().getZh_CN());
        } else {
            itemTitle.setText(couponCodeResponse.getNote().getMs_MY());
        }

        if (StringUtils.isNotEmpty(couponCodeResponse.getConsumer_mobile())) {
            itemNum.setText(couponCodeResponse.getConsumer_mobile());
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
        }

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null)
            mHandler.removeCallbacks(null);
        unbinder.unbind();
    }

    /**
     * =============扫码核销====================
     */
    @OnClick({R.id.iv_qrcode, R.id.item_confirm, R.id.item_cancel})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;

        // Each branch either posts and closes, or stays open; none of them sends a lookup request.
        switch (view.getId()) {
            case R.id.item_cancel: //取消核销
                // Cancel posts the same event type as confirm, told apart by cancel=true with an
                // empty code and isChecked false; confirm's bundle carries no cancel key.
                Bundle cancelBundle = new Bundle();
                cancelBundle.putBoolean("cancel", true);
                cancelBundle.putString("coupon_code", "");
                cancelBundle.putBoolean("isChecked", false);
                EventBus.getDefault().post(new BaseEventbusBean(11024, cancelBundle));

                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_confirm: //确认核销
                String couponCode = etContent.getText().toString();
                // An empty field keeps the sheet open with a warning. Otherwise the text goes out
                // as typed, whether or not it was looked up, together with the checkbox state.
                if (StringUtils.isEmpty(couponCode)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_coupon_code));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("coupon_code", couponCode);
                bundle.putBoolean("isChecked", itemChecked.isChecked());
                EventBus.getDefault().post(new BaseEventbusBean(11024, bundle));

                mActivity.hideRightFragmentSheet();
                break;
            case R.id.iv_qrcode: //扫描二维码或者条形码
                // The field is cleared first so a scan result replaces the old code. Scanning
                // starts only on a device with a camera whose brand is not SUNMI, or on one
                // AidlUtil reports as isT2Mini; on any other device the tap just clears the field.
                etContent.setText("");
                etContent.requestFocus();
                if (DeviceUtils.hasCamera(mActivity) && !DeviceUtils.getDeviceBrand().equals("SUNMI")) {
                    requestCodeQRCodePermissions();
                } else if (AidlUtil.getInstance().isT2Mini()) {
                    requestCodeQRCodePermissions();
                }
                break;
        }
    }

    private static final int MESSAGE_SCAN_CODE = -12352;

    /**
     * 动态权限申请
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        // @AfterPermissionGranted(1) matches request code 1 used below, so EasyPermissions calls
        // this method again once both permissions are granted, and that second pass goes straight
        // to the scanner.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {//判断是否有此权限
            goToScanActivity();
        } else {//申请权限
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限",
                    1, perms);
        }
    }

    /**
     * 跳转到扫码界面
     */
    private void goToScanActivity() {

        // Uses the same isT2Mini check as the click handler to choose which scan activity to open.
        if (AidlUtil.getInstance().isT2Mini()) {
            RouterCenter.toSunmiScanActivity(this);
        } else {
            RouterCenter.toScanCodeActivity(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 returns the code as a plain "content" string extra. In both branches
        // the text lands in the field with the cursor at its end, and an empty result leaves the
        // field as it was cleared before scanning. No lookup is sent until the editor action
        // fires.
        if (requestCode == 10000 && data != null) { //扫一扫
            String content = data.getStringExtra("content");
            L.d(TAG, "qrcode==>" + content);
            if (StringUtils.isNotEmpty(content)) {
                etContent.setText(content);
                etContent.setSelection(content.length());
            }
        } else if (requestCode == 10005 && data != null) {
            Bundle bundle = data.getExtras();
            // The "data" extra is an untyped list, so it is turned to JSON and parsed back with
            // fastjson as SunMiScanResult entries. Only the first entry's VALUE is used; if two
            // codes come back, the second is ignored.
            ArrayList<Object> list = (ArrayList<Object>) bundle.getSerializable("data");
            L.d("扫码结果：" + JSON.toJSONString(list));
            List<SunMiScanResult> sunMiScanResultList = JSON.parseArray(JSON.toJSONString(list), SunMiScanResult.class);
            String content = "";
            if (sunMiScanResultList != null && sunMiScanResultList.size() > 0) {
                SunMiScanResult sunMiScanResult = sunMiScanResultList.get(0);
                if (sunMiScanResult != null) {
                    content = sunMiScanResult.getVALUE();
                }
            }
            L.d(TAG, "qrcode==>" + content);
            if (StringUtils.isNotEmpty(content)) {
                etContent.setText(content);
                etContent.setSelection(content.length());
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the dialog that points to the system settings screen. An
        // ordinary denial does nothing, so the next scan tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (mActivity == null)
                return;
            //权限被永久拒绝时，提示用户到系统设置界面开启
            (new AppSettingsDialog.Builder(mActivity)).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限").build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to EasyPermissions, which then calls the granted or denied
        // callbacks and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
