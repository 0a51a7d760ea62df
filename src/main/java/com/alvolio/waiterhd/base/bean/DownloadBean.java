/*
 * Extends DownloadTask so every chained setter shown here returns DownloadBean instead of the base
 * type, letting a builder chain keep the subtype. Each override only calls super and casts the
 * result; no state is added.
 */
package com.alvolio.waiterhd.base.bean;

import android.content.Context;
import android.support.annotation.NonNull;

import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;

import java.io.File;

public class DownloadBean extends DownloadTask {
    /**
     * A covariant return type: the override narrows the declared return. The cast works only when
     * super returns an object that is a DownloadBean, such as this instance; any other
     * DownloadTask would raise ClassCastException.
     */
    @Override
    public DownloadBean setDownloadListenerAdapter(DownloadListenerAdapter downloadListenerAdapter) {
        return (DownloadBean) super.setDownloadListenerAdapter(downloadListenerAdapter);
    }

    @Override
    public DownloadBean setUrl(String url) {
        return (DownloadBean) super.setUrl(url);
    }

    @Override
    public DownloadBean setContext(Context context) {
        return (DownloadBean) super.setContext(context);
    }

    @Override
    public DownloadBean setEnableIndicator(boolean enableIndicator) {
        return (DownloadBean) super.setEnableIndicator(enableIndicator);
    }

    @Override
    public DownloadBean setRetry(int retry) {
        return (DownloadBean) super.setRetry(retry);
    }

    @Override
    public DownloadBean setQuickProgress(boolean quickProgress) {
        return (DownloadBean) super.setQuickProgress(quickProgress);
    }

    @Override
    public DownloadBean autoOpenIgnoreMD5() {
        return (DownloadBean) super.autoOpenIgnoreMD5();
    }

    @Override
    public DownloadBean addHeader(String key, String value) {
        return (DownloadBean) super.addHeader(key, value);
    }

    @Override
    public DownloadBean setDownloadTimeOut(long downloadTimeOut) {
        return (DownloadBean) super.setDownloadTimeOut(downloadTimeOut);
    }

    @Override
    public DownloadBean setParallelDownload(boolean parallelDownload) {
        return (DownloadBean) super.setParallelDownload(parallelDownload);
    }

    @Override
    public DownloadBean setFile(@NonNull File file, @NonNull String filename) {
        return (DownloadBean) super.setFile(file, filename);
    }

    @Override
    public DownloadBean setForceDownload(boolean isForceDownload) {
        return (DownloadBean) super.setForceDownload(isForceDownload);
    }
}
