/*
 * Shows the pay methods of one group as a two-column grid and reports the tapped method on the
 * EventBus. Arguments are read in onCreateView; initTitle and initView then build the top bar and
 * the grid. initData refills the shared payList from mList and redraws the grid. An 11030 event
 * rereads its Bundle through the same readBundle and initData path, so the page can be reused
 * without being recreated. Both exits, the back button and a selection, go through close, which
 * chooses between the sheet and an event by type.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.ScanPayTypeAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks one method of a bank-card, e-wallet or other pay group (K_IS_TAKE_AWARY 1, 4 or 5) from
 * K_PAY_TYPE_LIST. K_CURENT_TYPE 0 pays (arguments, right sheet), 1 refunds (event 11030). The
 * choice goes out as event 11012 (payType, requestType, isTakeAwary), which PayTypeFragment or
 * BackMoneyFragment completes. Same layout as ScanReceiveFragment.
 */
@Route(path = "/ewallet/fragment")
public class EWalletFrgment extends BaseVcFragment {
    private MainActivity mActivity;
    private QMUITopBarLayout mTopBar;
    private TextView itemSelectType;
    /**
     * Stays 0 unless the arguments or an 11030 Bundle supply K_CURENT_TYPE; close and the prompt
     * text in initData treat every nonzero value the same way.
     */
    private int type = 0;
    private int payGroup = 4;
    private List<EWalletBean> mList = null;
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place and
     * never replaced.
     */
    private List<PayTypeBean> payList = new ArrayList<>();
    private ScanPayTypeAdapter mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readBundle(getArguments());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void readBundle(Bundle bundle) {
        // Without arguments the defaults stay: type 0, group 4 and mList null. That gives the
        // wallet title, the receive prompt and an empty grid.
        if (bundle != null) {
            type = bundle.getInt("K_CURENT_TYPE", 0);
            payGroup = bundle.getInt("K_IS_TAKE_AWARY", 4);
            // A bundle without this key sets mList to null, even when an earlier bundle had filled
            // it.
            mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
        }
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar = getView().findViewById(R.id.mTopBar);
        // The back button goes through close, so it leaves the page the same way a selection does
        // but without the event.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        QMUILinearLayout qmHeader = getView().findViewById(R.id.qmHeader);
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void initView() {
        regEvent = true;
        itemSelectType = getView().findViewById(R.id.item_select_type);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerview);
        mAdapter = new ScanPayTypeAdapter(mActivity, payList);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeat tap that ClickUtil reports as a double click is dropped, so one choice
                // sends only one 11012 event.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // position is used as the index into payList, which is the list given to the
                // adapter.
                bundle.putInt("payType", payList.get(position).getType());
                bundle.putInt("requestType", type);//0收款,1退款
                bundle.putInt("isTakeAwary", payGroup);
                EventBus.getDefault().post(new BaseEventbusBean<>(11012, bundle));
                close();
            }
        });
        initData();
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Other event types, and an 11030 event whose payload is not a Bundle, leave the page
        // unchanged.
        if (11030 == event.getType() && event.getObj() instanceof Bundle) {
            // Example: a Bundle carrying only K_IS_TAKE_AWARY 1 gives the bank-card title, but it
            // also resets type to 0 and mList to null, so the grid empties.
            readBundle((Bundle) event.getObj());
            initData();
        }
    }

    /**
     * Paying closes the right sheet; refunding goes back to the refund page (10032).
     */
    private void close() {
        if (type == 0) {
            mActivity.hideRightFragmentSheet();
        } else {
            EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
        }
    }

    private void initData() {
        // Groups 1 and 5 have their own titles; any other value, including the default 4, shows
        // the wallet title.
        mTopBar.setTitle(getString(payGroup == 1 ? R.string.bank_card : payGroup == 5 ? R.string.other_pay : R.string.wallet));
        itemSelectType.setText(getString(type == 0 ? R.string.select_receive_type : R.string.select_scan_back_type));
        payList.clear();
        if (mList != null) {
            for (EWalletBean eWallet : mList) {
                // Each id is converted to int and then passed both to PayTypeBean and to the icon
                // lookup.
                int id = Integer.valueOf(eWallet.getId());
                payList.add(new PayTypeBean(id, ResourcesUtils.getPayTypeIconById(id), true, ""));
            }
        }
        // Needed because payList was changed in place; nothing else tells the adapter that its
        // data changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_scan_receive;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
