package com.alvolio.waiterhd.fragment.message;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.fragment.takeaway.TakeAwayMessageListFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.MessageResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.StateButton;

/**
 * Message list pane with pending and solved tabs, plus a take-away tab when delivery is shown.
 */
@Route(path = "/message/list/fragment")
public class MessageListFragment extends BaseVcFragment {
    @BindView(R.id.item_message_setting)
    TextView itemMessageSetting;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.top_tab)
    SmartTabLayout topTab;
    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;
    @BindView(R.id.float_bubble)
    StateButton floatBubble;
    @BindView(R.id.fl_top_indicator)
    FrameLayout flTopIndicator;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;
    Unbinder unbinder;

    private FragmentPagerItems mFragmentPagerItems = null;
    private FragmentPagerItemAdapter mFragmentPagerItemAdapter = null;
    private MainActivity mActivity = null;

    //未处理的消息数
    private int unHandlerCount = 0;

    @Override
    protected void initView() {
        // Must be set first, because the tab titles and the cached unhandled count both go through
        // mActivity.
        mActivity = (MainActivity) getActivity();

        regEvent = true;
        initQMUI();
        initTopTabs();
        initMessagesTop();
        initFirstIn();
    }

    private void initFirstIn() {
        // Posted so the guide runs after layout, when the indicator has a size to highlight.
        flTopIndicator.post(new Runnable() {
            @Override
            public void run() {
                showFirstInView();
            }
        });
    }

    private void initMessagesTop() {
        // No cached entry counts as zero unhandled messages.
        Object object = mActivity.lodeNativeCache("UnHandlerMessage");

        if (object == null) {
            unHandlerCount = 0;
        } else {
            MessageResponse messageResponse = (MessageResponse) object;
            unHandlerCount = messageResponse.getCount();
        }

        // Also reached from events, which can arrive after unbind has cleared the field.
        if (floatBubble != null) {
            if (unHandlerCount == 0) {
                floatBubble.setVisibility(View.GONE);
            } else {
                // A count of 100 or more shows "99+" in a wider pill. With a height of 40, the
                // badge is 40 wide for "7" and 60 wide for "99+".
                floatBubble.setText(unHandlerCount < 100 ? String.valueOf(unHandlerCount) : "99+");
                ViewGroup.LayoutParams layoutParams = floatBubble.getLayoutParams();
                layoutParams.width = (unHandlerCount < 100 ? layoutParams.height : ((int) (layoutParams.height * 1.5)));
                floatBubble.setLayoutParams(layoutParams);
                floatBubble.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the tabs with a new adapter, so the take-away tab follows the current setting, then
     * refreshes the badge.
     */
    private void initAuthPage() {
        initTopTabs();
        initMessagesTop();
    }

    private void initTopTabs() {
        //顶部消息分类的tab
        mFragmentPagerItems = new FragmentPagerItems(getActivity());
        // The pending and solved tabs use the same fragment class.
        mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.pending_message), BaseMessageHandlerFragment.class));
        mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.solved_message), BaseMessageHandlerFragment.class));
        if (ViewShowUtils.showDelivery()) {
            mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.tab_take_away), TakeAwayMessageListFragment.class));
        }

        mFragmentPagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        topViewpager.setAdapter(mFragmentPagerItemAdapter);
        topTab.setViewPager(topViewpager);
    }

    private void showFirstInView() {
        // The posted runnable may run after the view is unbound, hidden or detached from its
        // activity. Each case skips the guide.
        if (flTopIndicator == null) return;
        if (flTopIndicator.getVisibility() == View.GONE) return;
        if (mActivity == null) return;

        GuidePage guidePage = GuidePage
                .newInstance()
                .addHighLight(flTopIndicator, HighLight.Shape.OVAL, 15)
                .setLayoutRes(R.layout.layout_view_firstin_tips_message_select);

        // Labelled by TAG with alwaysShow(false), so the guide appears once for this label rather
        // than on every visit.
        NewbieGuide.with(this)
                .anchor(llAnchorContenr)
                .setLabel(TAG)
                .alwaysShow(false)
                .addGuidePage(guidePage)
                .show();
    }

    //UI设置
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbus) {
        super.onEvent(baseEventbus);
        int what = baseEventbus.getType();
        // 10007 refreshes only the badge, while 11041 rebuilds the tabs as well.
        if (10007 == what) {
            initMessagesTop();
        } else if (11041 == what) {
            initAuthPage();
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_message_setting})
    public void onViewClicked(View view) {
        // Repeated taps are dropped before the settings sheet opens.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        if (view.getId() == R.id.item_message_setting) {    //设置
            showMessageSettingDialog();
        }
    }

    private void showMessageSettingDialog() {
        BaseVcFragment baseVcFragment = (BaseVcFragment) ARouter.getInstance().build("/message/setting/fragment").navigation();
        mActivity.showRightFragmentSheet(baseVcFragment);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    boolean[] mChecks = new boolean[]{true, true, true, true};
}
