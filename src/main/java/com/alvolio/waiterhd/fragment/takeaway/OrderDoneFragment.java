/*
 * Hosts the pager of completed takeaway orders, split into three tabs that each show one
 * OrderDoneItemFragment. initTab creates one page per tab and passes only the tab index (0, 1 or
 * 2) in a "pos" argument. It then links the pager to a SmartTabLayout whose tab views are inflated
 * here. initTitle stores the host MainActivity in mActivity, which initTab and getPx use as their
 * context. onCreateView binds the annotated views with ButterKnife, and onDestroyView releases
 * them.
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
 * 已完成的外卖预订单
 */
public class OrderDoneFragment extends BaseVcListFragment {


    /**
     * Host activity, cast and stored in initTitle; used to inflate tab views and to convert dp to
     * pixels.
     */
    private MainActivity mActivity;
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    Unbinder unbinder;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_done;
    }

    @Override
    protected void initView() {
        // Set before super.initView() runs.
        regEvent = true;
        super.initView();

        initTab();

    }

    private void initTab() {
        // Declared final so the anonymous tab provider below can read each tab's title by
        // position.
        final FragmentPagerItems mFragmentPagerItems = new FragmentPagerItems(mActivity);
        // All three pages use the same fragment class; only the "pos" value differs, and
        // OrderDoneItemFragment turns it into an order type.
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.done_order_status1), OrderDoneItemFragment.class, new Bundler().putInt("pos",0).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.done_order_status2), OrderDoneItemFragment.class, new Bundler().putInt("pos",1).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.done_order_status3), OrderDoneItemFragment.class, new Bundler().putInt("pos",2).get()));

        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                getChildFragmentManager(),mFragmentPagerItems);

        viewPager.setAdapter(adapter);

        // Must be set before setViewPager below, which builds the tabs through this provider.
        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_indictor_content,container,false);
                BgClickText text = (BgClickText) view.findViewById(R.id.indicator_text);
                text.setBg(true);

                // Padding of 10dp left and right and 3dp top and bottom, converted to pixels for
                // the screen density.
                text.setPadding(getPx(10),getPx(3),getPx(10),getPx(3));

                // Uses the title of the pager item at the same position, so tab 0 shows
                // done_order_status1.
                text.setText(mFragmentPagerItems.get(position).getTitle());

                return view;
            }
        });
        middleTab.setViewPager(viewPager);
    }

    //获取像素值DensityUtils
    private int getPx(float dp) {
        // Converts dp to pixels with the host activity as context; for example, getPx(10) gives
        // 10dp in pixels.
        return DensityUtils.dip2px(mActivity,dp);
    }

    
    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();


    }

    @Override
    public void loadListData(SmartRefreshLayout mRefreshLayout, int page,int pageSize) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //绑定BindView
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binds after the base class has built the view; the unbinder is kept so onDestroyView can
        // release the bindings.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
