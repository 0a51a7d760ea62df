/*
 * Shows a switch and three checkboxes seeded from a four-entry boolean array and reports the
 * user's choices through CustomMesssageSettingDialogListener. Callers set the array and the
 * listener before the dialog is shown. setUiBeforShow copies the array into the views, and
 * confirming copies the views back into that same array and passes it to onClickSure, so the
 * caller's array is changed in place. Moving the switch reports onRepeteChange at once, even if
 * the user later cancels. Cancel only dismisses and leaves the array and the listener untouched.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomMesssageSettingDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ViewShowUtils;

public class CustomMessageSettingDialog extends BaseMatchDialog<CustomMessageSettingDialog> {

    @BindView(R.id.item_switch)
    IosSwitch itemSwitch;
    @BindView(R.id.item_checked_scan_order)
    CheckBox itemCheckedScanOrder;
    @BindView(R.id.item_checked_service_ring)
    CheckBox itemCheckedServiceRing;
    @BindView(R.id.item_checked_take_away_order)
    CheckBox itemCheckedTakeAwayOrder;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private CustomMesssageSettingDialogListener mCustomMesssageSettingDialogListener = null;
    /**
     * Index 0 is the switch, 1 is scan order, 2 is service ring and 3 is take-away. Any array
     * passed to setChecks needs at least four entries, or setUiBeforShow and confirm throw
     * ArrayIndexOutOfBoundsException.
     */
    private boolean[] checks = {true, true, true, true};

    public CustomMesssageSettingDialogListener getCustomMesssageSettingDialogListener() {
        return mCustomMesssageSettingDialogListener;
    }

    public void setCustomMesssageSettingDialogListener(CustomMesssageSettingDialogListener customMesssageSettingDialogListener) {
        this.mCustomMesssageSettingDialogListener = customMesssageSettingDialogListener;
    }

    public boolean[] getChecks() {
        return checks;
    }

    /**
     * Stores the reference, not a copy, so the confirm handler writes its results into the
     * caller's own array.
     */
    public void setChecks(boolean[] checks) {
        this.checks = checks;
    }

    public CustomMessageSettingDialog(Activity mContext) {
        super(mContext);
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_message_setting, null);
        // Binding fills the @BindView fields and wires @OnClick. It must run before setUiBeforShow
        // touches any of those fields.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius_15, QMLayoutConstance.mShadowElevation, 0.08f);
        //外卖
        if (ViewShowUtils.showDelivery()) {
            itemCheckedTakeAwayOrder.setVisibility(View.VISIBLE);
        } else {
            itemCheckedTakeAwayOrder.setVisibility(View.GONE);
        }

        itemSwitch.setChecked(checks[0]);
        itemCheckedScanOrder.setChecked(checks[1]);
        itemCheckedServiceRing.setChecked(checks[2]);
        itemCheckedTakeAwayOrder.setChecked(checks[3]);

        // Reports each toggle right away and does not wait for the confirm button. Nothing is sent
        // when no listener is set.
        itemSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                if (mCustomMesssageSettingDialogListener != null) {
                    mCustomMesssageSettingDialogListener.onRepeteChange(isChecked);
                }
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel dismisses without writing the view states back into checks.
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The views are read back in the same index order that setUiBeforShow used to seed
                // them.
                checks[0] = itemSwitch.getSwitchState();
                checks[1] = itemCheckedScanOrder.isChecked();
                checks[2] = itemCheckedServiceRing.isChecked();
                checks[3] = itemCheckedTakeAwayOrder.isChecked();
                if (mCustomMesssageSettingDialogListener != null) {
                    mCustomMesssageSettingDialogListener.onClickSure(checks);
                }
                dismiss();
                break;
        }
    }
}
