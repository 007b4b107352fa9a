/*
 * Gives any View getters for the scan layout's three ids. Each read calls View.findViewById on the
 * receiver afresh and searches it and its descendants.
 */
package kotlinx.android.synthetic.main.activity_scan.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.meldenix.cloud.R

public inline val View.scan_top_bar: RelativeLayout
    get() = findViewById(R.id.scan_top_bar)

public inline val View.scan_back_btn: ImageView
    get() = findViewById(R.id.scan_back_btn)

public inline val View.zxingview: ZBarView
    get() = findViewById(R.id.zxingview)
