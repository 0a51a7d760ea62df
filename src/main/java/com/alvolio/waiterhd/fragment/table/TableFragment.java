/*
 * Shows the home table screen. It fetches the table list from the server for a table type, then
 * splits the returned tables by position and by status on a background task. It stores those lists
 * in the host activity's native cache under keys such as "TablesList_<n>_<positionId>" and
 * rebuilds the top tabs, one TableListFragment per position. Control runs initTables → setTables →
 * SetTablesTask → notifyTopTabs → NotifyTopTabsTask, and each task replaces the previous one and
 * is cancelled in onDestroyView. EventBus events trigger reloads and a delayed first-run guide,
 * and waiters whose main_receipt is not "1" get an add-follow button and a follow dialog.
 */
package com.alvolio.waiterhd.fragment.table;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TableItemAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcLoadFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Dept;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.CustomAttentionTableListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.AttentionTableRequest;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.net.response.HomeTableResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.util.ViewUtils;
import com.alvolio.waiterhd.widget.CustomAttentionTableDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页--餐台fragment
 */
@Route(path = "/tables/fragment")
public class TableFragment extends BaseVcLoadFragment {

    /**
     * The page name is the localized home-tab label.
     */
    @Override
    protected String getCurentPageName() {
        return LanguageUtils.getResStr(R.string.tab_home);
    }
    @BindView(R.id.top_tab)
    SmartTabLayout topTab;

    /**
     * Current tab items. NotifyTopTabsTask replaces them as a whole, and the first-run guide only
     * looks for tab and card views when this list is non-empty.
     */
    private FragmentPagerItems mFragmentPagerItems=null;
    /**
     * Recreated each time the tab items are replaced, so the pager is always backed by the current
     * item list.
     */
    private FragmentStatePagerItemAdapter mFragmentStatePagerItemAdapter=null;
    @BindView(R.id.ll_content_view)
    ViewPager topViewpager;
    @BindView(R.id.item_add_flow)
    TextView itemAddFlow;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;
    /**
     * Header container that initQMUI gives a zero-radius shadow.
     */
    @BindView(2131231948)
    QMUILinearLayout qmHeader;
    /**
     * Host activity, set in initView. It is used for tip dialogs, the right-side sheet, and the
     * native cache that both background tasks write and read.
     */
    private MainActivity mActivity=null;
    /**
     * Last table list from the server. setTables hands it to SetTablesTask, which assigns it back
     * in onPostExecute once the split has finished.
     */
    private List<HomeTableResponse> mHomeTablesResponseList= new ArrayList<>();

