/*
 * Shows a dialog, sized with widthScale 0.85, holding an optional image, a title and a close icon.
 * The close icon is its only control; it reports to an optional CustomMsgDialogListener and then
 * dismisses. Title and image resource are plain fields, set before showing and applied to the
 * views in setUiBeforShow. publish can also change the title on a dialog whose views are already
 * bound.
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
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.StringUtils;

import dev.utils.app.ClickUtils;

public class CustomImageTitleTipsDialog extends BaseMatchDialog<CustomImageTitleTipsDialog> {

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_image)
    ImageView ivImage;


    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    /**
     * Zero means no image: setUiBeforShow sets a resource only when this is positive, so otherwise
     * the layout's own image stays.
     */
    private int imageRes = 0;
    private String title = "";

    private boolean showClearBtn = false;

    public boolean isShowClearBtn() {
        return showClearBtn;
    }

    public void setShowClearBtn(boolean showClearBtn) {
        this.showClearBtn = showClearBtn;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CustomImageTitleTipsDialog(Activity activity) {
        super(activity);
    }

    public void publish(String title) {
        this.title = title;
        // Before onCreateView has bound the views, itemTitle is null, so only the field is stored
        // and setUiBeforShow applies it later.
        if (itemTitle!=null) {
            itemTitle.setText(StringUtils.getStringText(title));
        }
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener customMsgDialogListener) {
        this.mCustomMsgDialogListener = customMsgDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_image_title_tips, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemTitle.setText(StringUtils.getStringText(title));
        if (imageRes>0) {
            ivImage.setImageResource(imageRes);
        }
        // The close icon is made visible on every showing, whatever the layout declares.
        ivCancel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_cancel})
    public void onViewClicked(View view) {
        //  异下三连 防暴力连续点
        if (ClickUtils.get(this).isFastDoubleClick(view.getId(), 800L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cancel:
                if (mCustomMsgDialogListener!=null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                // The listener is told first, and the dialog closes even when no listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }
}
