/*
 * Activity and Fragment extension properties for four views of the sitting connection-result
 * layout, resolved through AndroidExtensionsBase instead of a plain findViewById. Each public
 * getter casts its receiver to AndroidExtensionsBase, passes that same object to
 * findViewByIdCached as both receiver and first argument, and casts the returned view to the
 * declared widget type. The Activity or Fragment class must therefore implement
 * AndroidExtensionsBase, or the first cast throws ClassCastException before any lookup happens.
 */
package kotlinx.android.synthetic.main.activity_sitting_conresult

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Performs the same lookup as the public getters below, but is visible only inside this file and
 * works on an AndroidExtensionsBase directly, so no receiver cast is needed.
 */
private val AndroidExtensionsBase.ble_have_device: RelativeLayout
    get() = findViewByIdCached(this, R.id.ble_have_device) as RelativeLayout

public val Activity.ble_have_device: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ble_have_device) as RelativeLayout
    }

public val Fragment.ble_have_device: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ble_have_device) as RelativeLayout
    }

private val AndroidExtensionsBase.con_used_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.con_used_btn) as MediumBoldTextView

/**
 * The final as cast throws ClassCastException if the view found under con_used_btn is not a
 * MediumBoldTextView.
 */
public val Activity.con_used_btn: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.con_used_btn) as MediumBoldTextView
    }

public val Fragment.con_used_btn: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.con_used_btn) as MediumBoldTextView
    }

private val AndroidExtensionsBase.ble_no_device: RelativeLayout
    get() = findViewByIdCached(this, R.id.ble_no_device) as RelativeLayout

/**
 * These names match the properties in the view subpackage, so the package a caller imports decides
 * which lookup runs.
 */
public val Activity.ble_no_device: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ble_no_device) as RelativeLayout
    }

public val Fragment.ble_no_device: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ble_no_device) as RelativeLayout
    }

private val AndroidExtensionsBase.con_rescan_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.con_rescan_btn) as MediumBoldTextView

public val Activity.con_rescan_btn: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.con_rescan_btn) as MediumBoldTextView
    }

public val Fragment.con_rescan_btn: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.con_rescan_btn) as MediumBoldTextView
    }
