/*
 * Lists waiter messages in a refreshable page and acts on them, with the pager position choosing
 * untreated (0) or treated (1) messages; on the treated page, handlers such as delMsg, showDialog,
 * showComDialog and receiptOrder return early, so that page only lists and pages. A tap, or a
 * match on StringUtils.tableOrderId, stores the message in curentMessageBean, which the dialogs,
 * the network calls and the EventBus branches then read, so those calls need a selection first.
 * After a refresh of the visible untreated page, the distinct order ids of ORDERING, PRE_PAY,
 * STORE_PAY and AFTER_PAY messages are queued in ids. Each 11075 event advances that queue: it
 * fetches the complete order and prints it, and a successful updatePrint report for that order
 * posts 11075 again. Once the queue is past its end, every listed message is sent to the deal
 * endpoint in one request.
 */
package com.alvolio.waiterhd.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MessageItemAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.MessageBean;
import com.alvolio.waiterhd.base.bean.MessageContentBean;
import com.alvolio.waiterhd.base.bean.MsgTypeEnums;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.WifiPrintCallBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CompleteOrderDetailRequest;
import com.alvolio.waiterhd.net.request.MessageRequest;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.MessageResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.TableStatusResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.RepeatDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 处理消息fragment
 */
public class BaseMessageHandlerFragment extends BaseVcListFragment {

    /**
     * Bound by ButterKnife in onCreateView through an id constant from the com.luck.picture.lib R
     * class; it is released by the unbinder in onDestroyView.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Handed to the base list fragment as rlRefreshLayout in initView and passed to onRefresh
     * whenever the list must reload.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView; loadData returns without work while it is still null.
     */
    private MessageItemAdapter mAdapter = null;

    /**
     * The adapter holds this same list object, so loadData only clears and refills it in place and
     * never assigns a new list; otherwise notifyDataSetChanged would redraw stale rows.
     */
    private List<MessageBean> mList = new ArrayList<>();

    /**
     * Taken from the pager position in onCreateView; 1 turns on load-more and makes the handlers
     * return early, 0 enables caching, the auto-print queue and the 10007 post after each load.
     */
    protected int curentMessageType = 0;//0：未处理，1：已处理

    /**
     * Host activity, cast in initView and used for the HUD, the native cache, toasts and the
     * right-hand sheet; it is null until initView runs.
     */
    private MainActivity mActivity = null;

    /**
     * Message the user is acting on, set by an item click or by the tableOrderId match in
     * loadData. delMsg(null) and receiptOrder dereference it without a null check, so it must be
     * set before they run.
     */
    private MessageBean curentMessageBean = null;

    /**
     * Complete detail of the order being printed; printmenu, getPrintListMap and printInnerMake
     * all read it, and each getOrderDetail success replaces it.
     */
    private CompleteOrderDetailResponse mOrderDetailResponse = null;

