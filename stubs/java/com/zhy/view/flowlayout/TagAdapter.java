// Stand-in for FlowLayout (com.zhy.view.flowlayout) TagAdapter: supplies one tag view per item;
// notifyDataChanged makes the TagFlowLayout rebuild every tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
