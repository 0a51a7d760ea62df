/*
 * Screen for choosing dishes to return from a completed order. Event 11027 delivers a Bundle with
 * the order detail, the order's dish list and a title. initData fills the header (dish count,
 * avatar, nickname) and turns the dishes into a flat list of section headers and dish rows in
 * mList. The adapter reads mList by reference, so initData refills mList in place and then
 * notifies the adapter. Confirm posts the dish list on event 11026 and then event 10032.
 */
package com.alvolio.waiterhd.fragment.menu.compelete;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.SelectBackDishListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/select/back/dish/fragment")
public class SelectBackDishFragment extends BaseVcFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_dish_num)
    TextView itemDishNum;
    @BindView(R.id.item_avatar)
    CircularImageView itemAvatar;
    @BindView(R.id.item_account)
    TextView itemAccount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MainActivity mActivity;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    /**
     * Created in initRecyclerView with mActivity; initData checks it for null before notifying it.
     */
    private SelectBackDishListAdapter mAdapter = null;
    /**
     * Flat list of header rows and dish rows that the adapter shows; it is cleared and refilled,
     * never replaced, so the adapter keeps the same instance.
     */
    private List<DishSection> mList = new ArrayList<>();
    /**
     * Holds the dishes received with the event; this same instance is posted on confirm.
     */
    private List<DishBean> dishBeanList = new ArrayList<>();
    private String title = "";
    private CompleteOrderDetailResponse mOrderDetailResponse = null;
    /**
     * True only when the order's discount_set equals "1"; it is passed to
     * ListUtil.groupOrderDishList.
     */
    private boolean useMember = false;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back posts event 10032 with an empty payload and does no navigation here.
                EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
            }
        });
    }

    @Override
    protected void initView() {
        // Flag on the base fragment; this screen gets its data only through onEvent.
        regEvent = true;
        initQMUI();
        initRecyclerView();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Fills the header from the order, then rebuilds mList as one header row followed by dish rows
     * for each group.
     */
    private void initData(List<DishBean> list) {
        if (mOrderDetailResponse != null) {
            useMember = StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set()) && mOrderDetailResponse.getDiscount_set().equals("1");
            itemDishNum.setText(String.format(getString(R.string.total_dish_num_1), mOrderDetailResponse.getTotal_dish_num()));
            if (StringUtils.isNotEmpty(mOrderDetailResponse.getUser_logo())) {
                //用户图像存在时
                ImageLoaderHelper.getInstance().loadAvatar(mActivity, mOrderDetailResponse.getUser_logo(), itemAvatar);
            } else {
                //使用默认的用户头像
                ImageLoaderHelper.getInstance().loadAvatar(mActivity, R.mipmap.avatar, itemAvatar);
            }
            // String.format writes "null" when the nickname is null.
            String account = String.format("%s", mOrderDetailResponse.getNick_name());
            itemAccount.setText(account);
        }
        // With a null list the header is still updated but the previous rows stay in place.
        if (mList == null || dishBeanList == null || list == null) return;
        mList.clear();
        dishBeanList.clear();
        dishBeanList.addAll(list);
        // An empty list leaves mList cleared, so the adapter is notified with no rows.
        if (dishBeanList.size() > 0) {
            //按次类成组对订单菜品组合加工
            Map<Integer, List<DishBean>> map = ListUtil.groupOrderDishList(dishBeanList, useMember);
            // Each group must be non-empty because its first dish supplies the section name;
            // get(0) throws on an empty group.
            for (Map.Entry<Integer, List<DishBean>> entry : map.entrySet()) {
                List<DishBean> cartBeans = entry.getValue();
                String deptName = cartBeans.get(0).getDish_second_name();
                String deptNameEn = cartBeans.get(0).getDish_second_name_en();
                // A promotional first dish with promotion range 1 replaces the group's names with
                // the fixed promotion labels.
                if (cartBeans.get(0).isCuxiao() && cartBeans.get(0).getPromotion_range() == 1) {
                    deptName = "促销";
                    deptNameEn = "Promotional";
                }
                addGroupList(mList, deptName, deptNameEn, entry.getValue());
            }
        }
        // Notifies the whole list, since every row may have changed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one header row, then one row per dish. For example, English name "E" and name "N" give
     * the header "E   N" with three spaces; an empty English name leaves just "N".
     */
    private void addGroupList(List<DishSection> mList, String deptName, String deptNameEn, List<DishBean> dishBeanList) {
        String header = deptName;
        if (StringUtils.isNotEmpty(deptNameEn)) {
            header = String.format("%s   %s", deptNameEn, deptName);
        }
        mList.add(new DishSection(true, header));
        if (dishBeanList.size() > 0) {
            for (DishBean dishBean : dishBeanList) {
                mList.add(new DishSection(dishBean));
            }
        }
    }


    private void initRecyclerView() {
        // The adapter gets the fragment's mList instance, which is why initData changes it in
        // place.
        mAdapter = new SelectBackDishListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_back_dish;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        switch (event.getType()) {
            // 11027 delivers this screen's data; the empty-string check skips payloads that are
            // not a Bundle.
            case 11027:
                if (mActivity != null && event.getObj() != null && event.getObj() != "") {
                    Bundle bundle = (Bundle) event.getObj();
                    if (bundle != null) {
                        mOrderDetailResponse = (CompleteOrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                        // Unchecked cast; the Bundle must hold a serializable List of DishBean
                        // under K_CURENT_DISH.
                        List<DishBean> dishBean = (List<DishBean>) bundle.getSerializable("K_CURENT_DISH");
                        title = bundle.getString("K_CURENT_TITLE");
                        // A missing title key gives null, which is passed to the top bar as is.
                        mTopBar.setTitle(title);
                        initData(dishBean);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.item_confirm, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        if(ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.item_confirm:
            // The confirm text and the bottom menu do the same thing: post the dish list on 11026,
            // then event 10032.
            case R.id.ll_bottom_title_menu:
                if (dishBeanList != null) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(11026, dishBeanList));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10032, ""));
                }
                break;
        }
    }
}
