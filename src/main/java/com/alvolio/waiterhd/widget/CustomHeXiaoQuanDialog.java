/*
 * Shows a full-width dialog where a code is typed in, then confirmed, cancelled or handed off
 * through a QR icon, with each choice reported to an optional CustomHeQuanDialogListener.
 * onCreateView inflates and binds the layout. setUiBeforShow styles the card and attaches the text
 * watcher, which from then on keeps the code field equal to the trimmed text. onViewClicked reads
 * that field, so confirming uses whatever the watcher last stored.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomHeQuanDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

public class CustomHeXiaoQuanDialog extends BaseMatchDialog<CustomHeXiaoQuanDialog> {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Starts empty, so confirming before any input shows the tip instead of calling the listener.
     */
    private String code = "";
    private CustomHeQuanDialogListener mCustomHeQuanDialogListener = null;
    public CustomHeXiaoQuanDialog(Activity activity) {
        super(activity);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        // Needs the views bound first, since etContent is only set by ButterKnife.bind in
        // onCreateView. Once the watcher is attached, writing the text fires it and stores the
        // trimmed text back into code. The cursor is then moved to the end of the new text.
        etContent.setText(code);
        etContent.setSelection(code.length());
    }

    public CustomHeQuanDialogListener getCustomHeQuanDialogListener() {
        return mCustomHeQuanDialogListener;
    }

    public void setCustomHeQuanDialogListener(CustomHeQuanDialogListener customMsgDialogListener) {
        this.mCustomHeQuanDialogListener = customMsgDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_hexiaoquan, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        initEtSearch();
    }

    /**
     * 初始化输入
     */
    private void initEtSearch() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so "  ab " is stored as "ab".
                code = s.toString().trim();
            }
        });
    }

    @OnClick({R.id.iv_qrcode, R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // A click that ClickUtil reports as a repeat is ignored before any branch runs.
        if(ClickUtil.getInstance().isDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                // Empty code shows a tip and returns without dismissing, leaving the dialog open
                // for input.
                if(StringUtils.isEmpty(code)){
                    ToastUtils.showTipsInfo(mContext,"请输入优惠券");
                    return;
                }
                if(mCustomHeQuanDialogListener!=null){
                    mCustomHeQuanDialogListener.onClickSure(code);
                }
                dismiss();
                break;
            case R.id.iv_cancel:
                if(mCustomHeQuanDialogListener!=null){
                    mCustomHeQuanDialogListener.onClickCancel();
                }
                dismiss();
                break;
            // Unlike the other two branches this one does not dismiss, so the dialog stays open
            // after the listener is told.
            case R.id.iv_qrcode:
                if(mCustomHeQuanDialogListener!=null){
                    mCustomHeQuanDialogListener.onClickQrCode();
                }
                break;
        }
    }
}
