/*
 * Builds a pager of five status pages under a custom tab strip, plus a count and money total of
 * unpaid orders. onCreateView reads the area id from the fragment arguments. initView then builds
 * the pages, each a BaseGridFragment given that area id and a state type from 0 to 4, and requests
 * the unpaid figures from the server. On a successful reply, initData writes the figures into two
 * bound text views. Switching pages posts an event with the area id and page index, and
 * onDestroyView releases the view bindings.
 */
package com.alvolio.waiterhd.fragment.table;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.UnPayResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomViewPager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TableStatusFragment extends BaseVcFragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;


    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.middle_viewpager)
    CustomViewPager middleViewpager;
    @BindView(R.id.fl_center_indicator)
    FrameLayout flCenterIndicator;
    @BindView(R.id.item_un_pay_num)
    TextView itemUnPayNum;
    @BindView(R.id.item_un_pay_amount)
    TextView itemUnPayAmount;

    private FragmentPagerItems mFragmentPagerItems = null;
    private FragmentStatePagerItemAdapter mFragmentStatePagerItemAdapter = null;
    //绑定区域的id
    protected int curentPositionId = 0;

    /**
     * Stays "2" when no saved login info or waiter info exists; otherwise initView replaces it
     * with the waiter's order mode.
     */
    private String order_mode = "2";

    /**
     * Holds the latest successful unpaid-data reply; it stays null until a reply with code 1 or
     * above arrives.
     */
    private UnPayResponse mUnPayResponse = null;

    private MainActivity mActivity = null;


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_tables;
    }

    @Override
    protected void initView() {
        // Throws ClassCastException if the host activity is not a MainActivity.
        mActivity = (MainActivity) getActivity();
        LoginResponse info = SPUtil.getLoginInfo();
        if (info != null && info.getWaiter_info() != null) {
            order_mode = info.getWaiter_info().getOrder_mode();
        }
        // initTabs and initUnPayData both read curentPositionId, so it must already be set from
        // the arguments.
        initTabs();

        initUnPayData();

    }

    /**
     * 拉取未结账数据
     */
    private void initUnPayData() {
        Map<String, Object> request = new HashMap<String, Object>();
        // Area 0 is sent as -1, so id 0 gives -1 while id 5 is sent as 5.
        request.put("id", curentPositionId == 0 ? -1 : curentPositionId);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<UnPayResponse>() {
            @Override
            public Observable<BaseObj<UnPayResponse>> selectM(ApiService apiService) {
                return apiService.getUnPayData(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<UnPayResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<UnPayResponse> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                // Any code of 1 or more counts as success. A lower code shows the server's message
                // as a failure tip instead.
                if (response.getCode() >= 1) {
                    mUnPayResponse = response.getData();
                    //刷新UI控件
                    if (mUnPayResponse != null) {
                        initData(mUnPayResponse);
                    }

                } else {
                    ToastUtils.showTipsFail(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs the error and shows the same timeout tip whatever the kind of failure.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(getActivity());
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initData(UnPayResponse mUnPayResponse) {
        // The reply can arrive after onDestroyView, when unbinding has set the text views to null,
        // so this check skips the update in that case.
        if (mUnPayResponse != null && itemUnPayNum != null && itemUnPayAmount != null) {
            // Concatenating with an empty string turns the count into text, so 3 becomes "3".
            itemUnPayNum.setText("" + mUnPayResponse.getNot_pay_count());
            itemUnPayAmount.setText(StringUtils.formatMoneyNoPre(mUnPayResponse.getNot_pay_total()));
        }
    }


    @Override
    protected void initTitle() {
    }


    private void initTabs() {
        // Five pages are built in order, all BaseGridFragment with the same area id and state
        // types 0 to 4, so a page index equals its state type.
        mFragmentPagerItems = new FragmentPagerItems(getActivity());
        // curentPositionId==0==>所有区域
        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseGridFragment.class,
                new Bundler().putInt("curentPositionId", curentPositionId).putInt("curentStateType", 0).get()));

        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseGridFragment.class,
                new Bundler().putInt("curentPositionId", curentPositionId).putInt("curentStateType", 1).get()));

        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseGridFragment.class,
                new Bundler().putInt("curentPositionId", curentPositionId).putInt("curentStateType", 2).get()));

        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseGridFragment.class,
                new Bundler().putInt("curentPositionId", curentPositionId).putInt("curentStateType", 3).get()));

        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseGridFragment.class,
                new Bundler().putInt("curentPositionId", curentPositionId).putInt("curentStateType", 4).get()));

        //设置中间tab的显示
        setUpTab();

        mFragmentStatePagerItemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        middleViewpager.setAdapter(mFragmentStatePagerItemAdapter);
        middleTab.setViewPager(middleViewpager);

        middleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pairs the area id with the selected page index; for example, area 3 on page 2
                // posts {3, 2} with event code 110780 on the default bus.
                int[] position_id = new int[]{curentPositionId, position};
                EventBus.getDefault().post(new BaseEventbusBean<>(110780, position_id));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setUpTab() {

        // The inflater comes from the tab strip's own context, so the tab views inflate with that
        // context.
        final LayoutInflater inflater = LayoutInflater.from(middleTab.getContext());

        final Resources res = middleTab.getContext().getResources();

        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {

            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView;
                // Each of the five positions gets its own tab layout and any other position
                // throws, so adding a sixth page needs a matching case here.
                switch (position) {
                    case 0: {
                        tabView = (RelativeLayout) inflater.inflate(R.layout.custom_tab_all, container, false);
                        break;
                    }
                    case 1:
                        tabView = (RelativeLayout) inflater.inflate(R.layout.custom_tab_kongxian, container, false);
                        break;
                    case 2:
                        tabView = (RelativeLayout) inflater.inflate(R.layout.custom_tab_shiyongzhong, container, false);
                        break;
                    case 3:
                        tabView = (RelativeLayout) inflater.inflate(R.layout.custom_tab_weijiezhang, container, false);
                        break;
                    case 4:
                        tabView = (RelativeLayout) inflater.inflate(R.layout.custom_tab_daixiadan, container, false);
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }
                return tabView;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt yields 0 when the key is absent, so a fragment without this argument uses
            // area 0.
            curentPositionId = arguments.getInt("curentPositionId");
            L.d(TAG, "curentPositionId==>" + curentPositionId);
        }

        // Binding must wait until super.onCreateView returns the root, since the views are found
        // inside it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //绑定控件
        unbinder = ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d(TAG, "onResume===>curentPositionId=" + curentPositionId);

    }

    @Override
    public void onPause() {
        super.onPause();
        L.d(TAG, "onPause===>curentPositionId=" + curentPositionId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. The unbinder throws if it has already been released.
        unbinder.unbind();
    }
}
