/*
 * Asks the user to choose all tables or only some of them, reports the choice through a
 * CustomAttentionTableListener, and then closes. onCreateView inflates the layout and binds the
 * views. setUiBeforShow rounds and shadows the panel and hides the close icon. onViewClicked
 * filters repeated taps through ClickUtil before calling onClickAll or onClickPart.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.interfaces.CustomAttentionTableListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;

/**
 * 选择全部或部分桌台的弹框
 */
public class CustomAttentionTableDialog extends BaseMatchDialog<CustomAttentionTableDialog> {

    @BindView(R.id.item_all_table)
    TextView itemAllTable;
    @BindView(R.id.item_part_table)
    TextView itemPartTable;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Optional; while it is null, either choice only dismisses the dialog.
     */
    private CustomAttentionTableListener mCustomAttentionTableListener = null;

    public CustomAttentionTableDialog(Context context) {
        super(context);
    }

    public CustomAttentionTableListener getCustomAttentionTableListener() {
        return mCustomAttentionTableListener;
    }

    public void setCustomAttentionTableListener(CustomAttentionTableListener customAttentionTableListener) {
        mCustomAttentionTableListener = customAttentionTableListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);

        View inflate = View.inflate(mContext, R.layout.dialog_custom_attention_table, null);
        //ButterKnife的注解
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * 可以做一些与业务相关的东西
     */
    @Override
    public void setUiBeforShow() {
        // Uses the shared radius and elevation constants with a shadow alpha of 0.08.
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius_15,QMLayoutConstance.mShadowElevation,0.08f);
        //关闭按钮
        ivCancel.setVisibility(View.GONE);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick({R.id.item_all_table, R.id.item_part_table})
    public void onViewClicked(View view) {
        // Returns early when ClickUtil reports a double click, so the listener and dismiss run
        // once per accepted tap.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_all_table:
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                if (mCustomAttentionTableListener != null) {
                    mCustomAttentionTableListener.onClickAll();
                }
                dismiss();
                break;
            case R.id.item_part_table:
                if (mCustomAttentionTableListener != null) {
                    mCustomAttentionTableListener.onClickPart();
                }
                dismiss();
                break;
        }
    }
}
