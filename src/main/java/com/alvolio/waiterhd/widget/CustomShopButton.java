/*
 * Builds the three text parts in code and keeps the display in step with the count, the limits and
 * the mode. Each count, limit and mode setter stores its value and then calls refresh, which
 * recomputes the text, visibility, enabled state and alpha of all three parts. A tap reaches the
 * listener only when the tapped part is enabled. The count itself changes only through setCount or
 * the add/del success calls.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.util.DensityUtils;

/**
 * Quantity stepper: minus, count, plus. A tap only asks the listener; the count changes when the
 * caller confirms with addSucess/delSucess. Plus works below the max count and minus above the min
 * count. At 0 only plus shows. In single-delete mode (weighed dishes) only minus shows, and it
 * always works.
 */
public class CustomShopButton extends LinearLayout implements View.OnClickListener {

    private final TextView mDelView;
    private final TextView mCountView;
    private final TextView mAddView;
    private int mCount;
    private int mMinCount = 0;
    private int mMaxCount = 99;
    private boolean mSingleDelMode;
    private CustomShopButtonListener mListener;

    public CustomShopButton(Context context) {
        this(context, null);
    }

    public CustomShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDelView = addText("−");
        mCountView = addText("0");
        mAddView = addText("+");
        mDelView.setOnClickListener(this);
        mAddView.setOnClickListener(this);
        // Running refresh here makes the starting state, count 0, show only plus before any setter
        // is called.
        refresh();
    }

    private TextView addText(String text) {
        int size = DensityUtils.dip2px(getContext(), 30);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(size);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(getResources().getColor(R.color.color505050));
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        return view;
    }

    private void refresh() {
        mCountView.setText(String.valueOf(mCount));
        // At count 0 outside single-delete mode, minus and the count are INVISIBLE rather than
        // GONE, so they keep their space and plus does not move.
        mDelView.setVisibility(mCount > 0 || mSingleDelMode ? VISIBLE : INVISIBLE);
        mCountView.setVisibility(mCount > 0 && !mSingleDelMode ? VISIBLE : INVISIBLE);
        mAddView.setVisibility(mSingleDelMode ? INVISIBLE : VISIBLE);
        // With min 1 and max 99, minus is disabled and faded at count 1, and plus is disabled at
        // 99.
        mDelView.setEnabled(mSingleDelMode || mCount > mMinCount);
        mAddView.setEnabled(mCount < mMaxCount);
        mDelView.setAlpha(mDelView.isEnabled() ? 1f : 0.3f);
        mAddView.setAlpha(mAddView.isEnabled() ? 1f : 0.3f);
    }

    @Override
    public void onClick(View v) {
        // Depends on the enabled state that refresh sets, so a tap on a faded part does nothing.
        if (mListener == null || !v.isEnabled()) {
            return;
        }
        if (v == mAddView) {
            mListener.onClickAdd();
        } else {
            mListener.onClickDel();
        }
    }

    public void setCustomShopButtonListener(CustomShopButtonListener listener) {
        mListener = listener;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
        refresh();
    }

    public void setMinCount(int minCount) {
        mMinCount = minCount;
        refresh();
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        refresh();
    }

    public void setSingleDelMode(boolean singleDelMode) {
        mSingleDelMode = singleDelMode;
        refresh();
    }

    public void addSucess() {
        addSucess(1);
    }

    public void addSucess(int num) {
        // Nothing clamps the count: adding 3 at count 98 gives 101, and refresh then only disables
        // plus.
        setCount(mCount + num);
    }

    public void delSucess() {
        delSucess(1);
    }

    public void delSucess(int num) {
        // The count can likewise drop below the min or below 0; at a negative count, outside
        // single-delete mode, minus and the count are hidden.
        setCount(mCount - num);
    }
}
