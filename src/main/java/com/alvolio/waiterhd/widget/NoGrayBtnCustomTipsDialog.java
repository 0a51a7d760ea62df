/*
 * Builds a full-width message dialog with a text, a confirm button, an optional cancel button with
 * its divider line, and an optional close icon. Callers fill plain fields through the setters,
 * none of which touch a view. The values reach the screen only when setUiBeforShow copies them
 * into the views that ButterKnife bound in onCreateView. Confirm and cancel report to the optional
 * CustomMsgDialogListener and then dismiss; the close icon dismisses without a callback.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;

/**
 * describe：自定义提示弹框
 */
public class NoGrayBtnCustomTipsDialog extends BaseMatchDialog<NoGrayBtnCustomTipsDialog> {

    /**
     * These fields stay null until ButterKnife.bind in onCreateView fills them through
     * NoGrayBtnCustomTipsDialog_ViewBinding, so nothing may read them before that.
     */
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_line)
    View itemLine;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Defaults used when a caller never sets them: empty texts, and both the cancel text and the
     * close icon shown.
     */
    private String mMsg = "";
    private String mSureText = "";
    private String mCancelText = "";
    private boolean mShowCancel = true;
    private boolean mShowIvCancel = true;
    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public NoGrayBtnCustomTipsDialog(Context context) {
        super(context);
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getSureText() {
        return mSureText;
    }

    public void setSureText(String mSureText) {
        this.mSureText = mSureText;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public void setCancelText(String mCancelText) {
        this.mCancelText = mCancelText;
    }

    public boolean getShowCancel() {
        return mShowCancel;
    }

    public void setShowCancel(boolean mShowCancel) {
        this.mShowCancel = mShowCancel;
    }

    public boolean getShowIvCancel() {
        return mShowIvCancel;
    }

    public void setShowIvCancel(boolean mShowIvCancel) {
        this.mShowIvCancel = mShowIvCancel;
    }

    /**
     * Inflates the layout and binds the annotated fields to it. The bind must come before
     * setUiBeforShow, which dereferences every one of those fields.
     */
    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_tips_no_gray_btn, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Listeners are installed here on each setup. Each click reads mCustomMsgDialogListener when
     * it happens, so a listener set after this runs is still used. Turning off mShowCancel hides
     * both the cancel text and its divider line.
     */
    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, 0.08f);
        itemMsg.setText(mMsg);
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        itemLine.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        ivCancel.setVisibility(mShowIvCancel ? View.VISIBLE : View.GONE);

        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCustomMsgDialogListener) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });

        // The close icon only dismisses; unlike the cancel text, it does not call onClickCancel.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCustomMsgDialogListener) {
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
            }
        });
    }
}
