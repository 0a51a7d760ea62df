/*
 * Dialog for entering an email address with an optional "make default" checkbox. The email field
 * mirrors the trimmed text of the edit box through a TextWatcher. Confirm hands the address and
 * the checkbox state to a listener. On show, preset values fill the UI before the listeners are
 * attached, then the saved default address is fetched from the server and may replace the text and
 * tick the box. Ticking or unticking with a non-empty address sends the default flag back to the
 * server. Both requests are skipped unless SPUtil holds a token and a current dept.
 */
package com.alvolio.waiterhd.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DefaultEmail;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomEamilDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     Title: 发送邮箱
 *
 * </pre>
 */
public class CustomSendEmailDialog extends BaseMatchDialog<CustomSendEmailDialog> {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    /**
     * Kept for the toasts shown from network callbacks.
     */
    private Activity mActivity;

    /**
     * Filled by the caller, by typing or by the server. Confirm is refused while it is empty.
     */
    private String email = "";
    /**
     * Applied to the checkbox on show, then flipped on each checkbox click in onViewClicked so it
     * stays in step with the box.
     */
    private boolean isChecked = false;

    private CustomEamilDialogListener mCustomEamilDialogListener = null;


    public CustomSendEmailDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Only read in setUiBeforShow, so it must be set before the dialog is shown to prefill the
     * text box.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public CustomEamilDialogListener getCustomEamilDialogListener() {
        return mCustomEamilDialogListener;
    }

    public void setCustomEamilDialogListener(CustomEamilDialogListener customEamilDialogListener) {
        this.mCustomEamilDialogListener = customEamilDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_send_email, null);
        // Binding fills the @BindView fields and the click handler. It must run before
        // setUiBeforShow touches those views.
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        // Prefill happens before initEtSearch attaches the listeners, so this setText and the
        // setChecked below do not trigger setDefaultEmail.
        if (StringUtils.isNotEmpty(email)) {
            etContent.setText(email);
            // Puts the cursor after the prefilled text.
            etContent.setSelection(email.length());
        }
        itemChecked.setChecked(isChecked);
        initEtSearch();
        // Asynchronous: a later server result can overwrite the prefilled address and checkbox.
        getDefaultEmail();
    }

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
                // Trimming means a text of only spaces counts as empty for confirm and for the
                // default update.
                email = s.toString().trim();
            }
        });
        itemChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no address there is nothing to store, so the box toggles locally but no
                // request is sent.
                if (StringUtils.isEmpty(email)) {
                    return;
                }
                // Also fires when getDefaultEmail ticks the box from code, which sends the loaded
                // address back with isdefault "1".
                setDefaultEmail(isChecked);
            }
        });

    }


    /**
     * A click on item_checked reaches this handler as well as the check-change listener set in
     * initEtSearch.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.item_checked, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The dialog stays open with a warning toast until an address is entered.
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.input_email));
                    return;
                }
                if (null != mCustomEamilDialogListener) {
                    // Passes the CheckBox's own state, not the isChecked field.
                    mCustomEamilDialogListener.onClickSure(email, itemChecked.isChecked());
                }
                dismiss();
                break;
            case R.id.item_checked:
                // While ticked, the text box is disabled, so the default address can only be
                // edited after unticking.
                isChecked = !isChecked;
                etContent.setEnabled(!isChecked);
                break;
        }
    }

    /*获取默认邮箱*/
    @SuppressLint("CheckResult")
    private void getDefaultEmail() {
        // Without a token or a current dept, no request is made and the prefilled values stay.
        if (SPUtil.getToken() == null) {
            return;
        }
        if (SPUtil.getCurentDept() == null) {
            return;
        }
        final Map<String, String> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DefaultEmail>() {
            @Override
            public Observable<BaseObj<DefaultEmail>> selectM(ApiService apiService) {
                return apiService.getDefaultEmail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DefaultEmail>>() {
            @Override
            public void onNextSuccess(BaseObj<DefaultEmail> mTBaseObj) {
                // Code 1 is success. Any other code shows the server's message as a failure toast.
                if (mTBaseObj.getCode() == 1) {
                    if (mTBaseObj.getData() != null) {
                        DefaultEmail defaultEmail = mTBaseObj.getData();
                        email = StringUtils.getStringText(defaultEmail.getMail());
                        if (StringUtils.isNotEmpty(email)) {
                            // This setText runs the TextWatcher, which stores the trimmed text in
                            // email again.
                            etContent.setText(email);
                            // A default flag of "1" ticks the box and locks the text box, matching
                            // the "1"/"0" encoding sent by setDefaultEmail.
                            if (StringUtils.getStringText(defaultEmail.getIsdefault()).equals("1")) {
                                isChecked = true;
                                itemChecked.setChecked(isChecked);
                                etContent.setEnabled(!isChecked);
                            }
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, mTBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e("ActivityThread", e.toString());
                onComplete();
                // A network failure is reported with a timeout toast, and the fields are left
                // unchanged.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void setDefaultEmail(boolean isChecked) {
        if (SPUtil.getToken() == null) {
            return;
        }
        if (SPUtil.getCurentDept() == null) {
            return;
        }
        final Map<String, String> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        // Flag encoding: true becomes "1" and false becomes "0".
        request.put("isdefault", isChecked ? "1" : "0");
        // Sends the current trimmed address held in email.
        request.put("mail", email);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.setDefaultEmail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> mTBaseObj) {
                // Success is silent. Only a non-1 code is shown to the user.
                if (mTBaseObj.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, mTBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e("ActivityThread", e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
