/*
 * Gives activities and fragments typed access to the success screen's message text and button,
 * each lookup going through findViewByIdCached on the receiver cast to AndroidExtensionsBase. The
 * public getters are inline and copy their bodies into callers, while the private
 * AndroidExtensionsBase getters make the same call without the cast.
 */
package kotlinx.android.synthetic.main.activity_bind_device_success

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.add_success_tv: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.add_success_tv)

// Activities and fragments are expected to implement AndroidExtensionsBase for the view cache
public val Activity.add_success_tv: TextView
    inline get() {
        // A receiver that lacks AndroidExtensionsBase throws ClassCastException here rather than
        // returning null.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.add_success_tv)
    }

public val Fragment.add_success_tv: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.add_success_tv)
    }

private val AndroidExtensionsBase.add_equipment_success_btn: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.add_equipment_success_btn)

public val Activity.add_equipment_success_btn: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        // Passing base both as the receiver and as the first argument mirrors the private getter,
        // where this plays both roles.
        return base.findViewByIdCached<TextView>(base, R.id.add_equipment_success_btn)
    }

public val Fragment.add_equipment_success_btn: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.add_equipment_success_btn)
    }
