/*
 * A labelled group of tags laid out by a TagFlowLayout, each drawn as a CheckBox, selectable one
 * at a time or several at once. setValue supplies the labels, the list of selected positions and
 * the mode, then builds a new adapter and click handler. Clicks edit that same list in place and
 * redraw the tags from it; if a listener is set, they also sort the list and pass it on. getValue
 * maps the selected positions back to labels; it and getSelectPositions need setValue to have run
 * first.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.TagViewChangeListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ====desc:单选/复选表项
 */

public class ItemTagsView extends RelativeLayout {
    private View rootView;
    private String name;
    /**
     * Replaced by each setValue and read on every click to choose between replacing and toggling
     * the selection.
     */
    private boolean isSingle = true;//是否是单选
    private TagViewChangeListener mTagViewChangeListener = null;

    public void setTagViewChangeListener(TagViewChangeListener tagViewChangeListener) {
        this.mTagViewChangeListener = tagViewChangeListener;
    }

    /**
     * Null until setValue; getValue walks it by index.
     */
    private List<String> value;
    private TextView tv_name;
    private Context context;

    /**
     * The caller's own list, kept by reference and changed in place by clicks, so it must be
     * modifiable, and the caller sees every change.
     */
    private List<Integer> selectPositions;

    public ItemTagsView(Context context) {
        this(context, null);
    }

    public ItemTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }


    /**
     * Only index 0 of the styleable is read, into name; the array is recycled afterwards.
     */
    private void initAttr(AttributeSet attrs, int defStyle, int styleRes) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ItemTagsView, defStyle, styleRes);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    name = typedArray.getString(attr);
                    break;

            }
        }
        typedArray.recycle();
    }

    /**
     * The name label is filled only when the attribute was present.
     */
    public void initView() {
        View rootView = View.inflate(context, R.layout.item_tags, this);
        this.tv_name = rootView.findViewById(R.id.tv_name);
        this.mTagFlowLayout = rootView.findViewById(R.id.flow_tagroot);
        if (name != null) {
            tv_name.setText(name);
        }
    }

    public TextView getTv_name() {
        return tv_name;
    }

    /**
     * Only replaces the stored reference; the label already in the layout is not touched, but
     * setName writes to whichever view is stored.
     */
    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    private TagFlowLayout mTagFlowLayout;

    public TagFlowLayout getFlow_tagroot() {
        return mTagFlowLayout;
    }

    /**
     * initTagview uses this reference when setValue runs, so a replacement must be set before
     * setValue.
     */
    public void setFlow_tagroot(TagFlowLayout mTagFlowLayout) {
        this.mTagFlowLayout = mTagFlowLayout;
    }

    /**
     * Labels come back in label order, not click order: labels [A, B, C] with positions [2, 0]
     * give [A, C]. Positions outside the label range are skipped.
     */
    public List<String> getValue() {
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            if (selectPositions.contains(i)) {
                selectList.add(value.get(i));
            }
        }

        return selectList;
    }

    public List<Integer> getSelectPositions() {
        return selectPositions;
    }

    /**
     * Each call builds a new adapter and click listener, replacing the ones set before.
     */
    public void setValue(List<String> values, List<Integer> selectPosition, boolean isSingle) {
        this.value = values;
        this.selectPositions = selectPosition;
        this.isSingle = isSingle;
        initTagview(this.value);
    }

    private void initTagview(List<String> value) {
        final TagAdapter<String> tagAdapter = new TagAdapter<String>(value) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The inflated layout's root must be a CheckBox. It is not attached here, because
                // the flow layout adds it.
                CheckBox tv = (CheckBox) LayoutInflater.from(context).inflate(
                        R.layout.layout_item_flow_taste, mTagFlowLayout, false);
                tv.setText(s);
                //如果这个position存在
                boolean isCheckBoxChecked = selectPositions.contains(position);
                // The checked state and the bold face both come from selectPositions at bind time,
                // which is why each click calls notifyDataChanged to redraw.
                tv.setChecked(isCheckBoxChecked);
                tv.setTypeface(Typeface.defaultFromStyle(isCheckBoxChecked ? Typeface.BOLD : Typeface.NORMAL));
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clearing and re-adding leaves exactly one position, so clicking the selected tag
                // keeps it selected.
                if (isSingle) {
                    //如果是单选
                    selectPositions.clear();
                    selectPositions.add(position);
                    tagAdapter.notifyDataChanged();
                } else {
                    if (selectPositions.contains(position)) {
                        // The Integer cast selects remove(Object), which deletes by value. With
                        // [2, 5] and a click on 5 the list becomes [2], whereas remove(int) would
                        // look for index 5 and throw.
                        selectPositions.remove((Integer) position);
                    } else {
                        selectPositions.add(position);
                    }
                    tagAdapter.notifyDataChanged();
                }
                if (mTagViewChangeListener != null) {
                    // Sorting happens only when a listener is set; without one, the list stays in
                    // click order.
                    Collections.sort(selectPositions);
                    mTagViewChangeListener.onChange(selectPositions);
                }
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }


    public String getName() {
        return name;
    }

    /**
     * A null name is stored, but the label keeps its text.
     */
    public void setName(String name) {
        this.name = name;
        if (name != null) {
            tv_name.setText(name);
        }
    }

}
