/*
 * Hosts two child panes, left_frame_layout and content_frame_layout, each showing a fragment
 * looked up by its route tag through ARouter. The starting tags come from the K_LEFT_FRAGMENT and
 * K_CONTENT_FRAGMENT arguments, or default to the petty-cash and history routes. leftFragmentTags
 * and contentFragmentTags serve as per-pane histories with the newest tag last: a show request
 * moves a tag to the end, and a back request drops the last tag and shows the one before it. Child
 * screens drive this through EventBus types 10035 to 10038, 10056 and 10057.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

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

// 现金管理
@Route(path = "/cash/fragment")
public class CashReceiveFragment extends BaseContentFragment

{

    @BindView(R.id.left_frame_layout)
    QMUIFrameLayout leftFrameLayout;
    @BindView(R.id.content_frame_layout)
    QMUIFrameLayout contentFrameLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    Unbinder unbinder;

    /**
     * Starting route tags: set from arguments in onCreateView and given defaults in initView when
     * empty.
     */
    private String leftTag = "";
    private String contentTag = "";
    /**
     * Per-pane histories, newest last; the show methods move an existing tag to the end instead of
     * adding it again.
     */
    private List<String>

            leftFragmentTags = new ArrayList<>();
    private List<String>

            contentFragmentTags = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_receive;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        // Empty tags fall back to the petty-cash screen on the left and the history screen on the
        // right.
        if (StringUtils.isEmpty(leftTag)) {
            leftTag = "/cash/day/receive/fragment";
        }
        if (StringUtils.isEmpty(contentTag)) {
            contentTag = "/history/day/receive/fragment";
        }
        initFragment(leftTag, contentTag);
    }

    private void initQMUI() {
        leftFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        contentFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        // The base class handles the event first, then the pane events below.
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        if (10035 == type) {
            // These locals shadow the leftTag and contentTag fields, so events never change the
            // starting tags.
            String leftTag = (String) baseEventbusBean.getObj();
            L.d("===>CashReceive==>leftTag=" + leftTag);
            showLeftFragment(leftTag);
        } else if (10036 == type) {
            String leftTag = (String) baseEventbusBean.getObj();
            if (StringUtils.isNotEmpty(leftTag)) {
                L.d("===>CashReceive==>leftTag=" + leftTag);
                showLeftFragment(leftTag);
            } else {
                L.d("===>CashReceive==>leftFragmentTags.size()=" + leftFragmentTags.size());
                // Back with an empty tag: with history [A, B, C], C is removed and B is shown
                // through super. This bypasses the override, so B is not moved again. With one
                // entry, nothing happens.
                if (leftFragmentTags.size() > 1) {
                    //清除最后一个fragment的tag记录
                    leftFragmentTags.remove(leftFragmentTags.size() - 1);
                    super.showLeftFragment(leftFragmentTags.get(leftFragmentTags.size() - 1));
                }
            }
        } else if (10037 == type) {
            String contentTag = (String) baseEventbusBean.getObj();
            L.d("===>CashReceive==>contentTag=" + contentTag);
            showContentFragment(contentTag);
        } else if (10038 == type) {
            String contentTag = (String) baseEventbusBean.getObj();
            if (StringUtils.isNotEmpty(contentTag)) {
                L.d("===>CashReceive==>contentTag=" + contentTag);
                showContentFragment(contentTag);
            } else {
                L.d("===>CashReceive==>contentFragmentTags.size()=" + contentFragmentTags.size());
                if (contentFragmentTags.size() > 1) {
                    //清除最后一个fragment的tag记录
                    contentFragmentTags.remove(contentFragmentTags.size() - 1);
                    super.showContentFragment(contentFragmentTags.get(contentFragmentTags.size() - 1));
                }
            }
        } else if (10056 == type) {
            // Types 10056 and 10057 drop a route from the history without changing what is shown;
            // remove(Object) removes only the first match.
            String leftTag = (String) baseEventbusBean.getObj();
            if (leftFragmentTags.contains(leftTag))
                leftFragmentTags.remove(leftTag);
        } else if (10057 == type) {
            String contentTag = (String) baseEventbusBean.getObj();
            if (contentFragmentTags.contains(contentTag))
                contentFragmentTags.remove(contentTag);
        }
    }

    public void initFragment(final String leftTag, final String contentTag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);//隐藏所有fragment
        BaseVcFragment left = null, content = null;
        // An existing child with this tag is reused, so building the view again adds no second
        // copy; otherwise the route builds a new one, and a null result adds nothing.
        left = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(leftTag);
        if (left == null) {
            //通过路由获取fragment
            left = (BaseVcFragment) ARouter.getInstance().build(leftTag).navigation();
            if (left != null)
                transaction.add(R.id.left_frame_layout, left, leftTag);
        }
        content = (BaseVcFragment) getChildFragmentManager().findFragmentByTag(contentTag);
        if (content == null) {
            //通过路由获取fragment
            content = (BaseVcFragment) ARouter.getInstance().build(contentTag).navigation();
            if (content != null)
                transaction.add(R.id.content_frame_layout, content, contentTag);
        }
        // Tags are recorded even when no fragment could be built for them.
        leftFragmentTags.add(leftTag);
        contentFragmentTags.add(contentTag);
        showFragment(transaction, left, content);
        if (fm != null) {
            try {
                // Runs committed transactions at once so the panes are in place when this returns;
                // any exception is ignored.
                fm.executePendingTransactions();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showLeftFragment(String leftTag) {
        //1.先判断fragmentTags中是否存在该tag
        if (!leftFragmentTags.contains(leftTag)) {
            //2.不存在，直接添加
            leftFragmentTags.add(leftTag);
        } else {
            //3.若存在，则先删除原先的重新添加到末尾
            leftFragmentTags.remove(leftTag);
            leftFragmentTags.add(leftTag);
        }
        // The base class does the actual switch of the left pane to this tag.
        super.showLeftFragment(leftTag);
    }

    @Override
    public void showContentFragment(String contentTag) {
        //1.先判断fragmentTags中是否存在该tag
        if (!contentFragmentTags.contains(contentTag)) {
            //2.不存在，直接添加
            contentFragmentTags.add(contentTag);
        } else {
            //3.若存在，则先删除原先的重新添加到末尾
            contentFragmentTags.remove(contentTag);
            contentFragmentTags.add(contentTag);
        }
        // The base class does the actual switch of the content pane to this tag.
        super.showContentFragment(contentTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before super.onCreateView runs; initView replaces an empty tag with its
            // default.
            leftTag = (String) bundle.getSerializable("K_LEFT_FRAGMENT");
            contentTag = (String) bundle.getSerializable("K_CONTENT_FRAGMENT");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound pane containers after the base teardown.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
