/*
 * Shows the outcome of a refund and lets the user print it or leave for the order details. The
 * data arrives only through an event of type 11029 carrying a Bundle with a serialized
 * BackMoneySuccessBean. That event stores the bean and fills the six text views. Printing goes
 * either to a Wi-Fi print call or to the AIDL printer helper, chosen by a stored print setting,
 * and both paths need the bean to be present. Leaving posts events instead of navigating directly,
 * and both the back button and the details button send event 10032.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BackMoneySuccessBean;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：退款成功的fragment
 */
@Route(path = "/success/money/back/fragment")
public class BackMoneySuccessFragment extends BaseVcFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_total_amount)
    TextView itemTotalAmount;//总消费金额
    @BindView(R.id.item_back_money_amount)
    TextView itemBackMoneyAmount;//退款金额
    @BindView(R.id.item_back_money_type)
    TextView itemBackMoneyType;//退款方式
    @BindView(R.id.item_back_money_reason)
    TextView itemBackMoneyReason;//退款原因
    @BindView(R.id.item_back_money_time)
    TextView itemBackMoneyTime;//退款时间
    @BindView(R.id.item_back_money_person)
    TextView itemBackMoneyPerson;//退款人
    @BindView(R.id.item_btn_left)
    TextView itemBtnLeft;//打印
    @BindView(R.id.item_btn_right)
    TextView itemBtnRight;//查看详情
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;//底部按钮栏

    /**
     * Set in initTitle; onEvent ignores the refund data while this is still null.
     */
    private MainActivity mActivity;
    /**
     * Stays null until a 11029 event delivers a bean; initData and printing skip their work while
     * it is null.
     */
    private BackMoneySuccessBean mBackMoneySuccessBean=null;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is signalled with event 10032 instead of popping the fragment here;
                // goToOrderDetail posts the same event.
                EventBus.getDefault().post(new BaseEventbusBean(10032, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.back_money_success));
    }

    @Override
    protected void initView() {
        //注册订阅者
        regEvent = true;
        initQMUI();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_back_money_success;
    }

    /**
     * Calls super first so the base class still handles its own event types; only type 11029 is
     * consumed here.
     */
    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        switch (baseEventbusBean.getType()) {
            case 11029://退款成功信息
                // The payload is cast to Bundle below, so a missing payload or a missing activity
                // ends handling early.
                if (mActivity == null || baseEventbusBean.getObj() == null
                        || baseEventbusBean.getObj() == "")
                    return;
                Bundle bundle = (Bundle) baseEventbusBean.getObj();
                if (bundle != null) {
                    // If the bundle has no entry under this key the bean becomes null, and
                    // initData then leaves the views as they were.
                    mBackMoneySuccessBean= (BackMoneySuccessBean) bundle.getSerializable("K_CURENT_BACK_MONEY_SUCCESS");
                    initData();
                }
                break;
        }
    }


    private void initQMUI() {
        // Zero corner radius with the shared elevation; 0.3f is the shadow alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initData() {
        if(mBackMoneySuccessBean!=null){
            // The two amounts go through the money formatter, while type, reason, time and person
            // go through getStringText.
            itemTotalAmount.setText(StringUtils.formatMoneyNoPreWithRegx(mBackMoneySuccessBean.getTotalAmount()));//总消费金额
            itemBackMoneyAmount.setText(StringUtils.formatMoneyNoPreWithRegx(mBackMoneySuccessBean.getBackAmount()));//退款金额
            itemBackMoneyType.setText(StringUtils.getStringText(mBackMoneySuccessBean.getBackType()));//退款方式
            itemBackMoneyReason.setText(StringUtils.getStringText(mBackMoneySuccessBean.getBackReason()));//退款原因
            itemBackMoneyTime.setText(StringUtils.getStringText(mBackMoneySuccessBean.getBackTime()));//退款日期
            itemBackMoneyPerson.setText(StringUtils.getStringText(mBackMoneySuccessBean.getBackPerson()));//退款人
        }
    }

    @OnClick({R.id.item_btn_left, R.id.item_btn_right})
    public void onViewClicked(View view) {
        // This guard adds to the debouncing already set up by the binding, so a quick second tap
        // on the same view is also dropped here.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        int id = view.getId();
        switch (id) {
            case R.id.item_btn_left://打印
                if (null != mBackMoneySuccessBean) {
                    // Print setting 5 picks the Wi-Fi path; otherwise the bean is handed to the
                    // AIDL printer helper.
                    if (SPUtil.getPrintSetting(5)) {
                        Map param = new HashMap<>();
                        // dep_id is sent only when a current department is stored; data carries
                        // the whole bean as JSON, and token carries the saved token.
                        if (SPUtil.getCurentDept() != null) {
                            param.put("dep_id", SPUtil.getCurentDept().getDep_ID());
                        }
                        param.put("data", JSON.toJSONString(mBackMoneySuccessBean));
                        param.put("token", SPUtil.getToken());
                        WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printWifiRefound", param, new WifiPrintBackListener() {
                            @Override
                            public void onBack(BaseObj<Object> baseObj) {
                                // A positive code counts as success; any other code shows the
                                // message returned with it.
                                if (baseObj.getCode() > 0) {
                                    ToastUtils.showTipsSuccess(getString(R.string.print_success));
                                } else {
                                    ToastUtils.showTipsFail(baseObj.getMsg());
                                }
                            }
                        });
                    } else {
                        AidlUtil.getInstance().printBackMoney(mBackMoneySuccessBean);
                    }
                }
                break;
            case R.id.item_btn_right://查看详情
                goToOrderDetail();
                break;
        }
    }

    private void goToOrderDetail() {
        // Posts 10062 first, then the same 10032 that the back button sends.
        EventBus.getDefault().post(new BaseEventbusBean(10062,""));
        EventBus.getDefault().post(new BaseEventbusBean(10032, ""));
    }

    /**
     * Gives no page name for this fragment.
     */
    @Override
    protected String getCurentPageName() {
        return null;
    }
}
