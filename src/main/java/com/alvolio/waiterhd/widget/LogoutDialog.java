/*
 * Confirm dialog with sure and cancel text buttons and a close icon, built on BaseMatchDialog.
 * Callers first set the button texts, the visibility flags and the listener. onCreateView inflates
 * the layout and binds the views, and setUiBeforShow then copies the texts and flags into those
 * views and wires the clicks. Sure and cancel call the matching listener method and then dismiss,
 * while the close icon only dismisses.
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

public class LogoutDialog extends BaseMatchDialog<LogoutDialog> {


    /**
     * These four fields are filled by ButterKnife.bind in onCreateView through the generated
     * binding, and stay null until then.
     */
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private String mMsg = "";
    private String mSureText = "";
    private String mCancelText = "";
    /**
     * Both flags are read in setUiBeforShow; false hides the cancel text button or the close icon
     * with GONE, so it takes no space.
     */
    private boolean mShowCancel = true;
    private boolean mShowIvCancel = true;

    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener customMsgDialogListener) {
        this.mCustomMsgDialogListener = customMsgDialogListener;
    }

    public LogoutDialog(Context context) {
        super(context);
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

    @Override
    public View onCreateView() {
        widthScale(1);
        View inflate = View.inflate(mContext, R.layout.dialog_logout, null);
        // Binding must come before setUiBeforShow, which uses all four bound fields.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        // Texts and flags are copied only here, so setter calls made after this runs do not reach
        // the views.
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        ivCancel.setVisibility(mShowIvCancel ? View.VISIBLE : View.GONE);
        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    // With no listener set, the button still dismisses.
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without notifying the listener, unlike the cancel text button.
                dismiss();
            }
        });
        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
            }
        });

    }

}
