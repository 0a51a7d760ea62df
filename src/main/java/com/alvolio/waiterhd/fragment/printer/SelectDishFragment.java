/*
 * Shows a two-pane dish picker inside a side sheet. Categories are on the left, and a flat list on
 * the right has a header row per category followed by its dishes. The user can tick dishes one by
 * one or a whole category, and the result is posted over EventBus. Data is first drawn from a
 * local cache, then replaced by a server request. Both results pass through initData, then
 * formatList, which builds mList and groupMap. Selection is kept as an ordered key list plus a
 * key-to-dish map (meal or plain, depending on isFromSelectMeal), and every key comes from
 * getKeyByDish.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.CategoryAdapter;
import com.alvolio.waiterhd.adapter.SelectDishListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.InMealDishBean;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.OnSelectDishAdapterClickListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.WidthHiddenAnimUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择菜品列表
 */
@Route(path = "/select/dish/list/fragment")
public class SelectDishFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.item_search)
    TextView itemSearch;
    @BindView(R.id.item_layout_search)
    QMUILinearLayout itemLayoutSearch;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_left_add_group)
    LinearLayout llLeftAddGroup;
    @BindView(R.id.fl_group)
    FrameLayout flGroup;//分组按钮
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;//右边列表
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    private MainActivity mActivity;

    /**
     * heightLeftGroup only ever holds a measure spec; widthLeftGroup ends up as the measured width
     * of the group panel and is the distance WidthHiddenAnimUtils animates.
     */
    private int heightLeftGroup = 0;
    private int widthLeftGroup = 0;//左边分组栏宽度
    private int height = 0;//底部标题栏
    private int width = 0;//底部标题栏
    /**
     * Sent to the server as "param"; getDishList sets it to 5 when the title matches
     * point_dish_select, and nothing in this class sets it back.
     */
    private int curentSlect = 0;//默认为 0，按类别查询时为 5
    private String kword = "";//搜索关键词
    /**
     * Sent as "dep_id"; stays -1 when the argument is missing.
     */
    private int mDeptId = -1;//当前部门
    private CategoryAdapter mAdapter = null;//分类左边列表适配器
    private SelectDishListAdapter mSelectDishListAdapter = null;//右边列表适配器
    /**
     * Shared by reference with SelectDishListAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<DishSection> mList = new ArrayList<>();//右边列表展示的list
    /**
     * Shared by reference with CategoryAdapter; holds only categories that have at least one dish,
     * in the same order their headers appear in mList.
     */
    private List<DishListResponse> mDishList = new ArrayList<>();//分类数据
    /**
     * Set true on a category click and reset by mHandler 500 ms later.
     */
    private boolean isChangeByCategoryClick = false;//控制滑动分类判断不影响画面选择
    /**
     * Index into mDishList of the highlighted category; changeSelected clears the flag at this
     * index before setting the new one.
     */
    private int oldSelectedPosition = 0;//左边点击的游标
    private DishBean mCurentDish = null;//选择的对象
    private LinearLayoutManager mCategoryLayoutManager;
    private LinearLayoutManager mTeamsLayoutManager;
    /**
     * Keys from getKeyByDish in the order the user ticked them; on confirm this order decides the
     * order of the returned dishes.
     */
    private java.util.List<String> selectPositionIds = new ArrayList<>();//已选择过得ids
    /**
     * Keys of dishes that formatDish marks disabled, so they can be neither ticked nor counted as
     * selectable.
     */
    private java.util.List<String> otherSelectPositionIds = new ArrayList<>();//已选择部分户得ids
    private java.util.List<DishBean> selectDishList = new ArrayList<>();//最终选择的菜品
    /**
     * Key to DishBean for the plain flow; its keys are kept in step with selectPositionIds by the
     * check callbacks.
     */
    private Map<String, DishBean> selectMAP = new HashMap<>();//最终选择的map
    private java.util.List<InMealDishBean> selectMealDishList = new ArrayList<>();//最终选择的套餐菜品
    /**
     * Key to InMealDishBean, used instead of selectMAP when isFromSelectMeal is true.
     */
    private Map<String, InMealDishBean> selectMealMAP = new HashMap<>();//最终选择的套餐map
    /**
     * Group key (display name + "_" + type_id) to that category's header section; onCheckedClick
     * uses it to recompute the header's checked state.
     */
    private Map<String, DishSection> groupMap = new HashMap<>();//全部的左边和右边对应map

    String title = "";

    /**
     * 是否显示套餐分类
     */
    private boolean showMealList = false;

    /**
     * When 2, formatDish drops every dish whose weight_spec is "1".
     */
    int secondFlag = 0;

    /**
     * 是否显示 type_id 为 -2 的分类
     */
    private boolean showBox;

    /**
     * 是否为从套餐页面点击添加跳转的页面
     */
    private boolean isFromSelectMeal = false;

    /**
     * 0 turns on one-row-per-spec expansion, the spec suffix in DishBean keys, and the adapter's
     * boolean flag.
     */
    private int is_spec = 0;

    public SelectDishFragment() {
    }

    /**
     * Used only to post the 500 ms reset of isChangeByCategoryClick; onDestroy removes anything
     * still pending.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_dish_list;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // K_SELECT_DISH_LIST fills the meal list or the plain list depending on
        // K_IS_FROM_SELECT_MEAL. The other-ids list is replaced only when present, so otherwise it
        // keeps its empty default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeptId = bundle.getInt("K_CURENT_DEPT_ID", -1);
            title = bundle.getString("K_SETEDITEXT_TITLE");
            showMealList = bundle.getBoolean("K_IS_SHOW_MEAL", false);
            showBox = bundle.getBoolean("K_IS_SHOW_BOX", false);
            isFromSelectMeal = bundle.getBoolean("K_IS_FROM_SELECT_MEAL", false);
            if (isFromSelectMeal) {
                selectMealDishList = (java.util.List<InMealDishBean>) bundle.getSerializable("K_SELECT_DISH_LIST");
            } else {
                selectDishList = (java.util.List<DishBean>) bundle.getSerializable("K_SELECT_DISH_LIST");
            }
            selectPositionIds = (java.util.List<String>) bundle.getSerializable("K_SELECT_DISH_IDS_LIST");

            if (bundle.getSerializable("K_SELECT_DISH_IDS_OTHER_LIST") != null) {
                otherSelectPositionIds = (java.util.List<String>) bundle.getSerializable("K_SELECT_DISH_IDS_OTHER_LIST");
            }
            secondFlag = bundle.getInt("K_SETED_FLAG", 0);
            //0按照是否按照规格查 1不是
            is_spec = bundle.getInt("K_IS_SPEC", 0);
        }
        // View binding has to follow the base inflation; the returned Unbinder is released in
        // onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Closes the sheet through the host activity; both the back button and the confirm button end
     * here.
     */
    private void doOnBackPressed() {
        mActivity.hideRightFragmentSheet();
    }

    @Override
    protected void initTitle() {
        // Later methods dereference mActivity without a null check.
        mActivity = ((MainActivity) getActivity());
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            doOnBackPressed();
        });
        if (StringUtils.isNotEmpty(title)) {
            mTopBar.setTitle(title);
        } else {
            mTopBar.setTitle(getString(R.string.meal_dishs1));
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Order matters: the panels are measured before any toggle uses their sizes, and the adapters
     * are built before initNativeList and getDishList call notifyDataSetChanged on them. The
     * selection maps are filled from the arguments before the user can tick anything.
     */
    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initEtSearch();

        getViewWidth();
        getViewHeight();
        initLeftRecyclerView();
        initRightRecyclerView();

        setSelectMap();

        // The cached category list is shown first; the server response then replaces it through
        // initData.
        initNativeList();

        getDishList();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * 初始化赋值套餐list map 结构
     */
    private void setSelectMap() {
        // Duplicate keys collapse to the last bean, e.g. two DishBeans with dish_id 12 and no spec
        // suffix both map to "12".
        if (isFromSelectMeal) {
            selectMealMAP.clear();
            if (selectMealDishList != null && selectMealDishList.size() > 0) {
                for (InMealDishBean bean : selectMealDishList) {
                    selectMealMAP.put(getKeyByDish(bean), bean);
                }
            }
        } else {
            selectMAP.clear();
            if (selectDishList != null && selectDishList.size() > 0) {
                for (DishBean bean : selectDishList) {
                    selectMAP.put(getKeyByDish(bean), bean);
                }
            }
        }
    }

    private void initNativeList() {
        // The key includes the boolean, e.g. "mSelectDishListfalse", so meal and non-meal lists
        // are cached separately. An object that fails the cast ends the load without changing the
        // screen.
        Object object = mActivity.lodeNativeCache("mSelectDishList" + showMealList);
        if (object == null) {
            return;
        }
        try {
            java.util.List<DishListResponse> datas = (java.util.List<DishListResponse>) object;
            mDishList.clear();
            if (datas != null) {
                for (DishListResponse bean : datas) {
                    //判断菜品数量是否 >0
                    if (bean.getDishSimpleVOS() != null && bean.getDishSimpleVOS().size() > 0) {
                        mDishList.add(bean);
                    }
                }
            }

            // Highlights the first category, matching what the right list shows at its top.
            if (mDishList.size() > 0) {
                oldSelectedPosition = 0;
                DishListResponse selectBean = mDishList.get(oldSelectedPosition);
                selectBean.setSeleted(true);
            }

            mAdapter.notifyDataSetChanged();

            formatList();
        } catch (Exception e) {

        }
    }

    /**
     * A fastjson round trip gives each spec row its own DishBean, so its spec_detail and flags can
     * differ from the source dish and from the other rows.
     */
    private DishBean deepCopyByJson(DishBean param) {
        return JSON.parseObject(JSON.toJSONString(param), DishBean.class);
    }

    /**
     * Turns one server dish into the rows shown for it. A multi-spec dish becomes one copy per
     * spec; otherwise the dish itself is returned, or nothing when secondFlag is 2 and weight_spec
     * is "1". Each row is marked selected if its key is in selectPositionIds and disabled if it is
     * in otherSelectPositionIds. A flag already true is never set back to false here.
     */
    private java.util.List<DishBean> formatDish(DishBean dishBean) {
        String key = getKeyByDish(dishBean);
        java.util.List<DishBean> result = new ArrayList<>();
        String specStr = dishBean.getSpec_detail();
        // Expansion needs is_spec 0, weight_spec "2" and a spec_detail other than empty or "[]".
        // Example: dish 12 with specs 3 and 4 gives two rows with keys "12_3" and "12_4", each
        // holding a one-element spec_detail.
        if (is_spec == 0 && StringUtils.isNotEmpty(dishBean.getWeight_spec()) && dishBean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(specStr) && !specStr.equals("[]")) {
            //规格
            @SuppressLint("CheckResult")
            java.util.List<SpecailBean> specList = JSON.parseArray(specStr, SpecailBean.class);
            if (specList.size() > 0) {
                //拆开循环赋值
                for (SpecailBean specBean : specList) {
                    DishBean param = deepCopyByJson(dishBean);
                    java.util.List<SpecailBean> specParamList = new ArrayList<>();
                    specParamList.add(specBean);
                    param.setSpec_detail(JSON.toJSONString(specParamList));
                    // Builds the same key getKeyByDish would return for this one-spec copy, so the
                    // id lists match either way.
                    if (selectPositionIds.contains(param.getDish_id() + "_" + specBean.getId())) {
                        param.setSeleted(true);
                    }
                    if (otherSelectPositionIds.contains(param.getDish_id() + "_" + specBean.getId())) {
                        param.setEnabled(false);
                    } else {
                        param.setEnabled(true);
                    }
                    result.add(param);
                }
            } else {
                // Read as: skip the dish only when secondFlag is 2 and weight_spec equals "1";
                // every other combination keeps it.
                if (secondFlag != 2 || !StringUtils.isNotEmpty(dishBean.getWeight_spec()) || !dishBean.getWeight_spec().equals("1")) {
                    if (selectPositionIds.contains(key)) {
                        dishBean.setSeleted(true);
                    }
                    if (otherSelectPositionIds.contains(key)) {
                        dishBean.setEnabled(false);
                    } else {
                        dishBean.setEnabled(true);
                    }
                    result.add(dishBean);
                }
            }
        } else {
            if (secondFlag != 2 || !StringUtils.isNotEmpty(dishBean.getWeight_spec()) || !dishBean.getWeight_spec().equals("1")) {
                if (selectPositionIds.contains(key)) {
                    dishBean.setSeleted(true);
                }
                if (otherSelectPositionIds.contains(key)) {
                    dishBean.setEnabled(false);
                } else {
                    dishBean.setEnabled(true);
                }
                result.add(dishBean);
            }
        }
        return result;
    }

    /**
     * Rebuilds mList from mDishList: for each category, a header section and then one item section
     * per formatted row. Categories whose rows all drop out are skipped entirely and get no group
     * key here.
     */
    private void formatList() {
        //格式化List 从新组装
        mList.clear();
        for (int k = 0; k < mDishList.size(); k++) {
            DishListResponse bean = mDishList.get(k);
            java.util.List<DishBean> dishList = new ArrayList<>();
            java.util.List<DishBean> list = bean.getDishSimpleVOS();
            if (list != null) {
                for (DishBean dish : list) {
                    java.util.List<DishBean> list1 = formatDish(dish);
                    dishList.addAll(list1);
                }
            }
            //判断 是否有可用项目
            if (dishList.size() == 0) {
                continue;
            }
            String typeNameEn = bean.getType_name_en();
            String typeName = bean.getType_name();
            // labelString first serves as the fallback display name, then is reused as the group
            // key.
            String labelString = getString(R.string.dish_list_type_5);
            // Example: type_name_en "Soup", type_name "S", type_id 7 gives header "Soup   S"
            // (three spaces) and group key "Soup   S_7".
            if (StringUtils.isNotEmpty(typeNameEn)) {
                typeName = String.format("%s   %s", typeNameEn, typeName);
            } else if (!StringUtils.isNotEmpty(typeName)) {
                typeName = labelString;
            }
            labelString = typeName + "_" + bean.getType_id();
            DishSection section = new DishSection(true, typeName, dishList, bean);
            mList.add(section);


            int tempSelectCount = 0;

            int tempUnEnabledCount = 0;
            for (DishBean itemDish : dishList) {
                // Lets a checked dish find its header through groupMap.
                itemDish.setFatherKey(labelString);
                if (itemDish.getSeleted()) {
                    tempSelectCount++;
                }
                if (!itemDish.getEnabled()) {
                    tempUnEnabledCount++;
                }
                mList.add(new DishSection(itemDish));
            }

            bean.setGroupKey(labelString);
            //是否可用
            bean.setEnabled(tempUnEnabledCount < dishList.size());

            bean.setChecked(tempSelectCount + tempUnEnabledCount == dishList.size());
            groupMap.put(labelString, section);
        }
        //少于6条时不显示底部没有更多数据
        if (mSelectDishListAdapter != null) {
            // Counts header rows too, so a single category with four dishes (5 rows) gets no
            // footer. A footer is added only if none exists yet.
            if (mList.size() < 6) {
                mSelectDishListAdapter.removeAllFooterView();
            } else {
                if (mSelectDishListAdapter.getFooterViewsCount() == 0) {
                    View footView = View.inflate(mActivity, R.layout.item_team_nomore1, null);
                    mSelectDishListAdapter.addFooterView(footView);
                }
            }
            mSelectDishListAdapter.notifyDataSetChanged();
        }
    }

    //保存右边侧边菜单的数据到原生
    //启动时先读取缓存里面的数据生成界面，然后再去服务器读取新数据
    private void saveNativeList() {
        // Called only from initData when no keyword is set, so search results never overwrite the
        // cached full list.
        if (mDishList != null) {
            mActivity.saveNativeCache("mSelectDishList" + showMealList, (Serializable) mDishList);
        }
    }

    private void initData(java.util.List<DishListResponse> data) {
        // An empty or null response returns before clearing, so a search with no results leaves
        // the previous list on screen.
        if (data == null || data.size() == 0 || mDishList == null) {
            return;
        }
        mDishList.clear();
        for (DishListResponse bean : data) {
            if (bean.getDishSimpleVOS() != null && bean.getDishSimpleVOS().size() > 0) {
                mDishList.add(bean);
            }
        }
        if (StringUtils.isEmpty(kword)) {
            saveNativeList();
        }
        if (mDishList.size() > 0) {
            oldSelectedPosition = 0;
            DishListResponse selectBean = mDishList.get(oldSelectedPosition);
            selectBean.setSeleted(true);
        }

        mAdapter.notifyDataSetChanged();

        formatList();
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        L.d(TAG, type + "=====" + String.valueOf(baseEventbusBean.getObj()));

        if (11089 == type) {
            mDishList.clear();
            mList.clear();
            //刷新左边adapter
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            //刷新右边
            if (mSelectDishListAdapter != null) {
                mSelectDishListAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.item_search, R.id.item_sure, R.id.iv_close, R.id.fl_group})
    public void onViewClicked(View view) {
        //展开分组
        if (view.getId() == R.id.fl_group) {
            if (view.getId() == R.id.fl_group) {
                WidthHiddenAnimUtils
                        .newInstance(mActivity, widthLeftGroup)
                        .setHideView(llLeftAddGroup)
                        .toggle();
            }
        } else {
            //防止双击
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_search:
                    //搜索
                    kword = etSearch.getText().toString().trim();
                    // Searching with a blank keyword only shows a warning. The close icon instead
                    // clears the keyword and reloads the full list.
                    if (StringUtils.isEmpty(kword)) {
                        ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_dish));
                        return;
                    } else {
                        getDishList();
                    }
                    break;
                case R.id.iv_close:
                    etSearch.setText("");
                    kword = "";
                    getDishList();
                    break;
                case R.id.item_sure:
                    //确定
                    hideGroupList();
                    Bundle bundle_ = new Bundle();
                    if (isFromSelectMeal) {
                        // Rebuilds the result list in selectPositionIds order by looking each key
                        // up in the map; keys without an entry are skipped. If either side is
                        // empty, the list received in the arguments is sent unchanged. Example:
                        // ids ["12_3","5"] with both in the map gives [dish 12_3, dish 5].
                        if (selectPositionIds.size() > 0 && selectMealMAP.size() > 0) {
                            selectMealDishList.clear();
                            //组装点击选菜品数据
                            for (String str : selectPositionIds) {
                                if (selectMealMAP.containsKey(str)) {
                                    selectMealDishList.add(selectMealMAP.get(str));
                                }
                            }
                        }
                        bundle_.putSerializable("selectDishList", (Serializable) selectMealDishList);
                        bundle_.putSerializable("selectPositionIds", (Serializable) selectPositionIds);
                    } else {
                        if (selectPositionIds.size() > 0 && selectMAP.size() > 0) {
                            selectDishList.clear();
                            //组装点击选菜品数据
                            for (String str : selectPositionIds) {
                                if (selectMAP.containsKey(str)) {
                                    selectDishList.add(selectMAP.get(str));
                                }
                            }
                        }
                        bundle_.putSerializable("selectDishList", (Serializable) selectDishList);

                        // When the title equals point_dish_select, the whole category list
                        // replaces the dish list under the same "selectDishList" key.
                        if (getString(R.string.point_dish_select).equals(StringUtils.getStringText(title))) {
                            bundle_.putSerializable("selectDishList", (Serializable) mDishList);
                        }

                        bundle_.putSerializable("selectPositionIds", (Serializable) selectPositionIds);
                    }

                    // The receiver of event 11048 reads "selectDishList" and "selectPositionIds"
                    // from this bundle.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11048, bundle_));
                    doOnBackPressed();
                    break;
                default:
                    break;
            }
        }
    }


    private void hideGroupList() {
        // Toggles only when the panel is visible, so calling this always ends with it collapsed.
        if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
            WidthHiddenAnimUtils
                    .newInstance(mActivity, widthLeftGroup)
                    .setHideView(llLeftAddGroup)
                    .toggle();
        }
    }

    /**
     * 右边菜品数据点击
     */
    private OnSelectDishAdapterClickListener mOnSelectDishAdapterClickListener;

    private void initLeftRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new CategoryAdapter(mActivity, mDishList);
        // A category tap highlights that category, collapses the group panel and scrolls the right
        // list to the category's header.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防止双击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                isChangeByCategoryClick = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChangeByCategoryClick = false;
                    }
                }, 500);
                hideGroupList();
                //改变当前选中选项
                changeSelected(position);
                //滑动到分组第一项菜品
                moveToThisSortFirstItem(position);
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mAdapter);
    }

    private void initRightRecyclerView() {
        // Right-list callbacks. Each change updates the row flag, selectPositionIds and the active
        // map together, so the confirm step finds every ticked key in the map.
        mOnSelectDishAdapterClickListener = new OnSelectDishAdapterClickListener() {

            @Override
            public void onItemClick(int position, DishBean bean, View v) {
                //防止双击
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                hideGroupList();
            }

            @Override
            public void onCheckedClick(int position, DishBean bean, boolean checked) {
                if (mSelectDishListAdapter != null) {
                    mCurentDish = bean;
                    mCurentDish.setSeleted(checked);
                    String key = getKeyByDish(mCurentDish);
                    //操作套菜计算 选中
                    String groupKey = bean.getFatherKey();
                    if (StringUtils.isNotEmpty(groupKey) && groupMap.containsKey(groupKey)) {
                        DishSection section = groupMap.get(groupKey);
                        if (checked) {
                            //全部选中(或不可用)则为true
                            int tempSelectCount = 0;
                            int tempUnEnabledCount = 0;
                            for (DishBean itemBean : section.getDishBeanList()) {
                                if (itemBean.getSeleted()) {
                                    tempSelectCount++;
                                }
                                if (!itemBean.getEnabled()) {
                                    tempUnEnabledCount++;
                                }
                            }
                            section.getDish().setChecked(tempSelectCount + tempUnEnabledCount == section.getDishBeanList().size());
                        } else {
                            section.getDish().setChecked(false);
                        }
                    }
                    if (selectPositionIds.contains(key)) {
                        if (!checked) {
                            selectPositionIds.remove(key);
                        }
                    } else {
                        if (checked) {
                            selectPositionIds.add(key);
                        }
                    }

                    if (isFromSelectMeal) {
                        if (selectMealMAP.containsKey(key)) {
                            if (!checked) {
                                selectMealMAP.remove(key);
                            }
                        } else {
                            if (checked) {
                                // For the meal flow the dish is converted to an InMealDishBean,
                                // with its buy number copied from dish_num.
                                InMealDishBean inMealDishBean = InMealDishBean.sfmt(0, mCurentDish);
                                inMealDishBean.setBuy_number(mCurentDish.getDish_num());
                                selectMealMAP.put(key, inMealDishBean);
                            }
                        }
                    } else {
                        if (selectMAP.containsKey(key)) {
                            if (!checked) {
                                selectMAP.remove(key);
                            }
                        } else {
                            if (checked) {
                                selectMAP.put(key, mCurentDish);
                            }
                        }
                    }

                    //刷新一下显示
                    mSelectDishListAdapter.notifyDataSetChanged();
                    //显示底部占位条
                    setShowBottomTitle();
                }
            }

            @Override
            public void onGroupCheckedClick(int position, java.util.List<DishBean> beanList, boolean checked) {
                if (mSelectDishListAdapter != null) {
                    DishSection section = mList.get(position);
                    section.getDish().setChecked(checked);
                    for (DishBean bean : beanList) {
                        if (!bean.getEnabled()) {
                            continue;
                        }
                        bean.setSeleted(checked);
                        String key = getKeyByDish(bean);
                        if (selectPositionIds.contains(key)) {
                            if (!checked) {
                                selectPositionIds.remove(key);
                            }
                        } else {
                            if (checked) {
                                selectPositionIds.add(key);
                            }
                        }

                        if (isFromSelectMeal) {
                            if (selectMealMAP.containsKey(key)) {
                                if (!checked) {
                                    selectMealMAP.remove(key);
                                }
                            } else {
                                if (checked) {
                                    InMealDishBean inMealDishBean = InMealDishBean.sfmt(0, bean);
                                    inMealDishBean.setBuy_number(bean.getDish_num());
                                    selectMealMAP.put(key, inMealDishBean);
                                }
                            }
                        } else {
                            if (selectMAP.containsKey(key)) {
                                if (!checked) {
                                    selectMAP.remove(key);
                                }
                            } else {
                                if (checked) {
                                    selectMAP.put(key, bean);
                                }
                            }
                        }
                    }

                }
                //刷新一下显示
                mSelectDishListAdapter.notifyDataSetChanged();
                //显示底部占位条
                setShowBottomTitle();
            }
        };
        mTeamsLayoutManager = new LinearLayoutManager(mActivity);
        // The last argument is true only when is_spec is 0.
        mSelectDishListAdapter = new SelectDishListAdapter(mActivity, mList, true, is_spec == 0);
        recyclerviewItems.setLayoutManager(mTeamsLayoutManager);
        recyclerviewItems.setAdapter(mSelectDishListAdapter);
        mSelectDishListAdapter.setOnSelectDishAdapterClickListener(mOnSelectDishAdapterClickListener);

        // Second step of a long jump in moveToPosition: once scrollToPosition has brought the
        // target into view, scroll by its top offset to pin it at the top. Example: target 40,
        // first visible 35, so n = 5 and the list scrolls by child 5's top.
        recyclerviewItems.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy); //RecyclerView滚动时触发
                if (needMove) {
                    needMove = false;
                    int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                    //获取要置顶的项在当前屏幕的位置，n是第几个可见项目中
                    if (0 <= n && n < recyclerviewItems.getChildCount()) {
                        int top = recyclerviewItems.getChildAt(n).getTop();
                        recyclerviewItems.scrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * 拿到对应菜品的key值 便于写map和list查询所用
     */
    private String getKeyByDish(DishBean bean) {
        String result = "" + bean.getDish_id();
        if (is_spec == 0) {
            String specStr = bean.getSpec_detail();
            if (StringUtils.isNotEmpty(bean.getWeight_spec()) && bean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(specStr)) {
                @SuppressLint("CheckResult") java.util.List<SpecailBean> specList = JSON.parseArray(specStr, SpecailBean.class);
                if (specList.size() > 0) {
                    result += "_" + specList.get(0).getId();
                }
            }
        }
        //判断套菜情况
        if (StringUtils.getStringText(bean.getWeight_spec()).equals("-1")) {
            result += "_" + bean.getBox_id();
        }
        L.d("===>getKeyByDish=" + result);
        return result;
    }

    /**
     * 套餐用的
     */
    private String getKeyByDish(InMealDishBean bean) {
        // A suffix is added only when there is a spec name and a spec_id above 0, so dish 12 with
        // spec 3 gives "12_3", the same form formatDish builds for a spec row.
        String result = "" + bean.getDish_id();
        if (StringUtils.isNotEmpty(bean.getSpec_name()) && bean.getSpec_id() > 0) {
            result += "_" + bean.getSpec_id();
        }
        L.d("===>getKeyByDish=" + result);
        return result;
    }

    private void setShowBottomTitle() {
        // The 40 dp value replaces the height measured in getViewHeight. The bar is shown while
        // any key is selected and hidden otherwise, and is toggled only when its visibility
        // disagrees.
        height = DensityUtils.dip2px(mActivity, 40);
        hideGroupList();
        if (selectPositionIds.size() > 0) {
            if (llBottomTitleMenu.getVisibility() == View.GONE) {
                HiddenAnimUtils
                        .newInstance(mActivity, height)
                        .setHideView(llBottomTitleMenu)
                        .toggle();
            }
        } else {
            if (llBottomTitleMenu.getVisibility() == View.VISIBLE) {
                HiddenAnimUtils
                        .newInstance(mActivity, height)
                        .setHideView(llBottomTitleMenu)
                        .toggle();
            }
        }
    }

    private int movePosition;

    /**
     * Three cases relative to the visible range. A target at or above the first visible row uses
     * scrollToPosition directly. A visible target is scrolled to by its child's top offset; the
     * local movePosition here is a child index, not the field. A target below the last visible row
     * is scrolled into view first, and onScrolled then pins it to the top.
     */
    private void moveToPosition(int position) {
        if (mDishList.size() == 0) {
            return;
        }
        // 第一个可见位置
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {// 如果跳转位置在firstItem 之前
            recyclerviewItems.scrollToPosition(position);
        } else if (position <= lastItem) {// 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕）
            //用 scrollBy 滑动到指定位置
            int movePosition = position - firstItem;
            int top = recyclerviewItems.getChildAt(movePosition).getTop();
            recyclerviewItems.scrollBy(0, top);
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用recyclerView.scrollToPosition(n)，
            // 滚动后在 onScrolled 中再调用 scrollBy(0, top) 置顶
            recyclerviewItems.scrollToPosition(position);
            movePosition = position;
            needMove = true;
        }
    }

    private boolean needMove = false;//记录是否需要执行位移

    /**
     * The header's adapter position is the sum of one header plus the rows of every earlier
     * category. Example: earlier categories with 3 and 5 rows make a tap on the third give
     * (1+3)+(1+5) = 10. Categories with no group key in groupMap add nothing, just as they have no
     * rows in mList.
     */
    private void moveToThisSortFirstItem(int position) {
        if (mDishList.size() == 0) {
            return;
        }
        movePosition = 0;
        for (int i = 0; i < position; i++) {
            DishListResponse bean = mDishList.get(i);
            String groupKey = bean.getGroupKey();
            if (StringUtils.isNotEmpty(groupKey) && groupMap.containsKey(groupKey)) {
                DishSection section = groupMap.get(groupKey);
                java.util.List<DishBean> list = section.getDishBeanList();
                if (list != null) {
                    movePosition += 1;
                    movePosition += list.size();
                }
            }
        }
        moveToPosition(movePosition);
    }

    private void changeSelected(int clickPosition) {
        if (mDishList.size() == 0) {
            return;
        }
        // Out-of-range positions are ignored, leaving the old highlight in place.
        if (clickPosition < 0 || clickPosition >= mDishList.size()) {
            return;
        }
        DishListResponse bean1 = mDishList.get(oldSelectedPosition);
        bean1.setSeleted(false);
        DishListResponse bean2 = mDishList.get(clickPosition);
        bean2.setSeleted(true);
        recyclerviewCategory.scrollToPosition(clickPosition);
        oldSelectedPosition = clickPosition;
        mAdapter.notifyDataSetChanged();
    }


    private void getViewHeight() {
        // UNSPECIFIED specs give the bar's natural size even while it is hidden. width and height
        // hold these specs only briefly before height takes the measured value.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llBottomTitleMenu.measure(width, height);//这个要测量一下，不然默认H会赋值为0
        height = llBottomTitleMenu.getMeasuredHeight();
    }

    private void getViewWidth() {
        // Same measuring approach for the group panel; the width becomes the animation distance.
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddGroup.measure(widthLeftGroup, heightLeftGroup);
        widthLeftGroup = llLeftAddGroup.getMeasuredWidth();
    }

    private void initEtSearch() {
        //有文本时显示清空按钮
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    @SuppressLint("CheckResult")
    protected void initEditorActionListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                kword = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(mActivity);
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_dish));
                    return true;
                } else {
                    getDishList();
                }

                return true;
            }
        });
    }

    @AfterPermissionGranted(2)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            // 没有权限时申请相机权限
            EasyPermissions.requestPermissions(SelectDishFragment.this, "拍照录菜需要打开相机权限", 2, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; other denials do nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (mActivity == null) {
                return;
            }
            new AppSettingsDialog.Builder(mActivity)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result so EasyPermissions can run the annotated method and the
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 去从相册选择图片
     */
    private void goSelectLibrary() {
        // Delegates to the host activity with fixed arguments; their meaning is defined in
        // MainActivity.
        mActivity.selectGalary(
                1,
                true,
                true,
                true,
                true,
                false,
                true,
                false);
    }


    private void getDishList() {
        // Runs before every load, including search and clear, so the bottom bar follows the
        // current selection.
        setShowBottomTitle();
        L.d("==>time1=" + System.currentTimeMillis());

        //按类别查询时为 5
        if (getString(R.string.point_dish_select).equals(StringUtils.getStringText(title))) {
            curentSlect = 5;
        }
        requestList();
    }

    private void doNext(java.util.List<DishListResponse> value) {
        // Builds a new filtered list; the local name hides the field, which initData fills
        // afterwards.
        java.util.List<DishListResponse> mDishList = new ArrayList<>();
        //清除套餐之类的数据
        for (DishListResponse d : value) {
            if (showMealList) {
                mDishList.add(d);
            } else {
                String type_name = StringUtils.getStringText(d.getType_name());
                String type_name_en = StringUtils.getStringText(d.getType_name_en());
                // Without showMealList, categories named set meal in either language field are
                // dropped, and type_id -2 is kept only when showBox is true.
                boolean b0 = (type_name.equals("套餐") || type_name.equals("Set meal") || type_name_en.equals("套餐") || type_name_en.equals("Set meal"));
                if (!b0) {
                    if (d.getType_id() == -2) {
                        if (showBox) {
                            mDishList.add(d);
                        }
                    } else {
                        mDishList.add(d);
                    }
                }
            }
        }
        initData(mDishList);
    }


    private void requestList() {
        Map<String, Object> request = new HashMap<>();

        // A blank keyword is sent as the text StringUtils.getStringText returns for it. param is
        // the category mode and dep_id the department.
        request.put("str_param", StringUtils.getStringText(kword));
        request.put("param", curentSlect);
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());
        // The subscription is handed to the base class through addDisposable.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<java.util.List<DishListResponse>>() {
            @Override
            public Observable<BaseObj<java.util.List<DishListResponse>>> selectM(ApiService apiService) {
                return apiService.printDishList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<java.util.List<DishListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<java.util.List<DishListResponse>> objBaseObj) {
                L.d("成功返回数据" + String.valueOf(objBaseObj.getData()));
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list unchanged.
                if (objBaseObj.getCode() == 1) {
                    java.util.List<DishListResponse> list = objBaseObj.getData();
                    doNext(list);
                } else {
                    ToastUtils.showTipsFail(mActivity, objBaseObj.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // In RxJava, onComplete does not follow onError, so it is called here by hand to
                // hide the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }
}
