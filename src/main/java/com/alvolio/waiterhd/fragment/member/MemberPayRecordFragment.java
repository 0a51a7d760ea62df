/*
 * Shows the paged consumption records of one member chosen elsewhere in the app. An event of type
 * 11067 carries a Bundle with the member and a tag, and only the fragment whose TAG matches the
 * tag refreshes its refresh layout at once. loadListData, the override the base list class pages
 * through, turns the page number into a zero-based one and posts getMemberAmountList with the
 * member's phone, company id and token. A successful reply fills the header summary and either
 * replaces or extends the list shown by the adapter. Every finished request hides the HUD and
 * calls doFinal. initView must hand the bound refresh layout to the base class before calling
 * super.initView.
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
import com.alvolio.waiterhd.adapter.MemberPayRecordListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.BasePageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberPayRecordResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.alvolio.waiterhd.fragment.member
 * @Description: 消费记录
 */
@Route(path = "/record/pay/member/fragment")
public class MemberPayRecordFragment extends BaseVcListFragment {

  /**
   * These view fields are filled by MemberPayRecordFragment_ViewBinding when onCreateView binds
   * and set to null on unbind, so callbacks that may arrive after onDestroyView check them for
   * null first.
   */
  @BindView(R.id.qm_header)
  QMUILinearLayout qmHeader;
  @BindView(R.id.item_pay_detail_info)
  TextView itemPayDetailInfo;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  /**
   * Set in initTitle; it is the context for the adapter, the layout manager, the header inflation
   * and the failure toasts.
   */
  private MainActivity mActivity;

  /**
   * Handed to the adapter in initRecyclerView; initData clears and appends to this same object
   * before calling notifyDataSetChanged.
   */
  private List<MemberPayRecordResponse> mList = new ArrayList<>();
  private MemberPayRecordListAdapter mAdapter = null;

  // 当前数据
  private MemberItem mMemberInfo = null;
  // 页面有效性校验
  private String curentTag = "";

  @Override
  public void loadListData(SmartRefreshLayout refreshLayout, int pageNum, int pageSize) {
    // With no member yet nothing is requested, but doFinal still runs so the refresh or load-more
    // state is finished.
    if (mMemberInfo == null) {
      doFinal();
      return;
    }
    // The page number is shifted down by one, so the first page 1 is sent as page_num 0.
    getRecordList(pageNum - 1, pageSize);
  }

  // 获取消费记录
  private void getRecordList(int pageNum, int pageSize) {
    Map<String, Object> params = new HashMap<>();
    params.put("member_phone", mMemberInfo.getPhone());
    params.put("page_num", pageNum);
    params.put("page_size", pageSize);
    // The company id is the parent id of the current department kept in SPUtil.
    params.put("company_id", SPUtil.getCurentDept().getFaher_ID());
    params.put("token", SPUtil.getToken());

    // Callback order for the request: onStart shows the HUD, then onNextSuccess or onError, then
    // onComplete.
    HttpUtil.sendRequest(params, "getMemberAmountList",
        new BaseVpObserver<BaseObj<BasePageBean<MemberPayRecordResponse>>>() {

          @Override
          protected void onStart() {
            super.onStart();
            showHUD();
          }

          @Override
          public void onNextSuccess(BaseObj<BasePageBean<MemberPayRecordResponse>> data) {
            L.d("成功返回数据" + data.getData());
            // Any code of 1 or more counts as success, while for example code 0 shows the server's
            // message as a failure toast; a null page or content leaves both header and list
            // unchanged.
            if (data.getCode() >= 1) {
              BasePageBean<MemberPayRecordResponse> result = data.getData();
              if (result != null
                  && result.getContent() != null) {
                // The header count comes from totalElements, the total over all pages, not from
                // the size of this page.
                initHead(result.getTotalElements());
                initData(result.getContent());
              }
            } else {
              ToastUtils.showTipsFail(mActivity, data.getMsg());
            }
          }

          @Override
          public void onError(Throwable throwable) {
            L.e(TAG, throwable.toString());
            ToastUtils.showTimeOut(mActivity);
            // onError calls onComplete itself, so the HUD is hidden and doFinal runs on the
            // failure path too.
            onComplete();
          }

          @Override
          public void onComplete() {
            hideHUD();
            doFinal();
          }
        });
  }

  private void initData(List<MemberPayRecordResponse> result) {
    // Returns when the view is already destroyed or the adapter has not been created yet.
    if (mRefreshLayout == null || mAdapter == null) return;
    // isRefresh from the base class chooses replace or append; a refresh also allows loading more
    // pages again.
    if (isRefresh) {
      mList.clear();
      mRefreshLayout.setNoMoreData(false);
    }

    if (result != null && result.size() > 0) {
      mList.addAll(result);
    } else {
      // An empty or null page stops further loading, for example the next request after the last
      // page returns 0 records.
      mRefreshLayout.setNoMoreData(true);
    }
    if (mAdapter != null) mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onEvent(BaseEventbusBean event) {
    super.onEvent(event);
    // The member and tag are stored even when the tag names another fragment, so a later
    // loadListData here asks for the newest member.
    if (11067 == event.getType()
        && event.getObj() != null) {
      Bundle bundle = (Bundle) event.getObj();
      this.mMemberInfo = (MemberItem) bundle.getSerializable("K_CURENT_MEMBER");
      this.curentTag = bundle.getString("K_CURENT_TAG");

      // Only the fragment whose TAG equals the sent tag reloads immediately.
      if (curentTag.equals(TAG)) {
        initMemberData();
      }
    }
  }

  private void initMemberData() {
    // Skipped while the view is not bound; the stored member is used on the next load.
    if (mRefreshLayout != null) {
      onRefresh(mRefreshLayout);
    }
  }

  // 头部数据
  private void initHead(int total) {
    // Needs the member for the spend total and the bound text view.
    if (mMemberInfo == null || itemPayDetailInfo == null) return;
    itemPayDetailInfo.setText(getColorTxt(total));
  }

  /**
   * Formats R.string.pay_description with the record count and the member's total spend from
   * formatMoneyNoPre, then passes both strings to matcherSearchText with colour colorFE813C; with
   * total 12 the first value is "12".
   */
  private SpannableString getColorTxt(int total) {
    List<String> paramsList = new ArrayList<>();
    paramsList.add(total + "");
    paramsList.add(StringUtils.formatMoneyNoPre(mMemberInfo.getConsumer_all_count()));
    String msg = String.format(getString(R.string.pay_description), paramsList.get(0), paramsList.get(1));

    SpannableString spannableString = new SpannableString(msg);
    return StringUtils.matcherSearchText(getResources().getColor(R.color.colorFE813C), spannableString, paramsList);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The base class inflates the view from getLayout, after which ButterKnife binds the fields.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initTitle() {
    mActivity = (MainActivity) getActivity();
  }

  @Override
  protected void initView() {
    regEvent = true;
    initQMUI();

    // Handed to the base class before super.initView runs, so the base works on the bound refresh
    // layout.
    rlRefreshLayout = mRefreshLayout;
    super.initView();

    initRecyclerView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void initQMUI() {
    // Zero corner radius, the shared shadow elevation and a shadow alpha of 0.3.
    qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
  }

  private void initRecyclerView() {
    mAdapter = new MemberPayRecordListAdapter(mActivity, mList);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

    // Inflated with no parent and given to the adapter as a header above the records.
    View headView = View.inflate(mActivity, R.layout.layout_header_record_member_pay, null);
    mAdapter.addHeaderView(headView);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  protected String getCurentPageName() {
    // No page name is reported for this fragment.
    return null;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_member_pay_record;
  }
}
