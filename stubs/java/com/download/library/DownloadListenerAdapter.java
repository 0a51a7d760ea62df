// Stands in for com.download.library's DownloadListenerAdapter: progress and result callbacks,
// both on the main thread. onResult returning false lets a finished task open its file.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter implements DownloadingListener {
    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
