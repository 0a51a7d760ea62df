/*
 * Shows a checkable list of dishes passed in through the fragment arguments, where each enabled
 * dish can be ticked on its own or all enabled dishes toggled at once through a select-all
 * checkbox. On save, it posts the whole list on EventBus with type 11048 and closes the right-hand
 * sheet. onCreateView copies the argument list into mDishList before delegating to the base class.
 * initView builds the adapter over that list and derives the selected ids and enabled items from
 * it. selectIds and mEnablesList are shared by the row listener and the select-all handler, and
 * together they decide whether the select-all box shows checked.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.PointDishAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.OnChangeItemCheckedListener;
import com.alvolio.waiterhd.net.response.PointDishResponse;
import com.alvolio.waiterhd.util.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 选择点菜打印机
 */
@Deprecated
@Route(path = "/select/point/dish/fragment")
public class SelectPointDishFragment extends BaseVcFragment {

    /**
     * 顶部tab栏
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerview_add_taste)
    RecyclerView recyclerviewAddTaste;

    @BindView(R.id.btn_save)
    TextView btnSave;

    @BindView(R.id.check_type)
    CheckBox checkType;

    Unbinder unbinder;
    /**
     * Set in initTitle by casting the host activity, so hosting this fragment outside MainActivity
     * throws ClassCastException; it is used for the layout manager, the adapter and closing the
     * sheet.
     */
    private MainActivity mActivity;
    private LinearLayoutManager mCategoryLayoutManager;
    /**
     * Stays -1 when SPUtil holds no current department.
     */
    private int mDeptId = -1;
    private String title = "";
    private PointDishAdapter mAdapter = null;
    /**
     * Filled from the "K_ACTION_LIST" argument, handed to PointDishAdapter, mutated by select-all
     * and posted as-is on save.
     */
    private List<PointDishResponse> mDishList = new ArrayList<>();
    /**
     * Enabled dishes only; its size is the target count that selectIds must reach for the
     * select-all box to show checked.
     */
    private List<PointDishResponse> mEnablesList = new ArrayList<>();
    /**
     * Ids are stored as strings built with getId() + "", so contains and remove compare by String
     * equality.
     */
    private List<String> selectIds = new ArrayList<>();


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_point_dish;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        // The current department is read twice; a null result leaves mDeptId at -1.
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void initView() {
        regEvent = true;
        initAddTasteRecyclerView();

        // mAdapter was just created above, so in practice only an empty or null list skips this
        // rebuild of selectIds and mEnablesList.
        if (mDishList != null && mDishList.size() > 0 && mAdapter != null) {
            selectIds.clear();
            mEnablesList.clear();
            for (PointDishResponse item : mDishList) {
                if (item.getChecked()) {
                    selectIds.add(item.getId() + "");
                }
                if (item.getEnable()) {
                    mEnablesList.add(item);
                }
            }
            if (checkType != null) {
                // For example, 4 enabled dishes with 4 checked ids gives true; with 0 enabled and
                // 0 checked the box also shows checked, since 0 == 0.
                checkType.setChecked(selectIds.size() == mEnablesList.size());
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView, so mDishList and title are filled before
        // the base class builds the view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing title key yields null, which is later passed to mTopBar.setTitle.
            title = (String) bundle.getSerializable("K_SETEDITEXT_TITLE");
            mDishList.clear();
            // The bundle must carry "K_ACTION_LIST", because addAll on a null list throws
            // NullPointerException; the list is cleared first so a recreated view does not
            // duplicate entries.
            mDishList.addAll((List<PointDishResponse>) bundle.getSerializable("K_ACTION_LIST"));
            Logger.d("seldjfdi0: " + mDishList.size());
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinding twice throws IllegalStateException from the
        // binding class.
        unbinder.unbind();
    }

    private void initAddTasteRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new PointDishAdapter(mActivity, mDishList);
        mAdapter.setOnChangeItemCheckedListener(new OnChangeItemCheckedListener() {
            @Override
            public void onChangeItem(View view, PointDishResponse item, boolean isChecked) {
                // Keeps selectIds in step with a single row toggle. The contains check stops an id
                // from being added twice, and an unchecked id that was never present is ignored.
                if (selectIds.contains(item.getId() + "")) {
                    if (!isChecked) {
                        selectIds.remove(item.getId() + "");
                    }
                } else {
                    if (isChecked) {
                        selectIds.add(item.getId() + "");
                    }
                }
                if (checkType != null) {
                    // Recomputed after every row change, so unticking one of 3 enabled dishes
                    // drops the box to unchecked (2 != 3).
                    checkType.setChecked(selectIds.size() == mEnablesList.size());
                }
            }
        });

        recyclerviewAddTaste.setLayoutManager(mCategoryLayoutManager);
        recyclerviewAddTaste.setAdapter(mAdapter);
    }

    /**
     * Both clicks arrive here through the debounced listeners set up in the ViewBinding class.
     */
    @OnClick({R.id.btn_save, R.id.check_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                Bundle bundlee = new Bundle();
                // The cast holds because mDishList is an ArrayList; the full list is sent,
                // unchecked dishes included, with each item's checked flag carrying the selection.
                bundlee.putSerializable("K_SETPOINTDISH_LIST", (Serializable) mDishList);
                EventBus.getDefault().post(new BaseEventbusBean<>(11048, bundlee));
                Logger.d("seldjfdi: " + mDishList.size());
                doOnBackPressed();
                break;
            case R.id.check_type:
                // A CheckBox has already toggled its own state when the click reaches here, so
                // this value is the new state the user chose.
                boolean isChecked = checkType.isChecked();
                for (int i = 0; i < mDishList.size(); i++) {
                    if (mDishList.get(i).getEnable()) {
                        mDishList.get(i).setChecked(isChecked);
                        // Bulk toggling also resets print_id to 0 on every enabled dish and
                        // enabled child.
                        mDishList.get(i).setPrint_id(0);
                        // Removing before a conditional re-add keeps exactly one copy when
                        // checking and none when unchecking.
                        selectIds.remove(mDishList.get(i).getId() + "");
                        if (isChecked) {
                            selectIds.add(mDishList.get(i).getId() + "");
                        }
                        // Children are updated in the model only, never in selectIds; a disabled
                        // parent leaves its children untouched.
                        if (mDishList.get(i).getChilden() != null) {
                            for (int j = 0; j < mDishList.get(i).getChilden().size(); j++) {
                                if (mDishList.get(i).getChilden().get(j).getEnable()) {
                                    mDishList.get(i).getChilden().get(j).setChecked(isChecked);
                                    mDishList.get(i).getChilden().get(j).setPrint_id(0);
                                }
                            }
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    private void doOnBackPressed() {
        mActivity.hideRightFragmentSheet();
    }

}
