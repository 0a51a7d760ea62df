/*
 * Asks for a table number in an edit field and hands it to a CustomTableNumDialogListener.
 * setCurentTableNum supplies the starting text. setUiBeforShow puts that text into etContent with
 * the cursor at its end, keeps curentTableNum in step with every edit and installs a key listener
 * for letters and digits. onViewClicked, attached by the matching binding class to the icon, the
 * cancel row and the sure row, closes the dialog on cancel and passes only a non-empty number on
 * sure.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomTableNumDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

public class CustomTableNumDialog extends BaseMatchDialog<CustomTableNumDialog> {
    @BindView(R.id.et_content)
    EditText         etContent;
    @BindView(R.id.iv_cancel)
    ImageView        ivCancel;
    @BindView(R.id.item_cancel)
    TextView         itemCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout     llCancel;
    @BindView(R.id.item_sure)
    TextView         itemSure;
    @BindView(R.id.ll_sure)
    LinearLayout     llSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    /**
     * Holds the latest text of etContent, updated by the TextWatcher after each change; this is
     * the value onClickSure receives.
     */
    private String                     curentTableNum             = "";
    private CustomTableNumDialogListener mCustomTableNumDialogListener   = null;
    //只允许输入数字和字母
    private DigitsKeyListener strNumDig = new DigitsKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            char[] numberChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            return numberChars;
        }

        // Returning TYPE_CLASS_TEXT makes the field show a text keyboard. A DigitsKeyListener
        // otherwise reports a number input type, and setKeyListener applies the listener's input
        // type to the field.
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT;
        }
    };

    public String getCurentTableNum() {
        return curentTableNum;
    }

    public void setCurentTableNum(String curentTableNum) {
        this.curentTableNum = curentTableNum;
    }

    public CustomTableNumDialog(Activity context) {
        super(context);
    }

    public CustomTableNumDialogListener getCustomTableNumDialogListener() {
        return mCustomTableNumDialogListener;
    }

    public void setCustomTableNumDialogListener(CustomTableNumDialogListener mCustomTableNumDialogListener) {
        this.mCustomTableNumDialogListener = mCustomTableNumDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_table_num, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius_15, QMLayoutConstance.mShadowElevation, 0.08f);
        etContent.setText(curentTableNum);
        // curentTableNum must not be null here, since its length places the cursor. For "A12" the
        // cursor lands at index 3, after the last character.
        etContent.setSelection(curentTableNum.length());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                curentTableNum = editable.toString();
            }
        });
        etContent.setKeyListener(strNumDig);
    }

    @OnClick({R.id.iv_cancel, R.id.ll_cancel, R.id.ll_sure})
    public void onViewClicked(View view) {
        // A repeat click reported by ClickUtil is dropped before any branch runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            // Both cancel views share one branch: notify onClickCancel when a listener is set,
            // then dismiss.
            case R.id.iv_cancel:
            case R.id.ll_cancel:
                if (mCustomTableNumDialogListener != null) mCustomTableNumDialogListener.onClickCancel();
                dismiss();
                break;
            case R.id.ll_sure:
                // The empty check runs only when a listener is set. With "" a warning toast
                // appears and the return keeps the dialog open; with no listener, the sure row
                // simply dismisses.
                if (mCustomTableNumDialogListener != null) {
                    if (StringUtils.isEmpty(curentTableNum)) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.please_enter_table_num));
                        return;
                    }
                    mCustomTableNumDialogListener.onClickSure(curentTableNum);
                }
                dismiss();
                break;
        }
    }




}
