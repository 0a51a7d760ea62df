/*
 * Shows a reason picker for cancelling a takeaway order in the main activity's right-hand sheet,
 * then sends the cancellation to the server. onCreateView reads the order and order type from the
 * arguments before the views are bound. initView then fills the list from the stored cancel-reason
 * dictionary and preselects the first entry. Tapping a reason moves the check mark, and choosing
 * the last entry shows a free-text field whose text replaces the reason name. Both buttons call
 * cancelOrder; on success it posts events and either closes the sheet or sends a second request
 * that prints a cancellation slip listing the order's cart dish ids.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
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
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/cancel/takeaway/order/fragment")
public class CancelTakeAwayOrderFragment extends BaseVcFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;

    Unbinder unbinder;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    private DictCheckAdapter mAdapter = null;

    /**
     * Reason list shown by the adapter; click positions index straight into it, and its last entry
     * is treated as the "other" reason.
     */
    private List<Dict> mList = new ArrayList<>();

    /**
     * Position of the checked reason, used to uncheck it when another is tapped; starts at 0 to
     * match the preselected first entry.
     */
    private int oldSelectedPosition = 0;

    // 是否显示其他原因
    private boolean showOtherReason = false;

    /**
     * Reason whose id is sent on cancel; it is set only when the dictionary list is not empty.
     */
    private Dict curentSelect = null;
    /**
     * Display order id, sent as order_id_show in both the cancel and the print request; stays
     * empty when no order comes in the arguments.
     */
    private String orderId="";
    /**
     * Overwritten from the arguments, where a missing key gives 0; the initial 2 is kept only when
     * there is no arguments bundle.
     */
    private int orderType=2;

    private MainActivity mActivity = null;
    /**
     * Order passed under the K_ORDER_ID key; printCancel reads its dish data to build the slip.
     */
    TakeAwayOrderResponse item;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cancel_takeaway_order;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The cast ties this fragment to MainActivity, whose hideRightFragmentSheet closes the
        // page from the back button and after a successful cancel or print.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.cancel_order));
    }

    @Override
    protected void initView() {
        initQMUI();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Clearing first stops a repeated initView from listing every reason twice.
        mList.clear();

        // 原因字典值
        List<Dict> dictList = SPUtil.getDictByKey("KEY_DICT_CANCEL_ORDER_REASON");
        if (dictList != null)
            mList.addAll(dictList);

        // Preselecting the first reason means a confirm without any tap still sends that reason.
        oldSelectedPosition = 0;
        if (!mList.isEmpty()) {
            curentSelect = mList.get(oldSelectedPosition);
            curentSelect.setChecked(true);
        }

        mAdapter = new DictCheckAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final Dict item = mList.get(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.item_check) {

                    // The old row is unchecked before the new one is checked, so only the tapped
                    // row stays marked; notifyDataSetChanged then redraws both.
                    mList.get(oldSelectedPosition).setChecked(false);
                    item.setChecked(true);
                    oldSelectedPosition = position;
                    curentSelect = item;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // 选中了其他
                    if (item.getId().equals(mList.get(mList.size() - 1).getId())) {
                        showOtherReason = true;
                    } else {
                        showOtherReason = false;
                    }
                    showOtherReasonLayout();
                }
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        // Applies the starting state: showOtherReason is false, so the text field is hidden until
        // "other" is picked.
        showOtherReasonLayout();
    }

    private void showOtherReasonLayout() {
        llReason.setVisibility(showOtherReason ? View.VISIBLE : View.GONE);
    }

    private void initQMUI() {
        // The flat header gets zero corner radius and a stronger shadow alpha (0.3) than the
        // rounded card below it (0.08).
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation,
                0.3F);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
                0.08F);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle extras = getArguments();
        if (extras != null) {
            // K_ORDER_ID carries the whole serialized order, and the shown id is taken from it.
            item = (TakeAwayOrderResponse) extras.getSerializable("K_ORDER_ID");
            if (item!=null)
               orderId = item.getOrder_id_show();
            orderType = extras.getInt("K_ORDER_TYPE",0);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Reason text from the last cancel; printCancel sends it as dish_reson, so cancelOrder must
     * set it first.
     */
    String reason="";
    @OnClick({R.id.item_confirm, R.id.cancel_print})
    public void onViewClicked(View view) {

        // Returns early when ClickUtil reports a double click on this view, so one press sends one
        // cancel request.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.cancel_print:
                // The print button passes 1 so a successful cancel goes on to printCancel; confirm
                // passes 0 and only closes the sheet.
                cancelOrder(1);
                break;
            case R.id.item_confirm:
                cancelOrder(0);
                break;
        }
    }

    /**
     * 取消订单；tag 为 0 时关闭页面，否则打印取消小票
     **/
    private void cancelOrder(int tag) {
        // The typed text is read even while the field is hidden, but it is only sent when "other"
        // is chosen.
        reason = etContent.getText().toString().trim();
        // With "other" chosen, an entry that is empty after trimming stops here with a warning,
        // and no request is sent.
        if (showOtherReason && StringUtils.isEmpty(reason)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_reason));
            return;
        }

        Map<String, String> map = new HashMap<>();
        if (showOtherReason) {
            map.put("exception_note", reason);
        } else {
            // For a listed reason the dictionary name is sent and also kept in reason for the
            // print request.
            reason = curentSelect.getName();
            map.put("exception_note", curentSelect.getName());
        }
        // The id is sent in both cases, so "other" sends the last entry's id together with the
        // typed text.
        map.put("exception_note_id", curentSelect.getId());

        map.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        map.put("order_id_show", orderId);
        map.put("rec_sts", "11");// 订单状态
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "cancelOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // A code of 1 or more counts as success; anything lower shows the server's message
                // instead.
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.cancel_success));
                    // 发送 EventBus 事件
                    EventBus.getDefault()
                            .post(new BaseEventbusBean<>(11036, orderType));
                    // Two events with the same code are posted, one carrying this order's type and
                    // one carrying 11, so subscribers that check either value receive one.
                    EventBus.getDefault()
                            .post(new BaseEventbusBean<>(11036, 11));
                    // On the print path the sheet stays open; printCancel closes it once printing
                    // succeeds.
                    if (tag == 0) {
                        mActivity.hideRightFragmentSheet();
                    }else {
                        printCancel();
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
            }
        });
    }

    /*
     打印取消订单小票
     */
    private void printCancel(){
        // Builds a comma-separated list of cart dish ids; dishes with cart ids 5 and 9 give "5,9",
        // because a comma is added only once the builder already holds text.
        StringBuilder dishIds = new StringBuilder();
        if (item!=null&&item.getDish_data() != null) {

            // Values are first copied into a list in the map's iteration order, then joined.
            Iterator<Map.Entry<String, DishBean>> entries = item.getDish_data().entrySet().iterator();
            List<DishBean> dishBeans = new ArrayList<>();
            while (entries.hasNext()) {

                Map.Entry<String, DishBean> entry = entries.next();
                String key = entry.getKey();
                DishBean dishBean = entry.getValue();
                dishBeans.add(dishBean);
            }
            for (DishBean dishBean : dishBeans) {

                if (StringUtils.isNotEmpty(dishIds.toString())) {
                    dishIds.append(",");
                }
                dishIds.append(dishBean.getDish_id_cart());

            }

        }else{
            mActivity.hideRightFragmentSheet();
        }

        Map<String, String> map = new HashMap<>();
        map.put("order_id_show", orderId);
        map.put("dish_id_cart", dishIds.toString());
        // order_type "4" is sent as is, and the reason saved by cancelOrder goes along with the
        // same order id and token as the cancel request.
        map.put("order_type", "4");
        map.put("dish_reson", reason);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "printOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The progress HUD is shown only for the print request; onComplete hides it.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_cancel_success));
                    // The sheet closes only after a successful print; on failure it stays open and
                    // shows the server's message.
                    mActivity.hideRightFragmentSheet();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called directly so the HUD shown in onStart is also hidden after
                // an error.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }
}
