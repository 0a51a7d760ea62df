/*
 * Lists the current department's attention tables inside a side sheet of the main activity, each
 * outer row holding its own inner list of tables. The whole list is fetched at once, so load-more
 * is off and every load replaces the contents of mList in place. Toggling a table in the adapter
 * sends the adapter's table list to the server and then refetches the list once that call ends, on
 * success or failure. Shortly after the first load, a guide highlights the first table of the
 * first row.
 */
package com.alvolio.waiterhd.fragment.table;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.AttentionTableAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.AttentionTableListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.AttentionTableRequest;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/attention_table/fragment")
public class AttentionTableFragment extends BaseVcListFragment {

//============================================================================================组件绑定

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;

    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;

//============================================================================================变量

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * Set in initTitle; used as the context for toasts and the adapter, and to close the sheet.
     */
    private MainActivity mActivity;
    private AttentionTableAdapter mAdapter = null;
    /**
     * Shared with the adapter; initList refills it in place so the adapter keeps seeing the same
     * list.
     */
    private List<AttentionTableListResponse> mList = new ArrayList<>();
    Unbinder unbinder;

//============================================================================================方法

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        // The back button asks the activity to hide its right fragment sheet.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.fllow_table));
    }

    @Override
    protected void initView() {
        // The request has no paging, so load-more is turned off. The refresh layout is handed to
        // the base class before its initView, and the adapter is built before the first onRefresh
        // so the reply has a list to fill.
        mRefreshLayout.setEnableLoadMore(false);
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        initQMUI();
        initRecyclerView();
        onRefresh(mRefreshLayout);
        // Scheduled after the first refresh starts; the guide appears only if data has arrived by
        // the time the delayed check runs.
        initFirstIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity != null) {
            // Each time the fragment resumes, slide-to-close is turned off on the host activity.
            mActivity.setCanSlideClose(false);
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
    }

    private void initFirstIn() {
        // The 800 ms delay gives the first request and the row layout time to finish; mList is
        // checked when the delay expires, not when the runnable is posted.
        mTopBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mList != null && mList.size() > 0) {
                    showFirstInView();
                }
            }
        }, 800);
    }

    private void showFirstInView() {
        // The guide needs a laid-out first row; with no attached children there is nothing to
        // highlight.
        if (mRecyclerView == null || mRecyclerView.getChildCount() == 0) {
            return;
        }
        if (mRecyclerView.getChildAt(0) == null) {
            return;
        }
        // Each outer row holds its own RecyclerView under this id, so the guide targets the first
        // item inside the first row's inner list.
        RecyclerView recyclerTable = mRecyclerView.getChildAt(0).findViewById(com.luck.picture.lib.R.id.recyclerView);
        if (recyclerTable != null && mActivity != null) {
            if (recyclerTable.getChildCount() != 0 && recyclerTable.getChildAt(0) != null) {
                // Anchored to llAnchorContenr and labelled with TAG; with alwaysShow(false) the
                // guide library shows it once for that label. The first inner item gets an oval
                // highlight with a padding of 15.
                NewbieGuide.with(this)
                        .anchor(llAnchorContenr)
                        .setLabel(TAG)//设置引导页标示
                        .alwaysShow(false)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(recyclerTable.getChildAt(0), HighLight.Shape.OVAL, 15)
                                .setLayoutRes(R.layout.layout_view_firstin_tips_fllow_table))
                        .show();
            }
        }

    }

    private void initList() {
        final Map<String, Object> request = new HashMap<>();
        // Only department and token are sent, so each call returns the full list.
        request.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<AttentionTableListResponse>>() {
            @Override
            public Observable<BaseObj<List<AttentionTableListResponse>>> selectM(ApiService apiService) {
                return apiService.getAttentionTableList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<AttentionTableListResponse>>>() {
            @Override
            protected void onStart() {
                // Unlike the toggle request, loading shows no HUD and leaves progress to the
                // refresh layout.
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AttentionTableListResponse>> returnData) {
                L.d("成功返回数据" + returnData.getData());
                // Only code 1 counts as success. The list is cleared and refilled in place; a
                // success with null data keeps the old rows.
                if (returnData.getCode() == 1) {
                    List<AttentionTableListResponse> dataList = returnData.getData();
                    if (dataList != null) {
                        mList.clear();
                        mList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, returnData.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // On error the list is only logged and toasted. onComplete is not reached on this
                // path, so doFinal is called here.
                ToastUtils.showTimeOut(mActivity);
                doFinal();
            }

            @Override
            public void onComplete() {
                // Ends the refresh state that onRefresh started.
                doFinal();
            }
        });
    }


    private void initRecyclerView() {
        // Clearing first drops any rows left from an earlier view of this fragment.
        mList.clear();
        mAdapter = new AttentionTableAdapter(mActivity, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Every change of a table's checked state in the adapter sends the list the adapter
        // reports to the server.
        mAdapter.setAttentionTableListener(new AttentionTableListener() {
            @Override
            public void onCheckChange(List<AttentionTableRequest.TableBean> list) {
                attentionTable(list);
            }
        });
    }

    private void attentionTable(List<AttentionTableRequest.TableBean> list) {
        LoginResponse loginBean = SPUtil.getLoginInfo();
        // Without saved login info or its waiter info, the change is not sent and nothing is
        // shown.
        if (loginBean != null && loginBean.getWaiter_info() != null) {
            final AttentionTableRequest request = new AttentionTableRequest();
            request.setDep_id(SPUtil.getCurentDept().getDep_ID());
            request.setList(list);
            HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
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
                public void onNextSuccess(BaseObj<Object> returnData) {
                    L.d("成功返回数据" + returnData.getData());
                    if (returnData.getCode() == 1) {
                        // Sets an application-wide flag recording that the attention tables
                        // changed.
                        MainApplication.setHasChangeAttentionTable(true);
                    } else {
                        ToastUtils.showTipsFail(mActivity, returnData.getMsg());
                    }
                }


                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    // Routing the error through onComplete hides the HUD and still refetches, so
                    // after a failed change the list returns to what the server holds.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    hideHUD();
                    // Refetching after every toggle keeps the checked states in line with the
                    // server's list.
                    initList();
                }
            });
        }


    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int requestPageNum, int requestPageSize) {
        // The paging arguments are ignored; every load, first or refresh, fetches the whole list.
        initList();
    }

    //============================================================================================系统方法

    @Override
    protected int getLayout() {
        return R.layout.fragment_attention_table;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and keeps the handle so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; the null check on mRecyclerView in
        // showFirstInView covers a delayed run that lands after this point.
        unbinder.unbind();
    }
}
