/*
 * Exposes the views of the item_scan_wifi layout as properties on Activity and Fragment receivers.
 * Each public property casts its receiver to AndroidExtensionsBase and hands off to a private
 * inline getter. That getter calls findViewByIdCached with the id on every read.
 */
package kotlinx.android.synthetic.main.item_scan_wifi

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so the Activity and Fragment variants below share one lookup body.
 */
private inline val AndroidExtensionsBase.tv_wifi_name: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_wifi_name)

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 */
public val Activity.tv_wifi_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wifi_name

public val Fragment.tv_wifi_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wifi_name

private inline val AndroidExtensionsBase.img_lock: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img_lock)

public val Activity.img_lock: ImageView
    get() = (this as AndroidExtensionsBase).img_lock

public val Fragment.img_lock: ImageView
    get() = (this as AndroidExtensionsBase).img_lock

/**
 * The id comes from com.lihang.R rather than the app's R.
 */
private inline val AndroidExtensionsBase.image: ImageView
    get() = findViewByIdCached<ImageView>(this, com.lihang.R.id.image)

public val Activity.image: ImageView
    get() = (this as AndroidExtensionsBase).image

public val Fragment.image: ImageView
    get() = (this as AndroidExtensionsBase).image
