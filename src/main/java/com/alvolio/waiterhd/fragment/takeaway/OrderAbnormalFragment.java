/*
 * Hosts the three exception-order tabs of the takeaway screen. initTab builds one
 * OrderAbnormalItemFragment page per status title, each given a "pos" argument of 0, 1 or 2. It
 * puts the pages in a state pager adapter on the view pager and links the tab strip to that pager
 * with a custom tab view. The pages fetch their own orders.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.widget.BgClickText;
import com.alvolio.waiterhd.widget.CustomViewPager;

/**
 * 外卖异常订单
 */
public class OrderAbnormalFragment extends BaseVcListFragment {
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    Unbinder unbinder;

    private MainActivity mActivity;



    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_abnormal;
    }

    @Override
    protected void initTitle() {
        // The host is cast to MainActivity, and initTab uses it for the page items, the tab
        // inflater and dp conversion, so it must be set before initTab runs.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the flag is already true while the base setup runs.
        regEvent = true;
        super.initView();
        initTab();
    }

    private void initTab() {
        FragmentPagerItems mFragmentPagerItems = new FragmentPagerItems(mActivity);
        // Each page reads its "pos" value as its status, so the order of the tabs here fixes which
        // order type each page requests.
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.abnormal_order_status1), OrderAbnormalItemFragment.class, new Bundler().putInt("pos", 0).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.abnormal_order_status2), OrderAbnormalItemFragment.class, new Bundler().putInt("pos", 1).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.abnormal_order_status3), OrderAbnormalItemFragment.class, new Bundler().putInt("pos", 2).get()));
        // The child fragment manager keeps the pages nested inside this fragment rather than in
        // the activity.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        viewPager.setAdapter(adapter);
        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_indictor_content, container, false);
                BgClickText titleView = view.findViewById(R.id.indicator_text);
                titleView.setBg(true);
                // getPx turns the 10 dp horizontal and 3 dp vertical padding into pixels for the
                // current screen density.
                titleView.setPadding(getPx(10), getPx(3), getPx(10), getPx(3));
                // The label comes from the same item list the adapter uses, so tab n shows the
                // title of page n.
                titleView.setText(mFragmentPagerItems.get(position).getTitle());
                return view;
            }
        });
        // Called after the adapter is set, because the tab strip builds its tabs from the pager's
        // adapter.
        middleTab.setViewPager(viewPager);
    }

    private int getPx(float val) {
        return DensityUtils.dip2px(mActivity, val);
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        event.getType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class inflated, so it happens after super.onCreateView,
        // and the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageIndex, int pageSize) {

    }
}
