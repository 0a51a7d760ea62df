/*
 * Shows a completed order's bill and lets staff print the customer copy or email the bill as an
 * image. An EventBus event carrying a Bundle supplies the order and a from-home flag, and initData
 * then loads the store logo and queues a Handler message that fills the bill view, after splitting
 * promotions into dish and whole-order discount lists. Printing goes to a Wi-Fi print request or
 * the local printer helper, chosen by a saved print setting. Emailing checks storage permission,
 * saves a snapshot of the scroll view as a PNG, uploads it, asks for an address and sends the
 * upload result to the server.
 */
package com.alvolio.waiterhd.fragment.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomEamilDialogListener;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.PromotionBean;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.FMYImgUtil;
import com.alvolio.waiterhd.util.FileUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomSendEmailDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 账单
 */
@Route(path = "/invoice/detail/fragment")
public class InvoiceDetailFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * These views are assigned by the generated binding in onCreateView and set back to null when
     * onDestroyView unbinds, which is why getBusinessInfo and generateOrderPic check them for
     * null.
     */
    @BindView(R.id.tips_item_dep_logo)
    ImageView tipsItemDepLogo;
    @BindView(R.id.ll_order_content)
    LinearLayout llOrderContent;
    @BindView(R.id.sc_tips_content)
    ScrollView scTipsContent;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    // 顶部
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    /**
     * Holds the binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.item_print_customer_copy)
    Button itemPrintCustomerCopy;
    @BindView(R.id.item_send_email)
    Button itemSendEmail;
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    /**
     * Set in initTitle and used as the context for every helper call; onEvent ignores the order
     * event until it is set.
     */
    private MainActivity mActivity;
    /**
     * Logo taken from the host activity; whether it is non-null decides whether the bill picture
     * includes the logo, and it is passed as is to local printing.
     */
    private Bitmap mDeptLogo = null;
    /**
     * Null until the first order event arrives; while it is null, picture building, printing and
     * image saving all do nothing.
     */
    private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;

    /**
     * Chooses which of two event types the back button posts.
     */
    private boolean isFromHome = false;

    /**
     * The what code of the only message mHandler handles.
     */
    private static final int MESSAGE_TO_CREATE_ORDER_PIC = 1010;

    /**
     * Both lists are cleared and rebuilt each time the bill picture is generated, and local
     * printing reuses whatever they hold at that moment, so they are empty if no picture has been
     * built yet.
     */
    private List<DiscountItemBean> dishDiscountList = new ArrayList<>();
    private List<DiscountItemBean> orderDiscountList = new ArrayList<>();

    /**
     * Created without a Looper, so it runs on the thread that created the fragment; going through
     * it defers drawing the bill until the current callback has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MESSAGE_TO_CREATE_ORDER_PIC:
                    generateOrderPic();
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_invoice_detail;
    }

    @Override
    protected void initTitle() {
        // The host must be a MainActivity; any other host makes this cast throw.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button does not pop the fragment itself; it only posts one of two event
                // types, chosen by isFromHome.
                if (isFromHome) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10020, ""));
                } else {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
                }
            }
        });
        mTopBar.setTitle(getString(R.string.bill_Statement));
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void onEvent(BaseEventbusBean messageEvent) {
        super.onEvent(messageEvent);

        // Only event type 11034 is handled, and only after initTitle has set mActivity; the
        // payload must be a Bundle, and each such event replaces the order and redraws the bill.
        if (11034 == messageEvent.getType()) {
            if (mActivity == null) return;

            if (messageEvent.getObj() == null || messageEvent.getObj() == "")
                return;

            Bundle bundle = (Bundle) messageEvent.getObj();
            if (bundle != null) {
                // These keys must match the ones the sender put into the Bundle; a missing
                // from-home flag reads as false.
                mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                isFromHome = bundle.getBoolean("K_IS_FROM_HOME", false);
                initData();
            }
        }
    }

    /**
     * The logo is loaded first so that mDeptLogo is already set when the queued picture generation
     * checks it.
     */
    private void initData() {
        getBusinessInfo();
        createOrderPic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending messages stops a queued generateOrderPic from running after the views
        // have been released.
        unbinder.unbind();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取企业相关信息
     */
    private void getBusinessInfo() {
        // 获取餐厅信息
        if (mActivity != null)
            mDeptLogo = mActivity.getmDeptLogo();

        // If either is missing, the ImageView keeps whatever the layout gave it.
        if (tipsItemDepLogo != null && mDeptLogo != null)
            tipsItemDepLogo.setImageBitmap(mDeptLogo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view; ButterKnife then binds the annotated fields and the
        // onViewClicked handler to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 生成图片
     */
    private void createOrderPic() {
        if (mCompleteOrderDetailResponse != null) {
            // A zero delay still queues the message, so the picture is built after the event
            // handler that called this returns.
            mHandler.sendEmptyMessageDelayed(MESSAGE_TO_CREATE_ORDER_PIC, 0);
        }
    }

    private void generateOrderPic() {
        // The discount lists are rebuilt first because the picture generator receives both of
        // them.
        initTotalDiscount();

        // Skipped when there is no order or the views are already unbound.
        if (mCompleteOrderDetailResponse != null && tipsItemDepLogo != null && llOrderContent != null) {
            AidlUtil.getInstance().generateOrderDetailPic(mActivity, mCompleteOrderDetailResponse, mDeptLogo != null, tipsItemDepLogo, llOrderContent, dishDiscountList, orderDiscountList);
        }
    }

    private void initTotalDiscount() {
        // Clearing first keeps entries from piling up when a later event redraws the bill.
        dishDiscountList.clear();
        orderDiscountList.clear();

        // Promotions are split by type: "dish" goes to the dish list and any other type goes to
        // the whole-order list.
        if (mCompleteOrderDetailResponse != null && mCompleteOrderDetailResponse.getPromotions() != null && mCompleteOrderDetailResponse.getPromotions().size() > 0) {
            // 区分菜品优惠和整单优惠
            for (PromotionBean bean : mCompleteOrderDetailResponse.getPromotions()) {
                String name = StringUtils.getPromotionsTitle(mActivity, bean.getPmt_name());
                String type = bean.getPmt_type();
                float price = bean.getPmt_price();
                // Only a positive amount gets a leading minus; for example, a price of 5 is shown
                // as "-" followed by the formatted 5, while 0 or a negative price is shown with no
                // sign.
                String sign = price > 0 ? "-" : "";
                if (type.equals("dish")) {
                    dishDiscountList.add(new DiscountItemBean(name, sign + StringUtils.formatMoneyNoPreWithRegx(price)));
                } else {
                    orderDiscountList.add(new DiscountItemBean(name, sign + StringUtils.formatMoneyNoPreWithRegx(price)));

                    // A whole-order promotion named "discount" adds one more order-list row
                    // holding its note in brackets, and only when the note is not empty; for
                    // example, a note "x" becomes "(x)".
                    if (StringUtils.getStringText(bean.getPmt_name()).equals("discount")) {
                        String note = StringUtils.getDiscountNote(mActivity, bean);
                        if (StringUtils.isNotEmpty(note)) {
                            String format = String.format("(%s)", note);
                            orderDiscountList.add(new DiscountItemBean(1, "", format));
                        }
                    }
                }
            }


        }
    }

    /**
     * 打印账单
     */
    private void printOrder() {
        // Printing silently does nothing without an order.
        if (mCompleteOrderDetailResponse == null) return;

        String payName = getString(R.string.cash_payment);
        String totalMoney = "";
        String balanceMoney = "";

        // Pay type 28 takes the cash path: it prints the cash name together with the amount paid
        // and the change; every other type gets its name from PayType and leaves both amounts
        // empty.
        if (mCompleteOrderDetailResponse.getPay_type() != 28) {
            payName = PayType.getPayTypeName(mCompleteOrderDetailResponse.getPay_type(), mCompleteOrderDetailResponse.getPay_type_name());
        } else {
            // 现金支付
            payName = getString(R.string.cash_payment);
            totalMoney = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getActually_pay());
            balanceMoney = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getChange_return());
        }

        printPayOrderDetail(mDeptLogo, mCompleteOrderDetailResponse, payName, totalMoney, balanceMoney);
    }

    /**
     * 小票打印
     *
     * @param mInvoiceLogo
     * @param mCompleteOrderDetailResponse
     */
    private void printPayOrderDetail(Bitmap mInvoiceLogo, final CompleteOrderDetailResponse mCompleteOrderDetailResponse, String payType, String totalMoney, String balanceMoney) {
        // When print setting 3 is on, only order identifiers, payment strings and the token are
        // sent as a Wi-Fi print request; otherwise the local helper prints from the logo, the
        // order and the current discount lists.
        if (SPUtil.getPrintSetting(3)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dep_id", mCompleteOrderDetailResponse.getDep_id());
            map.put("dep_name", mCompleteOrderDetailResponse.getDep_name());
            map.put("order_id_show", mCompleteOrderDetailResponse.getOrder_id_show());
            map.put("table_id", mCompleteOrderDetailResponse.getTable_id());
            map.put("payType", payType);
            map.put("totalMoney", totalMoney);//实收
            map.put("balanceMoney", balanceMoney);//找零
            map.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printInvoice", map, new WifiPrintBackListener() {
                @Override
                public void onBack(BaseObj<Object> obj) {
                    // A positive code counts as printed; anything else shows the message returned
                    // with it.
                    if (obj.getCode() > 0) {
                        ToastUtils.showTipsSuccess(getString(R.string.print_success));
                    } else {
                        ToastUtils.showTipsFail(obj.getMsg());
                    }
                }
            });
        } else {
            AidlUtil.getInstance().printPayOrderDetail(mInvoiceLogo, mCompleteOrderDetailResponse, payType, totalMoney, balanceMoney, dishDiscountList, orderDiscountList);
        }
    }

    /**
     * 开放权限
     */
    @AfterPermissionGranted(4)
    private void requestCodeStoragePermissions() {
        // Because of the annotation, EasyPermissions calls this method again once request code 4
        // is granted, so the email flow resumes without a second click.
        String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            //已经打开权限
            generatePic();
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, "保存图片需要读写权限", 4, perms);
        }
    }

    private void generatePic() {
        if (mCompleteOrderDetailResponse == null) return;
        // The image is named after the order's display id, e.g. INVOICE_<id>.png, in the share
        // folder that FileUtils returns.
        String fileName = "INVOICE_" + mCompleteOrderDetailResponse.getOrder_id_show();
        String filePath = FileUtils.getShareFilePath(mActivity, String.format("%s.png", fileName));
        // Captures the whole ScrollView content; only a saved file is added to the album and
        // uploaded, and a failed save shows a toast and stops.
        Bitmap bitmap = FMYImgUtil.getBitmapByView(scTipsContent);
        boolean saveBitmapToFile = FMYImgUtil.saveBitmapToFile(filePath, bitmap);
        if (saveBitmapToFile) {
            FMYImgUtil.AlbumScan(mActivity, filePath);
            L.d(TAG, "INVOICE  Path ===>" + filePath);
            uploadImage(filePath);
        } else {
            ToastUtils.showTipsFail(getString(R.string.save_fail));
        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    private void uploadImage(String filePath) {
        // The HUD is shown when the upload starts and hidden on completion or error; a code of 1
        // means the message field holds the URL passed on to the email dialog.
        HttpUtil.uploadImageFile2(mActivity, new File(filePath)).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if (t.getCode() == 1) {
                    String url = t.getMsg();
                    L.d(TAG, "INVOICE  url ===>" + url);
                    showEmailDialog(url);
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                hideHUD();
            }

            @Override
            public void onComplete() {
                L.d("===上传完成====");
                hideHUD();
            }
        });
    }

    /**
     * Outside touches don't close the dialog and the save-as-default box starts unchecked;
     * confirming passes the typed text and the box state.
     */
    private void showEmailDialog(final String url) {
        CustomSendEmailDialog dialog = new CustomSendEmailDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setChecked(false);
        dialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String content, boolean isChecked) {
                // The uploaded image URL becomes the email text and the dialog's input becomes the
                // recipient address.
                sendToEmail(url, content, isChecked);
            }
        });
        dialog.show();
    }

    /**
     * 发送邮件
     *
     * @param text
     * @param mail
     * @param isdefault 是否保存为该门店默认的邮箱 true表示保存
     */
    private void sendToEmail(String text, String mail, boolean isdefault) {
        // Sending silently stops if the fragment is detached or no login info is stored.
        if (mActivity == null) return;
        if (SPUtil.getLoginInfo() == null) return;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        params.put("mail", mail);//收件邮箱地址
        params.put("text", text);//邮件内容
        params.put("title", getString(R.string.bill_Statement));//邮件标题
        params.put("isdefault", isdefault ? "1" : "0");//是否保存为该门店默认的邮箱 1表示保存
        params.put("token", SPUtil.getToken());//token

        HttpUtil.sendRequest(params, "sendHtmlPic", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                L.d("成功返回数据" + t.getData());
                // Any code of 1 or more counts as sent.
                if (t.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete so the HUD is hidden on failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and, on a grant, the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; a plain denial just leaves the
        // email flow stopped.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (mActivity == null) return;
            new AppSettingsDialog.Builder(mActivity)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限").build().show();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.item_print_customer_copy, R.id.item_send_email})
    public void onViewClicked(View view) {
        // 防止快速点击
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        // Print goes straight to printOrder; email first runs the permission check, then snapshot,
        // upload, address dialog and send.
        switch (view.getId()) {
            case R.id.item_print_customer_copy:
                // 打印账单（客户联）
                printOrder();
                break;
            case R.id.item_send_email:
                // 发送到邮箱
                requestCodeStoragePermissions();
                break;
        }
    }
}
