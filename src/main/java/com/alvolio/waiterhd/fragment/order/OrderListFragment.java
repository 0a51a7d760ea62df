/*
 * Shows the order list as ViewPager tabs, with a seven-day date switcher and a filter button.
 * initView builds the date list from today back six days, links the pager to the tab strip, then
 * fills the tabs according to MainApplication.getOrderMode(). Mode 1 gets three tabs and any other
 * mode gets two, and each tab is a BaseOrderListFragment given its index and the mode. The chosen
 * day and the filter values are held here and exposed through getters. Arrow clicks post event
 * 10012, which this fragment answers with 10013 carrying the tab index. Filter results arrive as
 * 11051, and 11041 rebuilds the tabs.
 */
package com.alvolio.waiterhd.fragment.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.FourBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/order/list/fragment")
public class OrderListFragment extends BaseVcFragment {

    @BindView(R.id.top_tab)
    SmartTabLayout topTab;
    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;
    @BindView(R.id.item_search_select)
    ImageView itemSearchSelect;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;


    Unbinder unbinder;

    private MainActivity mActivity = null;

    private FragmentPagerItems mFragmentPagerItems = null;
    private FragmentStatePagerItemAdapter mFragmentStatePagerItemAdapter = null;
    private ViewPager.OnPageChangeListener mPageChangeListener = null;

    /**
     * Mirrors the pager's current position; it is sent with event 10013 and passed to the select
     * route.
     */
    private int selectIndex = 0;// 当前选择的Tab下标
    private String selectOrder = "";// 订单号
    private int selectStyle = 0;// 搜索条件
    private int selectSource = 0;// 订单来源
    private int selectStatus = 0;// 订单状态

