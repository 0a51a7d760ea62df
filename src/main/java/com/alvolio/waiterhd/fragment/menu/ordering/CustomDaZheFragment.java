/*
 * Lets the user set a discount for an order and pick a reason for it, then reports the choice over
 * EventBus with event code 11008. Launch arguments fill the fields in onCreateView, and initView
 * then builds three controls from them: a preset-discount list, a two-digit custom-rate field and
 * a single-choice reason tag cloud. The list's last entry, or an empty list, turns on the
 * custom-rate field. Confirm and cancel each post a Bundle with a "cancel" flag and then close the
 * right-hand sheet through MainActivity.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.alvolio.waiterhd.adapter.DiscountAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.OnDiscountAdapterClickListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.AllDiscountItemBean;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers the fragment under this path, so it can be opened by path instead of by class.
 */
@Route(path = "/custom/dazhe/fragment")
public class CustomDaZheFragment extends BaseVcFragment {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;
    @BindView(R.id.item_question_tips)
    ImageView itemTips;
    @BindView(R.id.item_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_checks)
    LinearLayout llChecks;
    @BindView(R.id.item_block)
    View itemBlock;
    @BindView(R.id.ll_zhekou)
    LinearLayout llZhekou;
    @BindView(R.id.item_descrip)
    TextView itemDescrip;
    @BindView(R.id.item_title)
    TextView itemTitle;

    private MainActivity mActivity;
    Unbinder unbinder;

    /**
     * Single-element holder for the selected reason tag index. It starts at 0, so the first tag
     * counts as chosen until a match or a tap changes it.
     */
    private int[] positionArray = null;
    private List<NoteItemBean> tags = null;

    /**
     * Reason passed in by the caller. initTagView uses it to preselect the tag whose content
     * equals it.
     */
    private String reason = "";
    /**
     * Rate typed in the custom field, at most two digits. -1 means the field is empty, and confirm
     * checks for that value.
     */
    private int curentDiscount = 0;
    private String title = "";
    /**
     * Position of the chosen preset discount. When the list is not member-only, its last position
     * stands for the custom rate.
     */
    private int checkedIndex = 0;
    /**
     * When true, the custom-rate block is hidden, and confirm no longer treats the last list
     * position as needing a typed rate.
     */
    private boolean isMemberOnly = false;
    private List<AllDiscountItemBean> mDiscountList = new ArrayList<>();
    private DiscountAdapter mAdapter = null;

    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * The back button only closes the sheet and posts no event, unlike the cancel button in
     * onViewClicked.
     */
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();
        initTagView();
        initListener();
        initData();

