/*
 * Shows a filter panel for the order list in a right-side sheet: an order-number box and three
 * single-choice tag groups for type, source and status. Initial choices come from the fragment
 * arguments. Each tag click stores the tag's position in a field and redraws its group. Confirm
 * publishes the text and the three positions on the EventBus and closes the sheet. Reset does the
 * same after returning every choice to position 0. How many tags the type group has, and whether
 * the type and status groups are shown, depends on the order mode read from MainApplication.
 */
package com.alvolio.waiterhd.fragment.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so callers can build the fragment from the path instead
 * of the class.
 */
@Route(path = "/order/select/fragment")
public class OrderSelectFragment extends BaseVcFragment {
    /**
     * Fields injected by ButterKnife in onCreateView are nulled by unbind in onDestroyView, so
     * they are valid only between those two calls.
     */
    @BindView(R.id.et_order_num)
    EditText etOrderNum;
    @BindView(R.id.flow_order_style)
    TagFlowLayout flowOrderStyle;
    @BindView(R.id.ll_order_style)
    LinearLayout llOrderStyle;
    @BindView(R.id.flow_order_source)
    TagFlowLayout flowOrderSource;
    @BindView(R.id.flow_order_status)
    TagFlowLayout flowOrderStatus;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.item_reset)
    TextView itemReset;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;

    /**
     * Assigned in initTitle. The tag adapters use it to inflate views and the buttons use it to
     * close the sheet, so it must be set before either runs.
     */
    private MainActivity mActivity = null;

    /**
     * Copied from the arguments and sent back unchanged in the published bundle; nothing here
     * reads it otherwise.
     */
    private int selectIndex = 0;
    /**
     * Becomes null if the arguments hold no "selectOrder" key, since Bundle.getString returns null
     * for a missing key.
     */
    private String selectOrder = "";
    // 订单类型
    private int selectStyle = 0;
    // 订单来源:服务员/扫码
    private int selectSource = 0;
    // 订单状态:已退款/已取消/已拒绝
    private int selectStatus = 0;

    /**
     * Stay null until the matching init method runs; reset checks each one before refreshing it.
     */
    private TagAdapter tagStyleAdapter = null;
    private TagAdapter tagSourceAdapter = null;
    private TagAdapter tagStatusAdapter = null;

    /**
     * Replaced in initView before the tag groups are built. Mode 1 hides the type and status
     * groups. Mode 2 adds an extra type tag.
     */
    private int mOrderMode = 1;

    Unbinder unbinder;

    @Override
    protected String getCurentPageName() {
        // Returns no page name for this screen.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_select;
    }

    @Override
    protected void initTitle() {
        // The cast requires a MainActivity host; any other activity throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
        // The back button closes the right-side sheet instead of leaving the screen.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.order_select));
    }

    @Override
    protected void initView() {
        initQMUI();
        // Must be read before initOrderStyleFlowLayout, which uses it to decide how many type tags
        // to build.
        mOrderMode = MainApplication.getOrderMode();

        // Restores the earlier order number and puts the cursor at its end.
        if (etOrderNum != null && StringUtils.isNotEmpty(selectOrder)) {
            etOrderNum.setText(selectOrder);
            etOrderNum.setSelection(selectOrder.length());
        }
        initOrderStyleFlowLayout();
        initOrderSourceFlowLayout();
        initOrderStatusFlowLayout();
        if (mOrderMode == 1) {
            llOrderStyle.setVisibility(View.GONE);
            llOrderStatus.setVisibility(View.GONE);
        } else {
            llOrderStyle.setVisibility(View.VISIBLE);
            llOrderStatus.setVisibility(View.VISIBLE);
        }
    }

    private void initQMUI() {
        // The header and bottom bar get square corners with a 0.3 shadow alpha, while the content
        // card gets rounded corners and a lighter 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    private void initOrderStyleFlowLayout() {
        List<String> tagDrawerSelectList = new ArrayList<>();
        tagDrawerSelectList.add(getString(R.string.all));
        // Mode 2 inserts a tag at position 1, which shifts the stored index. For example, the
        // ordering-number tag is position 2 in mode 2 but position 1 in other modes, so
        // selectStyle can only be read correctly when the mode is known.
        if (mOrderMode == 2) {
            tagDrawerSelectList.add(getString(R.string.order_style_table));
        }
        tagDrawerSelectList.add(getString(R.string.order_style_ording_num));
        tagDrawerSelectList.add(getString(R.string.order_style_table_num));

        tagStyleAdapter = new TagAdapter<String>(tagDrawerSelectList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_drawer_select, flowOrderStyle, false);
                tv.setText(s);
                // A tag is checked, and drawn bold, only when its position equals the stored
                // choice, which makes each group single-choice.
                boolean isChecked = selectStyle == position;
                tv.setChecked(isChecked);
                tv.setTypeface(isChecked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tv;
            }
        };

        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the position, then notifyDataChanged redraws every tag. Clicking position
                // 2 after position 0 therefore unchecks tag 0 and checks tag 2.
                selectStyle = position;
                tagStyleAdapter.notifyDataChanged();
                return true;
            }
        };
        flowOrderStyle.setAdapter(tagStyleAdapter);
        flowOrderStyle.setOnTagClickListener(tagClickListener);
    }

    private void initOrderSourceFlowLayout() {
        List<String> tagDrawerSelectList = new ArrayList<>();
        // The positions sent to subscribers follow this order: 0 means all, 1 waiter, 2 scan.
        tagDrawerSelectList.add(getString(R.string.all));
        tagDrawerSelectList.add(getString(R.string.order_source_title_waiter));
        tagDrawerSelectList.add(getString(R.string.order_source_title_scan));

        tagSourceAdapter = new TagAdapter<String>(tagDrawerSelectList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_drawer_select, flowOrderSource, false);
                tv.setText(s);
                boolean isChecked = selectSource == position;
                tv.setChecked(isChecked);
                tv.setTypeface(isChecked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tv;
            }
        };

        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectSource = position;
                tagSourceAdapter.notifyDataChanged();
                return true;
            }
        };
        flowOrderSource.setAdapter(tagSourceAdapter);
        flowOrderSource.setOnTagClickListener(tagClickListener);
    }

    private void initOrderStatusFlowLayout() {
        List<String> tagDrawerSelectList = new ArrayList<>();
        // The positions follow this order: 0 means all, 1 refunded, 2 cancelled, 3 rejected.
        tagDrawerSelectList.add(getString(R.string.all));
        tagDrawerSelectList.add(getString(R.string.has_back_money));
        tagDrawerSelectList.add(getString(R.string.has_cancel_order));
        tagDrawerSelectList.add(getString(R.string.has_reject_order));

        tagStatusAdapter = new TagAdapter<String>(tagDrawerSelectList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_drawer_select, flowOrderStatus, false);
                tv.setText(s);
                boolean isChecked = selectStatus == position;
                tv.setChecked(isChecked);
                tv.setTypeface(isChecked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectStatus = position;
                tagStatusAdapter.notifyDataChanged();
                return true;
            }
        };
        flowOrderStatus.setAdapter(tagStatusAdapter);
        flowOrderStatus.setOnTagClickListener(tagClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments set the starting choices; each missing int defaults to 0, the "all" tag.
        // With no arguments at all, the field initialisers stay in effect.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectIndex = bundle.getInt("selectIndex", 0);
            selectOrder = bundle.getString("selectOrder");
            selectStyle = bundle.getInt("selectStyle", 0);
            selectSource = bundle.getInt("selectSource", 0);
            selectStatus = bundle.getInt("selectStatus", 0);
        }
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the superclass returned, so the injected fields refer to that view.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views after the superclass has torn down; unbinding a second time would
        // throw.
        unbinder.unbind();
    }

    @OnClick({R.id.item_reset, R.id.item_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset takes effect at once: it clears the form, redraws the groups, publishes the
            // cleared filter and closes the sheet.
            case R.id.item_reset:
                // 清空过滤
                etOrderNum.setText("");
                selectOrder = "";
                selectStyle = 0;
                selectSource = 0;
                selectStatus = 0;
                if (tagStyleAdapter != null) {
                    tagStyleAdapter.notifyDataChanged();
                }
                if (tagSourceAdapter != null) {
                    tagSourceAdapter.notifyDataChanged();
                }
                if (tagStatusAdapter != null) {
                    tagStatusAdapter.notifyDataChanged();
                }
                publishOrderList();
                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_sure:
                // The tag choices are already stored from the clicks, so only the trimmed text
                // needs reading here.
                this.selectOrder = etOrderNum.getText().toString().trim();
                publishOrderList();
                mActivity.hideRightFragmentSheet();
                break;
        }
    }

    private void publishOrderList() {
        // The bundle uses the same keys that onCreateView reads, so a subscriber can pass it back
        // as the arguments the next time this panel opens.
        Bundle bundle = new Bundle();
        bundle.putInt("selectIndex", selectIndex);
        bundle.putString("selectOrder", selectOrder);
        bundle.putInt("selectStyle", selectStyle);
        bundle.putInt("selectSource", selectSource);
        // Posted with the code 11051, which subscribers must match to receive the filter bundle.
        bundle.putInt("selectStatus", selectStatus);
        // 推送搜索列表
        EventBus.getDefault().post(new BaseEventbusBean(11051, bundle));
    }
}
