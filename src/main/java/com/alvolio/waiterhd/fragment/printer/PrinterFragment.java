/*
 * Shows the printers of the current department in three lists: receipt printers, label printers
 * and cash-desk printers. Each list has its own RecyclerView and PrinterListAdapter. initView
 * wires the refresh layout into the base list fragment, builds the three adapters, starts a
 * refresh and applies the print-management permission. loadListData fetches every printer of the
 * department in one request, and initData sorts the results into the three lists that the adapters
 * hold by reference. Item clicks and add clicks do not open screens directly: they post event
 * 10043 with a route path, then event 11047 with a Bundle that carries the printer.
 */
package com.alvolio.waiterhd.fragment.printer;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.PrinterListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.PointResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/printer/fragment")
public class PrinterFragment extends BaseVcListFragment {
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.recyclerview_printer1)
    RecyclerView recyclerviewPrinter1;
    @BindView(R.id.add_printer1)
    TextView addPrinter1;
    @BindView(R.id.ll_printer1)
    LinearLayout llPrinter1;
    @BindView(R.id.recyclerview_printer2)
    RecyclerView recyclerviewPrinter2;
    @BindView(R.id.add_printer2)
    TextView addPrinter2;
    @BindView(R.id.ll_printer2)
    LinearLayout llPrinter2;
    @BindView(R.id.recyclerview_printer3)
    RecyclerView recyclerviewPrinter3;
    @BindView(R.id.add_printer3)
    TextView addPrinter3;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Set in initTitle. It is the Context for the adapters, empty views and toasts, and initData
     * checks isFinishing on it before touching the lists.
     */
    private MainActivity mActivity;
    @BindView(R.id.m_top_bar)
    QMUITopBarLayout mTopBar;

    Unbinder unbinder;
    @BindView(R.id.m_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Each list is handed to an adapter by reference, so initData clears and refills it in place.
     * Assigning a new list here would detach it from the adapter that displays it.
     */
    private List<PointResponse> mReceiptList = new ArrayList<>();
    private List<PointResponse> mLabelList = new ArrayList<>();
    private List<PointResponse> mCashList = new ArrayList<>();

    private PrinterListAdapter mAdapter1 = null;
    private PrinterListAdapter mAdapter2 = null;
    private PrinterListAdapter mAdapter3 = null;

    /**
     * Holds the department id of the last request; it stays -1 until a current department exists.
     */
    private int mDeptId = -1;
    /**
     * The cached result of the permission lookup, refreshed by initAuthPage whenever event 10065
     * arrives.
     */
    private boolean hasPrintAuth = false;

    public PrinterFragment() {
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity)getActivity();
        mTopBar.setTitle(getString(R.string.more_printer));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_printer;
    }

    @Override
    protected void initView() {
        // These base-class fields are assigned before super.initView() so that the base setup sees
        // them. Load-more is switched off because loadListData fetches the whole list at once and
        // ignores paging.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        rlRefreshLayout.setEnableLoadMore(false);
        super.initView();

        // initRecyclerView runs before onRefresh so the adapters exist and already hold the lists
        // when data arrives.
        initQMUI();
        initRecyclerView();
        onRefresh(mRefreshLayout);

        initAuthPage();
    }

    private void initAuthPage(){
        //网络打印机增删改查权限
        hasPrintAuth = SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PRINTER_MANAGE.getKey());
        // Without the permission all three add buttons are GONE; the lists themselves stay
        // visible.
        addPrinter1.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);
        addPrinter2.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);
        addPrinter3.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);
    }

    /**
     * Each add button posts the route event first, then the data event. Its Bundle carries a new
     * empty PointResponse under K_CURENT_PRINT. K_SHOW_SELECT_TYPE is true only for the receipt
     * section, and the cash section uses the "/add/cash/point/fragment" route.
     */
    @OnClick({R.id.add_printer1, R.id.add_printer2, R.id.add_printer3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_printer1:
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/add/point/fragment"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("K_SHOW_SELECT_TYPE", true);
                bundle.putSerializable("K_CURENT_PRINT", new PointResponse());
                EventBus.getDefault().post(new BaseEventbusBean(11047, bundle));
                break;
            case R.id.add_printer2:
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/add/cash/point/fragment"));
                Bundle bundle22 = new Bundle();
                bundle22.putBoolean("K_SHOW_SELECT_TYPE", false);
                bundle22.putSerializable("K_CURENT_PRINT", new PointResponse());
                EventBus.getDefault().post(new BaseEventbusBean(11047, bundle22));
                break;
            case R.id.add_printer3:
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/add/point/fragment"));
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("K_SHOW_SELECT_TYPE", false);
                bundle3.putSerializable("K_CURENT_PRINT", new PointResponse());
                EventBus.getDefault().post(new BaseEventbusBean(11047, bundle3));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean obj) {
        super.onEvent(obj);
        int tag = obj.getType();
        // Event 11049 reloads the lists and then posts event 11053 with an empty string. Event
        // 10065 re-reads the permission, so the add buttons follow a change in role.
        if (11049 == tag) {
            onRefresh(mRefreshLayout);
            EventBus.getDefault().post(new BaseEventbusBean(11053, ""));
        } else if (10065 == tag) {
            initAuthPage();
        }
    }

    /**
     * Builds the three sections the same way: empty view, vertical LinearLayoutManager, nested
     * scrolling off and a click listener. The second adapter argument is true only for the label
     * list.
     */
    private void initRecyclerView() {
        mReceiptList.clear();
        mAdapter1 = new PrinterListAdapter(mActivity, false, mReceiptList);
        mAdapter1.setEmptyView(View.inflate(mActivity, R.layout.empty_printer, null));
        recyclerviewPrinter1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewPrinter1.setNestedScrollingEnabled(false);
        recyclerviewPrinter1.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mReceiptList directly, which is valid because mAdapter1
                // displays this same list object.
                PointResponse pointResponse = mReceiptList.get(position);
                if (pointResponse == null) {
                    return;
                }
                //内置打印机
                if (pointResponse.getPrint_type() == 100) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10043, "/inner/point/fragment"));
                } else {
                    EventBus.getDefault().post(new BaseEventbusBean(10043, "/add/point/fragment"));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("K_SHOW_SELECT_TYPE", true);
                    bundle.putSerializable("K_CURENT_PRINT", pointResponse);
                    EventBus.getDefault().post(new BaseEventbusBean(11047, bundle));
                }
            }
        });
        mLabelList.clear();
        mAdapter2 = new PrinterListAdapter(mActivity, true, mLabelList);
        mAdapter2.setEmptyView(View.inflate(mActivity, R.layout.empty_printer, null));
        recyclerviewPrinter2.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewPrinter2.setNestedScrollingEnabled(false);
        recyclerviewPrinter2.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Label printers open the same edit route as receipt printers, but with
                // K_SHOW_SELECT_TYPE false.
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/add/point/fragment"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("K_SHOW_SELECT_TYPE", false);
                bundle.putSerializable("K_CURENT_PRINT", mLabelList.get(position));
                EventBus.getDefault().post(new BaseEventbusBean(11047, bundle));
            }
        });
        mCashList.clear();
        mAdapter3 = new PrinterListAdapter(mActivity, false, mCashList);
        mAdapter3.setEmptyView(View.inflate(mActivity, R.layout.empty_printer, null));
        recyclerviewPrinter3.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewPrinter3.setNestedScrollingEnabled(false);
        recyclerviewPrinter3.setAdapter(mAdapter3);
        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cash printers open the cash route with K_SHOW_SELECT_TYPE true. The cash add
                // button passes false instead.
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/add/cash/point/fragment"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("K_SHOW_SELECT_TYPE", true);
                bundle.putSerializable("K_CURENT_PRINT", mCashList.get(position));
                EventBus.getDefault().post(new BaseEventbusBean(11047, bundle));
            }
        });
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int limit) {
        // page and limit are not used. If no current department is stored, no request is sent and
        // only doFinal runs.
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
            // The request body holds two keys: dep_id, the current department id, and token, the
            // stored session token.
            Map<String, Object> request = new HashMap();
            request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
            request.put("token", SPUtil.getToken());

            HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PointResponse>>() {
                @Override
                public Observable<BaseObj<List<PointResponse>>> selectM(ApiService apiService) {
                    return apiService.selectPoint(request);
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<List<PointResponse>>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    // The HUD shown here is hidden in onComplete, which the success path and the
                    // error path both reach.
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<List<PointResponse>> obj) {
                    L.d("成功返回数据" + obj.getData());
                    // Only code 1 counts as success. Any other code shows getMsg() in a failure
                    // toast, and a null data field leaves the current lists untouched.
                    if (obj.getCode() == 1) {
                        if (obj.getData() != null) {
                            initData(obj.getData());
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
                    hideHUD();
                    doFinal();
                }
            });
        } else {
            doFinal();
        }
    }

    /**
     * Does nothing once the activity is null or finishing. Otherwise it empties all three lists
     * and redistributes the response, so entries removed on the server disappear here too.
     */
    private void initData(List<PointResponse> response) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mReceiptList.clear();
            mLabelList.clear();
            mCashList.clear();
            for (PointResponse pointResponse : response) {
                //默认收银前台
                if(StringUtils.isNotEmpty(pointResponse.getIscash()) && pointResponse.getIscash().equals("1")){
                    mCashList.add(pointResponse);
                }
                //0收据 1标签，其余归入收据
                else if (pointResponse.getPrint_type() == 0) {
                    mReceiptList.add(pointResponse);
                } else if (pointResponse.getPrint_type() == 1) {
                    mLabelList.add(pointResponse);
                }else {
                    mReceiptList.add(pointResponse);
                }
            }
            //如果绑定内置打印机需要添加到第一类
            if (AidlUtil.getInstance().isConnect()) {
                PointResponse item = new PointResponse();
                item.setPrint_type(100);
                item.setName(getString(R.string.inner_printer));
                mReceiptList.add(item);
            }
            // The adapters are null-checked before they are notified of the refilled lists.
            if (mAdapter1 != null) {
                mAdapter1.notifyDataSetChanged();
            }
            if (mAdapter2 != null) {
                mAdapter2.notifyDataSetChanged();
            }
            if (mAdapter3 != null) {
                mAdapter3.notifyDataSetChanged();
            }
        }
    }

    private void initQMUI() {
        // Gives the header a zero corner radius, the shared shadow elevation and a shadow alpha of
        // 0.3.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, and the Unbinder is kept for
        // onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the click listeners after the base teardown.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        // Returns null as the page name.
        return null;
    }
}
