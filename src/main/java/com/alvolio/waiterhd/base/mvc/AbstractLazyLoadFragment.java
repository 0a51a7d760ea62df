/*
 * Fragment base that calls onLazyLoadData once per view lifetime, when the view exists and the
 * fragment is visible to the user. Both onViewCreated and setUserVisibleHint try to load, because
 * either event can come last. onDestroyView resets both flags, so a recreated view loads again.
 */
package com.alvolio.waiterhd.base.mvc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载 Fragment：视图已创建且对用户可见时加载一次数据，视图销毁后重新计
 */
public abstract class AbstractLazyLoadFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. In that case lazyLoad does nothing and
        // onViewCreated triggers the load later.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting isDataLoaded makes the next created view run onLazyLoadData again.
        isDataLoaded = false;
    }

    /**
     * 返回本 Fragment 的根视图；视图尚未创建或已销毁时抛出 IllegalStateException
     */
    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    private void lazyLoad() {
        // getUserVisibleHint is true by default, so a fragment outside a pager loads as soon as
        // its view is created.
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            // The flag is set before the callback, so a nested call made during onLazyLoadData
            // can't load a second time.
            isDataLoaded = true;
            onLazyLoadData();
        }
    }

    protected abstract void onLazyLoadData();
}
