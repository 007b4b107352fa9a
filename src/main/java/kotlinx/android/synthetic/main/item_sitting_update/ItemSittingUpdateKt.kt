/*
 * Exposes the tv_index and tv_content TextViews as properties of an Activity or Fragment. Each
 * public getter casts its receiver to AndroidExtensionsBase and hands off to a private inline
 * lookup by resource id.
 */
package kotlinx.android.synthetic.main.item_sitting_update

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because the getter is inline, this findViewByIdCached call is copied into both public getters
 * below.
 */
private inline val AndroidExtensionsBase.tv_index: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tv_index)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.tv_index: TextView
    get() = (this as AndroidExtensionsBase).tv_index

public val Fragment.tv_index: TextView
    get() = (this as AndroidExtensionsBase).tv_index



private inline val AndroidExtensionsBase.tv_content: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tv_content)

public val Activity.tv_content: TextView
    get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
    get() = (this as AndroidExtensionsBase).tv_content
