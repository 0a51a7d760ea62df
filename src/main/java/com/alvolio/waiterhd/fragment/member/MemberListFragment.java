/*
 * Shows a paged list of members found by a phone-number keyword in the currently selected
 * department, and hands navigation to other screens by posting typed event-bus messages. Loading
 * goes through the overridden loadListData, which settles the keyword and then either empties the
 * list or calls loadMember. The reply from that request flows into loadData, which replaces the
 * list on a refresh and appends to it on load-more. The keyboard action, the search button and the
 * clear icon all set kword and then call onRefresh. Incoming events rebuild the top-bar button,
 * reload the list, hide the back button, or refresh the department and member-level data kept in
 * SPUtil.
 */
package com.alvolio.waiterhd.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MemberListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberLevel;
import com.alvolio.waiterhd.net.response.MemberListResponse;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under a router path so other screens can open it by path.
 */
@Route(path = "/list/member/fragment")
public class MemberListFragment extends BaseVcListFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_search)
    QMUIRoundButton btnSearch;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set in initTitle by an unchecked cast, so this fragment only works inside MainActivity; it
     * is also the context for inflating views and showing toasts.
     */
    private MainActivity mActivity;

    /**
     * Top-bar button for adding a member, created only when ViewShowUtils.showAddEditMember()
     * allows it.
     */
    private TextView mRightBtn = null;

    /**
     * The last search keyword. It is re-read from the search box on every refresh, while loading
     * more pages keeps the keyword of the current results.
     */
    private String kword = "";
    /**
     * The adapter is built over mList, so each change to mList below is followed by
     * notifyDataSetChanged.
     */
    private MemberListAdapter mAdapter = null;
    private List<MemberItem> mList = new ArrayList<>();

    /**
     * Views inside the empty view, captured in createEmptyView so setEmptyView can switch between
     * the prompt variant and the no-result variant.
     */
    private ImageView mEmptyView = null;
    private TextView mEmptyTitle = null;
    private TextView mEmptySubTitle = null;

    /**
     * 记录当前选择门店
     */
    private int curentDepId = -1;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_list;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

        mActivity = (MainActivity) getActivity();

        mTopBar.setTitle(getString(R.string.member_manage));

    }

    @Override
    protected void initView() {
        // Both fields are set before super.initView so they are already in place when the base
        // setup runs.
        regEvent = true;
        this.rlRefreshLayout = mRefreshLayout;
        super.initView();

        initQMUI();

        initEtSearch();
        initEditorActionListener();

        initRecyclerView();
        initAuthPage();
    }


    private void initAuthPage() {
        if (mTopBar == null) return;
        // Clearing first lets this run again on event 10065 without adding a second button; if the
        // permission is gone, the bar is left with no right button.
        mTopBar.removeAllRightViews();
        if (ViewShowUtils.showAddEditMember()) {
            mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_text_red_add, null);
            mRightBtn.setText(getString(R.string.add_member));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.rightMargin = DensityUtils.dip2px(mActivity, 9);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换添加会员页面
                    EventBus.getDefault().post(new BaseEventbusBean<>(10043, "/add/member/fragment"));
                    //告诉添加会员页面是否编辑
                    Bundle bundle = new Bundle();
                    // Posted right after the route event so the add-member screen knows it is
                    // creating a member rather than editing one.
                    bundle.putBoolean("K_IS_EDIT", false);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11057, bundle));
                }
            });
        }
    }


    private void initEtSearch() {
        etSearch.setHint(getString(R.string.enter_search_member));
        // Phone input type, because the keyword is sent as the phone field in loadMember.
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                int length = s.length();
                if (length > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void initEditorActionListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before the keyword is checked, so it closes even when the
                // keyword turns out to be empty.
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                kword = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(mActivity);
                // An empty keyword consumes the action without searching; returning true in both
                // cases marks the action as handled.
                if (StringUtils.isEmpty(kword)) {
                    return true;
                }
                onRefresh(mRefreshLayout);
                return true;
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new MemberListAdapter(mActivity, mList);
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps caught by ClickUtil are ignored, and the bounds check below skips
                // positions that are out of range or hold null.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                /**判断数据源是否有数据**/
                if (position >= mList.size() || mList.get(position) == null) {
                    return;
                }
                MemberItem memberItem = mList.get(position);
                switch (view.getId()) {
                    // Opening the detail takes three events in order: the route, then the member
                    // in a bundle under K_CURENT_MEMBER with type 11058, then type 10046 with the
                    // more/select route.
                    case R.id.ll_manage:
                        EventBus.getDefault().post(new BaseEventbusBean<>(10043, "/detail/member/fragment"));
                        Bundle bundle = new Bundle();
                        //这一步,需要读取的时候进行类型转换
                        bundle.putSerializable("K_CURENT_MEMBER", memberItem);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11058, bundle));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10046, "/more/select/fragment"));
                        break;
                    case R.id.ll_recharge:
                        // The recharge page gets the member through SPUtil rather than through an
                        // event, and a back button is added so doBack can return to the
                        // more/select page.
                        SPUtil.setCurentMember(mList.get(position));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10045, "/recharge/member/fragment"));
                        showLeftBack(true);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showLeftBack(boolean show) {
        if (mTopBar == null) return;
        // Left views are cleared every time, so show=false just removes the back button, as event
        // 11070 does.
        mTopBar.removeAllLeftViews();
        if (show) {
            //切换主页面
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBack();
                }
            });
        }
    }

    /**
     * Posts the same type 10046 route that the manage action posts.
     */
    private void doBack() {
        EventBus.getDefault().post(new BaseEventbusBean<>(10046, "/more/select/fragment"));
    }

    protected View createEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_recycle_empty_member_list, null);
        mEmptyView = (ImageView) view.findViewById(R.id.iv_empty_view);
        mEmptyTitle = (TextView) view.findViewById(R.id.tv_empty_title);
        mEmptySubTitle = (TextView) view.findViewById(R.id.tv_empty_subtile);
        QMUIRoundButton btnEmpty = view.findViewById(R.id.btn_empty);
        // The empty view's button is hidden, so the empty state offers no action.
        btnEmpty.setVisibility(View.GONE);
        return view;
    }

    /**
     * Sends one page request for members whose phone matches kword in the current department.
     * Without login info it only calls doFinal. A reply with code > 0 goes to loadData; any other
     * code shows the server message. onError calls onComplete, so doFinal runs on failure too,
     * followed by a timeout toast.
     */
    private void loadMember(int page, int size) {
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo == null || loginInfo.getWaiter_info() == null) {
            doFinal();
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("company_id", loginInfo.getWaiter_info().getCompany_id());
        request.put("phone", kword);
        // SPUtil.getCurentDept() is dereferenced directly here and in loadListData, so a current
        // department must already be stored.
        request.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        request.put("page", page);
        request.put("size", size);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(request, "getMemberList",
                new BaseVpObserver<BaseObj<MemberListResponse>>() {
                    @Override
                    public void onNextSuccess(BaseObj<MemberListResponse> dataBeanBaseObj) {
                        // Any positive code counts as success here, while the department and
                        // member-level requests below accept only 1.
                        if (dataBeanBaseObj.getCode() > 0) {
                            MemberListResponse data = dataBeanBaseObj.getData();
                            loadData(data);
                        } else {
                            ToastUtils.showTipsFail(mActivity, dataBeanBaseObj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                        doFinal();
                    }
                });
    }

    /**
     * On a null or empty page, a refresh clears the list and shows the no-result view, and both
     * refresh and load-more stop further paging. A non-empty refresh replaces the list; load-more
     * appends. Example: a refresh returns 10 members, so mList holds 10; the next page returns 3,
     * so it holds 13; a further empty page marks no more data.
     */
    private void loadData(MemberListResponse data) {
        if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
            if (isRefresh) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                setEmptyView(1);
            }
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        List<MemberItem> list = data.getContent();
        if (isRefresh) {
            mList.clear();
            mList.addAll(list);
            // Re-enables paging, which an earlier empty result may have switched off.
            mRefreshLayout.setNoMoreData(false);
        } else {
            mList.addAll(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Event 10065 rebuilds the add-member button for the current permission, 11056 reloads the
     * list, 11064 refreshes department and member-level data in SPUtil, and 11070 removes the back
     * button.
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        if (10065 == event.getType()) {
            initAuthPage();
        } else if (11056 == event.getType()) {
            //刷新当前列表
            if (mRefreshLayout != null) {
                onRefresh(mRefreshLayout);
            }
        } else if (11064 == event.getType()) {
            //刷新基础数据
            initMemberData();
        } else if (11070 == event.getType()) {
            showLeftBack(false);
        }
    }


    /**
     * The two requests run independently; neither waits for the other.
     */
    private void initMemberData() {
        getDeptList();
        getMemberLevel();
    }


    /**
     * Overrides the base list's load step for both refresh and load-more. The page received is
     * shifted down by one before it is sent, and the size received is ignored in favour of a fixed
     * 10. The empty view is reset to the prompt variant at the start of every load.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int size) {
        page = page - 1;
        setEmptyView(0);
        if (etSearch != null) {
            // A department change since the last load drops the old keyword. Example: after a
            // search in department 3 and a switch to department 5, the next load clears the box
            // and kword, so the list empties.
            if (StringUtils.isNotEmpty(kword) && curentDepId != SPUtil.getCurentDept().getDep_ID()) {
                etSearch.setText("");
                kword = "";
            }
            if (isRefresh) {
                kword = etSearch.getText().toString().trim();
            }
        }
        // Stored after the check above so the next load compares against this department; it is -1
        // until the first load.
        curentDepId = SPUtil.getCurentDept().getDep_ID();
        // With no keyword no request is sent: the list is emptied and the prompt empty view stays.
        if (StringUtils.isEmpty(kword)) {
            doFinal();
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        loadMember(page, 10);
    }

    /**
     * Type 0 is the search prompt set at the start of each load; any other value gives the
     * no-result view that loadData uses after an empty refresh. Does nothing until createEmptyView
     * has captured the views.
     */
    private void setEmptyView(int type) {
        if (mEmptyView != null && mEmptyTitle != null && mEmptySubTitle != null) {
            if (type == 0) {
                mEmptyView.setImageResource(R.mipmap.icon_member_no_data);
                mEmptyTitle.setText(getString(R.string.no_member_tips));
                mEmptySubTitle.setVisibility(View.VISIBLE);
                mEmptySubTitle.setText(getString(R.string.no_member_tips_line));
            } else {
                mEmptyView.setImageResource(R.mipmap.zanwudingdan);
                mEmptyTitle.setText(getString(R.string.no_member_data));
                mEmptySubTitle.setVisibility(View.GONE);
            }
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * Wired by the view binding through debounced click listeners.
     */
    @OnClick({R.id.iv_close, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing goes through onRefresh, which reaches loadListData with an empty keyword
            // and so empties the list without sending a request.
            case R.id.iv_close:
                etSearch.setText("");
                kword = "";
                onRefresh(mRefreshLayout);
                break;
            // An empty keyword only shows a warning and leaves the list as it is.
            case R.id.btn_search:
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_search_member));
                    return;
                }
                onRefresh(mRefreshLayout);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why initAuthPage, showLeftBack and
        // onEvent check them for null.
        unbinder.unbind();
    }

    /**
     * 获取门店列表
     */
    private void getDeptList() {
        // Only the token is sent. A reply with code 1 and non-null data is filtered by
        // getSupportDep and stored; errors only log and toast, and completion does nothing.
        Map<String, Object> request = new HashMap<>();
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<SupportDep>>() {
            @Override
            public Observable<BaseObj<List<SupportDep>>> selectM(ApiService apiService) {
                return apiService.deptLevelList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<SupportDep>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<SupportDep>> dataBeanBaseObj) {
                L.d("成功返回数据" + String.valueOf(dataBeanBaseObj.getData()));
                if (dataBeanBaseObj.getCode() == 1) {
                    if (dataBeanBaseObj.getData() != null) {
                        getSupportDep(dataBeanBaseObj.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, dataBeanBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>获取门店列表");
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stores every department except the current one. Ids are compared as strings, so a current id
     * of 12 matches an entry whose dep id is "12"; only the first match is removed, and if none
     * matches the full list is stored.
     */
    private void getSupportDep(List<SupportDep> supportDeps) {
        List<SupportDep> supportDepsNew = new ArrayList<>();
        int curentId = SPUtil.getCurentDept().getDep_ID();
        supportDepsNew.addAll(supportDeps);
        for (SupportDep item : supportDeps) {
            if ((curentId + "").equals(item.getDep_id())) {
                supportDepsNew.remove(item);
                break;
            }
        }
        SPUtil.setSupportDep(supportDepsNew);
    }

    /**
     * 获取会员等级
     */
    private void getMemberLevel() {
        // Fetches member levels for the current department and stores them in SPUtil when the code
        // is 1.
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<MemberLevel>>() {
            @Override
            public Observable<BaseObj<List<MemberLevel>>> selectM(ApiService apiService) {
                return apiService.getMemberLevel(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<MemberLevel>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD is shown here and hidden in onComplete; onError calls onComplete, so the
                // HUD closes on failure as well as on success.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MemberLevel>> dataBeanBaseObj) {
                L.d("成功返回数据" + String.valueOf(dataBeanBaseObj.getData()));
                if (dataBeanBaseObj.getCode() == 1) {
                    SPUtil.setMemberLevel(dataBeanBaseObj.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, dataBeanBaseObj.getMsg());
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
}
