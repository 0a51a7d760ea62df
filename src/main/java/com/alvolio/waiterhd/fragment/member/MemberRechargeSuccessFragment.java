/*
 * Shows the result of a member recharge and lets the waiter go back to the member detail page or
 * print a receipt. The recharge result comes from the fragment arguments in onCreateView. The
 * member is first read from the stored current member and then reloaded from the server with the
 * getMember request. Only when both objects are present does initData stamp the operator, save the
 * refreshed member back to storage, post update events and fill the text views. The same two
 * objects feed printing, which goes either to a server print job through WifiPrintUtil or to
 * AidlUtil.
 */
package com.alvolio.waiterhd.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值成功储值页面
 */
@Route(path = "/success/recharge/member/fragment")
public class MemberRechargeSuccessFragment extends BaseVcFragment {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    Unbinder unbinder;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_member_name)
    TextView itemMemberName;
    @BindView(R.id.item_member_phone)
    TextView itemMemberPhone;
    @BindView(R.id.item_member_grade)
    TextView itemMemberGrade;
    @BindView(R.id.item_recharge_money)
    TextView itemRechargeMoney;
    @BindView(R.id.item_btn_left)
    TextView itemBtnLeft;
    @BindView(R.id.item_btn_right)
    TextView itemBtnRight;

    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;//底部title的按钮

    private MainActivity mActivity;
    /**
     * Recharge result read from the arguments; it stays null when no argument bundle is given, and
     * then initData and printing do nothing.
     */
    private MemberRechargeSuccessResponse mMemberRechargeSuccessResponse = null;
    /**
     * Current member: first the stored copy, then replaced by the server's copy when getMember
     * succeeds.
     */
    private MemberItem mMemberInfo = null;
    /**
     * Dep string of the stored member, kept so initData can copy it onto the server's copy before
     * saving it.
     */
    private String suportDep = "";

    @Override
    protected void initTitle() {
        // The cast means this fragment can only be hosted by MainActivity; the back button, toasts
        // and print calls all use mActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            mActivity.hideRightFragmentSheet();
        });
        mTopBar.setTitle(getString(R.string.member_recharge));
        EventBus.getDefault().post(new BaseEventbusBean(11056, ""));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // Starts the asynchronous member reload; the text views stay empty until it succeeds.
        getCurentMemberInfo();
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        event.getType();
    }

    private void getCurentMemberInfo() {
        // With no stored member nothing is requested, so initData never runs and the fields stay
        // empty.
        mMemberInfo = SPUtil.getCurentMember();
        if (mMemberInfo == null) {
            return;
        }
        suportDep = mMemberInfo.getDepStr();
        Map<String, Object> map = new HashMap<>();
        // The request is keyed by the current department id and the member's phone, plus the
        // session token.
        map.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        map.put("phone", mMemberInfo.getPhone());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getMember", new BaseVpObserver<BaseObj<MemberItem>>() {

            @Override
            public void onNextSuccess(BaseObj<MemberItem> baseObj) {
                // A positive code counts as success; zero or a negative code shows the server
                // message instead.
                if (baseObj.getCode() > 0) {
                    mMemberInfo = baseObj.getData();
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                // onComplete is empty here, so the error path only logs and shows the timeout
                // toast.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);//设置圆角和阴影
    }

    private void initData() {
        // Both the recharge result from the arguments and the member are needed; if either is
        // missing the page stays unfilled.
        if (mMemberInfo == null || mMemberRechargeSuccessResponse == null) {
            return;
        }
        // The waiter name is written onto the recharge result, so a receipt printed later carries
        // the operator.
        mMemberRechargeSuccessResponse.setOperator(AidlUtil.getWaiterName());
        //保留之前的门店信息
        mMemberInfo.setDepStr(suportDep);

        SPUtil.setCurentMember(mMemberInfo);//更新储存的会员信息
        EventBus.getDefault().post(new BaseEventbusBean(10045, "/detail/balance/member/fragment"));//更新会员充值界面的余额
        // Event 11059 is posted with an empty payload; both events go out before the text views
        // are filled.
        EventBus.getDefault().post(new BaseEventbusBean(11059, ""));
        itemMemberName.setText(StringUtils.getStringText(mMemberInfo.getNick_name()));
        itemMemberPhone.setText(StringUtils.getStringText(mMemberInfo.getPhone()));
        itemMemberGrade.setText(StringUtils.getStringText(mMemberInfo.getMemlevelname()));
        // The amount shown comes from the recharge result, not from the member object.
        itemRechargeMoney.setText(StringUtils.formatMoneyNoPre(mMemberRechargeSuccessResponse.getRecharge_amount()));
    }

    @OnClick({R.id.item_btn_left, R.id.item_btn_right})
    public void onViewClicked(View view) {
        // Taps caught by ClickUtil's double-click check are dropped, so one tap cannot trigger a
        // second print or a second navigation.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.item_btn_left:
                // Navigation to the member detail page and the refreshed member go out as two
                // events before the sheet closes; receivers find the member under the key
                // K_CURENT_MEMBER.
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/detail/member/fragment"));
                Bundle bundle = new Bundle();
                bundle.putSerializable("K_CURENT_MEMBER", mMemberInfo);
                EventBus.getDefault().post(new BaseEventbusBean(11058, bundle));//刷新当前会员的操作界面
                mActivity.hideRightFragmentSheet();//关闭当前侧滑
                break;
            case R.id.item_btn_right:
                printMemberRechargeSuccess();
                break;
        }
    }

    private void printMemberRechargeSuccess() {
        // Nothing is printed when either object is missing, for example before getMember has
        // returned.
        if (mMemberRechargeSuccessResponse != null && mMemberInfo != null) {
            // Print setting 6 chooses the path: when set, the server prints through WifiPrintUtil;
            // otherwise the receipt goes to AidlUtil.
            if (SPUtil.getPrintSetting(6)) {
                Map<String, Object> map = new HashMap<>();
                map.put("dep_id", mMemberRechargeSuccessResponse.getDep_id());
                // The whole recharge result, including the operator set in initData, is sent as a
                // JSON string.
                map.put("data", JSON.toJSONString(mMemberRechargeSuccessResponse));
                map.put("token", SPUtil.getToken());
                WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printMemberRechargeOrder", map, new WifiPrintBackListener() {

                    @Override
                    public void onBack(BaseObj<Object> baseObj) {
                        // The toast reports the server's answer; a positive code means the print
                        // succeeded.
                        if (baseObj.getCode() > 0) {
                            ToastUtils.showTipsSuccess(getString(R.string.print_success));
                        } else {
                            ToastUtils.showTipsFail(baseObj.getMsg());
                        }
                    }
                });
            } else {
                AidlUtil.getInstance().printMemberRecharge(mMemberInfo, mMemberRechargeSuccessResponse);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The argument is read before the base onCreateView runs and before the ButterKnife
        // binding.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMemberRechargeSuccessResponse = (MemberRechargeSuccessResponse) bundle.getSerializable("mMemberRechargeSuccessResponse");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which returns the view the fields are looked up
        // in; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and button listeners set by the generated binding; unbinding
        // twice throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_recharge_success;
    }
}
