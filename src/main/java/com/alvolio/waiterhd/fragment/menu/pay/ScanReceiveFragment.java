/*
 * Shows a two-column grid of e-wallet payment methods for scan payment and reacts to the tile the
 * user picks. The int field type selects one of four modes (0 to 3) that decide which data is
 * read, which title and label are shown, and what a tap does. Mode and data arrive either as
 * fragment arguments, read in onCreateView, or later as a Bundle in EventBus event 11031 using the
 * same keys. Both paths end in initData, which rebuilds payList from mList and refreshes the
 * shared adapter. A tap opens the confirm screen in the right sheet through ARouter (modes 0 and
 * 2) or posts EventBus events instead (modes 1 and 3).
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.ResourcesUtils;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/scan/receive/fragment")
public class ScanReceiveFragment extends BaseVcFragment {
  @BindView(R.id.mTopBar)
  QMUITopBarLayout mTopBar;
  @BindView(R.id.qmHeader)
  QMUILinearLayout qmHeader;
  @BindView(R.id.item_select_type)
  TextView itemSelectType;
  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerView;
  Unbinder unbinder;
  private MainActivity mActivity;
  /**
   * Order detail used by mode 0; mode 1 fills mCompleteOrderDetailResponse instead. Neither is
   * cleared when the mode changes, so a value from an earlier mode stays in place.
   */
  private OrderDetailResponse mOrderDetailResponse = null;
  private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;
  private String curentVipNum = "";
  private int type = 0;
  private List<PayTypeBean> payList = null;
  private ScanPayTypeAdapter mAdapter = null;
  /**
   * Wallets received from the caller; setPayList turns each one into a grid tile, in the same
   * order.
   */
  private List<EWalletBean> mList = null;
  private int startIndex = 46;
  private String title="";
  private String memberRechargeAmount = "";
  @Override
  protected void initTitle() {
    mActivity = (MainActivity) getActivity();
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Modes 0, 2 and 3 close the right-hand sheet directly; mode 1 posts event 10032 and
        // leaves closing to whoever receives it.
        if (type == 0 || type == 2 || type == 3) {
          mActivity.hideRightFragmentSheet();
        } else {
          EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
        }
      }
    });
  }

  @Override
  protected void initView() {
    regEvent = true;
    initQMUI();
    initRecycleView();
    initData();
  }

  @Override
  protected void onEvent(BaseEventbusBean event) {
    super.onEvent(event);
    // This local type holds the event code and hides the mode field, so the code below must write
    // this.type to change the mode.
    int type = event.getType();
    L.d(TAG,type+"====="+String.valueOf(event.getObj()));
    if (11031 == type) {
      // Acts only while the fragment still has its activity and the event carries a payload, which
      // is then cast to Bundle.
      if (mActivity != null && event.getObj() != null && event.getObj() != "") {
        Bundle bundle = (Bundle) event.getObj();
        if (bundle != null) {
          // A missing key falls back to mode 0. Only the keys for the new mode are read, so fields
          // set for other modes keep their old values.
          this.type = bundle.getInt("K_CURENT_TYPE", 0);
          if (this.type == 0) {
            // initData computes the title again from this.type, so the value set in these branches
            // is replaced before it is shown.
            title = getString(R.string.select_scan_receive_type);
            mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
            mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
          } else if (this.type == 1) {
            title = getString(R.string.title_scan_back_type);
            mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
            mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
          } else if (this.type == 2) {
            title = getString(R.string.select_scan_receive_type);
            mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
            memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
          } else if (this.type == 3) {
            title = getString(R.string.select_scan_receive_type);
            mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
          }
          // Redraws the header and grid for the new mode and wallet list without recreating the
          // fragment.
          initData();
        }
      }
    }
  }

  /**
   * Maps the mode to a title and a selection label. Any mode outside 0 to 3 leaves both as they
   * were. The method then refills the grid.
   */
  private void initData() {
    if (this.type == 0) {
      title = getString(R.string.title_scan_receive_type);
      itemSelectType.setText(getString(R.string.select_scan_receive_type));
    } else if (this.type == 1) {
      title = getString(R.string.title_scan_back_type);
      itemSelectType.setText(getString(R.string.select_scan_back_type));
    } else if (this.type == 2) {
      title = getString(R.string.title_scan_receive_type);
      itemSelectType.setText(getString(R.string.select_scan_receive_type));
    } else if (this.type == 3) {
      title = getString(R.string.title_scan_receive_type);
      itemSelectType.setText(getString(R.string.select_scan_receive_type));
    }
    mTopBar.setTitle(StringUtils.getStringText(title));
    // Needs payList to exist already, which is why initView calls initRecycleView first.
    setPayList();
  }

  private void initRecycleView() {
    // The adapter keeps this list instance, and setPayList refills it in place, so the list must
    // not be replaced by a new one later.
    payList = new ArrayList<>();
    mAdapter = new ScanPayTypeAdapter(mActivity, payList);
    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
          return;
        }
        // position indexes payList, which has the same order as mList; a null entry ends the tap
        // without doing anything.
        PayTypeBean select = payList.get(position);
        if (select == null) {
          return;
        }
        if (type == 0) {
          // In this branch type is 0, so the K_OEDER_DETAIL ternary always passes
          // mOrderDetailResponse. The routed fragment gets the mode, the full wallet list, the
          // chosen wallet id and the member number.
          BaseVcFragment rightFragment = (BaseVcFragment) ARouter.getInstance().build("/surescan/receive/fragment").
                  withInt("K_CURENT_TYPE", type).
                  withSerializable("K_PAY_TYPE_LIST", (Serializable) mList).
                  withInt("K_CURENT_BACK_MONEY_TYPE", select.getType()).
                  withSerializable("K_OEDER_DETAIL", type == 0 ? mOrderDetailResponse : mCompleteOrderDetailResponse).
                  withString("K_CURENT_VIP_NUM", curentVipNum).navigation();
          mActivity.showRightFragmentSheet(rightFragment);
        } else if (type == 1) {
          // Mode 1 first posts the target route under code 10031, then posts the detail, the mode
          // and the chosen id as a Bundle under code 11032, in that order.
          EventBus.getDefault().post(new BaseEventbusBean<>(10031, "/surescan/receive/fragment"));
          Bundle rightBumble = new Bundle();
          rightBumble.putSerializable("K_OEDER_DETAIL", mCompleteOrderDetailResponse);
          rightBumble.putInt("K_CURENT_TYPE", 1);
          rightBumble.putInt("K_CURENT_BACK_MONEY_TYPE", select.getType());
          EventBus.getDefault().post(new BaseEventbusBean<>(11032, rightBumble));
        } else if (type == 2) {
          BaseVcFragment rightFragment = (BaseVcFragment) ARouter.getInstance().build("/surescan/receive/fragment").
                  withInt("K_CURENT_TYPE", type).
                  withSerializable("K_PAY_TYPE_LIST", (Serializable) mList).
                  withInt("K_CURENT_BACK_MONEY_TYPE", select.getType()).
                  withString("K_MEMBER_RECHARGE_AMOUNT", memberRechargeAmount).navigation();
          mActivity.showRightFragmentSheet(rightFragment);
        } else if (type == 3) {
          // Mode 3 only reports the chosen wallet id, boxed as an Integer, under event 11085.
          EventBus.getDefault().post(new BaseEventbusBean<>(11085, Integer.valueOf(select.getType())));
        }
      }
    });
  }

  /**
   * Rebuilds the tiles from mList. A null or empty mList leaves an empty grid.
   */
  private void setPayList() {
    payList.clear();
    if(mList!=null && mList.size()>0){
      for (EWalletBean eWallet : mList) {
        // The wallet id becomes an int that serves both as the tile's type and as the key for its
        // icon; for example, id 5 yields a PayTypeBean of type 5 with the icon from
        // getPayTypeIconById(5).
        int type=Integer.valueOf(eWallet.getId());
        payList.add(new PayTypeBean(type, ResourcesUtils.getPayTypeIconById(type),true,""));
      }
    }
    // Skips the refresh if the adapter has not been created yet.
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  private void initQMUI() {
    // Zero corner radius with the shared shadow elevation, and a shadow alpha of 0.3.
    qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The arguments are read before the view is created and bound, so the mode and its data are in
    // place when the rest of the setup runs; the keys match those read from event 11031.
    Bundle bundle = getArguments();
    if (bundle != null) {
      type = bundle.getInt("K_CURENT_TYPE", 0);
      if (type == 0) {
        mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
        mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
        curentVipNum = bundle.getString("K_CURENT_VIP_NUM");
      } else if (type == 1) {
        mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
        mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
      } else if (type == 2) {
        mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
        memberRechargeAmount = bundle.getString("K_MEMBER_RECHARGE_AMOUNT");
      } else if (type == 3) {
        mList = (List<EWalletBean>) bundle.getSerializable("K_PAY_TYPE_LIST");
      }
    }
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The Unbinder is kept so onDestroyView can clear the bound view fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the four bound views; calling it a second time would throw, because the binding clears
    // its target.
    unbinder.unbind();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_scan_receive;
  }

  @Override
  protected String getCurentPageName() {
    // This fragment reports no page name.
    return null;
  }
}
