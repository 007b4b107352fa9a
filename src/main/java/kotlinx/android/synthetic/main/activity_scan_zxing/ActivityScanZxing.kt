/*
 * Exposes the ZXing scanner view and a top bar view on Activity and Fragment receivers. Each
 * getter first casts its receiver to AndroidExtensionsBase, and that cast must succeed. It then
 * passes the receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_scan_zxing

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This property is typed as ZXingView, unlike the ZBarView property of the same name in
 * activity_scan.
 */
private inline val AndroidExtensionsBase.zxingview: ZXingView
    get() = findViewByIdCached(this, R.id.zxingview)

public val Activity.zxingview: ZXingView
    get() = (this as AndroidExtensionsBase).zxingview

public val Fragment.zxingview: ZXingView
    get() = (this as AndroidExtensionsBase).zxingview

private inline val AndroidExtensionsBase.belnenex_layout_top_bar_rl: View
    get() = findViewByIdCached(this, R.id.belnenex_layout_top_bar_rl)

public val Activity.belnenex_layout_top_bar_rl: View
    get() = (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl

public val Fragment.belnenex_layout_top_bar_rl: View
    get() = (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl
