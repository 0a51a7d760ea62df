/*
 * Lets the user pick dishes from one takeaway order and sends the picked ones to the printOrder
 * request. The order arrives as a serializable "K_ORDER_DATA" argument. initRecyclerView copies
 * the values of its dish map into mList, and a tap on a row flips that DishBean's selected flag.
 * The confirm item and the bottom menu both call onViewClicked, which passes the order's display
 * id to printWarnDish. printWarnDish joins the selected cart ids, sends the request and reports
 * the outcome with toasts. The top bar's back button asks MainActivity to hide its right-side
 * sheet.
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
import com.alvolio.waiterhd.adapter.TakeAwayWarningDishListAdapter;
import com.alvolio.waiterhd.base.bean.BaseObj;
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
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so it can be obtained by route lookup.
 */
@Route(path = "/warning/dish/fragment")
public class WarningDishFragment extends BaseVcFragment {

    @BindView(R.id.qm_header) // 布局头部圆角边框
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_ma_qm_item)
    QMUILinearLayout itemLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;


    Unbinder unbinder;


    private TakeAwayWarningDishListAdapter mAdapter = null;
    private List<DishBean> mList = new ArrayList<>();

    /**
     * Null when the fragment was created without a "K_ORDER_DATA" argument; the list then stays
     * empty and printing is skipped.
     */
    private TakeAwayOrderResponse item;// 订单data单条数据

    @Override
    protected String getCurentPageName() {
        return null;
    }

    private MainActivity mActivity = null;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.warning_dish));

    }

    @Override
    protected void initView() {
        initQMUI();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // mList is a field that outlives the view, so clearing it first stops a recreated view
        // from listing the dishes twice.
        mList.clear();
        if (item != null && item.getDish_data() != null) {

            // Only the map values are used, and row order follows the map's own iteration order.
            for (Map.Entry<String, DishBean> entry : item.getDish_data().entrySet()) {
                String key = entry.getKey();
                DishBean dishInfo = entry.getValue();
                mList.add(dishInfo);

            }
        }


        mAdapter = new TakeAwayWarningDishListAdapter(mActivity, mList);
        // With nested scrolling off, this RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                DishBean dishBean = mList.get(position);
                if (dishBean == null) {
                    return;
                }
                // The selection lives on the DishBean itself, and printWarnDish reads it there
                // later.
                boolean selected = dishBean.isSelected();
                dishBean.setSelected(!selected);

            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initQMUI() {
        // 头部
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        // The item card gets the standard radius and a lighter shadow alpha (0.08) than the
        // square-cornered header (0.3).
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_warning_dish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before the base view is built; a missing key leaves item null.
            item = (TakeAwayOrderResponse) arguments.getSerializable("K_ORDER_DATA");
        }

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded and reset because unbinding the same binder twice throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({R.id.item_confirm, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_confirm:
            case R.id.ll_bottom_title_menu:
                // Both controls share one action, which is silently skipped when there is no order
                // or its display id is empty.
                if (item != null && StringUtils.isNotEmpty(item.getOrder_id_show())) {
                    printWarnDish(item.getOrder_id_show());
                }

                break;
        }
    }

    private void printWarnDish(String order_id) {

        StringBuilder builder = new StringBuilder();

        for (DishBean dish : mList) {
            if (dish.isSelected()) {
                // A comma goes in only once the builder holds text, e.g. selected dishes with cart
                // ids 12 and 15 give "12,15".
                if (StringUtils.isNotEmpty(builder.toString())) {
                    builder.append(",");
                }
                String dishIdCart = dish.getDish_id_cart();
                builder.append(dishIdCart);

            }
        }

        // With nothing selected, a warning toast is shown and no request is sent.
        if (StringUtils.isEmpty(builder.toString())) {
            ToastUtils.showTipsWarning(getString(R.string.please_choose_dish));
            return;
        }

        // Sends the order's display id, the joined cart ids, a fixed order_type and the stored
        // token to the printOrder action.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id_show", order_id);
        params.put("dish_id_cart", builder.toString());
        params.put("order_type", "5");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "printOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> dataBeans) {
                L.d("成功返回数据" + dataBeans.getData());
                // A response code of 1 or more counts as success; otherwise the server's message
                // is shown as a failure toast.
                if (dataBeans.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_warn_dish_success));

                } else {
                    ToastUtils.showTipsFail(mActivity, dataBeans.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error is logged and reported as a timeout toast.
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
