/*
 * Exposes the scan layout's top bar, back button and ZBar scanner view on Activity and Fragment
 * receivers. Each public getter casts its receiver to AndroidExtensionsBase, so a receiver that
 * does not implement it throws ClassCastException. The getter then reads a private inline property
 * that passes the receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_scan

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.scan_top_bar: RelativeLayout
    get() = findViewByIdCached(this, R.id.scan_top_bar)

public val Activity.scan_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).scan_top_bar

public val Fragment.scan_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).scan_top_bar

private inline val AndroidExtensionsBase.scan_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.scan_back_btn)

public val Activity.scan_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).scan_back_btn

public val Fragment.scan_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).scan_back_btn

/**
 * The activity_scan_zxing package declares the same zxingview name as a ZXingView, so the imported
 * package decides which type a caller gets.
 */
private inline val AndroidExtensionsBase.zxingview: ZBarView
    get() = findViewByIdCached(this, R.id.zxingview)

public val Activity.zxingview: ZBarView
    get() = (this as AndroidExtensionsBase).zxingview

public val Fragment.zxingview: ZBarView
    get() = (this as AndroidExtensionsBase).zxingview
