/*
 * Confirmation screen with two mutually exclusive checkboxes and a confirm button, configured
 * entirely from arguments. The arguments give the title, two labels, the initially checked index,
 * discountType, a chooseList byte array and fromChangeDiscount. Tapping a checkbox moves
 * checkedIndex and re-applies both check states. Confirm opens a dialog whose sure and cancel
 * buttons both leave through doBack, and only sure passes true. doBack either returns to the
 * change-discount route with chooseList or simply closes the right-hand sheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomSureDialog;

@Route(path = "/custom/cancel/discount/fragment")
public class CustomCancelDiscountFragment extends BaseVcFragment {
    private MainActivity mActivity;
    Unbinder unbinder;
    private String title = "";
    private String itemCheckTitle1 = "";
    private String itemCheckTitle2 = "";
    /**
     * 0 selects the first box and 1 the second; setChecked leaves both boxes as they are for any
     * other value.
     */
    private int checkedIndex = 0;
    private boolean fromChangeDiscount = false;
    private int discountType = 0;//1是赠菜  其它是优惠
    /**
     * doBack indexes this array by discountType, so discountType must be from 0 to length minus
     * one. With the default three entries, discountType 2 clears the third entry and 3 would throw
     * ArrayIndexOutOfBoundsException. An array passed in the arguments replaces this default and
     * is then modified in place.
     */
    private byte[] chooseList = {1, 1, 1};
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_check1)
    CheckBox itemCheck1;
    @BindView(R.id.item_check2)
    CheckBox itemCheck2;
    @BindView(R.id.ll_checks)
    LinearLayout llChecks;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_cancel_discount;
    }

    @Override
    protected void initTitle() {

        mActivity = (MainActivity) getActivity();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack(false);
            }
        });
        mTopBar.setTitle(title);
    }

    /**
     * With fromChangeDiscount it opens the change-discount route in the sheet and passes
     * chooseList, after zeroing the discountType entry when isCancel is true; otherwise it only
     * hides the sheet.
     */
    private void doBack(boolean isCancel) {
        if (fromChangeDiscount) {
            if (isCancel) {
                chooseList[discountType] = 0;
            }
            BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance()
                    .build("/change/discount/fragment")
                    .withByteArray("chooseList", chooseList)
                    .navigation();
            mActivity.showRightFragmentSheet(fragment);
        } else {
            mActivity.hideRightFragmentSheet();
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initData();
    }


    private void initData() {
        // Each checkbox is shown, with its label, only when that label is non-empty.
        if (StringUtils.isNotEmpty(itemCheckTitle1)) {

            itemCheck1.setVisibility(View.VISIBLE);
            itemCheck1.setText(itemCheckTitle1);

        } else {

            itemCheck1.setVisibility(View.GONE);

        }

        if (StringUtils.isNotEmpty(itemCheckTitle2)) {

            itemCheck2.setVisibility(View.VISIBLE);
            itemCheck2.setText(itemCheckTitle2);

        } else {

            itemCheck2.setVisibility(View.GONE);

        }

        setChecked();

    }

    /**
     * Android toggles a CheckBox before its click listener runs, so tapping the box that is
     * already checked would uncheck it. Re-applying checkedIndex here restores exactly one checked
     * box for index 0 or 1.
     */
    private void setChecked() {

        if (checkedIndex == 0) {

            itemCheck1.setChecked(true);
            itemCheck2.setChecked(false);

        } else if (checkedIndex == 1) {

            itemCheck1.setChecked(false);
            itemCheck2.setChecked(true);

        }

    }


    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Keys missing from the bundle give null for the strings, 0 for the ints and false for
            // the flag. chooseList keeps its default only when the array itself is absent.
            title = bundle.getString("title");
            itemCheckTitle1 = bundle.getString("itemCheckTitle1");
            itemCheckTitle2 = bundle.getString("itemCheckTitle2");
            checkedIndex = bundle.getInt("checkedIndex", 0);
            discountType = bundle.getInt("discountType", 0);
            byte[] argChooseList = bundle.getByteArray("chooseList");
            if (argChooseList != null) {
                chooseList = argChooseList;
            }
            fromChangeDiscount = bundle.getBoolean("fromChangeDiscount", false);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showCustomSureDialog() {
        CustomSureDialog dialog = new CustomSureDialog(mActivity);
        // Touching outside does not dismiss the dialog; it closes through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getString(R.string.cancel_tips));
        dialog.setMsg(getString(R.string.cancel_message));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setShowCancel(true);
        dialog.setShowIvCancel(true);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // Only this path passes true, which zeroes the chooseList entry when the screen
                // came from the change-discount view.
                doBack(true);
            }

            @Override
            public void onClickCancel() {
                doBack(false);
            }
        });
        dialog.show();
    }

    @OnClick({R.id.item_check1, R.id.item_check2, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Repeated taps are dropped before checkedIndex changes, on top of the debouncing listener;
        // the boxes are reset to the current checkedIndex.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            setChecked();
            return;
        }
        switch (view.getId()) {
            case R.id.item_check1:
                checkedIndex = 0;
                setChecked();
                break;
            case R.id.item_check2:
                checkedIndex = 1;
                setChecked();
                break;
            case R.id.btn_sure:
                // No state changes here; the result depends on which dialog button is pressed.
                showCustomSureDialog();
                break;
            default:
                break;
        }
    }
}
