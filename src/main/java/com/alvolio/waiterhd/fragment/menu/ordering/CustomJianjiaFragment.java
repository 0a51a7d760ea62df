/*
 * Lets the user enter a money amount capped at a maximum and pick one reason from a list of tags,
 * then posts both on EventBus and closes the right-hand sheet. onCreateView reads the starting
 * amount, the cap and a preset reason from the fragment arguments, and binds the views right after
 * the base class returns the view. The reason tags come from the stored dictionary bean, and
 * positionArray[0] is the one selection index that the tag adapter and the tag click listener both
 * read and write. A text watcher keeps curentReduce at or below maxReduce while the user types.
 * Cancel and confirm both post under event code 11009, and each then hides the sheet.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/custom/jianjia/fragment")
public class CustomJianjiaFragment extends BaseVcFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView and set back to null when onDestroyView unbinds,
     * so these views can only be used between those two calls.
     */
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.et_content)
    InputFromEndDecimalEditText etContent;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_confirm)
    TextView itemConfirm;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    /**
     * Set in initTitle and used by the back button and by both click branches to close the sheet.
     */
    private MainActivity mActivity;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it once, and a second unbind
     * throws.
     */
    Unbinder unbinder;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_bottom)
    QMUILinearLayout qmBottom;

    //选中的tag
    private int[] positionArray = null;

    /**
     * Reason choices copied from the dictionary's lapse list. The list stays empty when no
     * dictionary bean or lapse is stored, and then confirm does nothing.
     */
    private List<NoteItemBean> tags = null;

    /**
     * Preset reason from the arguments, used only in initTagView to pick the starting tag.
     */
    private String reason = "";
    /**
     * Current amount. It comes from the arguments, the text watcher keeps it in step with the
     * field, and confirm parses it again from the text.
     */
    private float curentReduce = 0;
    /**
     * Upper bound for the amount. If the arguments lack this key, getFloat gives 0, so any
     * positive entry is pulled back to 0 with a warning.
     */
    private float maxReduce = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_jianja;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.personal_reduce));
    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();
        initTagView();
        initListener();
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed text is parsed with formatMoneyFloat. Empty text resets the amount to 0
                // without touching the field.
                String price = editable.toString().trim();
                if (price.length() > 0) {
                    curentReduce = StringUtils.formatMoneyFloat(price);
                    // An entry above the cap is replaced by the cap: with maxReduce 20, typing 25
                    // sets curentReduce to 20, warns with the formatted cap, rewrites the field
                    // and moves the cursor to the end. The setText call fires this watcher again,
                    // and the return ends the current pass.
                    if (curentReduce > maxReduce) {
                        curentReduce = maxReduce;
                        ToastUtils.showTipsWarning(String.format(getContext().getString(R.string.reduce_tips), StringUtils.formatMoneyNoPre(maxReduce)));
                        String priceSpan = StringUtils.formatMoneyNoPre(curentReduce);
                        etContent.setText(priceSpan);
                        etContent.setSelection(priceSpan.length());
                        return;
                    }
                } else {
                    curentReduce = 0;
                }
            }
        });
        // The watcher is already attached here, so this initial setText passes through it, and an
        // argument amount above maxReduce is clamped right away.
        etContent.setHint("0.00");
        String priceSpan = StringUtils.formatMoneyNoPre(curentReduce);
        etContent.setText(priceSpan);
        etContent.setSelection(priceSpan.length());
    }

    private void initTagView() {
        tags = new ArrayList<>();
        DictBean dictBean = SPUtil.getDictBean();
        if (null != dictBean) {
            if (null != dictBean.getLapse()) {
                tags.clear();
                tags.addAll(dictBean.getLapse().getList());
            }
        }

        // positionArray[0] defaults to 0, so the first tag starts checked when reason is empty or
        // matches no tag's content.
        positionArray = new int[1];
        if (StringUtils.isNotEmpty(reason)) {
            // The first tag whose content equals reason wins.
            for (int i = 0; i < tags.size(); i++) {
                if (reason.equals(tags.get(i).getContent())) {
                    positionArray[0] = i;
                    break;
                }
            }
        }

        // Inflates one CheckBox per tag and checks only the one at positionArray[0], so at most
        // one box shows as checked.
        TagAdapter tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean note) {
                CheckBox tfy = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.layout_item_flow,
                        mTagFlowLayout, false);
                tfy.setText(note.getContent());
                tfy.setChecked(positionArray[0] == position);
                return tfy;
            }
        };

        // A tap moves the selection. notifyDataChanged rebuilds the boxes through getView, which
        // unchecks the previous one.
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                positionArray[0] = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        qmBottom.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView, so the amount, cap and reason are set
        // before any view code runs in this method. Keys that are missing read as 0 or null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            curentReduce = bundle.getFloat("curentReduce");
            maxReduce = bundle.getFloat("maxReduce");
            reason = bundle.getString("jianjiareason");
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the view returned by the base class. Until this line every @BindView field
        // is null.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_cancel, R.id.item_confirm})
    public void onViewClicked(View view) {
        // 快速点击取消
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.item_cancel:
                // Cancel sends cancel=true, an amount of 0 and an empty reason, so the receiver
                // can clear any earlier value.
                bundle = new Bundle();
                bundle.putBoolean("cancel", true);
                bundle.putFloat("curentReduce", 0);
                bundle.putString("jianjiareason", "");
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11009, bundle));

                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_confirm:

                // With no tags there is no reason to send, so confirm returns without posting or
                // closing the sheet.
                if (tags.size() == 0) {
                    return;
                }

                // The amount is parsed from the field text rather than taken from the watcher's
                // value. The field already holds the clamped text, so the posted amount stays
                // within maxReduce.
                curentReduce = StringUtils.formatMoneyFloat(etContent.getText().toString().trim());
                bundle = new Bundle();
                bundle.putFloat("curentReduce", curentReduce);
                // The reason is the content of the selected tag, which is the first tag unless the
                // user or the preset chose another. The bundle has no "cancel" key, so a
                // receiver's getBoolean("cancel") reads false.
                bundle.putString("jianjiareason", tags.get(positionArray[0]).getContent());
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11009, bundle));

                mActivity.hideRightFragmentSheet();
                break;
        }
    }
}
