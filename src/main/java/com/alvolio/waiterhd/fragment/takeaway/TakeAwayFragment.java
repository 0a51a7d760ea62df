/*
 * Hosts a two-pane take-away screen: a left child fragment and a content child fragment, each
 * built by its ARouter route path from the arguments or from default paths. Each pane keeps a list
 * of the route tags it has shown, most recent last, and uses it as a back stack. Showing a tag
 * moves it to the end of the list. A back event pops the last tag and reshows the one before it. A
 * removal event drops a tag from the list without changing what is on screen. Event bus messages
 * drive all of this, and one message type also passes a selected order id to the hosting
 * MainActivity.
 */
package com.alvolio.waiterhd.fragment.takeaway;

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
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.fragment.common.BaseContentFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this fragment under the ARouter path used to build it elsewhere.
 */
@Route(path = "/take/away/fragment")
public class TakeAwayFragment extends BaseContentFragment {

    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    private MainActivity mActivity;
    /**
     * Route path of the left pane; stays empty unless the arguments set it, and initView then puts
     * in a default.
     */
    private String leftTag = "";
    private String contentTag = "";

    /**
     * Left-pane history of route tags, most recent last; the last entry is the tag currently
     * shown.
     */
    private List<String> leftFragmentTags = new ArrayList<>();
    private List<String> contentFragmentTags = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();

        // Falls back to the empty left pane and the order list when the arguments gave no routes.
        if (StringUtils.isEmpty(leftTag)){
            leftTag = "/order/take/away/empty/fragment";
        }
        if (StringUtils.isEmpty(contentTag)){
            contentTag = "/order/take/away/list/fragment";
        }
        initFragment(leftTag, contentTag);
    }

    private void initQMUI(){
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.30F);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_away;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // Type 10066 shows the left fragment whose route tag is the event object.
        if (10066 == type){
            String leftTag  = (String)event.getObj();
            L.d("===>TakeAway==>leftTag="+leftTag);
            showLeftFragment(leftTag);
        }else if (10067 == type){
            String leftTag  =(String)event.getObj();
            if (StringUtils.isNotEmpty(leftTag)){
                L.d("===>TakeAway==>leftTag="+leftTag);
                showLeftFragment(leftTag);
            }else {
                L.d("===>TakeAway==>leftFragmentTags.size()="+leftFragmentTags.size());
                if (leftFragmentTags.size()>1){
                    leftFragmentTags.remove(leftFragmentTags.size()-1);
                    // Calls the base method directly because the tag to show is already last, so
                    // the override's reordering is not needed.
                    super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size()-1));
                }
            }
        }else if (10068 == type){
            String contentTag  = (String)event.getObj();
            L.d("===>TakeAway==>contentTag="+contentTag);
            showContentFragment(contentTag);
        }else if (10069 == type){
            String contentTag  = (String)event.getObj();
            if (StringUtils.isNotEmpty(contentTag)){
                L.d("===>TakeAway==>contentTag="+contentTag);
                showContentFragment(contentTag);
            }else {
                L.d("===>TakeAway==>contentFragmentTags.size()="+contentFragmentTags.size());
                if (contentFragmentTags.size()>1){
                    contentFragmentTags.remove(contentFragmentTags.size()-1);
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size()-1));
                }
            }
        }else if (10070 == type){
            // Type 10070 forgets a left tag, so later back steps skip it; the visible fragment
            // does not change.
            String tag = (String)event.getObj();
            if (leftFragmentTags.contains(tag)){
                leftFragmentTags.remove(tag);
            }
        }else if (10071 == type){
            String tag = (String)event.getObj();
            if (contentFragmentTags.contains(tag)){
                contentFragmentTags.remove(tag);
            }
        }else if (11040 == type){
            // Type 11040 forwards the event object to MainActivity as the selected order id.
            if (mActivity == null) return;
            String tag = (String)event.getObj();
            if (mActivity != null){
                mActivity.setSelectOrderId(tag);
            }
        }
    }
    /**
     * Hides every child, then finds or creates both pane fragments in one transaction. If ARouter
     * returns null for a path, nothing is added to that pane, but its tag is still recorded.
     */
    public void initFragment(String leftFragmentTag, String contentFragmentTag) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction tra = manager.beginTransaction();
        // 先隐藏所有Fragment
        hideFragment(tra);

        // Reuses a child already added under this tag, so calling this again does not add a second
        // copy.
        BaseVcFragment leftFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftFragmentTag);
        if (leftFragment == null) {
            // 通过ARouter获取Fragment对象
            leftFragment = (BaseVcFragment) ARouter.getInstance().build(leftFragmentTag).navigation();
            if (leftFragment != null) {
                tra.add(R.id.left_frame_layout, leftFragment, leftFragmentTag);
            }
        }

        BaseVcFragment contentFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentFragmentTag);
        if (contentFragment == null) {
            // 通过ARouter获取Fragment对象
            contentFragment = (BaseVcFragment) ARouter.getInstance().build(contentFragmentTag).navigation();
            if (contentFragment != null) {
                tra.add(R.id.content_frame_layout, contentFragment, contentFragmentTag);
            }
        }

        // These first tags are the bottom of each history, which back steps never remove.
        leftFragmentTags.add(leftFragmentTag);
        contentFragmentTags.add(contentFragmentTag);
        showFragment(tra, leftFragment, contentFragment);
        if (manager != null) {
            try {
                // Runs pending transactions right away so the panes are attached before this
                // method returns; any exception here is ignored.
                manager.executePendingTransactions();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showLeftFragment(String tag) {
        // Keeps each tag only once by moving it to the end: showing A with [A, B, C] gives [B, C,
        // A].
        if (!leftFragmentTags.contains(tag)){
            leftFragmentTags.add(tag);
        }else {
            leftFragmentTags.remove(tag);
            leftFragmentTags.add(tag);
        }
        super.showLeftFragment(tag);
    }

    @Override
    public void showContentFragment(String tag) {
        if (!contentFragmentTags.contains(tag)){
            contentFragmentTags.add(tag);
        }else {
            contentFragmentTags.remove(tag);
            contentFragmentTags.add(tag);
        }
        super.showContentFragment(tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the pane routes from the arguments before the base onCreateView is called.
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
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }



    @Override
    protected String getCurentPageName() {
        // Returns null as the page name.
        return null;
    }
}
