/*
 * Shows a full-width dialog with two choices that exclude each other, or only the right one when
 * no left label is set, and reports the pick to a listener. Callers set the left and right labels
 * and the listener before showing. setUiBeforShow then copies the labels into the views bound in
 * onCreateView and wires the checkboxes so that checking one unchecks the other. The shared flag
 * isSelectLeft holds the current choice and is passed to onClickSure when the confirm button is
 * pressed. Cancel calls onClickCancel instead, and both paths dismiss the dialog.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomBtnDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;

public class CustomBtnDialog extends BaseMatchDialog<CustomBtnDialog> {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.btn_left)
    CheckBox btnLeft;
    @BindView(R.id.btn_right)
    CheckBox btnRight;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    /**
     * Label for the left choice; an empty value makes setUiBeforShow hide the left checkbox and
     * lock the choice to the right one.
     */
    private String left = "";
    private String right = "";
    //用来判断选择的那个按钮
    boolean isSelectLeft = true;

    /**
     * Optional; each click path checks it for null, so the dialog still dismisses when no listener
     * is set.
     */
    private CustomBtnDialogListener mCustomBtnDialogListener = null;


    public CustomBtnDialog(Activity context) {
        super(context);
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public CustomBtnDialogListener getCustomBtnDialogListener() {
        return mCustomBtnDialogListener;
    }

    public void setCustomBtnDialogListener(CustomBtnDialogListener customBtnDialogListener) {
        mCustomBtnDialogListener = customBtnDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);

        // ButterKnife.bind must run here, before setUiBeforShow touches any bound view, or those
        // fields are still null.
        View inflate = View.inflate(mContext, R.layout.dialog_custom_btn, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Applies the shared corner radius and shadow elevation, with 0.08f as the shadow alpha
        // argument of QMUI's setRadiusAndShadow.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        btnRight.setText(right);

        // With a left label both checkboxes stay clickable, and the two listeners below keep
        // exactly one of them checked.
        if(StringUtils.isNotEmpty(left)) {
            btnLeft.setText(left);
            btnLeft.setVisibility(View.VISIBLE);

            btnLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking left clears right, and unchecking left checks right. The right
                    // box's listener then sets left to the value it already holds, so no further
                    // change event fires and the loop stops.
                    if(isChecked) {
                        isSelectLeft = true;
                        btnRight.setChecked(false);
                    } else {
                        isSelectLeft = false;
                        btnRight.setChecked(true);
                    }

                }
            });

            btnRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Right's listener never sets isSelectLeft itself. For example, checking
                        // right calls btnLeft.setChecked(false), and left's listener then sets
                        // isSelectLeft to false.
                        btnLeft.setChecked(!isChecked);
                }
            });
        } else {
            // Without a left label the choice is fixed: right is checked and not clickable, and no
            // listeners are attached, so onClickSure always receives false.
            isSelectLeft = false;
            btnLeft.setVisibility(View.GONE);
            btnRight.setChecked(true);
            btnRight.setClickable(false);
        }
    }





    /**
     * Pushes isSelectLeft onto both checkboxes so that one box shows as checked and the other does
     * not.
     */
    private void chanBg() {
        btnLeft.setChecked(isSelectLeft);
        btnRight.setChecked(!isSelectLeft);
    }


    @OnClick({R.id.iv_cancel,  R.id.btn_sure, R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil reports as a double click are dropped before any listener call or
        // dismiss.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.iv_cancel:
                if(mCustomBtnDialogListener != null) {
                    mCustomBtnDialogListener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.btn_sure:
                if(mCustomBtnDialogListener != null) {
                    mCustomBtnDialogListener.onClickSure(isSelectLeft);
                }
                dismiss();
                break;
            // btn_left and btn_right also arrive here but do nothing; their selection is handled
            // by the checked-change listeners.
            default:
                break;
        }
    }
}
