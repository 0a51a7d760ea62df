/*
 * Shows a full-width dialog where the user enters a phone verification code. setUiBeforShow puts
 * the phone number into the hint. A click on the send text tells the PhoneCodeListener to send and
 * starts a 60-second countdown that disables that text. Confirm passes the typed code to the
 * listener and closes. All clicks go through onViewClicked, which the binding class wires up and
 * which first drops clicks that ClickUtil reports as repeats.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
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
import com.alvolio.waiterhd.interfaces.PhoneCodeListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * describe：手机验证码弹框
 */
public class PhoneCodeDialog extends BaseMatchDialog<PhoneCodeDialog> {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_hint)
    TextView itemHint;
    @BindView(R.id.item_send)
    TextView itemSend;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;

    /**
     * Substituted into the phone_code_tip format in setUiBeforShow, so it must be set before that
     * runs to appear in the hint.
     */
    private String phone = "";
    private PhoneCodeListener mCustomTableNumDialogListener = null;

    public PhoneCodeDialog(Activity ctx) {
        super(ctx);
    }

    public void setDialogListener(PhoneCodeListener listener) {
        this.mCustomTableNumDialogListener = listener;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_phone_code, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius_15,
                QMLayoutConstance.mShadowElevation, 0.08f);
        // Each setup resets the send text and refills the hint with the current phone.
        itemSend.setText(mContext.getString(R.string.get_code));
        itemHint.setText(String.format(mContext.getString(R.string.phone_code_tip),  phone));
    }

    @OnClick({R.id.ll_cancel, R.id.ll_sure, R.id.item_send, R.id.iv_cancel})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            // The listener is told before the countdown starts, and start() runs even when no
            // listener is set.
            case R.id.item_send:
                if (null != mCustomTableNumDialogListener) {
                    mCustomTableNumDialogListener.onClickSend();
                }
                start();
                break;
            // The close icon and the cancel area share one path, so both call onClickCancel before
            // dismissing.
            case R.id.iv_cancel:
            case R.id.ll_cancel:
                if (null != mCustomTableNumDialogListener) {
                    mCustomTableNumDialogListener.onClickCancel();
                }
                dismiss();
                break;
            // With no listener, the dialog closes without checking the field. With a listener, an
            // empty code shows a warning toast and returns early, which leaves the dialog open so
            // the user can type the code. Otherwise the code goes to onClickSure and the dialog
            // closes.
            case R.id.ll_sure:
                if (null != mCustomTableNumDialogListener) {
                    String phoneCode = etContent.getText().toString();
                    if (StringUtils.isEmpty(phoneCode)) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.please_enter_phone_code));
                        return;
                    }
                    mCustomTableNumDialogListener.onClickSure(phoneCode);
                }
                dismiss();
                break;
        }
    }

    /**
     * 倒计时
     */
    private void start() {
        // Disables the send text, then emits 0 to 59 on the main thread, the first value at once
        // and the rest one second apart. Each tick shows 59 minus the value, so the label runs
        // 59s, 58s, down to 0s. After the last tick completes, the text is re-enabled with the
        // get_code_again label. The null checks cover ticks that arrive after unbind has cleared
        // itemSend.
        itemSend.setEnabled(false);
        Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long times) throws Exception {
                        if (itemSend != null) {
                            itemSend.setText((59 - times) + "s");
                        }
                    }
                }).
                doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (itemSend != null) {
                            itemSend.setEnabled(true);
                            itemSend.setText(mContext.getString(R.string.get_code_again));
                        }
                    }
                }).
                subscribe();
    }
}
