/*
 * Wraps the inflated layout in a status view that can switch between loading, error and content
 * states. Subclasses show these through the three show methods.
 */
package com.alvolio.waiterhd.base.mvc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.loading.Loading;
import com.example.loading.StatusView;
import com.alvolio.waiterhd.R;

/**
 * 带有加载框
 */
public abstract class BaseVcLoadFragment extends BaseVcFragment {

    protected StatusView mStatusView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayout(), container, false);
        // If the layout contains ll_content_view, only that subview is wrapped and the original
        // root is returned. Otherwise the whole layout is wrapped and the wrapper becomes the
        // fragment's view.
        View wrapedLayout = contentView.findViewById(R.id.ll_content_view);
        // Uses mContext, which onAttach sets before onCreateView runs.
        Loading.Builder builder = Loading.beginBuildStatusView(mContext);
        if (wrapedLayout == null) {
            builder.warpView(contentView);
        } else {
            builder.warpView(wrapedLayout);
        }
        mStatusView = builder.create();
        return wrapedLayout == null ? mStatusView.getWrappedView() : contentView;
    }

    public void showLoading() {
        // mStatusView exists only after onCreateView, so calls made before then are ignored.
        if (mStatusView != null) {
            mStatusView.showLoading();
        }
    }

    public void showErrorView() {
        if (mStatusView != null) {
            mStatusView.showError();
        }
    }

    public void showNormalView() {
        if (mStatusView != null) {
            mStatusView.showSuccess();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 重新加载
     */
    public void reLoad() {

    }

}
