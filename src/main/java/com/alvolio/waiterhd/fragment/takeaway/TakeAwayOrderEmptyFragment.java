/*
 * Shows a placeholder order-detail screen holding only a titled top bar and a shadowed header,
 * reachable through ARouter under the route path. Views are bound in onCreateView once the base
 * class has returned the root view, and released in onDestroyView.
 */
package com.alvolio.waiterhd.fragment.takeaway;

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
 * 外卖订单详情的空布局
 */
@Route(path = "/order/take/away/empty/fragment")
public class TakeAwayOrderEmptyFragment extends BaseVcFragment {
    private MainActivity mActivity;
    Unbinder unbinder;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_away_order_empty;
    }

    @Override
    protected void initTitle() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.setTitle(getString(R.string.order_detail));
    }

    @Override
    protected void initView() {
        initQMUI();

    }


    private void initQMUI() {
        // Uses a zero corner radius with the shared shadow elevation; 0.3f is the shadow alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so that onDestroyView can release this same binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mTopBar and qmHeader; a second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
