// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseSectionQuickAdapter: rows whose item isHeader use the
// section head layout and convertHead; the others use the item layout and convert.
package com.chad.library.adapter.base;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int SECTION_HEADER_VIEW = 0x444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDefItemViewType(int index) {
        return mData.get(index).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    int getLayoutId(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : mLayoutResId;
    }

    @Override
    boolean isFixedViewType(int viewType) {
        return viewType == SECTION_HEADER_VIEW || super.isFixedViewType(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Unlike the library, this stub does not make a header row span the full width in a
        // staggered grid.
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
