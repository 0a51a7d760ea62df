// Stand-in for FlowLayout (com.zhy.view.flowlayout) TagFlowLayout: a FlowLayout of the adapter's tag views.
// Each tag is wrapped in a container that takes the tap (the tag view itself is made non-clickable, so a
// CheckBox tag does not toggle itself) and reports its position to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.mOnDataChanged = this::changeAdapter;
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp == null) {
                MarginLayoutParams defaults = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                defaults.setMargins(margin, margin, margin, margin);
                lp = defaults;
            }
            container.setLayoutParams(lp);
            tagView.setClickable(false);
            container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            container.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(container, position, this);
                }
            });
            addView(container);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
