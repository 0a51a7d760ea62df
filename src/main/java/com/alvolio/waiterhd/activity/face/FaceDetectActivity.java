/*
 * Runs a camera face capture that records a clock-in or clock-out for the current department.
 * Camera frames go through a face detect manager that uses a crop region processor. The detect
 * listener grades the first face in each frame on size and head pose, sets mGoodDetect and shows a
 * tip. The track listener acts when the tracker's criteria are met on a good frame while
 * mBeginDetect is armed: it saves the cropped face to a file and posts it as base64 to the
 * addAttendance request. A success shows the employee name and closes the screen two seconds
 * later, and a failure opens a dialog to retry or leave. A one-second handler loop keeps the time,
 * date and weekday labels current until a success is shown.
 */
package com.alvolio.waiterhd.activity.face;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.CameraImageSource;
import com.baidu.aip.face.DetectRegionProcessor;
import com.baidu.aip.face.FaceDetectManager;
import com.baidu.aip.face.FaceFilter;
import com.baidu.aip.face.PreviewView;
import com.baidu.aip.face.TexturePreviewView;
import com.baidu.aip.face.camera.PermissionCallback;
import com.baidu.idl.facesdk.FaceInfo;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.face.BrightnessTools;
import com.alvolio.waiterhd.face.FaceRoundView;
import com.alvolio.waiterhd.face.ImageSaveUtil;
import com.alvolio.waiterhd.face.WaveHelper;
import com.alvolio.waiterhd.face.WaveView;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.FaceUserBean;
import com.alvolio.waiterhd.util.Base64Utils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomSureDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by this router path; callers pass the K_FACE_NAME and K_FACE_TYPE extras that initTitle
 * reads.
 */
@Route(path = "/face/detect/activity")
public class FaceDetectActivity extends BaseVcActivity {

