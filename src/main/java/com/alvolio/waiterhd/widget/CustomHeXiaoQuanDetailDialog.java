/*
 * Shows a full-width dialog with a title, a number and a checkbox, and on confirm passes the
 * number and the checkbox state to a listener. Callers set title, num and the listener before
 * showing. setUiBeforShow copies title and num into the bound views only when they are non-empty,
 * and otherwise leaves the layout's own text. Cancel calls onClickCancel, and both buttons dismiss
 * the dialog after the listener, if set, has run.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomHeQuanDetailDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;

public class CustomHeXiaoQuanDetailDialog extends BaseMatchDialog<CustomHeXiaoQuanDetailDialog> {

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    /**
     * An empty title leaves the text that the layout gives itemTitle.
     */
    private String title = "";
    /**
     * Passed back unchanged to onClickSure, even when it is empty and was not shown.
     */
    private String num = "";


    /**
     * Optional; both button paths check it for null before calling it.
     */
    private CustomHeQuanDetailDialogListener mCustomHeQuanDialogListener = null;


    public CustomHeXiaoQuanDetailDialog(Activity context) {
        super(context);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public CustomHeQuanDetailDialogListener getCustomHeQuanDialogListener() {
        return mCustomHeQuanDialogListener;
    }

    public void setCustomHeQuanDialogListener(CustomHeQuanDetailDialogListener customHeQuanDialogListener) {
        mCustomHeQuanDialogListener = customHeQuanDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);

        // ButterKnife.bind fills the view fields that setUiBeforShow and onViewClicked use
        // afterwards.
        View inflate = View.inflate(mContext, R.layout.dialog_custom_hexiaoquan_detail, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Uses the same shared radius and shadow values, with 0.08f shadow alpha, as the other
        // dialogs.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        if (StringUtils.isNotEmpty(title)) {
            itemTitle.setText(title);
        }

        if (StringUtils.isNotEmpty(num)) {
            itemNum.setText(num);
        }
    }


    /**
     * Besides the two named ids, one raw numeric id is bound; it has no case in the switch, so a
     * click on it does nothing after the double-click check.
     */
    @OnClick({2131231162, R.id.iv_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil reports as a double click are dropped before any listener call or
        // dismiss.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.iv_cancel:
                if(mCustomHeQuanDialogListener != null) {
                    mCustomHeQuanDialogListener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.btn_sure:
                if(mCustomHeQuanDialogListener != null) {
                    // The checkbox is read at click time; its starting state comes from the
                    // layout, since setUiBeforShow never sets it.
                    mCustomHeQuanDialogListener.onClickSure(num, itemChecked.isChecked());
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
