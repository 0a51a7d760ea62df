/*
 * Shows the result of a member-card payment: the amount received, the member's name, phone and
 * grade, and a sure button whose label defaults to the clear-table text. Callers set these values
 * and an optional listener before showing. setUiBeforShow copies them into the bound views and
 * decides whether the sure button can be seen and pressed. A click on the sure button or the
 * cancel icon informs the listener and closes the dialog.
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

public class CustomMemberCardPaySuccessDialog
        extends BaseMatchDialog<CustomMemberCardPaySuccessDialog> {

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_member_grade)
    TextView itemMemberGrade;
    @BindView(R.id.item_member_phone)
    TextView itemMemberPhone;
    @BindView(R.id.item_member_name)
    TextView itemMemberName;
    @BindView(R.id.item_receive_money)
    TextView itemReceiveMoney;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    private String totalPrice = "0.00";

    /**
     * An empty value means the clear-table string is used. setUiBeforShow writes that string back
     * here on the first show, so later shows keep the same label.
     */
    private String btnStr = "";

    private String memberPhone = "";
    private String memberGrade = "";
    private String memberName = "";

    /**
     * False by default, so the sure button stays hidden unless a caller turns it on.
     */
    private boolean showClearBtn = false;

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public boolean isShowClearBtn() {
        return showClearBtn;
    }

    public void setShowClearBtn(boolean showClearBtn) {
        this.showClearBtn = showClearBtn;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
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

    public CustomMemberCardPaySuccessDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // Requests a width scale of 0.85, then inflates the layout and binds the annotated fields
        // that setUiBeforShow depends on.
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_member_card_pay_success, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        // Only the amount goes through the money formatter; the member texts below are shown as
        // given.
        itemReceiveMoney.setText(StringUtils.formatMoneyNoPreWithRegx(totalPrice));
        // An empty label, as in the default, is replaced by the clear-table string from resources.
        if (StringUtils.isEmpty(btnStr)) {
            btnStr = mContext.getString(R.string.clear_table_text);
        }
        btnSure.setText(btnStr);

        // With their empty defaults, these views are left blank when no member data is set.
        itemMemberName.setText(memberName);
        itemMemberPhone.setText(memberPhone);
        itemMemberGrade.setText(memberGrade);

        // INVISIBLE keeps the button's space in the layout, and disabling it stops it from taking
        // clicks while hidden. With showClearBtn false, only the cancel icon can close the dialog.
        btnSure.setVisibility(isShowClearBtn() ? View.VISIBLE : View.INVISIBLE);
        btnSure.setEnabled(isShowClearBtn());
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Clicks on the same view within 800 ms of each other are ignored.
        if (ClickUtils.get(this).isFastDoubleClick(view.getId(), 800L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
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
