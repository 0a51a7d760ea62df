/*
 * Shows the actions available for one message and reports the one chosen, by id, on the event bus.
 * onCreateView reads the message from the arguments before the view is built, and initView then
 * fills mList from feature flags and the message's type. A tap posts event 11071 carrying the
 * entry's id and hides the sheet. The ids are 0 accept, 1 accept and print, 2 reject, 3 reject
 * with refund, 4 print the production list and 5 view detail.
 */
package com.alvolio.waiterhd.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MsgOperateAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.DictValueBean;
import com.alvolio.waiterhd.base.bean.MessageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/msg/operate/fragment")
public class MsgOperateFragment extends BaseVcFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null when there are no arguments or the key is absent; then neither reject action is
     * offered.
     */
    MessageBean item;
    @BindView(2131231279)
    QMUILinearLayout itemLayout;
    @BindView(2131231948)
    QMUILinearLayout qmHeader;
    @BindView(2131232126)
    QMUITopBarLayout mTopBar;
    private MainActivity mActivity;
    private MsgOperateAdapter mAdapter;
    private List<DictValueBean> mList;

    {
        mActivity = null;
        mList = new ArrayList<>();
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(com.alvolio.waiterhd.R.string.order_accept_pre));
    }

    @Override
    protected void initView() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        // Cleared first so that running initView again does not add the entries twice.
        mList.clear();
        if (ViewShowUtils.isScan()) { //接单（扫码）
            mList.add(new DictValueBean(0, getString(com.alvolio.waiterhd.R.string.receive_order)));
        }
        if (ViewShowUtils.isScanAndPrint()) { //接单+打印
            mList.add(new DictValueBean(1, getString(com.alvolio.waiterhd.R.string.receive_print_order)));
        }

        if (item != null) {
            String msgType = item.getMsgType();
            // The message type picks the reject entry: ORDERING and AFTER_PAY get plain reject (id
            // 2), PRE_PAY and STORE_PAY get reject with refund (id 3), and any other type gets
            // neither.
            if (StringUtils.getStringText(msgType).equals("ORDERING") || StringUtils.getStringText(msgType).equals("AFTER_PAY")) {
                mList.add(new DictValueBean(2, getString(com.alvolio.waiterhd.R.string.reject_order)));
            } else if (StringUtils.getStringText(msgType).equals("PRE_PAY") || StringUtils.getStringText(msgType).equals("STORE_PAY")) {
                mList.add(new DictValueBean(3, getString(com.alvolio.waiterhd.R.string.reject_refund_order)));
            }
        }
        // The production list print is offered only when scanning is off and printing is on.
        if (!ViewShowUtils.isScan() && ViewShowUtils.isPrint()) { //打印制作单
            mList.add(new DictValueBean(4, getString(com.alvolio.waiterhd.R.string.print_make_list)));
        }
        // View detail is always offered, and always last.
        mList.add(new DictValueBean(5, getString(com.alvolio.waiterhd.R.string.look_detail)));

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MsgOperateAdapter(mActivity, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtil reports as a double click on this view are dropped.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // The entry's own id is posted rather than its position, since positions change
                // with the flags. Example: with scanning off, printing on and an ORDERING message,
                // position 0 holds id 2.
                EventBus.getDefault().post(new BaseEventbusBean<>(11071, Integer.valueOf(mList.get(position).getId())));
                mActivity.hideRightFragmentSheet();
            }
        });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before super.onCreateView, so item is already set when the list is built.
            item = (MessageBean) bundle.getSerializable("K_CURENT_PRINT");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_msg_operate;
    }
}
