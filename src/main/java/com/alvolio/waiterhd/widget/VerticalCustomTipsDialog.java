/*
 * Shows a message with a sure button and an optional cancel button. Callers set the text, the
 * cancel visibility and a listener through setters, which only store fields. onCreateView inflates
 * the layout and binds the views, and setUiBeforShow then copies the stored fields onto those
 * views and wires the clicks. Each button first notifies the listener, if one is set, and then
 * dismisses the dialog.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;

/**
 * 描述：自定义消息对话框
 */
public class VerticalCustomTipsDialog extends BaseMatchDialog<VerticalCustomTipsDialog> {
    /**
     * ButterKnife.bind in onCreateView fills these fields, so these views are null until that has
     * run.
     */
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_line)
    View     itemLine;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    private String mMsg      = "";   //对话框消息文字
    private String mSureText = "";   //确定按钮文字
    private String mCancelText = ""; //取消按钮文字
    /**
     * Drives both the cancel button and the divider line, which are hidden or shown together.
     */
    private boolean mShowCancel = true;   //是否显示取消按钮
    /**
     * Optional; when null the buttons still dismiss the dialog but notify nobody.
     */
    private CustomMsgDialogListener mCustomMsgDialogListener = null;   //自定义消息对话的回调

    //get和set
    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener customMsgDialogListener) {
        mCustomMsgDialogListener = customMsgDialogListener;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getSureText() {
        return mSureText;
    }

    public void setSureText(String sureText) {
        mSureText = sureText;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public void setCancelText(String cancelText) {
        mCancelText = cancelText;
    }

    public boolean getShowCancel() {
        return mShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.mShowCancel = showCancel;
    }

    public VerticalCustomTipsDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_vertical_custom_tips, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Radius and elevation come from shared constants; 0.08f is the shadow alpha passed to
        // QMUI.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,0.08f);
        // Setters called after this method runs leave the views unchanged until it runs again.
        itemMsg.setText(mMsg);
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        // GONE rather than INVISIBLE, so the hidden cancel button and line take no space in the
        // row.
        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        itemLine.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener != null)
                    mCustomMsgDialogListener.onClickCancel();
                // Dismissal follows the callback, so an exception thrown by the listener skips it.
                dismiss();
            }
        });
        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener != null)
                    mCustomMsgDialogListener.onClickSure();
                dismiss();
            }
        });
    }
}
