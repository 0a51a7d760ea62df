/*
 * Shows a screen for rejecting an order message while choosing a pay type for the refund. As on
 * the plain reject screen, the message arrives in an event of type 11072 and fills the price and
 * order id, and the cached reject reasons are offered as single-choice tags. A two-column grid
 * lists the pay types, but only one entry, type 28 labelled as cash, is ever added. Save sends
 * receiptOrder with course_input "4", the chosen reason and the selected pay type. A positive code
 * posts the back event and routes to the reject success page with the message, the pay type and
 * the response data. Leaving through the top bar asks for confirmation first.
 */
package com.alvolio.waiterhd.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.alvolio.waiterhd.adapter.PayTypeAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.MessageBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomSureDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Compared with RejectFragment, this screen adds the pay-type grid and the confirmation on back,
 * and it sends no deal request after rejecting.
 */
@Route(path = "/reject/money/fragment")
public class RejectMoneyFragment extends BaseVcFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_text1)
    TextView itemText1;
    @BindView(R.id.item_text2)
    TextView itemText2;
    @BindView(R.id.flow_reject)
    TagFlowLayout flowReject;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.save)
    TextView save;
    Unbinder unbinder;

    private MainActivity mActivity = null;

    /**
     * Handed to the tag adapter by reference and refilled in place by initData.
     */
    private List<NoteItemBean> mList = new ArrayList<>();
    private TagAdapter<NoteItemBean> mAdapter;
    /**
     * Index into mList of the checked reason; reset to 0 whenever the reasons are reloaded.
     */
    private int clickPos = 0;
    private PayTypeAdapter payAdapter;
    /**
     * Shared by reference with payAdapter, so initData clears and refills it rather than replacing
     * it.
     */
    private List<PayTypeBean> payList = new ArrayList<>();
    /**
     * Pay type sent as pay_type; set to the first grid entry in initData and replaced on each grid
     * tap.
     */
    private PayTypeBean item;
    private MessageBean messageBean;

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        if (11072 == eventbusBean.getType()) {
            messageBean = (MessageBean) eventbusBean.getObj();
            // Unlike RejectFragment, a null message does not reach initData.
            if (messageBean != null) {
                initData();
            }
        }
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing 0 routes through the confirmation dialog rather than posting the back
                // event directly.
                doBack(0);
            }
        });
        mTopBar.setTitle(getString(R.string.reject_order));
    }

    @Override
    protected void initView() {
        // initUI runs first so both adapters exist when initData notifies them; with no message
        // yet, initData returns early.
        regEvent = true;
        initUI();
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_reject_money;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    protected String getCurentPageName() {
        return null;
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        // A tap that ClickUtil reports as a double click is dropped, so one press sends one
        // request.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        reject();
    }

    // A non-zero value leaves right away; zero asks for confirmation first.
    private void doBack(int isSure) {
        if (isSure != 0) {
            // Posts an event of type 10028 with an empty payload.
            EventBus.getDefault().post(new BaseEventbusBean<>(10028, ""));
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        CustomSureDialog dialog = new CustomSureDialog(mActivity);
        // Touches outside do not dismiss the dialog; the cancel callback below does nothing in
        // this fragment, so only the sure button posts the back event.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("");
        dialog.setMsg(getString(R.string.cancel_refund_msg));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setSureText(getString(R.string.confirm));
        dialog.setShowCancel(true);
        dialog.setShowIvCancel(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // Passes 1 so the dialog is not shown a second time and the back event is posted.
                doBack(1);
            }

            @Override
            public void onClickCancel() {

            }
        });

        dialog.show();
    }

    private void initUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);

        mAdapter = new TagAdapter<NoteItemBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean bean) {
                CheckBox view = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_reject_tag, flowReject, false);
                view.setText(bean.getContent());
                view.setChecked(clickPos == position);
                return view;
            }
        };

        flowReject.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single choice: every tag is redrawn against the new clickPos, so only the tapped
                // one stays checked.
                clickPos = position;
                mAdapter.notifyDataChanged();
                return true;
            }
        });

        flowReject.setAdapter(mAdapter);

        payAdapter = new PayTypeAdapter(mActivity, payList, true);
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped entry as the pay type to send; nothing else changes here.
                item = payList.get(position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(payAdapter);
    }

    private void initData() {
        if (messageBean == null) {
            return;
        }

        itemText1.setText(StringUtils.formatMoneyNoPre(messageBean.getInput_content().getPay_price()));
        itemText2.setText(StringUtils.getStringText(messageBean.getOrder_show_id()));

        DictBean dictBean = SPUtil.getDictBean();
        // If the dictionary or its reject group is missing, the previous reasons stay in the list.
        if (dictBean != null && dictBean.getReject() != null) {
            mList.clear();
            mList.addAll(dictBean.getReject().getList());

        }
        // Preselects the first reason and keeps clickPos within the bounds of the reloaded list.
        clickPos = 0;
        if (mAdapter != null) {
            mAdapter.notifyDataChanged();
        }

        payList.clear();
        // The list always ends up with this single entry, so pay_type is 28 unless another entry
        // is added here.
        payList.add(new PayTypeBean(28, R.mipmap.xianjin, true, getString(R.string.bill_Cash)));
        if (null != payAdapter) {
            payAdapter.notifyDataSetChanged();
        }
        // item is set after the list is refilled, so reject has a pay type whenever it gets past
        // its messageBean check.
        item = payList.get(0);
    }

    private void reject() {
        if (messageBean == null) {
            return;
        }

        String orderID = messageBean.getOrder_show_id();

        Map<String, Object> req = new HashMap<>();
        // With no reasons loaded, the request goes out without reject_reason_id and reject_reason.
        if (mList.size() > 0) {
            NoteItemBean bean = mList.get(clickPos);
            req.put("reject_reason_id", bean.getId());
            req.put("reject_reason", bean.getContent());
        }
        // item is non-null here because messageBean only becomes non-null through the event that
        // also runs initData.
        req.put("pay_type", item.getType());
        req.put("order_id_show", orderID);
        // course_input is "4" here and "1" in RejectFragment, on the same receiptOrder call.
        req.put("course_input", "4");
        req.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
            @Override
            public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService service) {
                return service.receiptOrder(req);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // Any positive code counts as success; there is no follow-up request, unlike
                // RejectFragment.
                if (obj.getCode() > 0) {
                    doBack(1);
                    EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/reject/success/fragment"));

                    Bundle bundle = new Bundle();
                    // The bundle under type 11073 carries the whole message as K_ORDER_ID, the pay
                    // type entry as K_PAY_TYPE_LIST and the response data as K_HIDE_BOTTOM_BTN.
                    bundle.putSerializable("K_ORDER_ID", messageBean);
                    bundle.putSerializable("K_PAY_TYPE_LIST", item);
                    bundle.putSerializable("K_HIDE_BOTTOM_BTN", obj.getData());
                    EventBus.getDefault().post(new BaseEventbusBean<>(11073, bundle));
                } else {
                    // On zero or a negative code, the server's message is shown and no back event
                    // is posted.
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete directly so the HUD shown in onStart is hidden on failure as
                // well.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }
}
