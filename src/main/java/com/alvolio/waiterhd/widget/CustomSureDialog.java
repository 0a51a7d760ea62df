/*
 * Shows a full-width confirm dialog with a title, an optional message, a sure button and two
 * cancel controls, and reports the choice to a CustomMsgDialogListener. Callers set the texts, the
 * two visibility flags and the listener through the setters. onCreateView inflates
 * dialog_custom_sure and binds the view fields. setUiBeforShow then copies the stored values into
 * those views and wires the clicks. Each click first notifies the listener, when one is set, and
 * then dismisses the dialog.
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

public class CustomSureDialog extends BaseMatchDialog<CustomSureDialog> {
    @BindView(R.id.item_cancel)
    TextView       itemCancel;
    @BindView(R.id.item_sure)
    TextView       itemSure;
    @BindView(R.id.item_title)
    TextView       itemTitle;
    @BindView(R.id.item_msg)
    TextView       itemMsg;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView      ivCancel;
    /**
     * Texts default to empty strings and both visibility flags to true. These values reach the
     * views only when setUiBeforShow runs, so set them before that step; a later setter call
     * changes nothing on screen until it runs again.
     */
    private String                mTitle                  = "";
    private String                mMsg                    = "";
    private String                mSureText               = "";
    private String                mCancelText             = "";
    private boolean               mShowCancel             =true;
    private boolean               mShowIvCancel           =true;
    /**
     * Optional: when it is null the buttons still close the dialog, but no one is told which
     * button was pressed.
     */
    private CustomMsgDialogListener mCustomMsgDialogListener  = null;

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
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

    public CustomSureDialog(Context context) {
        super(context);
    }

    public boolean getShowIvCancel() {
        return mShowIvCancel;
    }

    public void setShowIvCancel(boolean mShowIvCancel) {
        this.mShowIvCancel = mShowIvCancel;
    }

    @Override
    public View onCreateView() {
        // The view fields are still null at this point; ButterKnife.bind fills every @BindView
        // field from the inflated layout, and setUiBeforShow relies on that having happened first.
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_sure, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,0.08f);
        // The title is set as given, even when it is empty; only the message collapses. With mMsg
        // = "", itemMsg becomes GONE and takes no space, while any non-empty text makes it VISIBLE
        // with that text.
        itemTitle.setText(mTitle);
        if (StringUtils.isNotEmpty(mMsg)) {
            itemMsg.setVisibility(View.VISIBLE);
            itemMsg.setText(mMsg);
        } else {
            itemMsg.setVisibility(View.GONE);
        }
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        // The two flags are independent: mShowCancel hides only the text button and mShowIvCancel
        // only the icon. Setting both to false leaves the sure button as the only one of the three
        // that can be clicked.
        itemCancel.setVisibility(mShowCancel?View.VISIBLE:View.GONE);
        ivCancel.setVisibility(mShowIvCancel?View.VISIBLE:View.GONE);
        // Both cancel controls report onClickCancel, and the listener is called before dismiss, so
        // it runs before the dialog is closed.
        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener!=null)
                    mCustomMsgDialogListener.onClickCancel();
                dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener!=null)
                    mCustomMsgDialogListener.onClickCancel();
                dismiss();
            }
        });

        // The sure button reports onClickSure with no value, and dismiss follows whether or not a
        // listener is set.
        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomMsgDialogListener!=null)
                    mCustomMsgDialogListener.onClickSure();
                dismiss();
            }
        });


    }



}
