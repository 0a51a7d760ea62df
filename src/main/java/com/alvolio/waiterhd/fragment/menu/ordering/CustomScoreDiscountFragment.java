/*
 * Lets the user enter a whole number of points to redeem against the order, checks it against the
 * available total, the allowed maximum and the points-per-unit step, then posts it on EventBus and
 * closes the right-hand sheet. onCreateView reads the current, total and maximum points, the step
 * and a maximum rate from the arguments before calling the base class, then binds the views. A
 * text watcher keeps curentScore in step with the field, with -1 meaning the field is empty. A
 * confirm that fails a check shows a toast or a dialog and returns without posting, and the dialog
 * clears the field. Cancel and a passing confirm both post under event code 11043.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分折扣FRAGMENT
 */
@Route(path = "/custom/score/discount/fragment")
public class CustomScoreDiscountFragment extends BaseVcFragment {

    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView.
     */
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    /**
     * Set in initTitle and used to close the sheet and as the dialog's context.
     */
    private MainActivity mActivity;

    Unbinder unbinder;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;
    @BindView(R.id.total_score)
    TextView itemTotalScore;
    @BindView(R.id.score_tips)
    TextView scoreTips;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    /**
     * Points entered. The value -1 means nothing is entered, and confirm rejects it with a toast.
     */
    private int curentScore = 0;
    /**
     * First bound checked on confirm.
     */
    private int totalScore = 0;
    /**
     * Second bound, checked only after the total check passes.
     */
    private int maxScore = 0;
    /**
     * The arguments replace the 100 default. If a bundle lacks the "oneChange" key, getInt gives
     * 0, which skips the multiple check and shows "0 Points = 1 RM".
     */
    private int oneScoreChange = 100; //多少积分=1元
    /**
     * Used only in the tips text.
     */
    private float maxRate = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_score_discount;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.score_discount));
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();
        initData();
    }

    private void initData() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text is parsed as a decimal int. Empty text sets -1, so clearing the
                // field also clears the value confirm would send.
                String scoreStr = editable.toString().trim();
                if (StringUtils.isNotEmpty(scoreStr)) {
                    curentScore = Integer.valueOf(scoreStr);
                } else {
                    curentScore = -1;
                }
            }
        });

        // The watcher is attached before this setText, so it runs through it. A negative argument
        // such as -1 leaves the field empty, and the watcher then sets curentScore to -1.
        if (curentScore >= 0) {//已经存在折扣积分
            etContent.setText(curentScore + "");
            etContent.setSelection((curentScore + "").length());
        } else {
            etContent.setText("");
        }

        // Fills the total and maximum points into the total_score_model format.
        itemTotalScore.setText(String.format(mContext.getString(R.string.total_score_model), totalScore, maxScore));
        String strTips = "";
        String scoreUnit = "";
        // The tips text is the fixed unit line, a newline, then tips_score_model filled with
        // maxRate as a string. For example, 100 and 0.5f give "100 Points = 1 RM", a line break,
        // and the template with "0.5".
        scoreUnit = String.format("%d Points = 1 RM", oneScoreChange);
        strTips += scoreUnit;
        strTips += "\n";
        strTips += String.format(mContext.getString(R.string.tips_score_model), maxRate + "");
        scoreTips.setText(strTips);
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView. Missing int keys read as 0, so a bundle
        // without "curentScore" shows 0 in the field instead of leaving it empty.
        Bundle bundle = getArguments();
        if (null != bundle) {
            curentScore = bundle.getInt("curentScore");
            totalScore = bundle.getInt("totalScore");
            maxScore = bundle.getInt("maxScore");
            oneScoreChange = bundle.getInt("oneChange");
            maxRate = bundle.getFloat("maxRate");
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * 提示框
     *
     * @param msg
     */
    private void showDialog(String msg) {
        // The dialog has only a sure button and cannot be dismissed by touching outside it. Both
        // callbacks hide the keyboard and clear the field, which through the watcher sets
        // curentScore to -1, so the user must enter a value again. The null check covers a dialog
        // answered after unbind has cleared etContent.
        CustomTipsDialog tipsDialog = new CustomTipsDialog(mActivity);
        tipsDialog.setSureText(getString(R.string.sure));
        tipsDialog.setMsg(msg);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setShowCancel(false);
        tipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                KeyboardUtils.hideSoftInput(mActivity);
                if (null != etContent) {
                    etContent.setText("");
                }
            }

            @Override
            public void onClickCancel() {
                KeyboardUtils.hideSoftInput(mActivity);
                if (null != etContent) {
                    etContent.setText("");
                }
            }
        });
        tipsDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_cancel, R.id.item_confirm})
    public void onViewClicked(View view) {
        // 快速点击取消
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.item_cancel:
                // Cancel posts -1, the same marker used for an empty field, under the same event
                // code as confirm.
                bundle = new Bundle();
                bundle.putInt("curentScore", -1);
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11043, bundle));
                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_confirm:
                // The checks run in a fixed order, and only the first failing one is reported.
                // With total 500, max 300 and step 100, an entry of 600 fails the total check, 400
                // fails the max check, and 250 fails the step check.
                if (curentScore == -1) {
                    ToastUtils.showTipsWarning(mContext.getString(R.string.input_discount_score));
                    return;
                }
                // The adjusted value stored in curentScore here, and in the two checks below,
                // lasts only until the dialog's button clears the field and resets it to -1.
                if (curentScore > totalScore) {
                    curentScore = totalScore;
                    showDialog(getString(R.string.no_more_than_totalscore));
                    return;
                }
                if (curentScore > maxScore) {
                    curentScore = maxScore;
                    showDialog(getString(R.string.no_more_than_maxscore));
                    return;
                }
                if (oneScoreChange > 0 && curentScore % oneScoreChange != 0) {
                    // Integer division rounds down to a multiple of the step: with step 100, 250
                    // becomes 200.
                    curentScore = (curentScore / oneScoreChange) * oneScoreChange;
                    showDialog(getString(R.string.input_discount_score_by_onescorechange));
                    return;
                }
                // Only curentScore is sent, and it passed every check: it is at least 0, at most
                // both limits, and a multiple of the step when the step is positive.
                bundle = new Bundle();
                bundle.putInt("curentScore", curentScore);
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11043, bundle));
                mActivity.hideRightFragmentSheet();
                break;
        }
    }
}
