/*
 * Collects an integer discount of at most two characters and one reason chosen from a list of
 * tags, then hands both to a listener. Callers may preset reason and curentDiscount before
 * showing. setUiBeforShow writes the discount into the edit text, where a TextWatcher keeps
 * curentDiscount in step with typing. initTagView builds single-choice tags from the dictionary
 * read through SPUtil and preselects the tag whose content matches reason, with positionArray
 * holding the selected index that the adapter and the click listener share. Confirm reports the
 * selected tag's content, or an empty string when there are no tags, together with curentDiscount;
 * cancel calls onClickCancel, and both dismiss.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alvolio.waiterhd.interfaces.CustomDaZheDialogListener;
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

@Deprecated
public class CustomDaZheDialog extends BaseMatchDialog<CustomDaZheDialog> {

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_bianji)
    ImageView ivBianji;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    /**
     * A one-element array lets the anonymous adapter and tag listener share and change the
     * selected index. It defaults to 0, so the first tag is selected when reason matches nothing.
     */
    private int[] positionArray = null;//用来保存已选的item的位置
    private List<NoteItemBean> tags = null;

    private String reason = "";//原因
    /**
     * Kept in step with et_content by the watcher, which limits the text to two characters.
     */
    private int curentDiscount = 0;//折扣
    @BindView(R.id.item_descrip)
    TextView itemDescrip;

    /**
     * Optional; both button paths check it for null before calling it.
     */
    private CustomDaZheDialogListener mCustomDaZheDialogListener = null;


    public CustomDaZheDialog(Activity context) {
        super(context);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getCurentDiscount() {
        return curentDiscount;
    }

    public void setCurentDiscount(int curentDiscount) {
        this.curentDiscount = curentDiscount;
    }

    public CustomDaZheDialogListener getCustomDaZheDialogListener() {
        return mCustomDaZheDialogListener;
    }

    public void setCustomDaZheDialogListener(CustomDaZheDialogListener customDaZheDialogListener) {
        mCustomDaZheDialogListener = customDaZheDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);

        View inflate = View.inflate(mContext, R.layout.dialog_custom_dazhe, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

        // The watcher is attached before the setText call below, so the preset discount also
        // passes through it.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String _price = s.toString().trim();
                // An empty field, including one holding only spaces, sets the discount to zero in
                // the else branch.
                if (_price.length() > 0) {

                    // Over two characters: warn, keep the first two, and put the cursor at the
                    // end. The setText call re-enters this watcher with the shorter text, which
                    // then sets curentDiscount, so typing "123" leaves "12" and a discount of 12.
                    if (_price.length() > 2) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getContext().getString(R.string.discount_tips));
                        String mPrice = _price.substring(0, 2);
                        etContent.setText(mPrice);
                        etContent.setSelection(mPrice.length());
                        return;
                    }
                    curentDiscount = Integer.valueOf(_price);
                } else {
                    curentDiscount = 0;
                }
            }
        });
        // A preset of 150 becomes "150", is cut to "15" by the watcher, and leaves curentDiscount
        // at 15.
        etContent.setText("" + curentDiscount);
        etContent.setSelection(("" + curentDiscount).length());

        initTagView();

        //如果为英文,则折扣中的%写在后面
        if (SPUtil.getLocaleStr().equals("en")) {
            itemDescrip.setText("% off");
        }

    }


    private void initTagView() {
        // Rebuilt on every call; it stays empty when the stored dictionary or its discount entry
        // is missing.
        tags = new ArrayList<>();

        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getDiscount() != null) {
            tags.clear();
            tags.addAll(dictBean.getDiscount().getList());
        }

        // A fresh array resets the selection to index 0 before the search for reason.
        positionArray = new int[1];

        // Finds the first tag whose content equals reason; if that is the third tag, index 2 is
        // selected. An empty or unmatched reason keeps index 0.
        if (StringUtils.isNotEmpty(reason)) {
            for (int i = 0; i < tags.size(); i++) {
                if (reason.equals(tags.get(i).getContent())) {
                    positionArray[0] = i;
                    break;
                }
            }
        }

        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean name) {
                // Each tag is a CheckBox whose checked state comes only from positionArray, so one
                // tag at most shows as checked.
                CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.layout_item_flow, mTagFlowLayout, false);
                tv.setText(name.getContent());

                boolean selected = positionArray[0] == position;
                tv.setChecked(selected);
                return tv;
            }

        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the clicked index and redraws every tag so the previously checked one
                // clears; returning true marks the click as handled.
                positionArray[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };

        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);

    }


    @OnClick({R.id.iv_cancel, R.id.btn_sure, R.id.iv_bianji})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cancel:
                if (mCustomDaZheDialogListener != null) {
                    mCustomDaZheDialogListener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.btn_sure:
                if (mCustomDaZheDialogListener != null) {
                    // The isEmpty check avoids get(0) on an empty list. Otherwise positionArray[0]
                    // is 0 or a position taken from the shown tags, so it indexes tags.
                    mCustomDaZheDialogListener.onClickSure(tags.isEmpty() ? "" : tags.get(positionArray[0]).getContent(),
                            curentDiscount);
                }
                dismiss();
                break;
            // The edit icon has no action beyond passing the double-click check.
            case R.id.iv_bianji:
                break;
            default:
                break;
        }
    }


}
