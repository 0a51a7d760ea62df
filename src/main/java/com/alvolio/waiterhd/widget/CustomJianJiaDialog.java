/*
 * Shows a full-width dialog where a money reduction is entered and one reason is picked from tags
 * loaded from the stored dictionary. Both are then reported to an optional
 * CustomJianJiaDialogListener. Callers set maxReduce, and optionally curentReduce and reason,
 * before showing. setUiBeforShow then attaches a watcher that caps the typed amount at maxReduce,
 * fills in the starting amount and builds the tag list. The tag adapter and the tag click listener
 * share positionArray as the one selected index, and confirm reads that index and the field text
 * for its callback.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomJianJiaDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomJianJiaDialog extends BaseMatchDialog<CustomJianJiaDialog> {

    @BindView(R.id.iv_bianji)
    ImageView ivBianji;
    @BindView(R.id.et_content)
    InputFromEndDecimalEditText etContent;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    private CustomJianJiaDialogListener mCustomJianJiaDialogListener = null;
    /**
     * A one-element array, so the anonymous adapter and click listener can change the shared
     * selected index. Its slot starts at 0, so the first tag is selected unless reason matches
     * another.
     */
    private int[] positionArray = null;
    private List<NoteItemBean> tags = null;
    private float curentReduce = 0.00f;
    /**
     * Stays 0 unless setMaxReduce is called; until then any positive amount typed is clamped to
     * zero.
     */
    private float maxReduce = 0.00f;
    private String reason = "";

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public float getCurentReduce() {
        return curentReduce;
    }

    public void setCurentReduce(float curentReduce) {
        this.curentReduce = curentReduce;
    }

    public void setMaxReduce(float reduce) {
        // The value goes through formatMoneyFloat as text, the same helper the watcher applies to
        // typed input, so both sides of the comparison pass through it alike.
        this.maxReduce = StringUtils.formatMoneyFloat(reduce+"");
    }

    public CustomJianJiaDialogListener getCustomJianJiaDialogListener() {
        return mCustomJianJiaDialogListener;
    }

    public void setCustomJianJiaDialogListener(CustomJianJiaDialogListener customJianJiaDialogListener) {
        this.mCustomJianJiaDialogListener = customJianJiaDialogListener;
    }

    public CustomJianJiaDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_jianjia, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                if (msg.length()>0) {
                    curentReduce = StringUtils.formatMoneyFloat(msg);
                    // Example: with maxReduce 50 and input 80, the amount becomes 50, a warning
                    // shows the cap, and the field is rewritten. That setText fires this watcher
                    // again, but 50 is not above 50, so the second pass changes nothing and the
                    // rewriting stops.
                    if (curentReduce>maxReduce) {
                        curentReduce = maxReduce;
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(),
                                String.format(getContext().getString(R.string.reduce_tips),maxReduce+""));
                        String tempVale = StringUtils.formatMoneyNoPre(curentReduce);
                        etContent.setText(tempVale);
                        etContent.setSelection(tempVale.length());
                    }
                } else {
                    // Clearing the field resets the amount to zero rather than keeping the last
                    // value.
                    curentReduce = 0;
                }
            }
        });
        etContent.setHint("0.00");
        // The watcher is already attached, so this preset amount is also capped, with a warning,
        // if it exceeds maxReduce; the cursor then goes to the end.
        String tempVale = StringUtils.formatMoneyNoPre(curentReduce);
        etContent.setText(tempVale);
        etContent.setSelection(tempVale.length());
        initTagView();
    }

    private void initTagView() {
        tags = new ArrayList<>();
        DictBean dictBean = SPUtil.getDictBean();
        // Without a dictionary or its lapse entry the list stays empty, and confirming then
        // returns without calling the listener or dismissing.
        if (dictBean != null && dictBean.getLapse() != null) {
            tags.clear();
            tags.addAll(dictBean.getLapse().getList());
        }
        positionArray = new int[1];
        if (StringUtils.isNotEmpty(reason)) {
            // The first tag whose content equals reason becomes selected; if none matches, index 0
            // is kept.
            for (int i = 0; i < tags.size(); i++) {
                if (reason.equals(tags.get(i).getContent())) {
                    positionArray[0] = i;
                    break;
                }
            }
        }
        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean item) {
                CheckBox cb = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.layout_item_flow, mTagFlowLayout, false);
                cb.setText(item.getContent());
                cb.setChecked(positionArray[0] == position);
                return cb;
            }
        };
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Storing the index and redrawing via notifyDataChanged leaves only the clicked
                // tag checked.
                positionArray[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    @OnClick({R.id.iv_bianji, R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        if(ClickUtil.getInstance().isDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            // The edit icon is bound to this handler, but its branch does nothing.
            case R.id.iv_bianji:

                break;
            case R.id.btn_sure:
                if (mCustomJianJiaDialogListener != null) {
                    // This check runs only when a listener is set; with no listener the dialog
                    // just dismisses.
                    if (tags.size() == 0) {
                        //空数据
                        return;
                    }
                    // The amount is reread from the field text at confirm time, after the
                    // watcher's clamping, and sent along with the selected tag's content.
                    curentReduce = StringUtils.formatMoneyFloat(etContent.getText().toString().trim());
                    mCustomJianJiaDialogListener.onClickSure(tags.get(positionArray[0]).getContent(),curentReduce);
                }
                dismiss();
                break;
            case R.id.iv_cancel:
                if (mCustomJianJiaDialogListener != null) {
                    mCustomJianJiaDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
