// Stands in for BGAQRCode-Android's ZBarView (see QRCodeView: the host hands it the codes).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
