/*
 * Builds a message-list pane with four tabs. Each tab opens a TakeAwayOrderMessageItemFragment
 * page, and the page gets its status through a "pos" argument. initView sets up the pager items,
 * attaches a state-saving adapter on the child fragment manager and supplies custom tab views.
 * Each tab view shows padded text with its background turned on. The activity saved in initTitle
 * is the context for the pager items, for tab inflation and for dp-to-pixel conversion.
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
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.widget.BgClickText;
import com.alvolio.waiterhd.widget.CustomViewPager;

public class TakeAwayMessageListFragment extends BaseVcFragment {

    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    private MainActivity mActivity;
    Unbinder unbinder;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {

        initTab();
    }

    private void initTab() {
        // Uses mActivity, set in initTitle, as the context for the pager items.
        FragmentPagerItems mFragmentPagerItems = new FragmentPagerItems(mActivity);

        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.take_away_message_status1), TakeAwayOrderMessageItemFragment.class,
                new Bundler().putInt("pos", 0).get()));

        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.take_away_message_status2), TakeAwayOrderMessageItemFragment.class,
                new Bundler().putInt("pos", 1).get()));

        // "pos" is a value sent to the page, not the tab index: the four tabs send 0, 1, 3 and 4.
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.take_away_message_status3), TakeAwayOrderMessageItemFragment.class,
                new Bundler().putInt("pos", 3).get()));

        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.take_away_message_status4), TakeAwayOrderMessageItemFragment.class,
                new Bundler().putInt("pos", 4).get()));

        // The state adapter works on the child fragment manager, so the pages belong to this
        // fragment.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        viewPager.setAdapter(adapter);
        // Set before setViewPager, which builds the tab views through this provider.
        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View itemView = LayoutInflater.from(mActivity).inflate(R.layout.layout_indictor_content, container, false);
                BgClickText indicatorText = (BgClickText) itemView.findViewById(R.id.indicator_text);
                indicatorText.setBg(true);
                // Pads each tab by 10 dp left and right and 3 dp top and bottom, converted to
                // pixels.
                indicatorText.setPadding(getPx(10f), getPx(3f), getPx(10f), getPx(3f));

                // The tab title comes from the pager item at the same position, so tabs and pages
                // stay in step.
                indicatorText.setText(mFragmentPagerItems.get(position).getTitle());
                return itemView;
            }
        });

        middleTab.setViewPager(viewPager);
    }

    /**
     * Converts dp to pixels for the activity's screen density.
     */
    private int getPx(float dp) {
        return DensityUtils.dip2px(mActivity, dp);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_away_message_list;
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
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }
}
