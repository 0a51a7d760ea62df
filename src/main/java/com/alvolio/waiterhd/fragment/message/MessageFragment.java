/*
 * Hosts a two-pane message screen, a left pane and a content pane, each filled by a child fragment
 * whose ARouter route path doubles as its fragment tag. Initial paths come from the arguments or
 * fall back to defaults, and initFragment creates or reuses the two children. Event-bus messages
 * then switch either pane or step back. Each pane keeps a tag history list whose last entry is the
 * one most recently shown; back steps remove that entry and show the new last one.
 */
package com.alvolio.waiterhd.fragment.message;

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

@Route(path = "/message/fragment")
public class MessageFragment extends BaseContentFragment {
    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    Unbinder unbinder;

    /**
     * An empty value means no argument was supplied, and initView then substitutes the default
     * route.
     */
    private String leftTag = "";    //指定要显示的左边的fragment
    private String contentTag = ""; //指定要显示的内容区域fragment

    //临时记录一些fragment
    private List<String> leftFragmentTags = new ArrayList<>();
    private List<String> contentFragmentTags = new ArrayList<>();

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        if (StringUtils.isEmpty(leftTag)) {
            leftTag = "/message/call/fragment";
        }

        if (StringUtils.isEmpty(contentTag)) {
            contentTag = "/message/list/fragment";
        }

        initFragment(leftTag, contentTag);
    }

    private void initQMUI() {
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbus) {
        super.onEvent(baseEventbus);
        int what = baseEventbus.getType();
        if (10027 == what) {
            String tag = (String) baseEventbus.getObj();
            L.d("===>Message==>leftTag=" + tag);
            showLeftFragment(tag);
        } else if (10028 == what) {
            String tag = (String) baseEventbus.getObj();
            if (StringUtils.isNotEmpty(tag)) {
                L.d("===>Message==>leftTag=" + tag);
                showLeftFragment(tag);
            } else {
                L.d("===>Message==>leftFragmentTags.size()=" + leftFragmentTags.size());

                if (leftFragmentTags.size() > 1) {
                    leftFragmentTags.remove(leftFragmentTags.size() - 1);
                    // Goes straight to the base method because the override would move the tag and
                    // reorder the history it just trimmed.
                    super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size() - 1));
                }
            }
        } else if (10029 == what) {
            String tag = (String) baseEventbus.getObj();
            L.d("===>Message==>contentTag=" + tag);
            showContentFragment(tag);
        } else if (10030 == what) {
            String tag = (String) baseEventbus.getObj();
            if (StringUtils.isNotEmpty(tag)) {
                L.d("===>Message==>contentTag=" + tag);
                showContentFragment(tag);
            } else {
                L.d("===>Message==>contentFragmentTags.size()=" + contentFragmentTags.size());

                if (contentFragmentTags.size() > 1) {
                    contentFragmentTags.remove(contentFragmentTags.size() - 1);
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size() - 1));
                }
            }
        } else if (10052 == what) {
            String tag = (String) baseEventbus.getObj();
            if (leftFragmentTags.contains(tag)) {
                leftFragmentTags.remove(tag);
            }
        } else if (10053 == what) {
            String tag = (String) baseEventbus.getObj();
            if (contentFragmentTags.contains(tag)) {
                contentFragmentTags.remove(tag);
            }
        }
    }

    /**
     * 初始化 左侧的fragment和右侧内容的fragment
     *
     * @param leftTag    左侧的fragment
     * @param contentTag 右侧内容的fragment
     */
    public void initFragment(String leftTag, String contentTag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Existing children are hidden first so that only the two chosen fragments end up visible.
        hideFragment(fragmentTransaction);

        BaseVcFragment leftFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftTag);
        if (leftFragment == null) {
            // No child carries this tag yet, so ARouter builds it from the route path; if it
            // returns null nothing is added, but the tag is still recorded below.
            leftFragment = (BaseVcFragment) ARouter.getInstance().build(leftTag).navigation();
            if (leftFragment != null) {
                fragmentTransaction.add(R.id.left_frame_layout, leftFragment, leftTag);
            }
        }

        BaseVcFragment contentFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentTag);
        if (contentFragment == null) {
            contentFragment = (BaseVcFragment) ARouter.getInstance().build(contentTag).navigation();
            if (contentFragment != null) {
                fragmentTransaction.add(R.id.content_frame_layout, contentFragment, contentTag);
            }
        }

        // These appends skip the duplicate check the show overrides apply.
        leftFragmentTags.add(leftTag);
        contentFragmentTags.add(contentTag);

        showFragment(fragmentTransaction, leftFragment, contentFragment);

        if (fragmentManager != null)
            try {
                // Runs the pending fragment transactions immediately; any exception is swallowed,
                // so a failure here leaves no trace.
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {

            }
    }

    @Override
    public void showLeftFragment(String tag) {
        // Either way the tag ends up last, which is the entry the back handling in onEvent treats
        // as current.
        if (!leftFragmentTags.contains(tag)) {
            leftFragmentTags.add(tag);
        } else {
            leftFragmentTags.remove(tag);
            leftFragmentTags.add(tag);
        }

        super.showLeftFragment(tag);
    }

    @Override
    public void showContentFragment(String tag) {
        if (!contentFragmentTags.contains(tag)) {
            contentFragmentTags.add(tag);
        } else {
            contentFragmentTags.remove(tag);
            contentFragmentTags.add(tag);
        }

        super.showContentFragment(tag);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Argument values replace the tags before the base class inflates the view; both keys
            // are expected to hold Strings.
            leftTag = (String) bundle.getSerializable("K_LEFT_FRAGMENT");
            contentTag = (String) bundle.getSerializable("K_CONTENT_FRAGMENT");
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
