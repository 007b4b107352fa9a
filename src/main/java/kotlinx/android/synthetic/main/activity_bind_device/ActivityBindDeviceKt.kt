/*
 * Exposes the bind screen's two TextViews as properties on Activity and Fragment, routing each
 * lookup through findViewByIdCached on the receiver cast to AndroidExtensionsBase. Each public
 * getter is inline, so its body is copied into callers, and edits here take effect only after
 * those callers are recompiled.
 */
package kotlinx.android.synthetic.main.activity_bind_device

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.bind_tv: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.bind_tv)

// Activities and fragments are expected to implement AndroidExtensionsBase for the view cache
public val Activity.bind_tv: TextView
    inline get() {
        // The cast throws ClassCastException for an Activity or Fragment that does not implement
        // AndroidExtensionsBase, so the failure comes before any lookup is tried.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.bind_tv)
    }

public val Fragment.bind_tv: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.bind_tv)
    }

private val AndroidExtensionsBase.bind_btn: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.bind_btn)

public val Activity.bind_btn: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.bind_btn)
    }

public val Fragment.bind_btn: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.bind_btn)
    }
