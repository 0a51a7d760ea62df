/*
 * A compound view that shows a dish's add-on options as checkable tags under a title, inside a
 * TagFlowLayout. The constructor calls initAttr before initView, because initView inflates the
 * layout and shows the title that initAttr read from the ItemTagsView attributes. setValue
 * replaces that title, reorders the beans and builds a TagAdapter over them. The tag views write
 * each selection into the shared beans' adt_num and pass the whole list to the change listener.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.AddtionalTagViewChangeListener;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemAddtionalTagsView extends RelativeLayout {
    private TextView tv_name;
    private TagFlowLayout mTagFlowLayout;
    private TextView itemMutileSelect;
    private String name = "";
    private View rootView;
    private List<DishAdditionalBean> mList = null;
    private Context context;
    private String language = "en";
    private AddtionalTagViewChangeListener addtionalTagViewChangeListener = null;

    public ItemAddtionalTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    public AddtionalTagViewChangeListener getAddtionalTagViewChangeListener() {
        return addtionalTagViewChangeListener;
    }

    public void setAddtionalTagViewChangeListener(AddtionalTagViewChangeListener addtionalTagViewChangeListener) {
        this.addtionalTagViewChangeListener = addtionalTagViewChangeListener;
    }

    public ItemAddtionalTagsView(Context context) {
        this(context, null);
    }

    public ItemAddtionalTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemTagsView, defStyleAttr, defStyleRes);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            switch (ta.getIndex(i)) {
                // first attribute of the ItemTagsView styleable: the title text
                case 0:
                    name = ta.getString(ta.getIndex(i));
                    break;
            }
        }
        // The TypedArray is released only after its attributes have been read.
        ta.recycle();
    }

    public void initView() {
        // 获取到该View布局中子View
        View ll_custom = View.inflate(context, R.layout.item_tags, this);
        tv_name = (TextView) ll_custom.findViewById(R.id.tv_name);
        itemMutileSelect = (TextView) ll_custom.findViewById(R.id.item_mutile_select);
        mTagFlowLayout = (TagFlowLayout) ll_custom.findViewById(R.id.flow_tagroot);
        if (null != name) {
            tv_name.setText(name);
        }
        language = SPUtil.getLocaleStr();
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public TagFlowLayout getFlow_tagroot() {
        return mTagFlowLayout;
    }

    public void setFlow_tagroot(TagFlowLayout flow_tagroot) {
        this.mTagFlowLayout = flow_tagroot;
    }

    public List<DishAdditionalBean> getValue() {
        return mList;
    }

    /**
     * value must be non-null, or the loop throws. The split is stable and keeps the same bean
     * objects, so tag edits change the caller's beans. For example, max_num values [1, 3, 0, 2]
     * come out as [1, 0, 3, 2].
     */
    public void setValue(List<DishAdditionalBean> value) {
        List<DishAdditionalBean> subList = new ArrayList<>();
        List<DishAdditionalBean> multList = new ArrayList<>();
        for (DishAdditionalBean bean : value) {
            if (bean.getMax_num() > 1) multList.add(bean);
            else subList.add(bean);
        }
        mList = new ArrayList<>();
        mList.addAll(subList);
        mList.addAll(multList);
        name = context.getString(R.string.add_on);
        if (null != tv_name) {
            tv_name.setText(name);
        }

        // For an empty input no adapter is set, so any tags shown before stay on screen.
        if (null != mList && mList.size() > 0) {
            initTagview(mList);
        }
    }

    private void initTagview(List<DishAdditionalBean> additionalBean) {
        TagAdapter<DishAdditionalBean> additionalBeanTagAdapter = new TagAdapter<DishAdditionalBean>(additionalBean) {
            @Override
            public View getView(FlowLayout parent, int position, DishAdditionalBean dishAdditionalBean) {
                // The view is inflated without attaching it, because the TagFlowLayout adds each
                // tag view itself.
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_item_flow_addtional,
                        mTagFlowLayout, false);
                CheckBox mInfoTv = (CheckBox) view.findViewById(R.id.flowlayout_check);
                CustomShopButton itemEleBtn = view.findViewById(R.id.item_ele_btn);
                mInfoTv.setText(String.format("%s %s", StringUtils.getStringText(dishAdditionalBean.getAdd_name()), StringUtils.formatMoneyNoPre(Float.valueOf(dishAdditionalBean.getPrice()))));
                int adtNum = dishAdditionalBean.getAdt_num();
                int maxNum = dishAdditionalBean.getMax_num();
                // Typeface.BOLD is nonzero and NORMAL is zero, so this one value drives both the
                // check state and the bold text: the tag is checked exactly when adt_num > 0.
                int select = adtNum > 0 ? Typeface.BOLD : Typeface.NORMAL;
                mInfoTv.setChecked(select != 0);
                mInfoTv.setTypeface(Typeface.defaultFromStyle(select));
                // The counter appears only for a selected item that allows more than one. With
                // adt_num 2 and max_num 3 it shows 2 with a cap of 3. With adt_num 0 it is hidden,
                // and tapping the checkbox selects the item with a count of 1.
                if (adtNum > 0 && maxNum > 1) {
                    itemEleBtn.setVisibility(View.VISIBLE);
                    itemEleBtn.setCount(adtNum);
                    itemEleBtn.setMaxCount(maxNum);
                } else {
                    itemEleBtn.setVisibility(View.GONE);
                }
                itemEleBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                    @Override
                    public void onClickAdd() {
                        itemEleBtn.addSucess();
                        // The bean's adt_num mirrors the counter after it has changed its own
                        // count.
                        dishAdditionalBean.setAdt_num(itemEleBtn.getCount());
                        if (addtionalTagViewChangeListener != null) {
                            addtionalTagViewChangeListener.onChange(additionalBean);
                        }
                    }

                    @Override
                    public void onClickDel() {
                        itemEleBtn.delSucess();
                        dishAdditionalBean.setAdt_num(itemEleBtn.getCount());
                        // At zero the tags are rebuilt, so this one unchecks and its counter
                        // hides.
                        if (itemEleBtn.getCount() == 0) notifyDataChanged();
                        if (addtionalTagViewChangeListener != null) {
                            addtionalTagViewChangeListener.onChange(additionalBean);
                        }
                    }
                });
                mInfoTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is found by its position in the list the adapter was built on.
                        // Any positive count toggles to 0 and zero toggles to 1. notifyDataChanged
                        // then rebuilds every tag from the beans.
                        DishAdditionalBean dishAdditionalBean = additionalBean.get(position);
                        dishAdditionalBean.setAdt_num(dishAdditionalBean.getAdt_num() > 0 ? 0 : 1);
                        notifyDataChanged();
                        if (addtionalTagViewChangeListener != null) {
                            addtionalTagViewChangeListener.onChange(additionalBean);
                        }
                    }
                });
                return view;
            }
        };
        mTagFlowLayout.setAdapter(additionalBeanTagAdapter);
    }

    public String getName() {
        return name;
    }

    /**
     * A null name is stored, but the title keeps its previous text.
     */
    public void setName(String name) {
        this.name = name;
        if (null != name) {
            tv_name.setText(name);
        }
    }
}
