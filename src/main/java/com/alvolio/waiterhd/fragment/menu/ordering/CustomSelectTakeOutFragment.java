/*
 * Lets the user review a list of dishes passed in through the fragment arguments, then either send
 * that list back over EventBus or drop the selection. onCreateView reads the title, a tag and the
 * dish list from the arguments before handing off to the base onCreateView and binding the views.
 * initView sets every dish's take-out quantity to its ordered quantity and shows the list through
 * a SelectTakeOutDishAdapter. Confirm posts the same list objects, with their current take-out
 * quantities, together with the tag; cancel and the top-bar back button reset every take-out
 * quantity to zero. Both paths first close the side sheet through MainActivity.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.SelectTakeOutDishAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.ClickUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择外卖商品
 */
@Route(path = "/custom/select/take/out/fragment")
public class CustomSelectTakeOutFragment extends BaseVcFragment {


    @BindView(R.id.item_selected)
    TextView itemSelected;
    @BindView(R.id.item_recycle)
    RecyclerView itemRecycle;
    @BindView(2131231279)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;

    @BindView(2131232126)
    QMUITopBarLayout mTopBar;
    @BindView(2131231948)
    QMUILinearLayout qmHeader;
    /**
     * Set in initTitle; doBack and initRecycleView both use it, so initTitle must have run before
     * either of them.
     */
    private MainActivity mActivity;


    /**
     * Replaced by the list from the arguments in onCreateView, so it is null when that key is
     * absent; initData and doBack check for null before looping.
     */
    private List<DishBean> dishList = new ArrayList<>();
    private SelectTakeOutDishAdapter mAdapter = null;
    private String title = "";
    /**
     * Read from the arguments and echoed back unchanged alongside the confirmed list.
     */
    private String curentTag = "";
    private Map request = new HashMap();//参数
    private int totalNum = 0;
    private int hasNum = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_select_take_out;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        // The back arrow takes the same path as the cancel button, so leaving this way also clears
        // the selection.
        QMUIAlphaImageButton mAlphaImageButton = mTopBar.addLeftBackImageButton();
        mAlphaImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack(null);
            }
        });
        // Uses the title read in onCreateView; a bundle without "title" leaves it null.
        mTopBar.setTitle(title);
    }

    /**
     * A non-null argument means confirm: the list and the tag go out in one event. Null means
     * cancel: each dish's take-out quantity is reset, e.g. dishes ordered 2 and 3 start at 2 and 3
     * selected and end at 0 and 0. The sheet is hidden in both cases before anything else happens.
     */
    private void doBack(List<DishBean> dishBeanList) {
        mActivity.hideRightFragmentSheet();
        if (dishBeanList != null) {//点击确认
            Bundle bundle = new Bundle();
            // The cast needs the runtime list to be Serializable; the list read from the arguments
            // came out of a Bundle as one.
            bundle.putSerializable("K_DISH_DATA", (Serializable) dishBeanList);
            bundle.putString("K_CURENT_TAG", curentTag);
            EventBus.getDefault().post(new BaseEventbusBean(11074, bundle));
        } else if (dishList != null) {//点击取消
            for (DishBean item : dishList) {
                item.setSelectedTakeOut(0);//外卖选择数据全部清空
            }
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        regEvent = true;
        // The adapter is created before initData, so initData's notifyDataSetChanged refreshes a
        // list that is already attached.
        initQMUI();
        initRecycleView();
        initData();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * Defaults each dish to fully selected, e.g. a dish ordered 4 times shows 4 selected. A null
     * or empty list returns before touching anything.
     */
    private void initData() {
        if (dishList == null || dishList.size() == 0)
            return;

        for (DishBean item : dishList) {
            item.setSelectedTakeOut(item.getDish_num());//默认全选
        }

        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEvent(BaseEventbusBean resultBean) {
        super.onEvent(resultBean);

        switch (resultBean.getType()) {

        }
    }

    private void initRecycleView() {
        // The adapter holds the same list reference that doBack later posts or clears, not a copy
        // of it.
        mAdapter = new SelectTakeOutDishAdapter(mActivity, dishList, 0, 0);
        itemRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
        itemRecycle.setAdapter(mAdapter);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read before the base onCreateView runs. A missing bundle keeps the field
        // defaults, while a bundle lacking a key writes null over that default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            curentTag = bundle.getString("K_CURENT_TAG");
            dishList = (List<DishBean>) bundle.getSerializable("K_DISH_DATA");
        }

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding happens after the base class returns the inflated root; the matching unbind runs
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null)
            unbinder.unbind();
    }


    @OnClick({R.id.item_cancel, R.id.item_confirm})
    public void onViewClicked(View view) {
        // A click that ClickUtil reports as a repeat is dropped, so a quick second tap cannot post
        // the confirm event twice.
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;

        switch (view.getId()) {
            case R.id.item_cancel:
                doBack(null);//返回null表示点击取消
                break;
            case R.id.item_confirm:
                doBack(dishList);
                break;
        }
    }

}