    @BindView(R.id.item_curent_time)
    TextView itemCurentTime;
    @BindView(R.id.item_curent_date)
    TextView itemCurentDate;
    @BindView(R.id.item_curent_week)
    TextView itemCurentWeek;
    @BindView(R.id.item_face_success)
    TextView itemFaceSuccess;
    @BindView(R.id.ll_face_success)
    LinearLayout llFaceSuccess;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.success_image)
    ImageView mSuccessView;
    @BindView(R.id.rl_face_root)
    RelativeLayout rlFaceRoot;
    @BindView(R.id.item_back)
    ImageView itemBack;
    @BindView(R.id.preview_view)
    TexturePreviewView previewView;
    @BindView(R.id.texture_view)
    ImageView textureView;
    @BindView(R.id.rect_view)
    FaceRoundView rectView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;

    /**
     * Limits detection to a region of the frame; its rectangle is set in start(), once rectView
     * has a layout size.
     */
    private DetectRegionProcessor cropProcessor = new DetectRegionProcessor();
    /**
     * Replaced in initWaveview before setBorder uses it.
     */
    private int mBorderColor = Color.parseColor("#28FFFFFF");
    private int mBorderWidth = 0;
    /**
     * Set by saveFaceBmp after a face file is written; onTrack returns early while it is true, and
     * it is reset just before an upload.
     */
    private boolean mSavedBmp = false;
    /**
     * Arms the upload path: set by MSG_BEGIN_DETECT, the dialog's retry button or a network error,
     * and cleared before each upload so one capture sends one request.
     */
    private boolean mBeginDetect = false;
    private Handler mHandler;
    private int mScreenW;
    private int mScreenH;
    /**
     * Null when the K_FACE_NAME extra is absent; used to build the face file path in both
     * saveFaceBmp and onTrack.
     */
    private String faceNmae = "";
    /**
     * 0 sends flag onDuty and shows the clock-in success text; any other value sends offDuty.
     */
    private int faceType = 0;
    /**
     * MSG_INITVIEW and MSG_BEGIN_DETECT go to InnerHandler, while MSG_BACK_ACTIVITY goes to
     * mTimeHandler.
     */
    private static final int MSG_INITVIEW = 1001;
    private static final int MSG_BEGIN_DETECT = 1002;
    private static final int MSG_BACK_ACTIVITY = 1003;
    private long curentLongTime = 0;
    private String[] weekList = null;
    /**
     * Once true, the clock loop stops rescheduling and the wave animation is not started again, so
     * the time label can hold the employee name.
     */
    private boolean showFaceSuccess = false;
    private int mDepId = -1;
    /**
     * A negative code, so it cannot clash with MSG_BACK_ACTIVITY on the same handler.
     */
    private static final int MESSAGE_PUBLISH_TIME = -1234;
    /**
     * Created with no looper argument, so it binds to the thread that builds the activity and runs
     * the clock loop and the delayed close there.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PUBLISH_TIME:
                    // Returning here without calling setCurentTime ends the one-second loop,
                    // because only setCurentTime posts the next tick.
                    if (showFaceSuccess) {
                        return;
                    }
                    setCurentTime();
                    break;
                case MSG_BACK_ACTIVITY:
                    doOnBackPressed();
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        // A missing K_FACE_TYPE gives 0, so the default is clock-in.
        Intent intent = getIntent();
        faceNmae = intent.getStringExtra("K_FACE_NAME");
        faceType = intent.getIntExtra("K_FACE_TYPE", 0);
    }

    @Override
    protected void initView() {
        // Read once here; the department id is sent with every upload from this screen.
        mDepId = SPUtil.getCurentDept().getDep_ID();
        // Must exist before initData, which attaches the image source, listeners and crop
        // processor to it.
        faceDetectManager = new FaceDetectManager(FaceDetectActivity.this);
        rlFaceRoot.setVisibility(View.VISIBLE);
        llFaceSuccess.setVisibility(View.GONE);
        initScreen();
        initData();
        initWeek();
        setCurentTime();
        mHandler = new InnerHandler(FaceDetectActivity.this);
        // Both messages fire after 500 ms: one hides the camera_layout placeholder and the other
        // arms detection, so frames seen before then cannot upload.
        mHandler.sendEmptyMessageDelayed(MSG_INITVIEW, 500);
        mHandler.sendEmptyMessageDelayed(MSG_BEGIN_DETECT, 500);
    }

    private void initWeek() {
        // TimeUtils.getWeek's result indexes this array directly, so index 0 maps to week7 and the
        // valid indices are 0 to 6.
        weekList = new String[]{mActivity.getString(R.string.week7), mActivity.getString(R.string.week1),
                mActivity.getString(R.string.week2), mActivity.getString(R.string.week3), mActivity.getString(R.string.week4),
                mActivity.getString(R.string.week5), mActivity.getString(R.string.week6)};
    }

    private void setCurentTime() {
        curentLongTime = System.currentTimeMillis();
        // Skips the label updates when the view is not bound, but the next tick is still scheduled
        // below.
        if (itemCurentTime != null) {
            itemCurentTime.setText(TimeUtils.getTime(curentLongTime));
            itemCurentDate.setText(TimeUtils.getDate(curentLongTime));
            itemCurentWeek.setText(weekList[TimeUtils.getWeek(curentLongTime)]);
        }
        // Each call queues the next one, giving a tick about once a second until showFaceSuccess
        // stops it or the messages are removed.
        mTimeHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_TIME, 1000);
    }

    private FaceDetectManager faceDetectManager;
    private boolean mUploading = false;
    /**
     * Set by stopFaceing so that onResume restarts the manager only after an onStop.
     */
    private boolean mDetectStoped = false;
    private boolean mGoodDetect = false;
    /**
     * Time of the last tip change; tips are shown at most once per second.
     */
    private long mLastTipsTime = 0;
    /**
     * Starts at -1, so the first face seen always counts as a face change.
     */
    private int mCurFaceId = -1;
    private void initData() {
        init();
        CameraImageSource cameraImageSource = new CameraImageSource(FaceDetectActivity.this, 1);
        cameraImageSource.setPreviewView(previewView);
        faceDetectManager.setImageSource(cameraImageSource);
        faceDetectManager.setOnFaceDetectListener(new FaceDetectManager.OnFaceDetectListener() {
            @Override
            public void onDetectFace(int retCode, FaceInfo[] infos, ImageFrame frame) {
                // Drops frames after the views are unbound, because the code below touches
                // rectView and nameTextView.
                if (mUploading || rectView == null || nameTextView == null) {
                    return;
                }
                Log.d("FaceDetectActivity", "retCode is:" + retCode);

                String str = "";
                if (retCode == 0) {
                    // Only the first face is graded, and only when retCode is 0.
                    if (infos != null && infos[0] != null) {
                        // 判断人脸大小和角度
                        boolean okZoom = false;
                        boolean okHeadDown = true;
                        boolean okHeadLeft = true;
                        FaceInfo info = infos[0];
                        if (info != null && frame != null) {
                            // The cast applies to getWidth alone, and the comparison is done in
                            // double. For a 640-pixel frame, a face 576 or wider gets the zoom-out
                            // tip, 256 or narrower gets zoom-in, and anything between passes.
                            if (info.mWidth >= (int) frame.getWidth() * 0.9) {
                                str = getResources().getString(R.string.detect_zoom_out);
                                okZoom = false;
                            } else if (info.mWidth <= (int) frame.getWidth() * 0.4) {
                                str = getResources().getString(R.string.detect_zoom_in);
                                okZoom = false;
                            } else {
                                okZoom = true;
                            }
                        }

                        if (info != null) {
                            // The later checks overwrite str, so the side-to-side tip wins over
                            // the up-down tip, and both win over the size tip.
                            if (info.headPose[0] >= ANGLE) { // 上下度数
                                str = getResources().getString(R.string.detect_head_up);
                                okHeadDown = false;
                            } else if (info.headPose[0] <= -ANGLE) {
                                str = getResources().getString(R.string.detect_head_down);
                                okHeadDown = false;
                            } else {
                                okHeadDown = true;
                            }
                            if (info.headPose[1] >= ANGLE) {
                                str = getResources().getString(R.string.detect_head_left);
                                okHeadLeft = false;
                            } else if (info.headPose[1] <= -ANGLE) {
                                str = getResources().getString(R.string.detect_head_right);
                                okHeadLeft = false;
                            } else {
                                okHeadLeft = true;
                            }

                            // A frame counts as good only when size, up-down pose and side-to-side
                            // pose all pass.
                            if (!(okZoom && okHeadDown && okHeadLeft)) {
                                mGoodDetect = false;
                            } else {
                                mGoodDetect = true;
                            }
                        }
                    }

                } else if (retCode == 1) {
                    // Non-zero codes only pick a tip; mGoodDetect keeps its value here, but the UI
                    // success branch below also requires retCode 0.
                    str = getResources().getString(R.string.detect_head_up);
                } else if (retCode == 2) {
                    str = getResources().getString(R.string.detect_head_down);
                } else if (retCode == 3) {
                    str = getResources().getString(R.string.detect_head_left);
                } else if (retCode == 4) {
                    str = getResources().getString(R.string.detect_head_right);
                } else if (retCode == 5) {
                    str = getResources().getString(R.string.detect_low_light);
                } else if (retCode == 6) {
                    // Codes 6 and 7 share a tip. Codes not listed, including negative ones, leave
                    // str empty, which clears the tip text.
                    str = getResources().getString(R.string.detect_face_in);
                } else if (retCode == 7) {
                    str = getResources().getString(R.string.detect_face_in);
                } else if (retCode == 10) {
                    str = getResources().getString(R.string.detect_keep);
                } else if (retCode == 11) {
                    str = getResources().getString(R.string.detect_occ_right_eye);
                } else if (retCode == 12) {
                    str = getResources().getString(R.string.detect_occ_left_eye);
                } else if (retCode == 13) {
                    str = getResources().getString(R.string.detect_occ_nose);
                } else if (retCode == 14) {
                    str = getResources().getString(R.string.detect_occ_mouth);
                } else if (retCode == 15) {
                    str = getResources().getString(R.string.detect_right_contour);
                } else if (retCode == 16) {
                    str = getResources().getString(R.string.detect_left_contour);
                } else if (retCode == 17) {
                    str = getResources().getString(R.string.detect_chin_contour);
                }

                // Detects when a different face arrives, so the success icon and wave animation
                // from the previous face are hidden.
                boolean changeFaceId = false;
                if (infos != null && infos[0] != null) {
                    Log.d("DetectLogin", "face id is:" + infos[0].face_id);
                    // With mCurFaceId 3 and a frame whose face id is 4, changeFaceId becomes true
                    // and mCurFaceId becomes 4; the next frame with id 4 then gives false.
                    changeFaceId = infos[0].face_id != mCurFaceId ? true : false;
                    mCurFaceId = infos[0].face_id;
                } else {
                    changeFaceId = true;
                }

                // 切换人脸，。隐藏
                if (changeFaceId) {
                    showProgressBar(false);
                    onRefreshSuccessView(false);
                }
                if ((!mGoodDetect || retCode != 0) && changeFaceId) {
                    showProgressBar(false);
                    onRefreshSuccessView(false);
                }
                // 动画
                if (retCode == 6 || retCode == 7 || retCode < 0) {
                    rectView.processDrawState(true);
                } else {
                    rectView.processDrawState(false);
                }
                // Kept in a field because the runnable below reads it later on the UI thread.
                mCurTips = str;

                // Text and success-icon changes are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (nameTextView == null) {
                            return;
                        }
                        // 提示语太快了，影响体验，减慢一下频率
                        if (System.currentTimeMillis() - mLastTipsTime > 1 * 1000) {
                            nameTextView.setText(mCurTips);
                            mLastTipsTime = System.currentTimeMillis();
                        }
                        // A good frame clears the tip, shows the success icon and starts the wave
                        // animation unless a success result is already on screen.
                        if (mGoodDetect && retCode == 0) {
                            nameTextView.setText("");
                            onRefreshSuccessView(true);
                            if (!showFaceSuccess) {
                                showProgressBar(true);
                            }
                        }
                    }
                });

                // A frame with no face info clears mGoodDetect, so a later tracked model cannot
                // use a stale good grade.
                if (infos == null) {
                    mGoodDetect = false;
                }
            }
        });

        // 判断是否合格
        faceDetectManager.setOnTrackListener(new FaceFilter.OnTrackListener() {

            @Override
            public void onTrack(FaceFilter.TrackedModel trackedModel) {

                // mGoodDetect is cleared here, so each good frame allows at most one save attempt.
                if (trackedModel.meetCriteria() && mGoodDetect) {
                    mGoodDetect = false;
                    if (mSavedBmp || !mBeginDetect) {
                        return;
                    }
                    if (saveFaceBmp(trackedModel)) {
                        // The same path saveFaceBmp wrote to; an empty path stops the upload while
                        // mBeginDetect stays armed.
                        final String facePath = ImageSaveUtil.getFaceFilePath(mActivity, faceNmae);
                        L.d(TAG, "facePath==>" + facePath);
                        if (!StringUtils.isNotEmpty(facePath)) {
                            return;
                        }
                        // Disarms detection before the request so later frames cannot start a
                        // second upload. mSavedBmp is reset so the next armed capture can save
                        // again.
                        mBeginDetect = false;
                        mSavedBmp = false;
                        addAttendance(facePath);
                    }
                }
            }
        });
        // When the camera needs access, CAMERA is requested with request code 100, and returning
        // true reports that the request was made.
        cameraImageSource.getCameraControl().setPermissionCallback(new PermissionCallback() {
            @Override
            public boolean onRequestPermission() {
                ActivityCompat.requestPermissions(FaceDetectActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 100);
                return true;
            }
        });

        // The crop region and wave view need rectView's measured ring, so start() waits for the
        // first layout pass. The listener then removes itself so start() runs once.
        rectView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        start();
                        rectView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        cameraImageSource.getCameraControl().setPreviewView(previewView);
        faceDetectManager.addPreProcessor(cropProcessor);

        // Portrait fits the preview to the width and landscape fits it to the height.
        boolean isPortrait =
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPortrait) {
            previewView.setScaleType(PreviewView.ScaleType.FIT_WIDTH);
        } else {
            previewView.setScaleType(PreviewView.ScaleType.FIT_HEIGHT);
        }
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        L.d(TAG, "rotation==>" + rotation);
        // The display orientation is fixed at 90; the rotation read above is only logged.
        cameraImageSource.getCameraControl().setDisplayOrientation(90);
        // Places the success icon once, relative to the ring, after the first layout pass.
        mSuccessView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        if (mSuccessView == null) {
                            return;
                        }
                        // The tag marks that the margins have already been set.
                        if (mSuccessView.getTag() == null) {
                            Rect rect = rectView.getFaceRoundRect();
                            RelativeLayout.LayoutParams param =
                                    (RelativeLayout.LayoutParams) mSuccessView.getLayoutParams();
                            int width = (int) getResources().getDimension(R.dimen.success_width);
                            // For a ring with centerX 400 and top 300 and an icon 100 wide, the
                            // margins are left 350 and top 250, so the icon is centred on the ring
                            // and sits across its top edge.
                            param.setMargins(rect.centerX() - width / 2, rect.top - width / 2, 0,
                                    0);
                            mSuccessView.setLayoutParams(param);
                            mSuccessView.setTag("setlayout");
                        }
                        mSuccessView.setVisibility(View.GONE);
                        // Before API 16 only the older, deprecated method name exists.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            mSuccessView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            mSuccessView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * Sends one attendance request built from the saved face file. An empty path shows the no-face
     * dialog without sending anything.
     */
    private void addAttendance(final String facePath) {
        if (StringUtils.isEmpty(facePath)) {
            showFaceFail(getString(R.string.detect_no_face));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // faceType 0 sends onDuty and any other value sends offDuty.
        map.put("flag", faceType == 0 ? "onDuty" : "offDuty");
        map.put("dep_id", mDepId);
        // The whole face file is read and sent inline as base64.
        map.put("face_base64", Base64Utils.ImageToBase64ByLocal(facePath));
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "addAttendance", new BaseVpObserver<BaseObj<FaceUserBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<FaceUserBean> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // A code of 1 or higher counts as success only if the data carries a non-empty
                // employee name; otherwise the no-face dialog is shown.
                if (baseObj.getCode() >= 1) {
                    // Set as soon as the code is 1 or higher, before the name check.
                    showFaceSuccess = true;
                    FaceUserBean faceUserBean = baseObj.getData();
                    if (faceUserBean != null && StringUtils.isNotEmpty(faceUserBean.getEmploy_name())) {
                        showFaceSuccess(faceUserBean.getEmploy_name());
                    } else {
                        showFaceFail(getString(R.string.detect_no_face));
                    }
                } else {
                    // A code below 1 shows the server's message in the retry dialog.
                    showFaceFail(baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // No dialog is shown on this path; uploads are re-armed so the next good frame
                // can send again.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                mBeginDetect = true;
                // Calls onComplete directly so the loading indicator is hidden on this path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Switches from the camera panel to the success panel and schedules the screen to close.
     */
    private void showFaceSuccess(final String employName) {
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
        }
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(null);
            // MSG_BACK_ACTIVITY closes the screen two seconds after the success is shown.
            mTimeHandler.sendEmptyMessageDelayed(MSG_BACK_ACTIVITY, 2000);
        }
        // Posts an event with code 11042 and an empty payload for subscribers elsewhere in the
        // app.
        EventBus.getDefault().post(new BaseEventbusBean<>(11042, ""));
        showProgressBar(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rlFaceRoot == null || llFaceSuccess == null || itemCurentTime == null || itemFaceSuccess == null) {
                    return;
                }
                rlFaceRoot.setVisibility(View.GONE);
                llFaceSuccess.setVisibility(View.VISIBLE);
                // The time label is reused for the employee name, which is why the clock loop
                // stops once showFaceSuccess is true.
                itemCurentTime.setText(employName);
                itemFaceSuccess.setText(faceType == 0 ? getString(R.string.face_in_success) : getString(R.string.face_out_success));
            }
        });
    }

    /**
     * Shows a dialog that cannot be dismissed by touching outside it. Retry re-arms detection, and
     * cancel leaves through doOnBackPressed, which deletes the face file.
     */
    private void showFaceFail(String msg) {
        CustomSureDialog customSureDialog = new CustomSureDialog(mActivity);
        customSureDialog.setCanceledOnTouchOutside(false);
        customSureDialog.setTitle(getString(R.string.face_fail));
        customSureDialog.setMsg(msg);
        customSureDialog.setCancelText(getString(R.string.exit_back));
        customSureDialog.setSureText(getString(R.string.try_again));
        customSureDialog.setShowCancel(true);
        customSureDialog.setShowIvCancel(true);
        customSureDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                mBeginDetect = true;
            }

            @Override
            public void onClickCancel() {
                doOnBackPressed();
            }
        });
        // The dialog is only shown while the activity is not finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            customSureDialog.show();
        }
    }

    /**
     * Raises the screen brightness to 200 if it is lower and never lowers it.
     */
    private void initBrightness() {
        int brightness = BrightnessTools.getScreenBrightness(FaceDetectActivity.this);
        if (brightness < 200) {
            BrightnessTools.setBrightness(FaceDetectActivity.this, 200);
        }
    }

    /**
     * Sets up the shared face tracker before the camera source is attached: minimum face size 200,
     * quality check, angle threshold 5 on each axis, liveness check, and the not-face and
     * occlusion thresholds.
     */
    private void init() {
        FaceSDKManager.getInstance().getFaceTracker(this).set_min_face_size(200);
        FaceSDKManager.getInstance().getFaceTracker(this).set_isCheckQuality(true);
        // The same 5 as ANGLE, so the tracker and the pose checks in onDetectFace use one limit.
        FaceSDKManager.getInstance().getFaceTracker(this).set_eulur_angle_thr(5, 5, 5);
        FaceSDKManager.getInstance().getFaceTracker(this).set_isVerifyLive(true);
        FaceSDKManager.getInstance().getFaceTracker(this).set_notFace_thr(0.2f);
        FaceSDKManager.getInstance().getFaceTracker(this).set_occlu_thr(0.1f);
        initBrightness();
    }

    private WaveHelper mWaveHelper;
    private WaveView mWaveview;

    /**
     * Builds the wave animation view the size of the ring and places it at the ring's left and
     * top, aligned to the top-left corner of rootView.
     */
    private void initWaveview(Rect rect) {

        // wave
        RelativeLayout.LayoutParams relativeLayoutParams =
                new RelativeLayout.LayoutParams(rect.width(),
                        rect.height());
        relativeLayoutParams.setMargins(rect.left, rect.top, rect.left, rect.top);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        mWaveview = new WaveView(FaceDetectActivity.this);
        rootView.addView(mWaveview, relativeLayoutParams);

        // The helper starts and cancels the wave animation; showProgressBar, stopFaceing and
        // onPause use it together with mWaveview.
        mWaveHelper = new WaveHelper(mWaveview);

        mWaveview.setShapeType(WaveView.ShapeType.CIRCLE);

        mWaveview.setWaveColor(
                Color.parseColor("#28FFFFFF"),
                Color.parseColor("#3cFFFFFF"));
        mBorderColor = Color.parseColor("#28f16d7a");

        mWaveview.setBorder(mBorderWidth, mBorderColor);
    }

    private String mCurTips;
    /**
     * The head-pose limit in onDetectFace: a value of 5 or more, or -5 or less, on either axis
     * gives a tip.
     */
    private static final int ANGLE = 5;

    /**
     * 保存人脸图片
     *
     * @param trackedModel 人脸跟踪结果
     * @return 是否保存成功
     */
    private boolean saveFaceBmp(FaceFilter.TrackedModel trackedModel) {
        // The file at the path must already exist: an empty path or a missing file returns false
        // with nothing written. On success, the crop overwrites the file, the file is added to the
        // media scan, and mSavedBmp is set.
        boolean isOk = false;
        String savePath = ImageSaveUtil.getFaceFilePath(FaceDetectActivity.this, faceNmae);
        L.d(TAG, "savePath==>" + savePath);
        if (StringUtils.isEmpty(savePath)) {
            return isOk;
        }
        File file = new File(savePath);
        if (!file.exists()) {
            return isOk;
        }
        Bitmap cropBitmap =
                trackedModel.cropFace();

        // A null crop leaves isOk false, so nothing is written.
        if (cropBitmap != null) {
            isOk = ImageSaveUtil.saveBitmapToFile(savePath, cropBitmap);
            if (isOk) {
                ImageSaveUtil.AlbumScan(mActivity, savePath);
            }
        }

        if (!isOk) {
            Log.d("fileSize", "file size >=-99");
        } else {
            mSavedBmp = true;
        }
        return isOk;
    }

    /**
     * Holds the activity through a weak reference so queued messages do not keep a destroyed
     * activity alive; messages for a collected activity are dropped.
     */
    private static class InnerHandler extends Handler {
        private WeakReference<FaceDetectActivity> mWeakReference;

        public InnerHandler(FaceDetectActivity activity) {
            mWeakReference = new WeakReference<FaceDetectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null && mWeakReference.get() != null) {
                FaceDetectActivity activity = mWeakReference.get();
                if (activity == null) {
                    return;
                }
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case MSG_INITVIEW:
                        activity.visibleView();
                        break;
                    case MSG_BEGIN_DETECT:
                        // Arming detection here is what lets onTrack start an upload.
                        activity.mBeginDetect = true;
                        break;

                    default:
                        break;
                }
            }

        }
    }

    /**
     * The screen size in pixels feeds the crop-region arithmetic in start().
     */
    private void initScreen() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        mScreenW = outMetrics.widthPixels;
        mScreenH = outMetrics.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; before this they are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_back:
                doOnBackPressed();
                break;
        }
    }

    /**
     * Hides the camera_layout placeholder but keeps its space in the layout.
     */
    private void visibleView() {
        if (mInitView != null) {
            mInitView.setVisibility(View.INVISIBLE);
        }

    }

    @BindView(R.id.camera_layout)
    FrameLayout mInitView;

    /**
     * In portrait, the crop is a square as wide as the screen minus both margins and lined up with
     * the ring. For example, width 1080, margin 40, detectOut 20 and a ring 600 wide at top 300
     * give scaleWidth 1000, top 80 and a crop of (20, 80, 980, 1060). In landscape, width 1920 and
     * height 1080 give a full-height band from 440 to 1520.
     */
    private void start() {
        Rect detectedRect = rectView.getFaceRoundRect();
        int margin = getResources().getDimensionPixelOffset(R.dimen.preview_margin);
        int detectOut = getResources().getDimensionPixelOffset(R.dimen.detect_out);
        boolean isPortrait =
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPortrait) {
            int scaleWidth = mScreenW - 2 * margin;
            int top = detectedRect.top - (scaleWidth - detectedRect.width()) / 2 - margin + detectOut;
            RectF rectF = new RectF(detectOut, top, scaleWidth - detectOut, top + scaleWidth - detectOut);
            cropProcessor.setDetectedRect(rectF);
        } else {
            int lift = mScreenW / 2 - mScreenH / 2 + detectOut;
            int right = mScreenW / 2 + mScreenH / 2 + detectOut;
            RectF rectF = new RectF(lift, 0, right, mScreenH);
            cropProcessor.setDetectedRect(rectF);
        }
        // The manager starts only after the crop region is set, and the wave view is then built
        // over the same ring.
        faceDetectManager.start();
        initWaveview(detectedRect);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The manager is stopped whenever the screen is no longer visible; onResume restarts it.
        stopFaceing();
    }

    private void stopFaceing() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
        }
        faceDetectManager.stop();
        mDetectStoped = true;
        onRefreshSuccessView(false);
        if (mWaveview != null) {
            mWaveview.setVisibility(View.GONE);
            // mWaveHelper is created together with mWaveview in initWaveview, so it is non-null
            // here whenever mWaveview is.
            mWaveHelper.cancel();
        }
    }

    /**
     * Shows and starts, or hides and cancels, the wave animation on the UI thread; it does nothing
     * before initWaveview has run.
     */
    private void showProgressBar(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    if (mWaveview != null) {
                        mWaveview.setVisibility(View.VISIBLE);
                        mWaveHelper.start();
                    }
                } else {
                    if (mWaveview != null) {
                        mWaveview.setVisibility(View.GONE);
                        mWaveHelper.cancel();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animation as soon as the screen pauses, while the manager keeps running until
        // onStop.
        if (mWaveview != null) {
            mWaveHelper.cancel();
            mWaveview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first start comes from the layout listener, so this restarts the manager only after
        // stopFaceing has run.
        if (mDetectStoped) {
            faceDetectManager.start();
            mDetectStoped = false;
        }
    }

    private void onRefreshSuccessView(final boolean success) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSuccessView != null) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the margins set in
                    // initData stay in effect.
                    mSuccessView.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void doOnBackPressed() {
        if (mActivity != null) {
            // The captured face file is deleted on every back path, including the cancel button,
            // the back icon and the delayed close after success.
            ImageSaveUtil.deleteFaceFile(mActivity);
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimeHandler != null) {
            // Clears all pending ticks, the delayed close and the startup messages so none of them
            // runs after the activity is destroyed.
            mTimeHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        if (mActivity != null) {
            // Deletes the face file again in case the screen was destroyed without going through
            // doOnBackPressed.
            ImageSaveUtil.deleteFaceFile(mActivity);
        }
    }

    @Override
    protected String getCurentPageName() {
        // Returns no page name.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_detect;
    }
}
