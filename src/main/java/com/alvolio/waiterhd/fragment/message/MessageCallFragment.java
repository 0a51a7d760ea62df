/*
 * Shows the call-message pane: a page whose top bar is titled with the tab_call string and whose
 * header gets a flat, shadowed outline. The base class inflates the layout returned by getLayout;
 * onCreateView then binds the annotated fields with ButterKnife, and onDestroyView releases that
 * binding.
 */
package com.alvolio.waiterhd.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;

/**
 * MessageFragment uses this route path as its default left pane and builds the fragment through
 * ARouter with it.
 */
@Route(path = "/message/call/fragment")
public class MessageCallFragment extends BaseVcFragment {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    Unbinder unbinder;

    private MainActivity mActivity = null;

    @Override
    protected void initView() {
        initQMUI();
    }

    @Override
    protected void initTitle() {
        // This cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        mTopBar.setTitle(getString(R.string.tab_call));
    }

    private void initQMUI() {
        // Zero corner radius with the shared elevation and a 0.3 shadow alpha, the same values
        // MessageFragment applies to its two frames.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because only then does the inflated view exist to
        // search for the annotated ids.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown; unbinder is set only in onCreateView,
        // so this assumes that method ran.
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_call;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
