/*
 * Shows the dishes a promotion can apply to, lets the user change how many are picked, and sends
 * either the choice or a cancellation back to the server through HttpUtil. Arguments read in
 * onCreateView set the title, the mode in type (1 reads and writes give_dish_map, 2 reads and
 * writes x_off2nd_list), the shared request map and whether leaving returns to the change-discount
 * page. initView loads the list with getDiscountDishList, and initData fills dishList and the
 * totalNum and hasNum counters. The adapter callbacks then move hasNum as dishes are added or
 * removed. Confirm and cancel post the request, keep any returned PromotionPageBean, leave through
 * doBack and post an EventBus event chosen by the request's flag.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.SelectDiscountDishAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.SelectDiscountDishListener;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.PromotionPageBean;
import com.alvolio.waiterhd.net.response.PromotionRangeBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter builds this fragment from this path, and the arguments it needs are read in
 * onCreateView.
 */
@Route(path = "/custom/select/discount/fragment")
public class CustomSelectDiscountFragment extends BaseVcFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_selected)
    TextView itemSelected;
    @BindView(R.id.item_recycle)
    RecyclerView itemRecycle;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;

    Unbinder unbinder;

    private MainActivity mActivity;
    /**
     * initData fills this list in place, and it is the same object initRecycleView hands to the
     * adapter, so only its contents change before notifyDataSetChanged.
     */
    private List<PromotionRangeBean> dishList = new ArrayList<>();
    private SelectDiscountDishAdapter mAdapter = null;
    private String title = "";
    /**
     * One request body is shared by all three server calls; extra keys put into it (give_dish_map,
     * x_off2nd_list, set_cancel) remain there for any later call, and when it is null every call
     * returns at once.
     */
    private Map request = new HashMap();
    /**
     * Mode from the "type" argument, defaulting to 1: mode 1 uses the give-dish map and passes the
     * counts to the adapter, while mode 2 uses the x_off2nd list and shows the counts only in the
     * header text.
     */
    private int type = 1;
    /**
     * totalNum and hasNum are the total and picked counts from the page data (give_total_pmt and
     * give_have_pmt, or the x_off2nd pair); after loading, hasNum follows the adapter's onAdd and
     * onDel amounts.
     */
    private int totalNum = 0;
    private int hasNum = 0;
    /**
     * Decides whether doBack reopens the change-discount page or only hides the right sheet.
     */
    private boolean fromChangeDiscount = false;
    /**
     * Data handed back by doBack: it starts as the K_DISCOUNT_DATA argument, which is read only
     * when fromChangeDiscount is set, and is replaced by the data returned from a successful save
     * or cancel.
     */
    private PromotionPageBean promotionPageBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_select_discount;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // Used for the HUD, string lookups and the right sheet; the cast throws if the host
        // activity is not a MainActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
        mTopBar.setTitle(title);
    }

    /**
     * With fromChangeDiscount set, builds the change-discount fragment through ARouter with the
     * current promotionPageBean, so data from a save or cancel shows there, and puts it in the
     * right sheet; otherwise it closes the sheet.
     */
    private void doBack() {
        if (fromChangeDiscount) {
            BaseVcFragment changeDiscountFragment = (BaseVcFragment) ARouter.getInstance().build("/change/discount/fragment")
                    .withSerializable("K_DISCOUNT_DATA", promotionPageBean)
                    .navigation();
            mActivity.showRightFragmentSheet(changeDiscountFragment);
        } else {
            mActivity.hideRightFragmentSheet();
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // The adapter has to exist before the load returns, because initData only refreshes it
        // when mAdapter is non-null.
        initRecycleView();
        getDiscountDishList();
    }

    private void initQMUI() {
        // The header and the bottom bar get square corners with a 0.3 shadow alpha, and the list
        // card gets rounded corners with a fainter 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * The result reaches initData only when the code is at least 1 and data is non-null; any other
     * successful reply changes nothing on screen.
     */
    private void getDiscountDishList() {
        if (request == null) {
            return;
        }

        HttpUtil.sendRequest(request, "getDiscountDishList", new BaseVpObserver<BaseObj<PromotionPageBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PromotionPageBean> bean) {
                L.d("成功返回数据" + bean.getData());
                if (bean.getCode() >= 1) {
                    PromotionPageBean data = bean.getData();
                    if (data != null) {
                        initData(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete here as well, so that a failed request does not leave the HUD
                // from onStart on screen.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Rebuilds dishList for the current type. For type 1, give_dish_map {A:[d1,d2], B:[d3]} gives
     * [d1,d2,d3], in whatever key order the map yields. If the type's data is missing, or the
     * x_off2nd list is empty, the list stays cleared and the counts keep their earlier values.
     */
    private void initData(PromotionPageBean data) {
        if (dishList == null) {
            return;
        }

        dishList.clear();

        if (type == 2 && data.getX_off2nd_list() != null && data.getX_off2nd_list().size() > 0) {
            dishList.addAll(data.getX_off2nd_list());
            totalNum = data.getX_off2nd_total_pmt();
            hasNum = data.getX_off2nd_have_pmt();
        } else if (type == 1 && data.getGive_dish_map() != null) {
            Map<String, List<PromotionRangeBean>> give_dish_map = data.getGive_dish_map();
            Set<String> keys = give_dish_map.keySet();
            for (String key : keys) {
                // Null or empty groups are skipped; the containsKey test always holds for keys
                // taken from the map's own key set.
                if (give_dish_map.containsKey(key) && give_dish_map.get(key) != null && give_dish_map.get(key).size() > 0) {
                    dishList.addAll(give_dish_map.get(key));
                }
            }

            totalNum = data.getGive_total_pmt();
            hasNum = data.getGive_have_pmt();
        }
        changeHasSelectTitle();
        // Only type 1 passes the counts to the adapter; type 2 rows are redrawn without them.
        if (mAdapter != null) {
            if (type == 1) {
                mAdapter.setTotalNum(totalNum);
                mAdapter.setHasNum(hasNum);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the total and picked counts into the header with the string for the current type, for
     * example totalNum 3 and hasNum 1 as the arguments (3, 1). It does nothing before the views
     * are bound or the activity is set, and nothing for a type other than 1 or 2.
     */
    private void changeHasSelectTitle() {
        if (itemSelected != null && mActivity != null) {
            if (type == 2) {
                itemSelected.setText(String.format(mActivity.getString(R.string.has_select_dish_model_xoff2nd), totalNum, hasNum));
            } else if (type == 1) {
                itemSelected.setText(String.format(mActivity.getString(R.string.has_select_dish_model_givedish), totalNum, hasNum));
            }
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        event.getType();
    }

    private void initRecycleView() {
        // Both counts start at 0 here; for type 1 the real values are set later by initData and by
        // the callbacks.
        mAdapter = new SelectDiscountDishAdapter(mActivity, dishList, type, 0, 0);
        itemRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
        // onAdd and onDel move hasNum by the given amount and refresh the header, and for type 1
        // they also pass the new counts to the adapter. For example, with totalNum 3 and hasNum 1,
        // onAdd(1) makes hasNum 2 and the header shows 3 and 2.
        mAdapter.setSelectDiscountDishListener(new SelectDiscountDishListener() {
            @Override
            public void onAdd(int num) {
                hasNum = hasNum + num;
                changeHasSelectTitle();
                if (mAdapter != null && type == 1) {
                    mAdapter.setTotalNum(totalNum);
                    mAdapter.setHasNum(hasNum);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDel(int num) {
                hasNum = hasNum - num;
                changeHasSelectTitle();
                if (mAdapter != null && type == 1) {
                    mAdapter.setTotalNum(totalNum);
                    mAdapter.setHasNum(hasNum);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        itemRecycle.setAdapter(mAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read before the superclass call, so title, type and request are already
        // set by then. With no bundle the defaults stay (type 1 and an empty request map), but a
        // bundle without "request" leaves request null, which makes every server call return
        // without sending.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            type = bundle.getInt("type", 1);
            request = (Map) bundle.getSerializable("request");
            fromChangeDiscount = bundle.getBoolean("fromChangeDiscount", false);
            if (fromChangeDiscount) {
                promotionPageBean = (PromotionPageBean) bundle.getSerializable("K_DISCOUNT_DATA");
            }
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the cancel and confirm clicks; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Sends the current selection. Type 2 sends dishList as x_off2nd_list, and type 1 regroups it
     * by getSalepmt_id() into give_dish_map; for example, d1 and d2 with id 5 and d3 with id 7
     * give {5:[d1,d2], 7:[d3]}.
     */
    private void setDiscountDishList() {
        if (request == null) {
            return;
        }
        if (type == 2) {
            request.put("x_off2nd_list", dishList);
        } else if (type == 1) {
            // group the selected dishes by their promotion id
            Map newMap = new HashMap();
            for (PromotionRangeBean item : dishList) {
                if (newMap.containsKey(item.getSalepmt_id())) {
                    List itemList = (List) newMap.get(item.getSalepmt_id());
                    itemList.add(item);
                } else {
                    List itemList = new ArrayList();
                    itemList.add(item);
                    newMap.put(item.getSalepmt_id(), itemList);
                }
            }
            request.put("give_dish_map", newMap);
        }

        HttpUtil.sendRequest(request, "setDiscountDishList", new BaseVpObserver<BaseObj<PromotionPageBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PromotionPageBean> bean) {
                L.d("成功返回数据" + bean.getData());
                if (bean.getCode() >= 1) {
                    // The returned data is stored before doBack so the change-discount page opens
                    // with it; with no data the page stays open, but the event below is still
                    // posted.
                    if (bean.getData() != null) {
                        promotionPageBean = bean.getData();
                        doBack();
                    }

                    // The request's "flag" picks the event: "order" posts type 11007 with "true",
                    // and any other flag posts 11014 with K_HIDE_BOTTOM_BTN set to false.
                    if (request != null && request.get("flag").toString().equals("order")) {
                        EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean(11014, bundle));
                    }
                } else {
                    // A code below 1 shows the server's message and keeps the page open.
                    ToastUtils.showTipsWarning(bean.getMsg());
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
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Sends the request to setPromotion with set_cancel added; the success, failure and HUD
     * handling match setDiscountDishList.
     */
    private void setNoJoin() {
        if (request == null) {
            return;
        }
        request.put("set_cancel", "cancel");
        HttpUtil.sendRequest(request, "setPromotion", new BaseVpObserver<BaseObj<PromotionPageBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PromotionPageBean> bean) {
                L.d("成功返回数据" + bean.getData());
                if (bean.getCode() >= 1) {
                    if (bean.getData() != null) {
                        promotionPageBean = bean.getData();
                        doBack();
                    }

                    if (request != null && request.get("flag").toString().equals("order")) {
                        EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean(11014, bundle));
                    }
                } else {
                    ToastUtils.showTipsWarning(bean.getMsg());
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
                mActivity.hideHUD();
            }
        });
    }

    @OnClick({R.id.item_cancel, R.id.item_confirm})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as double clicks are dropped, so each press sends one
        // request.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_cancel:
                setNoJoin();
                break;
            case R.id.item_confirm:
                setDiscountDishList();
                break;
        }
    }
}
