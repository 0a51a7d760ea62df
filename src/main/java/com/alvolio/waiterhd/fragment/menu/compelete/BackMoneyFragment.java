/*
 * Lets a waiter refund money on a completed order by showing the order total, a grid of refund
 * channels, a reason picker and, for the dish-return and comp-dish reasons, a list of dishes with
 * per-dish refund amounts. The order arrives as event 11013, which requests the pay types again;
 * their reply rebuilds the channel grid and resets the form through initData. Edits to dish
 * amounts recompute the totals through mHandler after a 500 ms delay. The confirm handler
 * validates the form, writes the amount, reason and returned dishes onto the shared order detail
 * object, and posts events that open the refund screen for the chosen channel. Event 11012 with
 * requestType 1 later sends the refund through save, which reads those stored values back when it
 * builds the success screen.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.BackDishListAdapter;
import com.alvolio.waiterhd.adapter.PayTypeAdapter;
import com.alvolio.waiterhd.base.bean.BackMoneySuccessBean;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.BackMoneyItemChangeListener;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.DepIdRequest;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.PayTypeResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.PickerUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.waiterhd.widget.ItemSelectedView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under the same route path that goToBackMoneySuccess posts with event 10054. Most
 * communication with other screens goes through EventBus: this class posts route paths and
 * bundles, and it reacts to event types 11013, 11026 and 11012 in onEvent.
 */
@Route(path = "/money/back/fragment")
public class BackMoneyFragment extends BaseVcFragment {

    @BindView(R.id.item_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_recyclerView_back_dish)
    RecyclerView itemRecyclerViewBackDish;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;
    @BindView(R.id.item_total_amount)
    TextView itemTotalAmount;
    @BindView(R.id.item_total_back_dish)
    TextView itemTotalBackDish;
    @BindView(R.id.item_total_back_dish_amount)
    TextView itemTotalBackDishAmount;
    @BindView(R.id.item_back_money_amount)
    ItemSelectedAndInputDecimalView itemBackMoneyAmount;
    @BindView(R.id.select_back_money_reason)
    ItemSelectedView selectBackMoneyReason;
    @BindView(R.id.select_back_dish)
    ItemSelectedAndEditView selectBackDish;
    @BindView(R.id.ll_select_back_dish)
    LinearLayout llSelectBackDish;
    @BindView(R.id.ll_total_back_dish)
    LinearLayout llTotalBackDish;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    Unbinder unbinder;

