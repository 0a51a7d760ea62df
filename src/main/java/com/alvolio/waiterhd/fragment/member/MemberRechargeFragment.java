/*
 * Runs the member top-up screen. Six preset checkboxes set selectAmount and clickCharge writes
 * that amount into the edit text, keeping exactly one box checked; the user may still type another
 * amount. A two-column grid offers cash or scan payment, and tapping an enabled one reads the
 * trimmed text and opens the matching payment fragment through ARouter in the activity's right
 * sheet, passing the amount as a string. An event of type 11059 resets the selection to 100.
 */
package com.alvolio.waiterhd.fragment.member;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.PayTypeAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.alvolio.waiterhd.fragment.member
 * @Description: 会员充值
 */
@Route(path = "/recharge/member/fragment")
public class MemberRechargeFragment extends BaseVcFragment {

  /**
   * Filled by MemberRechargeFragment_ViewBinding, which also wires the six preset boxes to
   * onViewClicked.
   */
  @BindView(R.id.qm_header)
  QMUILinearLayout qmHeader;
  @BindView(R.id.et_amount)
  EditText etAmount;
  @BindView(R.id.item_recharge_100)
  CheckBox itemRecharge100;
  @BindView(R.id.item_recharge_200)
  CheckBox itemRecharge200;
  @BindView(R.id.item_recharge_300)
  CheckBox itemRecharge300;
  @BindView(R.id.item_recharge_500)
  CheckBox itemRecharge500;
  @BindView(R.id.item_recharge_1000)
  CheckBox itemRecharge1000;
  @BindView(R.id.item_recharge_2000)
  CheckBox itemRecharge2000;
  @BindView(R.id.item_recycle)
  RecyclerView mRecyclerView;
  Unbinder unbinder;

  private MainActivity mActivity;

  /**
   * Built in initRecyclerView; a click position from the adapter is used directly as an index into
   * it.
   */
  private List<PayTypeBean> payList = null;
  private PayTypeAdapter mAdapter = null;

  // 选中的金额
  private int selectAmount = 100;

  // 扫码列表
  private List<EWalletBean> scanWalletBeanList = null;

  @Override
  protected void initTitle() {
    mActivity = (MainActivity) getActivity();
  }

  @Override
  protected void initView() {
    regEvent = true;
    initQMUI();
    initRecyclerView();
    // Checks the 100 box and writes "100" into the amount field when the screen is first built.
    clickCharge();
  }

  private void initQMUI() {
    qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
  }

  @Override
  protected void onEvent(BaseEventbusBean event) {
    super.onEvent(event);
    // Resets to 100 and overwrites the field, discarding any amount typed before.
    if (11059 == event.getType()) {
      selectAmount = 100;
      clickCharge();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void initRecyclerView() {
    payList = new ArrayList<>();
    payList.add(new PayTypeBean(0, R.mipmap.xianjin, true, getString(R.string.bill_Cash)));
    // Type 0 is cash and type 1 is scan; showPay treats every type other than 0 as scan.
    payList.add(new PayTypeBean(1, R.mipmap.icon_type_scan_gray, false, getString(R.string.scan_receive_money)));

    mAdapter = new PayTypeAdapter(mActivity, payList);
    // Two columns place both payment types side by side, and nested scrolling is off so the grid
    // scrolls with its parent.
    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps caught by ClickUtil are ignored so only one payment sheet opens.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        PayTypeBean info = payList.get(position);
        if (info != null
            && info.isEnabled()) {
          showPay(info.getType());
        }
      }
    });
  }

  // 支付
  private void showPay(int type) {
    // The amount is whatever the field holds, preset or typed; only emptiness is checked here.
    String amount = etAmount.getText().toString().trim();
    if (StringUtils.isEmpty(amount)) {
      ToastUtils.showTipsWarning(getString(R.string.input_recharge_amount));
      return;
    }

    // Cash opens the cash payment fragment with K_IS_MEMBER_RECHARGE set to 1.
    if (type == 0) { // 现金支付
      BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance()
          .build("/cash/pay/fragment")
          .withInt("K_IS_MEMBER_RECHARGE", 1)
          .withString("K_MEMBER_RECHARGE_AMOUNT", amount)
          .navigation();
      mActivity.showRightFragmentSheet(fragment);
    } else {

      // A fixed wallet list in JSON is parsed into EWalletBean objects every time scan payment is
      // chosen; each entry is enabled and checked.
      String json = "[{\"enable\":\"1\",\"checked\":true,\"dict\":\"Touch 'nGO\",\"id\":\"46\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"Boost\",\"id\":\"47\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"Grabpay\",\"id\":\"70\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"Maybank QRPay\",\"id\":\"71\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"MCash\",\"id\":\"50\",\"wallet_sort\":0},{\"enable\":\"1\",\"checked\":true,\"dict\":\"UnionPay\",\"id\":\"51\",\"wallet_sort\":0}]";

      // Cast to Serializable below because withSerializable accepts only that type.
      scanWalletBeanList = JSON.parseArray(json, EWalletBean.class);

      // 扫码支付
      BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance()
          .build("/scan/receive/fragment")
          .withSerializable("K_PAY_TYPE_LIST", (Serializable) scanWalletBeanList)
          .withInt("K_CURENT_TYPE", 2)
          .withString("K_MEMBER_RECHARGE_AMOUNT", amount)
          .navigation();
      mActivity.showRightFragmentSheet(fragment);
    }

  }


  /**
   * Each preset id maps to its own amount; tapping the 500 box sets selectAmount to 500, checks
   * only that box and shows "500".
   */
  @OnClick({R.id.item_recharge_100, R.id.item_recharge_200,
      R.id.item_recharge_300, R.id.item_recharge_500, R.id.item_recharge_1000,
      R.id.item_recharge_2000})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_recharge_100:
        selectAmount = 100;
        clickCharge();
        break;
      case R.id.item_recharge_200:
        selectAmount = 200;
        clickCharge();
        break;
      case R.id.item_recharge_300:
        selectAmount = 300;
        clickCharge();
        break;
      case R.id.item_recharge_500:
        selectAmount = 500;
        clickCharge();
        break;
      case R.id.item_recharge_1000:
        selectAmount = 1000;
        clickCharge();
        break;
      case R.id.item_recharge_2000:
        selectAmount = 2000;
        clickCharge();
        break;
    }
  }

  private void clickCharge() {
    // Returns before the views are bound or after unbind; the other boxes are bound together with
    // these two.
    if (itemRecharge100 == null
        || etAmount == null) return;

    // A CheckBox toggles itself on click, so all six are set here again; tapping the already
    // checked 200 box leaves it checked.
    itemRecharge100.setChecked(selectAmount == 100);
    itemRecharge200.setChecked(selectAmount == 200);
    itemRecharge300.setChecked(selectAmount == 300);
    itemRecharge500.setChecked(selectAmount == 500);
    itemRecharge1000.setChecked(selectAmount == 1000);
    itemRecharge2000.setChecked(selectAmount == 2000);

    String amount = selectAmount + "";
    etAmount.setText(amount);
    // Puts the caret after the last digit, at position 3 for "500".
    etAmount.setSelection(amount.length());
  }

  @Override
  protected String getCurentPageName() {
    // No page name is reported for this fragment.
    return null;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_member_recharge;
  }
}
