/*
 * Lets staff reject a refund for one order by choosing a reason from a stored dictionary list, and
 * requires typed text when the last entry is chosen. onCreateView reads the order id and a type
 * value from the arguments. initView then loads the reasons into a single-choice list with the
 * first one preselected; oldSelectedPosition, curentSelect and showOtherReason hold the choice.
 * Confirming builds the reason text and calls refuseRefundOrder. On success a dialog appears, and
 * either its cancel button or a two-second Handler message calls backView, which notifies other
 * screens through EventBus and closes the side sheet.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.DictCheckAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.Dict;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomImageTitleTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拒绝退款单
 */
@Route(path = "/reject/back/money/fragment")
public class RejectBackMoneyFragment extends BaseVcFragment {

    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private DictCheckAdapter mAdapter = null;
    private List<Dict> mList = new ArrayList<>();
    /**
     * Index of the checked entry, kept so the next tap can uncheck it without scanning the list.
     */
    private int oldSelectedPosition = 0;
    /**
     * Shows the free-text box and makes text required before sending.
     */
    private boolean showOtherReason = false;
    /**
     * Supplies both the reason name and the reject_reason_id that are sent.
     */
    private Dict curentSelect = null;
    // 关闭页面的消息
    private final static int MESSAGE_TO_BACK = 1010;
    private CustomImageTitleTipsDialog mDialog = null;
    private String order_id_show = "";
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;
    private MainActivity mActivity = null;
    /**
     * Read from K_CURENT_TYPE, 0 when absent, and posted back with 11036 so the list screen with
     * the same type reloads.
     */
    private int orderType = 0;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button only hides the sheet; it posts no events, so no list is
                        // told to reload.
                        mActivity.hideRightFragmentSheet();
                    }
                });
        mTopBar.setTitle(getString(R.string.reject_back_money));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_reject_back_money;
    }

    @Override
    protected void initView() {
        initQMUI();
        mCurentDep = SPUtil.getCurentDept();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Clearing first keeps reasons from being duplicated if initView runs again on the same
        // instance.
        mList.clear();
        List<Dict> mStringList = SPUtil.getDictByKey("KEY_DICT_REJECT_ORDER_REASON");
        if (mStringList != null) {
            mList.addAll(mStringList);
        }
        oldSelectedPosition = 0;
        // The first reason starts checked and is what gets sent until another one is tapped.
        curentSelect = mList.get(oldSelectedPosition);
        curentSelect.setChecked(true);
        mAdapter = new DictCheckAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Dict entry = mList.get(position);
                if (entry == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_check:
                        // The old entry is unchecked before the new one is checked, and then the
                        // whole list is redrawn. For example, tapping position 2 while 0 is
                        // checked unchecks 0, checks 2 and stores 2.
                        mList.get(oldSelectedPosition).setChecked(false);
                        entry.setChecked(true);
                        oldSelectedPosition = position;
                        curentSelect = entry;
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // 最后一项为“其他原因”，需要填写内容
                        if (entry.getId().equals(mList.get(mList.size() - 1).getId())) {
                            showOtherReason = true;
                        } else {
                            showOtherReason = false;
                        }
                        showOtherReasonLayout();
                        break;
                }
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // showOtherReason starts false, so the text box is hidden at first.
        showOtherReasonLayout();
    }

    private void showOtherReasonLayout() {
        llReason.setVisibility(showOtherReason ? View.VISIBLE : View.GONE);
    }

    private void initQMUI() {
        // The header gets square corners with 0.3 shadow alpha; the card gets rounded corners with
        // a lighter 0.08 alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle mBundle = this.getArguments();
        if (mBundle != null) {
            // getString returns null when K_ORDER_ID is missing, and that null would then be sent
            // as order_id_show.
            order_id_show = mBundle.getString("K_ORDER_ID");
            orderType = mBundle.getInt("K_CURENT_TYPE", 0);
        }
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound here rather than in initView, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Tapping outside cannot close the dialog. Cancel closes the screen at once, Sure does
     * nothing, and the queued message closes it after 2000 ms. Whichever comes first runs
     * backView, which clears the queue, so backView runs only once.
     */
    private void showCustomImageTitleDialog(String errorMsg, int mImageRes) {
        mDialog = new CustomImageTitleTipsDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle(errorMsg);
        mDialog.setImageRes(mImageRes);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {
                backView();
            }

            @Override
            public void onClickSure() {
            }
        });
        mDialog.show();
        mHandler.sendEmptyMessageDelayed(MESSAGE_TO_BACK, 2000);
    }

    /**
     * Dismisses the dialog and drops any pending close message, then posts 11036 with orderType
     * and 11044 with an empty string before hiding the sheet.
     */
    private void backView() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().post(new BaseEventbusBean<>(11036, orderType));
        EventBus.getDefault().post(new BaseEventbusBean<>(11044, ""));
        mActivity.hideRightFragmentSheet();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_TO_BACK) {
                backView();
            }
        }
    };

    @OnClick({R.id.item_confirm, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        // Ignores quick repeat taps, so the refusal is not sent twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_confirm:
            case R.id.ll_bottom_title_menu:
                // If the box is shown but empty, a warning appears and nothing is sent. If name is
                // "X" and the typed text is "late", the reason becomes "X(late)". Typed text is
                // ignored while the box is hidden.
                String reason = curentSelect.getName();
                String mOtherReason = etContent.getText().toString().trim();
                if (showOtherReason) {
                    if (StringUtils.isEmpty(mOtherReason)) {
                        String mString = getString(com.alvolio.waiterhd.R.string.enter_the_reason);
                        ToastUtils.showTipsWarning(mString);
                        return;
                    }
                }
                if (showOtherReason && StringUtils.isNotEmpty(mOtherReason)) {
                    reason = reason + "(" + mOtherReason + ")";
                }
                // 商家拒绝
                refuseRefundOrder(reason);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the pending MESSAGE_TO_BACK keeps backView from running after the view is
        // destroyed, and unbinding releases the bound views.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Sends the reason text, the selected entry's id, the order id, the department id as a string,
     * rec_sts "14" and the token. The HUD shows on start and hides in onComplete, which onError
     * calls too.
     */
    private void refuseRefundOrder(String reason) {
        Map<String, Object> mMap11 = new HashMap<>();
        mMap11.put("reject_reason", reason);
        mMap11.put("reject_reason_id", curentSelect.getId());
        mMap11.put("order_id_show", order_id_show);
        mMap11.put("dep_id", mCurentDep.getDep_ID() + "");
        mMap11.put("rec_sts", "14");
        mMap11.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(mMap11, "refuseRefundOrder", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                L.d("成功返回数据" + objectBaseObj.getData());
                // A code of 1 or more shows the success dialog, which leads to backView. Any lower
                // code shows the server message and keeps the sheet open, so the user can try
                // again.
                if (objectBaseObj.getCode() >= 1) {
                    String tips = getString(R.string.has_reject_back_money);
                    showCustomImageTitleDialog(tips, R.mipmap.zhifushibai);
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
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

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