    /**
     * Cast from getActivity in initTitle. onEvent and save return early while it is still null,
     * and it serves as the context for the adapters, the picker and the toasts.
     */
    private MainActivity mActivity;
    /**
     * Order being refunded, delivered by event 11013. The confirm handler writes the refund
     * amount, reason and returned dishes onto this same object, and save and goToBackMoneySuccess
     * read them back, so confirm has to run before save.
     */
    private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;
    /**
     * Position in payList of the highlighted channel. It stays -1 until setPayList or initData
     * picks position 0.
     */
    private int selectIndex = -1;//当前已选中的索引
    private boolean isFromDeviceList = false;
    /**
     * Order total set by initData. The confirm handler rejects any refund larger than this.
     */
    private float totalMoney = 0;//原金额
    /**
     * Cleared by initData and set by the reason picker; the confirm handler refuses to continue
     * while it is empty.
     */
    private String reason = "";//退款原因 汉字
    /**
     * Reasons 30 and 31 require selected dishes in getWaringBackDish and set is_give_dish in save,
     * and 32 sets unusual_refund; -1 means no reason has been picked.
     */
    private int reasonId = -1;//退款原因 id
    /**
     * Built together with backReasonList in initDict and kept in the same order, so a picker
     * position indexes both lists.
     */
    private List<String> backReason = new ArrayList<>();//退钱原因数据源
    private List<NoteItemBean> backReasonList = new ArrayList<>();//退钱原因数据源(有id)
    /**
     * Created in initRecycleView and shared with mAdapter, so setPayList clears and refills it in
     * place. It must exist before the pay-type reply arrives, or payList.clear would fail.
     */
    private List<PayTypeBean> payList = null;//界面上的数据源
    private PayTypeAdapter mAdapter = null;
    private BackDishListAdapter mBackDishListAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and ButterKnife then binds the annotated view fields
        // against it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending recalculation messages are removed so that resetTotalBackMoney cannot run
        // against unbound views once the view is gone.
        unbinder.unbind();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        // The back arrow does nothing locally; it only posts event 10032 with an empty payload.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.back_money));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // Order matters here: initRecycleView creates payList before getPayType can deliver a
        // reply into setPayList, and initBackDishRecycleView replaces mSelectList with the
        // instance its adapter holds.
        initRecycleView();
        initBackDishRecycleView();
        // Fills the two reason lists from the cached dictionary. If nothing is cached, the picker
        // opens with no entries.
        initDict();
        getPayType();
        selectBackMoneyReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap inside ClickUtil's double-click window is ignored, so the picker
                // opens only once.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                PickerUtils.showBotomPicker(mActivity, itemDecContent, backReason, reason, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String value, int position) {
                        // Picking the reason that is already chosen changes nothing, which leaves
                        // the dish panel and the amount field as they are.
                        if (value.equals(reason)) {
                            return;
                        }
                        reason = value;
                        // position also indexes backReasonList, because initDict built backReason
                        // from it in the same order.
                        NoteItemBean noteItemBean = backReasonList.get(position);
                        reasonId = noteItemBean.getId();
                        // Reasons 30 and 31 open the dish panel with their own labels and reset
                        // the refund amount to 0.00, after which the total comes from the per-dish
                        // amounts. Any other reason hides the panel but keeps both the selected
                        // dishes and the amount typed so far.
                        if (reasonId == 30) {
                            llSelectBackDish.setVisibility(View.VISIBLE);
                            selectBackDish.setName(getString(R.string.select_back_dish));
                            itemTotalBackDish.setText(getString(R.string.total_back_dish));
                            itemBackMoneyAmount.setValue("0.00");
                        } else if (reasonId == 31) {
                            llSelectBackDish.setVisibility(View.VISIBLE);
                            selectBackDish.setName(getString(R.string.select_zeng_dish));
                            itemTotalBackDish.setText(getString(R.string.total_zeng_dish));
                            itemBackMoneyAmount.setValue("0.00");
                        } else {
                            llSelectBackDish.setVisibility(View.GONE);
                        }
                        if (selectBackMoneyReason != null) {
                            selectBackMoneyReason.setValue(reason);
                        }
                    }
                });
            }
        });
        selectBackDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Posts the dish-selection route first, then a bundle holding the title, the
                // current dish list with its selection flags, and the order detail.
                EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/select/back/dish/fragment"));
                Bundle bundle = new Bundle();
                bundle.putString("K_CURENT_TITLE", getString(R.string.select_back_dish_title));
                bundle.putSerializable("K_CURENT_DISH", (Serializable) mSelectList);
                bundle.putSerializable("K_OEDER_DETAIL", mCompleteOrderDetailResponse);
                EventBus.getDefault().post(new BaseEventbusBean<>(11027, bundle));
            }
        });
    }

    private void initQMUI() {//顶部布局
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    private void initBackDishRecycleView() {
        // A new list replaces the field's initial one, and the adapter holds this instance. Later
        // updates therefore mutate mSelectList with clear/addAll instead of reassigning it.
        mSelectList = new ArrayList<>();
        mBackDishListAdapter = new BackDishListAdapter(mActivity, mSelectList);
        itemRecyclerViewBackDish.setLayoutManager(new LinearLayoutManager(mActivity));
        mBackDishListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting a row only unselects the dish and clears its refund amount. The
                    // entry stays in mSelectList, and the totals are recomputed immediately.
                    case R.id.btn_del:
                        if (mSelectList.size() > 0) {
                            if (mSelectList.get(position) != null) {
                                mSelectList.get(position).setSelected(false);
                                mSelectList.get(position).setBack_money_amount("");
                                notifyBackData();
                            }
                        }
                        break;
                }
            }
        });
        mBackDishListAdapter.setBackMoneyItemChangeListener(new BackMoneyItemChangeListener() {
            // onChange schedules message 0 for 500 ms later and onTextChanged cancels any pending
            // one, so a recalculation runs only if no text change arrives in between.
            @Override
            public void onChange() {
                //改变后 延迟重新计算金额
                mHandler.sendEmptyMessageDelayed(0, 500);
            }

            @Override
            public void onTextChanged() {
                mHandler.removeMessages(0);
            }
        });
        itemRecyclerViewBackDish.setAdapter(mBackDishListAdapter);
        itemRecyclerViewBackDish.setNestedScrollingEnabled(false);
    }

    /**
     * 重新计算 刷新数据
     */
    private void notifyBackData() {
        // Totals are computed first, then the adapter redraws rows whose selection or amount
        // changed.
        resetTotalBackMoney();
        if (mBackDishListAdapter != null) {
            mBackDishListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums only selected dishes: their count, their full value as price × selected quantity, and
     * their entered refund amounts. Example: dishes at 12.50 × 2 and 8.00 × 1 with refunds "10"
     * and "8" give a dish total of 33.00 and a refund of 18.00.
     */
    private void resetTotalBackMoney() {
        float totalDishAmount = 0;//总菜品金额
        int totalBackDish = 0;//选中的退菜数量
        float backDishTotlaPrice = 0;//总退菜金额
        if (mSelectList.size() > 0) {
            for (DishBean bean : mSelectList) {
                if (bean.isSelected()) {
                    totalBackDish += 1;
                    totalDishAmount += bean.getDish_price() * bean.getSelectedNum();
                    // Each entered amount is formatted by formatMoneyNoPre and then parsed by
                    // formatMoneyFloat before it is added, so the raw text is normalised to a
                    // money value first.
                    backDishTotlaPrice += StringUtils.formatMoneyFloat(StringUtils.formatMoneyNoPre(bean.getBack_money_amount()));
                }
            }
        }
        itemTotalBackDishAmount.setText(StringUtils.formatMoneyNoPre(totalDishAmount));
        // Overwrites whatever was typed in the refund field, so with a dish reason the refund
        // amount becomes the sum of the per-dish amounts from the latest recalculation.
        itemBackMoneyAmount.setValue(StringUtils.formatMoneyNoPre(backDishTotlaPrice));
        // The summary row shows only when at least one dish is selected. An empty list gives 0.00
        // for both totals and hides the row.
        llTotalBackDish.setVisibility(totalBackDish > 0 ? View.VISIBLE : View.GONE);
    }

    private void getPayType() {
        // Without stored waiter info, no request is made and the channel grid stays as it was.
        LoginResponse loginResponse = SPUtil.getLoginInfo();
        if (loginResponse == null || loginResponse.getWaiter_info() == null) {
            return;
        }
        // The request is scoped to the current department taken from SPUtil.
        final DepIdRequest request = new DepIdRequest(SPUtil.getCurentDept().getDep_ID());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PayTypeResponse>>() {
            @Override
            public Observable<BaseObj<List<PayTypeResponse>>> selectM(ApiService apiService) {
                return apiService.getPayType(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PayTypeResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown here is hidden in onComplete, which onError also calls.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PayTypeResponse>> model) {
                L.d("成功返回数据" + model.getData());
                // Only code 1 counts as success. An empty list leaves the grid and the form
                // untouched; otherwise the grid is rebuilt and initData resets the form for the
                // loaded order.
                if (model.getCode() == 1) {
                    // Kept in a field because the confirm handler looks up extra channels in it by
                    // index.
                    allList = model.getData();
                    if (allList == null || allList.isEmpty()) {
                        return;
                    }
                    setPayList(allList);
                    initData();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called explicitly so the HUD is also hidden after a failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Positions 0–3 of the server list are fixed channels (cash, bank card, scan, e-wallet). Each
     * is added only if the waiter holds its permission and its e_wallet JSON is neither empty nor
     * "[]". Every PayTypeBean takes its index in allList as its type, and the confirm handler
     * dispatches on that type.
     */
    private void setPayList(List<PayTypeResponse> allList) {
        payList.clear();
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_CASH.getKey())) {
            if (allList.size() > 0 && StringUtils.isNotEmpty(allList.get(0).getE_wallet()) && !"[]".equals(allList.get(0).getE_wallet())) {
                //现金
                payList.add(new PayTypeBean(0, allList.get(0).getSort_id(), true, allList.get(0).getName()));
            }
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_BANK_CARD.getKey())) {
            if (allList.size() > 1 && StringUtils.isNotEmpty(allList.get(1).getE_wallet()) && !"[]".equals(allList.get(1).getE_wallet())) {
                //银行卡
                payList.add(new PayTypeBean(1, allList.get(1).getSort_id(), true, allList.get(1).getName()));
                // The bank-card, scan and e-wallet target lists are parsed here for the confirm
                // handler; the cash channel needs no list.
                bankCardBeanList = JSON.parseArray(allList.get(1).getE_wallet(), EWalletBean.class);
            }
        }
        // The scan channel is labelled with the local refund string instead of the server-supplied
        // name.
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_SCAN.getKey())) {
            if (allList.size() > 2 && StringUtils.isNotEmpty(allList.get(2).getE_wallet()) && !"[]".equals(allList.get(2).getE_wallet())) {
                //扫码
                payList.add(new PayTypeBean(2, allList.get(2).getSort_id(), true, getString(R.string.scan_back_money)));
                scanWalletBeanList = JSON.parseArray(allList.get(2).getE_wallet(), EWalletBean.class);
            }
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_E_WALLET.getKey())) {
            if (allList.size() > 3 && StringUtils.isNotEmpty(allList.get(3).getE_wallet()) && !"[]".equals(allList.get(3).getE_wallet())) {
                //电子钱包
                payList.add(new PayTypeBean(3, allList.get(3).getSort_id(), true, allList.get(3).getName()));
                eWalletBeanList = JSON.parseArray(allList.get(3).getE_wallet(), EWalletBean.class);
            }
        }

        // Entries from index 4 onward need no permission. Each is added with its index as its
        // type, unless its id is 111 or its e_wallet is empty or "[]". Example: in a 6-entry list
        // whose index 5 has id 111, only index 4 can be added, with type 4.
        if (allList.size() > 4) {
            for (int i = 4; i < allList.size(); i++) {
                if (allList.get(i).getId() != 111) {//排除赊账
                    if (StringUtils.isNotEmpty(allList.get(i).getE_wallet())) {
                        if (!"[]".equals(allList.get(i).getE_wallet())) {
                            payList.add(new PayTypeBean(i, allList.get(i).getSort_id(), true, allList.get(i).getName()));
                        }
                    }
                }
            }
        }
        //设置默认选项
        if (payList.size() > 0) {
            // Highlights the first shown channel. The payType field is set only by initData or by
            // a tap.
            selectIndex = 0;
            payList.get(selectIndex).setSelected(true);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        // Event 11013 carries the order detail bundle. The pay types are requested again so that
        // initData runs with this order once they arrive; if getPayType skips the request for lack
        // of login info, the form is not filled.
        if (11013 == type) {
            //设置订单金额
            if (mActivity == null) {
                return;
            }
            if (baseEventbusBean.getObj() == null || baseEventbusBean.getObj() == "") {
                return;
            }
            Bundle bundle = (Bundle) baseEventbusBean.getObj();
            if (bundle != null) {
                mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.get("K_OEDER_DETAIL");
                if (mCompleteOrderDetailResponse != null) {
                    //加载支付方式
                    getPayType();

                }
            }
        } else if (11026 == type) {
            if (mActivity == null) {
                return;
            }
            // Event 11026 replaces the dishes in place, which keeps the adapter's list instance,
            // and then recomputes the totals.
            List<DishBean> mSelectList = (List<DishBean>) baseEventbusBean.getObj();
            this.mSelectList.clear();
            this.mSelectList.addAll(mSelectList);
            notifyBackData();
        } else if (11012 == type) {
            if (baseEventbusBean.getObj() == null || baseEventbusBean.getObj() == "") {
                return;
            }
            Bundle bundle = (Bundle) baseEventbusBean.getObj();
            if (bundle != null) {
                int payType = bundle.getInt("payType", 0);//支付方式
                int requestType = bundle.getInt("requestType", 0);
                int isTakeAwary = bundle.getInt("isTakeAwary", 4);
                if (requestType == 1) {
                    save(payType);
                }
            }
        }
    }

    /**
     * Returns early while no order is loaded, for example when the pay types arrive before any
     * event 11013.
     */
    private void initData() {
        if (mCompleteOrderDetailResponse == null) {
            return;
        }
        // Loads the total, rebuilds the dish list from the order, and clears the reason, the dish
        // panel and the selected channel, so choices from an earlier refund do not carry over.
        totalMoney = mCompleteOrderDetailResponse.getTotal_price();
        itemTotalAmount.setText(StringUtils.formatMoneyNoPreWithRegx(totalMoney));
        initSelectDishs();
        notifyBackData();
        reason = "";//退款原因 汉字
        reasonId = -1;//退款原因 id
        llSelectBackDish.setVisibility(View.GONE);
        if (selectBackMoneyReason != null) {
            selectBackMoneyReason.setValue(reason);
        }

        // The previous highlight is cleared before position 0 is chosen, and payType follows the
        // new selection.
        if (selectIndex >= 0) {
            payList.get(selectIndex).setSelected(false);
        }
        //设置默认选项
        if (payList.size() > 0) {
            selectIndex = 0;
            payList.get(selectIndex).setSelected(true);
            payType = payList.get(selectIndex).getType();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Puts every dish in the order into mSelectList and stamps each with its map key as cartKey,
     * so getReturnDish can rebuild a map with the same keys. A null dish_data leaves the list as
     * it was.
     */
    private void initSelectDishs() {
        if (mCompleteOrderDetailResponse.getDish_data() != null) {
            mSelectList.clear();
            Map<String, DishBean> dish_data = mCompleteOrderDetailResponse.getDish_data();
            for (Map.Entry<String, DishBean> item : dish_data.entrySet()) {
                String cartKey = item.getKey();
                DishBean dishBean = item.getValue();
                dishBean.setCartKey(cartKey);
                mSelectList.add(dishBean);
            }
            notifyBackData();
        }
    }

    /**
     * If any level is missing (no cached dictionary, no backdish group or no list), both reason
     * lists stay unchanged.
     */
    private void initDict() {
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null) {
            if (dictBean.getBackdish() != null) {
                if (dictBean.getBackdish().getList() != null) {
                    backReasonList.clear();
                    backReasonList.addAll(dictBean.getBackdish().getList());
                    backReason.clear();
                    for (NoteItemBean bean : backReasonList) {
                        backReason.add(bean.getContent());
                    }
                }
            }
        }
    }

    /**
     * Two-column grid of channels, backed by payList.
     */
    private void initRecycleView() {
        payList = new ArrayList<>();
        mAdapter = new PayTypeAdapter(mActivity, payList, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PayTypeBean payType = payList.get(position);
                if (payType == null) {
                    return;
                }
                // The tapped channel's type is stored even when it is already selected; only then
                // does the highlight move from selectIndex to the tapped position.
                BackMoneyFragment.this.payType = payType.getType();
                if (selectIndex == position) {
                    return;
                }
                payList.get(selectIndex).setSelected(false);
                selectIndex = position;
                payList.get(selectIndex).setSelected(true);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Refund targets for each channel, parsed from the server JSON in setPayList and passed to the
     * refund screens by the confirm handler.
     */
    private List<EWalletBean> eWalletBeanList = null;//电子余额列表
    private List<EWalletBean> bankCardBeanList = null;//银行卡
    private List<EWalletBean> scanWalletBeanList = null;//扫码支付
    /**
     * Raw channel list from getPayType. The confirm handler reads channels with a type above 3
     * from it by index.
     */
    List<PayTypeResponse> allList;
    /**
     * All order dishes together with their selection flags. The instance is shared with
     * mBackDishListAdapter, so it is changed only through clear/addAll.
     */
    private List<DishBean> mSelectList = new ArrayList<>();
    /**
     * Filled by getWaringBackDish with the selected dishes that passed validation, and turned into
     * the return_dish map on confirm.
     */
    private List<DishBean> mBackDishList = new ArrayList<>();//我们需要上传到后台的数据源
    //0：现金  1：银行卡  2：扫码  3：电子钱包  其余为后续追加的支付方式
    private int payType = -1;
    /**
     * Handles only what == 0, the delayed recalculation scheduled by the dish adapter's onChange.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //重新计算金额
                    resetTotalBackMoney();
                    break;
            }
        }
    };

    /**
     * Sends the refund. The amount is re-read from the input field, the returned dishes come from
     * the map the confirm handler stored on the order, and the reason id selects is_give_dish and
     * unusual_refund. Example: reason 31 sends is_give_dish "3" and unusual_refund "0".
     */
    private void save(int payType) {
        if (mActivity == null) {
            return;
        }
        float money = StringUtils.formatMoneyFloat(itemBackMoneyAmount.getEt_value().getText().toString().trim());
        final Map<String, Object> request = new HashMap<>();
        request.put("dept_id", mCompleteOrderDetailResponse.getDep_id());
        request.put("order_id", mCompleteOrderDetailResponse.getOrder_id_show());//订单号
        request.put("refund_price", money);//退款金额
        // The id is sent as a string, for example "30", or "-1" when no reason has been picked.
        request.put("refund_id", reasonId + "");//退款原因id
        request.put("refund_reason", reason);//退款原因
        request.put("refund_type", payType);//退款类型 例如现金 电子钱包
        request.put("return_dish", mCompleteOrderDetailResponse.getBackDishData());//退菜
        if (reasonId == 30) {
            request.put("is_give_dish", "2");//退菜
        } else if (reasonId == 31) {
            request.put("is_give_dish", "3");//优惠菜
        } else {
            request.put("is_give_dish", "");
        }
        request.put("unusual_refund", reasonId == 32 ? "1" : "0");//非正常退钱
        request.put("token", SPUtil.getToken());//token
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.backMoney(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> model) {
                L.d("成功返回数据" + model.getData());
                // Any code of 1 or more is success: the order detail is refreshed through event
                // 10014 and the success screen is opened. Any other code shows the server message.
                if (model.getCode() >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("K_ORDER_ID", mCompleteOrderDetailResponse.getOrder_id_show());
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<>(10014, bundle));//重启  订单详情  用于刷新状态
                    goToBackMoneySuccess(payType);
                } else {
                    ToastUtils.showTipsFail(mActivity, model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Called explicitly so the HUD is hidden after a failure as well.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Keys each dish by its cartKey, so a later dish with the same key replaces an earlier one. An
     * empty list gives an empty map.
     */
    private Map<String, DishBean> getReturnDish(List<DishBean> mBackDishList) {
        Map<String, DishBean> dishBeanMap = new HashMap<>();
        if (mBackDishList.size() > 0) {
            for (DishBean bean : mBackDishList) {
                dishBeanMap.put(bean.getCartKey(), bean);
            }
        }
        return dishBeanMap;
    }

    /**
     * Builds the same receipt as the overload below, but names the channel from the payType field:
     * the bank-card string for 1 and the wallet string for everything else.
     */
    private void goToBackMoneySuccess() {
        if (mCompleteOrderDetailResponse != null) {
            String payTypeName = getString(payType == 1 ? R.string.bank_card : R.string.wallet);
            BackMoneySuccessBean backMoneySuccessBean = new BackMoneySuccessBean(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getCanBackMoney()), StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getBackMoney()), payTypeName, mCompleteOrderDetailResponse.getBackReason());
            backMoneySuccessBean.setBackTime(TimeUtils.parsePrintTimeNow());//退款时间
            backMoneySuccessBean.setBackPerson(AidlUtil.getWaiterName());//退款人
            backMoneySuccessBean.setOrderId(StringUtils.getStringText(mCompleteOrderDetailResponse.getOrder_id_show()));//订单号
            backMoneySuccessBean.setDeptName(StringUtils.getStringText(mCompleteOrderDetailResponse.getDep_name()));
            backMoneySuccessBean.setOrderTime(TimeUtils.parsePrintTime(StringUtils.getStringText(mCompleteOrderDetailResponse.getCreate_time())));//下单时间
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/money/back/fragment"));//关闭当前pop界面
            EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/success/money/back/fragment"));//显示退钱成功界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("K_CURENT_BACK_MONEY_SUCCESS", backMoneySuccessBean);
            EventBus.getDefault().post(new BaseEventbusBean<>(11029, bundle));//通知成功界面显示数据
        }
    }

    /**
     * Builds the receipt from the values the confirm handler stored on the order (refundable
     * total, refund amount, reason) plus the current time and the waiter name. It then closes this
     * screen (10054), opens the success route (10031) and hands that route the bean (11029).
     */
    private void goToBackMoneySuccess(int payType) {
        if (mCompleteOrderDetailResponse != null) {
            // The channel name comes from PayType for the given type, with an empty string passed
            // as the second argument.
            String payTypeName = PayType.getPayTypeName(payType, "");
            BackMoneySuccessBean backMoneySuccessBean = new BackMoneySuccessBean(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getCanBackMoney()), StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getBackMoney()), payTypeName, mCompleteOrderDetailResponse.getBackReason());
            backMoneySuccessBean.setBackTime(TimeUtils.parsePrintTimeNow());//退款时间
            backMoneySuccessBean.setBackPerson(AidlUtil.getWaiterName());//退款人
            backMoneySuccessBean.setOrderId(StringUtils.getStringText(mCompleteOrderDetailResponse.getOrder_id_show()));//订单号
            backMoneySuccessBean.setDeptName(StringUtils.getStringText(mCompleteOrderDetailResponse.getDep_name()));
            backMoneySuccessBean.setOrderTime(TimeUtils.parsePrintTime(StringUtils.getStringText(mCompleteOrderDetailResponse.getCreate_time())));//下单时间
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/money/back/fragment"));//关闭当前pop界面
            EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/success/money/back/fragment"));//显示退钱成功界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("K_CURENT_BACK_MONEY_SUCCESS", backMoneySuccessBean);
            EventBus.getDefault().post(new BaseEventbusBean<>(11029, bundle));//通知成功界面显示数据
        }
    }

    /**
     * The confirm button and the bottom menu row run the same checks in order: amount present,
     * above zero, not above the order total, reason chosen, then the dish checks. The first
     * failure shows a warning and stops. Example: with a total of 50.00, an entry of 60 or 0 is
     * rejected, while 20 goes on to the reason check.
     */
    @OnClick({R.id.item_confirm, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_confirm:
            case R.id.ll_bottom_title_menu:
                String moneyStr = itemBackMoneyAmount.getEt_value().getText().toString().trim();
                if (StringUtils.isEmpty(moneyStr)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_total_back_money_amount));
                    return;
                }
                float money = StringUtils.formatMoneyFloat(moneyStr);
                if (money <= 0) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.total_back_money_amount_must_more_zero));
                    return;
                }
                if (money > totalMoney) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.total_back_money_amount_must_limit_total_amount));
                    return;
                }
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_back_money_reason));
                    return;
                }
                String warning = getWaringBackDish();
                if (StringUtils.isNotEmpty(warning)) {
                    ToastUtils.showTipsWarning(warning);
                    return;
                }
                // Stored on the order so the refund screens and save can read them back. The dish
                // map stays empty unless reason 30 or 31 passed validation.
                mCompleteOrderDetailResponse.setCanBackMoney(StringUtils.formatMoneyNoPre(totalMoney));
                mCompleteOrderDetailResponse.setBackMoney(StringUtils.formatMoneyNoPre(money));
                mCompleteOrderDetailResponse.setBackReason(reason);
                mCompleteOrderDetailResponse.setBackReasonId(reasonId);
                mCompleteOrderDetailResponse.setBackDishData(getReturnDish(mBackDishList));
                // Dispatches on payType: 0 opens cash refund with the amount and reason; 1 and 3
                // open the e-wallet screen with K_IS_TAKE_AWARY 1 or 4; 2 opens the scan screen;
                // above 3 parses that entry of allList and uses 5. For 1–3 and the extras, an
                // empty target list opens nothing and shows no message, and -1 matches no branch.
                if (payType == 0) {
                    // 去现金退款界面
                    EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/cash/back/money/fragment"));//显示 现金退款界面
                    Bundle bundle = new Bundle();
                    bundle.putString("K_CURENT_BACK_MONEY_AMOUNT", moneyStr);
                    bundle.putString("K_CURENT_BACK_MONEY_REASON", reason);
                    bundle.putInt("K_CURENT_BACK_MONEY_REASON_ID", reasonId);
                    bundle.putSerializable("K_OEDER_DETAIL", mCompleteOrderDetailResponse);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11028, bundle));//通知 现金退款界面 显示退款明细
                } else if (payType == 1) {
                    // 去银行卡退款界面
                    if (bankCardBeanList != null && bankCardBeanList.size() > 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/ewallet/fragment"));//显示 电子钱包退款界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("K_PAY_TYPE_LIST", (Serializable) bankCardBeanList);
                        bundle.putInt("K_CURENT_TYPE", 1);//1 是退款
                        bundle.putInt("K_IS_TAKE_AWARY", 1);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11030, bundle));//通知 电子钱包退款界面  显示退款明细
                    }
                } else if (payType == 2) {
                    // 去扫码退款界面
                    if (scanWalletBeanList != null && scanWalletBeanList.size() > 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/scan/receive/fragment"));//显示 扫码支付界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("K_PAY_TYPE_LIST", (Serializable) scanWalletBeanList);
                        bundle.putSerializable("K_OEDER_DETAIL", mCompleteOrderDetailResponse);
                        bundle.putInt("K_CURENT_TYPE", 1);//1 是退款
                        EventBus.getDefault().post(new BaseEventbusBean<>(11031, bundle));//通知 扫码支付界面  显示退款明细
                    }
                } else if (payType == 3) {
                    // 去电子钱包退款界面
                    if (eWalletBeanList != null && eWalletBeanList.size() > 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/ewallet/fragment"));//显示 电子钱包退款界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("K_PAY_TYPE_LIST", (Serializable) eWalletBeanList);
                        bundle.putInt("K_CURENT_TYPE", 1);//1 是退款
                        bundle.putInt("K_IS_TAKE_AWARY", 4);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11030, bundle));//通知 电子钱包退款界面  显示退款明细
                    }
                } else if (payType > 3) {
                    //后续追加的其他支付方式
                    PayTypeResponse payTypeResponse = allList.get(payType);
                    List<EWalletBean> list = JSON.parseArray(payTypeResponse.getE_wallet(), EWalletBean.class);
                    if (list != null && list.size() > 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/ewallet/fragment"));//显示 电子钱包退款界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("K_PAY_TYPE_LIST", (Serializable) list);
                        bundle.putInt("K_CURENT_TYPE", 1);//1 是退款
                        bundle.putInt("K_IS_TAKE_AWARY", 5);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11030, bundle));//通知 电子钱包退款界面  显示退款明细
                    }
                }
                break;
        }
    }

    /**
     * Returns the first problem as a message, or an empty string when the form may proceed. The
     * dish checks apply only to reasons 30 and 31: each selected dish needs an amount above zero
     * and no higher than price × selected quantity. Dishes that pass get tmp_dish_num and
     * dish_total_price set and are added to mBackDishList.
     */
    private String getWaringBackDish() {
        // Cleared on every call, so the list reflects only this validation. After a failed check,
        // it holds only the dishes that passed before the failure.
        mBackDishList.clear();
        int totalSelectNum = 0;//选中的退菜数量

        if (reasonId == 30 || reasonId == 31) {
            //退菜 或者 优惠  需要选中菜品
            if (mSelectList.size() > 0) {
                for (DishBean bean : mSelectList) {
                    if (bean.isSelected()) {
                        totalSelectNum += 1;
                        String desc = DishFormatUtils.getDesc(bean);
                        String dish_name = bean.getDish_name();
                        if (StringUtils.isEmpty(bean.getBack_money_amount())) {//退菜金额不可空
                            // The message names the dish together with its description when
                            // DishFormatUtils returns one, so rows of the same dish can be told
                            // apart.
                            dish_name = StringUtils.isNotEmpty(desc) ? String.format("%s-%s", dish_name, desc) : dish_name;
                            return String.format(getString(R.string.enter_back_money_amount_model), dish_name);
                        } else {
                            float back_money_amount = StringUtils.formatMoneyFloat(bean.getBack_money_amount());//退菜金额 不可负
                            if (back_money_amount <= 0) {
                                dish_name = StringUtils.isNotEmpty(desc) ? String.format("%s-%s", dish_name, desc) : dish_name;
                                return String.format("%s %s", dish_name, getString(R.string.back_money_amount_must_more_zero));
                            } else {
                                // Example: a dish at 15.00 with 2 selected caps its refund at
                                // 30.00, so 35 is rejected and 30 passes.
                                if (back_money_amount > bean.getDish_price() * bean.getSelectedNum()) {//退菜金额 不可超过
                                    dish_name = StringUtils.isNotEmpty(desc) ? String.format("%s-%s", dish_name, desc) : dish_name;
                                    return String.format("%s %s", dish_name, getString(R.string.back_money_amount_must_no_more_price));
                                }
                                bean.setTmp_dish_num(bean.getSelectedNum());
                                // dish_total_price is overwritten with the refund amount, not with
                                // the dish's value.
                                bean.setDish_total_price(StringUtils.formatMoneyFloat(bean.getBack_money_amount()));
                            }
                        }
                        mBackDishList.add(bean);
                    }
                }
            }
            // Having no dish selected is an error for these reasons, with a message for returned
            // dishes (30) or comped dishes (31).
            if (totalSelectNum <= 0) {
                return reasonId == 30 ? getString(R.string.please_select_back_dish) : getString(R.string.please_select_comp_dish);
            }
        }
        return "";
    }

    @Override
    protected String getCurentPageName() {
        // This screen reports no page name.
        return null;
    }

    @Override
    protected int getLayout() {
        // Layout inflated by the base class and bound in onCreateView.
        return R.layout.fragment_back_money;
    }

}
