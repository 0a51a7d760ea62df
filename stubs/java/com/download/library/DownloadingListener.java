// Stands in for com.download.library's DownloadingListener: progress of a download.
package com.download.library;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DownloadingListener {
    /** Marks a callback that runs on the main thread (here every callback does). */
    @Retention(RetentionPolicy.RUNTIME)
    @interface MainThread {
    }

    void onProgress(String url, long downloaded, long length, long usedTime);
}
