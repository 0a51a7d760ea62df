/*
 * Shows a full-width confirm dialog from dialog_custom_sure_message, with a sure button and two
 * cancel controls, and reports the choice to a CustomMsgDialogListener. Both the title and the
 * message are optional here. Values go in through the setters, onCreateView inflates the layout
 * and binds the view fields through ButterKnife, and setUiBeforShow copies the values into the
 * views and attaches the click handlers. Each handler tells the listener, when one is set, and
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

public class CustomSureMessageDialog extends BaseMatchDialog<CustomSureMessageDialog> {
    @BindView(R.id.item_title)
    TextView       itemTitle;
    @BindView(R.id.item_msg)
    TextView       itemMsg;
    @BindView(R.id.item_cancel)
    TextView       itemCancel;
    @BindView(R.id.item_sure)
    TextView       itemSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView      ivCancel;
    /**
     * Texts default to empty strings and both visibility flags to true. They are copied into the
     * views only inside setUiBeforShow, so the setters must be called before it runs to take
     * effect.
     */
    private String                mTitle                  = "";
    private String                mMsg                    = "";
    private String                mSureText               = "";
    private String                mCancelText             = "";
    private boolean               mShowCancel             =true;
    private boolean               mShowIvCancel           =true;
    /**
     * May stay null; every button then just dismisses without reporting anything.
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

    public CustomSureMessageDialog(Context context) {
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
        // ButterKnife.bind must run before setUiBeforShow, because it fills the six @BindView
        // fields that method writes to.
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_sure_message, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,0.08f);
        // Title and message collapse independently. With mTitle = "" and mMsg = "Saved", itemTitle
        // is GONE and only itemMsg shows; with both empty, only the buttons and the icon remain.
        if (StringUtils.isNotEmpty(mTitle)) {
            itemTitle.setVisibility(View.VISIBLE);
            itemTitle.setText(mTitle);
        } else {
            itemTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(mMsg)) {
            itemMsg.setVisibility(View.VISIBLE);
            itemMsg.setText(mMsg);
        } else {
            itemMsg.setVisibility(View.GONE);
        }
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        // mShowCancel controls only the text cancel button and mShowIvCancel only the icon. With
        // both false, the sure button is the only one of the three left clickable.
        itemCancel.setVisibility(mShowCancel?View.VISIBLE:View.GONE);
        ivCancel.setVisibility(mShowIvCancel?View.VISIBLE:View.GONE);
        // The text button and the icon behave the same: notify onClickCancel when a listener
        // exists, then dismiss.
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
        // The sure button notifies onClickSure before dismiss; without a listener it only closes
        // the dialog.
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
