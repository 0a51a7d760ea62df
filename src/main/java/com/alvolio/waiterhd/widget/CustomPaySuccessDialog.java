/*
 * Displays a payment total, a department name, a message and an optional action button, then
 * reports which button was pressed. Callers set the fields and the listener before showing.
 * setUiBeforShow formats the total and falls back to string resources when the button text or the
 * message is empty. Both buttons call their listener method and then dismiss. ClickUtil filters
 * out repeated taps.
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
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;

public class CustomPaySuccessDialog extends BaseMatchDialog<CustomPaySuccessDialog> {
    @BindView(R.id.item_total_price)
    TextView itemTotalPrice;
    @BindView(R.id.item_dept_name)
    TextView itemDeptName;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private CustomMsgDialogListener mCustomMsgDialogListener = null;
    /**
     * Rendered through StringUtils.formatMoneyNoPreWithRegx, so this holds the raw amount text,
     * not the display form.
     */
    private String totalPrice = "0.00";
    private String deptNmae = "";
    private String btnStr = "";
    private String msg = "";
    /**
     * Controls both the visibility and the enabled state of the action button. It defaults to
     * hidden.
     */
    private boolean showClearBtn = false;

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

    public String getDeptNmae() {
        return deptNmae;
    }

    public void setDeptNmae(String deptNmae) {
        this.deptNmae = deptNmae;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener customMsgDialogListener) {
        this.mCustomMsgDialogListener = customMsgDialogListener;
    }

    public CustomPaySuccessDialog(Activity mContext) {
        super(mContext);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_pay_success, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // Uses the standard radius, where the other dialogs here use the 15 variant.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        itemTotalPrice.setText(StringUtils.formatMoneyNoPreWithRegx(totalPrice));
        // An empty button text is replaced by the clear_table_text resource and stored back in
        // btnStr, so a later show keeps that default.
        if (StringUtils.isEmpty(btnStr)) {
            btnStr = mContext.getString(R.string.clear_table_text);
        }
        btnSure.setText(btnStr);
        itemDeptName.setText(deptNmae);

        // INVISIBLE rather than GONE keeps the button's space in the layout, so the dialog size
        // stays the same whether or not it is shown.
        btnSure.setVisibility(
                isShowClearBtn() ? View.VISIBLE : View.INVISIBLE
        );

        // The enabled state follows the same flag as the visibility, so a hidden button is also
        // disabled.
        btnSure.setEnabled(isShowClearBtn());

        // Unlike btnStr, the receive_success fallback is not stored back, so msg stays empty for
        // later shows.
        itemMsg.setText(StringUtils.isEmpty(msg) ? mContext.getString(R.string.receive_success) : msg);
    }

    @OnClick({R.id.iv_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        // When ClickUtil reports a repeated tap on this view, the click is ignored before any
        // listener call or dismiss.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
                break;
            // Cancel notifies onClickCancel before dismissing, so the caller hears about both
            // outcomes.
            case R.id.iv_cancel:
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
