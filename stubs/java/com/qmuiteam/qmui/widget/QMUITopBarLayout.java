// Stand-in for QMUI 1.x QMUITopBarLayout (with its QMUITopBar): a bar with a title, views added from the left
// (the back arrow) and from the right, and an optional centre view; all built in code.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.appcompat.R;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

public class QMUITopBarLayout extends RelativeLayout {
    private static final int TEXT_COLOR = 0xFF333333;
    private final List<View> mLeftViews = new ArrayList<>();
    private final List<View> mRightViews = new ArrayList<>();
    private TextView mTitleView;
    private View mCenterView;
    private int mTitleGravity = Gravity.CENTER;

    /**
     * None of the real bar's attributes or theme values (height, colours, title size) are read
     * here. Only a missing background is filled, with white.
     */
    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setTextColor(TEXT_COLOR);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setMaxLines(1);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setGravity(mTitleGravity | Gravity.CENTER_VERTICAL);
            addView(mTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return mTitleView;
    }

    /** Gravity.LEFT puts the title just after the left views instead of the middle of the bar. */
    public void setTitleGravity(int gravity) {
        mTitleGravity = gravity;
        if (mTitleView != null) {
            mTitleView.setGravity(gravity | Gravity.CENTER_VERTICAL);
            requestLayout();
        }
    }

    public void setCenterView(View view) {
        if (mCenterView != null) {
            removeView(mCenterView);
        }
        mCenterView = view;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        // The real bar uses its own back icon and a fixed item id. Here the AppCompat arrow and a
        // generated id are used, so this button cannot be looked up by a fixed id.
        button.setImageResource(R.drawable.abc_ic_ab_back_material);
        button.setColorFilter(TEXT_COLOR);
        addSideView(mLeftViews, button, View.generateViewId(), new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setAllCaps(false);
        button.setTextColor(TEXT_COLOR);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        addSideView(mRightViews, button, viewId, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    public void addRightView(View view, int viewId, LayoutParams layoutParams) {
        addSideView(mRightViews, view, viewId, layoutParams);
    }

    public void removeAllLeftViews() {
        removeSideViews(mLeftViews);
    }

    public void removeAllRightViews() {
        removeSideViews(mRightViews);
    }

    /** Each side view sits next to the previous one of its side, starting from the bar's edge. */
    private void addSideView(List<View> side, View view, int viewId, LayoutParams lp) {
        boolean left = side == mLeftViews;
        view.setId(viewId);
        if (side.isEmpty()) {
            lp.addRule(left ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(left ? RIGHT_OF : LEFT_OF, side.get(side.size() - 1).getId());
        }
        lp.addRule(CENTER_VERTICAL);
        side.add(view);
        addView(view, lp);
    }

    private void removeSideViews(List<View> side) {
        for (View view : side) {
            removeView(view);
        }
        side.clear();
    }

    /**
     * The bar is 56dp high unless the layout gives it an exact height. The title keeps clear of the side views:
     * centred in the bar, or starting after the left views.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(56), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTitleView == null) {
            return;
        }
        int left = sideWidth(mLeftViews);
        int right = sideWidth(mRightViews);
        LayoutParams lp = (LayoutParams) mTitleView.getLayoutParams();
        int start = mTitleGravity == Gravity.CENTER ? Math.max(left, right) : left + dp(8);
        int end = mTitleGravity == Gravity.CENTER ? start : right;
        if (lp.leftMargin != start || lp.rightMargin != end) {
            lp.leftMargin = start;
            lp.rightMargin = end;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int sideWidth(List<View> side) {
        int width = 0;
        for (View view : side) {
            if (view.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                width += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    private int dp(int dp) {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
