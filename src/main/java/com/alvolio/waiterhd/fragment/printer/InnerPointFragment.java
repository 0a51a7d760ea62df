/*
 * Shows and saves the in-house printer setting: an on/off switch plus a list of three receipt
 * choices, filled from the waiter info that SPUtil caches. initData reads the cached inner_print
 * and inner_print_content values into the switch and into mList, which ReceiptAdapter displays. It
 * runs at first setup and again each time the fragment is shown. Saving joins the selected items
 * into a comma-separated string and sends it with the switch state to updateInnerPrint. On success
 * it writes the same values into the cache, then posts events that lead back. Editing is gated by
 * the waiter printer-manage permission.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.ReceiptAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.ReceiptBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.IosSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so callers can look it up by route rather than by
 * class.
 */
@Route(path = "/inner/point/fragment")
public class InnerPointFragment extends BaseVcFragment {

    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.ll_print_tips_content)
    LinearLayout llPrintTipsContent;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_tips)
    ImageView itemTips;
    @BindView(R.id.add_switch)
    IosSwitch addSwitch;
    @BindView(R.id.item_print_tips_title)
    TextView itemPrintTipsTitle;
    @BindView(R.id.recyclerview_receipt)
    RecyclerView recyclerviewReceipt;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind
     * every bound view field is null, which is why initData null-checks llPrintTipsContent.
     */
    Unbinder unbinder;

    private ReceiptAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; initData refills it in place, so the adapter keeps the
     * same reference and only needs notifyDataSetChanged.
     */
    private List<ReceiptBean> mList = new ArrayList<>();

    private MainActivity mActivity;
    /**
     * Current switch state: loaded from the cache in initData, changed by the toggle listener, and
     * read by saveConfig both for validation and for the request.
     */
    private boolean innerSwitch = false;
    private WaiterInfoResponse mWaiterInfoResponse = null;
    private boolean hasPrintAuth = false;

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        event.getType();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_inner_point;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        mTopBar.setTitle(getString(R.string.inner_printer));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        //初始化 数据
        initUI();
    }

    private void initQMUI() {
        //背景圆角 + 阴影
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initUI() {
        // initRecycler runs before initData so the refreshed list reaches an attached adapter;
        // initAuthPage then applies the permission to controls that already hold their values.
        initRecycler();
        initData();
        initAuthPage();
    }

    private void initRecycler() {
        mAdapter = new ReceiptAdapter(mActivity, mList, true);
        recyclerviewReceipt.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewReceipt.setAdapter(mAdapter);
    }

    private void initAuthPage() {
        // Without the printer-manage permission the bottom save menu is hidden, and the switch and
        // titles are disabled, so the page is read-only.
        hasPrintAuth = SPUtil.getPermissions(RoleEnums.ROLE_WAITER_PRINTER_MANAGE.getKey());
        llBottomTitleMenu.setVisibility(hasPrintAuth ? View.VISIBLE : View.GONE);
        itemTitle.setEnabled(hasPrintAuth);
        addSwitch.setCanUse(hasPrintAuth);
        itemPrintTipsTitle.setEnabled(hasPrintAuth);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the cache each time the fragment becomes visible again; any unsaved switch or
        // list edits are discarded at that point.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound views and click listeners; a second call throws IllegalStateException,
        // so it must pair with exactly one bind.
        unbinder.unbind();
    }

    private void doOnBackPressed() {
        // Going back is only requested here, by posting an event of type 10044 with an empty
        // message; this class never removes itself.
        EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
    }

    private void initData() {
        mWaiterInfoResponse = SPUtil.getWaiterInfo();
        // The switch is on only when waiter info is cached and its inner_print text equals "1";
        // with no cached info, the content falls back to an empty string and nothing is selected.
        innerSwitch = mWaiterInfoResponse != null && StringUtils.getStringText(mWaiterInfoResponse.getInner_print()).equals("1");
        String selectContent = mWaiterInfoResponse != null ? StringUtils.getStringText(mWaiterInfoResponse.getInner_print_content()) : "";

        // The listener is registered again on each initData call; it keeps innerSwitch and the
        // tips panel in step with user toggles.
        addSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isOn) {
                innerSwitch = isOn;
                if (llPrintTipsContent != null)
                    llPrintTipsContent.setVisibility(innerSwitch ? View.VISIBLE : View.GONE);
            }
        });
        addSwitch.setChecked(innerSwitch);

        // Visibility is also set directly here, so the panel matches the stored state whether or
        // not setChecked notifies the listener.
        if (llPrintTipsContent != null)
            llPrintTipsContent.setVisibility(innerSwitch ? View.VISIBLE : View.GONE);

        // Rebuilds the three fixed choices with ids 21 to 23, each selected when the stored
        // content contains its digit: stored "1,3" selects 21 and 23 and leaves 22 clear.
        mList.clear();
        mList.add(new ReceiptBean(21, selectContent.contains("1")));
        mList.add(new ReceiptBean(22, selectContent.contains("2")));
        mList.add(new ReceiptBean(23, selectContent.contains("3")));
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Subtracts 20 from each selected id and joins the results with commas: with 21 and 23
     * selected it builds "1,3," and then drops the trailing comma to return "1,3". With nothing
     * selected it returns an empty string.
     */
    private String getSelectContent() {
        String result = "";
        for (ReceiptBean item : mList) {
            if (item.isSelect()) {
                result += item.getOrder_id() - 20 + ",";
            }
        }
        if (result.endsWith(",")) {
            return result.substring(0, result.lastIndexOf(","));
        }
        return result;
    }

    private void saveConfig() {
        String selectContent = getSelectContent();
        // A switch that is on with no item selected is rejected locally; a switch that is off may
        // be saved with empty content.
        if (innerSwitch && StringUtils.isEmpty(selectContent)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.tips_limit));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The switch is sent as "1" or "0", the same values initData compares against.
        map.put("inner_print", innerSwitch ? "1" : "0");
        map.put("inner_print_content", selectContent);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "updateInnerPrint", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the cache and the page unchanged.
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.save_success));

                    // Writes the accepted values into the cached waiter info, so the next initData
                    // shows them; if nothing is cached, the cache is left alone.
                    mWaiterInfoResponse = SPUtil.getWaiterInfo();
                    if (mWaiterInfoResponse != null) {
                        mWaiterInfoResponse.setInner_print(innerSwitch ? "1" : "0");
                        mWaiterInfoResponse.setInner_print_content(selectContent);
                        SPUtil.setWaiterInfo(mWaiterInfoResponse);
                    }
                    // Event 11049 is posted before the back request, event 10044.
                    EventBus.getDefault().post(new BaseEventbusBean(11049, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(InnerPointFragment.this.TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete directly, so the HUD shown in onStart is also hidden on
                // failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }


    @OnClick({R.id.item_tips, R.id.item_save, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as repeats are dropped before any action runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
            // The bottom menu and the save text both run the same save.
            case R.id.ll_bottom_title_menu:
                saveConfig();
                break;
            case R.id.item_tips:
                // Shows the inner-printer tips in a popup anchored to the tapped icon.
                mActivity.showTipsPopuWindow(getString(R.string.inner_printer_tips), view);
                break;

        }
    }

}
