/*
 * Shows the checkout screen for the table stored in SPUtil. It fetches that table's order detail
 * and renders the price breakdown, member info, order promotions and a grouped dish list, and it
 * mirrors the dishes to a second screen through MainActivity.showMenuList. A fetched order is not
 * drawn where it arrives: it is posted as EventBus event 11066, and onEvent stores and draws it,
 * so any poster of 11066 redraws this view. Dish actions (remind, give, back, discount) work only
 * when the parent fragment is a MenuFragment. They either call the server and refetch, or post
 * routing events that carry the dish and this fragment's TAG, so results coming back as 10009 or
 * 10010 can be matched.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.OrderDiscountAdapter;
import com.alvolio.waiterhd.adapter.OrderDishListAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenusBean;
import com.alvolio.waiterhd.base.bean.MenusList;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.mvc.BaseVcLoadListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.fragment.menu.MenuFragment;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.interfaces.WifiPrintCallBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.response.BackDishResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.PromotionBean;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.CustomSureMessageDialog;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path lets ARouter build this fragment by path instead of by class.
 */
@Route(path = "/receivable/money/fragment")
public class ReceiveMoneyFragment extends BaseVcLoadListFragment {

    @BindView(R.id.item_cancel_member)
    TextView itemCancelMember;
    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.item_dish_total_amount)
    ItemOrderDetailView itemDishTotalAmount;
    @BindView(R.id.item_total_offer)
    ItemOrderDetailView itemTotalOffer;
    @BindView(R.id.item_sst_price)
    ItemOrderDetailView itemSstPrice;
    @BindView(R.id.item_service_price)
    ItemOrderDetailView itemServicePrice;
    @BindView(R.id.item_total_price)
    TextView itemTotalPrice;
    @BindView(R.id.item_has_pay_amount)
    TextView itemHasPayAmount;
    @BindView(R.id.item_still_pay_amount)
    TextView itemStillPayAmount;
    @BindView(R.id.item_no_layte)
    TextView itemNoLayte;
    @BindView(R.id.item_dish_num)
    TextView itemDishNum;
    @BindView(R.id.item_avatar)
    CircularImageView itemAvatar;
    @BindView(R.id.item_account)
    TextView itemAccount;
    @BindView(R.id.item_order_source)
    TextView itemOrderSource;
    @BindView(R.id.item_order_source_num)
    TextView itemOrderSourceNum;
    @BindView(R.id.item_order_source_time)
    TextView itemOrderSourceTime;
    @BindView(R.id.item_recycle_total_offer)
    RecyclerView mRecycleTotalOffer;
    @BindView(R.id.ll_head_member_info)
    LinearLayout llHeadMemberInfo;
    @BindView(R.id.ll_still_pay)
    LinearLayout llStillPay;
    @BindView(R.id.item_member_info)
    TextView itemMemberInfo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_layout_center)
    QMUILinearLayout itemLayoutCenter;
    @BindView(R.id.item_layout_bottom)
    QMUILinearLayout itemLayoutBottom;
    Unbinder unbinder;

    private Tables mCurentTables = null;//当前选择的桌台对象
    private boolean publish = false;//确认下单  成功标志
    private MainActivity mActivity;
    /**
     * Last order detail received through event 11066. It is null until the first load, and
     * rendering, printing and the member and queue checks all read it.
     */
    private OrderDetailResponse mOrderDetailResponse = null;
    private OrderDishListAdapter mAdapter = null;
    /**
     * Section rows shown by mAdapter. The adapter is built on this same list, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<DishSection> mList = new ArrayList<>();
    /**
     * Flat dish list rebuilt from dish_data on every render. It feeds the grouping and the
     * second-screen menu rows.
     */
    private List<DishBean> dishBeanList = new ArrayList<>();
    private DishBean mCurentDish = null;//当前操作的菜品
    private OrderDiscountAdapter mTotalDiscountAdapter = null;
    private List<DiscountItemBean> totalDiscountList = new ArrayList<>();
    /**
     * Set on each render from discount_set equal to "1" and passed to the dish grouping.
     */
    private boolean useMember = false;//当前使用的是会员价还是原价
    private String memberPhone = "";
    private String memberGrade = "";
    private String memberGradeName = "";
    private String memberName = "";
    /**
     * Mode and shown order id of the current table. They reset to "1" and "" when no table is
     * stored, and only mode "2" with a non-empty order id adds them to the detail request.
     */
    private String code_mode = "1";
    private String order_id_show = "";
    @Override
    protected void initTitle() {
        // The host is cast to MainActivity, so this fragment must live inside MainActivity or the
        // cast throws ClassCastException.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button only posts events 10023 and 10026 with empty payloads.
                        // It pops nothing itself.
                        EventBus.getDefault().post(new BaseEventbusBean<>(10023, ""));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10026, ""));
                    }
                });
        mTopBar.setTitle(getString(R.string.receive_money));
    }

    @Override
    protected void initView() {
        // regEvent and rlRefreshLayout are inherited fields, set before super.initView() so that
        // call already sees them.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        // Load more is off, so only pull-to-refresh reaches loadListData, and that method ignores
        // non-refresh calls.
        rlRefreshLayout.setEnableLoadMore(false);
        super.initView();
        initQMUI();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        getOrderDetail();
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {
        // A refresh clears publish, so a pull-to-refresh never posts event 11006.
        if (isRefresh) {
            publish = false;
            getOrderDetail();
        }
    }

    /**
     * Each call rereads the table from SPUtil, so the request always follows the latest stored
     * selection. The result is posted as event 11066 rather than drawn here.
     */
    private void getOrderDetail() {
        mCurentTables = SPUtil.getCurentTabble();
        // With no table stored, the mode fields return to their defaults and the refresh is ended
        // through doFinal without sending any request.
        if (mCurentTables == null) {
            code_mode = "1";
            order_id_show = "";
            doFinal();
            return;
        }
        code_mode = mCurentTables.getCode_mode();
        order_id_show = mCurentTables.getOrder_id_show();
        ParamRequest request = new ParamRequest(mCurentTables.getTable_id());
        // Only mode "2" with a non-empty order id narrows the request to that order. Every other
        // case sends the table id alone.
        if (code_mode.equals("2") && StringUtils.isNotEmpty(order_id_show)) {
            request.setStr_param(order_id_show);
            request.setCode_mode(code_mode);
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
            @Override
            public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService apiService) {
                return apiService.getOrderDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // ButterKnife's unbind sets bound views to null, so a reply that arrives after
                // onDestroyView must not touch them unchecked.
                if (itemScroll != null)
                    itemScroll.setVisibility(View.GONE);
                showLoading();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Only code 1 counts as success. A code-1 reply with null data keeps the scroll
                // view hidden and posts nothing.
                if (baseObj.getCode() == 1) {
                    mOrderDetailResponse = baseObj.getData();
                    if (mOrderDetailResponse != null) {
                        if (itemScroll != null)
                            itemScroll.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11066, mOrderDetailResponse));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                    EventBus.getDefault().post(new BaseEventbusBean<>(11076, "false-all"));
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                EventBus.getDefault().post(new BaseEventbusBean<>(11076, "false-all"));
                // RxJava never calls onComplete after onError, so it is called here by hand to
                // restore the normal view and end the refresh.
                onComplete();
            }

            @Override
            public void onComplete() {
                showNormalView();
                doFinal();
            }
        });
    }

    /**
     * Wires the dish list and the order-discount list. mActivity must already be set, because both
     * adapters and layout managers take it.
     */
    private void initRecyclerView() {
        mAdapter = new OrderDishListAdapter(mActivity, mList, isFromMenu());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are dropped before any dish is read.
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                // The clicked dish is kept in a field. The give-cancel dialog and the discount
                // cancel both read it later rather than receiving it as an argument.
                mCurentDish = ((DishSection) adapter.getItem(position)).t;
                if (mCurentDish != null) {
                    // Every action is ignored unless the parent is a MenuFragment, and hideLast
                    // also runs only inside this branch.
                    if (isFromMenu()) {
                        switch (view.getId()) {
                            case R.id.item_btn_remind_dish://催菜
                                reminderDish(mCurentDish.getCartKey());
                                break;
                            case R.id.item_btn_give_dish://赠菜
                                Bundle mBundle3 = new Bundle();
                                // A dish with status 3 turns the give button into cancel-give
                                // behind a confirmation dialog. Any other status opens the giving
                                // screen instead.
                                if (mCurentDish.getDish_status() == 3) {
                                    showSureCancelGivingDish();
                                } else {
                                    // The route event goes first, then the dish bundle with this
                                    // fragment's TAG (11003), then 11023 with "false". The back
                                    // and discount branches post the same three events, using
                                    // 11004 and 11055 for the bundle.
                                    EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/giving/dish/fragment"));
                                    mBundle3.putSerializable("K_CURENT_DISH", mCurentDish);
                                    mBundle3.putString("K_CURENT_TAG", TAG);
                                    EventBus.getDefault().post(new BaseEventbusBean<>(11003, mBundle3));
                                    EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false"));
                                }
                                break;
                            case R.id.item_btn_back_dish://退菜
                                EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/back/dish/fragment"));
                                Bundle mBundle2 = new Bundle();
                                mBundle2.putSerializable("K_CURENT_DISH", mCurentDish);
                                mBundle2.putString("K_CURENT_TAG", TAG);
                                EventBus.getDefault().post(new BaseEventbusBean<>(11004, mBundle2));
                                EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false"));
                                break;
                            case R.id.item_btn_discount_dish://折扣
                                if (mCurentDish.getDish_status() == 6) {
                                    //已折扣，开始取消折扣
                                    cancelDiscountDish();
                                } else {
                                    EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/discount/dish/fragment"));
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("K_CURENT_DISH", mCurentDish);
                                    bundle.putString("K_CURENT_TAG", TAG);
                                    EventBus.getDefault().post(new BaseEventbusBean<>(11055, bundle));
                                    EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false"));
                                }
                                break;
                            default:
                                break;
                        }
                        // Runs after every handled tap, including view ids that match no case.
                        mAdapter.hideLast();
                    }
                }
            }
        });
        // Nested scrolling is off on both lists so they scroll with the outer NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mTotalDiscountAdapter = new OrderDiscountAdapter(mActivity, totalDiscountList);
        mRecycleTotalOffer.setNestedScrollingEnabled(false);
        mRecycleTotalOffer.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleTotalOffer.setAdapter(mTotalDiscountAdapter);
    }

    /**
     * 取消 折扣
     */
    private void cancelDiscountDish() {
        // Reads the table from SPUtil and the dish from mCurentDish, so both must be non-null when
        // the discount button is tapped.
        Map<String, Object> map = new HashMap<>();
        map.put("table_id", SPUtil.getCurentTabble().getTable_id());
        map.put("dish_id_str", mCurentDish.getCartKey());
        map.put("dish_num", mCurentDish.getDish_num());
        map.put("flag", "cancel");
        // queue_num is sent only when the table id equals the value from
        // SPUtil.getCurentXuNiTabble(). It comes from the queue number stored by initData.
        if (SPUtil.getCurentTabble().getTable_id() == SPUtil.getCurentXuNiTabble())
            map.put("queue_num", MainApplication.getQueue_num());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "discountDish", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                // Any positive code is success here, while the give-cancel call needs exactly 1.
                // On success the detail is refetched, which redraws through event 11066.
                if (baseObj.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.cancel_success));
                    getOrderDetail();
                } else
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is empty, so a failed call only logs and shows the timeout toast.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 展示 是否取消 赠菜
     */
    private void showSureCancelGivingDish() {
        CustomSureMessageDialog customSureMessageDialog = new CustomSureMessageDialog(mActivity);
        customSureMessageDialog.setCanceledOnTouchOutside(false);
        customSureMessageDialog.setTitle("");
        customSureMessageDialog.setMsg(getString(R.string.sure_cancel_giving_dish));
        customSureMessageDialog.setCancelText(getString(R.string.cancel));
        customSureMessageDialog.setSureText(getString(R.string.sure_text));
        customSureMessageDialog.setShowCancel(true);
        customSureMessageDialog.setShowIvCancel(true);
        // Confirming cancels the gift for whatever mCurentDish holds at that moment. Cancelling
        // the dialog does nothing.
        customSureMessageDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {

            @Override
            public void onClickSure() {
                cancelGivingDish();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customSureMessageDialog.show();
    }


    /**
     * 取消 赠菜
     */
    private void cancelGivingDish() {
        // Cancel-give reuses the giveDish endpoint with flag "cancel". param1 carries the dish
        // count and str_param carries the cart key.
        ParamRequest request = new ParamRequest(SPUtil.getCurentTabble().getTable_id());
        request.setParam1(mCurentDish.getDish_num());
        request.setStr_param(mCurentDish.getCartKey());
        request.setFlag("cancel");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.giveDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Only code 1 is success. It is followed by a refetch, so the list shows the
                // dish's new status.
                if (baseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.cancel_success));
                    getOrderDetail();
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点击 催菜
     *
     * @param cartKey
     */
    private void reminderDish(String cartKey) {
        // Nothing is printed before an order detail has loaded.
        if (mOrderDetailResponse != null && mCurentDish != null) {
            // The dish is copied into a final local so that a later tap, which replaces
            // mCurentDish, cannot change which dish the print callback handles.
            final DishBean remindDish = mCurentDish;
            WifiPrintUtil.getInstance().printReminderDishList(mActivity, mOrderDetailResponse, remindDish, new WifiPrintCallBackListener() {
                @Override
                public void onBack(BaseObj<List<String>> baseObj) {
                    // A positive code means the network print succeeded. Either way the inner
                    // printer is tried, and isNet selects which rules printInnerRemind applies.
                    if (baseObj.getCode() > 0) {
                        ToastUtils.showTipsSuccess(getString(R.string.remind_dish_success));
                        printInnerRemind(remindDish, true);
                    } else {
                        printInnerRemind(remindDish, false);
                    }
                }
            });
        }
    }

    /**
     * Renders mOrderDetailResponse into every view, so it must be non-null; onEvent checks this
     * before calling. initTotalDiscount must fill totalDiscountList before the total-offer row
     * checks its size. initListData must fill dishBeanList before generateDoubleScreenInfo reads
     * it.
     */
    private void initData() {
        // publish is a one-shot flag. Event 11007 with "true" sets it, and the next rendered order
        // posts 11006 with the table and order, then clears it.
        if (publish) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("K_SELECT_TABLE", mCurentTables);
            bundle.putSerializable("K_OEDER_DETAIL", mOrderDetailResponse);
            EventBus.getDefault().post(new BaseEventbusBean<>(11006, bundle));//发起下单
            publish = false;
        }
        // Stores the order's queue number in MainApplication. cancelDiscountDish and
        // sureCancelMember send it back for the table matched by getCurentXuNiTabble.
        MainApplication.setQueue_num(mOrderDetailResponse.getQueue_num());
        itemDishTotalAmount.setValue(StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getDish_original_total_price()));
        initTotalDiscount();
        // The offer row shows order promotions plus dish promotions. For example, total_off 3 and
        // total_dish_pmt_price 2 show "-" before 5 formatted. The row is hidden whenever no
        // order-level promotion row was built, even if the dish promotion is non-zero.
        float tatol_drgit_prcie = mOrderDetailResponse.getTotal_off() + mOrderDetailResponse.getTotal_dish_pmt_price();//订单促销优惠总金额+菜品优惠总金额
        if (totalDiscountList.size() > 0) {
            itemTotalOffer.setVisibility(View.VISIBLE);
            itemTotalOffer.setValue("-" + StringUtils.formatMoneyNoPreWithRegx(tatol_drgit_prcie));
        } else {
            itemTotalOffer.setVisibility(View.GONE);
        }

        // The tax title is filled with the order's tax rate through the sst_model format string.
        itemSstPrice.setTitle(String.format(getString(R.string.sst_model), mOrderDetailResponse.getTaxes_rate()));
        itemSstPrice.setValue(StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getSst_price()));

        // The longer service title, which adds the take-out total and a no-service-for-take-out
        // note, needs all of: take_out_service_charge not "1", a cost_rate above 0 and a take-out
        // total above 0. cost_rate is parsed with Float.valueOf, so a non-empty value must be
        // numeric.
        if (!StringUtils.getStringText(mOrderDetailResponse.getTake_out_service_charge()).equals("1") && StringUtils.isNotEmpty(mOrderDetailResponse.getCost_rate()) && Float.valueOf(mOrderDetailResponse.getCost_rate()) > 0 && mOrderDetailResponse.getTotal_take_price() > 0) {
            itemServicePrice.setTitle(String.format(getString(R.string.service_model2), mOrderDetailResponse.getCost_rate(), StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getTotal_take_price()), getString(R.string.no_service_for_take_out)));
        } else {
            itemServicePrice.setTitle(String.format(getString(R.string.service_model), mOrderDetailResponse.getCost_rate()));
        }
        itemServicePrice.setValue(StringUtils.formatMoneyNoPre(Float.valueOf(mOrderDetailResponse.getServer_price())));
        itemTotalPrice.setText(StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getIs_pay()));

        // pay_type 36 with pay_type2 -1 shows the amount already paid by member card and the
        // amount still due. initVipInfo hides the cancel-member button under the same condition.
        if (mOrderDetailResponse.getPay_type() == 36 && mOrderDetailResponse.getPay_type2() == -1) {
            llStillPay.setVisibility(View.VISIBLE);
            itemHasPayAmount.setText(String.format("%s (%s)", StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getPay_type_amount()), getString(R.string.pay_member_card)));
            itemStillPayAmount.setText(StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getStill_pay()));
        } else
            llStillPay.setVisibility(View.GONE);

        // In queue mode the not-serving label is always hidden. Otherwise it shows only when
        // not_serving is 1.
        if (OrderMordeUtils.showQueenModeStyle())
            itemNoLayte.setVisibility(View.GONE);
        else
            itemNoLayte.setVisibility(mOrderDetailResponse.getNot_serving() == 1 ? View.VISIBLE : View.GONE);
        int total_dish_num = mOrderDetailResponse.getTotal_dish_num();
        itemDishNum.setText(String.format(getString(R.string.total_dish_num_1), mOrderDetailResponse.getTotal_dish_num()));

        if (StringUtils.isNotEmpty(mOrderDetailResponse.getUser_logo()))
            ImageLoaderHelper.getInstance().loadAvatar(mActivity, mOrderDetailResponse.getUser_logo(), itemAvatar);
        else
            ImageLoaderHelper.getInstance().loadAvatar(mActivity, R.mipmap.avatar, itemAvatar);
        String name = String.format("%s", mOrderDetailResponse.getNick_name());
        itemAccount.setText(name);
        itemOrderSource.setText(StringUtils.getOrderSource(mActivity, mOrderDetailResponse.getOrder_source()));
        itemOrderSourceNum.setText(mOrderDetailResponse.getOrder_id_show());
        itemOrderSourceTime.setText(TimeUtils.longDateWithTime2ShortDateDefault(mOrderDetailResponse.getCreate_time()));

        initListData(mOrderDetailResponse);

        // Second-screen summary: original dish total, dish promotion total, dish count and amount
        // to pay. The money values start as "0.00" and the count is turned into a string.
        String param_1 = "0.00", param_2 = "0.00", param_3 = total_dish_num + "", param_4 = "0.00";
        if (mOrderDetailResponse != null) {
            param_1 = StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getDish_original_total_price());
            param_2 = StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getTotal_dish_pmt_price());
            param_4 = StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getIs_pay());
        }
        generateDoubleScreenInfo(param_1, param_2, param_3, param_4);
    }

    /**
     * 生成双屏菜单列表信息
     */
    private void generateDoubleScreenInfo(String param_1, String param_2, String param_3, String param_4) {
        // Adds one MenusBean per dish, in dishBeanList order. An empty list still sends the
        // summary, with no rows.
        MenusList mMenusList = new MenusList(param_1, param_2, param_3, param_4);
        List<MenusBean> mMenusBeanList = new ArrayList<>();
        MenusBean menusBean = null;
        if (dishBeanList.size() > 0) {
            for (DishBean dishBean : dishBeanList) {
                menusBean = getMenusBean(dishBean);
                mMenusBeanList.add(menusBean);
            }
        }
        mMenusList.setMenusBeanList(mMenusBeanList);
        mActivity.showMenuList(true, mMenusList);
    }

    /**
     * Builds one second-screen row from the dish's unit original price, its quantity from
     * getCountByDish and a line price. For weight_spec "2" with a spec_detail, the unit prices
     * come from the first parsed spec entry. That entry also replaces the promotion type and
     * promotion price.
     */
    private MenusBean getMenusBean(DishBean mCurentDish) {
        int mDish_id = mCurentDish.getDish_id();
        String mDishName = mCurentDish.getDish_name();
        float mCountDecimal = getCountByDish(mCurentDish);
        String mSalepmt_type = mCurentDish.getSalepmt_type();
        float mSalepmt_price = mCurentDish.getSalepmt_price();
        String mWeightStatus = StringUtils.getStringText(mCurentDish.getWeight_spec());//判断是否是称重  //非称重情况下、规格信息会在spec_detail中
        String mSpecDetail = StringUtils.getStringText(mCurentDish.getSpec_detail());
        float mFinalOriginPrince = 0;//原价 单价
        float mMember_price = 0;//会员价 单价
        if (mWeightStatus.equals("1")) {//称重
            mFinalOriginPrince = mCurentDish.getOriginal_price();
            mMember_price = mCurentDish.getMember_price();
        } else if (mWeightStatus.equals("2") && StringUtils.isNotEmpty(mSpecDetail)) {//切换规格
            // spec_detail holds a JSON array here. Only its first entry is used, and an empty
            // array leaves both unit prices at 0 and keeps the dish's own promotion fields.
            List<SpecailBean> specailBeans = JSON.parseArray(mSpecDetail, SpecailBean.class);
            if (specailBeans.size() > 0) {
                mFinalOriginPrince = specailBeans.get(0).getSpec_price();
                mMember_price = specailBeans.get(0).getMember_price();
                mSalepmt_type = specailBeans.get(0).getSalepmt_type();
                mSalepmt_price = specailBeans.get(0).getSalepmt_price();
            }
        } else {
            mFinalOriginPrince = mCurentDish.getOriginal_price();
            mMember_price = mCurentDish.getMember_price();
        }

        String mPrice = "";
        // Only range-1 promotions price from the promotion. For example, type "3" with
        // salepmt_price 8 and quantity 2 gives 16 formatted. Type "4" gives "0.00" only when
        // dish_status is 5, and any other type leaves the price blank.
        if (mCurentDish.isCuxiao() && mCurentDish.getPromotion_range() == 1 && mSalepmt_type != null) {
            switch (mSalepmt_type) {
                case "2"://固定金额
                case "3"://折扣
                    mPrice = StringUtils.formatMoneyNoPreWithRegx(mSalepmt_price * mCountDecimal);
                    break;
                case "4"://赠送
                    if (mCurentDish.getDish_status() == 5) {//赠送
                        mPrice = "0.00";
                    }
                    break;
            }
        } else {
            // For example, member price 10, original 12 and quantity 3 give 30 when getUseMember()
            // is true and 36 when it is false. A negative member price always falls back to the
            // original price.
            if (mMember_price >= 0 && mCurentDish.getUseMember())
                mPrice = StringUtils.formatMoneyNoPreWithRegx(mMember_price * mCountDecimal);
            else
                mPrice = StringUtils.formatMoneyNoPreWithRegx(mFinalOriginPrince * mCountDecimal);
        }
        // The row's original price is the unit price, not multiplied by the quantity.
        String mOriginPriceStr = StringUtils.formatMoneyNoPreWithRegx(mFinalOriginPrince);

        MenusBean menusBean = new MenusBean(mDish_id, mDishName, mOriginPriceStr, String.valueOf(mCountDecimal), mPrice);
        return menusBean;
    }

    /**
     * 初始化  列表数据
     */
    private void initListData(OrderDetailResponse mOrderDetailResponse) {
        // The parameter hides the field of the same name. initData, the one caller, passes the
        // field itself.
        if (mOrderDetailResponse != null) {
            // Member pricing is on only when discount_set is exactly "1". This flag changes how
            // ListUtil groups the dishes.
            useMember = StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set()) && mOrderDetailResponse.getDiscount_set().equals("1");

            memberName = StringUtils.getStringText(mOrderDetailResponse.getMember_name());
            memberPhone = StringUtils.getStringText(mOrderDetailResponse.getMember_phone());
            memberGrade = StringUtils.getStringText(mOrderDetailResponse.getMember_grade());
            memberGradeName = StringUtils.getStringText(mOrderDetailResponse.getMember_grade_name());
        }
        // initVipInfo reads the member fields assigned just above, so it must follow them.
        initVipInfo();
        mList.clear();
        dishBeanList.clear();
        if (mOrderDetailResponse.getDish_data() != null) {
            //数据转换
            Iterator<Map.Entry<String, DishBean>> it = mOrderDetailResponse.getDish_data().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DishBean> entry = it.next();
                String cartKey = entry.getKey();
                DishBean mDishBean = entry.getValue();
                // Each dish_data key is the dish's cart key. It is written onto the bean because
                // remind, cancel and the print maps address a cart line by it.
                mDishBean.setCartKey(cartKey);
                dishBeanList.add(mDishBean);
            }
        }

        //数据分组
        if (dishBeanList.size() > 0) {
            // Each group becomes a header row followed by its dishes. The header takes the first
            // dish's second-category names, or "促销" and "Promotional" when that dish is a range-1
            // promotion.
            Map<Integer, List<DishBean>> mapGroup = ListUtil.groupOrderDishList(dishBeanList, useMember);
            Iterator<Map.Entry<Integer, List<DishBean>>> iterator = mapGroup.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<DishBean>> entry = iterator.next();

                List<DishBean> dishBeans = entry.getValue();

                String groupName = dishBeans.get(0).getDish_second_name();//二级类目名称
                String groupNameEn = dishBeans.get(0).getDish_second_name_en();//二级类目名称
                if (dishBeans.get(0).isCuxiao() && dishBeans.get(0).getPromotion_range() == 1) {
                    groupName = "促销";
                    groupNameEn = "Promotional";
                }
                addGroupList(mList, groupName, groupNameEn, dishBeans);
            }
        }

        // Expands only the first dish row that is neither status 2 nor status 5 with dish_cook 0.
        // Rows in those states are passed over, and the loop stops at the first row it expands.
        if (mList.size() > 1) {
            for (DishSection mDishSection : mList) {
                if (!mDishSection.isHeader) {//超过一个数据，第一个展开
                    if ((mDishSection.t.getDish_status() == 5 && mDishSection.t.getDish_cook() == 0) || mDishSection.t.getDish_status() == 2) {

                    } else {
                        if (mDishSection.t != null) {
                            mDishSection.t.setShowDetail(true);
                            break;
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * May run after the views are unbound, hence the checks. The member header shows only with a
     * non-empty phone. The cancel-member button follows the member-promotion role permission but
     * is always hidden for pay_type 36 with pay_type2 -1.
     */
    private void initVipInfo() {
        if (llHeadMemberInfo != null && itemMemberInfo != null) {
            llHeadMemberInfo.setVisibility(StringUtils.isNotEmpty(memberPhone) ? View.VISIBLE : View.GONE);
            itemMemberInfo.setText(String.format("%s / %s / %s", memberName, memberPhone, StringUtils.getMemberGrade(memberGradeName)));
            boolean hasPermissions = SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey());
            itemCancelMember.setVisibility(hasPermissions ? View.VISIBLE : View.GONE);
            if (mOrderDetailResponse != null && mOrderDetailResponse.getPay_type() == 36 && mOrderDetailResponse.getPay_type2() == -1) {
                itemCancelMember.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one header section, then one section per dish. For example, dishType "汤" with
     * dishTypeEn "Soup" gives the title "Soup   汤", and an empty English name leaves the title as
     * "汤".
     */
    private void addGroupList(List<DishSection> chartsSections, String dishType, String dishTypeEn, List<DishBean> dishBeanList) {
        String title = dishType;
        if (StringUtils.isNotEmpty(dishTypeEn))
            title = String.format("%s   %s", dishTypeEn, dishType);

        DishSection chartsSection = new DishSection(true, title);
        chartsSections.add(chartsSection);

        if (dishBeanList.size() > 0) {
            for (DishBean dishBean : dishBeanList) {
                chartsSection = new DishSection(dishBean);
                chartsSections.add(chartsSection);
            }
        }
    }

    /**
     * Rebuilds the order-level promotion rows. Each starts with "· " and the promotion title, with
     * the note appended in full-width brackets when one exists; "discount" entries use a generated
     * note instead of getNote(). The amount gets a minus sign only when positive: 5 shows "-"
     * before 5 formatted, and 0 shows no sign.
     */
    private void initTotalDiscount() {
        totalDiscountList.clear();
        if (mOrderDetailResponse != null && mOrderDetailResponse.getPromotions() != null && mOrderDetailResponse.getPromotions().size() > 0) {
            for (PromotionBean mPromotionBean : mOrderDetailResponse.getPromotions()) {
                String leftText = String.format("· %s", StringUtils.getPromotionsTitle(mActivity, mPromotionBean.getPmt_name()));
                String middleText = mPromotionBean.getNote();//备注
                if (mPromotionBean.getPmt_name().equals("discount"))
                    middleText = StringUtils.getDiscountNote(mActivity, mPromotionBean);
                float mPrice = mPromotionBean.getPmt_price();
                if (StringUtils.isNotEmpty(middleText))
                    leftText = String.format("%s（%s）", leftText, middleText);
                DiscountItemBean mDiscountItemBean = new DiscountItemBean(leftText, (mPrice > 0 ? "-" : "") + StringUtils.formatMoneyNoPreWithRegx(mPrice));
                totalDiscountList.add(mDiscountItemBean);
            }
        }
        // The adapter exists only after initRecyclerView, so a call before that just rebuilds the
        // list.
        if (mTotalDiscountAdapter != null)
            mTotalDiscountAdapter.notifyDataSetChanged();
    }

    /**
     * Quantity used for pricing. For weighed dishes (weight_spec "1"), spec_detail holds the
     * weight, so "1.5" gives 1.5 and an empty value gives 0. Every other dish uses dish_num.
     */
    private float getCountByDish(DishBean mCurentDish) {
        String mWeightStatus = StringUtils.getStringText(mCurentDish.getWeight_spec());//判断是否是称重  //非称重情况下、规格信息会在spec_detail中
        String mSpecDetail = StringUtils.getStringText(mCurentDish.getSpec_detail());
        if (mWeightStatus.equals("1"))//称重
            return StringUtils.isNotEmpty(mSpecDetail) ? Float.valueOf(mSpecDetail) : 0;
        else
            return Float.valueOf(mCurentDish.getDish_num() + "");
    }

    private String getMoneyByDish(DishBean mCurentDish) {
        String mWeightStatus = StringUtils.getStringText(mCurentDish.getWeight_spec());//判断是否是称重
        if (mWeightStatus.equals("1"))//称重
            return StringUtils.formatMoneyNoPre(Float.valueOf(mCurentDish.getOriginal_price()));
        else
            return StringUtils.formatMoneyNoPre(Float.valueOf(mCurentDish.getDish_price()));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_receive_money;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why callbacks check them before use.
        unbinder.unbind();
    }

    @Override
    protected void onEvent(BaseEventbusBean baseBusBean) {
        super.onEvent(baseBusBean);
        int what = baseBusBean.getType();
        if (11007 == what) {
            // Any payload other than the string "true" clears publish. Both branches refetch.
            if (baseBusBean.getObj().toString().equals("true")) {
                publish = true;
                getOrderDetail();
            } else {
                publish = false;
                getOrderDetail();
            }
        } else {
            if (10009 == what) {
                if (baseBusBean.getObj() != null) {
                    if (baseBusBean.getObj() != "") {
                        Bundle bundle = (Bundle) baseBusBean.getObj();
                        final DishBean mCurentDish = (DishBean) bundle.getSerializable("K_CURENT_DISH");
                        BackDishResponse backDishResponse = (BackDishResponse) bundle.getSerializable("backDishResponse");
                        final String tag = bundle.getString("K_CURENT_TAG");
                        // The refetch starts before the null checks, so the list refreshes even
                        // when the bundle lacks the dish or the back-dish response.
                        publish = false;
                        getOrderDetail();
                        if (mOrderDetailResponse == null || mCurentDish == null || backDishResponse == null) {
                            return;
                        }
                        // Only results tagged with this fragment's TAG are printed, and only when
                        // opened from the menu. The print uses the order detail held at this
                        // moment.
                        if (tag.equals(TAG)) {
                            if (isFromMenu()) {//打印
                                WifiPrintUtil.getInstance().printBackDishList(mActivity, mOrderDetailResponse, mCurentDish, backDishResponse, new WifiPrintCallBackListener() {
                                    @Override
                                    public void onBack(BaseObj<List<String>> baseObj) {
                                        if (baseObj.getCode() > 0) {
                                            ToastUtils.showTipsSuccess(getString(R.string.back_dish_success));
                                            printInnerBack(mCurentDish, true);
                                        } else {
                                            printInnerBack(mCurentDish, false);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            } else if (10010 == what) {
                // The payload is compared with this fragment's TAG, so only results meant for this
                // screen trigger a refetch.
                if (baseBusBean.getObj() != null && ((String) baseBusBean.getObj()).equals(TAG)) {
                    if (isFromMenu()) {
                        publish = false;
                        getOrderDetail();
                    }
                }
            } else if (11045 == what) {
                if (baseBusBean.getObj() != null) {
                    String order_id_show = (String) baseBusBean.getObj();
                    if (StringUtils.isNotEmpty(order_id_show)) {
                        // Refetches only when the notice names the order now shown.
                        if (mOrderDetailResponse != null && mOrderDetailResponse.getOrder_id_show().equals(order_id_show)) {
                            getOrderDetail();
                        }
                    }
                }
            } else if (11066 == what) {
                // Single render path: getOrderDetail and sureCancelMember both post their order
                // here, and a null payload clears the stored order without redrawing.
                mOrderDetailResponse = (OrderDetailResponse) baseBusBean.getObj();
                if (mOrderDetailResponse != null)
                    initData();
            }
        }
    }

    /**
     * Prints a remind ticket (type 2) for one dish on the inner printer, as a single-entry map
     * keyed by cart key with a blank reason. After a network print succeeds it skips quietly when
     * inner printing is off or data is missing. After a failure it shows the no_dial_model warning
     * instead.
     */
    private void printInnerRemind(DishBean dishBean, boolean isNet) {
        if (isNet) {//网络打印
            if (!ViewShowUtils.showPrintInner(2))
                return;
            if (mOrderDetailResponse == null || dishBean == null)
                return;
            Map<String, DishBean> map = new HashMap<>();
            map.put(dishBean.getCartKey(), dishBean);
            AidlUtil.getInstance().printInnerList(2, mOrderDetailResponse, map, "");
        } else {//断网 内置打印
            if (!ViewShowUtils.showPrintInner(2) || mOrderDetailResponse == null || dishBean == null) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            Map<String, DishBean> map = new HashMap<>();
            map.put(dishBean.getCartKey(), dishBean);
            AidlUtil.getInstance().printInnerList(2, mOrderDetailResponse, map, "");
        }
    }

    /**
     * Works like printInnerRemind but uses type 3 and passes the dish's back reason. The failure
     * path also requires AidlUtil to report a connection.
     */
    private void printInnerBack(DishBean dishBean, boolean isNet) {
        if (isNet) {//网络打印
            if (!ViewShowUtils.showPrintInner(3))
                return;
            if (mOrderDetailResponse == null || dishBean == null)
                return;
            Map<String, DishBean> map = new HashMap<>();
            map.put(dishBean.getCartKey(), dishBean);
            AidlUtil.getInstance().printInnerList(3, mOrderDetailResponse, map, dishBean.getDish_reason());
        } else {//断网 内置打印
            if (!ViewShowUtils.showPrintInner(3) || mOrderDetailResponse == null || dishBean == null || !AidlUtil.getInstance().isConnect()) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            Map<String, DishBean> map = new HashMap<>();
            map.put(dishBean.getCartKey(), dishBean);
            AidlUtil.getInstance().printInnerList(3, mOrderDetailResponse, map, dishBean.getDish_reason());
        }
    }

    /**
     * 判断是否是从menu进入
     */
    private boolean isFromMenu() {
        // Compares simple class names only, so any parent whose class is named MenuFragment
        // matches. No parent gives false.
        Fragment fragment = getParentFragment();
        L.d(TAG, "parentFragment===>" + (fragment != null ? fragment.getClass().getSimpleName() : null));
        return fragment != null && fragment.getClass().getSimpleName().equals(MenuFragment.class.getSimpleName());
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    private void initQMUI() {
        // The header gets no corner radius and a stronger shadow (0.3). The three cards share one
        // radius and a fainter shadow (0.08).
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);
        itemLayoutCenter.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);
        itemLayoutBottom.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08F);
    }

    @OnClick({R.id.item_cancel_member})
    public void onViewClicked(View view) {
        // Drops repeated taps before the confirmation dialog can open twice.
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        int id = view.getId();
        if (id == R.id.item_cancel_member) {
            cancelMember();
        }
    }

    /***
     *  取消会员
     */
    private void cancelMember() {
        // Confirming calls sureCancelMember. Cancelling the dialog does nothing.
        CustomSureMessageDialog customSureMessageDialog = new CustomSureMessageDialog(mActivity);
        customSureMessageDialog.setCanceledOnTouchOutside(false);
        customSureMessageDialog.setTitle("");
        customSureMessageDialog.setMsg(getString(R.string.sure_cancel_member_card));
        customSureMessageDialog.setCancelText(getString(R.string.cancel));
        customSureMessageDialog.setSureText(getString(R.string.sure_text));
        customSureMessageDialog.setShowCancel(true);
        customSureMessageDialog.setShowIvCancel(true);
        customSureMessageDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {

            @Override
            public void onClickSure() {
                sureCancelMember();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customSureMessageDialog.show();
    }

    /**
     * 确认取消会员
     */
    private void sureCancelMember() {
        // Nothing is sent before an order detail has loaded, and the table id comes from that
        // order, not from SPUtil.
        if (mOrderDetailResponse != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("table_id", mOrderDetailResponse.getTable_id());
            // queue_num is sent only for the table matched by SPUtil.getCurentXuNiTabble(), the
            // same rule as the discount cancel.
            if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble())
                map.put("queue_num", MainApplication.getQueue_num());
            map.put("member_phone", "");
            map.put("token", SPUtil.getToken());
            HttpUtil.sendRequest(map, "changeMemberInfo", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<OrderDetailResponse> baseObj) {
                    L.d("成功返回数据" + baseObj.getData());
                    // Any code of 1 or more is success. The returned order is posted as 11066 and
                    // drawn through onEvent like a normal load.
                    if (baseObj.getCode() >= 1) {
                        mOrderDetailResponse = baseObj.getData();
                        if (mOrderDetailResponse != null) {
                            EventBus.getDefault().post(new BaseEventbusBean<>(11066, mOrderDetailResponse));
                        }
                    } else {
                        mActivity.showSureMsgDialog(baseObj.getMsg());
                        EventBus.getDefault().post(new BaseEventbusBean<>(11076, "false-all"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11076, "false-all"));
                    // RxJava skips onComplete after onError, so it is called here to hide the HUD.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    hideHUD();
                }
            });
        }
    }
}
