// Stand-in for SmartRefreshLayout 1.x SmartRefreshLayout: wraps its content (the layout's child); pulling down
// where the content cannot scroll further up calls onRefresh, pulling up at its end calls onLoadMore (unless
// load-more is off or no more data is set). The header or footer text stays in view until finishRefresh or
// finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULLING_DOWN = 1, PULLING_UP = 2, REFRESHING = 3, LOADING = 4;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mEdgeHeight;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = IDLE;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEdgeHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = edgeView(context);
        mFooter = edgeView(context);
    }

    private TextView edgeView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mEdgeHeight));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * This only stops new pull-ups in this stub; the real layout also shows a no-more-data message
     * in its footer.
     */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    /**
     * This returns the layout to rest at once with no animation, whereas the real layout animates
     * the header away. In this stub, a call made while no refresh is running does nothing.
     */
    public void finishRefresh() {
        if (mState == REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (mState == LOADING) {
            reset();
        }
    }

    /** As in the real layout, the header and footer add nothing to a wrap-content height: it is the content's. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            View content = getChildCount() > 2 ? getChildAt(2) : null;
            int height = content == null || content.getVisibility() == GONE ? 0 : content.getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    /** The header sits above the content and the footer below it; scrolling the layout brings them in. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Unlike the real layout, this stub starts load-more only on a pull-up, not automatically
        // when the content is scrolled to its end.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        mHeader.layout(0, -mEdgeHeight, width, 0);
        mFooter.layout(0, height, width, height + mEdgeHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == IDLE) {
            startPull(ev.getY() - mDownY);
        }
        return mState == PULLING_DOWN || mState == PULLING_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE) {
                    startPull(ev.getY() - mDownY);
                }
                if (mState == PULLING_DOWN || mState == PULLING_UP) {
                    int distance = (int) Math.max(0, (mState == PULLING_DOWN ? 1 : -1) * (ev.getY() - mDownY) / 2);
                    boolean ready = distance >= mEdgeHeight;
                    mHeader.setText(ready ? "Release to refresh" : "Pull down to refresh");
                    mFooter.setText(ready ? "Release to load more" : "Pull up to load more");
                    scrollTo(0, mState == PULLING_DOWN ? -distance : distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULLING_DOWN && -getScrollY() >= mEdgeHeight) {
                    mState = REFRESHING;
                    mHeader.setText("Refreshing\u2026");
                    scrollTo(0, -mEdgeHeight);
                    mRefreshListener.onRefresh(this);
                } else if (mState == PULLING_UP && getScrollY() >= mEdgeHeight) {
                    mState = LOADING;
                    mFooter.setText("Loading\u2026");
                    scrollTo(0, mEdgeHeight);
                    mLoadMoreListener.onLoadMore(this);
                } else if (mState == PULLING_DOWN || mState == PULLING_UP) {
                    reset();
                }
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        if (Math.abs(dy) <= mTouchSlop || getChildCount() < 3) {
            return;
        }
        View target = scrollTarget(getChildAt(2));
        if (dy > 0 && mEnableRefresh && mRefreshListener != null && (target == null || !target.canScrollVertically(-1))) {
            mState = PULLING_DOWN;
        } else if (dy < 0 && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null
                && (target == null || !target.canScrollVertically(1))) {
            mState = PULLING_UP;
        }
    }

    private void reset() {
        mState = IDLE;
        scrollTo(0, 0);
    }

    /** The first scrollable view in the content, or null when it has none. */
    private static View scrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = scrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }
}