    /**
     * Auto-print queue of order show ids; loadData assigns a new list built from a HashSet, so
     * duplicates are gone and the order is not defined.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Cursor into ids; -1 means the queue has not started, and each 11075 event increments it
     * before reading.
     */
    private int nowPos = -1;


    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        // The base class handles the event first; the branches below then react to the codes this
        // page uses.
        super.onEvent(baseEventbusBean);
        int eventCode = baseEventbusBean.getType();
        // -10008 is posted by delMsg after a successful deal, so the page reloads and drops the
        // handled messages.
        if (-10008 == eventCode) {
            onRefresh(mRefreshLayout);
        } else if (11071 == eventCode) {
            // The payload is read as an Integer option index from 0 to 5 and picks the action for
            // curentMessageBean.
            int type = (Integer) baseEventbusBean.getObj();
            // Every registered instance receives the event, so the treated page returns here and
            // only the untreated page acts.
            if (curentMessageType > 0) return;
            switch (type) {
                case 0:
                    // Options map to course_input values: 0 gives "0", 1 gives "2" and 4 gives
                    // "3"; only "0" leads to navigation, the other two fetch and print the order.
                    receiptOrder("0");
                    break;
                case 1:
                    receiptOrder("2");
                    break;
                case 2:
                    // The route path is posted first and the selected message second, so the
                    // opened reject screen can pick up the message.
                    EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/reject/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11072, curentMessageBean));
                    break;
                case 3:
                    EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/reject/money/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11072, curentMessageBean));
                    break;
                case 4:
                    receiptOrder("3");
                    break;
                case 5:
                    if (curentMessageBean != null) {
                        // Both hide flags are true, so the pending-orders screen opens with its
                        // bottom buttons and its other actions hidden.
                        getOrderDetailByTableId(curentMessageBean.getTable_id(), true, true);
                    }
                    break;
            }
        } else if (11075 == eventCode) {
            if (curentMessageType > 0) return;
            // Steps the print queue; the first event after loadData moves the cursor from -1 to 0.
            nowPos++;
            if (isGo()) {
                String id = ids.get(nowPos);
                getOrderDetail(id);
            } else {
                // Past the end of the queue: with ids of size 2, events move nowPos to 0, 1 and
                // then 2, and the third event finds 2 not below 2 and ends up here.
                List<Integer> keys = new ArrayList<>();
                for (MessageBean entity : mList) {
                    keys.add(Integer.valueOf(entity.getTimeKey()));
                }
                // All listed messages are marked as dealt with in a single request, by their time
                // keys.
                delMsg(keys);
            }
        }
    }

    private boolean isGo() {
        // True only while nowPos is a valid index into ids, so both -1 and ids.size() give false.
        return nowPos > -1 && nowPos < ids.size();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_message_handler;
    }

    @Override
    protected void initTitle() {
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The position is read before super.onCreateView, so curentMessageType is already set when
        // the base class builds the view and calls into this fragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            curentMessageType = FragmentPagerItem.getPosition(bundle);
        }

        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // Both values are set before super.initView, so the base class sees the event flag and the
        // refresh layout when it runs.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // Only the treated page loads more pages; the untreated page shows just what one refresh
        // returns.
        mRefreshLayout.setEnableLoadMore(curentMessageType == 1);
        mActivity = (MainActivity) getActivity();
        initRecyclerView();
        // Starts the first load as soon as the list and adapter exist.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void loadListData(final SmartRefreshLayout refreshLayout, int page, int pagesize) {
        final MessageRequest request = new MessageRequest();
        request.setParam1(page);
        request.setParam2(pagesize);

        Observable<BaseObj<MessageResponse>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<MessageResponse>() {
            @Override
            public Observable<BaseObj<MessageResponse>> selectM(ApiService service) {
                // The same request object goes to the treated or the untreated endpoint, chosen by
                // this page's type.
                if (curentMessageType == 1) {
                    return service.treated(request);
                } else {
                    return service.untreated(request);
                }
            }
        });

        observable.subscribeWith(new BaseVpObserver<BaseObj<MessageResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MessageResponse> result) {
                L.d("成功返回数据" + result.getData());

                // Code 1 means success; on the untreated page the response, even a null one, is
                // cached under "UnHandlerMessage", while a failure or an error stores null there.
                if (result.getCode() == 1) {
                    MessageResponse response = result.getData();
                    if (curentMessageType == 0) {
                        mActivity.saveNativeCache("UnHandlerMessage", response);
                    }
                    if (response != null) {
                        loadData(response);
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                    if (curentMessageType == 0) {
                        mActivity.saveNativeCache("UnHandlerMessage", null);
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                if (curentMessageType == 0) {
                    mActivity.saveNativeCache("UnHandlerMessage", null);
                }
                // RxJava calls either onError or onComplete, not both, so the error path calls
                // onComplete itself to hide the HUD and run doFinal.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                doFinal();
                mActivity.hideHUD();
                // The untreated page posts 10007 after every load, whether it succeeded or not.
                if (curentMessageType == 0) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10007, ""));
                }
            }
        });
    }

    private void loadData(MessageResponse response) {
        // The view may already be gone when a late response arrives; without the views there is
        // nothing to update.
        if (mRefreshLayout == null || mAdapter == null) return;
        if (response != null && response.getMsgList() != null && !response.getMsgList().isEmpty()) {

            // A refresh replaces the rows and resets the no-more-data flag; a load-more appends to
            // them.
            if (isRefresh) {
                mList.clear();
                mList.addAll(response.getMsgList());
                mRefreshLayout.setNoMoreData(false);
            } else {
                mList.addAll(response.getMsgList());
            }

            mAdapter.notifyDataSetChanged();


            // A pending order id held in a static field is taken only while this page is visible
            // and cleared before the search, so it opens at most one message, once. For example,
            // if it holds "A12" and a row has order_show_id "A12", that row is selected and
            // handled as if it had been tapped.
            String id = StringUtils.tableOrderId;
            if (StringUtils.isNotEmpty(id) && getUserVisibleHint()) {
                StringUtils.tableOrderId = "";
                for (MessageBean bean : mList) {
                    String currentId = StringUtils.getStringText(bean.getOrder_show_id());
                    if (currentId.equals(id)) {
                        curentMessageBean = bean;
                        itemDo(curentMessageBean.getMsgType());
                        break;
                    }
                }
            }

            // The print queue is built only on the untreated page, while it is visible and while
            // ViewShowUtils.isNotScanPrint() returns true.
            if (curentMessageType == 0 && getUserVisibleHint() && ViewShowUtils.isNotScanPrint()) {
                Set<String> set = new HashSet<>();
                for (MessageBean messageBean : mList) {
                    int msgType = -1;
                    String msg = messageBean.getMsgType();
                    // Each of the four queued types maps to a number from 0 to 3; any other type
                    // leaves -1 and is not queued.
                    switch (msg) {
                        case "AFTER_PAY":
                            msgType = 2;
                            break;
                        case "ORDERING":
                            msgType = 0;
                            break;
                        case "PRE_PAY":
                            msgType = 1;
                            break;
                        case "STORE_PAY":
                            msgType = 3;
                            break;
                    }
                    if (msgType == 0 || msgType == 1 || msgType == 2 || msgType == 3) {
                        // The set removes duplicates: two messages for the same order show id add
                        // one queue entry.
                        set.add(messageBean.getOrder_show_id());
                    }
                }
                // Each refresh replaces the queue and rewinds the cursor, so a run in progress
                // starts over with the new list.
                ids = new ArrayList<>(set);
                if (!ids.isEmpty()) {
                    nowPos = -1;
                    // Starts the queue through the event bus; the handler moves nowPos to 0 and
                    // fetches the first order.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11075, ""));
                }
            }
        } else {
            // An empty response clears the rows only on a refresh; on a load-more the rows already
            // shown stay.
            if (isRefresh) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }

            // Any empty response stops further load-more requests.
            mRefreshLayout.setNoMoreData(true);
        }
    }

    private void initRecyclerView() {
        mList.clear();
        // The third argument is true only on the untreated page.
        mAdapter = new MessageItemAdapter(getActivity(), mList, curentMessageType == 0);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view within the double-click window are ignored.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // The tapped row becomes the current message before any branch runs, so every
                // later handler acts on it.
                curentMessageBean = mList.get(position);
                if (curentMessageBean == null) return;
                String type = curentMessageBean.getMsgType();
                switch (view.getId()) {
                    case R.id.item_btn_handle:
                        // On a PRINT_ERROR row the handle button reprints the order; any other
                        // type asks whether the message is solved.
                        if (type.equals("PRINT_ERROR")) {
                            if(curentMessageBean!=null){
                                String orderId = curentMessageBean.getOrder_show_id();
                                if(StringUtils.isNotEmpty(orderId)){
                                    MessageContentBean bean = curentMessageBean.getInput_content();
                                    // Without input content, the order type sent for the reprint
                                    // is "1".
                                    String type2 = "1";
                                    if (bean != null) {
                                        type2 = StringUtils.getStringText(bean.getOrder_type());
                                    }
                                    printOrderAgain(orderId, type2, StringUtils.getStringText(curentMessageBean.getPrint_error_id()));
                                }else{
                                    // Without an order show id nothing is reprinted, and only a
                                    // failure toast is shown.
                                    ToastUtils.showTipsFail(BaseApplication.getAppContext(),getString(R.string.no_order_info));
                                }

                            }
                        } else {
                            showDialog();
                        }
                        break;
                    case R.id.ll_item_msg:
                        // Tapping the row body runs the per-type action, the same one loadData
                        // runs for a matched tableOrderId.
                        itemDo(type);
                        break;
                }
            }
        });
        // The empty view replaces the list whenever mList holds no rows.
        mAdapter.setEmptyView(createEmptyView());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Dispatches on the raw message type string; types not listed here do nothing.
     */
    private void itemDo(String type) {
        switch (type) {
            case "NOTIFY":
            case "SERVICE_BELL":
                showDialog();
                break;
            case "SAFE_KEY":
            case "CHECKOUT":
                if (curentMessageBean != null) {
                    // The table status request and the delMsg call both start at once; the message
                    // is marked dealt with without waiting for the status reply.
                    getTableStatusByTableId(curentMessageBean.getTable_id(), type);
                }
                delMsg(null);
                break;
            case "ORDERING":
                // ORDERING and the three payment types all open the same operate sheet.
                showComDialog(curentMessageBean);
                break;
            case "PRE_PAY":
            case "STORE_PAY":
            case "AFTER_PAY":
                showComDialog(curentMessageBean);
                break;
            case "PRINT_ERROR":
                if (curentMessageBean != null) {
                    // Opens the table's order with the bottom buttons hidden and then marks the
                    // message dealt with.
                    getOrderDetailByTableId(curentMessageBean.getTable_id(), true, false);
                }
                delMsg(null);
                break;
        }
    }

    private void showComDialog(MessageBean bean) {
        // The treated page never opens the sheet.
        if (curentMessageType == 1) return;
        // The router builds the operate fragment with the message as a serializable argument, and
        // the activity shows it in its right-hand sheet.
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/msg/operate/fragment")
                .withSerializable("K_CURENT_PRINT", bean)
                .navigation();

        mActivity.showRightFragmentSheet(fragment);
    }

    private void printOrderAgain(String orderId, String type, String errorId) {
        // Without a current department no reprint request is sent.
        if (SPUtil.getCurentDept() == null) return;
        Map map = new HashMap();
        map.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        map.put("order_id_show", orderId);
        map.put("id", errorId);
        map.put("order_type", type);
        map.put("token", SPUtil.getToken());

        // Sends the map to the "againPrintOrder" endpoint; any positive code counts as success and
        // marks the message dealt with.
        HttpUtil.sendRequest(map, "againPrintOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                if (result.getCode() > 0) {
                    delMsg(null);
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                // The error path calls onComplete itself, since RxJava calls only one of the two.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Built once in initRecyclerView with the activity's context, so mActivity must be set before
     * the list is built.
     */
    protected View createEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_recycle_empty, null);

        ImageView iv_empty_view = view.findViewById(R.id.iv_empty_view);
        TextView tv_empty_title = view.findViewById(R.id.tv_empty_title);
        QMUIRoundButton btn_empty = view.findViewById(R.id.btn_empty);

        iv_empty_view.setImageResource(R.mipmap.zanwuxiaoxi);
        tv_empty_title.setText(mActivity.getString(R.string.no_message_yet));
        // The empty state has no action, so its button is hidden.
        btn_empty.setVisibility(View.GONE);

        return view;
    }

    private void showDialog() {
        // Treated messages cannot be marked solved again.
        if (curentMessageType == 1) return;
        CustomTipsDialog dialog = new CustomTipsDialog(getActivity());
        dialog.setSureText(mActivity.getString(R.string.yes));
        dialog.setCancelText(mActivity.getString(R.string.no));
        dialog.setMsg(mActivity.getString(R.string.is_solved_message));
        // The dialog can only be closed by its buttons; "yes" marks the current message dealt with
        // and "no" does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                delMsg(null);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    private void delMsg(List<Integer> keys) {
        // The treated page never sends deal requests.
        if (curentMessageType == 1) return;
        final List<Integer> list = new ArrayList<>();
        // A null or empty list means the current message only, so curentMessageBean must be set in
        // that case.
        if (keys == null || keys.isEmpty()) {
            list.add(Integer.valueOf(curentMessageBean.getTimeKey()));
        } else {
            list.addAll(keys);
        }
        final Map map = new HashMap();
        map.put("list", list);
        map.put("token", SPUtil.getToken());

        Observable<BaseObj<Object>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.deal(map);
            }
        });

        observable.subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                L.d("成功返回数据" + result.getData());

                if (result.getCode() == 1) {
                    // Success posts -10008, which every registered instance receives, so this page
                    // reloads and the removed messages disappear.
                    EventBus.getDefault().post(new BaseEventbusBean<>(-10008, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                // doFinal runs only when the stream completes normally; the error path here only
                // logs and shows a toast.
                doFinal();
            }
        });
    }

    /**
     * isHide and hideAll become the K_HIDE_BOTTOM_BTN and K_HIDE_ALL flags of the opened
     * pending-orders screen.
     */
    private void getOrderDetailByTableId(final int tableId, final boolean isHide, final boolean hideAll) {
        final ParamRequest request = new ParamRequest(tableId);
        Observable<BaseObj<OrderDetailResponse>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
            @Override
            public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService service) {
                return service.getOrderDetail(request);
            }
        });

        observable.subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> result) {
                L.d("成功返回数据" + result.getData());

                if (result.getCode() == 1) {
                    OrderDetailResponse response = result.getData();
                    // With a detail, the route path is posted first and then the bundle under
                    // 11005, with the table built from the message.
                    if (curentMessageBean != null && response != null) {
                        Tables tables = getTableByMessageBean(curentMessageBean);
                        EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/pending/orders/fragment"));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("K_SELECT_TABLE", tables);
                        bundle.putSerializable("K_OEDER_DETAIL", response);
                        bundle.putBoolean("K_HIDE_BOTTOM_BTN", isHide);
                        bundle.putBoolean("K_HIDE_ALL", hideAll);
                        bundle.putBoolean("K_AUTO_PRINT_MAKE", false);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11005, bundle));
                    } else {
                        // Without a detail, the code falls back to the order detail screen by show
                        // id, as long as that id is not empty.
                        if (curentMessageBean != null) {
                            String id = curentMessageBean.getOrder_show_id();
                            if(StringUtils.isNotEmpty(id)){
                                toOrderDetail(id);
                            }
                        }
                    }


                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    private void toOrderDetail(String id) {
        // The route is posted first, then the order id with both hide flags set to true under
        // 10014.
        EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/order/detail/fragment"));
        Bundle bundle = new Bundle();
        bundle.putString("K_ORDER_ID", id);
        bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
        bundle.putBoolean("K_HIDE_ALL", true);
        EventBus.getDefault().post(new BaseEventbusBean<>(10014, bundle));
    }

    /**
     * Looks up the table's status and navigates by that status and by the raw message type passed
     * from itemDo.
     */
    private void getTableStatusByTableId(int tableId, final String msgType) {
        final Map map = new HashMap();
        map.put("table_id", tableId);
        map.put("token", SPUtil.getToken());

        Observable<BaseObj<TableStatusResponse>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<TableStatusResponse>() {
            @Override
            public Observable<BaseObj<TableStatusResponse>> selectM(ApiService service) {
                return service.getTableStatusById(map);
            }
        });

        observable.subscribeWith(new BaseVpObserver<BaseObj<TableStatusResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<TableStatusResponse> result) {
                L.d("成功返回数据" + result.getData());

                if (result.getCode() == 1) {
                    TableStatusResponse response = result.getData();
                    if (response != null) {
                        int custom_status = response.getTable_status();

                        // CHECKOUT acts only when the status is 2; every other status does
                        // nothing.
                        if (msgType.equals(MsgTypeEnums.CHECKOUT.getMsg())) {

                            if (curentMessageBean != null && custom_status == 2) {
                                // Marks the current table as not to be cleared, stores the
                                // message's table as the current one, and then posts the menu
                                // change, 11023 and the table bundle in this order.
                                SPUtil.setClearCurentTable(mActivity, "false");
                                Tables tables = getTableByMessageBean(curentMessageBean);
                                SPUtil.setCurentTabble(mActivity, tables);
                                EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_menu, "/pending/orders/fragment", "/menu/operation/fragment")));

                                EventBus.getDefault().post(new BaseEventbusBean<>(11023, "true"));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("K_SELECT_TABLE", tables);
                                bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                                EventBus.getDefault().post(new BaseEventbusBean<>(10006, bundle));
                            }
                        } else if (msgType.equals(MsgTypeEnums.SAFE_KEY.getMsg())) {

                            // For SAFE_KEY, status 2 opens the table's order and status 3 opens
                            // the shop cart for the table; other statuses do nothing.
                            switch (custom_status) {
                                case 2:
                                    if (curentMessageBean != null) {
                                        getOrderDetailByTableId(curentMessageBean.getTable_id(), true, false);
                                    }
                                    break;
                                case 3:
                                    if (curentMessageBean != null) {
                                        Tables tables = getTableByMessageBean(curentMessageBean);
                                        EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/shop/cart/fragment"));
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
                                        bundle.putSerializable("K_SELECT_TABLE", tables);
                                        EventBus.getDefault().post(new BaseEventbusBean<>(11014, bundle));
                                    }
                                    break;
                            }
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    private void receiptOrder(final String type) {
        // The treated page cannot accept orders; the current message must be set, since its order
        // show id is read right away.
        if (curentMessageType == 1) return;
        final String orderId = curentMessageBean.getOrder_show_id();
        final Map map = new HashMap();
        map.put("order_id_show", orderId);
        map.put("course_input", type);
        map.put("token", SPUtil.getToken());

        // Registered with addDisposable so that the base class can dispose the request together
        // with the fragment.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
            @Override
            public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService service) {
                return service.receiptOrder(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> result) {
                L.d("成功返回数据" + result.getData());

                // Any positive code is a success, and the message is marked dealt with before
                // navigating or printing.
                if (result.getCode() > 0) {
                    delMsg(null);
                    if (type.equals("0")) {
                        OrderDetailResponse response = result.getData();
                        String msgType = StringUtils.getStringText(curentMessageBean.getMsgType());
                        // With course "0", PRE_PAY and STORE_PAY messages open the order detail;
                        // other types open pending orders with a table built from the response.
                        if (StringUtils.getStringText(msgType).equals("PRE_PAY") || StringUtils.getStringText(msgType).equals("STORE_PAY")) {
                            toOrderDetail(orderId);
                        } else {
                            Tables tables = new Tables();
                            tables.setCode_mode(response.getCode_mode());
                            tables.setOrder_id_show(orderId);
                            tables.setTable_id(response.getTable_id());
                            tables.setTable_name(response.getTable_name());

                            EventBus.getDefault().post(new BaseEventbusBean<>(10027, "/pending/orders/fragment"));
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("K_SELECT_TABLE", tables);
                            bundle.putSerializable("K_OEDER_DETAIL", response);
                            bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
                            bundle.putBoolean("K_CURENT_PRINT", true);
                            // Automatic printing of the make list is requested only when
                            // ViewShowUtils.isPrint() returns false.
                            bundle.putBoolean("K_AUTO_PRINT_MAKE", (!ViewShowUtils.isPrint()));
                            EventBus.getDefault().post(new BaseEventbusBean<>(11005, bundle));
                        }
                    } else {
                        // Courses "2" and "3" fetch the complete order and print it instead of
                        // navigating.
                        getOrderDetail(orderId);
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                // Both the HUD and the base list's final step run once the accept request ends.
                doFinal();
            }
        }));

    }

    private void getOrderDetail(String orderId) {
        // Shared by the print queue and by receiptOrder; a success stores the detail in
        // mOrderDetailResponse and prints it.
        final CompleteOrderDetailRequest request = new CompleteOrderDetailRequest(orderId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<CompleteOrderDetailResponse>() {
            @Override
            public Observable<BaseObj<CompleteOrderDetailResponse>> selectM(ApiService service) {
                return service.getCompleteOrderDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CompleteOrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CompleteOrderDetailResponse> result) {
                L.d("成功返回数据" + result.getData());

                if (result.getCode() == 1) {
                    mOrderDetailResponse = result.getData();
                    if (mOrderDetailResponse != null) {
                        printmenu();
                    } else {
                        // Code 1 with no data prints nothing and, during a queue run, posts no
                        // 11075, so the queue stays on this order.
                        ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(R.string.no_order_info));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    private void printmenu() {
        // Selects the dishes to print, and when there are none asks whether to print the whole
        // order again.
        if (mOrderDetailResponse == null) return;
        // An empty map means no new dishes: a status-1 dish already cooked is skipped here but
        // taken by the manual selection.
        final Map<String, DishBean> printMap = getPrintListMap(false);
        if (printMap.size() == 0) {
            repeatDialog(new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    // After confirmation the Wi-Fi make list is printed with "1", and the in-app
                    // printer then gets every dish the manual selection takes; cancelling posts
                    // nothing, so the queue does not advance from this order.
                    WifiPrintUtil.getInstance().printMakeList(mActivity, "1", mOrderDetailResponse, new WifiPrintCallBackListener() {
                        @Override
                        public void onBack(BaseObj<List<String>> baseObj) {
                            if (baseObj.getCode() > 0) {
                                ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));

                                Map<String, DishBean> printMap = getPrintListMap(true);
                                printInnerMake(printMap, false);

                                // The dish keys returned by the Wi-Fi printer are reported, and a
                                // success for the queued order moves the queue on.
                                updatePrint(mOrderDetailResponse.getOrder_id_show(), baseObj.getData());
                            } else {
                                // If Wi-Fi printing fails, the in-app printer is tried with
                                // warnings shown, and that path reports its own keys.
                                Map<String, DishBean> printMap = getPrintListMap(true);
                                printInnerMake(printMap, true);
                            }
                        }
                    });
                }

                @Override
                public void onClickCancel() {

                }
            });
        } else {
            // With new dishes, the Wi-Fi make list is printed with an empty mode string, and the
            // same success and failure handling follows.
            WifiPrintUtil.getInstance().printMakeList(mActivity, "", mOrderDetailResponse, new WifiPrintCallBackListener() {
                @Override
                public void onBack(BaseObj<List<String>> baseObj) {
                    if (baseObj.getCode() > 0) {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));

                        printInnerMake(printMap, false);

                        updatePrint(mOrderDetailResponse.getOrder_id_show(), baseObj.getData());
                    } else {
                        printInnerMake(printMap, true);
                    }

                }
            });
        }
    }

    /**
     * Reports which dish keys of an order have been printed; the existing note below covers how a
     * success drives the queue.
     */
    private void updatePrint(final String order_id, final List<String> list) {
        final Map map = new HashMap();
        map.put("list", list);
        map.put("order_id", order_id);
        map.put("token", SPUtil.getToken());

        Observable<BaseObj<Object>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.updatePrint(map);
            }
        });

        observable.subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                L.d("成功返回数据" + result.getData());

                // A successful report for the queue's current order moves the auto-print queue to
                // its next order. If the report fails, the queue stops here and no more 11075
                // events are posted.
                if (result.getCode() == 1) {
                    if (isGo() && StringUtils.getStringText(order_id).equals(StringUtils.getStringText(ids.get(nowPos)))) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(11075, ""));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Needs mOrderDetailResponse to be set; each bean is also given its map key, which changes the
     * shared response. Manual mode takes every dish whose status is not 2 or 4. Otherwise it takes
     * status 0, or dish_cook 0 with a status other than 2 or 4. For example, status 1 with cook 0
     * is taken in both modes; status 1 with cook 1 only in manual mode; status 2 in neither.
     */
    private Map<String, DishBean> getPrintListMap(boolean isManual) {
        Map<String, DishBean> printMap = new HashMap<>();
        if (mOrderDetailResponse.getDish_data() != null) {
            for (Map.Entry<String, DishBean> entry : mOrderDetailResponse.getDish_data().entrySet()) {
                String key = entry.getKey();
                DishBean value = entry.getValue();
                value.setCartKey(key);
                if (isManual) {//手动打印，打印所有
                    if (value != null && value.getDish_status() != 2 && value.getDish_status() != 4) {
                        printMap.put(key, value);
                    }
                } else {//打印本次下单的
                    if (value != null) {
                        if (value.getDish_status() == 0 || (value.getDish_cook() == 0 && value.getDish_status() != 2 && value.getDish_status() != 4)) {
                            printMap.put(key, value);
                        }
                    }
                }

            }
        }
        return printMap;
    }

    private void printInnerMake(Map<String, DishBean> printMap, boolean isShowError) {
        // The error path needs a connected AIDL printer and showPrintInner(1) and warns when
        // either is missing; the quiet path just skips printing.
        if (isShowError) {
            if (!AidlUtil.getInstance().isConnect()) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            if (!ViewShowUtils.showPrintInner(1) || mOrderDetailResponse == null) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            AidlUtil.getInstance().printInnerList(1, mOrderDetailResponse, printMap, "");
        } else {
            if (!ViewShowUtils.showPrintInner(1) || mOrderDetailResponse == null) return;
            AidlUtil.getInstance().printInnerList(1, mOrderDetailResponse, printMap, "");
        }

        // Only the error path reports, with every key in the map, because after a Wi-Fi success
        // the keys returned by Wi-Fi have already been reported.
        if (isShowError && AidlUtil.getInstance().isConnect()) {
            List<String> list = new ArrayList<>(printMap.keySet());
            updatePrint(mOrderDetailResponse.getOrder_id_show(), list);
        }
    }

    private void repeatDialog(CustomMsgDialogListener listener) {
        // The listener decides what confirming does; touching outside does not close the dialog.
        RepeatDialog dialog = new RepeatDialog(mActivity);
        dialog.setmTitle(getString(R.string.repeat_title));
        dialog.setSureText(getString(R.string.yes));
        dialog.setCancelText(getString(R.string.no));
        dialog.setMsg(getString(R.string.repeat_print));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(listener);
        dialog.show();
    }

    private Tables getTableByMessageBean(MessageBean bean) {
        // The table name comes from the message source and falls back to the input content's table
        // name; if both are empty the name stays empty. For example, with an empty source and
        // content naming "T5", the Tables object gets "T5" and the message's table id.
        String name = bean.getMsgSource();
        if (StringUtils.isEmpty(name)) {
            MessageContentBean bean1 = bean.getInput_content();
            if (bean1 != null) {
                name = bean1.getTable_name();
            }
        }
        return new Tables(name, bean.getTable_id());
    }
}
