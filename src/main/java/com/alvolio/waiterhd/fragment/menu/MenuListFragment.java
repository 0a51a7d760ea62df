/*
 * Shows the ordering menu: dish categories as a tag column and the selected category's dishes in a
 * three-column grid, plus keyword search, code scanning and a temporary-dish entry. Categories are
 * read first from a per-department cache and then from the server; both paths replace mDishList
 * under a lock on that list. A background task then sorts the categories, marks type 0 as
 * promotions, rebuilds the tags and saves the cache. refreshData copies the selected category into
 * tempList, and loadMoreData pages it into mList, which backs the adapter, 24 items at a time.
 * Adding a dish either opens a detail sheet or posts it straight to the cart, with a local count,
 * a fly-to-cart animation and a debounced EventBus notice.
 */
package com.alvolio.waiterhd.fragment.menu;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MenuListAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcLoadListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.OnMenuAdapterClickListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.request.SearchDishRequest;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.scan.SunMiScanResult;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomShopAddView;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.GoodsView;
import com.alvolio.waiterhd.widget.StateButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dev.utils.app.ClickUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 点餐列表
 */

@Route(path = "/menu/list/fragment")
public class MenuListFragment extends BaseVcLoadListFragment {
  @BindView(R.id.flow_tagroot)
  TagFlowLayout mTagFlowLayout;
  @BindView(R.id.item_scan)
  ImageView itemScan;
  @BindView(R.id.qm_layout_header)
  QMUILinearLayout qmHeader;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.btn_search)
  QMUIRoundButton btnSearch;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.btn_add_temp_dish)
  QMUIRoundButton btnAddTempDish;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  private MainActivity mActivity = null;
  Unbinder unbinder;
  /**
   * Window decor view; the fly-to-cart GoodsView is added here so it can move across the whole
   * screen.
   */
  private ViewGroup mViewGroup; //存放商品容器

  /**
   * Index into both mDishList and tags, which are built in the same order; a value outside
   * mDishList makes refreshData leave tempList empty.
   */
  private int selectPosition = 0;// 默认选中第一项
  private List<String> tags = null;// 标签
  private String kword = "";// 搜索关键字

  /**
   * Categories with their dishes, filled from the cache or the server; InitNativeListTask and the
   * network callback both lock on this list before replacing its contents.
   */
  private List<DishListResponse> mDishList = new ArrayList<>();
  private MenuListAdapter mAdapter = null;
  private TagAdapter mTagAdapter = null;
  private OnMenuAdapterClickListener mOnAdapterClickListener;

  private DishBean mCurentDish = null;
  /**
   * Dishes currently shown by mAdapter: a paged slice of tempList, or search results that replace
   * it directly.
   */
  private List<DishBean> mList = new ArrayList<>() ;
  /**
   * All dishes of the selected category; loadMoreData slices pages from it into mList.
   */
  private List<DishBean> tempList = new ArrayList<>();

  private InitNativeListTask mInitNativeListTask = null;
  private InitDataTask mInitDataTask = null;
  /**
   * When true, the next intiDishList reloads even if mDishList already has data, and flushDishList
   * resets the selection to the first tag.
   */
  private boolean isFirstInit = false;
  /**
   * Starts at -1 so the first department seen always counts as a change and forces a reload.
   */
  private int curentDepId = -1;
  private final int MESSAGE_PUBLISH_SHOPCART = 100100;
  /**
   * Recreated in initView if onDestroyView has cleared it.
   */
  private Handler mHandeler = createHandler();

  private Handler createHandler() {
    return new Handler() {
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Only MESSAGE_PUBLISH_SHOPCART is handled; it tells listeners of event 11014 to refresh
        // the cart with the bottom button shown.
        if (msg.what == MESSAGE_PUBLISH_SHOPCART) {
          Bundle bundle = new Bundle();
          bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
          EventBus.getDefault().post(new BaseEventbusBean(11014,bundle));
        }
      }
    };
  }

  @Override
  public void loadListData(SmartRefreshLayout layout, int page, int PAGE_SIZE) {
    // Ignores the caller's page size and always uses 24; the page is shifted down by one, so page
    // 1 becomes slice index 0 (items 0 to 23).
    loadMoreData(page - 1, 24);
  }


  @Override
  protected void onEvent(BaseEventbusBean event) {
    super.onEvent(event);
    int type = event.getType();
    // 10005 rechecks the department and reloads only if it changed or the list is empty; 10021
    // rebuilds tempList without reloading pages; 11087 adds the dish the event carries.
    if (10005 == type) {
      isFirstInit = false;
      intiDishList();
    } else if (10021 == type) {
      refreshData(false);
    }else if(11087 == type){
      mCurentDish = (DishBean)event.getObj();
      if (mCurentDish != null) {
        addCurentDish(mCurentDish,itemScan);
      }
    }
  }

  private void intiDishList() {
    // A different department id than the last one loaded forces a full reload, since categories
    // are cached per department.
    if (mActivity != null && mActivity.getCurentDep() != null) {
      int dep_id = mActivity.getCurentDep().getDep_ID();
      if (dep_id != curentDepId) {
        isFirstInit = true;
        curentDepId = dep_id;
      }
    }
    // With a known department and data already loaded, nothing is fetched.
    if (isFirstInit || mDishList == null || mDishList.size() <= 0) {

      // 先读取本地缓存显示，再联网拉取菜品列表
      initNativeList();

      // Without a selected table, the request is sent with table id 0.
      int table_id = 0;
      if (SPUtil.getCurentTabble() != null) {
        table_id = SPUtil.getCurentTabble().getTable_id();
      }
      Map request = new HashMap();
      request.put("table_id", table_id);
      request.put("queue_num", MainApplication.getQueue_num());
      request.put("token", SPUtil.getToken());
      addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishListResponse>>() {
        @Override
        public Observable<BaseObj<List<DishListResponse>>> selectM(ApiService apiService) {
          return apiService.getDishList(request);
        }
      }).subscribeWith(new BaseVpObserver<BaseObj<List<DishListResponse>>>() {
        @Override
        protected void onStart() {
          super.onStart();
          showLoading();
        }

        @Override
        public void onNextSuccess(BaseObj<List<DishListResponse>> envelop) {
          L.d("成功返回数据" + String.valueOf(envelop.getData()));
          if (envelop.getCode() == 1) {
            List<DishListResponse> list = envelop.getData();
            // The lock and the cancel keep a cache read that finishes later from overwriting the
            // fresher server list: InitNativeListTask checks isCancelled inside the same lock.
            synchronized (mDishList) {
              if (mInitNativeListTask != null) {
                mInitNativeListTask.cancel(true);
              }
              // An envelope with no data still clears the list, so the view then shows the empty
              // state.
              mDishList.clear() ;
              if (list != null) {
                mDishList.addAll(list);
              }
            }
            // Sorting, tagging and saving the cache run off the main thread in InitDataTask.
            initData();
          } else {
            ToastUtils.showTipsFail(mActivity, envelop.getMsg());
          }
        }

        @Override
        public void onError(Throwable throwable) {
          L.e(TAG, throwable.toString());
          ToastUtils.showTimeOut(mActivity);
          // Restores the normal view after a failure.
          onComplete();
        }

        @Override
        public void onComplete() {
          showNormalView();
        }
      }));

    }
  }

  private void initData() {
    // Only one InitDataTask runs at a time; an older one is cancelled before the new one starts.
    if (mInitDataTask != null && !mInitDataTask.isCancelled()) {
      mInitDataTask.cancel(true);
    }
    mInitDataTask = new InitDataTask() ;
    mInitDataTask.execute(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_menu_list;
  }

  @Override
  protected void initTitle() {

  }

  @Override
  protected void initView() {
    mActivity = (MainActivity) getActivity();
    mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
    if (mHandeler == null) {
      mHandeler = createHandler();
    }
    // Pull-to-refresh is turned off; pages are loaded through load-more and onRefresh only.
    rlRefreshLayout = mRefreshLayout ;
    rlRefreshLayout.setEnableRefresh(false);
    regEvent = true;
    super.initView();
    initQMUI();// 初始化QMUI阴影布局
    initTagView();// 初始化标签
    initEditorActionListener();// 键盘回车监听
    initRecyclerView();
  }

  @Override
  protected void loadData() {
    super.loadData();
    // The first load always fetches, even if the same department is already cached in curentDepId.
    isFirstInit = true;
    intiDishList();
  }

  @Override
  protected String getCurentPageName() {
    return null;
  }

  /**
   * 初始化菜品展示列表
   */
  private void initRecyclerView() {
    // 初始化点击监听器
    mOnAdapterClickListener = new OnMenuAdapterClickListener() {
      @Override
      public void onClickAdd(int position,CustomShopAddView customShopAddView) {
        // The add button goes straight to addCurentDish, which decides between a detail sheet and
        // a direct cart add.
        mCurentDish = mList.get(position);
        addCurentDish(mCurentDish,customShopAddView);
      }

      @Override
      public void onItemClick(int position) {
        // 快速防抖
        if (ClickUtils.get(this).isFastDoubleClick()) {
          return;
        }
        if (mList != null && position < mList.size()) {
          mCurentDish = mList.get(position);

          // Weight spec "-1" dishes open no detail from a tap on the item; they can only be added
          // with the add button.
          if (StringUtils.getStringText(mCurentDish.getWeight_spec()).equals("-1")) {
            return;
          }
          showDetailCurentDish(mCurentDish);
        }
      }
    };

    // 适配器
    mList.clear() ;
    mAdapter = new MenuListAdapter(mActivity, mList);
    mAdapter.setEmptyView(createEmptyView());
    // Three columns per row; the adapter shows the empty view whenever mList is empty.
    mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setAdapter(mAdapter);
    // 菜品增减按钮添加监听器（增减按钮的点击效果不是整个ItemView去设置了所以要这样做）
    mAdapter.setOnMenuAdapterClickListener(mOnAdapterClickListener);

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 防抖
        if (ClickUtil.getInstance().isDoubleClick(view)) return;

        // Only the double-click guard has an effect here; the view id is read but not used.
        view.getId();
      }
    });

  }

  protected View createEmptyView() {
    View emptyView = View.inflate(mActivity, R.layout.layout_recycle_empty_dish, null);
    ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty_view);
    TextView tvTitle = emptyView.findViewById(R.id.tv_empty_title);
    QMUIRoundButton btnEmpty = emptyView.findViewById(R.id.btn_empty);
    ivEmpty.setImageResource(R.mipmap.zanwuxiangguancaipin);
    tvTitle.setText(getString(R.string.no_find_dish));
    btnEmpty.setVisibility(View.GONE);
    return emptyView;
  }

  /**
   * Only weight spec "0" or "-1" dishes with no additions and no tastes are added directly; every
   * other dish opens its detail sheet. A direct add needs a selected table, otherwise the
   * open-table dialog appears.
   */
  private void addCurentDish(DishBean bean,View view) {
    int least_number = bean.getLeast_number();
    if (!StringUtils.getStringText(bean.getWeight_spec()).equals("0") && !StringUtils.getStringText(bean.getWeight_spec()).equals("-1")) {
      showDetailCurentDish(bean);
    } else {
      if (bean.getDishAdditionalSimpleVOList() != null && bean.getDishAdditionalSimpleVOList().size() > 0) {
        showDetailCurentDish(bean);
        return;
      }
      if (bean.getTaste_set() != null && bean.getTaste_set().size() > 0) {
        showDetailCurentDish(bean);
        return;
      }
      if (SPUtil.getCurentTabble() == null) {
        showDialog();
        return;
      }
      CartInfoRequest request = new CartInfoRequest();
      request.setParam(SPUtil.getCurentTabble().getTable_id());
      request.setStr_param("" + bean.getDish_id());
      // The dish is added in its minimum order quantity, least_number.
      request.setParam2(least_number);
      if (StringUtils.getStringText(bean.getWeight_spec()).equals("-1")) {
        // Only weight spec "-1" items send a box id.
        request.setBox_id(bean.getBox_id());
      }

      // The local cart count goes up by least_number before the server answers; for example 5 in
      // the cart plus a least_number of 2 stores 7.
      int tempNumber = SPUtil.getShopCartNum() + least_number ;
      SPUtil.setShopCartNum(mActivity,tempNumber);
      if(view != null) showAddAnimation(view);
      if(mHandeler != null){
        // Clearing any pending message first means several adds within 800 ms publish only one
        // cart update, 800 ms after the last add.
        mHandeler.removeMessages(MESSAGE_PUBLISH_SHOPCART);
        mHandeler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_SHOPCART, 800L);
      }
      // This request is not passed to addDisposable, unlike the other requests here.
      HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
        @Override
        public Observable<BaseObj<Object>> selectM(ApiService apiService) {
          return apiService.addDishCartInfo(request);
        }
      }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
        @Override
        protected void onStart() {
          super.onStart();
        }

        @Override
        public void onNextSuccess(BaseObj<Object> envelop) {
          L.d("成功返回数据==>" + envelop.getData());
          // A success code shows nothing; any other code shows the server message.
          if (envelop.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {

          } else {
            ToastUtils.showTipsFail(mActivity, envelop.getMsg());
          }
        }

        @Override
        public void onError(Throwable throwable) {
          L.e(TAG, throwable.toString());
          ToastUtils.showTimeOut(mActivity);
        }

        @Override
        public void onComplete() {

        }
      });

    }
  }

  private void showAddAnimation(View startView) {
    // 起始点坐标
    int[] startLocation = new int[2];
    startView.getLocationInWindow(startLocation);
    // Starts from the centre of the tapped view; for a 100 by 60 view at (200, 300) the start
    // point is (250, 330).
    startLocation[0] += startView.getMeasuredWidth() / 2;
    startLocation[1] += startView.getMeasuredHeight() / 2;

    // 终止点坐标
    ShopCartLocationBean locationBean = SPUtil.getShopCartLocationBean(mActivity);
    // The animation ends at the horizontal centre and top edge of the cart position stored in
    // SPUtil; with no stored position no animation runs.
    if (locationBean != null){
      GoodsView good = new GoodsView(mActivity,false);
      good.setCircleStartPoint(startLocation[0] , startLocation[1]);
      good.setCircleEndPoint(locationBean.getPositionX() + locationBean.getWidth() / 2,
              locationBean.getPositionY());
      mViewGroup.addView(good);
      good.startAnimation();
    }
  }

  private void showDetailCurentDish(DishBean curentDish) {
    BaseVcFragment fragment = null;
    // Weight spec "3" opens the fixed-set sheet, "4" the choose-your-own sheet, and any other
    // value the plain dish detail.
    if ("3".equals(curentDish.getWeight_spec())) {//固定
      fragment = (BaseVcFragment) ARouter.getInstance().build("/guding/fragment")
              .withSerializable("K_CURENT_DISH", curentDish)
              .withString("K_CURENT_TYPE", "")
              .navigation();
    } else if ("4".equals(curentDish.getWeight_spec())) {//自选
      fragment = (BaseVcFragment) ARouter.getInstance().build("/zixuan/fragment")
              .withSerializable("K_CURENT_DISH", curentDish)
              .withString("K_CURENT_TYPE", "")
              .navigation();
    } else {//菜品详情
      fragment = (BaseVcFragment) ARouter.getInstance().build("/food/detail/fragment")
              .withSerializable("K_CURENT_DISH", curentDish)
              .navigation();
    }
    mActivity.showRightFragmentSheetBigWidth(fragment);
  }

  /**
   * Returns the dishes of one category, or null when the list is empty or the position is out of
   * range.
   */
  public List<DishBean> getDishListByPosition(int position) {
    if (mDishList == null || mDishList.size() <= 0) {
      return null;
    } else if (position < 0 || position >= mDishList.size()) {
      return null;
    }
    return mDishList.get(position).getDishSimpleVOS();
  }

  private void initNativeList() {
    // Any earlier cache read still running is cancelled so two reads don't race to fill mDishList.
    if (mInitNativeListTask != null && !mInitNativeListTask.isCancelled()) {
      mInitNativeListTask.cancel(true);
    }
    mInitNativeListTask = new InitNativeListTask();
    mInitNativeListTask.execute(true);
  }

  /**
   * Runs on background threads from both tasks; refreshData posts the UI work to the main thread.
   */
  private void flushDishList() {
    if (isFirstInit) {
      selectPosition = 0;//每次重新刷新也是重置为0
    }
    // tags is null until initTagView has run.
    if (mDishList == null || tags == null) {
      return;
    }
    // Tags are rebuilt in mDishList order, so tag position i always names mDishList entry i.
    tags.clear();
    for (int i = 0; i < mDishList.size(); i++) {
      DishListResponse dish = mDishList.get(i);
      String typeName = getTagNameByDish(dish);
      tags.add(typeName);
      // type_id 为 0 的分类标记为促销
      if (dish != null && dish.getDishSimpleVOS() != null && dish.getType_id() == 0) {
        for (DishBean dish3 : dish.getDishSimpleVOS()) {
          dish3.setCuxiao(true);
        }
      }
    }
    // 刷新list
    refreshData(true);
  }

  /**
   * Both names give "English Local", for example "Soup Sopa"; otherwise the local name, else the
   * English name, which may itself be empty or null.
   */
  private String getTagNameByDish(DishListResponse dish) {
    String typeName = dish.getType_name();
    String enName = dish.getType_name_en();
    if (StringUtils.isNotEmpty(typeName) && StringUtils.isNotEmpty(enName)) {
      return String.format("%s %s", enName, typeName);
    } else if (StringUtils.isNotEmpty(typeName)) {
      return typeName;
    }
    return enName;
  }

  /**
   * 存储mDishList到本地
   */
  private void saveNativeList() {
    if (SPUtil.getCurentDept() != null && mActivity != null) {
      if (mDishList != null) {
        // Cached under "mDishList_" plus the department id, the same key InitNativeListTask reads.
        mActivity.saveNativeCache("mDishList_" + SPUtil.getCurentDept().getDep_ID(), (Serializable) mDishList);
      } else if (mDishList.size() == 0) {
        mActivity.saveNativeCache("mDishList_" + SPUtil.getCurentDept().getDep_ID(), (Serializable) mDishList);
      }
    }
  }

  /**
   * 初始化qmui高仿布局
   */
  private void initQMUI() {
    qmHeader.setRadiusAndShadow(
            QMLayoutConstance.mZeroRadius,
            QMLayoutConstance.mShadowElevation,
            0.3F);

    itemScan.setVisibility(View.VISIBLE);
  }

  /**
   * 搜索框监听
   */
  protected void initEditorActionListener() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon stays INVISIBLE rather than GONE, so the search row keeps its layout when
        // the text is empty.
        ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
      }
    });
    etSearch.setMaxLines(1);
    etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The editor action is always consumed. An empty keyword only hides the keyboard. The key
        // release of an Enter that was already handled on key down is only consumed.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
          return true;
        }
        // The keyword is trimmed, so a query of only spaces counts as empty.
        kword = etSearch.getText().toString().trim();
        KeyboardUtils.hideSoftInput(mActivity);
        if (StringUtils.isEmpty(kword)) {
          return true;
        }
        searchDish();
        return true;
      }
    });
  }

  private void searchDish() {
    LoginResponse loginInfo = SPUtil.getLoginInfo();
    // With no login info the grid is cleared and no request is sent.
    if (loginInfo == null) {
      mList.clear() ;
      if(mAdapter!= null){
        mAdapter.notifyDataSetChanged();
      }
      return;
    }
    int table_id = 0;
    if (SPUtil.getCurentTabble() != null) {
      table_id = SPUtil.getCurentTabble().getTable_id();
    }
    SearchDishRequest request = new SearchDishRequest();
    // Search is scoped to the current department and the waiter's company; table id 0 is sent when
    // no table is chosen.
    request.setDep_id(SPUtil.getCurentDept().getDep_ID());
    request.setCompany_id(loginInfo.getWaiter_info().getCompany_id());
    request.setStr_param(kword);
    request.setParam(table_id);
    request.setQueue_num(MainApplication.getQueue_num());
    addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishBean>>() {
      @Override
      public Observable<BaseObj<List<DishBean>>> selectM(ApiService apiService) {
        return apiService.searchDishList(request);
      }
    }).subscribeWith(new BaseVpObserver<BaseObj<List<DishBean>>>() {
      @Override
      protected void onStart() {
        super.onStart();
      }

      @Override
      public void onNextSuccess(BaseObj<List<DishBean>> envelop) {
        L.d("成功返回数据" + String.valueOf(envelop.getData()));
        if (envelop.getCode() == 1) {
          List<DishBean> list = envelop.getData();
          // Results replace mList directly and bypass tempList paging; a null list leaves the
          // current grid unchanged.
          if (list != null) {
            mList.clear() ;
            mList.addAll(list);
            if(mAdapter != null){
              mAdapter.notifyDataSetChanged();
            }
          }
        } else {
          ToastUtils.showTipsFail(mActivity, envelop.getMsg());
        }
      }

      @Override
      public void onError(Throwable throwable) {
        L.e(TAG, throwable.toString());
        ToastUtils.showTimeOut(mActivity);
      }

      @Override
      public void onComplete() {

      }
    }));

  }

  /**
   * 初始化左侧标签
   */
  private void initTagView() {
    tags = new ArrayList<>();
    // 适配器
    mTagAdapter = new TagAdapter<String>(tags) {
      @Override
      public View getView(FlowLayout parent, final int position, String s) {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_menu_list,
                mTagFlowLayout, false);
        StateButton bubble = (StateButton) layout.findViewById(R.id.item_bubble);
        CheckBox checkBox = (CheckBox) layout.findViewById(R.id.flowlayout_check);

        checkBox.setText(s);
        // Checked state always follows selectPosition, so every rebuild of the tags restores the
        // right checkbox.
        checkBox.setChecked(position == selectPosition);
        int dishCount = 0;
        if(position >= 0 && position < mDishList.size()){
          DishListResponse response = mDishList.get(position) ;
          // The bubble shows the count returned by the dish control for this category's type id.
          dishCount = BaseApplication.getAppContext().getDishControl().getGroupDish("" + response.getType_id());
        }
        setBubble(bubble, dishCount);
        checkBox.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A CheckBox toggles itself on click, so tapping the tag that is already selected
            // would uncheck it; rebuilding the views puts it back without reloading.
            if (position == selectPosition) {
              if (mTagAdapter != null) {
                mTagAdapter.notifyDataChanged();
              }
              return;
            }

            selectPosition = position;
            // A new category reloads the grid from its first page.
            refreshData(true);
          }
        });

        return layout;
      }
    };
    // 设置适配器
    mTagFlowLayout.setAdapter(mTagAdapter);
  }

  private void setBubble(StateButton button, int number) {
    // Zero hides the bubble; below 100 it shows the number in a square, from 100 on it shows "99+"
    // at 1.5 times the height, for example 60 wide for a height of 40.
    if (number == 0) {
      button.setVisibility(View.GONE);
    } else {
      if (number < 100) {
        button.setText(String.valueOf(number));
      } else {
        button.setText("99+");
      }
      ViewGroup.LayoutParams bubbleLP = button.getLayoutParams();
      if (number < 100) {
        bubbleLP.width = bubbleLP.height;
      } else {
        bubbleLP.width = (int) (bubbleLP.height * 1.5);
      }
      button.setLayoutParams(bubbleLP);
      button.setVisibility(View.VISIBLE);
    }
  }

  private void refreshData(boolean isLoad) {
    // Does nothing until the view and activity are set up.
    if (mActivity == null || etSearch == null || tempList == null) return ;
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (mTagAdapter != null) {
          mTagAdapter.notifyDataChanged();
        }
        // Any search text is cleared, since the grid goes back to showing the selected category.
        etSearch.setText("");
        tempList.clear();
        if (mDishList != null && mDishList.size() > 0) {
          // An out-of-range selection returns before any reload, leaving tempList empty.
          if (selectPosition < 0 || selectPosition >= mDishList.size()) {
            return;
          }
          tempList.addAll(mDishList.get(selectPosition).getDishSimpleVOS());
        }
        // isLoad 为 true 时重新分页加载，否则只刷新列表
        if (isLoad) {
          if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
          }
        } else {
          if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
          }
        }
      }
    });
  }

  private void loadMoreData(int page, int pageSize) {
    // isRefresh comes from the base class; a refresh replaces the grid, otherwise the page is
    // appended.
    if (isRefresh) {
      mList.clear() ;
      // A category with fewer than 24 dishes is shown whole.
      if (tempList.size() < pageSize) {
        mList.addAll(tempList);
      } else {
        int start = page * pageSize;
        int end = (page + 1) * pageSize;
        if (tempList.size() < end) {
          end = tempList.size();
        }
        mList.addAll(tempList.subList(start, end));
      }
    } else {
      int start = page * pageSize;
      int end = (page + 1) * pageSize;
      // Past the end of the list, paging only finishes; for 50 dishes, page index 2 adds items 48
      // and 49, and page index 3 (start 72) adds nothing.
      if (tempList.size() < start) {
        doFinal();
        return;
      }
      if (tempList.size() < end) {
        end = tempList.size();
      }
      mList.addAll(tempList.subList(start, end));
    }
    // The list may be filled on a worker thread, so the adapter is notified on the UI thread.
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (mAdapter != null) {
          mAdapter.notifyDataSetChanged();
        }
        doFinal();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Stops pending background work and delayed cart notices so none of them touch views after
    // they are unbound.
    if (mInitNativeListTask != null && !mInitNativeListTask.isCancelled()) {
      mInitNativeListTask.cancel(true);
    }
    if(mInitDataTask != null && !mInitDataTask.isCancelled()){
      mInitDataTask.cancel(true);
    }
    if(mHandeler != null){
      mHandeler.removeCallbacksAndMessages(null);
      mHandeler = null ;
    }
  }

  @OnClick({R.id.iv_close, R.id.btn_search, R.id.btn_add_temp_dish,R.id.item_scan})
  public void onViewClicked(View view) {
    // 防抖
    if (ClickUtil.getInstance().isDoubleClick(view)) return;

    switch (view.getId()) {
      // Clearing goes back to the first category; refreshData also empties the search box.
      case R.id.iv_close: // 清空
        selectPosition = 0;
        refreshData(true);
        break;
      case R.id.btn_search: // 搜索
        kword = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(kword)) {
          return;
        }
        searchDish();
        break;
      case R.id.btn_add_temp_dish: // 添加临时商品
        if (SPUtil.getCurentTabble() == null) {
          showDialog();
          return;
        }
        showAddTempDish();
        break;
      case R.id.item_scan: // 扫码
        if (SPUtil.getCurentTabble() == null) {
          showDialog();
          return;
        }
        // Devices with a camera that are not SUNMI, and T2 mini devices, use a scanner screen
        // after a permission check; others open the scan sheet and post event 11088.
        if (DeviceUtils.hasCamera(mActivity) && !DeviceUtils.getDeviceBrand().equals("SUNMI")) {
          requestCodeQRCodePermissions();
        } else if (AidlUtil.getInstance().isT2Mini()) {
          requestCodeQRCodePermissions();
        } else {
          mActivity.showTipsDialog(true);
          BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/scan/dish/fragment").navigation();
          mActivity.showRightFragmentSheet(fragment);
          EventBus.getDefault().post(new BaseEventbusBean(11088, ""));
        }
        break;
    }
  }

  /**
   * 显示添加临时商品界面
   */
  private void showAddTempDish() {
    BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/add/temp/dish/fragment")
            .withBoolean("K_IS_ADD_TEMP_DISH", true)
            .navigation();
    mActivity.showRightFragmentSheet(fragment);
  }


  private void showDialog() {
    CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
    dialog.setSureText(LanguageUtils.getResStr(R.string.yes));
    dialog.setCancelText(LanguageUtils.getResStr(R.string.no));
    dialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
    dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
      @Override
      public void onClickSure() {
        EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
        EventBus.getDefault().post(new BaseEventbusBean(11001, ""));
      }

      @Override
      public void onClickCancel() {

      }
    });
    dialog.show();
  }


  /**
   * 摄像头权限校验
   */
  @AfterPermissionGranted(1)
  private void requestCodeQRCodePermissions() {
    // Also asks for read-storage access along with the camera.
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    if (EasyPermissions.hasPermissions(mActivity, perms)) {
      goToScanActivity();
    } else {
      // Request code 1 matches @AfterPermissionGranted(1), so EasyPermissions calls this method
      // again once both are granted and it then opens the scanner.
      EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", 1, perms);
    }
  }

  private void goToScanActivity(){
    // T2 mini devices use the SUNMI scanner, whose result arrives with request code 10005; the
    // others use the dish scanner.
    if(AidlUtil.getInstance().isT2Mini()){
      RouterCenter.toSunmiScanActivity(this);
    }else {
      RouterCenter.toScanDishActivity(this);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 10006 returns a ready DishBean in "content"; 10005 returns SUNMI scan results
    // in "data", which are turned into a code and looked up on the server.
    if (requestCode == 10006 && data != null) {
      DishBean dish = (DishBean) data.getSerializableExtra("content");
      if (dish != null) {
        addCurentDish(dish,itemScan);
      }
    }else if(requestCode == 10005 && data != null){
      String qrcode = "";
      Bundle bundle = data.getExtras() ;
      ArrayList<Serializable> serializable = (ArrayList<Serializable>)bundle.getSerializable("data");
      L.d("扫码结果：" + JSON.toJSONString(serializable)) ;
      // The serializable list is sent through JSON and back to map each entry onto
      // SunMiScanResult; only the first result's value is used.
      List<SunMiScanResult> results = JSON.parseArray(JSON.toJSONString(serializable),SunMiScanResult.class);
      if(results != null && results.size() > 0){
        SunMiScanResult result = results.get(0) ;
        if(result != null){
          qrcode = result.getVALUE() ;
        }
      }
      L.d(TAG, "qrcode==>" + qrcode);
      if(StringUtils.isNotEmpty(qrcode)){
        getScanDish(qrcode);
      }

    }
  }

  private void getScanDish(String code) {
    Map req = new HashMap();
    req.put("str_param", code);
    req.put("token", SPUtil.getToken());
    addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DishBean>() {
      @Override
      public Observable<BaseObj<DishBean>> selectM(ApiService apiService) {
        return apiService.scanCodeToGetDish(req);
      }
    }).subscribeWith(new BaseVpObserver<BaseObj<DishBean>>() {
      @Override
      protected void onStart() {
        super.onStart();
      }

      @Override
      public void onNextSuccess(BaseObj<DishBean> envelop) {
        L.d("成功返回数据==>" + String.valueOf(envelop.getData()));
        // Any positive code is treated as success, unlike the list requests, which need exactly 1.
        if (envelop.getCode() > 0) {
          mCurentDish = envelop.getData();
          if (mCurentDish != null) {
            addCurentDish(mCurentDish,itemScan);
          } else {
            // A success with no dish means the code matched nothing.
            Logger.d("scanCodeToGetDish : No such dish !");
            ToastUtils.showTipsWarning(getString(R.string.dish_qr_find_empty));
          }
        } else {
          ToastUtils.showTipsFail(mActivity, envelop.getMsg());
        }
      }

      @Override
      public void onError(Throwable throwable) {
        L.e(TAG, throwable.toString());
        ToastUtils.showTimeOut(mActivity);
      }

      @Override
      public void onComplete() {

      }
    }));
  }


  /**
   * 异步刷新数据
   */
  private class InitDataTask extends AsyncTask<Boolean, Void, Boolean> {
    /**
     * Returns null for a null list so onPostExecute skips its step; otherwise returns the input
     * flag.
     */
    @Override
    protected Boolean doInBackground(Boolean... booleans) {
      if (mDishList == null) {
        return null;
      }
      // After sorting, only the leading run of type 0 categories is marked as promotions; the loop
      // stops at the first other type.
      ListUtil.reSortDishList(mDishList);
      for (DishListResponse dish : mDishList) {
        if (dish.getType_id() != 0) {
          break;
        }
        if (dish.getDishSimpleVOS() != null) {
          for (DishBean dishBean : dish.getDishSimpleVOS()) {
            dishBean.setCuxiao(true);
          }
        }
      }
      // Tags and the grid are rebuilt before the sorted list is written to the cache.
      flushDishList();
      saveNativeList();

      return booleans[0];
    }

    @Override
    protected void onPostExecute(Boolean result) {
      // Marks the finished task as cancelled.
      if (result != null) {
        if (mInitDataTask != null && !mInitDataTask.isCancelled()) {
          mInitDataTask.cancel(true);
        }
      }
    }
  }

  private class InitNativeListTask extends AsyncTask<Boolean, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Boolean... booleans) {
      // Returns null when there is no department or the activity is closing, so no cache is read.
      if (SPUtil.getCurentDept() == null || mActivity == null || mActivity.isFinishing()) {
        return null;
      }
      Object obj = mActivity.lodeNativeCache("mDishList_" + SPUtil.getCurentDept().getDep_ID());
      synchronized (mDishList) {
        // A server list that arrived first has cancelled this task under the same lock, so its
        // data is kept.
        if (isCancelled()) {
          return null;
        }
        // A missing cache leaves mDishList as it is, but the tags and grid are still rebuilt from
        // it.
        if (obj != null) {
          mDishList.clear() ;
          try {
            List<DishListResponse> list = (List<DishListResponse>) obj;
            mDishList.addAll(list);
          } catch (Exception e) {

          }
        }
        flushDishList();
      }

      return booleans[0];
    }

    @Override
    protected void onPostExecute(Boolean result) {
      // As in InitDataTask, marks the finished task as cancelled unless it returned null early.
      if (result != null) {
        if (mInitNativeListTask != null && !mInitNativeListTask.isCancelled()) {
          mInitNativeListTask.cancel(true);
        }
      }
    }
  }
}
