/*
 * Shows a list of action menu entries in a right-hand sheet of MainActivity, using the arguments
 * set by the caller. onCreateView copies the entry list, request code, title and optional table
 * from the arguments, then inflates and binds the views. When an item child is tapped, the
 * matching entry goes into a Bundle together with the request code and table. That Bundle is
 * posted on the default EventBus with code 10064, and the sheet is closed. The back button in the
 * top bar also just closes the sheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.MenuActionAdapter;
import com.alvolio.waiterhd.base.bean.ActionMenu;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 点菜会员等查详情
 * </p>
 */
@Route(path = "/menu/action/fragment")
public class MenuActionFragment extends BaseVcFragment {

    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned in initTitle. The back button, adapter and item handler all read it, so it must be
     * set before any of them run.
     */
    private MainActivity mActivity;
    /**
     * The adapter and the click handler share this same list instance, so an adapter position
     * indexes straight into it.
     */
    private List<ActionMenu> mActionList = new ArrayList<>();
    private MenuActionAdapter mAdapter = null;
    /**
     * Empty defaults remain when there are no arguments. When the Bundle lacks a key, getString
     * returns null and replaces the default.
     */
    private String curentTitle = "";
    private String requestCode = "";
    private Tables curentTables = null;

    @Override
    protected void initTitle() {
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.hideRightFragmentSheet();
            }
        });
        // Uses the title read from the arguments in onCreateView.
        mTopBar.setTitle(curentTitle);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_menu_action;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        initQMUI();
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Built over mActionList as it stands now, so the list must already hold the argument
        // data.
        mAdapter = new MenuActionAdapter(mActivity, mActionList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position i from the adapter picks the entry directly from the shared list.
                ActionMenu curentMenu = mActionList.get(i);
                // A null entry is ignored: nothing is posted and the sheet stays open.
                if (curentMenu == null) {
                    return;
                }
                Bundle menuBundle = new Bundle();
                menuBundle.putSerializable("K_CURENT_MENU_BTN", curentMenu);
                menuBundle.putString("K_CURENT_REQUEST", requestCode);
                // curentTables is still null here unless the arguments carried a table.
                menuBundle.putSerializable("K_CURENT_TABLE", curentTables);
                // Subscribers get the tapped entry, the request code and the table under the keys
                // above, wrapped with code 10064.
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(10064, menuBundle));
                // The sheet is closed only after the event is posted.
                mActivity.hideRightFragmentSheet();
            }
        });


    }

    private void initQMUI() {
        // The header gets zero radius with shadow alpha 0.3. The item card below gets the shared
        // radius with a lighter alpha of 0.08.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the caller must have stored a serializable List of ActionMenu under
            // this key.
            mActionList = (List<ActionMenu>) bundle.getSerializable("K_ACTION_LIST");
            requestCode = bundle.getString("K_CURENT_REQUEST");
            curentTitle = bundle.getString("K_CURENT_TITLE");
            // The table is replaced only when present, so a missing key keeps the null default.
            if (bundle.getSerializable("K_CURENT_TABLE") != null) {
                curentTables = (Tables) bundle.getSerializable("K_CURENT_TABLE");
            }
        }
        // Arguments are read before super.onCreateView, so the fields hold caller data before the
        // view is created.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. A second destroy would hit the binding's single-use
        // guard and throw.
        unbinder.unbind();
    }
}
