/*
 * Asks for a head count as text, starting from curentPersonNum, capping entry at 99 and passing
 * the confirmed count to CustomPersonNumDialogListener. A text watcher keeps curentPersonNum in
 * step with each edit. Confirm rejects a count of zero with a warning toast and keeps the dialog
 * open. The cancel icon and the cancel row both call onClickCancel and dismiss. Repeated taps are
 * filtered through ClickUtil.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.alvolio.waiterhd.interfaces.CustomPersonNumDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ToastUtils;

public class CustomPersonNumDialog extends BaseMatchDialog<CustomPersonNumDialog> {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Kept in step with the text box. 0 means no count has been entered, because empty text maps
     * to it.
     */
    private int curentPersonNum = 0;
    private CustomPersonNumDialogListener mCustomPersonNumDialogListener = null;

    public int getCurentPersonNum() {
        return curentPersonNum;
    }

    public void setCurentPersonNum(int curentPersonNum) {
        this.curentPersonNum = curentPersonNum;
    }

    public CustomPersonNumDialog(Activity mContext) {
        super(mContext);
    }

    public CustomPersonNumDialogListener getCustomPersonNumDialogListener() {
        return mCustomPersonNumDialogListener;
    }

    public void setCustomPersonNumDialogListener(CustomPersonNumDialogListener customPersonNumDialogListener) {
        this.mCustomPersonNumDialogListener = customPersonNumDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_person_num, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius_15, QMLayoutConstance.mShadowElevation, 0.08f);

        // The initial text is set before the watcher is added, so seeding the box does not run the
        // cap logic.
        etContent.setText(curentPersonNum + "");
        // Puts the caret at the end. For example, 12 gives "12", so the selection is at 2.
        etContent.setSelection((curentPersonNum + "").length());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();

                if (str.length() > 0) {
                    // Parses the trimmed text. Text that is not a valid int makes Integer.valueOf
                    // throw NumberFormatException.
                    curentPersonNum = Integer.valueOf(str);

                    // Typing 150 gives 150 > 99, so a toast shows, the count becomes 99 and the
                    // text is replaced with "99". That replacement runs this watcher again with
                    // 99, which passes, so it does not loop.
                    if (curentPersonNum > 99) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.max_person_num));
                        curentPersonNum = 99;
                        etContent.setText("99");
                        // 2 is the length of "99", which puts the caret after it.
                        etContent.setSelection(2);
                    }
                } else {
                    // Clearing the box resets the count to 0, which the confirm check then
                    // rejects.
                    curentPersonNum = 0;
                }
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.ll_sure, R.id.ll_cancel})
    public void onViewClicked(View view) {

        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cancel:
            // The icon and the text row share the same cancel path.
            case R.id.ll_cancel:
                if (mCustomPersonNumDialogListener != null) {
                    mCustomPersonNumDialogListener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.ll_sure:
                // The zero check and the callback run only when a listener is set. With no
                // listener, confirm just dismisses.
                if (mCustomPersonNumDialogListener != null) {

                    if (curentPersonNum == 0){
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(),mContext.getString(R.string.please_enter_person_num));
                        // Returns before dismiss, so the dialog stays open for the user to enter a
                        // count.
                        return;
                    }

                    mCustomPersonNumDialogListener.onClickSure(curentPersonNum);
                }
                dismiss();
                break;
        }
    }
}
