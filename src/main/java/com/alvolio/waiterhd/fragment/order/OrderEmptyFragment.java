/*
 * Shows a placeholder order-detail screen, reached through the router path
 * "/order/empty/fragment", with only a top bar and a shadowed header. initTitle keeps the host
 * activity and sets the title; initView styles the header. onCreateView binds the views to fields
 * after the base class inflates the layout, and onDestroyView releases that binding.
 */
package com.alvolio.waiterhd.fragment.order;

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

@Route(path = "/order/empty/fragment")
public class OrderEmptyFragment extends BaseVcFragment {


    @BindView(R.id.base_topbar)
    QMUITopBarLayout mTopBar;
    @Override
    protected String getCurentPageName() {
        return null;
    }

    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    private MainActivity mActivity;
    Unbinder unbinder;

    @Override
    protected void initTitle() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.setTitle(getString(R.string.order_detail));
    }

    @Override
    protected void initView() {
        initQMUI();

    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_empty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returned, so the layout from getLayout must
        // contain both bound ids.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding after the base teardown. onCreateView must have run first, or
        // unbinder is still null here.
        unbinder.unbind();
    }
}
