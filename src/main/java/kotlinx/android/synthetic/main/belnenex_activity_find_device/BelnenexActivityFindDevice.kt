/*
 * Exposes the views of a device-finding screen as properties on Activity and Fragment. Each view
 * has three members. A private inline getter on AndroidExtensionsBase resolves the id through
 * findViewByIdCached. Public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and delegate to that getter. Every lookup therefore goes through the
 * owner's own cache, and the properties work only when the owner implements that interface.
 */
package kotlinx.android.synthetic.main.belnenex_activity_find_device

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Activity and Fragment owners are expected to implement AndroidExtensionsBase, which caches the lookups.
private inline val AndroidExtensionsBase.belnenex_layout_top_bar_rl: View
    get() {
        // The receiver itself is passed as the owner along with the layout id, so each Activity or
        // Fragment resolves against its own views.
        return findViewByIdCached(this, R.id.belnenex_layout_top_bar_rl)
    }

public val Activity.belnenex_layout_top_bar_rl: android.view.View
    get() {
        // The cast is unchecked at compile time, so an Activity that does not implement
        // AndroidExtensionsBase throws ClassCastException when this is accessed.
        return (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl
    }

public val Fragment.belnenex_layout_top_bar_rl: android.view.View
    get() {
        // This is the same delegation as the Activity form but with a Fragment receiver, and the
        // cast fails the same way for a Fragment that lacks the interface.
        return (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl
    }

private inline val AndroidExtensionsBase.belnenex_search_ll: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.belnenex_search_ll)
    }

public val Activity.belnenex_search_ll: android.widget.LinearLayout
    get() {
        return (this as AndroidExtensionsBase).belnenex_search_ll
    }

public val Fragment.belnenex_search_ll: android.widget.LinearLayout
    get() {
        return (this as AndroidExtensionsBase).belnenex_search_ll
    }

/**
 * Private inline members are inlined into the public getters, so callers only ever reach the
 * Activity and Fragment forms.
 */
private inline val AndroidExtensionsBase.belnenex_pincode: EditText
    get() {
        return findViewByIdCached(this, R.id.belnenex_pincode)
    }

public val Activity.belnenex_pincode: android.widget.EditText
    get() {
        return (this as AndroidExtensionsBase).belnenex_pincode
    }

public val Fragment.belnenex_pincode: android.widget.EditText
    get() {
        return (this as AndroidExtensionsBase).belnenex_pincode
    }

private inline val AndroidExtensionsBase.belnenex_connect: ImageView
    get() {
        return findViewByIdCached(this, R.id.belnenex_connect)
    }

public val Activity.belnenex_connect: android.widget.ImageView
    get() {
        return (this as AndroidExtensionsBase).belnenex_connect
    }

public val Fragment.belnenex_connect: android.widget.ImageView
    get() {
        return (this as AndroidExtensionsBase).belnenex_connect
    }

private inline val AndroidExtensionsBase.belnenex_scan: ImageView
    get() {
        return findViewByIdCached(this, R.id.belnenex_scan)
    }

public val Activity.belnenex_scan: android.widget.ImageView
    get() {
        return (this as AndroidExtensionsBase).belnenex_scan
    }

public val Fragment.belnenex_scan: android.widget.ImageView
    get() {
        return (this as AndroidExtensionsBase).belnenex_scan
    }

/**
 * This is the only type here that comes from a third-party library; the lookup path is the same as
 * for the platform views.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() {
        return findViewByIdCached(this, R.id.refresh_layout)
    }

public val Activity.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() {
        return (this as AndroidExtensionsBase).refresh_layout
    }

public val Fragment.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() {
        return (this as AndroidExtensionsBase).refresh_layout
    }

private inline val AndroidExtensionsBase.lv_devices_list: ListView
    get() {
        // This returns the list widget itself, and filling it with an adapter is left to the
        // screen that uses the property.
        return findViewByIdCached(this, R.id.lv_devices_list)
    }

public val Activity.lv_devices_list: android.widget.ListView
    get() {
        return (this as AndroidExtensionsBase).lv_devices_list
    }

public val Fragment.lv_devices_list: android.widget.ListView
    get() {
        return (this as AndroidExtensionsBase).lv_devices_list
    }

private inline val AndroidExtensionsBase.belnenex_scaning_ll: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.belnenex_scaning_ll)
    }

public val Activity.belnenex_scaning_ll: android.widget.LinearLayout
    get() {
        return (this as AndroidExtensionsBase).belnenex_scaning_ll
    }

public val Fragment.belnenex_scaning_ll: android.widget.LinearLayout
    get() {
        return (this as AndroidExtensionsBase).belnenex_scaning_ll
    }

private inline val AndroidExtensionsBase.belnenex_scaning: TextView
    get() {
        return findViewByIdCached(this, R.id.belnenex_scaning)
    }

public val Activity.belnenex_scaning: android.widget.TextView
    get() {
        return (this as AndroidExtensionsBase).belnenex_scaning
    }

public val Fragment.belnenex_scaning: android.widget.TextView
    get() {
        // Each access repeats the cast and the call to findViewByIdCached, so keep the result in a
        // local variable when it is read many times in a loop.
        return (this as AndroidExtensionsBase).belnenex_scaning
    }
