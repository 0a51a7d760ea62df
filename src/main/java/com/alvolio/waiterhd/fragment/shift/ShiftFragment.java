/*
 * Hosts a two-pane screen whose left and content panes are filled with child fragments built from
 * ARouter route paths, with the first paths taken from the arguments or from default shift routes.
 * Each pane keeps an ordered tag history whose last entry is the tag most recently shown there.
 * Event-bus messages can show a tag, pop back to the previous tag, or drop a tag from a pane's
 * history. Showing through the overrides moves a tag to the end of its history. Popping removes
 * the last entry and re-shows the new last entry through the base class, so that entry is not
 * recorded a second time.
 */
package com.alvolio.waiterhd.fragment.shift;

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

@Route(path = "/shift/fragment")
public class ShiftFragment extends BaseContentFragment {

    /**
     * Bound views: ShiftFragment_ViewBinding assigns these when ButterKnife.bind runs in
     * onCreateView, and unbinding in onDestroyView sets them back to null.
     */
    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    /**
     * Route path of the first left fragment; it comes from the arguments or the default in
     * initView.
     */
    private String leftTag = "";
    Unbinder unbinder;
    private String contentTag = "";

    /**
     * Pane histories: the last element is the current tag, and the remove-then-add pattern keeps
     * each tag in a list at most once.
     */
    private List<String> leftFragmentTags = new ArrayList<>();
    private List<String> contentFragmentTags = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_shift;
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // The defaults apply when the arguments were absent or did not carry a path.
        if (StringUtils.isEmpty(leftTag)) {
            leftTag = "/shift/home/fragment";
        }
        if (StringUtils.isEmpty(contentTag)) {
            contentTag = "/shift/list/fragment";
        }

        // Both panes are set up together in a single transaction.
        initFragment(leftTag, contentTag);
    }

    @Override
    protected void initTitle() {

    }

    private void initQMUI() {
        // Both panes use zero corner radius with the shared shadow elevation, and 0.3f is the
        // shadow alpha argument.
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation, 0.3f);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        // The base class handles the event first, so its handling runs before any pane switching
        // here.
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        if (10039 == type) {
            // show a left fragment
            String tag = (String) baseEventbusBean.getObj();
            L.d("===>Shift==>leftTag=" + tag);
            showLeftFragment(tag);
        } else if (10040 == type) {
            // go back on the left side, or show the given tag
            String tag = (String) baseEventbusBean.getObj();
            if (StringUtils.isNotEmpty(tag)) {
                L.d("===>Shift==>leftTag=" + tag);
                showLeftFragment(tag);
            } else {
                L.d("===>Shift==>leftFragmentTags.size()=" + leftFragmentTags.size());
                // Popping needs at least two entries so the bottom tag is never removed; for
                // example, [A, B, C] becomes [A, B] and B is shown, while a single-entry history
                // does nothing.
                if (leftFragmentTags.size() > 1) {
                    leftFragmentTags.remove(leftFragmentTags.size() - 1);
                    tag = leftFragmentTags.get(leftFragmentTags.size() - 1);
                    // The call goes to super rather than the override so the tag is not moved or
                    // re-added to the history.
                    super.showLeftFragment(tag);
                }
            }
        } else if (10041 == type) {
            // show a content fragment
            String tag = (String) baseEventbusBean.getObj();
            L.d("===>Shift==>contentTag=" + tag);
            showContentFragment(tag);
        } else if (10042 == type) {
            // go back on the content side, or show the given tag
            String tag = (String) baseEventbusBean.getObj();
            if (StringUtils.isNotEmpty(tag)) {
                L.d("===>Shift==>contentTag=" + tag);
                showContentFragment(tag);
            } else {
                L.d("===>Shift==>contentFragmentTags.size()=" + contentFragmentTags.size());
                // This follows the same pop rule as the left pane, applied to the content history.
                if (contentFragmentTags.size() > 1) {
                    contentFragmentTags.remove(contentFragmentTags.size() - 1);
                    tag = contentFragmentTags.get(contentFragmentTags.size() - 1);
                    super.showContentFragment(tag);
                }
            }
        } else if (10058 == type) {
            // forget a left tag
            String string = (String) baseEventbusBean.getObj();
            // Only the first occurrence is removed, and what the pane displays does not change;
            // only the pop target shifts.
            if (leftFragmentTags.contains(string)) {
                leftFragmentTags.remove(string);
            }
        } else if (10059 == type) {
            // forget a content tag
            String string = (String) baseEventbusBean.getObj();
            if (contentFragmentTags.contains(string)) {
                contentFragmentTags.remove(string);
            }
        }
    }

    public void initFragment(String leftFragemtn, String contentFragment) {
        FragmentManager childFragementManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragementManager.beginTransaction();

        // The base class's hideFragment runs on this transaction before any fragment is added.
        hideFragment(fragmentTransaction);
        // An existing child with this tag is reused, and ARouter builds a new one only when none
        // exists, which avoids two instances under one tag.
        BaseVcFragment leftF = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftFragemtn);
        if (leftF == null) {
            leftF = (BaseVcFragment) ARouter.getInstance().build(leftFragemtn).navigation();
            // If the route yields null, nothing is added, but the tag is still recorded in the
            // history below.
            if (leftF != null) {
                fragmentTransaction.add(R.id.left_frame_layout,
                        leftF, leftFragemtn);
            }
        }

        BaseVcFragment contentF = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentFragment);

        if (contentF == null) {
            contentF = (BaseVcFragment) ARouter.getInstance().build(contentFragment).navigation();

            if (contentF != null) {
                fragmentTransaction.add(R.id.content_frame_layout,
                        contentF, contentFragment);
            }
        }

        // Moved to the end like in show, so a second call with the same tags keeps both lists
        // duplicate-free.
        leftFragmentTags.remove(leftFragemtn);
        leftFragmentTags.add(leftFragemtn);
        contentFragmentTags.remove(contentFragment);
        contentFragmentTags.add(contentFragment);

        // Either fragment may be null here if its route produced nothing.
        showFragment(fragmentTransaction, leftF, contentF);
        if (childFragementManager != null) {
            try {
                // Pending transactions run immediately, so fragments committed in this call can be
                // found by tag right away; any exception is ignored.
                childFragementManager.executePendingTransactions();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void showLeftFragment(String leftFragemtn) {
        // Showing an existing tag moves it to the end, so [A, B] with A shown becomes [B, A].
        if (!leftFragmentTags.contains(leftFragemtn)) {
            leftFragmentTags.add(leftFragemtn);
        } else {
            leftFragmentTags.remove(leftFragemtn);
            leftFragmentTags.add(leftFragemtn);
        }
        super.showLeftFragment(leftFragemtn);
    }

    @Override
    public void showContentFragment(String contentFragment) {
        if (!contentFragmentTags.contains(contentFragment)) {
            contentFragmentTags.add(contentFragment);
        } else {
            contentFragmentTags.remove(contentFragment);
            contentFragmentTags.add(contentFragment);
        }
        super.showContentFragment(contentFragment);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before the base class creates the view, and a missing key
        // replaces the empty default with null.
        Bundle data = getArguments();
        if (data != null) {
            leftTag = (String) data.getSerializable("K_LEFT_FRAGMENT");
            contentTag = (String) data.getSerializable("K_CONTENT_FRAGMENT");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the root view, because it looks views
        // up by id in that view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws an IllegalStateException from the binding class.
        unbinder.unbind();
    }
}
