/*
 * Lets the user pick which message types ring and whether ringing repeats, and saves each change
 * to the server before storing it locally. initCheck copies the saved preferences into mChecks and
 * then into the switch and checkboxes. Toggling the switch sends only the repeat flag at once,
 * while confirm or the bottom menu sends the selected types. setMessageSetting builds the request
 * map, and its callback writes preferences only after a positive result code, so a rejected
 * request leaves the stored settings as they were.
 */
package com.alvolio.waiterhd.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.MessageSettingEnums;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.IosSwitch;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/message/setting/fragment")
public class MessageSettingFragment extends BaseVcFragment {
    @BindView(R.id.item_checked_scan_order)
    CheckBox itemCheckedScanOrder;
    @BindView(R.id.item_checked_take_away_order)
    CheckBox itemCheckedTakeAwayOrder;
    @BindView(R.id.item_checked_service_ring)
    CheckBox itemCheckedServiceRing;
    @BindView(2131231279)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.item_switch)
    IosSwitch itemSwitch;


    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    @BindView(2131231948)
    QMUILinearLayout qmHeader;

    @BindView(2131232126)
    QMUITopBarLayout mTopBar;

    /**
     * Index 0 is repeat ringing, 1 scan orders, 2 service bell and 3 delivery orders; loading, the
     * click handler and the request builder all use these same slots.
     */
    private boolean[] mChecks = {true, true, true, true};

    /**
     * Set in initTitle; the callbacks below check it for null before calling into it.
     */
    private MainActivity mActivity;


    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        // Back asks the activity to hide its right-hand sheet, and does nothing if no activity was
        // captured.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity != null) {
                    mActivity.hideRightFragmentSheet();
                }
            }
        });
        mTopBar.setTitle(getString(R.string.receive_message_setting));
    }

    @Override
    protected void initView() {
        initQMUI();
        initCheck();
    }

    private void initCheck() {
        mChecks[0] = SPUtil.getIsRepeteNotify(mActivity); //是否重复响铃
        // Each type's flag is read under its enum key, the same key later joined into the
        // message_set value.
        mChecks[1] = SPUtil.getCustomKey(MessageSettingEnums.SCAN_ORDER.getKey());
        mChecks[2] = SPUtil.getCustomKey(MessageSettingEnums.SERVICE_BELL.getKey());
        mChecks[3] = SPUtil.getCustomKey(MessageSettingEnums.DELIVERY_ORDER.getKey());

        // Hiding the delivery box does not stop it counting: its stored state is still loaded, and
        // confirm still reads and sends it.
        if (ViewShowUtils.showDelivery()) {
            itemCheckedTakeAwayOrder.setVisibility(View.VISIBLE);
        } else {
            itemCheckedTakeAwayOrder.setVisibility(View.GONE);
        }

        itemSwitch.setChecked(mChecks[0]);
        itemCheckedScanOrder.setChecked(mChecks[1]);
        itemCheckedServiceRing.setChecked(mChecks[2]);
        itemCheckedTakeAwayOrder.setChecked(mChecks[3]);

        // The switch saves on every toggle without waiting for confirm; only repeat_bell is sent,
        // so the checks passed along are not read on this path.
        itemSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean b) {
                setMessageSetting(mChecks, b);
            }
        });
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }


    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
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
        // The binding throws if unbound twice, so this must stay the only unbind call per view.
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_setting;
    }

    @OnClick({R.id.item_confirm, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        // Both ids fall through to the same save, and the controls are copied into mChecks first
        // so the request and the later preference writes use the same values.
        switch (view.getId()) {
            case R.id.item_confirm:
            case R.id.ll_bottom_title_menu:
                mChecks[0] = itemSwitch.getSwitchState();
                mChecks[1] = itemCheckedScanOrder.isChecked();
                mChecks[2] = itemCheckedServiceRing.isChecked();
                mChecks[3] = itemCheckedTakeAwayOrder.isChecked();

                setMessageSetting(mChecks, null);
                break;
        }
    }

    /**
     * 消息接收设置
     *
     * @param checks   各类型开关状态
     * @param isrepete 非空：开关铃声重复；null：保存当前各类型消息接收设置
     */
    private void setMessageSetting(boolean[] checks, Boolean isrepete) {
        Map map = new HashMap<>();
        // A non-null isrepete selects the repeat-only request; null selects the message type
        // request built from checks.
        if (isrepete != null) {
            map.put("repeat_bell", isrepete ? "1" : "0");
        } else {
            // Example: with the scan and service types checked and delivery off, msg becomes
            // "A,B," for keys A and B and is trimmed to "A,B"; all three give "A,B,C"; none
            // checked sends an empty value.
            String msg = "";
            if (checks[1]) {
                msg += MessageSettingEnums.SCAN_ORDER.getKey() + ",";
            }
            if (checks[2]) {
                msg += MessageSettingEnums.SERVICE_BELL.getKey() + ",";
            }
            if (checks[3]) {
                msg += MessageSettingEnums.DELIVERY_ORDER.getKey();
            }
            map.put("message_set", msg.endsWith(",") ? msg.substring(0, msg.lastIndexOf(",")) : msg);
        }
        // The token goes into both kinds of request.
        map.put("token", SPUtil.getToken());

            HttpUtil.sendRequest(map, "updateMsgSet", new BaseVpObserver<BaseObj<Object>>() {
                @Override
                public void onNextSuccess(BaseObj<Object> result) {
                    // Only a code above zero counts as success; anything else shows the server
                    // message and stores nothing.
                    if (result.getCode() > 0) {
                        if (isrepete != null) {
                            // Stored before event 10007 is posted, so anything reacting to that
                            // event already finds the new value in preferences.
                            SPUtil.setIsRepeteNotify(mActivity, isrepete);
                            EventBus.getDefault().post(new BaseEventbusBean<>(10007, ""));
                        } else {
                            SPUtil.setCustomKey(MessageSettingEnums.SCAN_ORDER.getKey(), checks[1]);
                            SPUtil.setCustomKey(MessageSettingEnums.SERVICE_BELL.getKey(), checks[2]);
                            SPUtil.setCustomKey(MessageSettingEnums.DELIVERY_ORDER.getKey(), checks[3]);
                            // The sheet closes only after a successful type save; on failure it
                            // stays open for another try.
                            if (mActivity != null)
                                mActivity.hideRightFragmentSheet();
                        }
                        // Waiter info is reloaded after either kind of successful save.
                        if (mActivity != null) mActivity.getWaiterInfo();
                    } else {
                        ToastUtils.showTipsFail(mActivity, result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any error is logged and reported as a timeout, whatever its actual kind.
                    L.e(MessageSettingFragment.this.TAG, e.toString());
                    onComplete();
                    ToastUtils.showTimeOut(mActivity);
                }

                @Override
                public void onComplete() {

                }
            });

    }
}
