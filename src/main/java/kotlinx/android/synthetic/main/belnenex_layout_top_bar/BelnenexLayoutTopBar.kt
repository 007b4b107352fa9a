package kotlinx.android.synthetic.main.belnenex_layout_top_bar

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Returns the view with the specified id: [R.id.user_back_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.user_back_btn: ImageView
    get() {
        // This private inline body backs both the Activity and the Fragment accessor below.
        // findViewByIdCached is handed the host object itself, so the lookup belongs to that
        // Activity or Fragment.
        return findViewByIdCached(this, R.id.user_back_btn)
    }

/**
 * Returns the view with the specified id: [R.id.user_back_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.user_back_btn: ImageView 
    get() = (this as AndroidExtensionsBase).user_back_btn

/**
 * Returns the view with the specified id: [R.id.user_back_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.user_back_btn: ImageView 
    get() = (this as AndroidExtensionsBase).user_back_btn

/**
 * Returns the view with the specified id: [R.id.user_title]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.user_title: TextView
    get() {
        // The public accessors reach the base only through an as-cast, so an Activity or Fragment
        // that does not implement AndroidExtensionsBase throws ClassCastException on first access.
        return findViewByIdCached(this, R.id.user_title)
    }

/**
 * Returns the view with the specified id: [R.id.user_title]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.user_title: TextView 
    get() = (this as AndroidExtensionsBase).user_title

/**
 * Returns the view with the specified id: [R.id.user_title]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.user_title: TextView 
    get() = (this as AndroidExtensionsBase).user_title

/**
 * Returns the view with the specified id: [R.id.scan_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.scan_btn: ImageView
    get() {
        // The same-named View extensions in the view subpackage call findViewById on every read.
        // These accessors go through findViewByIdCached with the Activity or Fragment as host.
        return findViewByIdCached(this, R.id.scan_btn)
    }

/**
 * Returns the view with the specified id: [R.id.scan_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.scan_btn: ImageView 
    get() = (this as AndroidExtensionsBase).scan_btn

/**
 * Returns the view with the specified id: [R.id.scan_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.scan_btn: ImageView 
    get() = (this as AndroidExtensionsBase).scan_btn

/**
 * Returns the view with the specified id: [R.id.user_more_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.user_more_btn: ImageView
    get() {
        // Each id appears three times: a private base accessor, then public Activity and Fragment
        // accessors. A widget added to the layout needs all three to be reachable from both kinds
        // of host.
        return findViewByIdCached(this, R.id.user_more_btn)
    }

/**
 * Returns the view with the specified id: [R.id.user_more_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.user_more_btn: ImageView 
    get() = (this as AndroidExtensionsBase).user_more_btn

/**
 * Returns the view with the specified id: [R.id.user_more_btn]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.user_more_btn: ImageView 
    get() = (this as AndroidExtensionsBase).user_more_btn

/**
 * Returns the view with the specified id: [R.id.add_file_iv]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.add_file_iv: ImageView
    get() {
        return findViewByIdCached(this, R.id.add_file_iv)
    }

/**
 * Returns the view with the specified id: [R.id.add_file_iv]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.add_file_iv: ImageView 
    get() = (this as AndroidExtensionsBase).add_file_iv

/**
 * Returns the view with the specified id: [R.id.add_file_iv]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.add_file_iv: ImageView 
    get() = (this as AndroidExtensionsBase).add_file_iv

/**
 * Returns the view with the specified id: [R.id.open_file_browser_iv]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.open_file_browser_iv: ImageView
    get() {
        return findViewByIdCached(this, R.id.open_file_browser_iv)
    }

/**
 * Returns the view with the specified id: [R.id.open_file_browser_iv]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.open_file_browser_iv: ImageView 
    get() = (this as AndroidExtensionsBase).open_file_browser_iv

/**
 * Returns the view with the specified id: [R.id.open_file_browser_iv]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.open_file_browser_iv: ImageView 
    get() = (this as AndroidExtensionsBase).open_file_browser_iv

/**
 * Returns the view with the specified id: [R.id.red_pont_fl]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
private inline val AndroidExtensionsBase.red_pont_fl: FrameLayout
    get() {
        // This accessor returns a FrameLayout, not an ImageView or TextView like the others. The
        // declared type must match the widget class in the layout.
        return findViewByIdCached(this, R.id.red_pont_fl)
    }

/**
 * Returns the view with the specified id: [R.id.red_pont_fl]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Activity.red_pont_fl: FrameLayout 
    get() = (this as AndroidExtensionsBase).red_pont_fl

/**
 * Returns the view with the specified id: [R.id.red_pont_fl]. The field can
 * be used in [android.app.Activity] and [androidx.fragment.app.Fragment] implementations.
 */
public val Fragment.red_pont_fl: FrameLayout 
    get() = (this as AndroidExtensionsBase).red_pont_fl
