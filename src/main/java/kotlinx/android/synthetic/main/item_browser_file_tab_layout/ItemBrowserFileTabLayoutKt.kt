/*
 * Adds arrow_iv and file_name_tv to Activity and Fragment: each public getter casts its receiver
 * to AndroidExtensionsBase, then runs an inlined private getter that calls findViewByIdCached with
 * that receiver and a fixed R.id.
 */
package kotlinx.android.synthetic.main.item_browser_file_tab_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so it is only reachable through the two public getters below.
 */
private inline val AndroidExtensionsBase.arrow_iv: ImageView
    get() = findViewByIdCached(this, R.id.arrow_iv)

/**
 * Throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 */
public val Activity.arrow_iv: ImageView
    get() = (this as AndroidExtensionsBase).arrow_iv

public val Fragment.arrow_iv: ImageView
    get() = (this as AndroidExtensionsBase).arrow_iv

private inline val AndroidExtensionsBase.file_name_tv: TextView
    get() = findViewByIdCached(this, R.id.file_name_tv)

public val Activity.file_name_tv: TextView
    get() = (this as AndroidExtensionsBase).file_name_tv

public val Fragment.file_name_tv: TextView
    get() = (this as AndroidExtensionsBase).file_name_tv
