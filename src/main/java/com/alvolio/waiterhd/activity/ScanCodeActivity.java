/*
 * Runs a camera QR scanner that returns the first non-empty decoded text to the calling screen and
 * then closes. The ZBar view reports decodes and ambient brightness back to this activity through
 * its delegate callbacks. Scanning starts in onStart, and the camera is released in onStop and
 * onDestroy. An image picked from the album is decoded by the same view, so its text also arrives
 * through onScanQRCodeSuccess. curentStatus records whether the flashlight is on; the flashlight
 * toggle, the brightness callback and onStart all read it.
 */
package com.alvolio.waiterhd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SoundPoolUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/**
 * 扫描二维码Activity
 */
@Route(path = "/scancode/activity")
public class ScanCodeActivity extends BaseVcActivity implements QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_shoudian)
    TextView tvShoudian;
    @BindView(R.id.ll_shoudian)
    LinearLayout llShoudian;

    private SoundPoolUtil mSoundPoolUtil;

    /**
     * onStart reads this to turn the light back on after the camera restarts, and the brightness
     * callback reads it to keep the flashlight bar visible while the light is on.
     */
    private int curentStatus = 0;// 0-闭；1-开

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        TAG = ScanCodeActivity.class.getSimpleName();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle("");
        // The album button opens a single-image picker, whose result comes back in
        // onActivityResult with PictureConfig.CHOOSE_REQUEST.
        mTopBar.addRightTextButton(getString(R.string.album), R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGalary(PictureConfig.SINGLE, true, false, false, true, false, false,false);
            }
        });
        initImmersionBar(R.color.black);
    }

    @Override
    protected void initView() {
        mZBarView.setDelegate(this);

        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Camera start and spotting pair with stopCamera in onStop, so the camera is held only
        // while the screen is visible.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        // Reapplies a flashlight the user had switched on, since the camera was just restarted
        // above.
        if (curentStatus == 1) {
            mZBarView.openFlashlight();
        }
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover fields that were never set.
        if (null != mZBarView) {
            mZBarView.onDestroy();
        }

        if (null != mSoundPoolUtil) {
            mSoundPoolUtil.release();
        }

        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);
        // 当解码二维码失败时， result 为 null
        if (StringUtils.isNotEmpty(result)){
            mZBarView.stopSpot();  // 停止识别
            if (null != mSoundPoolUtil) {
                mSoundPoolUtil.play();
            }

            Intent intent = new Intent();
            intent.putExtra("content", result);
            setResult(10010, intent);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The newline and space put the hint on its own line and make it findable again as one
        // exact substring.
        String ambientBrightnessTip = "\n " + getString(R.string.add_scan_code_tips);
        if (isDark) {
            // The hint is appended only when absent, so repeated dark reports do not stack it.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
            if (llShoudian.getVisibility() == View.GONE)
                llShoudian.setVisibility(View.VISIBLE);

        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // The text is cut at the hint's start. For example, "Scan code" + "\n " + hint
                // goes back to "Scan code", and anything after the hint is dropped too.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
            // In bright light the bar stays visible while the light is on, so the user can still
            // turn it off.
            if (llShoudian.getVisibility() == View.VISIBLE && curentStatus == 0)
                llShoudian.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again whatever the picker returned.
        mZBarView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, and its compressed copy is decoded. The decoded
            // text arrives through onScanQRCodeSuccess.
            String imagePaht = selectList.get(0).getCompressPath(); //压缩之后的文件
            mZBarView.decodeQRCode(imagePaht);
        }
    }

    @OnClick({R.id.tv_shoudian, R.id.ll_shoudian})
    public void onViewClicked(View view) {
        // Ignores a tap that ClickUtil reports as a double click.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_shoudian:
            case R.id.tv_shoudian: {
                // Toggles the light. Turning it off also hides the bar, which the brightness
                // callback shows again on the next dark report.
                if (curentStatus == 0) {
                    mZBarView.openFlashlight();
                    curentStatus = 1;
                    tvShoudian.setText(getString(R.string.tap_off));
                } else {
                    mZBarView.closeFlashlight();
                    curentStatus = 0;
                    tvShoudian.setText(getString(R.string.tap_on));
                    llShoudian.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
}
