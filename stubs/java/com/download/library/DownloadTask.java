// Stands in for com.download.library's DownloadTask: one download, its options and its status.
package com.download.library;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadTask extends Extra {
    public static final int STATUS_NEW = 1000, STATUS_PENDING = 1001, STATUS_DOWNLOADING = 1002, STATUS_PAUSED = 1003,
            STATUS_SUCCESSFUL = 1004, STATUS_CANCELED = 1005;
    final Map<String, String> headers = new LinkedHashMap<>();
    Context context;
    File file;
    String authority;
    DownloadListenerAdapter listener;
    boolean enableIndicator, quickProgress, autoOpen;
    int retry;
    long timeOut = Long.MAX_VALUE;
    volatile int status = STATUS_NEW;

    public DownloadTask setDownloadListenerAdapter(DownloadListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    public DownloadTask setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public DownloadTask setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    public DownloadTask setRetry(int retry) {
        this.retry = retry;
        return this;
    }

    public DownloadTask setQuickProgress(boolean quickProgress) {
        this.quickProgress = quickProgress;
        return this;
    }

    /** Opens the finished file (no checksum is checked). */
    public DownloadTask autoOpenIgnoreMD5() {
        autoOpen = true;
        return this;
    }

    public DownloadTask addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public DownloadTask setDownloadTimeOut(long downloadTimeOut) {
        timeOut = downloadTimeOut;
        return this;
    }

    /** Downloads over one connection here. */
    public DownloadTask setParallelDownload(boolean parallelDownload) {
        return this;
    }

    /** The file to write, and the FileProvider authority to open it with. */
    public DownloadTask setFile(@NonNull File file, @NonNull String authority) {
        this.file = file;
        this.authority = authority;
        return this;
    }

    /** Downloads on any network here. */
    public DownloadTask setForceDownload(boolean isForceDownload) {
        return this;
    }

    public int getStatus() {
        return status;
    }
}
