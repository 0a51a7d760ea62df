/*
 * Shows one takeaway order's refund request and lets staff agree to it or reject it. The order
 * arrives through an EventBus event of type 11038 whose Bundle holds the order id and a serialized
 * TakeAwayOrderResponse. initData then fills in the status, apply time, refund amount, reason,
 * proof images and refunded-dish list. Agreeing goes through a confirm dialog and then the
 * "agreeRefundOrder" request; on success a dialog shows and a Handler message closes the page 2000
 * ms later unless the user closes it first. Rejecting opens a routed fragment in the activity's
 * right sheet, and every exit path ends in onClickBack.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TakeAwayBackDishListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomImageTitleTipsDialog;
import com.alvolio.waiterhd.widget.CustomNineGridLayout;
import com.alvolio.waiterhd.widget.CustomSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 退菜退款申请
 */
@Route(path = "/back/money/detail/fragment")
public class BackMoneyDetailFragment extends BaseVcFragment {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    /**
     * Created and added to the top bar in initTitle rather than bound from the layout.
     */
    private TextView mRightBtn = null;
    @BindView(R.id.item_order_status)
    TextView itemOrderStatus;
    @BindView(R.id.item_request_time)
    TextView itemRequestTime;
    @BindView(R.id.item_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_back_dish)
    LinearLayout llBackDish;
    @BindView(R.id.item_back_money_amount)
    TextView itemBackMoneyAmount;
    @BindView(R.id.item_back_money_reason)
    TextView itemBackMoneyReason;
    @BindView(R.id.item_back_money_reason_extral)
    TextView itemBackMoneyReasonExtral;
    @BindView(R.id.back_dish_file_img)
    CustomNineGridLayout backDishFileImg;
    @BindView(R.id.ll_back_dish_file)
    LinearLayout llBackDishFile;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    Unbinder unbinder;
    /**
     * Kept so backView can dismiss the success dialog from either the delayed message or the
     * dialog's cancel button.
     */
    private CustomImageTitleTipsDialog mDialog = null;
    private TakeAwayBackDishListAdapter mAdapter = null;
    /**
     * The same list instance is handed to mAdapter, so initData must clear and refill it in place
     * rather than assign a new list, or the adapter would keep showing the old one.
     */
    private List<DishBean> mList = new ArrayList<>();
    private MainActivity mActivity = null;
    /**
     * Null until the 11038 event delivers it; onViewClicked ignores clicks while it is null.
     */
    private TakeAwayOrderResponse item;//外卖订单详情对象
    /**
     * The what code of the delayed message that closes the page after a successful refund.
     */
    private static final int MESSAGE_TO_BACK = 1010;
    /**
     * Stays empty until the event arrives, and the right-hand button does nothing while it is
     * empty.
     */
    private String orderId = "";
    // 成功弹框显示后延时自动返回
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what code is ignored.
            if (msg.what == MESSAGE_TO_BACK) {
                backView();
            }
        }
    };

    @Override
    protected void initTitle() {
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBack();
            }
        });
        mTopBar.setTitle(getString(R.string.back_money_detail));
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_text_red, null);
        mRightBtn.setText(getString(R.string.order_detail));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 9 dp is converted to pixels so the margin scales with screen density.
        params.rightMargin = DensityUtils.dip2px(mActivity, 9);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Posts event 10066 with the order-detail route path first, then event 11039 with
                // a Bundle holding the id, type 12, the current order object and a flag marking
                // that the request came from this page.
                if (StringUtils.isNotEmpty(orderId)) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10066, "/take/away/order/detail/fragment"));
                    Bundle mBundle = new Bundle();
                    mBundle.putString("K_ORDER_ID", orderId);
                    mBundle.putInt("K_ORDER_TYPE", 12);
                    mBundle.putSerializable("K_ORDER_DATA", item);
                    mBundle.putBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL", true);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11039, mBundle));
                }
            }
        });
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Only event type 11038 is handled, and only once mActivity is set in initTitle. The
        // payload must be a Bundle or the cast throws ClassCastException.
        if (11038 == event.getType()) {
            if (null != mActivity) {
                if (event.getObj() != null && event.getObj() != "") {
                    Bundle mBundle = (Bundle) event.getObj();
                    if (mBundle != null) {
                        orderId = mBundle.getString("K_ORDER_ID");
                        item = (TakeAwayOrderResponse) mBundle.getSerializable("K_ORDER_DATA");
                        initData();
                    }
                }
            }
        }
    }

    /**
     * Posts events 10067 and 11040 with empty payloads; the back arrow and backView both leave the
     * page through here.
     */
    private void onClickBack() {
        EventBus.getDefault().post(new BaseEventbusBean<>(10067, ""));
        EventBus.getDefault().post(new BaseEventbusBean<>(11040, ""));
    }

    @Override
    protected void initView() {
        // Sets the regEvent flag inherited from BaseVcFragment before the views are set up.
        regEvent = true;
        initQMUI();
        initDishListRecycle();
    }


    /**
     * 初始化已退菜列表
     */
    private void initDishListRecycle() {
        // Built on mList, so later changes to mList reach the list through notifyDataSetChanged.
        mAdapter = new TakeAwayBackDishListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // With no order the views keep whatever they showed before.
        if (null == item) {
            return;
        }
        //订单状态
        int resId = R.string.doing_order_status1;
        if (StringUtils.isNotEmpty(item.getRec_sts())) {
            int recSts = Integer.valueOf(item.getRec_sts());
            switch (recSts) {
                case 5:
                    resId = R.string.doing_order_status2;
                    break;
                case 6:
                    resId = R.string.doing_order_status3;
                    break;
                case 7:
                    resId = R.string.done_order_status1;
                    break;
                case 8:
                    resId = R.string.done_order_status2;
                    break;
                case 17:
                    resId = R.string.doing_order_status4;
                    break;
                default:
                    break;
            }
        }
        itemOrderStatus.setText(getString(resId));
        //申请时间
        itemRequestTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(StringUtils.getStringText(item.getRefund_apply_time())));

        //退款金额
        itemBackMoneyAmount.setText(PayType.refundPrice(item.getRefund_price(), item.getTotal_price()));
        //退款原因
        itemBackMoneyReason.setText(StringUtils.getStringText(item.getRefund_reason()));
        // Cleared on every load so text from an earlier order does not remain.
        itemBackMoneyReasonExtral.setText("");
        //退款凭证
        if (null != item.getRefund_images() && !item.getRefund_images().isEmpty()) {
            // The proof section is shown only when the image list is non-null and non-empty.
            llBackDishFile.setVisibility(View.VISIBLE);
            backDishFileImg.setUrlList(item.getRefund_images());
        } else {
            llBackDishFile.setVisibility(View.GONE);
        }
        //已退菜

        //清空数据
        mList.clear();
        if (null != item.getDish_data()) {
            Map<String, DishBean> dishData = item.getDish_data();
            for (Map.Entry<String, DishBean> entry : dishData.entrySet()) {
                String key = entry.getKey();
                DishBean dishBean = entry.getValue();
                //菜品列表数据
                mList.add(dishBean);

            }
        }
        // The refunded-dish section is hidden when the order has no dish entries.
        if (mList.size() > 0) {
            llBackDish.setVisibility(View.VISIBLE);
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }

        } else {
            llBackDish.setVisibility(View.GONE);
        }

    }

    /**
     * 设置QMUI的圆角、阴影
     */
    private void initQMUI() {
        // The header gets zero radius with a 0.3 shadow alpha, and the card gets the standard
        // radius with a lighter 0.08 alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the layout; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_back_money_detail;
    }

    /**
     * price is already formatted and is used both in the dialog title and in the success message.
     * Only the sure button triggers the request; cancel just closes the dialog.
     */
    private void showCustomSureDialog(final String price) {
        CustomSureDialog mCustomSureDialog = new CustomSureDialog(mActivity);
        mCustomSureDialog.setCanceledOnTouchOutside(false);
        mCustomSureDialog.setTitle(String.format(getString(R.string.sure_back_money_model), price));
        mCustomSureDialog.setMsg(getString(R.string.agree_back_money_tips));
        mCustomSureDialog.setCancelText(getString(R.string.cancel));
        mCustomSureDialog.setSureText(getString(R.string.sure_back_money));
        mCustomSureDialog.setShowCancel(true);
        mCustomSureDialog.setShowIvCancel(true);
        mCustomSureDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {

            @Override
            public void onClickSure() {
                //同意退款
                agreeRefundOrder(price);
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomSureDialog.show();
    }

    /**
     * 同意退款请求
     */
    private void agreeRefundOrder(final String price) {
        // Every field comes from item, which is non-null here because onViewClicked returns early
        // without it. rec_sts is always sent as "13".
        Map<String, Object> params = new HashMap<>();
        params.put("exception_note", item.getRefund_reason());
        params.put("order_id_show", item.getOrder_id_show());
        params.put("dep_id", item.getDep_id());
        params.put("rec_sts", "13");
        params.put("delivery_custorder_id", item.getDelivery_custorder_id());
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "agreeRefundOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                //请求之前的准备工作 -- loading ...
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                L.d("成功返回数据" + t.getData());
                // A code of 1 or more counts as success; any lower code shows the server's message
                // in a failure toast.
                if (t.getCode() >= 1) {
                    //弹框提示
                    showCustomImageTitleDialog(String.format(getString(R.string.back_money_success_model), price), R.mipmap.zhifuchenggong);
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(BackMoneyDetailFragment.this.TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so the loading HUD is hidden on failure as well.
                onComplete();
            }

            @Override
            public void onComplete() {
                //请求结束的收尾工作 -- loading end ~
                hideHUD();
            }
        });
    }

    private void showCustomImageTitleDialog(String msg, int res) {
        // Stored in the field, replacing any earlier dialog reference, so backView dismisses the
        // latest one.
        mDialog = new CustomImageTitleTipsDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle(msg);
        mDialog.setImageRes(res);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {
                backView();
            }
        });
        mDialog.show();
        // If the user does not press cancel first, this message closes the page after 2000 ms.
        mHandler.sendEmptyMessageDelayed(MESSAGE_TO_BACK, 2000);
    }

    private void backView() {
        //关闭弹框并返回
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        if (null != mHandler) {
            // Clearing pending messages means a manual close and the delayed message cannot both
            // post the back events.
            mHandler.removeCallbacksAndMessages(null);
        }
        onClickBack();
    }
    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the delayed close from firing after the views have been torn down.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (null != unbinder) {
            unbinder.unbind();
            // Set to null so a later onDestroyView does not unbind twice, which would throw
            // IllegalStateException.
            unbinder = null;
        }
    }

    /**
     * Both bottom buttons end up here. Double clicks are dropped, and so are clicks made before
     * the order has loaded.
     */
    @OnClick({R.id.item_cancel, R.id.item_confirm})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        if (null == item) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_cancel:
                //拒绝退款
                BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/reject/back/money/fragment").withString("K_ORDER_ID", StringUtils.getStringText(item.getOrder_id_show())).navigation();
                mActivity.showRightFragmentSheet(fragment);
                break;
            case R.id.item_confirm:
                //同意退款
                showCustomSureDialog(StringUtils.formatMoneyNoPre(item.getRefund_price()));
                break;
        }
    }
}
