/*
 * Lets the user enter or edit a dish's name and price. When the dialog is built with a MenuInfo,
 * the two fields are filled from it before showing. On sure, the trimmed inputs are checked for
 * emptiness, written into that item or a new one, and passed to the listener, after which the
 * dialog closes. Cancel informs the listener without changing anything.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.helper.scanmenu.MenuInfo;
import com.alvolio.waiterhd.interfaces.CustomMenuItemDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

/**
 * 编辑信息
 */
public class CustomMenuItemDialog extends BaseMatchDialog<CustomMenuItemDialog> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;


    private int curentDiscount = 0;

    /**
     * Null when the one-argument constructor is used; in that case sure creates a new item.
     */
    private MenuInfo menuInfo = null;


    /**
     * Optional; when it is null, both buttons still dismiss the dialog.
     */
    private CustomMenuItemDialogListener mCustomMenuItemDialogListener = null;

    public CustomMenuItemDialog(Activity activity) {
        super(activity);
    }

    public CustomMenuItemDialog(Activity activity, MenuInfo menuInfo) {
        super(activity);
        this.menuInfo = menuInfo;
    }

    public CustomMenuItemDialogListener getCustomMenuItemDialogListener() {
        return mCustomMenuItemDialogListener;
    }

    public void setCustomMenuItemDialogListener(CustomMenuItemDialogListener mCustomMenuItemDialogListener) {
        this.mCustomMenuItemDialogListener = mCustomMenuItemDialogListener;
    }

    @Override
    public View onCreateView() {
        // Uses the full width scale of 1, unlike the 0.85 used by the payment dialogs.
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_menu_item, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        // When an item is given, its dish name and price must not be null, because their lengths
        // are read to put the cursor after the existing text.
        if (menuInfo != null) {
            etName.setText(menuInfo.getDishname());
            etName.setSelection(menuInfo.getDishname().length());

            etPrice.setText(menuInfo.getPrice1());
            etPrice.setSelection(menuInfo.getPrice1().length());
        }
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Repeated taps are filtered out here before any input is read.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                // Inputs are trimmed, so "  12.5 " becomes "12.5" and text made only of spaces
                // counts as empty.
                String name = etName.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                // The name is checked before the price. If either is empty, a warning toast is
                // shown and the method returns without dismissing, so the user can correct the
                // input.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.enter_dish_name));
                    return;
                }
                if (StringUtils.isEmpty(price)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.enter_dish_price));
                    return;
                }
                // The price is stored as the trimmed text, without being parsed as a number. The
                // item is changed before the listener is told; without a given item a new one is filled.
                if (menuInfo == null) {
                    menuInfo = new MenuInfo();
                }
                menuInfo.setDishname(name);
                menuInfo.setPrice1(price);

                if (mCustomMenuItemDialogListener != null) {
                    mCustomMenuItemDialogListener.onClickSure(menuInfo);
                }
                dismiss();
                break;
            case R.id.iv_cancel:
                // Cancel leaves menuInfo unchanged, even if the fields were edited.
                if (mCustomMenuItemDialogListener != null) {
                    mCustomMenuItemDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }


    }

}// end of class
