// Stands in for BGAQRCode-Android's QRCodeView: there is no camera here; the host hands the view
// the code the camera would see through see(String), and it goes to the delegate while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private static QRCodeView sCameraView;
    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(INVISIBLE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The host: the camera of the view that is scanning now sees this code. False if none is spotting. */
    public static boolean see(String code) {
        QRCodeView view = sCameraView;
        if (view == null || !view.mSpotting || view.mDelegate == null) return false;
        view.deliver(code);
        return true;
    }

    private void deliver(final String code) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mDelegate != null) mDelegate.onScanQRCodeSuccess(code);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    deliver(code);
                }
            });
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        sCameraView = this;
    }

    public void stopCamera() {
        stopSpot();
        if (sCameraView == this) sCameraView = null;
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    /** No decoder for pictures here: the result is null, as for a picture without a code. */
    public void decodeQRCode(String picturePath) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(null);
            }
        });
    }

    /** The host has no torch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
