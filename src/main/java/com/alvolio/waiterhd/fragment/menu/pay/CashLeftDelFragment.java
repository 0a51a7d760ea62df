/*
 * Lets the user pick one of five options, shown as check boxes with indices 0 to 4, and then
 * reopens the cash pay page with that choice. The arguments bundle supplies an order detail, a
 * member number and the current index. initView copies that index into the working selection and
 * marks the matching box. Clicking a box commits the choice at once through setResult(true), which
 * builds "/cash/pay/fragment" with ARouter, passes the same arguments back and shows it through
 * MainActivity. The back button returns with the index unchanged, and a tips icon opens a popup
 * that is built once and then reused.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.DensityUtils;

@Route(path = "/cash/left/del/fragment")
public class CashLeftDelFragment extends BaseVcFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_tips)
    ImageView itemTips;
    @BindView(R.id.item_left_del0)
    CheckBox itemLeftDel0;
    @BindView(R.id.item_left_del1)
    CheckBox itemLeftDel1;
    @BindView(R.id.item_left_del2)
    CheckBox itemLeftDel2;
    @BindView(R.id.item_left_del3)
    CheckBox itemLeftDel3;
    @BindView(R.id.item_left_del4)
    CheckBox itemLeftDel4;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    /**
     * Assigned in initTitle and used by setResult and the popup code, so it must be set before any
     * click is handled.
     */
    private MainActivity mActivity;
    Unbinder unbinder;

    /**
     * Taken from the arguments and handed back unchanged to the pay page in setResult, together
     * with mOrderDetailResponse.
     */
    private String curentVipNum = "";
    private OrderDetailResponse mOrderDetailResponse = null;

    /**
     * The committed selection, which is the one sent back to the pay page; index is the working
     * selection that setCheck draws.
     */
    private int leftDelIndex = 0;
    private QMUIPopup mPopup = null;
    private int index = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a bundle, or with a key absent, the defaults stay: an empty member number, a
        // null order detail and index 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            curentVipNum = (String) bundle.getSerializable("K_CURENT_VIP_NUM");
            leftDelIndex = bundle.getInt("K_CURENT_LEFT_DEL_INDEX",0);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and click listener; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void initTitle() {
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false keeps leftDelIndex as it arrived in the arguments, so leaving by
                // back reports no change.
                setResult(false);
            }
        });
        mTopBar.setTitle(getString(R.string.bill_Cash));
    }

    @Override
    protected void initView() {
        initQMUI();
        // Starting from the committed value makes the box received from the pay page appear
        // checked.
        index = leftDelIndex;
        setCheck();

    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * Exactly one box ends up checked and bold for an index from 0 to 4, and any other value
     * leaves all five clear; for example, index 2 checks only itemLeftDel2. Because a CheckBox
     * toggles itself before its click listener runs, tapping the box that is already checked
     * unchecks it, and this call checks it again.
     */
    private void setCheck() {
        itemLeftDel0.setChecked(index == 0);
        itemLeftDel0.getPaint().setFakeBoldText(index == 0);
        itemLeftDel1.setChecked(index == 1);
        itemLeftDel1.getPaint().setFakeBoldText(index == 1);
        itemLeftDel2.setChecked(index == 2);
        itemLeftDel2.getPaint().setFakeBoldText(index == 2);
        itemLeftDel3.setChecked(index == 3);
        itemLeftDel3.getPaint().setFakeBoldText(index == 3);
        itemLeftDel4.setChecked(index == 4);
        itemLeftDel4.getPaint().setFakeBoldText(index == 4);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_left_del;
    }

    /**
     * A single handler serves the tips icon and all five boxes; each box click updates the marks
     * and then navigates away at once.
     */
    @OnClick({R.id.item_tips, R.id.item_left_del0, R.id.item_left_del1, R.id.item_left_del2, R.id.item_left_del3, R.id.item_left_del4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_tips:
                showTipsPopuWindow(view);
                break;
            case R.id.item_left_del0:
                index = 0;
                setCheck();
                setResult(true);
                break;
            case R.id.item_left_del1:
                index = 1;
                setCheck();
                setResult(true);
                break;
            case R.id.item_left_del2:
                index = 2;
                setCheck();
                setResult(true);
                break;
            case R.id.item_left_del3:
                index = 3;
                setCheck();
                setResult(true);
                break;
            case R.id.item_left_del4:
                index = 4;
                setCheck();
                setResult(true);
                break;
        }
    }

    // Returns to the cash pay page, keeping the new selection only when b is true
    private void setResult(boolean b) {
        // Only a real selection overwrites the committed index.
        if (b) {
            leftDelIndex = index;
        }

        // K_IS_MEMBER_RECHARGE is always false from this page; the order, member number and index
        // are passed back under the same keys they were read from.
        BaseVcFragment baseVcFragment = (BaseVcFragment) ARouter.getInstance().build("/cash/pay/fragment")
                .withBoolean("K_IS_MEMBER_RECHARGE", false)
                .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                .withString("K_CURENT_VIP_NUM", curentVipNum)
                .withInt("K_CURENT_LEFT_DEL_INDEX",leftDelIndex)
                .navigation();
        mActivity.showRightFragmentSheet(baseVcFragment);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    private void showTipsPopuWindow(View view) {
        // The popup is built on the first tips click and kept in mPopup for later clicks.
        if (mPopup == null) {
            initTipsPopuWindow();
        }
        // The isShowing check keeps a second tap from reopening a popup that is already visible.
        if (!mPopup.isShowing()) {
            mPopup.showAtLocationBelowView(view, DensityUtils.dip2px(mActivity, 130));
        }
    }

    private void initTipsPopuWindow() {
        mPopup = new QMUIPopup(mActivity, 1);
        View root = View.inflate(mActivity, R.layout.layout_tips_left_del, null);
        // Wrap-content parameters with a top margin are attached to the root before it is set as
        // the popup's content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
        root.setLayoutParams(layoutParams);
        mPopup.setPositionOffsetYWhenTop(DensityUtils.dip2px(mActivity, 15));
        mPopup.setContentView(root);
        mPopup.setAnimStyle(3);
        mPopup.setPreferredDirection(1);

    }
}
