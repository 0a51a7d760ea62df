/*
 * Hosts a two-pane screen that puts one child fragment in a left frame and one in a content frame,
 * creating each child from its router path and finding it again by that same string used as its
 * fragment tag. initView styles both frames, fills in default paths when the arguments gave none,
 * then initFragment adds the starting children and starts a history list for each pane. onEvent
 * dispatches on the message type: to show a given tag, to step back to the previous tag when the
 * tag is empty, or to drop a tag from a history. The show overrides move the tag to the end of its
 * history before delegating to the base class.
 */
package com.alvolio.waiterhd.fragment.setting;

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

@Route(path = "/more/fragment")
public class MoreFragment extends BaseContentFragment {

    Unbinder unbinder;
    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    /**
     * Stays empty when no arguments were passed; initView then substitutes a default path, for
     * example "/printer/fragment" for the left pane.
     */
    private String leftTag = "";
    private String contentTag = "";
    /**
     * Per-pane history of shown tags, most recent last; the show overrides keep each tag at most
     * once by removing it before adding it again.
     */
    private List<String> leftFragmentTags = new ArrayList<>();
    private List<String> contentFragmentTags = new ArrayList<>();

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        if (StringUtils.isEmpty(leftTag)) {
            leftTag = "/printer/fragment";
        }
        if (StringUtils.isEmpty(contentTag)) {
            contentTag = "/more/select/fragment";
        }
        initFragment(leftTag, contentTag);
    }

    private void initQMUI() {
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
    }

    /**
     * 接收EventBus  MSG 事件
     */
    @Override
    protected void onEvent(BaseEventbusBean msg) {
        super.onEvent(msg);
        int type = msg.getType();
        // Type 10043 shows whatever object came with the message, with no empty check, unlike type
        // 10044.
        if (10043 == type) {
            String tag = (String) msg.getObj();
            L.d("===>More==>leftTag=" + tag);
            showLeftFragment(tag);
        } else if (10044 == type) {
            String tag = (String) msg.getObj();
            if (StringUtils.isNotEmpty(tag)) {
                L.d("===>More==>leftTag=" + tag);
                showLeftFragment(tag);
            }else{
                L.d("===>More==>leftFragmentTags.size()=" + leftFragmentTags.size());
                // Stepping back needs at least two entries: for [A,B,C] C is dropped and B is
                // shown, while [A] is left unchanged; the super call skips this class's override
                // so the history is not reordered again.
                if(leftFragmentTags.size()>1){
                    leftFragmentTags.remove(leftFragmentTags.size()-1);
                    super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size()-1));
                }
            }
        } else if (10045 == type) {
            String tag = (String) msg.getObj();
            L.d("===>More==>contentTag=" + tag);
            showContentFragment(tag);
        } else if (10046 == type) {
            String tag = (String) msg.getObj();
            if (StringUtils.isNotEmpty(tag)) {
                L.d("===>More==>contentTag=" + tag);
                showContentFragment(tag);
            }else{
                L.d("===>More==>contentFragmentTags.size()=" + contentFragmentTags.size());
                if(contentFragmentTags.size()>1){
                    contentFragmentTags.remove(contentFragmentTags.size()-1);
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size()-1));
                }
            }
        } else if (10060  == type) {
            String tag = (String) msg.getObj();
            if(leftFragmentTags.contains(tag)){
                leftFragmentTags.remove(tag);
            }
        } else if (10061  == type) {
            String tag = (String) msg.getObj();
            if(contentFragmentTags.contains(tag)){
                contentFragmentTags.remove(tag);
                // After the removal, the tag now last in the history is re-shown.
                if(contentFragmentTags.size()>0){
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size()-1));
                }
            }
        }
    }

    /**
     * Builds one transaction that hides the existing children and then adds each pane's fragment
     * only when no child already has that tag and the router returned a fragment; finally both are
     * shown.
     */
    public void initFragment(String leftTag, String contentTag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideFragment(fragmentTransaction);
        BaseVcFragment left = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftTag);
        if (left == null) {
            left = (BaseVcFragment) ARouter.getInstance().build(leftTag).navigation();
            if (null != left) {
                fragmentTransaction.add(R.id.left_frame_layout, left, leftTag);
            }
        }
        BaseVcFragment content = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentTag);
        if (content == null) {
            content = (BaseVcFragment) ARouter.getInstance().build(contentTag).navigation();
            if (null != content) {
                fragmentTransaction.add(R.id.content_frame_layout, content, contentTag);
            }
        }
        // Tags are recorded even when the router returned null and nothing was added.
        leftFragmentTags.add(leftTag);
        contentFragmentTags.add(contentTag);
        showFragment(fragmentTransaction, left, content);
        // Pending transactions are run right away so the children are attached before this
        // returns; any exception thrown here is ignored.
        if (null != fm) {
            try {
                fm.executePendingTransactions();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showLeftFragment(String tag) {
        // Moves an existing tag to the end, so showing A on [A,B,C] gives [B,C,A], which makes the
        // back step in onEvent return to the tag shown before it.
        if(!leftFragmentTags.contains(tag)){
            leftFragmentTags.add(tag);
        }else{
            leftFragmentTags.remove(tag);
            leftFragmentTags.add(tag);
        }
        super.showLeftFragment(tag);
    }

    @Override
    public void showContentFragment(String tag) {
        if(!contentFragmentTags.contains(tag)){
            contentFragmentTags.add(tag);
        }else{
            contentFragmentTags.remove(tag);
            contentFragmentTags.add(tag);
        }
        super.showContentFragment(tag);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before super.onCreateView runs; a missing key gives null, which replaces the
            // empty default.
            leftTag = (String) bundle.getSerializable("K_LEFT_FRAGMENT");
            contentTag = (String) bundle.getSerializable("K_CONTENT_FRAGMENT");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and releases the view references set by the bind call in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
