/*
 * Shows the in-progress takeaway orders as a row of tabs over a pager, where each page is an
 * OrderDoingItemFragment. initTab builds three or four pages and gives each one a "pos" argument,
 * which the page uses to choose the status it loads. The first page is added only when the stored
 * business info has auto_print_makebill equal to "0". The tabs are built once in initView and
 * built again whenever an event of type 11041 arrives. The base class's list hooks are left empty
 * here, because each page loads its own list.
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
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.BgClickText;
import com.alvolio.waiterhd.widget.CustomViewPager;

public class OrderDoingFragment extends BaseVcListFragment {
    Unbinder unbinder;
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    private MainActivity mActivity;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the flag is already true when the base class initialises;
        // onEvent below only fires if events are delivered to this fragment.
        regEvent = true;
        super.initView();
        initTab();
    }

    private void initTab() {
        // Declared final so the tab provider below can read each tab's title by position.
        final FragmentPagerItems mFragmentPagerItems = new FragmentPagerItems(mActivity);
        // "pos" names the status, not the tab index. When this tab is skipped, tab index 0 carries
        // pos 1, so each page still loads the status it was meant for. A null business info, or an
        // empty or non-"0" value, skips this tab.
        if (SPUtil.getBussinessInfo() != null && StringUtils.isNotEmpty(SPUtil.getBussinessInfo().getAuto_print_makebill()) && SPUtil.getBussinessInfo().getAuto_print_makebill().equals("0")) {//不开启自动打印
            mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.doing_order_status1), OrderDoingItemFragment.class,
                    new Bundler().putInt("pos", 0).get()));
        }
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.doing_order_status2), OrderDoingItemFragment.class,
                new Bundler().putInt("pos", 1).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.doing_order_status3), OrderDoingItemFragment.class,
                new Bundler().putInt("pos", 2).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.doing_order_status4), OrderDoingItemFragment.class,
                new Bundler().putInt("pos", 3).get()));
        // Built on the child fragment manager so the pages belong to this fragment. Each run of
        // initTab makes a new adapter and puts it in place of the previous one.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                this.getChildFragmentManager(), mFragmentPagerItems);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        // Each tab inflates its own label and takes its title from mFragmentPagerItems at the same
        // position, so the item list and the pager must stay in step.
        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabIndicator = LayoutInflater.from(mActivity).inflate(R.layout.layout_indictor_content, container, false);
                BgClickText tv_name = (BgClickText) tabIndicator.findViewById(R.id.indicator_text);
                tv_name.setBg(true);
                // 10dp of padding left and right and 3dp top and bottom, converted to pixels for
                // the activity's screen density.
                tv_name.setPadding(getPx(10), getPx(3), getPx(10), getPx(3));
                tv_name.setText(mFragmentPagerItems.get(position).getTitle());
                return tabIndicator;
            }
        });
        middleTab.setViewPager(viewPager);
    }

    private int getPx(float dip) {
        return DensityUtils.dip2px(mActivity, dip);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        // Rebuilds every page from scratch, so the auto print setting is read again and the first
        // tab may appear or disappear.
        if(11041 == baseEventbusBean.getType()){
            initTab();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class has inflated the layout; the unbind call in
        // onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageNum, int pageSize) {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_doing;
    }

}
