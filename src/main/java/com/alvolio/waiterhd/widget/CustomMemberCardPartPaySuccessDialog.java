/*
 * Shows a confirmation after a partial member-card payment, with three money amounts: the total,
 * the part already received and the rest still owed. Callers set the amounts as strings and an
 * optional listener before showing. setUiBeforShow then formats them into the bound text views. A
 * click on the sure button or the cancel icon informs the listener and closes the dialog.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.StringUtils;

import dev.utils.app.ClickUtils;

public class CustomMemberCardPartPaySuccessDialog
        extends BaseMatchDialog<CustomMemberCardPartPaySuccessDialog> {

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_other_must_pay)
    TextView itemOtherMustPay;
    @BindView(R.id.item_member_has_receive)
    TextView itemMemberHasReceive;
    @BindView(R.id.item_receive_amount)
    TextView itemReceiveAmount;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * This listener is optional; when it is null, both buttons still dismiss the dialog but
     * nothing is notified.
     */
    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    /**
     * The amounts are kept as text and formatted only at display time; each stays "0.00" when its
     * setter is never called.
     */
    private String totalPrice = "0.00";
    private String hasPay = "0.00";
    private String stillPay = "0.00";



    public String getHasPay() {
        return hasPay;
    }

    public void setHasPay(String hasPay) {
        this.hasPay = hasPay;
    }

    public String getStillPay() {
        return stillPay;
    }

    public void setStillPay(String stillPay) {
        this.stillPay = stillPay;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    public CustomMemberCardPartPaySuccessDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // Requests a width scale of 0.85, then inflates the layout and binds the annotated fields,
        // which setUiBeforShow reads.
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_member_card_part_pay_success, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Depends on the fields bound in onCreateView. Setter values given after this call do not
        // reach the screen until it runs again.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        // Each amount goes through the same money formatter, so all three text views share one
        // display style.
        itemReceiveAmount.setText(StringUtils.formatMoneyNoPreWithRegx(totalPrice));
        itemMemberHasReceive.setText(StringUtils.formatMoneyNoPreWithRegx(hasPay));
        itemOtherMustPay.setText(StringUtils.formatMoneyNoPreWithRegx(stillPay));
    }



    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // A second click on the same view within 800 milliseconds is dropped here, so one tap
        // cannot fire the listener twice.
        if (ClickUtils.get(this).isFastDoubleClick(view.getId(), 800L)) {
            return;
        }
        switch (view.getId()) {
            // The listener is told first and the dialog is dismissed after, on both the sure and
            // the cancel path.
            case R.id.btn_sure:
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
                break;
            case R.id.iv_cancel:
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
