/*
 * Shows up to four promotion toggles for the current table's cart, driven by a PromotionPageBean
 * passed in the arguments under "K_DISCOUNT_DATA". onCreateView stores that bean and binds the
 * views. initView then styles the header and calls initPromotion, which decides which toggles are
 * visible, enabled and chosen. Tapping the first toggle sends a "setPromotion" request, and a
 * successful reply replaces the bean and redraws. The other toggles open a selection fragment in
 * the right-hand sheet through ARouter and pass along a prepared request map. promotionPageBean
 * and discountType are the state these methods share.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.PromotionPageBean;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.VipStyleView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 折扣按钮 fragment
 */
@Route(path = "/change/discount/fragment")
public class ChangeDiscountFragment extends BaseVcFragment {
    private MainActivity mActivity;
    /**
     * Set to whichever of discount2, discount3 or discount4 was tapped, just before
     * setSelectDiscountDish runs.
     */
    private VipStyleView curentVipStyleView = null;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.discount_1)
    VipStyleView discount1;
    @BindView(R.id.discount_2)
    VipStyleView discount2;
    @BindView(R.id.discount_3)
    VipStyleView discount3;
    @BindView(R.id.discount_4)
    VipStyleView discount4;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Stays null when there are no arguments or the key is absent; initPromotion then changes
     * nothing and the layout defaults stand. A successful setPromotion reply replaces it.
     */
    private PromotionPageBean promotionPageBean;
    /**
     * 1 when discount2 is tapped and 2 for discount3 or discount4; setSelectDiscountDish uses it
     * to pick the title and the promotion names sent in the request.
     */
    private int discountType = 0;
    Unbinder unbinder;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_change_discount;
    }

    @Override
    protected void initTitle() {
        // The cast requires the host to be MainActivity, otherwise it throws ClassCastException;
        // the back button only closes the right-hand sheet.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.change_discount));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initPromotion();
    }

    /**
     * A toggle is shown and enabled when its promotion exists (a non-empty status, or a total
     * count above 0), and it is chosen when it is active (status "1", or a have count above 0).
     * Example: status "0", give total 2, give have 0, x-off total 1, x-off have 1 gives discount1
     * shown unchosen, discount2 shown unchosen, llBottom shown, discount3 gone and discount4 shown
     * chosen.
     */
    private void initPromotion() {
        if (promotionPageBean != null) {
            if (StringUtils.isNotEmpty(promotionPageBean.getOn_sale_status())) {
                discount1.setEnabled(true);
                discount1.setVisibility(View.VISIBLE);
                // Any other non-empty status, such as "0", shows the toggle unchosen.
                if (promotionPageBean.getOn_sale_status().equals("1")) {
                    discount1.choose(true);
                } else {
                    discount1.choose(false);
                }
            } else {
                discount1.setEnabled(false);
                discount1.setVisibility(View.GONE);
            }

            if (promotionPageBean.getGive_total_pmt() > 0) {
                discount2.setEnabled(true);
                discount2.setVisibility(View.VISIBLE);
                if (promotionPageBean.getGive_have_pmt() > 0) {
                    discount2.choose(true);
                } else {
                    discount2.choose(false);
                }
            } else {
                discount2.setEnabled(false);
                discount2.setVisibility(View.GONE);
            }

            // The x-off-second promotion has two slots: discount4 inside llBottom when both
            // toggles above are visible, otherwise discount3. This branch hides the unused slot,
            // so at most one of the two is ever visible.
            if (discount1.getVisibility() == View.VISIBLE && discount2.getVisibility() == View.VISIBLE) {
                llBottom.setVisibility(View.VISIBLE);
                discount3.setVisibility(View.GONE);
                if (promotionPageBean.getX_off2nd_total_pmt() > 0) {
                    discount4.setEnabled(true);
                    discount4.setVisibility(View.VISIBLE);
                    if (promotionPageBean.getX_off2nd_have_pmt() > 0) {
                        discount4.choose(true);
                    } else {
                        discount4.choose(false);
                    }
                } else {
                    discount4.setEnabled(false);
                    discount4.setVisibility(View.GONE);
                }
            } else {
                llBottom.setVisibility(View.GONE);
                discount4.setVisibility(View.GONE);
                if (promotionPageBean.getX_off2nd_total_pmt() > 0) {
                    discount3.setEnabled(true);
                    discount3.setVisibility(View.VISIBLE);
                    if (promotionPageBean.getX_off2nd_have_pmt() > 0) {
                        discount3.choose(true);
                    } else {
                        discount3.choose(false);
                    }
                } else {
                    discount3.setEnabled(false);
                    discount3.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the stored value is not a PromotionPageBean the cast throws; an absent key leaves the
        // field null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            promotionPageBean = (PromotionPageBean) bundle.getSerializable("K_DISCOUNT_DATA");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.discount_1, R.id.discount_2, R.id.discount_3, R.id.discount_4})
    public void onViewClicked(View view) {
        // Hidden toggles are also disabled, so the isEnabled checks make taps on them do nothing.
        // discount3 and discount4 share type 2 because only one of them is visible at a time.
        switch (view.getId()) {
            case R.id.discount_1:
                if (discount1.isEnabled()) {
                    setDiscountType1(discount1);
                }
                break;
            case R.id.discount_2:
                if (discount2.isEnabled()) {
                    discountType = 1;
                    curentVipStyleView = discount2;
                    setSelectDiscountDish();
                }
                break;
            case R.id.discount_3:
                if (discount3.isEnabled()) {
                    discountType = 2;
                    curentVipStyleView = discount3;
                    setSelectDiscountDish();
                }
                break;
            case R.id.discount_4:
                if (discount4.isEnabled()) {
                    discountType = 2;
                    curentVipStyleView = discount4;
                    setSelectDiscountDish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Reads whether the toggle is currently chosen and sends "cancel" if so and "set" if not. With
     * no current table it returns without a request. queue_num is added only when the table id
     * equals the virtual table id held in SPUtil.
     */
    private void setDiscountType1(final VipStyleView vipStyleView) {
        boolean currentStaus = vipStyleView.isClick();
        Tables tabble = SPUtil.getCurentTabble();
        if (tabble == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("table_id", tabble.getTable_id());
        if (tabble.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("promotion_name", "on_sale");
        map.put("flag", "cart");
        map.put("set_cancel", currentStaus ? "cancel" : "set");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "setPromotion", new BaseVpObserver<BaseObj<PromotionPageBean>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PromotionPageBean> data) {
                L.d("成功返回数据" + data.getData());
                // Only a code of 1 or more counts as success; any other code leaves the toggle,
                // the bean and the other screens untouched.
                if (data.getCode() >= 1) {
                    // The flip is applied first, but initPromotion then redraws discount1 from the
                    // returned bean, so a non-null reply decides the final chosen state.
                    vipStyleView.choose(!currentStaus);
                    promotionPageBean = data.getData();
                    initPromotion();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    // Tells other subscribers that the promotion changed, passing
                    // K_HIDE_BOTTOM_BTN as false.
                    EventBus.getDefault().post(new BaseEventbusBean<>(11014, bundle));
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                // The observer calls onComplete itself here, so the HUD shown in onStart is hidden
                // on failure as well.
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Builds the request that the selection fragment will send. Type 1 uses "buy_give" and any
     * other type uses "xoff2nd", both as promotion_name and as pmt_name_tmp. Without a current
     * table nothing opens.
     */
    private void setSelectDiscountDish() {
        Tables tabble = SPUtil.getCurentTabble();
        if (tabble == null) return;
        String title = "";
        if (discountType == 1) {
            title = getString(R.string.cancel_discount_zengcai);
        } else {
            title = getString(R.string.cancel_discount_youhui);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("table_id", tabble.getTable_id());
        if (tabble.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        // As in setDiscountType1, queue_num is included only for the virtual table.
        map.put("promotion_name", discountType == 1 ? "buy_give" : "xoff2nd");
        map.put("flag", "cart");
        map.put("pmt_name_tmp", discountType == 1 ? "buy_give" : "xoff2nd");
        map.put("pmt_type_tmp", "cart");
        map.put("token", SPUtil.getToken());

        // The map can go in as a Serializable because HashMap implements Serializable; the current
        // bean is forwarded unchanged.
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/select/discount/fragment")
                .withString("title", title)
                .withInt("type", discountType)
                .withSerializable("request", (Serializable) map)
                .withBoolean("fromChangeDiscount", true)
                .withSerializable("K_DISCOUNT_DATA", promotionPageBean)
                .navigation();

        // The new fragment takes the place of this one in the right-hand sheet.
        mActivity.showRightFragmentSheet(fragment);
    }
}
