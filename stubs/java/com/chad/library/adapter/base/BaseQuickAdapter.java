// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: a RecyclerView adapter over the caller's own
// list that binds each row through convert(helper, item), with one header and one footer row (each holding the
// views added), an empty view shown while the list is empty, and item / item-child click listeners that get the
// data index.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x333;
    private static final int EMPTY_VIEW = 0x555;
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at a data index, or null out of range. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = rowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = rowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeAllFooterView() {
        if (getFooterViewsCount() > 0) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** 1 while the footer row holds a view, else 0. */
    public int getFooterViewsCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    /** 1 while the empty view stands in for an empty list, else 0. */
    public int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getEmptyViewCount() == 1 ? 1 : getHeaderLayoutCount() + mData.size() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        return index < 0 ? HEADER_VIEW : index < mData.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    int getDefItemViewType(int index) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(mHeaderLayout);
            case FOOTER_VIEW:
                return createBaseViewHolder(mFooterLayout);
            case EMPTY_VIEW:
                return createBaseViewHolder(mEmptyLayout);
        }
        final K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        // BRVAH 2.x also sets an item long-click listener here when one is registered; this stub
        // has no long-click listener at all.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.mAdapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (!isFixedViewType(holder.getItemViewType())) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /** Header, footer, empty (and section head) rows span the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // BRVAH also gives header, footer, empty and section-head rows full span in a
        // StaggeredGridLayoutManager when they attach to the window; this stub widens them only in
        // a GridLayoutManager.
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? manager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    private static LinearLayout rowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