    @BindView(R.id.btn_left)
    ImageView btnLeft;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.btn_right)
    ImageView btnRight;
    @BindView(R.id.item_tips)
    ImageView itemTips;
    @BindView(R.id.item_time_end)
    TextView itemTimeEnd;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    /**
     * Seven entries: index 0 is today and index 6 is six days back. str1 is "1" when an older day
     * exists, str2 is "1" when a newer day exists, str3 is the label and str4 is the formatted
     * date.
     */
    List<FourBean> timeList = new ArrayList<>();// 时间列表

    /**
     * Position in timeList; 0 is today, and higher values are older days.
     */
    private int mIndex = 0;// 日期位置角标
    private String dateStr = "";// 查询的时间

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mActivity = (MainActivity) getActivity();

        regEvent = true;

        initQMUI();

        brushTime();

        initTopTabs();

        notifyTopTabs();
    }

    private void initTopTabs() {
        // The adapter starts over an empty item list, so the pager and tab strip are linked before
        // notifyTopTabs fills them.
        mFragmentPagerItems = new FragmentPagerItems(getActivity());

        mFragmentStatePagerItemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        topViewpager.setAdapter(mFragmentStatePagerItemAdapter);
        topTab.setViewPager(topViewpager);
    }

    private void notifyTopTabs() {
        // Returns silently until the activity, the item list and the bound views are all
        // available.
        if (mActivity == null || mFragmentPagerItems == null || itemSearchSelect == null) {
            return;
        }
        // Items are cleared and rebuilt so that a mode change replaces the tab set rather than
        // adding to it.
        mFragmentPagerItems.clear();

        int mode = MainApplication.getOrderMode();

        // Mode 1 has three tabs (indexes 0 to 2) and a visible filter icon. Other modes have two
        // tabs and an INVISIBLE icon, which still keeps its layout space.
        if (mode == 1) {
            mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.all),
                    BaseOrderListFragment.class, new Bundler().putInt("index", 0).putInt("mode", mode).get()));
            mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.has_back_money),
                    BaseOrderListFragment.class, new Bundler().putInt("index", 1).putInt("mode", mode).get()));
            mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.has_cancel_order),
                    BaseOrderListFragment.class, new Bundler().putInt("index", 2).putInt("mode", mode).get()));
            itemSearchSelect.setVisibility(View.VISIBLE);
        } else {
            mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.order_list_unpay),
                    BaseOrderListFragment.class, new Bundler().putInt("index", 0).putInt("mode", mode).get()));
            mFragmentPagerItems.add(FragmentPagerItem.of(mActivity.getString(R.string.order_list_haspay),
                    BaseOrderListFragment.class, new Bundler().putInt("index", 1).putInt("mode", mode).get()));
            itemSearchSelect.setVisibility(View.INVISIBLE);
        }

        if (topTab != null && topViewpager != null) {
            // A new adapter is set because the tab count may have changed; selectIndex is then
            // re-read from the pager after the reset.
            mFragmentStatePagerItemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
            topViewpager.setAdapter(mFragmentStatePagerItemAdapter);
            topTab.setViewPager(topViewpager);
            selectIndex = topViewpager.getCurrentItem();

            // The previous listener is removed first, so repeated rebuilds do not stack listeners.
            if (mPageChangeListener != null) {
                topViewpager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(
                        int position,
                        float positionOffset,
                        int positionOffsetPixels
                ) {
                }

                @Override
                public void onPageSelected(int position) {
                    selectIndex = position;


                    // Uses the mode captured at rebuild time. In mode 1 the date row shows only on
                    // tab 0. In other modes the date row and filter icon show only on tabs other
                    // than 0; for example, tab 1 shows both.
                    if (mode == 1) {
                        itemSearchSelect.setVisibility(View.VISIBLE);

                        itemLayout.setVisibility(selectIndex == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        itemSearchSelect.setVisibility(selectIndex == 0 ? View.INVISIBLE : View.VISIBLE);

                        itemLayout.setVisibility(selectIndex != 0 ? View.VISIBLE : View.GONE);
                    }
                }
            };
            topViewpager.addOnPageChangeListener(mPageChangeListener);

            // Applies the same rule once for the current tab, because onPageSelected only fires
            // when the page changes.
            if (mode == 1) {

                itemLayout.setVisibility(selectIndex == 0 ? View.VISIBLE : View.GONE);
            } else {
                itemLayout.setVisibility(selectIndex != 0 ? View.VISIBLE : View.GONE);
            }

        }

    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusEvent) {
        super.onEvent(eventbusEvent);
        int action = eventbusEvent.getType();
        // Event 10012 is answered with 10013 carrying the current tab index, but only once the
        // activity is known.
        if (action == 10012) {

            if (mActivity != null) {

                Bundle mBundle = new Bundle();
                mBundle.putInt("selectIndex", selectIndex);

                EventBus.getDefault().post(new BaseEventbusBean(
                        10013,
                        mBundle
                ));
            }
        } else if (action == 11051) {

            // 接受选择窗口的返回结果
            if (eventbusEvent.getObj() != null && eventbusEvent.getObj() != "") {
                // Replaces all stored filter values from the bundle, resetting any missing key to
                // 0 or an empty order string, then posts 10013 with the new tab index.
                Bundle mBundle = (Bundle) eventbusEvent.getObj();
                if (mBundle != null) {
                    selectIndex = mBundle.getInt("selectIndex", 0);
                    selectOrder = mBundle.getString("selectOrder", "");
                    selectStyle = mBundle.getInt("selectStyle", 0);
                    selectSource = mBundle.getInt("selectSource", 0);
                    selectStatus = mBundle.getInt("selectStatus", 0);

                    Bundle data = new Bundle();
                    data.putInt("selectIndex", selectIndex);

                    EventBus.getDefault().post(new BaseEventbusBean(
                            10013,
                            data
                    ));
                }
            }
        } else if (action == 11041) {
            // Rebuilds the tabs, re-reading the current order mode.
            notifyTopTabs();
        }
    }

    private void initQMUI() {

        qmHeader.setRadiusAndShadow(
                QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation,
                0.3f
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 视图创建后要调用Bind方法绑定
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    public String getSelectOrder() {
        return selectOrder;
    }

    public void setSelectOrder(String selectOrder) {
        this.selectOrder = selectOrder;
    }

    public int getSelectStyle() {
        return selectStyle;
    }

    public void setSelectStyle(int selectStyle) {
        this.selectStyle = selectStyle;
    }

    public int getSelectSource() {
        return selectSource;
    }

    public void setSelectSource(int selectSource) {
        this.selectSource = selectSource;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }


    public String getDateStr() {
        // The date comes from timeList whenever mIndex is in range, which overrides any value
        // given to setDateStr; the stored value is returned only when mIndex is out of range.
        if (mIndex >= 0 && mIndex < timeList.size()) {
            dateStr = timeList.get(mIndex).getStr4();
        }

        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
    @OnClick({R.id.item_tips, R.id.item_search_select, R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View v) {
        // A click that ClickUtil reports as a double click is ignored.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.item_tips:
                String msgTips = getString(R.string.order_list_tips1) + "\n"
                        + getString(R.string.order_list_tips3);
                mActivity.showTipsPopuWindow(msgTips, v);
                break;
            // Opens the select route with the current tab and filter values as extras, and shows
            // it as a side sheet on the activity.
            case R.id.item_search_select:


                // 执行Fragment跳转
                BaseVcFragment fragment =
                        (BaseVcFragment) ARouter.getInstance()
                                .build("/order/select/fragment")
                                .withInt("selectIndex", selectIndex)
                                .withString("selectOrder", selectOrder)
                                .withInt("selectStyle", selectStyle)
                                .withInt("selectSource", selectSource)
                                .withInt("selectStatus", selectStatus)
                                .navigation();

                // 展出悬浮Fragment
                mActivity.showRightFragmentSheet(fragment);
                break;
            // The left arrow moves one day older (+1) and the right arrow moves one day newer
            // (-1).
            case R.id.btn_left:
                switchDate(1);
                break;
            case R.id.btn_right:
                switchDate(-1);
                break;
        }
    }

    private void brushTime() {
        // The settle-time label is filled only when business info is stored; it shows that value
        // followed by ":00".
        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo != null) {
            itemTimeEnd.setText(String.format(getString(R.string.settle_time) + "%s", " " + bussinessInfo.getSettle_time() + ":00"));
        }
        Calendar calendar = Calendar.getInstance();
        // Weekday counter used for the labels. It starts at weekIndex()+1 and is decremented
        // before each use, so entry 0 uses weekIndex(). After reaching 1 it resets to 8, so the
        // next value is 7. Example: weekIndex 3 gives 3,2,1,7,6,5,4.
        int current = TimeUtils.weekIndex() + 1;
        for (int i = 0; i < 7; i++) {
            // The calendar steps back one day for each entry after the first, so entry 0 is today.
            if (i > 0) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            Date currentDate = calendar.getTime();
            String timestr1 = TimeUtils.DATE_FORMAT.format(currentDate);
            --current;
            String str4 = timestr1;
            String str2;
            // str2 is "0" only for today, which disables the right arrow there; str1 is "0" only
            // for the oldest day (i == 6), which disables the left arrow.
            if (i == 0) {
                str2 = "0";
            } else {
                str2 = "1";
            }
            String str1;
            if (i == 6) {
                str1 = "0";
            } else {
                str1 = "1";
            }
            timeList.add(new FourBean(str1, str2, TimeUtils.weekStr(mActivity, str4) + " (" + StringUtils.getWeek(mActivity, current) + ")", str4));
            if (current <= 1) {
                current = 8;
            }
        }
        // Shows entry 0 without posting an event.
        switchDate(0);
    }

    private void switchDate(int type) {
        // Arrow images and enabled states follow the entry's flags. Example: at mIndex 6, str1 is
        // "0", so the left arrow is disabled.
        mIndex += type;
        if (mIndex >= 0 && mIndex < timeList.size()) {
            FourBean bean = timeList.get(mIndex);
            itemTime.setText(bean.getStr3());
            if (bean.getStr1().equals("1")) {
                btnLeft.setImageResource(R.mipmap.icon_left_true);
                btnLeft.setEnabled(true);
            } else {
                btnLeft.setImageResource(R.mipmap.icon_left_false);
                btnLeft.setEnabled(false);
            }
            if (bean.getStr2().equals("1")) {
                btnRight.setImageResource(R.mipmap.icon_right_true);
                btnRight.setEnabled(true);
            } else {
                btnRight.setImageResource(R.mipmap.icon_right_false);
                btnRight.setEnabled(false);
            }
            // Only an actual move posts 10012, which leads this fragment to send 10013.
            if (type != 0) {
                EventBus.getDefault().post(new BaseEventbusBean(
                        10012,
                        ""
                ));
            }
        }
    }
}
