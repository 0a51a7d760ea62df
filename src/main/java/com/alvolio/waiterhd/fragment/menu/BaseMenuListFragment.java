/*
 * Shows one category of dishes as a three-column grid and lets the user add a dish to the current
 * table's cart or open its detail sheet. The category index comes from the "curentPosition"
 * argument. The dishes are taken from the parent MenuListFragment when the view is set up, when an
 * event of type 10021 arrives, or when the Handler gets message 0. Adding either sends the request
 * straight to the cart API or, for dishes that need choices, opens a detail fragment in the
 * activity's right-hand sheet. A successful add raises the stored cart count and animates a dot
 * from the button to the stored cart position.
 */
package com.alvolio.waiterhd.fragment.menu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MenuListAdapter;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.OnMenuAdapterClickListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomShopAddView;
import com.alvolio.waiterhd.widget.GoodsView;

import dev.utils.app.ClickUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BaseMenuListFragment extends BaseVcListFragment {
    /**
     * R here is the picture library's R. Resources of this app are named through
     * com.alvolio.waiterhd.R.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Dish last tapped; both click callbacks set it before adding or opening its detail.
     */
    private DishBean mCurentDish = null;
    private List<DishListResponse> mDishList = new ArrayList<>();
    /**
     * Backing list of the adapter; refilled in place so the adapter keeps seeing it.
     */
    private List<DishBean> mList = new ArrayList<>();
    private MenuListAdapter mAdapter = null;
    private int selectPosition = 0;
    private MainActivity mActivity = null;
    private OnMenuAdapterClickListener mOnAdapterClickListener;
    /**
     * Reloads the dish list on message 0; other message codes are ignored.
     */
    private Handler mHandeler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    intiDishList();
                    break;
            }
        }
    };
    /**
     * The window's decor view, used as the parent for the flying-dot animation so it can be drawn
     * across the whole screen.
     */
    private ViewGroup mViewGroup;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
    }

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_base_menu_list;
    }

    @Override
    protected void initView() {
        regEvent = true;
        super.initView();
        initRecyclerView();
        // Runs after the adapter exists, so the first load also refreshes the grid.
        intiDishList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mHandeler != null) {
            mHandeler.removeCallbacks(null);
            mHandeler = null;
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        if (10021 == bean.getType()) {
            intiDishList();
        }
    }

    private void intiDishList() {
        // Clears first, so the grid ends up empty when there is no parent MenuListFragment or it
        // returns null for this position.
        mList.clear();
        MenuListFragment menuListFragment = (MenuListFragment) getParentFragment();
        if (menuListFragment != null) {
            List<DishBean> list = menuListFragment.getDishListByPosition(selectPosition);
            if (list != null) {
                mList.addAll(list);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        mOnAdapterClickListener = new OnMenuAdapterClickListener() {
            @Override
            public void onClickAdd(int itemPosition, CustomShopAddView view) {
                // Quick repeat taps are dropped; otherwise the tapped dish goes to addCurentDish
                // together with its button, which is used for the animation.
                if (ClickUtils.get(this).isFastDoubleClick()) {
                    return;
                }
                mCurentDish = mList.get(itemPosition);
                addCurentDish(mCurentDish, view);
            }

            @Override
            public void onItemClick(int itemPosition) {
                if (ClickUtils.get(this).isFastDoubleClick()) {
                    return;
                }
                // Positions past the end of the list are ignored. Dishes with weight_spec "-1"
                // open no detail on a plain tap, but the add button can still add them.
                if (mList == null || itemPosition >= mList.size()) {
                    return;
                }
                mCurentDish = mList.get(itemPosition);
                if (StringUtils.getStringText(mCurentDish.getWeight_spec()).equals("-1")) {
                    return;
                }
                showDetailCurentDish(mCurentDish);
            }
        };
        mList.clear();
        mAdapter = new MenuListAdapter(mActivity, mList);
        // The empty view appears while mList has no dishes, for example before the parent supplies
        // any.
        mAdapter.setEmptyView(createEmptyView());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMenuAdapterClickListener(mOnAdapterClickListener);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                view.getId();
            }
        });
    }

    /**
     * Builds the placeholder shown when the category has no dishes: an image and a message, with
     * the action button hidden.
     */
    protected View createEmptyView() {
        View notDataView = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_recycle_empty_dish, null);
        ImageView mEmptyView = notDataView.findViewById(com.alvolio.waiterhd.R.id.iv_empty_view);
        TextView mEmptyTitle = notDataView.findViewById(com.alvolio.waiterhd.R.id.tv_empty_title);
        QMUIRoundButton mEmptyBtn = notDataView.findViewById(com.alvolio.waiterhd.R.id.btn_empty);
        mEmptyView.setImageResource(com.alvolio.waiterhd.R.mipmap.zanwuxiangguancaipin);
        mEmptyTitle.setText(getString(com.alvolio.waiterhd.R.string.no_find_dish));
        mEmptyBtn.setVisibility(View.GONE);
        return notDataView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle mCurentDishBundle = getArguments();
        if (mCurentDishBundle != null) {
            // Read before delegating to the base class. With no arguments it stays 0, the first
            // category.
            selectPosition = mCurentDishBundle.getInt("curentPosition");
        }
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void addCurentDish(DishBean diahBean, CustomShopAddView customShopButton) {
        // least_number is both the quantity sent and the amount added to the stored cart count on
        // success.
        int dish_num = diahBean.getLeast_number();
        // Only dishes with weight_spec "0" or "-1" can be added directly, and only when they have
        // no additional items and no tastes to pick. Every other case opens the detail sheet
        // instead.
        if ("0".equals(diahBean.getWeight_spec())
                || StringUtils.getStringText(diahBean.getWeight_spec()).equals("-1")) {
            if (diahBean.getDishAdditionalSimpleVOList() != null) {
                if (diahBean.getDishAdditionalSimpleVOList().size() > 0) {
                    showDetailCurentDish(diahBean);
                    return;
                }
            }
            if (diahBean.getTaste_set() != null) {
                if (diahBean.getTaste_set().size() > 0) {
                    showDetailCurentDish(diahBean);
                    return;
                }
            }
            CartInfoRequest cartInfoRequest = new CartInfoRequest();
            // The request carries the current table id, the dish id as text and the quantity;
            // dishes with weight_spec "-1" also carry their box id.
            cartInfoRequest.setParam(SPUtil.getCurentTabble().getTable_id());
            cartInfoRequest.setStr_param(diahBean.getDish_id() + "");
            cartInfoRequest.setParam2(dish_num);
            if (StringUtils.getStringText(diahBean.getWeight_spec()).equals("-1")) {
                cartInfoRequest.setBox_id(diahBean.getBox_id());
            }
            BaseVpObserver<BaseObj<Object>> baseVpObserver = new BaseVpObserver<BaseObj<Object>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                }

                @Override
                public void onNextSuccess(BaseObj<Object> baseObj) {
                    L.d("成功返回数据==>" + baseObj.getData());
                    // Only this result code counts as success. For example, a stored count of 5
                    // and a least_number of 2 becomes 7 before the animation starts. Any other
                    // code shows the server's message.
                    if (baseObj.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                        int curentNum = SPUtil.getShopCartNum();
                        int s = curentNum + dish_num;
                        SPUtil.setShopCartNum(mActivity, s);
                        if (customShopButton != null) {
                            showAddAnimation(customShopButton);
                        }
                    } else {
                        ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Any failure, whatever its cause, is shown to the user as a timeout.
                    L.e(TAG, throwable.toString());
                    ToastUtils.showTimeOut(mActivity);
                }

                @Override
                public void onComplete() {
                }
            };
            // Sent through HttpUtil with the observer above handling the reply, so the count
            // update and animation happen only after the server answers.
            HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                @Override
                public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                    return apiService.addDishCartInfo(cartInfoRequest);
                }
            }).subscribeWith(baseVpObserver);
        } else {
            showDetailCurentDish(diahBean);
        }
    }

    private void showAddAnimation(CustomShopAddView customShopButton) {
        // The start point is the centre of the add button in window coordinates. The end point is
        // the horizontal centre of the stored cart location, at its top edge. For example, a 40x40
        // button at (100, 200) starts at (120, 220), and a cart stored at x 900, width 60, y 50
        // ends at (930, 50).
        int[] startLocation = new int[2];
        customShopButton.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        startLocation[0] += (customShopButton.getMeasuredWidth() / 2);
        startLocation[1] += (customShopButton.getMeasuredHeight() / 2);
        ShopCartLocationBean cartLocationBean = SPUtil.getShopCartLocationBean(mActivity);
        // Without a stored cart location no animation is shown, though the count has already been
        // updated.
        if (cartLocationBean != null) {
            final GoodsView goodsView = new GoodsView(mActivity, false);
            goodsView.setCircleStartPoint(startLocation[0], startLocation[1]);
            endLocation[0] = cartLocationBean.getPositionX() + (cartLocationBean.getWidth() / 2);
            endLocation[1] = cartLocationBean.getPositionY();
            goodsView.setCircleEndPoint(endLocation[0], endLocation[1]);
            mViewGroup.addView(goodsView);
            goodsView.startAnimation();
        }
    }


    private void showDelDishDialog() {
        ToastUtils.showTipsWarning(getString(com.alvolio.waiterhd.R.string.delete_at_shopcart));
    }

    private void showDetailCurentDish(DishBean mCurentDish) {
        BaseVcFragment fragment = null;
        // weight_spec picks the detail screen: "3" and "4" each have their own route and also pass
        // an empty K_CURENT_TYPE, and all other values go to the general food detail route.
        if ("3".equals(mCurentDish.getWeight_spec())) {
            fragment = (BaseVcFragment) ARouter.getInstance().build("/guding/fragment").withSerializable("K_CURENT_DISH", mCurentDish).withString("K_CURENT_TYPE", "").navigation();
        } else if ("4".equals(mCurentDish.getWeight_spec())) {
            fragment = (BaseVcFragment) ARouter.getInstance().build("/zixuan/fragment").withSerializable("K_CURENT_DISH", mCurentDish).withString("K_CURENT_TYPE", "").navigation();
        } else {
            fragment = (BaseVcFragment) ARouter.getInstance().build("/food/detail/fragment").withSerializable("K_CURENT_DISH", mCurentDish).navigation();
        }
        // Whatever fragment the router returns is shown in the activity's wide right-hand sheet.
        mActivity.showRightFragmentSheetBigWidth(fragment);
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int offset, int pageSize) {

    }
}
