/*
 * Shows a confirm-style tips dialog with a message, a sure button and optional cancel controls.
 * Callers set text, visibility flags and listener through the setters before showing. onCreateView
 * inflates dialog_custom_tips and binds the annotated fields, then setUiBeforShow copies the
 * stored values into those views and wires the clicks. Every button reports to the listener, if
 * one is set, and then dismisses the dialog.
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

public class CustomTipsDialog extends BaseMatchDialog<CustomTipsDialog> {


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
     * Text and flags live here and reach the views only in setUiBeforShow, so a setter changes the
     * screen when that method next runs; the empty defaults leave labels blank.
     */
    private String mMsg = "";
    private String mSureText = "";
    private String mCancelText = "";
    private boolean mShowCancel = true;
    private boolean mShowIvCancel = true;

    /**
     * Optional; while null, the buttons still dismiss the dialog but report nothing.
     */
    private CustomMsgDialogListener mCustomMsgDialogListener = null;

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

    public void setShowCancel(boolean showCancel) {
        this.mShowCancel = showCancel;
    }

    public boolean getShowIvCancel() {
        return mShowIvCancel;
    }

    public void setShowIvCancel(boolean showIvCancel) {
        this.mShowIvCancel = showIvCancel;
    }

    public CustomTipsDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

        widthScale(1.0f);

        View inflate = View.inflate(mContext, R.layout.dialog_custom_tips, null);
        // Binding must come before setUiBeforShow, which uses every annotated field; without it
        // those fields stay null.
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // Corner radius and elevation come from shared QMLayoutConstance values, with 0.08f as the
        // shadow alpha.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        itemMsg.setText(mMsg);

        itemSure.setText(mSureText);

        itemCancel.setText(mCancelText);

        // Hiding cancel also hides the divider itemLine, so a sure-only dialog shows no stray
        // separator; GONE takes both out of the layout.
        if (mShowCancel) {
            itemCancel.setVisibility(View.VISIBLE);
            itemLine.setVisibility(View.VISIBLE);
        } else {
            itemCancel.setVisibility(View.GONE);
            itemLine.setVisibility(View.GONE);
        }

        // The close icon is toggled apart from the text cancel button, so a dialog can keep one
        // and hide the other.
        if (mShowIvCancel) {
            ivCancel.setVisibility(View.VISIBLE);
        }else {
            ivCancel.setVisibility(View.GONE);
        }

        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mCustomMsgDialogListener) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });
        // The icon reports the same onClickCancel as the text button, so the listener cannot tell
        // which was tapped.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mCustomMsgDialogListener) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });

        // Each handler calls the listener before dismiss, so the callback runs while the dialog is
        // still up.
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