    @BindView(R.id.fl_top_indicator_table)
    FrameLayout flTopIndicator;
    /**
     * Views the guide highlights. showFirstInView resets both to null on every attempt, so views
     * found on an earlier pass are not reused.
     */
    private FrameLayout cenIndictor=null;
    private View firstChildView=null;
    /**
     * Table type for the next refresh. 0 means the next 10002 event reads the stored change-out
     * value instead. It is reset to 0 when the fragment is shown or hidden, and on event 11033.
     */
    private int table_type=0;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reset here so the next refresh again takes its type from SPUtil.getChangeOut.
        table_type=0;
    }

    /**
     * Created at most once per fragment instance. While it is non-null,
     * showCustomAttentionTableDialog does nothing, so the dialog is not shown twice.
     */
    private CustomAttentionTableDialog mCustomAttentionTableDialog=null;
    /**
     * Groups of followable tables filled by getAttentionTableList and flattened by attentionAll.
     * It stays empty until that request succeeds with data.
     */
    private List<AttentionTableListResponse> mAttentionTableList=new ArrayList<>();
    /**
     * Dispatches on the event type: 10002 reloads the tables, 10017 schedules the first-run guide
     * and 11033 clears table_type.
     */
    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        int type=eventbusBean.getType();
        if(10002==type){
            if(mActivity!=null){
                int title_id = mActivity.getDefaultChecked();
                // With an activity present, the reload runs only while the home item is the
                // selected one, so refresh events posted while another tab is shown are ignored.
                if (title_id==R.id.item_tab_home) {
                    //如果当前是实时查台菜单
                    if(table_type==0){
                        table_type= SPUtil.getChangeOut();
                        SPUtil.setChangeOut(mActivity,0);
                    }
                    initTables(table_type);
                }
            }else{
                //刷新餐台列表
                if(table_type==0){
                    table_type= SPUtil.getChangeOut();
                    SPUtil.setChangeOut(mActivity,0);
                }
                initTables(table_type);
            }
        }else if(10017==type){
            initFirstIn();
        }else if(11033==type){
            table_type=0;
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_tables;
    }

    @Override
    protected void initTitle() {

    }
    /**
     * initTopTabs attaches an empty adapter here; NotifyTopTabsTask swaps in the real tabs once
     * data arrives.
     */
    @Override
    protected void initView() {
        mActivity= (MainActivity) getActivity();
        regEvent=true;
        initQMUI();
        initTopTabs();


    }

    /**
     * First load checks whether the follow dialog is needed, then always requests tables with type
     * 0.
     */
    @Override
    protected void loadData() {
        super.loadData();
        initAttentionTableDialog();
        initTables(0);
    }

    /**
     * Only a main_receipt of exactly "1" hides the add-follow button. For every other waiter, an
     * empty last login time opens the follow dialog. The time is stamped here and the login info
     * is saved in showCustomAttentionTableDialog, so later loads find it set and skip the dialog.
     */
    private void initAttentionTableDialog() {
        LoginResponse loginInfo=SPUtil.getLoginInfo();
        if(loginInfo!=null){
            LoginResponse.WaiterInfoBean currentWaiterInfo=loginInfo.getWaiter_info();
            if(currentWaiterInfo!=null){
                isMainReceipt = StringUtils.isNotEmpty(currentWaiterInfo.getMain_receipt()) && currentWaiterInfo.getMain_receipt().equals("1");
                itemAddFlow.setVisibility(isMainReceipt?View.GONE:View.VISIBLE);

                if(!isMainReceipt){
                    if(StringUtils.isEmpty(currentWaiterInfo.getLast_login_time())){
                        currentWaiterInfo.setLast_login_time(TimeUtils.getTimeNowZh());
                        showCustomAttentionTableDialog(loginInfo);
                    }
                }
            }
        }
    }

    /**
     * The followable-table request is fired before the dialog is built. If the user taps "All"
     * before that request returns, mAttentionTableList is still empty and attentionAll shows a tip
     * instead.
     */
    private void showCustomAttentionTableDialog(LoginResponse loginInfo) {
        if(mActivity==null||mActivity.isFinishing()){
            return;
        }
        if(mCustomAttentionTableDialog==null){
            getAttentionTableList(loginInfo.getWaiter_info().getDept_id());
            mCustomAttentionTableDialog=new CustomAttentionTableDialog(getActivity());
            mCustomAttentionTableDialog.setCanceledOnTouchOutside(false);
            mCustomAttentionTableDialog.setCustomAttentionTableListener(new CustomAttentionTableListener() {
                // Follow every table in the loaded list.
                @Override
                public void onClickAll() {
                     attentionAll();
                }

                // Open the follow page in the right-side sheet so the user can pick tables one by
                // one.
                @Override
                public void onClickPart() {
                    BaseVcFragment attentionTableFragment= (BaseVcFragment) ARouter.getInstance().build("/attention_table/fragment").navigation();
                    mActivity.showRightFragmentSheet(attentionTableFragment);
                }
            });
            if(mActivity!=null&&!mActivity.isFinishing()){
                mCustomAttentionTableDialog.show();
            }

            // Persist the login info whose last login time was just filled in.
            SPUtil.setLoginInfo(mActivity,loginInfo);
        }
    }

    /**
     * Builds one TableBean with flag 1 per table across all groups and sends them for the current
     * department. Example: groups of 2 and 3 tables give a five-entry request. On code 1 it posts
     * event 10002, which this fragment's onEvent turns into a table reload.
     */
    private void attentionAll() {
        if(mAttentionTableList==null||mAttentionTableList.size()==0){
            mActivity.showTipsDialog(getString(R.string.no_avaliable_attention_table));
            return ;
        }
        List<AttentionTableRequest.TableBean> list=new ArrayList<>();
        for (AttentionTableListResponse attentionTableListResponse : mAttentionTableList) {
            List<AttentionTableListResponse.ListBean> temp_list=attentionTableListResponse.getList();
            for (AttentionTableListResponse.ListBean listBean : temp_list) {
                list.add(new AttentionTableRequest.TableBean(1,listBean.getTable_id()));
            }
        }

        AttentionTableRequest request=new AttentionTableRequest();
        request.setDep_id(SPUtil.getCurentDept().getDep_ID());
        request.setList(list);

        // The HUD shown in onStart is hidden in onComplete, and onError calls onComplete, so the
        // HUD also closes on failure.
        addDisposable( HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                @Override
                public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                    return apiService.attentionTable(request);
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<Object> response) {
                    L.d("成功返回数据" + response.getData());
                    if(response.getCode()==1){
                        EventBus.getDefault().post(new BaseEventbusBean<String>(10002, ""));
                    }else{
                        ToastUtils.showTipsFail(mActivity, response.getMsg());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    L.e(TAG,e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    onComplete();
                }
                @Override
                public void onComplete() {
                    hideHUD();
                }
            }));

    }

    /**
     * Loads followable tables for the waiter's department. On code 1 with data, the list is
     * replaced in place. Null data keeps the old contents, and other codes or errors only show a
     * toast.
     */
    private void getAttentionTableList(int dept_id) {
        Map<String, Object> request = new HashMap<>();
        request.put("dept_id", dept_id);
        request.put("token", SPUtil.getToken());

        addDisposable( HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<AttentionTableListResponse>>() {
            @Override
            public Observable<BaseObj<List<AttentionTableListResponse>>> selectM(ApiService apiService) {
                return apiService.getAttentionTableList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<AttentionTableListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AttentionTableListResponse>> response) {
                L.d("成功返回数据" + response.getData());
                if(response.getCode()==1){
                    List<AttentionTableListResponse> data = response.getData();
                    if (data!=null){
                        mAttentionTableList.clear();
                        mAttentionTableList.addAll(data);
                    }
                }else{
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Gives the header a zero-radius shadow using the shared layout constants and 0.3 shadow
     * alpha.
     */
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
    }

    /**
     * Posts the guide 800 ms later on topTab's queue, giving the pager and its list time to lay
     * out children the guide can locate. Nothing is scheduled if the tab view is not bound.
     */
    private void initFirstIn(){
        if(mActivity==null||mActivity.isFinishing()){
            return;
        }
        if(topTab!=null){
            topTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFirstInView();
                }
            },800);
        }
    }
    /**
     * Adds up to three guide pages, in order: the position indicator, the status indicator inside
     * the first pager child, and the first table card. Each page is added only if its view exists
     * and is visible. Any positive count stored under TAG+"guide2" in the "NewbieGuide"
     * preferences skips the guide, and the builder is labelled with that same key.
     */
    private void showFirstInView() {
        L.d("==>showFirstInView guide");
        try{
            SharedPreferences sp = mActivity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);

            String guideDoneKey = TAG+"guide2";
            int guideDone = sp.getInt(guideDoneKey, 0);

            if (guideDone > 0) {
                return;
            }


           Builder builder=NewbieGuide.with(mActivity).anchor(llAnchorContenr).setLabel(guideDoneKey).alwaysShow(false);

            cenIndictor=null;
            firstChildView=null;
            // The pager-dependent pages are considered only once tab items exist.
            if(mFragmentPagerItems!=null&&mFragmentPagerItems.size()>0){
                if(flTopIndicator!=null&&flTopIndicator.getVisibility()==View.VISIBLE){
                    builder.addGuidePage(
                            GuidePage.newInstance()
                                    .addHighLight(flTopIndicator, HighLight.Shape.OVAL,30)
                                    .setLayoutRes(R.layout.layout_view_firstin_tips_select_position)
                    );
                }


                if(topViewpager!=null&&topViewpager.getChildCount()>0){
                    // The first pager child is searched for the status indicator and the list. The
                    // list's first child is used only when the adapter reports no empty view, so
                    // the guide never highlights a placeholder.
                    cenIndictor=((View)topViewpager.getChildAt(0)).findViewById(R.id.fl_center_indicator);
                    RecyclerView recyclerView=((View)topViewpager.getChildAt(0)).findViewById(R.id.recyclerView);
                    TableItemAdapter tableItemAdapter= (TableItemAdapter) recyclerView.getAdapter();
                    if(recyclerView!=null&&tableItemAdapter.getEmptyViewCount()==0&&recyclerView.getChildCount()>0){
                        firstChildView=recyclerView.getChildAt(0);
                    }
                }
            }

            if(cenIndictor!=null&&cenIndictor.getVisibility()==View.VISIBLE){
                builder.addGuidePage(GuidePage.newInstance()
                        .addHighLight(cenIndictor, HighLight.Shape.OVAL,30)
                        .setLayoutRes(R.layout.layout_view_firstin_tips_select_status)
                );
            }

            if(firstChildView!=null&&firstChildView.getVisibility()==View.VISIBLE){
               // The card lives inside a child page, so it is highlighted by a rectangle that
               // ViewUtils.fetchLocation computes relative to the anchor layout.
               RectF rectF= ViewUtils.fetchLocation(llAnchorContenr,firstChildView,20);
                builder.addGuidePage(GuidePage.newInstance()
                        .addHighLight(rectF, HighLight.Shape.OVAL,20)
                        .setLayoutRes(R.layout.layout_view_firstin_tips_click_table)
                );
            }
            if(mActivity!=null&&!mActivity.isFinishing()){
                builder.show();
            }
        }catch(Exception e){

        }

    }
    /**
     * Starts with an empty item list so the tab strip and pager are wired together before any data
     * arrives.
     */
    private void initTopTabs() {
        mFragmentPagerItems=new FragmentPagerItems(getActivity());
        mFragmentStatePagerItemAdapter=new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        topViewpager.setAdapter(mFragmentStatePagerItemAdapter);
        topTab.setViewPager(topViewpager);


        topViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(mActivity!=null){
                    List<Dept> list=deptList;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Repeated clicks are filtered by ClickUtil. The add-follow button opens the same follow page
     * as the dialog's "Part" choice.
     */
    @OnClick(R.id.item_add_flow)
    public void onViewClicked(View view) {
        //忽略重复点击
        if(ClickUtil.getInstance().isDoubleClick(view)){
            return;
        }
        switch (view.getId()){
            case R.id.item_add_flow://右侧展开-添加关注页面
                BaseVcFragment attentionTableFragment= (BaseVcFragment) ARouter.getInstance().build("/attention_table/fragment").navigation();
                mActivity.showRightFragmentSheet(attentionTableFragment);
                break;
        }
    }

    /**
     * 加载餐台数据
     */
    private void initTables(int table_type) {
        // Sends the token and table_type. On code 1 it stores the list and calls setTables; other
        // codes and errors post event 10004. The loading view from onStart is replaced in
        // onComplete, which onError also calls.
        Map<String,Object> request=new HashMap<>();
        request.put("token", SPUtil.getToken());
        request.put("table_type", table_type);

        addDisposable( HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<HomeTableResponse>>() {
            @Override
            public Observable<BaseObj<List<HomeTableResponse>>> selectM(ApiService apiService) {
                return apiService.getTables(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<HomeTableResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onNextSuccess(BaseObj<List<HomeTableResponse>> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() == 1) {
                    mHomeTablesResponseList = response.getData();
                    //设置数据
                    setTables();
                } else {
                    ToastUtils.showTipsFail( response.getMsg());
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10004,""));
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
                EventBus.getDefault().post(new BaseEventbusBean<String>(10004,""));
            }

            @Override
            public void onComplete() {
                showNormalView();
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds after the base class has inflated the view; the unbinder is released
        // in onDestroyView.
        View view=super.onCreateView(inflater,container,savedInstanceState);

        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    Unbinder unbinder;
    /**
     * Filled by initWaiterInfo; it stays -1 when no login or waiter info is available.
     */
    private int waiterInfoId=-1;
    /**
     * True only when main_receipt is exactly "1".
     */
    private boolean isMainReceipt=false;
    /**
     * Passed to ListUtil.reSortTableList when the all-position lists are cached.
     */
    private boolean isOrderSynergy=false;
    /**
     * Resets all three waiter fields first, so a missing login or waiter info leaves them at -1,
     * false and the current synergy flag rather than earlier values.
     */
    private void initWaiterInfo(){
        waiterInfoId=-1;
        isMainReceipt=false;
        isOrderSynergy= ViewShowUtils.isOrderSynergy();

        LoginResponse loginInfo=SPUtil.getLoginInfo();
        if(loginInfo==null){
            //异常
            return;
        }
        LoginResponse.WaiterInfoBean currentWaiterInfo= loginInfo.getWaiter_info();
        if(currentWaiterInfo==null){
            //异常
            return;
        }
        waiterInfoId=currentWaiterInfo.getId();
        isMainReceipt=StringUtils.isNotEmpty(currentWaiterInfo.getMain_receipt())&&StringUtils.getStringText(currentWaiterInfo.getMain_receipt()).equals("1");
    }

    private SetTablesTask mSetTablesTask=null;
    /**
     * Splits the response off the main thread. For each position it caches five lists under
     * "TablesList_<n>_<positionId>", where n is 0 for all tables and status+1 for statuses 0 to 3.
     * It builds the same lists across all positions under position id 0. Example: a status-2 table
     * in position 7 lands in TablesList_0_7, TablesList_3_7, TablesList_0_0 and TablesList_3_0.
     */
    private class SetTablesTask extends AsyncTask<List<HomeTableResponse>,Void,List<HomeTableResponse>>{

        @Override
        protected List<HomeTableResponse> doInBackground(List<HomeTableResponse>... lists) {
            List<HomeTableResponse> isWaitedTablesResponseList=lists[0];

            // A null result tells onPostExecute to leave the tabs untouched.
            if(mActivity==null||mActivity.isFinishing()){
                return null;
            }

            initWaiterInfo();

            List<Tables> allTablesList=new ArrayList<>();
            List<Dept> tempSpColumns=new ArrayList<>();

            //状态0
            List<Tables> mTableslist1=new ArrayList<>();
            //状态1
            List<Tables> mTableslist2=new ArrayList<>();
            //状态2
            List<Tables> mTableslist3=new ArrayList<>();
            //状态3
            List<Tables> mTableslist4=new ArrayList<>();
            int allTablesCount=0;
            if(isWaitedTablesResponseList!=null&&isWaitedTablesResponseList.size()>0){
                for (HomeTableResponse response : isWaitedTablesResponseList) {
                    //当前部位id
                    int position_id=response.getPosition_id();
                    // Tab counts add up the server's tables_num rather than the size of the tables
                    // list.
                    allTablesCount+=response.getTables_num();
                    tempSpColumns.add(new Dept(response.getPosition_name(), position_id,response.getTables_num()));

                    List<Tables> tablesBeanList = response.getTables();
                    if(tablesBeanList!=null&&tablesBeanList.size()>0){

                        List<Tables> mTableslist0_temp=new ArrayList<>();
                        List<Tables> mTableslist1_temp=new ArrayList<>();
                        List<Tables> mTableslist2_temp=new ArrayList<>();
                        List<Tables> mTableslist3_temp=new ArrayList<>();
                        List<Tables> mTableslist4_temp=new ArrayList<>();

                        for (Tables tables : tablesBeanList) {
                            // A status outside 0 to 3 matches no case, so that table appears only
                            // in the all-tables lists.
                            int status=tables.getTable_status();

                            //当前部门的 下全部台
                            mTableslist0_temp.add(tables);
                            //总部门下全部的台
                            allTablesList.add(tables);
                            //状态
                            switch(status){
                                case 0:
                                    mTableslist1_temp.add(tables);
                                    mTableslist1.add(tables);
                                    break;
                                case 1:
                                    mTableslist2_temp.add(tables);
                                    mTableslist2.add(tables);
                                    break;
                                case 2:
                                    mTableslist3_temp.add(tables);
                                    mTableslist3.add(tables);
                                    break;
                                case 3:
                                    mTableslist4_temp.add(tables);
                                    mTableslist4.add(tables);
                            }
                        }

                        mActivity.saveNativeCache("TablesList_0_"+position_id,((Serializable ) mTableslist0_temp));
                        mActivity.saveNativeCache("TablesList_1_"+position_id,((Serializable ) mTableslist1_temp));
                        mActivity.saveNativeCache("TablesList_2_"+position_id,((Serializable ) mTableslist2_temp));
                        mActivity.saveNativeCache("TablesList_3_"+position_id,((Serializable ) mTableslist3_temp));
                        mActivity.saveNativeCache("TablesList_4_"+position_id,((Serializable ) mTableslist4_temp));
                    }else{
                        mActivity.saveNativeCache("TablesList_0_"+position_id,null);
                        mActivity.saveNativeCache("TablesList_1_"+position_id,null);
                        mActivity.saveNativeCache("TablesList_2_"+position_id,null);
                        mActivity.saveNativeCache("TablesList_3_"+position_id,null);
                        mActivity.saveNativeCache("TablesList_4_"+position_id,null);
                    }
                }
            }

            // Only the all-position lists are reordered by ListUtil.reSortTableList; per-position
            // lists keep the server's order.
            if(allTablesCount>0){
                mActivity.saveNativeCache("TablesList_0_"+0,((Serializable ) ListUtil.reSortTableList(allTablesList,isOrderSynergy)));
                mActivity.saveNativeCache("TablesList_1_"+0,((Serializable ) ListUtil.reSortTableList(mTableslist1,isOrderSynergy)));
                mActivity.saveNativeCache("TablesList_2_"+0,((Serializable ) ListUtil.reSortTableList(mTableslist2,isOrderSynergy)));
                mActivity.saveNativeCache("TablesList_3_"+0,((Serializable ) ListUtil.reSortTableList(mTableslist3,isOrderSynergy)));
                mActivity.saveNativeCache("TablesList_4_"+0,((Serializable ) ListUtil.reSortTableList(mTableslist4,isOrderSynergy)));

                String name= getString(R.string.all_position);

                // The combined entry with position id 0 is inserted at index 0 in both branches,
                // so the first tab is always the all-positions one, with a count of 0 when nothing
                // came back.
                tempSpColumns.add(0,new Dept(
                        name,
                        0,
                        allTablesCount));

            }else{
                String name= getString(R.string.all_position);
                tempSpColumns.add(0,new Dept(
                        name,
                        0,
                        allTablesCount));
                mActivity.saveNativeCache("TablesList_0_"+0,null);
                mActivity.saveNativeCache("TablesList_1_"+0,null);
                mActivity.saveNativeCache("TablesList_2_"+0,null);
                mActivity.saveNativeCache("TablesList_3_"+0,null);
                mActivity.saveNativeCache("TablesList_4_"+0,null);
            }

            //保存顶部列表
            mActivity.saveNativeCache("mPositionTableList", ((Serializable ) tempSpColumns));

            return isWaitedTablesResponseList;
        }

        @Override
        protected void onPostExecute(List<HomeTableResponse> isWaitedTablesResponseList) {
            // AsyncTask calls onCancelled instead of this method for a cancelled task, so only an
            // uncancelled task refreshes the tabs.
            if(isWaitedTablesResponseList!=null){
                mHomeTablesResponseList=isWaitedTablesResponseList;
                notifyTopTabs(true);
            }
        }
    }

    /**
     * Cancels any running split before starting the next, so only the newest task reaches
     * onPostExecute. A null list does nothing.
     */
    private void setTables() {
        if(mHomeTablesResponseList==null){
            return;
        }
        if(mSetTablesTask!=null&&!mSetTablesTask.isCancelled()){
            mSetTablesTask.cancel(true);
        }
        mSetTablesTask=new SetTablesTask();
        mSetTablesTask.execute(mHomeTablesResponseList);
    }

    private NotifyTopTabsTask mNotifyTopTabsTask=null;
    /**
     * 记录当前的部门信息
     */
    private List<Dept> deptList=null;
    /**
     * Reads the cached headers in the background and builds one tab per position titled
     * "name(count)", e.g. "Hall(12)". Each tab opens a TableListFragment with its position id
     * under "curentPositionId". The task returns null when the views are unbound or no headers are
     * cached, otherwise the flag it was given.
     */
    private class NotifyTopTabsTask extends AsyncTask<Boolean,Void,Boolean>{

        /**
         * Built in the background and applied only on the main thread in onPostExecute.
         */
        private FragmentPagerItems newItems=null;
        private List<Dept> newDeptList=null;

        @Override
        protected Boolean doInBackground(Boolean... params) {
            //清除适配器
            if(mFragmentPagerItems==null||mFragmentStatePagerItemAdapter==null||topTab==null){
                return null;
            }

            newItems=new FragmentPagerItems(getActivity());

            Object object= null;
            object = mActivity.lodeNativeCache("mPositionTableList");

            if(object==null){
                return null;
            }

            newDeptList= (List<Dept>) object;

            for(int i=0;i<newDeptList.size();i++){
                String posionName=String.format("%s(%d)",
                        newDeptList.get(i).getPosition_name(),(newDeptList.get(i).getTables_num()));

                Bundler bundler=new Bundler();
                bundler.putInt("curentPositionId",newDeptList.get(i).getPosition_id());

                FragmentPagerItem fragmentPagerItem=FragmentPagerItem.of(posionName
                        ,TableListFragment.class
                        ,bundler.get());

                newItems.add(fragmentPagerItem);
            }

            return params[0];
        }

        @Override
        protected void onPostExecute(Boolean refesh_list) {
            // A null result from doInBackground leaves the current tabs in place.
            if(refesh_list==null){
                return;
            }
            if(topTab==null||topViewpager==null||mFragmentStatePagerItemAdapter==null||mFragmentPagerItems==null){
                return;
            }
            // The new items get a fresh adapter, and the offscreen limit equals the tab count, so
            // every position page stays alive. The tab strip is rebound so it reads the new pager
            // contents.
            mFragmentPagerItems=newItems;
            deptList=newDeptList;

            mFragmentStatePagerItemAdapter=new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
            topViewpager.setAdapter(mFragmentStatePagerItemAdapter);
            topViewpager.setOffscreenPageLimit(mFragmentPagerItems.size());

            //绑定tab
            topTab.setViewPager(topViewpager);
        }
    }

    /**
     * Replaces any running tab rebuild with a new one carrying the refresh flag.
     */
    private void notifyTopTabs(boolean refesh_list) {
        if(mNotifyTopTabsTask!=null&&!mNotifyTopTabsTask.isCancelled()){
            mNotifyTopTabsTask.cancel(true);
        }
        mNotifyTopTabsTask=new NotifyTopTabsTask();
        mNotifyTopTabsTask.execute(refesh_list);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and cancels both tasks, so neither task's onPostExecute runs against
        // views that have been released.
        super.onDestroyView();
        unbinder.unbind();
        if(mSetTablesTask!=null&&!mSetTablesTask.isCancelled()){
            mSetTablesTask.cancel(true);
        }
        if(mNotifyTopTabsTask!=null&&!mNotifyTopTabsTask.isCancelled()){
            mNotifyTopTabsTask.cancel(true);
        }
        Log.d("vip","onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("vip","onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("vip","onStop");
    }
}
