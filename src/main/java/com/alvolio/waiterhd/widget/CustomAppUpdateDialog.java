/*
 * Shows an app-update prompt and runs the APK download from it. Callers fill the URL, version,
 * notes, time, size and force flag through the setters before showing. setUiBeforShow then writes
 * those into the views bound in onCreateView, starts a network size lookup when a URL is set, and
 * builds the download request. Clicks on the confirm button steer that request through the shared
 * DownloadImpl instance according to its status, while the download listener rewrites the button
 * text with progress or an error message. Dismissing calls cancelAll on DownloadImpl and cancels
 * the size task.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.download.library.DownloadException;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.flyco.animation.ZoomEnter.ZoomInTopEnter;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.DownloadBean;
import com.alvolio.waiterhd.base.dialog.BaseMatchDialog;
import com.alvolio.waiterhd.util.FileUtils;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.File;

/**
 * App更新弹框
 */
public class CustomAppUpdateDialog extends BaseMatchDialog<CustomAppUpdateDialog> {

    /**
     * These fields are assigned by ButterKnife.bind in onCreateView and stay null until then, so
     * setUiBeforShow and the download listener depend on the view having been created first.
     */
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.apk_size)
    TextView apkSize;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.beta_upgrade_feature)
    TextView betaUpgradeFeature;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;

    /**
     * Rebuilt on every setUiBeforShow; while it is still null, a confirm click does nothing.
     */
    private DownloadBean mDownloadBean = null;
    /**
     * Kept so that dismiss can cancel a size lookup that is still running.
     */
    private GetApkSizeTask mGetApkSizeTask = null;

    /**
     * When true, setUiBeforShow hides the cancel button and restyles the confirm button, leaving
     * no "next time" choice on screen.
     */
    boolean isMustUpdate = false;
    private String apkUrl = "";
    private String versionName = "";
    private String info = "";
    private String time = "";
    /**
     * Shown through FileUtils.formatFileSize; the value set by the caller is shown first, and
     * GetApkSizeTask may replace it with the length read from the network.
     */
    private long size = 0;

    /**
     * Maps DownloadException codes to the text shown on the confirm button after a failed
     * download; SparseArray.get returns null for a code with no entry.
     */
    private SparseArray<String> DOWNLOAD_MESSAGE = new SparseArray<>(12);

    public CustomAppUpdateDialog(Activity context) {
        super(context);
        // Filled here so the map is ready before any download listener can look up a code.
        initDownLoadMessage();
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isMustUpdate() {
        return isMustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        isMustUpdate = mustUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * append is meant for increasing keys, but SparseArray falls back to a sorted insert for keys
     * out of order, such as 1031 before 1027. The entry for 1028 is never looked up by onResult,
     * which handles that code separately.
     */
    private void initDownLoadMessage() {
        DOWNLOAD_MESSAGE.append(1024, "Network connection error . ");
        DOWNLOAD_MESSAGE.append(1025, "Response code non-200 or non-206 . ");
        DOWNLOAD_MESSAGE.append(1026, "Insufficient memory space . ");
        DOWNLOAD_MESSAGE.append(1031, "Shutdown . ");
        DOWNLOAD_MESSAGE.append(1027, "Download time is overtime . ");
        DOWNLOAD_MESSAGE.append(1030, "The user canceled the download . ");
        DOWNLOAD_MESSAGE.append(1040, "Resource not found . ");
        DOWNLOAD_MESSAGE.append(1028, "paused . ");
        DOWNLOAD_MESSAGE.append(1033, "IO Error . ");
        DOWNLOAD_MESSAGE.append(1283, "Service Unavailable . ");
        DOWNLOAD_MESSAGE.append(1032, "Too many redirects . ");
        DOWNLOAD_MESSAGE.append(1041, "Md5 check fails . ");
        DOWNLOAD_MESSAGE.append(512, "Download successful . ");
    }

    /**
     * ui在这里用
     */
    @Override
    public View onCreateView() {
        // Makes the dialog full width and zooms it in from the top.
        widthScale(1.0f);
        showAnim(new ZoomInTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_custom_app_update, null);
        //ButterKnife的注解
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * 可以做一些与业务相关的东西
     */
    @Override
    public void setUiBeforShow() {
        // The size lookup runs only for a non-empty URL; otherwise the size given by the caller
        // stays.
        if (StringUtils.isNotEmpty(apkUrl)) {
            getApkSize();
        }
        tvTitle.setText(mContext.getString(R.string.new_version) + " " + versionName);
        updateTime.setText(time);
        // Shows the size known at this point; GetApkSizeTask.onPostExecute overwrites it if the
        // lookup finishes later.
        apkSize.setText(FileUtils.formatFileSize(size));
        betaUpgradeFeature.setText(info);
        itemCancel.setText(mContext.getString(R.string.next_time));
        itemSure.setText(mContext.getString(R.string.update_now));

        // In forced mode the cancel view is hidden before any click, so onViewClicked can only be
        // reached through the confirm branch.
        if (isMustUpdate) {
            itemCancel.setVisibility(View.GONE);
            itemSure.setBackgroundResource(R.drawable.bg_update_force);
            itemSure.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        }

        // Runs last, and runs on every show, so each show empties the download directory and
        // starts from a fresh bean.
        generateDownloadBean();
    }

    private void generateDownloadBean() {
        // The directory is deleted and recreated so that no APK left from an earlier download sits
        // at the target path.
        File downloadFile = new File(mContext.getExternalCacheDir() + "/download/apk");
        FileUtils.deleteDir(downloadFile);
        if (!downloadFile.exists()) {
            //创建下载目录
            downloadFile.mkdirs();
        }
        mDownloadBean = new DownloadBean();
        // The file is saved as waiterHD.apk in that directory and exposed through the package's
        // fileProvider authority. The request asks for 4 retries, uses Long.MAX_VALUE as its
        // timeout, and passes the force, parallel and quick-progress flags to the download library
        // as set.
        mDownloadBean.setContext(mContext)
                .setFile(new File(mContext.getExternalCacheDir() + "/download/apk/waiterHD.apk"), mContext.getPackageName() + ".fileProvider")
                .setEnableIndicator(true)
                .setRetry(4)
                .addHeader("xx", "cookies")
                .setDownloadTimeOut(Long.MAX_VALUE)
                .setParallelDownload(true)
                .autoOpenIgnoreMD5()
                .setQuickProgress(true)
                .setForceDownload(true)
                .setUrl(apkUrl);

        // Both callbacks carry the MainThread annotation, which is why they can update itemSure
        // directly.
        mDownloadBean.setDownloadListenerAdapter(new DownloadListenerAdapter() {
            @DownloadingListener.MainThread
            @Override
            public void onProgress(String url, long downloaded, long length, long usedTime) {
                super.onProgress(url, downloaded, length, usedTime);
                Log.i("ActivityThread", " progress:" + downloaded + " url:" + url);
                // For example, downloaded 1048576 and length 5242880 display
                // formatFileSize(1048576) + " / " + formatFileSize(5242880) on the confirm button.
                itemSure.setText(FileUtils.formatFileSize(downloaded) + " / " + FileUtils.formatFileSize(length));
            }

            @DownloadingListener.MainThread
            @Override
            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                Log.i("ActivityThread", " path:" + path + " url:" + url + " length:" + new File(path.getPath()).length());
                // A null throwable means success. The button shows the completed label, and
                // dismiss then also runs cancelAll and cancels the size task.
                if (null == throwable) {
                    // download success
                    itemSure.setText(mContext.getString(R.string.has_complete));
                    dismiss();
                } else {
                    if (throwable instanceof DownloadException) {
                        //下载异常
                        DownloadException downloadException = (DownloadException) throwable;
                        // Code 1028 gets the continue-download label, the same label a user pause
                        // sets. A throwable that is not a DownloadException leaves the button text
                        // unchanged.
                        if (downloadException.getCode() == 1028) {
                            itemSure.setText(mContext.getString(R.string.continue_download));
                        } else {
                            itemSure.setText(DOWNLOAD_MESSAGE.get(downloadException.getCode()));
                        }
                    }
                }
                // Hands the return value back to the base adapter's onResult.
                return super.onResult(throwable, path, url, extra);
            }

        });
    }

    /**
     * 获取apk文件大小
     */
    private void getApkSize() {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        mGetApkSizeTask = new GetApkSizeTask();
        mGetApkSizeTask.execute(apkUrl);
    }

    @OnClick({R.id.item_cancel, R.id.item_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_cancel:
                //下次再说
                dismiss();
                break;
            case R.id.item_sure:
                //更新
                if (mDownloadBean == null) {
                    return;
                }
                // Branches on the bean's status value. 1000 enqueues the bean; 1002 pauses by URL
                // and relabels the button only if pause returns non-null; 1003 resumes; 1001 and
                // 1005 do nothing. Any other status shows the completed label, disables the button
                // and dismisses.
                if (mDownloadBean.getStatus() == 1000) {
                    DownloadImpl.getInstance().enqueue(mDownloadBean);
                } else if (mDownloadBean.getStatus() == 1001) {
                } else if (mDownloadBean.getStatus() == 1002) {
                    if (DownloadImpl.getInstance().pause(mDownloadBean.getUrl()) != null) {
                        itemSure.setText(mContext.getString(R.string.continue_download));
                    }
                } else if (mDownloadBean.getStatus() == 1003) {
                    DownloadImpl.getInstance().resume(mDownloadBean.getUrl());
                } else if (mDownloadBean.getStatus() == 1005) {
                } else {
                    itemSure.setText(mContext.getString(R.string.has_complete));
                    itemSure.setEnabled(false);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // cancelAll takes no argument and is applied to the shared DownloadImpl instance after the
        // dialog itself is dismissed.
        super.dismiss();
        // 中断所有下载任务
        DownloadImpl.getInstance().cancelAll();
        // A task that is already cancelled is skipped; cancel(true) allows the background thread
        // to be interrupted.
        if (mGetApkSizeTask != null && !mGetApkSizeTask.isCancelled()) {
            mGetApkSizeTask.cancel(true);
        }
    }

    /**
     * Fetches the APK length off the UI thread and writes it back into size and apkSize.
     */
    private class GetApkSizeTask extends AsyncTask<String, Void, Long> {
        // 后台操作
        @Override
        protected Long doInBackground(String... url) {
            // Starts from the current size, so a failed lookup returns the previous value rather
            // than zero. It reads the apkUrl field rather than the varargs argument; getApkSize
            // passes that same field.
            long l = size;
            try {
                l = FileUtils.getFileLengthNetwork(apkUrl, false);
            } catch (Exception e) {
                Log.w("CustomAppUpdateDialog", "get apk size failed", e);
            }
            return l;
        }

        // 更新操作
        @Override
        protected void onPostExecute(Long aLong) {
            // Runs on the UI thread and only for a task that was not cancelled. The view update is
            // skipped when apkSize or mContext is null.
            size = aLong;
            if (apkSize != null && mContext != null) {
                apkSize.setText(FileUtils.formatFileSize(size));
            }
        }
    }
}
