/*
 * Lets the user pick a delivery service for a takeaway order and sends the order out for delivery,
 * optionally printing afterwards. onCreateView reads the order id and order object from the
 * arguments and binds views. initTitle and initView then set up the back button, the header
 * styling and a single-choice list of delivery services loaded from stored dictionary data. A
 * confirm click calls toDelivery and signals return, while a next click chains toDelivery,
 * printconsumer and, for merchant billing, printinvoice, each step started from the previous one's
 * success callback. These steps share the selected Dict, the order, dep_id and payType.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 选择外卖类型
 */
@Route(path = "/start/running/fragment")
public class StartRunningFragment extends BaseVcFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so they are usable only in between.
     */
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_next)
    TextView itemNext;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can release the view references. It
     * is nulled there so the bindings are not released twice.
     */
    Unbinder unbinder;
    /**
     * 当前部门ID
     */
    private int dep_id;
    /**
     * 订单ID
     */
    private String order_id_show;

    /**
     * Pay type text derived from the order in onCreateView and sent only with printinvoice. It
     * stays null when no order argument was given.
     */
    private String payType;

    /**
     * Created in initRecyclerView over mList, so it shows the same Dict objects whose checked
     * flags the click listener changes.
     */
    private DictCheckAdapter mAdapter = null;
    /**
     * 可选的配送方式
     */
    private List<Dict> mList = new ArrayList<>();

    /**
     * 之前选择的
     */
    private int oldSelectedPosition = 0;
    /**
     * The Dict whose id startDly sends as delivery_type. It is kept in step with
     * oldSelectedPosition.
     */
    private Dict curentSelect = null;


    /**
     * Set in initTitle and used by initRecyclerView and the toasts, so initTitle has to run before
     * initView.
     */
    private MainActivity mActivity = null;

    /**
     * Order passed in under K_ORDER_TYPE. startDly reads the addresses, contact name, mobile and
     * notes from it.
     */
    private TakeAwayOrderResponse curentOrder =null;

    @Override
    protected String getCurentPageName() {
        // Returns null, so no page name is supplied to the base class.
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        /**
         * 左上角返回键
         */
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the right-side sheet through the activity rather than popping this
                // fragment.
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.start_running));

        // dep_id stays 0 when no current department is stored, and it is sent as is to
        // printconsumer and printinvoice.
        if (SPUtil.getCurentDept() != null) {
            dep_id = SPUtil.getCurentDept().getDep_ID();
        }
    }

    @Override
    protected void initView() {
        initQMUI();
        initRecyclerView();
    }

    /**
     * desc   : 初始化列表
     */

    private void initRecyclerView() {

        // Clearing first keeps the list from doubling if the view is set up again.
        mList.clear();
        List<Dict> tmpList = SPUtil.getDictByKey("KEY_DICT_RUNNING_SERVICE");
        if (tmpList != null) {
            mList.addAll(tmpList);
        }

        // The first entry is checked by default, so a confirm click without touching the list
        // sends the first service.
        oldSelectedPosition = 0;
        curentSelect = mList.get(oldSelectedPosition);
        curentSelect.setChecked(true);

        mAdapter = new DictCheckAdapter(mActivity, mList);
        /**
         * recyclerview子控件点击事件
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Dict t = mList.get(position);
                if (t == null) {
                    return;
                }


                // Only the check control changes the selection: the old entry is unchecked, the
                // new one is checked and its position is remembered. For example, with 0 checked,
                // tapping 2 leaves only 2 checked and oldSelectedPosition at 2. Tapping the row
                // that is already checked unchecks and rechecks the same entry.
                if (view.getId() == R.id.item_check) {
                    mList.get(oldSelectedPosition).setChecked(false);
                    t.setChecked(true);
                    oldSelectedPosition = position;
                    curentSelect = t;
                    if (mAdapter != null) {
                        // A full refresh redraws both the old and the new row in one call.
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

        });

        /**
         * 填充表格数据
         */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

    }


    private void initQMUI() {
        // The header gets no corner radius and a stronger shadow alpha of 0.3, while the item card
        // uses the rounded radius and a faint 0.08 alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_start_running;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read before the base view is created, so order_id_show, curentOrder and
        // payType are set before binding.
        Bundle bundle = getArguments();
        if (bundle != null) {
            order_id_show = bundle.getString("K_ORDER_ID");
            curentOrder = (TakeAwayOrderResponse) bundle.getSerializable("K_ORDER_TYPE");
            if(curentOrder != null){
                payType = PayType.getDlyPayTypeStr(curentOrder.getPay_type());
            }
        }




        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the root returned by super.onCreateView makes the @BindView ids resolve within
        // this fragment's own layout.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({R.id.item_confirm, R.id.ll_bottom_title_menu,R.id.item_next})
    public void onViewClicked(View view) {
        // ClickUtil filters repeated taps on the same view, so a quick double tap does not send
        // toDelivery twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            // The bottom menu and confirm share tag 0, which delivers and then returns. Next uses
            // tag 1, which delivers and then prints.
            case R.id.ll_bottom_title_menu:
            case R.id.item_confirm:
                startDly(0);
                break;

            case R.id.item_next:
                startDly(1);
                break;
        }
    }


    private void myBackPressed() {
        // Return is signalled by posting event 10067 with an empty payload instead of calling the
        // activity.
        EventBus.getDefault().post(new BaseEventbusBean<String>(10067, ""));

    }



    private void startDly(int tag) {

        Map<String, Object> mParameters = new HashMap<>();

        // delivery_type is the selected dictionary entry's id. The contact name and mobile are
        // each sent twice, under nick_name/phone and under cust_concat_name/cust_concat_mobile.
        mParameters.put("delivery_type", curentSelect.getId());//快递方式字典表（下单）
        mParameters.put("order_id_show", order_id_show);//外卖id
        mParameters.put("dep_address", StringUtils.getStringText(curentOrder.getDep_address()));//外卖商家地址
        mParameters.put("cust_address",StringUtils.getStringText( curentOrder.getCust_address()));//送达地址

        mParameters.put("nick_name", StringUtils.getStringText(curentOrder.getCust_concat_name()));
        mParameters.put("phone", StringUtils.getStringText(curentOrder.getCust_concat_mobile()));

        mParameters.put("notes", StringUtils.getStringText(curentOrder.getNotes()));
        mParameters.put("cust_concat_name", StringUtils.getStringText(curentOrder.getCust_concat_name()));
        mParameters.put("cust_concat_mobile", StringUtils.getStringText(curentOrder.getCust_concat_mobile()));
        mParameters.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(mParameters, "toDelivery", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                // The HUD opened here is closed in onComplete, which onError also calls, so the
                // HUD closes on failure as well.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // A code of 1 or more counts as success. Anything lower shows the server message
                // and leaves the screen open.
                if (baseObj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.start_dly));

                    // Two events are posted with code 11036, one with payload 5 and one with
                    // payload 6, so subscribers to each payload are notified.
                    EventBus.getDefault().post(new BaseEventbusBean<Integer>(11036, 5));

                    EventBus.getDefault().post(new BaseEventbusBean<Integer>(11036, 6));


                    // With tag 1 the screen stays open and the consumer print follows. With tag 0,
                    // return is signalled right away.
                    if (tag == 1) {
                        printMakeOrder(order_id_show);
                    } else {
                        myBackPressed();
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    private void printMakeOrder(String order_id_show) {

        Map<String, Object> mParameters = new HashMap<>();
        /**
         * 部门ID
         */

        mParameters.put("dep_id", dep_id);
        /**
         * 订单id
         */
        mParameters.put("order_id_show", order_id_show);
        mParameters.put("token", SPUtil.getToken());

        // Called only after a successful toDelivery, so this print is for an order already sent
        // for delivery. No HUD is shown for this step.
        HttpUtil.sendRequest2(mParameters, "printconsumer", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_tip_success));
                    // With merchant billing the invoice print follows and signals return itself.
                    // Otherwise return is signalled here.
                    if (PayType.isMerchantBill()) {
                        printinvoice(order_id_show);
                    } else {
                        myBackPressed();
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                    // A failed print still signals return, because the delivery step before it
                    // already went through.
                    myBackPressed();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network error only the timeout toast is shown. Here and in printinvoice,
                // return is posted only from onNextSuccess.
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * 打印发票
     */

    private void printinvoice(String order_id_show) {

        Map<String, Object> mParameters = new HashMap<>();

        mParameters.put("dep_id", dep_id);
        // payType, derived from the order's pay type in onCreateView, is the one parameter added
        // beyond those of printconsumer.
        mParameters.put("payType", payType);
        mParameters.put("order_id_show", order_id_show);
        mParameters.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(mParameters, "printinvoice", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_invoice_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
                // Return is signalled whatever the result code, which ends the next-click chain.
                myBackPressed();
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
