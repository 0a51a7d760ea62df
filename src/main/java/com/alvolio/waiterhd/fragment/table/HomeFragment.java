/*
 * Hosts two child fragments side by side, one in the left frame and one in the content frame, each
 * chosen by an ARouter path that also serves as its fragment-manager tag. initView fills in
 * default paths and calls initFragment, which reuses or creates both children in one transaction
 * and records their tags. Two tag lists act as navigation histories: showLeftFragment and
 * showContentFragment move the requested tag to the end before the base class shows it. Bus events
 * can push a left page, step back to the previous left page, or drop a tag from either list.
 */
package com.alvolio.waiterhd.fragment.table;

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

@Route(path = "/home/fragment")
public class HomeFragment extends BaseContentFragment {
    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    Unbinder unbinder;

    /**
     * Route paths used when initView runs; an empty value is replaced there by a default path
     * before initFragment is called.
     */
    private String leftTag="";
    private String contentTag="";

    /**
     * Ordered histories of tags, oldest first, with the current page last. They are created in the
     * constructor, so they belong to the fragment instance and outlive its view being destroyed
     * and rebuilt.
     */
    private List<String> leftFragmentTags;
    private List<String> contentFragmentTags;

    public HomeFragment(){
        leftFragmentTags = new ArrayList<>();
        contentFragmentTags = new ArrayList<>();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // Event type 10018 carries a tag to show on the left. The local leftTag declared here
        // shadows the field, so the field keeps its value.
        if(10018 == type){
            String leftTag =(String) event.getObj();
            L.d("===>Home==>leftTag="+leftTag);
            showLeftFragment(leftTag);
        }else if(10020 == type){
            L.d("===>Home==>leftFragmentTags.size()="+leftFragmentTags.size());
            // Stepping back is refused when only one entry remains, so the list never empties and
            // there is always a page to return to: [A, B, C] drops C and shows B, while [A] does
            // nothing.
            if(leftFragmentTags.size()>1) {
                //移除最后一个值
                leftFragmentTags.remove(leftFragmentTags.size() - 1);
                // Calls the base directly and skips this class's reordering, which would change
                // nothing here because the tag being shown is already last.
                super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size() - 1));

            }
        }else if(10048 == type){
            String fragmentTag =(String) event.getObj();
            // Types 10048 and 10049 remove a tag from the left or the content list without
            // changing what is displayed; remove(Object) drops only the first match.
            if(leftFragmentTags.contains(fragmentTag)){
                leftFragmentTags.remove(fragmentTag);
            }
        }else if(10049 == type){
            String fragmentTagContent =(String) event.getObj();
            if(contentFragmentTags.contains(fragmentTagContent)){
                contentFragmentTags.remove(fragmentTagContent);
            }
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        if(StringUtils.isEmpty(leftTag)){
            leftTag = "/open/table/fragment";
        }
        if(StringUtils.isEmpty(contentTag)){
            contentTag = "/tables/fragment";
        }
        initFragment(leftTag,contentTag);
    }

    private void initQMUI() {
        // Both frames get a zero corner radius, the shared shadow elevation and a shadow alpha of
        // 0.3.
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,QMLayoutConstance.mShadowElevation,0.3f);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,QMLayoutConstance.mShadowElevation,0.3f);
    }

    private void initFragment(String leftTag,String contentTag){
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //先隐藏所有fragment
        hideFragment(transaction);


        // Looks for a child already registered under this tag so that it is not added twice. Only
        // when none exists is a new one built from the route; if the router yields null, nothing
        // is added for that frame.
        BaseVcFragment leftFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftTag);
        if (null == leftFragment) {
            leftFragment=(BaseVcFragment) ARouter.getInstance().build(leftTag).navigation();
            if(null != leftFragment){
                transaction.add(R.id.left_frame_layout, leftFragment,leftTag);
            }
        }

        BaseVcFragment contentFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentTag);
        if (null == contentFragment) {
            contentFragment = (BaseVcFragment) ARouter.getInstance().build(contentTag).navigation();
            if(null != contentFragment){
                transaction.add(R.id.content_frame_layout, contentFragment,contentTag);
            }
        }

        //添加页面跳转堆栈
        leftFragmentTags.add(leftTag);
        // Both tags are appended as they stand, so each list starts with the page first shown in
        // its frame.
        contentFragmentTags.add(contentTag);
        //显示当前选中的fragment
        showFragment(transaction,leftFragment,contentFragment);

        // Runs the child manager's pending transactions right away so the children are attached
        // when initView returns; any exception thrown here is caught and ignored.
        if(null != mFragmentManager){
            try {
                mFragmentManager.executePendingTransactions();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void showLeftFragment(String tagName){
        // Moves an existing tag to the end instead of adding a second copy, so the list stays in
        // last-shown order: showing A on [A, B, C] gives [B, C, A].
        if(!leftFragmentTags.contains(tagName)){//判断是否包含
            leftFragmentTags.add(tagName);
        }else{//如果包含的话则先删除,在添加到末尾
            leftFragmentTags.remove(tagName);
            leftFragmentTags.add(tagName);
        }
        super.showLeftFragment(tagName);
    }

    @Override
    public void showContentFragment(String tagName) {
        // Applies the same move-to-end rule as the left list, here to content tags.
        if(!contentFragmentTags.contains(tagName)){//判断是否包含
            contentFragmentTags.add(tagName);
        }else{//如果包含的话则先删除,在添加到末尾
            contentFragmentTags.remove(tagName);
            contentFragmentTags.add(tagName);
        }
        if(null != contentFragmentTags){
            L.d("======>contentFragmentTags="+contentFragmentTags);
        }
        super.showContentFragment(tagName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class inflated, so it runs after
        // super.onCreateView; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null once the view is gone, so the fragment holds no
        // references to the destroyed layout.
        unbinder.unbind();
    }
}
