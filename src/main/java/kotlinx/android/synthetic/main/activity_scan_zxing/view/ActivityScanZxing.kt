/*
 * Gives any View getters for this layout's two ids. Neither is cached, and each calls
 * View.findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_scan_zxing.view

import android.view.View
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.meldenix.cloud.R

public inline val View.zxingview: ZXingView
    get() = findViewById(R.id.zxingview)

public inline val View.belnenex_layout_top_bar_rl: View
    get() = findViewById(R.id.belnenex_layout_top_bar_rl)
