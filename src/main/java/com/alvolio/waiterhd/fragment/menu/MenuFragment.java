/*
 * Hosts a two-pane menu screen in which the left and content panes hold child fragments that
 * ARouter creates from a path, each tagged with that path. The starting paths come from the
 * K_LEFT_FRAGMENT and K_CONTENT_FRAGMENT arguments, or from default paths when these are empty,
 * and initFragment fills both panes. After that, onEvent handles EventBus messages that switch a
 * pane, pop it back, or drop a tag. Each pane keeps a list of tags as a back stack, and the base
 * class's show methods do the switching.
 */
package com.alvolio.waiterhd.fragment.menu;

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

import org.greenrobot.eventbus.EventBus;

@Route(path = "/menu/fragment")
public class MenuFragment extends BaseContentFragment {


    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    Unbinder unbinder;
    private String leftTag = "";
    private String contentTag = "";
    private List<String> leftFragmentTags = new ArrayList<>();
    private List<String> contentFragmentTags = new ArrayList<>();

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        // Empty tags fall back to fixed router paths, one per pane.
        if(StringUtils.isEmpty(leftTag))leftTag = "/shop/cart/fragment";
        if(StringUtils.isEmpty(contentTag))contentTag = "/menu/list/fragment";
        initFragment(leftTag,contentTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This cast throws if the host is not MainActivity, and showMenuList(true, null) is called
        // on every resume.
        MainActivity mainActivity = (MainActivity)getActivity();
        mainActivity.showMenuList(true, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_menu;
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {

    }
    /**
     *  对应eventBus 发送的 msg
     *
     * @param baseEventbusBean
     */
    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        // 10022 and 10025 show a fragment in the left or content pane. 10023 and 10026 do the
        // same, or pop that pane when no tag is given. 10050 and 10051 drop a tag from the left or
        // content list.
        int type = baseEventbusBean.getType();
        if(10022 == type){
            String leftTag = (String)baseEventbusBean.getObj();
            L.d("===>Menu==>leftTag="+leftTag);
            showLeftFragment(leftTag);
        }else if(10023 == type) {
            // 11023 is posted before anything else, whether or not a tag was given or a pop
            // happens.
            EventBus.getDefault().post(new BaseEventbusBean<>(11023, "true"));
            String leftTag = (String) baseEventbusBean.getObj();
            if(StringUtils.isNotEmpty(leftTag)){
                L.d("===>Menu==>leftTag="+leftTag);
                showLeftFragment(leftTag);
            }else {
                L.d("===>Menu==>leftFragmentTags.size()="+leftFragmentTags.size());
                // A pop happens only while two or more tags remain, so the list never empties, and
                // super is called directly so the override does not touch the list again. For
                // example, [a, b, c] becomes [a, b] and b is shown, while [a] stays as it is.
                if(leftFragmentTags.size()>1) {
                    leftFragmentTags.remove(leftFragmentTags.size() - 1);
                    super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size() - 1));
                }

            }

        }else if (10025 == type){
            String contentTag = (String)baseEventbusBean.getObj();
            L.d("===>Menu==>contentTag="+contentTag);
            showContentFragment(contentTag);
        }else if(10026 == type){
            String contentTag = (String)baseEventbusBean.getObj();
            if(StringUtils.isNotEmpty(contentTag)){
                L.d("===>Menu==>contentTag="+contentTag);
                showContentFragment(contentTag);
            }else {
                L.d("===>Menu==>contentFragmentTags.size()="+contentFragmentTags.size());
                // This uses the same pop rule as the left pane, applied to the content list.
                if(contentFragmentTags.size()>1) {
                    contentFragmentTags.remove(contentFragmentTags.size() - 1);
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size() - 1));
                }
            }
        }else if(10050 == type){
            //清除左侧navi 打开的fragment
            String tag = (String)baseEventbusBean.getObj();
            // Only the first matching entry is removed, and only from the back list; no fragment
            // transaction runs here.
            if(leftFragmentTags.contains(tag)){
                leftFragmentTags.remove(tag);
            }
        }else if(10051 == type){
            //清除右侧 打开的fragment
            String tag = (String)baseEventbusBean.getObj();
            if(contentFragmentTags.contains(tag)){
                contentFragmentTags.remove(tag);
            }
        }
    }



    private void initQMUI(){
        // Both panes get a zero corner radius, the shared shadow elevation and a shadow alpha of
        // 0.3.
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * Builds one transaction: hideFragment hides the current children, then for each tag it reuses
     * a child already registered under that tag or adds a new one from ARouter under it, and
     * showFragment shows both. Looking up the tag first stops an existing child from being added
     * twice. Both paths must route to BaseVcFragment subclasses, or the casts throw.
     */
    public  void initFragment(String leftTag,String contentTag){
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft  = manager.beginTransaction();
        hideFragment(ft);
        BaseVcFragment leftFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftTag);
        if(leftFragment == null) {
            leftFragment = (BaseVcFragment) ARouter.getInstance().build(leftTag).navigation();
            if(leftFragment!=null) {
                ft.add(R.id.left_frame_layout, leftFragment, leftTag);
            }
        }

        BaseVcFragment contentFragment = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentTag);
        if(contentFragment == null) {
            contentFragment = (BaseVcFragment) ARouter.getInstance().build(contentTag).navigation();
            if(contentFragment!=null) {
                ft.add(R.id.content_frame_layout, contentFragment, contentTag);
            }
        }
        leftFragmentTags.add(leftTag);
        contentFragmentTags.add(contentTag);

        showFragment(ft,leftFragment,contentFragment);

        if(manager!=null){
            try {
                // Runs any pending transactions right away instead of on a later main-loop pass,
                // and ignores any exception this throws.
                manager.executePendingTransactions();
            }catch (Exception e){

            }
        }
    }


    @Override
    public void showLeftFragment(String tag){
        // Moves the tag to the end of the back list, adding it if it is new, so the last entry is
        // the fragment just shown. For example, showing b in [a, b, c] gives [a, c, b].
        if(!leftFragmentTags.contains(tag)){
            leftFragmentTags.add(tag);
        }else {
            leftFragmentTags.remove(tag);
            leftFragmentTags.add(tag);
        }
        if(leftFragmentTags != null){
            L.d("======>leftFragmentTags="+leftFragmentTags);
        }

        super.showLeftFragment(tag);
    }

    @Override
    public void showContentFragment(String tag){
        // This uses the same move-to-end rule as showLeftFragment, applied to the content list.
        if(!contentFragmentTags.contains(tag)){
            contentFragmentTags.add(tag);
        }else {
            contentFragmentTags.remove(tag);
            contentFragmentTags.add(tag);
        }
        if(contentFragmentTags != null){
            L.d("======>contentFragmentTags="+contentFragmentTags);
        }
        super.showContentFragment(tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable returns null for a missing key, so that tag becomes null rather than
            // empty; the arguments are read before super.onCreateView builds the view.
            leftTag =  (String)bundle.getSerializable("K_LEFT_FRAGMENT");
            contentTag =  (String)bundle.getSerializable("K_CONTENT_FRAGMENT");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // bind fills the @BindView fields through MenuFragment_ViewBinding, and the Unbinder it
        // returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, because the binding clears its target the first time.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


}
