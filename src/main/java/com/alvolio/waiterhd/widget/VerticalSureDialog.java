/*
 * Shows a confirmation dialog in which the message, the cancel button and the close icon can each
 * be hidden, and whose sure button can take an alternate style. Setters only store fields.
 * onCreateView inflates the layout and binds the views, and setUiBeforShow applies the stored
 * fields and wires the clicks. The sure and cancel buttons notify the listener, if one is set,
 * before dismissing, while the close icon only dismisses.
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
import com.alvolio.waiterhd.util.StringUtils;

/**
 * 描述：确定消息对话框
 */
public class VerticalSureDialog extends BaseMatchDialog<VerticalSureDialog> {
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    /**
     * The close icon is shown or hidden through mShowIvCancel, separately from the cancel text
     * button.
     */
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    private String mMsg      = "";   //对话框消息文字
    private String mSureText = "";   //确定按钮文字
    private String mCancelText = ""; //取消按钮文字
    /**
     * Hides only the cancel text button; the close icon has its own flag.
     */
    private boolean mShowCancel = true;   //是否显示取消按钮
    private boolean mShowIvCancel = true;   //是否显示叉叉图标
    /**
     * Has no getter and is only read in setUiBeforShow.
     */
    private boolean isBgSure = false;   //确定按钮是否换背景和橙色文字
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

    public boolean getShowIvCancel() {
        return mShowIvCancel;
    }

    public void setShowIvCancel(boolean showIvCancel) {
        this.mShowIvCancel = showIvCancel;
    }

    public void setBgSure(boolean bgSure) {
        isBgSure = bgSure;
    }

    public VerticalSureDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_vertical_sure, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,0.08f);
        // When StringUtils.isNotEmpty rejects mMsg, the message view is set GONE so no blank row
        // takes space. For example, setMsg("") leaves only the buttons. Otherwise the text is set
        // and the view is made visible again.
        if (StringUtils.isNotEmpty(mMsg)) {
            itemMsg.setText(mMsg);
            itemMsg.setVisibility(View.VISIBLE);
        }else {
            itemMsg.setVisibility(View.GONE);
        }
        // Applied only when true; with false this method leaves the button's background and text
        // color as they are.
        if (isBgSure) {
            itemSure.setBackgroundResource(R.drawable.bg_logout_top);
            itemSure.setTextColor(mContext.getResources().getColor(R.color.colorF46F24));
        }
        // Setters called after this method runs leave the views unchanged until it runs again.
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);

        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        ivCancel.setVisibility(mShowIvCancel ? View.VISIBLE : View.GONE);
        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener != null)
                    mCustomMsgDialogListener.onClickCancel();
                dismiss();
            }
        });
        // The close icon dismisses without calling the listener, so neither onClickSure nor
        // onClickCancel fires for it.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener != null)
                    mCustomMsgDialogListener.onClickSure();
                // Dismissal follows the callback, so an exception thrown by the listener skips it.
                dismiss();
            }
        });
    }
}
