// Stands in for com.download.library's DownloadImpl: downloads with OkHttp on a worker thread,
// resumes with a Range request, retries on I/O errors, reports on the main thread, shows a
// progress notification when the indicator is on, and opens the finished file when asked.
package com.download.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.download.library.DownloadTask.*;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();
    private static final int CANCELED = 1030;
    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadTask> mTasks = new ConcurrentHashMap<>();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public void enqueue(final DownloadTask task) {
        synchronized (task) {
            if (task.status == STATUS_PENDING || task.status == STATUS_DOWNLOADING) return;
            task.status = STATUS_PENDING;
        }
        mTasks.put(task.getUrl(), task);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
    }

    /** Returns the task it paused, or null when that url is not downloading. */
    public DownloadTask pause(String url) {
        DownloadTask task = mTasks.get(url);
        if (task == null) return null;
        synchronized (task) {
            if (task.status != STATUS_PENDING && task.status != STATUS_DOWNLOADING) return null;
            task.status = STATUS_PAUSED;
        }
        return task;
    }

    public void resume(String url) {
        DownloadTask task = mTasks.get(url);
        if (task != null && task.status == STATUS_PAUSED) enqueue(task);
    }

    public void cancelAll() {
        for (DownloadTask task : mTasks.values()) {
            synchronized (task) {
                if (task.status == STATUS_PAUSED) notifyProgress(task, -1, -1, null, true);
                task.status = STATUS_CANCELED;
            }
        }
        mTasks.clear();
    }

    private void download(DownloadTask task) {
        synchronized (task) {
            if (task.status != STATUS_PENDING) return;
            task.status = STATUS_DOWNLOADING;
        }
        long begin = SystemClock.elapsedRealtime();
        for (int attempt = 0; ; attempt++) {
            try {
                transfer(task, begin);
                finish(task, null);
                return;
            } catch (DownloadException e) {
                finish(task, e);
                return;
            } catch (IOException e) {
                if (attempt >= task.retry || task.status != STATUS_DOWNLOADING) {
                    finish(task, new DownloadException(task.status == STATUS_DOWNLOADING ? DownloadException.IO_ERROR : stopCode(task), String.valueOf(e.getMessage())));
                    return;
                }
            }
        }
    }

    private static int stopCode(DownloadTask task) {
        return task.status == STATUS_PAUSED ? DownloadException.PAUSED : CANCELED;
    }

    private void transfer(DownloadTask task, long begin) throws IOException, DownloadException {
        long have = task.file.exists() ? task.file.length() : 0;
        Request.Builder request = new Request.Builder().url(task.getUrl());
        for (Map.Entry<String, String> header : task.headers.entrySet()) request.addHeader(header.getKey(), header.getValue());
        if (have > 0) request.header("Range", "bytes=" + have + "-");
        try (Response response = mClient.newCall(request.build()).execute()) {
            if (response.code() == 404) throw new DownloadException(DownloadException.NOT_FOUND, "Resource not found");
            if (response.code() == 503) throw new DownloadException(DownloadException.SERVICE_UNAVAILABLE, "Service Unavailable");
            if (response.code() == 416 && have > 0) return;
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            if (response.code() != 206) have = 0;
            ResponseBody body = response.body();
            long total = body.contentLength() < 0 ? -1 : have + body.contentLength();
            task.file.getParentFile().mkdirs();
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.file, have > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (task.status != STATUS_DOWNLOADING) throw new DownloadException(stopCode(task), "stopped");
                    out.write(buffer, 0, n);
                    have += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - begin > task.timeOut) throw new DownloadException(DownloadException.TIME_OVER, "Download time is overtime");
                    if (now - lastReport >= (task.quickProgress ? 100 : 1000)) {
                        lastReport = now;
                        progress(task, have, total, now - begin);
                    }
                }
            }
            progress(task, have, total, SystemClock.elapsedRealtime() - begin);
        }
    }

    private void progress(final DownloadTask task, final long downloaded, final long length, final long usedTime) {
        notifyProgress(task, downloaded, length, null, false);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (task.listener != null) task.listener.onProgress(task.getUrl(), downloaded, length, usedTime);
            }
        });
    }

    private void finish(final DownloadTask task, final DownloadException error) {
        synchronized (task) {
            if (error == null) task.status = STATUS_SUCCESSFUL;
            else if (error.getCode() == DownloadException.PAUSED) task.status = STATUS_PAUSED;
            else if (error.getCode() != CANCELED) task.status = STATUS_NEW;
        }
        if (task.status != STATUS_PAUSED) mTasks.remove(task.getUrl());
        notifyProgress(task, -1, -1, error == null ? "Download complete" : error.getMessage(), error != null && error.getCode() == CANCELED);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                boolean handled = task.listener != null && task.listener.onResult(error, Uri.fromFile(task.file), task.getUrl(), task);
                if (error == null && !handled && task.autoOpen) open(task);
            }
        });
    }

    private void open(DownloadTask task) {
        try {
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(task.context, task.authority, task.file) : Uri.fromFile(task.file);
            String name = task.file.getName();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
            task.context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            Log.e("DownloadImpl", "cannot open " + task.file, e);
        }
    }

    /** The indicator: progress while downloading (text null), else the final text; removed when canceled. */
    private void notifyProgress(DownloadTask task, long downloaded, long length, String text, boolean canceled) {
        if (!task.enableIndicator || task.context == null) return;
        NotificationManager manager = (NotificationManager) task.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (canceled) {
            manager.cancel(task.getUrl().hashCode());
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("download", "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(task.context, "download")
                .setContentTitle(task.file.getName())
                .setOnlyAlertOnce(true);
        if (text == null) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true)
                    .setProgress(100, length > 0 ? (int) (downloaded * 100 / length) : 0, length <= 0);
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText(text).setAutoCancel(true);
        }
        manager.notify(task.getUrl().hashCode(), builder.build());
    }
}
