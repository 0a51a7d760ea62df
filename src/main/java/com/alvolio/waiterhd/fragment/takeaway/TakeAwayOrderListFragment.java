/*
 * Shows the take-away order screen: a tab strip over a ViewPager of order-list pages, a search
 * box, and a collapsible filter panel with a date tag group and a cancel-reason tag group.
 * initView builds these in order: header shadow, search listeners, tabs, then the two tag groups.
 * Search and clear actions post an EventBus event of type 11050 carrying the selected tab index.
 * Incoming events of type 11037 update the message bubble, and events of type 11041 rebuild the
 * tabs. selectIndex, kword and the one-slot selection arrays are the state the listeners share.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.Dict;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.StateButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 外卖订单列表
 */
@Route(path = "/order/take/away/list/fragment")
public class TakeAwayOrderListFragment extends BaseVcFragment {


    Unbinder unbinder;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnSearch)
    QMUIRoundButton btnSearch;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.top_tab)
    SmartTabLayout topTab;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;
    @BindView(R.id.float_bubble)
    StateButton floatBubble;
    @BindView(R.id.fl_top_indicator)
    FrameLayout flTopIndicator;
    @BindView(R.id.flow_select_time)
    TagFlowLayout mTagFlowSelectTime;
    @BindView(R.id.ll_select_order_date)
    LinearLayout llSelectOrderDate;
    @BindView(R.id.flow_select_reason)
    TagFlowLayout mTagFlowSelectReason;
    @BindView(R.id.ll_select_reason)
    LinearLayout llSelectReason;
    @BindView(R.id.ll_searh_detail)
    LinearLayout llSearhDetail;
    @BindView(R.id.item_search_select)
    ImageView itemSearchSelect;
    @BindView(R.id.item_search_bottom_arrow)
    ImageView itemSearchBottomArrow;

    /**
     * Set in initView by casting the host activity, so hosting this fragment elsewhere throws
     * ClassCastException; used as the context for inflating tags, hiding the keyboard and
     * converting dp.
     */
    private MainActivity mActivity = null;
    /**
     * Holds the search text: the text watcher writes it untrimmed on every edit, the search
     * actions re-read it trimmed, and ivClose empties it.
     */
    private String kword = "";
    private FragmentPagerItems mFragmentPagerItems = null;
    private FragmentPagerItemAdapter mFragmentPagerItemAdapter = null;
    /**
     * Position of the visible tab, written only by onPageSelected; starts at 0.
     */
    private int selectIndex = 0;
    /**
     * Kept so that initTopTabs, when it runs again on event 11041, can remove the previous
     * listener before adding a new one, rather than stacking duplicate callbacks.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_away_order_list;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mActivity = (MainActivity) getActivity();
        regEvent = true;

        initQMUI();
        initEditorActionListener();

        initTopTabs();

        initTagViewDate();
        initTagViewReason();

    }

    /**
     * One-slot holder for the selected date tag index, read by the adapter to check and bold a tag
     * and written by the click listener; index 0 is the "all" tag.
     */
    private int[] positionArrayTime = null;
    private List<String> tagsTime = null;

    private int[] positionArrayReason = null;
    private List<Dict> tagsReason = null;

    private void initTagViewDate() {
        tagsTime = new ArrayList<>();
        tagsTime.clear();
        tagsTime.add(getString(R.string.all));
        tagsTime.add(getString(R.string.today));
        tagsTime.add(getString(R.string.yesterday));
        tagsTime.add(getString(R.string.befor_yesterday));

        // Starts with the "all" tag (position 0) selected.
        positionArrayTime = new int[1];
        positionArrayTime[0] = 0;
        TagAdapter tagAdapter = new TagAdapter<String>(tagsTime) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_take_away_search, mTagFlowSelectTime, false);
                tv.setText(text);
                // Only the tag whose position matches the stored index is checked and drawn bold;
                // every other tag is normal weight.
                tv.setChecked(positionArrayTime[0] == position);
                if (tv.isChecked()) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Records the clicked position, then notifyDataChanged runs getView again for
                // every tag, so the old tag loses its check and bold style.
                positionArrayTime[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowSelectTime.setAdapter(tagAdapter);
        mTagFlowSelectTime.setOnTagClickListener(onTagClickListener);
    }

    private void initTagViewReason() {
        tagsReason = new ArrayList<>();
        tagsReason.clear();
        // Adds a leading entry "-1" so that index 0 means all reasons; stored dictionary entries
        // follow, and if none are stored only this entry shows.
        tagsReason.add(new Dict("-1", getString(R.string.all)));
        List<Dict> dicts = SPUtil.getDictByKey("KEY_DICT_CANCEL_ORDER_REASON");
        if (dicts != null) {
            tagsReason.addAll(dicts);
        }
        positionArrayReason = new int[1];
        positionArrayReason[0] = 0;
        TagAdapter tagAdapter = new TagAdapter<Dict>(tagsReason) {
            @Override
            public View getView(FlowLayout parent, int position, Dict dict) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_take_away_search, mTagFlowSelectReason, false);
                tv.setText(dict.getName());
                tv.setChecked(positionArrayReason[0] == position);
                if (tv.isChecked()) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                positionArrayReason[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowSelectReason.setAdapter(tagAdapter);
        mTagFlowSelectReason.setOnTagClickListener(onTagClickListener);
    }

    private void initTopTabs() {
        mFragmentPagerItems = new FragmentPagerItems(getActivity());
        // The pending tab is added only when business info exists and auto_accept equals "0";
        // otherwise there are three tabs. The "pos" argument is fixed per page class while
        // ViewPager positions shift. For example, without the pending tab, the doing page sits at
        // position 0 but carries pos 1.
        if (SPUtil.getBussinessInfo() != null) {
            if (StringUtils.isNotEmpty(SPUtil.getBussinessInfo().getAuto_accept()) && SPUtil.getBussinessInfo().getAuto_accept().equals("0")) {
                mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.pending_order), OrderPendingFragment.class, new Bundler().putInt("pos", 0).get()));
            }
        }
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.doing_order), OrderDoingFragment.class, new Bundler().putInt("pos", 1).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.done_order), OrderDoneFragment.class, new Bundler().putInt("pos", 2).get()));
        mFragmentPagerItems.add(FragmentPagerItem.of(getString(R.string.abnormal_order), OrderAbnormalFragment.class, new Bundler().putInt("pos", 3).get()));

        // A fresh adapter and item list are built on every call, backed by the child fragment
        // manager.
        mFragmentPagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), mFragmentPagerItems);
        topViewpager.setAdapter(mFragmentPagerItemAdapter);

        topTab.setViewPager(topViewpager);


        // The old listener is detached first so a rebuild leaves exactly one listener attached.
        if (mPageChangeListener != null) {
            topViewpager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndex = position;
                if (llSelectReason != null) {
                    // The abnormal tab is always added last, so the reason row shows only there:
                    // with four tabs size()-1 is 3, with three tabs it is 2. The null check covers
                    // callbacks that arrive after unbind.
                    llSelectReason.setVisibility(selectIndex == mFragmentPagerItems.size() - 1 ? View.VISIBLE : View.GONE);
                }
                // Changing tabs always collapses the filter panel. This runs after the reason
                // row's visibility changes, so showSearchDetail measures the height for the new
                // tab.
                showSearchDetail(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        topViewpager.addOnPageChangeListener(mPageChangeListener);

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // Type 11037 carries the message count; its object must be an Integer or the cast throws,
        // and a null object is ignored.
        if (11037 == type) {
            if (event.getObj() != null) {
                int count = (Integer) event.getObj();
                if (floatBubble != null)
                    initMessagesCount(floatBubble, count);
            }
        } else if (11041 == type) {
            // Type 11041 rebuilds the tab set, which re-reads auto_accept.
            initTopTabs();
        }
    }

    /**
     * 初始化消息提醒气泡
     *
     * @param text   消息的数量
     */
    private void initMessagesCount(StateButton bubble, int text) {
        // A count of 0 hides the bubble. A count of 1 to 99 shows the number in a square width
        // equal to the height. A count of 100 or more shows "99+" at 1.5 times the height, for
        // example 60 px wide for a 40 px height.
        if (bubble == null)
            return;
        if (text == 0) {
            bubble.setVisibility(View.GONE);
        } else {
            bubble.setText(text < 100 ? String.valueOf(text) : "99+");
            ViewGroup.LayoutParams layoutParams = bubble.getLayoutParams();
            layoutParams.width = text < 100 ? layoutParams.height : (int) (layoutParams.height * 1.5);
            bubble.setLayoutParams(layoutParams);
            bubble.setVisibility(View.VISIBLE);
        }
    }

    protected void initEditorActionListener() {
        etSearch.setHint(getString(R.string.enter_search_order));
        etSearch.setMaxLines(1);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action id triggers this, not only a search key. It trims the text and
                // hides the keyboard, then either warns on empty input or routes through
                // btnSearch.performClick, so the same double-click guard and event path apply.
                // Returning true consumes the action.
                kword = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(mActivity);
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_search_order));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectIndex", selectIndex);
                    btnSearch.performClick();
                }

                return true;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; INVISIBLE keeps its layout space,
                // so the search row does not shift.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                kword = s.toString();
            }
        });
    }


    private void initQMUI() {
        // Gives the header zero corner radius, the shared shadow elevation and a shadow alpha of
        // 0.3.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, .3f);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class inflates the layout; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why onEvent and onPageSelected check
        // their views before use.
        unbinder.unbind();
    }

    @OnClick({R.id.ivClose, R.id.btnSearch, R.id.item_search_select, R.id.item_search_bottom_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Repeated taps caught by ClickUtil return early, before anything is cleared.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // Setting empty text also fires the text watcher, which hides ivClose and sets
                // kword to the empty string.
                etSearch.setText("");
                kword = "";
                Bundle bundle = new Bundle();
                bundle.putInt("selectIndex", selectIndex);
                // Only the selected tab index is sent; the keyword itself is not in the bundle.
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11050, bundle));
                break;
            case R.id.btnSearch:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_search_order));
                } else {
                    Bundle args = new Bundle();
                    args.putInt("selectIndex", selectIndex);
                    EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11050, args));
                }
                break;
            case R.id.item_search_select:
                // Opens the panel when it is hidden and closes it when it is shown.
                showSearchDetail(llSearhDetail.getVisibility() == View.GONE);
                break;
            case R.id.item_search_bottom_arrow:
                showSearchDetail(false);
                break;
        }
    }

    private void showSearchDetail(boolean isShow) {
        // The panel height is 205 dp when the reason row is visible and 105 dp when it is not,
        // converted to pixels for the animation.
        int detailHeight = llSelectReason.getVisibility() == View.VISIBLE ? DensityUtils.dip2px(mActivity, 205) : DensityUtils.dip2px(mActivity, 105);
        L.d("===>detailHeight=" + detailHeight);
        if (isShow) { //展开动画
            L.d("===>isShow=" + isShow);
            // Toggle runs only when the panel's current state differs from the requested one, so
            // asking to show an open panel or hide a closed one does nothing.
            if (llSearhDetail.getVisibility() == View.GONE)
                HiddenAnimUtils.newInstance(mActivity, detailHeight)
                        .setHideView(llSearhDetail)
                        .toggle();
        } else {//不展开
            L.d("===>isShow=" + isShow);
            if (llSearhDetail.getVisibility() == View.VISIBLE)
                HiddenAnimUtils.newInstance(mActivity, detailHeight)
                        .setHideView(llSearhDetail)
                        .toggle();
        }
    }
}
