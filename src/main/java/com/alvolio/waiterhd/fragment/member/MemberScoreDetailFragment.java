/*
 * Shows a member's points summary and a paged list of point records for a member delivered by an
 * event. The member arrives in an event of type 11067 together with a tag, and only the fragment
 * whose TAG matches reloads. loadListData, an override from the base list fragment, sends the
 * getMemberScoreList request. The response is merged into mList, the same list the adapter was
 * built on, so notifying the adapter redraws it. The header text highlights the member's points
 * and score values.
 */
package com.alvolio.waiterhd.fragment.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MemberScoreDetailListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.BasePageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberScoreResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员积分详情
 */
@Route(path = "/detail/score/member/fragment")
public class MemberScoreDetailFragment extends BaseVcListFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_score_detail_info)
    TextView itemScoreDetailInfo;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MainActivity mActivity;
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter keeps seeing the current rows.
     */
    private List<MemberScoreResponse> mList = new ArrayList<>();//获取的数据列表
    private MemberScoreDetailListAdapter mAdapter = null;//适配器
    private MemberItem mMemberInfo = null;
    /**
     * Tag from the last event; it is compared with this fragment's TAG so that only the intended
     * instance reloads.
     */
    private String curentTag = "";

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // The refresh layout is handed to the base list fragment before super.initView runs.
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        initRecyclerView();
        // Until an event has delivered a member, initHead leaves the header text unchanged.
        initHead();
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Event 11067 carries a Bundle with the member under K_CURENT_MEMBER and the target tag
        // under K_CURENT_TAG; the member is stored even when the tag names another fragment.
        if (11067 == event.getType()) {
            if (event.getObj() != null) {
                Bundle bundle = (Bundle) event.getObj();
                mMemberInfo = (MemberItem) bundle.getSerializable("K_CURENT_MEMBER");
                curentTag = bundle.getString("K_CURENT_TAG");
                if (curentTag.equals(TAG)) {
                    initMemberData();
                }
            }
        }
    }

    private void initMemberData() {
        // The list and the header reload only once the view is bound.
        if (mRefreshLayout != null) {
            // onRefresh comes from the base list fragment; the header is redrawn right after it
            // with the new member.
            onRefresh(mRefreshLayout);
            initHead();
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);//设置圆角和阴影
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int rows) {
        // With no member there is nothing to ask for, so doFinal, which also runs when a request
        // completes, is called at once.
        if (mMemberInfo == null) {
            doFinal();
            return;
        }
        // The server page number is one below the page given here; for example, page 1 is sent as
        // page_num 0.
        getRecordList(page - 1, rows);
    }

    private void initHead() {
        if (mMemberInfo == null) {
            return;
        }
        itemScoreDetailInfo.setText(getColorTxt());
    }

    private SpannableString getColorTxt() {
        List<String> list = new ArrayList<>();
        // Points and score become strings, used both in the formatted text and as the substrings
        // to color.
        list.add(mMemberInfo.getPoints() + "");
        list.add(mMemberInfo.getScore() + "");
        String text = String.format(getString(R.string.score_description), list.get(0), list.get(1));
        SpannableString spSrt = new SpannableString(text);
        // matcherSearchText colors the listed values with colorFE813C; for points 120 and score
        // 80, the strings "120" and "80" are looked up in the text.
        spSrt = StringUtils.matcherSearchText(getResources().getColor(R.color.colorFE813C), spSrt, list);
        return spSrt;
    }

    private void initRecyclerView() {
        mAdapter = new MemberScoreDetailListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));//创建布局管理
        // The header row is inflated with no parent and added to the adapter ahead of the records.
        View headerView = View.inflate(mActivity, R.layout.layout_header_record_member_score, null);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    //加载积分记录列表
    private void getRecordList(int page, int row) {
        Map<String, Object> map = new HashMap<>();
        // Records are queried with the department's getFaher_ID value as company_id and with the
        // member's phone.
        map.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        map.put("member_phone", mMemberInfo.getPhone());
        map.put("page_num", page);
        map.put("page_size", row);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getMemberScoreList", new BaseVpObserver<BaseObj<BasePageBean<MemberScoreResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BasePageBean<MemberScoreResponse>> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // A code of 1 or more counts as success; a null page or null content returns
                // without touching the list.
                if (baseObj.getCode() >= 1) {
                    BasePageBean<MemberScoreResponse> data = baseObj.getData();
                    if (data == null || data.getContent() == null) {
                        return;
                    }
                    initData(data.getContent());
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError calls onComplete itself, so the HUD is hidden and doFinal runs on the
                // error path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    private void initData(List<MemberScoreResponse> arrayList) {
        // After onDestroyView the bound refresh layout is null, and a late response is dropped
        // here.
        if (mRefreshLayout == null || mAdapter == null) {
            return;
        }
        // isRefresh from the base list fragment marks a fresh load: the old rows are cleared and
        // the no-more-data flag is reset.
        if (isRefresh) {
            mList.clear();
            mRefreshLayout.setNoMoreData(false);
        }
        // An empty page marks the end of the list; for example, a refresh that returns no records
        // leaves an empty list flagged as having no more data.
        if (arrayList != null && arrayList.size() > 0) {
            mList.addAll(arrayList);
        } else {
            mRefreshLayout.setNoMoreData(true);
        }
        if (mAdapter != null) {//刷新积分数据
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView, which returns the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_score_detail;
    }
}
