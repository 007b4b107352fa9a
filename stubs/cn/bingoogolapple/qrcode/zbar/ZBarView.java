// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which Maven Central does not serve; decodes with zxing core.
// The ZBar flavour of the scanner view; here it decodes with zxing like ZXingView.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
