/*
 * Shows one member's balance: a header with the balance, expiry date and a coloured consumption
 * summary, a paged list of balance records, and a recharge button. Nothing loads until an event
 * supplies the member. A type-11067 event carries it in a bundle and triggers a reload only when
 * the event's tag equals this fragment's TAG; a type-11059 event takes it from SPUtil.
 * initMemberData then refreshes the list, fills the header and sets the button state. The base
 * list class calls loadListData for each page, which posts getMemberBalanceList through HttpUtil
 * and replaces or appends rows in initData.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MemberBalanceDetailListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.BasePageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.MemberBalanceResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员余额 - 页面
 *
 */

@Route(path = "/detail/balance/member/fragment")
public class MemberBalanceFragment extends BaseVcListFragment {

    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;



    /**
     * Header views of the balance summary, filled by initHead and set back to null when the
     * fragment unbinds.
     */
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_member_balance)
    TextView itemMemberBalance;
    @BindView(R.id.item_member_time_date)
    TextView itemMemberTimeDate;
    @BindView(R.id.item_member_recharge)
    QMUIRoundButton itemMemberRecharge;
    @BindView(R.id.item_balance_info)
    TextView itemBalanceInfo;



    /**
     * Backing list handed to the adapter by reference in initRecyclerView, so initData edits it in
     * place and only has to notify the adapter.
     */
    private List<MemberBalanceResponse> mList = new ArrayList<>();
    private MemberBalanceDetailListAdapter mAdapter = null;
    Unbinder unbinder;
    private MainActivity mActivity;

    /**
     * Null until a member event arrives; while it is null, loadListData ends the refresh without
     * sending a request.
     */
    private MemberItem mMemberInfo = null;

    private String curentTag = "";
    /**
     * 锁单状态，只有为 0 时才可充值
     */
    private int mLockStatus = 0;

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageNo, int pageSize) {
        // No member selected yet, so doFinal() closes the refresh cycle and no request is made.
        if (null == mMemberInfo) {
            doFinal();
            return;
        }

        // Sends the base page number minus one as page_num, so page 1 goes out as page_num 0.
        getRecordList(pageNo - 1, pageSize);

    }

    /**
     * 查询会员余额明细
     * @param pageNo
     * @param pageSize
     */
    private void getRecordList(int pageNo, int pageSize) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The company id is the current department's parent id and the phone identifies the
        // member; both are read when each page is requested.
        paramsMap.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        paramsMap.put("member_phone",mMemberInfo.getPhone());
        paramsMap.put("page_num", pageNo);
        paramsMap.put("page_size", pageSize);
        paramsMap.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(paramsMap, "getMemberBalanceList", new BaseVpObserver<BaseObj<BasePageBean<MemberBalanceResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BasePageBean<MemberBalanceResponse>> response) {
                L.d("成功返回数据" + response.getData());
                // Codes of 1 and above count as success; a successful response with a null page or
                // null content leaves the list untouched.
                if (response.getCode() >= 1) {
                    BasePageBean<MemberBalanceResponse> pageBean = response.getData();
                    if (null != pageBean && null != pageBean.getContent()) {
                        initData(pageBean.getContent());
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete directly so the HUD is hidden and doFinal() also runs after a
                // failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param mOrderList
     */
    private void initData(List<MemberBalanceResponse> mOrderList) {
        // Drops the result once the views are unbound or before initRecyclerView has created the
        // adapter, for example when a response arrives after onDestroyView.
        if (null == mRefreshLayout || null == mAdapter) return;

        // On a refresh the old rows are cleared and the no-more-data flag is reset; for later
        // pages the new rows are appended.
        if (isRefresh) {
            mList.clear();
            mRefreshLayout.setNoMoreData(false);
        }
        // An empty or null page marks the end: page 2 with 0 rows adds nothing and switches off
        // loading more.
        if (null != mOrderList && mOrderList.size() > 0) {
            mList.addAll(mOrderList);
        } else {
            mRefreshLayout.setNoMoreData(true);
        }

        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Inherited fields are assigned before super.initView() so they already hold these values
        // while it runs.
        regEvent = true;
        initQMUI();
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        initRecyclerView();
    }

    private void initAuthPage(){
        if(null != itemMemberRecharge){
            // Recharge is enabled only when ViewShowUtils.showVipCharge() is true and the lock
            // status is 0; a status of 1 disables it whatever the permission.
            itemMemberRecharge.setEnabled(ViewShowUtils.showVipCharge() && mLockStatus == 0);
        }

    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation,
                0.3F);

    }

    private void initRecyclerView() {
        // The adapter receives mList itself, and the fixed header row is added before the adapter
        // is attached.
        mAdapter = new MemberBalanceDetailListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        View headerView = View.inflate(mActivity,R.layout.layout_header_record_member_balance_detail,null);
        mAdapter.addHeaderView(headerView);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);

        int eventType = event.getType();
        if (11067 == eventType) { // 选中会员
            // The bundle carries the member, a lock status (0 when the key is absent) and a tag.
            // The member and status are stored for every such event, but only the fragment whose
            // TAG matches the tag reloads.
            if (null != event.getObj()){
                Bundle bundle = (Bundle) event.getObj();
                mMemberInfo = (MemberItem) bundle.getSerializable("K_CURENT_MEMBER");
                mLockStatus = bundle.getInt("K_FACE_NAME",0);
                curentTag = bundle.getString("K_CURENT_TAG");
                if (curentTag.equals(TAG)) {
                    initMemberData();
                }
            }
        } else if (11059 == eventType) {
            // Reloads using the member kept in SPUtil instead of an event payload.
            mMemberInfo = SPUtil.getCurentMember();
            initMemberData();
        }  else if (10065 == eventType) {
            initAuthPage(); // 权限变更
        }
    }

    /**
     * 初始化数据
     */
    private void initMemberData() {
        // The list refresh, header and button state each need the bound views and are skipped
        // when they are unbound.
        if (null != mRefreshLayout) {
            onRefresh(mRefreshLayout);
        }

        initHead();
        initAuthPage();
    }

    /**
     * 初始化头部
     */
    private void initHead(){
        // itemMemberBalance is checked for all the header views, since they are bound and unbound
        // together.
        if(null == mMemberInfo || null == itemMemberBalance) return;

        itemMemberBalance.setText(StringUtils.formatMoneyNoPreWithRegx(mMemberInfo.getAmount()));
        itemMemberTimeDate.setText(StringUtils.getStringText(mMemberInfo.getRecharge_expire_date()));
        itemBalanceInfo.setText(getColorTxt());
    }



    /**
     * Fills the balance_description format with the consumption count and the formatted
     * consumption amount. It then passes both inserted strings to StringUtils.matcherSearchText to
     * colour them. mMemberInfo must be non-null, which initHead checks before calling.
     */
    private SpannableString getColorTxt() {
        List<String> replaceList = new ArrayList<>();
        replaceList.add(mMemberInfo.getTotal_card_consume_count() + "");
        replaceList.add(StringUtils.formatMoneyNoPreWithRegx(mMemberInfo.getTotal_card_consume_amount()));

        String value = String.format(getString(R.string.balance_description), replaceList.get(0), replaceList.get(1));

        SpannableString spannableString = new SpannableString(value);
        spannableString = StringUtils.matcherSearchText(getResources().getColor(R.color.colorFE813C), spannableString, replaceList);

        return spannableString;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, which is why code reached from events and
        // network callbacks checks the views before using them.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_balance_detail;
    }

    @OnClick({R.id.item_member_recharge})
    public void onViewClicked(View view) {
        // Ignores a click that ClickUtil treats as a repeat of the previous one.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;

        if (view.getId() == R.id.item_member_recharge) {
            // The member is saved to SPUtil before the type-10045 event with the recharge route
            // path is posted, so it is already stored when the event is handled.
            SPUtil.setCurentMember(mMemberInfo);
            EventBus.getDefault().post(new BaseEventbusBean<>(10045, "/recharge/member/fragment"));
        }
    }
}
