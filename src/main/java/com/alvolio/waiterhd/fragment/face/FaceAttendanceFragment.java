/*
 * Shows a live clock (time, date and weekday) and two buttons that start face capture for
 * attendance. The clock is drawn once from initView by setCurentTime, which then posts a delayed
 * message to mHandler every second, so it keeps ticking until onDestroyView clears the handler's
 * queue. A button press records the attendance type and a timestamped image name, checks for a
 * camera, then asks for camera and external storage permissions through EasyPermissions. Once both
 * permissions are held, addFace routes to the face detection screen with those two values as
 * extras. The back button only posts two EventBus events.
 */
package com.alvolio.waiterhd.fragment.face;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/face/attendance/fragment")
public class FaceAttendanceFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * The what code of the clock tick message; handleMessage reacts to no other code.
     */
    private static final int MESSAGE_PUBLISH_TIME = -1234;
    private MainActivity mActivity;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_curent_time)
    TextView itemCurentTime;
    @BindView(R.id.item_curent_week)
    TextView itemCurentWeek;
    @BindView(R.id.item_curent_date)
    TextView itemCurentDate;
    @BindView(R.id.item_face_in)
    ImageView itemFaceIn;
    @BindView(R.id.item_face_out)
    ImageView itemFaceOut;
    Unbinder unbinder;
    /**
     * Timestamp in milliseconds of the last clock tick, rewritten on every call to setCurentTime.
     */
    private long curentLongTime = 0L;
    /**
     * Seven weekday labels filled by initWeek. setCurentTime indexes this array with
     * TimeUtils.getWeek, so that result must fall in 0 to 6, and index 0 holds R.string.week7.
     */
    private String[] weekList = null;
    /**
     * Set to 0 by the itemFaceIn button and to 1 by itemFaceOut, then passed to the detection
     * screen as K_FACE_TYPE.
     */
    private int attenDanceType = 0;
    /**
     * Image file name built at each button press and passed as K_FACE_NAME; it stays empty until
     * the first press.
     */
    private String faceName = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_face_attendance;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The cast requires the host activity to be MainActivity; initWeek, the click handler and
        // the permission code all use mActivity.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both events are posted in this order with an empty payload; their receivers
                // decide what going back means.
                EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
                EventBus.getDefault().post(new BaseEventbusBean<>(10046, ""));
            }
        });

        mTopBar.setTitle(getString(R.string.renliankaoqin));
    }

    @Override
    protected void initView() {
        initQMUI();
        // initWeek must run before setCurentTime, which reads weekList on its first tick.
        initWeek();
        setCurentTime();
    }

    private void initQMUI() {
        // Square corners with the shared shadow elevation and a shadow alpha of 0.3.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initWeek() {
        weekList = new String[]{
                mActivity.getString(R.string.week7),
                mActivity.getString(R.string.week1),
                mActivity.getString(R.string.week2),
                mActivity.getString(R.string.week3),
                mActivity.getString(R.string.week4),
                mActivity.getString(R.string.week5),
                mActivity.getString(R.string.week6)
        };
    }

    //刷新当前时间
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGE_PUBLISH_TIME:
                    setCurentTime();
                    break;
            }
        }
    };

    private void setCurentTime() {
        curentLongTime = System.currentTimeMillis();
        // The views are null once the binder is cleared, so the labels are skipped then, but the
        // next tick is still scheduled below.
        if (itemCurentTime != null) {
            itemCurentTime.setText(TimeUtils.getTime(curentLongTime));
            itemCurentDate.setText(TimeUtils.getDate(curentLongTime));
            itemCurentWeek.setText(weekList[TimeUtils.getWeek(curentLongTime)]);
        }
        // Each tick schedules the next one a second later, so the clock runs until onDestroyView
        // removes the pending messages.
        mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_TIME, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Passing null drops every pending tick, which ends the one-second loop before the
            // views are unbound.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_face_in, R.id.item_face_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_face_in:
                attenDanceType = 0;
                // Example: a press at 1700000000000 ms gives face_1700000000000.png, so each press
                // yields a new name.
                faceName = String.format("face_%s.png", String.valueOf(System.currentTimeMillis()));
                // Without a camera, no permission is requested and only a warning toast appears.
                if (DeviceUtils.hasCamera(mActivity)) {
                    requestFacePermissions();
                } else {
                    ToastUtils.showTipsWarning(getString(R.string.device_no_camera));
                }
                break;
            case R.id.item_face_out:
                attenDanceType = 1;
                faceName = String.format("face_%s.png", String.valueOf(System.currentTimeMillis()));
                if (DeviceUtils.hasCamera(mActivity)) {
                    requestFacePermissions();
                } else {
                    ToastUtils.showTipsWarning(getString(R.string.device_no_camera));
                }
                break;
        }
    }

    /**
     * EasyPermissions calls this method again once request code 6 is fully granted, so addFace
     * then runs without any code in onPermissionsGranted.
     */
    @AfterPermissionGranted(6)
    private void requestFacePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both camera and storage must be held. If either is missing, the system request is shown
        // with the rationale text and request code 6.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            addFace();
            return;
        }
        EasyPermissions.requestPermissions(this, "需要打开相机权限", 6, perms);
    }

    private void addFace() {
        // Navigation starts only from requestFacePermissions after both permissions are held. The
        // type and name set by the last button press go along as extras.
        ARouter.getInstance().build("/face/detect/activity")
                .withInt("K_FACE_TYPE", attenDanceType)
                .withString("K_FACE_NAME", faceName)
                .navigation();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog. An ordinary denial does nothing,
        // and the next button press asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (mActivity == null) return;
            new AppSettingsDialog.Builder(mActivity)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result is what lets EasyPermissions call the callbacks above and rerun
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