        // The layout's own suffix text is replaced only for the English locale.
        if (SPUtil.getLocaleStr().equals("en")) {
            itemDescrip.setText("% off");
        }
    }

    /**
     * Decides which discount controls show. A non-empty list gets the RecyclerView. An empty list
     * hides the checks area and leaves only the custom field, without the divider block. In the
     * non-empty, non-member case where another position is selected, visibility stays as the
     * layout defines it.
     */
    private void initData() {
        if (mDiscountList.size() > 0) {
            initRecycleView();

            if (isMemberOnly) {
                llZhekou.setVisibility(View.GONE);
            } else if (checkedIndex == mDiscountList.size() - 1) {
                llZhekou.setVisibility(View.VISIBLE);
                itemBlock.setVisibility(View.VISIBLE);
            }
        } else {
            llChecks.setVisibility(View.GONE);
            llZhekou.setVisibility(View.VISIBLE);
            itemBlock.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter gets checkedIndex so the preselected row shows checked. Nested scrolling is off
     * so the list scrolls with its parent instead of on its own.
     */
    private void initRecycleView() {
        mAdapter = new DiscountAdapter(mActivity, mDiscountList, checkedIndex);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnDiscountAdapterClickListener(new OnDiscountAdapterClickListener() {
            @Override
            public void onItemClick(int position, int code) {
                checkedIndex = position;
                // The adapter reports code -1 for the entry that needs a typed rate, and only then
                // is the rate field shown. The divider block stays visible in both cases.
                if (code == -1) {
                    llZhekou.setVisibility(View.VISIBLE);
                    itemBlock.setVisibility(View.VISIBLE);
                } else {
                    llZhekou.setVisibility(View.GONE);
                    itemBlock.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at two characters. For example, typing "855" shows the warning and
                // rewrites the text to "85". That setText fires this watcher again, and the second
                // pass stores 85.
                String str = s.toString().trim();
                if (str.length() > 0) {
                    if (str.length() > 2) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getContext().getString(R.string.discount_tips));
                        String newStr = str.substring(0, 2);
                        etContent.setText(newStr);
                        etContent.setSelection(newStr.length());
                        return ;
                    }
                    // Integer.valueOf turns the trimmed text into the stored rate.
                    curentDiscount = Integer.valueOf(str);
                } else {
                    curentDiscount = -1;
                }
            }
        });
        // The watcher is attached before this prefill, so the setText below also passes through it
        // and sets curentDiscount again from the shown text.
        if (curentDiscount >= 0) {
            etContent.setText(String.valueOf(curentDiscount));
            etContent.setSelection(String.valueOf(curentDiscount).length());
        } else {
            etContent.setText("");
        }
    }

    /**
     * Reason tags come from the cached dictionary. If it or its discount entry is missing, the
     * list stays empty, and confirm then sends an empty reason.
     */
    private void initTagView() {
        tags = new ArrayList<>();

        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getDiscount() != null) {
            tags.clear();
            tags.addAll(dictBean.getDiscount().getList());
        }

        positionArray = new int[1];
        // Takes the first tag whose content equals reason and stops. If none matches, index 0
        // stays selected.
        if (StringUtils.isNotEmpty(reason)) {
            for (int i=0; i<tags.size(); i++) {
                if (reason.equals(tags.get(i).getContent())) {
                    positionArray[0] = i;
                    break;
                }
            }
        }

        // Each tag is drawn as a CheckBox that is checked only when its position equals
        // positionArray[0]. After a change, redrawing every tag leaves exactly one checked.
        final TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, final int position, NoteItemBean bean) {
                CheckBox ilView = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.layout_item_flow,
                        mTagFlowLayout, false);
                ilView.setText(bean.getContent());
                ilView.setChecked(positionArray[0] == position);
                return ilView;
            }
        };

        //监听tag
        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Records the tapped tag and redraws all tags so the earlier one is unchecked.
                // Returning true marks the click as handled.
                positionArray[0] = position;
                //刷新tagAdapter
                tagAdapter.notifyDataChanged();
                return true;
            }
        };

        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(tagClickListener);
    }

    /**
     * Header and bottom bar get square corners with a 0.3 shadow alpha. The content card gets the
     * rounded radius with a lighter 0.08 alpha.
     */
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_dazhe;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments go into fields before the base view is created, so the init methods that
        // follow read the caller's values. A missing curentDiscount reads as 0, not -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            curentDiscount = bundle.getInt("curentDiscount");
            reason = bundle.getString("dazhereason");
            title = bundle.getString("title");
            checkedIndex = bundle.getInt("checkedIndex", 0);
            mDiscountList = (List<AllDiscountItemBean>) bundle.getSerializable("mDiscountList");
            isMemberOnly = bundle.getBoolean("isMemberOnly", false);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references that were bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.item_cancel, R.id.item_confirm, R.id.item_question_tips})
    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view, on top of ButterKnife's own debouncing.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_cancel:
                Bundle bundleCancel = new Bundle();
                bundleCancel.putBoolean("cancel", true);
                bundleCancel.putBoolean("isMemberOnly", isMemberOnly);
                EventBus.getDefault().post(new BaseEventbusBean<>(11008, bundleCancel));
                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_confirm:
                // Blocks confirm while the field is empty, but only when the typed rate is what
                // counts. That is the case when there is no preset list, or when the list is not
                // member-only and its last entry is checked. For example, with three presets,
                // checkedIndex 2 and an empty field, the warning shows. With checkedIndex 0, the
                // event goes out carrying -1.
                if (curentDiscount == -1 && (mDiscountList.isEmpty() || (!isMemberOnly && checkedIndex == mDiscountList.size() - 1))) {
                    ToastUtils.showTipsWarning(mContext.getString(R.string.input_discount_rate));
                    return ;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("cancel", false);
                bundle.putInt("curentDiscount", curentDiscount);
                bundle.putInt("checkedIndex", checkedIndex);
                bundle.putBoolean("isMemberOnly", isMemberOnly);

                // Index 0 is sent when no tag was tapped, and an empty reason when there are no tags.
                bundle.putString("dazhereason", tags.isEmpty() ? "" : tags.get(positionArray[0]).getContent());
                // The same event code as cancel; receivers tell the two apart by the "cancel"
                // flag.
                EventBus.getDefault().post(new BaseEventbusBean<>(11008, bundle));
                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_question_tips:
                // Shows the explanation popup anchored to the tapped icon, without closing the
                // sheet.
                mActivity.showTipsPopuWindow(getString(R.string.discount_rate_tips), view);
                break;
        }
    }
}
