/*
 * Hosts a two-pane order screen, filling a left pane and a content pane with child fragments
 * created from route paths, and each path is also that fragment's tag. initView picks a default
 * path for each pane when no argument supplied one. initFragment then adds or reuses both children
 * in one transaction. After that, EventBus events drive navigation: some show a pane's fragment by
 * path, some step back, and some drop a path from history. Two lists hold each pane's path history
 * with the newest at the end, so stepping back removes the last entry and shows the one before it.
 */
package com.alvolio.waiterhd.fragment.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.fragment.common.BaseContentFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/order/fragment")
public class OrderFragment extends BaseContentFragment {

    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    Unbinder unbinder;

    /**
     * Route path for the left pane, taken from the fragment arguments; an empty value makes
     * initView fall back to the default path.
     */
    private String leftTag = "";
    private String contentTag = "";

    /**
     * Per-pane path history, oldest first; the last entry is the fragment shown most recently in
     * that pane.
     */
    private List<String> leftFragmentTags = new ArrayList<>();
    private List<String> contentFragmentTags = new ArrayList<>();

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        regEvent = true;

        initQMUI();

        // Each pane falls back to its own default route independently, so an argument may set just
        // one of them.
        if (StringUtils.isEmpty(leftTag)) {
            leftTag = "/order/empty/fragment";
        }

        if (StringUtils.isEmpty(contentTag)) {
            contentTag = "/order/list/fragment";
        }

        initFragment(leftTag, contentTag);
    }

    private void initQMUI() {
        // Both panes get zero corner radius, the shared shadow elevation and a shadow alpha of
        // 0.3.
        leftFrameLayout.setRadiusAndShadow(
                QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation,
                0.3f
        );

        contentFrameLayout.setRadiusAndShadow(
                QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation,
                0.3f
        );
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusEvent) {
        super.onEvent(eventbusEvent);
        // The event type selects the action, and the payload is expected to be a route path
        // String; types not listed here are ignored.
        int what = eventbusEvent.getType();
        // Type 10031 shows the given path in the left pane and moves that path to the end of the
        // left history.
        if (10031 == what) {
            String mLeftTag = (String) eventbusEvent.getObj();
            L.d("===>Order==>leftTag=" + mLeftTag);
            showLeftFragment(mLeftTag);
        } else if (10032 == what) {// 返回左边的Fragment
            String mLeftTag = (String) eventbusEvent.getObj();
            if (StringUtils.isNotEmpty(mLeftTag)) {
                L.d("===>Order==>leftTag=" + mLeftTag);
                showLeftFragment(mLeftTag);
            } else {
                L.d("===>Order==>leftFragmentTags.size()=" + leftFragmentTags.size());
                // It steps back only when more than one entry exists, so the first left fragment
                // is never popped. Example: [A,B,C] loses C and B is shown, leaving [A,B]. super
                // is called directly because B is already last.
                if (leftFragmentTags.size() > 1) {
                    leftFragmentTags.remove(leftFragmentTags.size() - 1);
                    super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size() - 1));
                }
            }
        } else if (10033 == what) {
            String mContentTag = (String) eventbusEvent.getObj();
            L.d("===>Order==>contentTag=" + mContentTag);
            showContentFragment(mContentTag);
        } else if (10033 == what) {
            String mContentTag = (String) eventbusEvent.getObj();
            L.d("===>Order==>contentTag=" + mContentTag);
            showContentFragment(mContentTag);
        } else if (10034 == what) {// 返回右边的Fragment
            String mContentTag = (String) eventbusEvent.getObj();
            if (StringUtils.isNotEmpty(mContentTag)) {
                L.d("===>Order==>contentTag=" + mContentTag);
                showContentFragment(mContentTag);
            } else {
                L.d("===>Order==>contentFragmentTags.size()=" + contentFragmentTags.size());
                if (contentFragmentTags.size() > 1) {
                    contentFragmentTags.remove(contentFragmentTags.size() - 1);
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size() - 1));
                }
            }
        } else if (10054 == what) {// 清理左边Fragment
            String mLeftTag = (String) eventbusEvent.getObj();
            if (leftFragmentTags.contains(mLeftTag)) {
                leftFragmentTags.remove(mLeftTag);
            }
        } else if (10055 == what) {// 清理右边Fragment
            String mContentTag = (String) eventbusEvent.getObj();
            if (contentFragmentTags.contains(mContentTag)) {
                contentFragmentTags.remove(mContentTag);
            }
        }
    }

    /**
     * 初始化Fragment
     */
    public void initFragment(String leftFragmentTag, String contentFragmentTag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // 隐藏所有Fragment
        hideFragment(mFragmentTransaction);

        BaseVcFragment leftFragment;
        // Reusing a fragment found by tag avoids adding a second instance for the same path.
        leftFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftFragmentTag);
        if (leftFragment == null) {
            leftFragment = (BaseVcFragment) ARouter.getInstance()
                    .build(leftFragmentTag)
                    .navigation();
            // If navigation yields null, nothing is added for this pane, and the null fragment is
            // passed on to showFragment.
            if (leftFragment != null) {
                mFragmentTransaction.add(R.id.left_frame_layout, leftFragment, leftFragmentTag);
            }
        }
        BaseVcFragment contentFragment;
        contentFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentFragmentTag);
        if (contentFragment == null) {
            contentFragment = (BaseVcFragment) ARouter.getInstance()
                    .build(contentFragmentTag)
                    .navigation();
            if (contentFragment != null) {
                mFragmentTransaction.add(R.id.content_frame_layout, contentFragment, contentFragmentTag);
            }
        }
        // Paths are recorded even when no fragment was created for them, and they are appended
        // without checking for duplicates.
        leftFragmentTags.add(leftFragmentTag);
        contentFragmentTags.add(contentFragmentTag);

        // 显示Fragment
        showFragment(mFragmentTransaction, leftFragment, contentFragment);
        // Forces pending child transactions to run now, so later tag lookups see the new
        // fragments; any exception from this call is ignored.
        if (fragmentManager != null) {
            try {
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void showLeftFragment(String mLeftTag) {
        if (!leftFragmentTags.contains(mLeftTag)) {
            leftFragmentTags.add(mLeftTag);
        } else {
            leftFragmentTags.remove(mLeftTag);
            leftFragmentTags.add(mLeftTag);
        }

        super.showLeftFragment(mLeftTag);
    }

    @Override
    public void showContentFragment(String mContentTag) {
        if (!contentFragmentTags.contains(mContentTag)) {
            contentFragmentTags.add(mContentTag);
        } else {
            contentFragmentTags.remove(mContentTag);
            contentFragmentTags.add(mContentTag);
        }

        super.showContentFragment(mContentTag);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before super.onCreateView builds the view; a missing key leaves
        // the field null.
        Bundle extras = getArguments();
        if (extras != null) {
            leftTag = (String) extras.getSerializable("K_LEFT_FRAGMENT");
            contentTag = (String) extras.getSerializable("K_CONTENT_FRAGMENT");
        }
        // 视图创建后要调用Bind方法绑定
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        // The bindings are kept until onDestroyView releases them with unbind.
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
