/*
 * Lets the user pick departments for a member from the list stored by SPUtil, shown as a
 * two-column checkbox grid with a select-all box. Work starts when an event of type 11062 arrives
 * with a Bundle carrying an edit flag and the currently chosen SupportDep list. initData then
 * reloads mList and either restores those choices or checks everything. Each item's check field
 * holds "1" or "0", and the select-all box is brought back in step after each change. Saving posts
 * the merged result as type 11063, followed by 10044, the same event the back button posts.
 */
package com.alvolio.waiterhd.fragment.member;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.SelectDepAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/select/dep/member/fragment")
public class MemberSelectDepFragment extends BaseVcFragment {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.check_type)
    CheckBox itemCheckType;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    private SelectDepAdapter mAdapter = null;
    /**
     * All departments shown in the grid. The adapter is built on this same list, so it is refilled
     * in place rather than replaced.
     */
    private List<SupportDep> mList = new ArrayList<>();
    /**
     * Departments chosen before this screen opened, copied from the incoming event; they are the
     * base the save step merges against.
     */
    private List<SupportDep> mSelectList = new ArrayList<>();
    private MainActivity mActivity;
    Unbinder unbinder;
    /**
     * Set from the event bundle: true restores earlier choices, false preselects every department.
     */
    private boolean isEdit = false;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.member_select_dep));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_select_dep;
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initRecyclerView();
    }

    private void initQMUI() {
        //圆角规则
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    private void initUI() {
        initData();
    }


    private void initRecyclerView() {
        mAdapter = new SelectDepAdapter(mActivity, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped item. Unchecking one item can only clear the select-all box,
                // so it is set false directly. Checking one needs a full scan, because the rest
                // may now all be checked.
                SupportDep selectDep = mList.get(position);
                if ("1".equals(selectDep.getCheck())) {
                    selectDep.setCheck("0");
                    setIsCheckAll(false);
                } else {
                    selectDep.setCheck("1");
                    setIsCheckAll();
                }
                mAdapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        if (11062 == bean.getType()) {
            if (bean.getObj() != null) {
                Bundle bundle = (Bundle) bean.getObj();
                // A missing flag counts as false, which leads initData to check every department.
                isEdit = bundle.getBoolean("K_FACE_NAME", false);
                List<SupportDep> depList = (List<SupportDep>) bundle.getSerializable("SupportDepList");
                if (mSelectList != null) {
                    mSelectList.clear();
                    mSelectList.addAll(depList);
                }
                initUI();
            }
        }
    }

    private void initData() {
        // mList is replaced by the stored list on every call, so check marks from an earlier pass
        // are dropped before restoring or selecting all.
        mList.clear();
        mList.addAll(SPUtil.getSupportDep());
        L.d("mList===>" + mList);
        L.d("mSelectList===>" + mSelectList);
        if (isEdit) {
            dealPause();
        } else {
            setCheckAll(true);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Runs after both branches so the select-all box matches the data; it changes nothing when
        // the view is not bound.
        setIsCheckAll();
    }

    /**
     * Copies earlier choices onto matching mList entries by dep_id. An entry is checked only when
     * its rec_sts is not "1", but rec_sts is copied in every match, so a department dropped
     * earlier stays unchecked and keeps its "1". Departments in mSelectList with no match in mList
     * are ignored.
     */
    private void dealPause() {
        for (SupportDep dep2 : mSelectList) {
            for (SupportDep dep : mList) {
                if (dep.getDep_id().equals(dep2.getDep_id())) {
                    if (!StringUtils.getStringText(dep2.getRec_sts()).equals("1")) {
                        dep.setCheck("1");
                    }
                    dep.setRec_sts(dep2.getRec_sts());
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields marked @BindView are filled here, after the base class has produced the view;
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.check_type, R.id.item_save})
    public void onViewClicked(View view) {
        // Repeated quick taps on the same view are ignored.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.check_type:
                // The box has already flipped its checked state when this runs, so every item is
                // set to match it.
                setCheckAll(itemCheckType.isChecked());
                break;
            case R.id.item_save:
                Bundle data = new Bundle();
                // Builds the result in two passes. First every checked item, with rec_sts reset
                // from "1" to "0" if it had been dropped before. Then every earlier choice that is
                // no longer checked, marked rec_sts "1". For example, earlier A and B, with the
                // user now checking A and C, gives [A, C, B] with B marked "1".
                List<SupportDep> newList = new ArrayList<>();
                for (SupportDep dd : mList) {
                    if (dd.getCheck().equals("1")) {
                        if (StringUtils.getStringText(dd.getRec_sts()).equals("1")) {
                            dd.setRec_sts("0");
                        }
                        newList.add(dd);
                    }
                }
                for (SupportDep mSelect : mSelectList) {
                    boolean isHas = true;
                    for (SupportDep newSelect : newList) {
                        // Ids match when they are the same reference, which also covers both being
                        // null, or when equals says so.
                        if (mSelect.getDep_id() == newSelect.getDep_id()
                                || (mSelect.getDep_id() != null && mSelect.getDep_id().equals(newSelect.getDep_id()))) {
                            isHas = false;
                            break;
                        }
                    }
                    if (isHas) {
                        mSelect.setRec_sts("1");
                        newList.add(mSelect);
                    }
                }
                data.putSerializable("SupportDepList", (Serializable) newList);
                EventBus.getDefault().post(new BaseEventbusBean<>(11063, data));
                EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
                break;
        }
    }

    /*设置数据的状态*/
    private void setCheckAll(boolean isCheckAll) {
        if (mList != null && mList.size() > 0) {
            for (SupportDep dd : mList) {
                dd.setCheck(isCheckAll ? "1" : "0");
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /*根据数据更新全选checkbox的状态*/
    private void setIsCheckAll() {
        // Starts true, so an empty list leaves the select-all box checked; any item whose check is
        // "0" clears it.
        boolean isCheckAll = true;
        if (mList != null && mList.size() > 0) {
            for (SupportDep dd : mList) {
                if (dd.getCheck().equals("0")) {
                    isCheckAll = false;
                    break;
                }
            }
        }
        setIsCheckAll(isCheckAll);
    }

    private void setIsCheckAll(boolean isCheckAll) {
        // Null once the view is unbound, so calls arriving then change nothing.
        if (itemCheckType != null) {
            itemCheckType.setChecked(isCheckAll);
        }
    }
}
